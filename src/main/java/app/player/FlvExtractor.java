/*
 * Detects and parses a tagged media stream: a 9-byte file header, then tags that each have an
 * 11-byte header, a payload and a 4-byte trailing size field. sniff only peeks at input, and init
 * must supply the TrackSink before read runs. read is a state machine that reads the file header,
 * skips to each tag, parses the tag header and hands the payload to the audio, video or script
 * reader, returning after each handled payload. seek resets that machine, and the seek map comes
 * from script metadata or else an unseekable default.
 */
package app.player;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class FlvExtractor implements Extractor {

  public TrackSink extractorOutput;

  // Parser states.
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  static {
    FlvExtractorFactory factory = FlvExtractorFactory.INSTANCE;
  }

  public final ByteReader probeBuffer;
  public final ByteReader fileHeaderBuffer;
  public final ByteReader tagHeaderBuffer;
  public final ByteReader tagDataBuffer;

  public int state;
  /**
   * Bytes to skip before the next tag header: the rest of the file header plus the leading size
   * field, or a tag's 4-byte trailing size field.
   */
  public int bytesToSkip;

  public AudioTagPayloadReader audioReader;
  public VideoTagPayloadReader videoReader;
  public final ScriptTagPayloadReader metadataReader;

  public boolean seekMapEmitted;

  // Tag state.
  public boolean firstSampleSeen;
  /**
   * Added to tag timestamps once a sample has been consumed. It is minus that sample's timestamp
   * when the metadata duration is unknown, otherwise 0.
   */
  public long timeOffsetUs;
  public int tagType;
  public int tagDataSize;
  public long tagTimestampUs;

  public FlvExtractor() {
    probeBuffer = new ByteReader(4);
    fileHeaderBuffer = new ByteReader(9);
    tagHeaderBuffer = new ByteReader(11);
    tagDataBuffer = new ByteReader();
    metadataReader = new ScriptTagPayloadReader();
    state = STATE_READING_HEADER;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // The first three bytes, read as one 24-bit value, must equal a fixed signature.
    input.peekFully(probeBuffer.data, /* offset= */ 0, /* length= */ 3);
    probeBuffer.setPosition(0);
    if (probeBuffer.readUnsignedInt24() != 4607062) {
      return false;
    }
    // peekFully continues from the current peek position, so this reads bytes 3 and 4; the low
    // byte may only set the two bits that read() treats as audio and video flags.
    input.peekFully(probeBuffer.data, /* offset= */ 0, /* length= */ 2);
    probeBuffer.setPosition(0);
    if ((probeBuffer.readUnsignedShort() & 0b11111010) != 0) {
      return false;
    }
    input.peekFully(probeBuffer.data, /* offset= */ 0, /* length= */ 4);
    probeBuffer.setPosition(0);
    // Bytes 5 to 8 give the offset of the first tag, and the four bytes at that offset must all be
    // zero.
    int dataOffset = probeBuffer.readInt();
    input.resetPeekPosition();
    input.advancePeekPosition(dataOffset);
    input.peekFully(probeBuffer.data, /* offset= */ 0, /* length= */ 4);
    probeBuffer.setPosition(0);
    return probeBuffer.readInt() == 0;
  }

  @Override
  public void init(TrackSink output) {
    this.extractorOutput = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 parses the file header again and restarts timestamp offsetting; any other
    // position must be the start of a tag header.
    if (position == 0) {
      state = STATE_READING_HEADER;
      firstSampleSeen = false;
    } else {
      state = STATE_READING_TAG_HEADER;
    }
    bytesToSkip = 0;
  }

  @Override
  public void release() {
    // Do nothing
  }

  /** Reads FLV data, returning 0 once a tag payload was passed to a reader and -1 at end of input. */
  @Override
  public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
    Assertions.checkNotNull(extractorOutput);
    while (true) {
      switch (state) {
        case STATE_READING_HEADER:
          if (!input.readFully(fileHeaderBuffer.data, 0, 9, /* allowEndOfInput= */ true)) {
            // We've reached the end of the stream.
            return -1;
          }

          // Parse header, and seek to first tag (skipping any encoded metadata in header).
          fileHeaderBuffer.setPosition(0);
          fileHeaderBuffer.skipBytes(4);
          int flags = fileHeaderBuffer.readUnsignedByte();
          boolean hasAudio = (flags & 0b100) != 0;
          boolean hasVideo = (flags & 0b001) != 0;

          if (hasAudio && audioReader == null) {
            audioReader = new AudioTagPayloadReader(extractorOutput.createLayout(8, 1));
          }

          if (hasVideo && videoReader == null) {
            videoReader = new VideoTagPayloadReader(extractorOutput.createLayout(9, 2));
          }

          extractorOutput.flush();
          // The data offset includes the 9 header bytes already read, and 4 more cover the leading
          // size field, so an offset of 9 skips 4.
          bytesToSkip = fileHeaderBuffer.readInt() - 9 + 4;
          state = STATE_SKIPPING_TO_TAG_HEADER;
          break;
        case STATE_SKIPPING_TO_TAG_HEADER:
          input.skipFully(bytesToSkip);
          bytesToSkip = 0;
          state = STATE_READING_TAG_HEADER;
          break;
        case STATE_READING_TAG_HEADER:
          // Read the tag header.
          if (!input.readFully(
              tagHeaderBuffer.data, 0, 11, /* allowEndOfInput= */ true)) {
            return -1;
          }
          tagHeaderBuffer.setPosition(0);
          tagType = tagHeaderBuffer.readUnsignedByte();
          tagDataSize = tagHeaderBuffer.readUnsignedInt24();
          tagTimestampUs = tagHeaderBuffer.readUnsignedInt24();
          // The extra byte forms the top 8 bits above the 24-bit value, and the sum is scaled by
          // 1000: 16 with extra byte 0 gives 16000.
          tagTimestampUs = ((tagHeaderBuffer.readUnsignedByte()) << 24 | tagTimestampUs) * 1_000L;
          tagHeaderBuffer.skipBytes(3);
          state = STATE_READING_TAG_DATA;
          break;
        case STATE_READING_TAG_DATA:
          long timestampUs;
          PayloadReader sampleReader_;
          boolean readerUsed;
          boolean wasConsumed;
          if (firstSampleSeen) {
            // This tag will be used to output a sample.
            timestampUs = this.timeOffsetUs + tagTimestampUs;
          } else {
            if (metadataReader.durationUs == -9223372036854775807L) {
              // We don't know the time offset.
              timestampUs = 0L;
            } else {
              // We know the time offset, even if the first sample hasn't been seen yet.
              timestampUs = tagTimestampUs;
            }
          }
          // Types 8 and 9 go to the audio and video readers, only when a file header flagged that
          // stream; the first such tag sets an unseekable seek map unless script metadata already
          // set one.
          if (tagType == 8 && audioReader != null) {
            emitSeekMapOnce();
            sampleReader_ = audioReader;
            wasConsumed = sampleReader_.consume(readTagPayload(input), timestampUs);
            readerUsed = true;
          } else if (tagType == 9 && videoReader != null) {
            emitSeekMapOnce();
            sampleReader_ = videoReader;
            wasConsumed = sampleReader_.consume(readTagPayload(input), timestampUs);
            readerUsed = true;
          } else if (tagType == 18 && !seekMapEmitted) {
            wasConsumed = metadataReader.consume(readTagPayload(input), timestampUs);
            long durationUs = metadataReader.durationUs;
            if (durationUs != -9223372036854775807L) {
              extractorOutput.setListener(
                  new ScriptSeekMap(
                      metadataReader.keyFrameTagPositions, metadataReader.keyFrameTimesUs, durationUs));
              seekMapEmitted = true;
            }
            readerUsed = true;
          } else {
            input.skipFully(tagDataSize);
            wasConsumed = false;
            readerUsed = false;
          }
          // Only update firstSampleSeen if the data was consumed.
          if (!firstSampleSeen && wasConsumed) {
            firstSampleSeen = true;
            // With unknown duration, a first consumed tag at 5000 sets the offset to -5000, so a
            // later tag at 7000 is stamped 2000.
            timeOffsetUs =
                metadataReader.durationUs == -9223372036854775807L ? -tagTimestampUs : 0;
          }

          // Skip the previous tag size field at the end of the tag so that we're ready to
          // read the header of the next tag.
          bytesToSkip = 4;
          state = STATE_SKIPPING_TO_TAG_HEADER;

          if (readerUsed) {
            return 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @RequiresNonNull("extractorOutput")
  public final void emitSeekMapOnce() {
    if (!seekMapEmitted) {
      extractorOutput.setListener(
          new SeekableSource.Unseekable(-9223372036854775807L, 0L));
      seekMapEmitted = true;
    }
  }

  public final ByteReader readTagPayload(ExtractorInput input) throws IOException {
    // Grows to the larger of twice the capacity and the tag size: capacity 100 becomes 200 for a
    // 150-byte tag and 500 for a 500-byte tag.
    if (tagDataSize > tagDataBuffer.data.length) {
      tagDataBuffer.data =
          new byte[Math.max(tagDataBuffer.data.length * 2, tagDataSize)];
      tagDataBuffer.limit = 0;
      tagDataBuffer.position = 0;
    } else {
      tagDataBuffer.setPosition(0);
    }
    tagDataBuffer.reset(tagDataSize);
    input.readFully(tagDataBuffer.data, 0, tagDataSize);
    // The same reader is returned for every tag, so its contents last only until the next call.
    return tagDataBuffer;
  }

}
