/*
 * Selects and builds HLS media chunks for a set of variant playlists. The constructor creates a
 * playlist data source and a chunk data source from the provider, then starts a
 * BlacklistingTrackSelection over every variant whose roleFlags lack bit 0x4000. createIterators
 * asks the PlaylistTracker for each selected variant's snapshot and uses getSegmentIndex to place
 * the start of its LiveSegmentIterator. createChunk builds a key-loading SegmentChunk unless the
 * key bytes for that uri are already in keyCache.
 */
package app.player;

import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Source of Hls (possibly adaptive) chunks.
 */
public class HlsChunkSource {

  /**
   * Holds one chunk decision: the chunk, whether the stream has ended, and a next uri, all
   * starting empty or false.
   */
  public static final class ChunkResult {
    /**
     * The chunk.
     */
    public Chunk chunk = null;

    public boolean endOfStream = false;

    public Uri nextUri = null;
  }

  public static final class SegmentChunk extends BaseChunk {

    public byte[] data;

    public SegmentChunk(DataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat,
        int trackSelectionReason, Object trackSelectionData, byte[] mediaSegmentKey) {
      // Passes a fixed 3, the format, the selection reason and data, and the key bytes straight to
      // BaseChunk.
      super(dataSource, dataSpec, 3, trackFormat, trackSelectionReason,
          trackSelectionData, mediaSegmentKey);
    }
  }

  /**
   * Keeps a single selected index and moves off it only when that track becomes blacklisted.
   */
  public static final class BlacklistingTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public BlacklistingTrackSelection(TrackGroup group, int[] tracks) {
      super(group, tracks);
      // Starts on the first track passed in, mapped to its index within this selection, so tracks
      // must hold at least one entry.
      selectedIndex = indexOf(group.formats[tracks[0]]);
    }

    @Override
    public int getSelectionReason() {
      // Every selection reports reason 0 and null selection data.
      return 0;
    }

    @Override
    public Object getSelectionData() {
      return null;
    }

    @Override
    public int getSelectedIndex() {
      return selectedIndex;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
        long availableDurationUs, List<? extends SegmentMediaChunk> queue,
        MediaChunkIterator[] mediaChunkIterators) {
      long nowMs = SystemClock.elapsedRealtime();
      // A still-usable selection is kept, so the choice changes only when blacklisting forces it.
      if (!isBlacklisted(selectedIndex, nowMs)) {
        return;
      }

      // Pick the last track that is not blacklisted.
      for (int i = length - 1; i >= 0; i--) {
        if (!isBlacklisted(i, nowMs)) {
          selectedIndex = i;
          return;
        }
      }

      // Reached only when every track is blacklisted at nowMs.
      throw new IllegalStateException();
    }
  }

  /**
   * Covers window-relative segment indices from i to the last segment of the snapshot, e.g. i = 2
   * with 5 segments gives 2 to 4.
   */
  public static final class LiveSegmentIterator extends BaseMediaChunkIterator {

    public LiveSegmentIterator(PlaylistSnapshot playlistSnapshot,
        long startOffsetUs, int i) {
      super(i, playlistSnapshot.segments.size() - 1);
    }
  }

  /**
   * Requested from the provider with argument 1; it is the only source that receives the transfer
   * listener.
   */
  public final DataSource playlistDataSource;

  public final DataSource chunkDataSource;
  public final ChunkDataSourceFactory chunkDataSourceFactory;

  public final TimestampAdjusterProvider timestampAdjusterProvider;
  /**
   * Declared as UriDataSource but cast to PlaylistTracker wherever it is used, so it must be a
   * PlaylistTracker.
   */
  public final UriDataSource playlistTracker;
  public final Uri[] uris;
  public final TrackFormat[] formats;
  public final List<TrackFormat> muxedCaptionFormats;
  public final TrackGroup trackGroup;

  public TrackSelection trackSelection;
  /**
   * Used as the key bytes of every SegmentChunk that createChunk builds.
   */
  public byte[] emptyBytes;

  public boolean seekable;
  public long liveEdgeTimeUs;
  public IOException error;
  public Uri uri;

  /**
   * When true, getSegmentIndex aims at loadPositionUs even if a previous chunk exists.
   */
  public boolean usesLiveEdge;
  public boolean isStale;

  /**
   * Maps key uris to fetched key bytes; a hit in createChunk means no chunk is created.
   */
  public final ByteArrayCache keyCache;

  public HlsChunkSource(
      ChunkDataSourceFactory chunkDataSourceFactory,
      UriDataSource playlistTracker,
      Uri[] uris,
      TrackFormat[] formats,
      DataSourceProvider dataSourceFactory,
      StateListener mediaTransferListener,
      TimestampAdjusterProvider timestampAdjusterProvider,
      List<TrackFormat> muxedCaptionFormats) {
    this.chunkDataSourceFactory = chunkDataSourceFactory;
    this.playlistTracker = playlistTracker;
    this.uris = uris;
    this.formats = formats;
    this.timestampAdjusterProvider = timestampAdjusterProvider;
    this.muxedCaptionFormats = muxedCaptionFormats;
    keyCache = new ByteArrayCache(4);
    emptyBytes = ViewConstants.EMPTY_BYTES;
    liveEdgeTimeUs = -9223372036854775807L;
    playlistDataSource = dataSourceFactory.createDataSource(1);
    if (mediaTransferListener != null) {
      playlistDataSource.addTransferListener(mediaTransferListener);
    }
    chunkDataSource = dataSourceFactory.createDataSource(3);
    trackGroup = new TrackGroup(formats);

    List<Integer> initialTrackSelection = new ArrayList<>();
    // The loop runs over uris.length, so formats must be at least as long as uris.
    for (int i = 0; i < uris.length; i++) {
      // A variant whose roleFlags include 0x4000 is left out, e.g. flags 0x4001 excludes it and
      // 0x0001 keeps it.
      if ((formats[i].roleFlags & 0x4000) == 0) {
        initialTrackSelection.add(i);
      }
    }
    trackSelection =
        new BlacklistingTrackSelection(trackGroup, DeviceIdHelper.toIntArray(initialTrackSelection));
  }

  /**
   * Returns an iterator for each selected track, starting at the segment that follows the given
   * chunk or lies at the given position.
   */
  public MediaChunkIterator[] createIterators(
      MediaChunk previousChunk, long loadPositionUs) {
    // -1 never matches a real index, so with no previous chunk every variant counts as switching
    // in getSegmentIndex.
    int firstFormatIndex =
        previousChunk == null ? -1 : trackGroup.indexOf(previousChunk.trackFormat);
    int trackCount = trackSelection.length();
    MediaChunkIterator[] iterators = new MediaChunkIterator[trackCount];
    for (int i = 0; i < trackCount; i++) {
      int formatIndex = trackSelection.getIndexInTrackGroup(i);
      Uri mediaPlaylistUri = uris[formatIndex];
      UriDataSource hlsPlaylistTracker = playlistTracker;
      // Variants without a valid snapshot get an empty iterator before any snapshot is fetched.
      if (!((PlaylistTracker) hlsPlaylistTracker).isSnapshotValid(mediaPlaylistUri)) {
        // Playlist is not loaded.
        iterators[i] = MediaChunkIterator.EMPTY;
        continue;
      }
      PlaylistTracker playlistTracker = (PlaylistTracker) hlsPlaylistTracker;
      PlaylistSnapshot mediaPlaylist = playlistTracker.getPlaylistSnapshot(mediaPlaylistUri, false);
      Objects.requireNonNull(mediaPlaylist);
      // Places the playlist start on the tracker's timeline, e.g. a playlist starting at 10 s with
      // an initial start of 4 s gives 6 s.
      long startOffsetUs =
          mediaPlaylist.startTimeUs - playlistTracker.initialStartTimeUs;
      long chunkIndex =
          getSegmentIndex(
              previousChunk, formatIndex != firstFormatIndex, mediaPlaylist, startOffsetUs, loadPositionUs);
      if (chunkIndex < mediaPlaylist.mediaSequence) {
        // The chunk before the playlist window.
        iterators[i] = MediaChunkIterator.EMPTY;
        continue;
      }
      // The iterator starts at the window-relative index, e.g. chunkIndex 105 with mediaSequence
      // 100 starts at segment 5.
      iterators[i] =
          new LiveSegmentIterator(
              mediaPlaylist, startOffsetUs, (int) (chunkIndex - mediaPlaylist.mediaSequence));
    }
    return iterators;
  }

  /**
   * Finds the segment index from a timestamp and playlist information.
   */
  public final long getSegmentIndex(
      MediaChunk previousChunk, boolean switchingVariant, PlaylistSnapshot playlist,
      long startOffsetUs, long loadPositionUs) {
    // On the same variant the previous chunk decides: its own next index if loaded, otherwise its
    // stored nextChunkIndex, which requires it to be a SegmentMediaChunk.
    if (previousChunk != null && !switchingVariant) {
      return previousChunk.loadCompleted ? previousChunk.getNextChunkIndex() :
          ((SegmentMediaChunk) previousChunk).nextChunkIndex;
    }
    // The playlist's end on the tracker's timeline, e.g. offset 6 s plus 30 s duration gives 36 s.
    long segOffsetPosUs = startOffsetUs + playlist.durationUs;
    // With no previous chunk or with usesLiveEdge set the load position is the target; otherwise a
    // variant switch resumes at the previous chunk's end time.
    long targetPositionUs = previousChunk == null || usesLiveEdge
        ? loadPositionUs : previousChunk.endTimeUs;
    if (!playlist.hasEndTag && targetPositionUs >= segOffsetPosUs) {
      // The target lies past the end of a playlist without end tag.
      return playlist.mediaSequence + playlist.segments.size();
    }
    // Makes the target relative to the playlist start, e.g. 26 s with offset 6 s looks up 20 s;
    // mediaSequence is then added to give an absolute index.
    long offsetPosition = targetPositionUs - startOffsetUs;
    return ViewConstants.findSegment(playlist.segments, offsetPosition, true,
        !((PlaylistTracker) playlistTracker).live || previousChunk == null) + playlist.mediaSequence;
  }

  /**
   * Creates a chunk that loads the key at the given uri, or returns null if there is no uri or
   * the key is already cached.
   */
  public final Chunk createChunk(Uri keyUri, int flavor) {
    if (keyUri == null) {
      return null;
    }
    ByteArrayCache byteArrayCache = keyCache;
    // A hit is removed and put back under the same uri, so the entry stays cached and no chunk is
    // returned.
    byte[] keyBytes = byteArrayCache.map.remove(keyUri);
    if (keyBytes != null) {
      // Re-insert the key bytes.
      byteArrayCache.map.put(keyUri, keyBytes);
      return null;
    }
    Map<String, String> headers = Collections.emptyMap();
    Assertions.checkNotNull(keyUri, "The uri must be set.");
    DataSpec dataSpec = new DataSpec(keyUri, 0L, 1, null, headers, 0L, -1L, null, 1, null);
    // Loads through chunkDataSource with the format at flavor, so flavor must be a valid index
    // into formats.
    return new SegmentChunk(chunkDataSource, dataSpec, formats[flavor],
        trackSelection.getSelectionReason(), trackSelection.getSelectionData(),
        emptyBytes);
  }
}
