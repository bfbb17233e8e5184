/*
 * Reads every row flagged hidden for one connection from the live, VOD and series tables and
 * returns them as one list of BaseModel, with live entries first, then VOD, then series.
 * getHiddenItems opens a transaction on the shared RoomDatabase and delegates to loadHiddenItems,
 * which runs one query per table and maps each cursor row to a model by column name. Live rows are
 * wrapped in LiveChannelWithEpg, and wrappers with the same EPG channel id share one list through
 * a map. After the live scan, attachEpgPrograms fills those lists from EPGModel in batches of at
 * most 999 keys. Every cursor is closed and every table query released in finally blocks, so a
 * failure part-way does not leak them.
 */
package app.player;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.Set;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HiddenContentDao {
    /**
     * The same database instance carries the transaction and every query in this class, so all
     * reads made by getHiddenItems fall inside one transaction.
     */
    public final RoomDatabase database;

    public HiddenContentDao(RoomDatabase database) {
        this.database = database;
    }

    // Hidden items (hidden = '1') of one connection: live, then VOD, then series,
    // all read inside one transaction.
    public List<BaseModel> getHiddenItems(long connectionId) {
        // The transaction opens before any query so the live, EPG, VOD and series reads all run
        // inside it.
        database.beginTransaction();
        try {
            List<BaseModel> result = loadHiddenItems(connectionId);
            // This is reached only if loadHiddenItems returns normally. If it throws, the
            // transaction ends without being marked successful, and the exception still reaches
            // the caller.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // This runs on both the normal and the exception path, so every beginTransaction above
            // is matched.
            database.endTransaction();
        }
    }

    /**
     * This relies on the caller's transaction and does not open one. With no hidden rows in any
     * table it returns an empty list rather than null.
     */
    private List<BaseModel> loadHiddenItems(long connectionId) {
        List<BaseModel> items = new ArrayList<>();

        // The second argument to acquire is the number of bound arguments, and it must match the
        // single ? placeholder in the SQL.
        RoomSQLiteQuery liveStmt = RoomSQLiteQuery.acquire(
                "SELECT * FROM LiveTVModel WHERE connection_id =? AND hidden ='1'", 1);
        liveStmt.bindLong(1, connectionId);
        // This list is raw because it holds LiveChannelWithEpg wrappers rather than LiveTVModel
        // objects, and it is later merged into the BaseModel list.
        List liveModels;
        Cursor liveCursor = database.query(liveStmt);
        try {
            // Column positions are resolved once by name before the loop. getColumnIndexOrThrow
            // throws if a name is absent from the result, so a column rename fails here before any
            // row is read.
            int _cursorIndexOfId = liveCursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = liveCursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = liveCursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = liveCursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = liveCursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = liveCursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = liveCursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = liveCursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = liveCursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfEpgChannelId = liveCursor.getColumnIndexOrThrow("epg_channel_id");
            int _cursorIndexOfAdded = liveCursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = liveCursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfTvArchive = liveCursor.getColumnIndexOrThrow("tv_archive");
            int _cursorIndexOfDirectSource = liveCursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfTvArchiveDuration = liveCursor.getColumnIndexOrThrow("tv_archive_duration");
            int _cursorIndexOfParentalPinProtect = liveCursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = liveCursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfHidden = liveCursor.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfCategoryIndex = liveCursor.getColumnIndexOrThrow("default_category_index");
            liveModels = new ArrayList<>(liveCursor.getCount());

            // Keys are EPG channel ids and values are program lists. Channels that share an id get
            // the same list instance, so one EPG lookup fills all of them.
            ArrayMap<String, ArrayList<EpgEntry>> channelEpgMap = new ArrayMap<>();
            while (liveCursor.moveToNext()) {
                final LiveTVModel _item;
                // A model is built unless all 19 columns are null at once. For an all-null row,
                // _item stays null, but a wrapper is still added below.
                if (!(liveCursor.isNull(_cursorIndexOfId) && liveCursor.isNull(_cursorIndexOfConnectionId) && liveCursor.isNull(_cursorIndexOfCategoryId) && liveCursor.isNull(_cursorIndexOfCategoryName) && liveCursor.isNull(_cursorIndexOfNum) && liveCursor.isNull(_cursorIndexOfName) && liveCursor.isNull(_cursorIndexOfStreamType) && liveCursor.isNull(_cursorIndexOfStreamId) && liveCursor.isNull(_cursorIndexOfStreamIcon) && liveCursor.isNull(_cursorIndexOfEpgChannelId) && liveCursor.isNull(_cursorIndexOfAdded) && liveCursor.isNull(_cursorIndexOfCustomSid) && liveCursor.isNull(_cursorIndexOfTvArchive) && liveCursor.isNull(_cursorIndexOfDirectSource) && liveCursor.isNull(_cursorIndexOfTvArchiveDuration) && liveCursor.isNull(_cursorIndexOfParentalPinProtect) && liveCursor.isNull(_cursorIndexOfFavourite) && liveCursor.isNull(_cursorIndexOfHidden) && liveCursor.isNull(_cursorIndexOfCategoryIndex))) {
                    _item = new LiveTVModel();
                    _item.uid = liveCursor.getLong(_cursorIndexOfId);
                    _item.connectionId = liveCursor.getLong(_cursorIndexOfConnectionId);
                    _item.categoryId = liveCursor.getString(_cursorIndexOfCategoryId);
                    _item.categoryName = liveCursor.getString(_cursorIndexOfCategoryName);
                    _item.num = liveCursor.getLong(_cursorIndexOfNum);
                    _item.name = liveCursor.getString(_cursorIndexOfName);
                    _item.streamType = liveCursor.getString(_cursorIndexOfStreamType);
                    _item.streamId = liveCursor.getString(_cursorIndexOfStreamId);
                    _item.streamIcon = liveCursor.getString(_cursorIndexOfStreamIcon);
                    _item.epgChannelId = liveCursor.getString(_cursorIndexOfEpgChannelId);
                    _item.added = liveCursor.getString(_cursorIndexOfAdded);
                    _item.customSid = liveCursor.getString(_cursorIndexOfCustomSid);
                    _item.tvArchive = liveCursor.getString(_cursorIndexOfTvArchive);
                    _item.directSource = liveCursor.getString(_cursorIndexOfDirectSource);
                    _item.tvArchiveDuration = liveCursor.getString(_cursorIndexOfTvArchiveDuration);
                    // Integer flags become booleans by a non-zero test, so 1 and 2 both give true
                    // and only 0 gives false.
                    final int _tmp = liveCursor.getInt(_cursorIndexOfParentalPinProtect);
                    _item.parentalControl = _tmp != 0;
                    final int _tmp_1 = liveCursor.getInt(_cursorIndexOfFavourite);
                    _item.favourite = _tmp_1 != 0;
                    final int _tmp_2 = liveCursor.getInt(_cursorIndexOfHidden);
                    _item.hidden = _tmp_2 != 0;
                    _item.defaultCategoryIndex = liveCursor.getLong(_cursorIndexOfCategoryIndex);
                } else {
                    _item = null;
                }
                // A wrapper is created for every row, including rows whose model was left null.
                final LiveChannelWithEpg _relation = new LiveChannelWithEpg();
                // If the row has no EPG channel id, no list is assigned to the wrapper, and the
                // channel takes no part in the EPG lookup.
                if (!liveCursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey = liveCursor.getString(_cursorIndexOfEpgChannelId);
                    // Suppose two rows carry epg_channel_id "a". The first row finds nothing,
                    // creates the list and stores it. The second row gets that same list back, so
                    // both wrappers see identical programs.
                    ArrayList<EpgEntry> _tmpEpg2 = channelEpgMap.get(_tmpKey);
                    if (_tmpEpg2 == null) {
                        _tmpEpg2 = new ArrayList<>();
                        channelEpgMap.put(_tmpKey, _tmpEpg2);
                    }
                    _relation.epgList = _tmpEpg2;
                }
                _relation.liveTVModel = _item;
                liveModels.add(_relation);
            }
            // This runs once after the whole scan, so all distinct EPG ids go into one batched
            // lookup instead of one query per channel. It also still runs inside the caller's
            // transaction.
            attachEpgPrograms(channelEpgMap);
        } finally {
            // The cursor is closed and the statement released even if mapping throws, which
            // returns the statement to Room's pool.
            liveCursor.close();
            liveStmt.release();
        }
        // Live wrappers are appended first, which fixes the order of the returned list.
        items.addAll(liveModels);

        RoomSQLiteQuery vodStmt = RoomSQLiteQuery.acquire(
                "SELECT * FROM VodModel WHERE connection_id =? AND hidden ='1'", 1);
        vodStmt.bindLong(1, connectionId);
        List<VodModel> vodModels;
        Cursor vodCursor = database.query(vodStmt);
        try {
            int _cursorIndexOfId = vodCursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfSid = vodCursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = vodCursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = vodCursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = vodCursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = vodCursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = vodCursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = vodCursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = vodCursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfRating = vodCursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRating5based = vodCursor.getColumnIndexOrThrow("rating_5based");
            int _cursorIndexOfAdded = vodCursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = vodCursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfContainerExtension = vodCursor.getColumnIndexOrThrow("container_extension");
            int _cursorIndexOfDirectSource = vodCursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfParentalPinProtect = vodCursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = vodCursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfHidden = vodCursor.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfRecentlyAdded = vodCursor.getColumnIndexOrThrow("recently_added");
            int _cursorIndexOfContinuePlaying = vodCursor.getColumnIndexOrThrow("continue_playing");
            int _cursorIndexOfResumeAtPercentage = vodCursor.getColumnIndexOrThrow("resume_at_percentage");
            int _cursorIndexOfCategoryIndex = vodCursor.getColumnIndexOrThrow("default_category_index");
            // Unlike the live scan, there is no all-null check here, so every VOD row yields a
            // VodModel.
            vodModels = new ArrayList<>(vodCursor.getCount());

            while (vodCursor.moveToNext()) {
                final VodModel _item;
                _item = new VodModel();
                _item.uid = vodCursor.getLong(_cursorIndexOfId);
                _item.connectionId = vodCursor.getLong(_cursorIndexOfSid);
                _item.categoryId = vodCursor.getString(_cursorIndexOfCategoryId);
                _item.categoryName = vodCursor.getString(_cursorIndexOfCategoryName);
                _item.num = vodCursor.getLong(_cursorIndexOfNum);
                _item.name = vodCursor.getString(_cursorIndexOfName);
                _item.streamType = vodCursor.getString(_cursorIndexOfStreamType);
                _item.streamId = vodCursor.getString(_cursorIndexOfStreamId);
                _item.streamIcon = vodCursor.getString(_cursorIndexOfStreamIcon);
                // The two rating columns go through setters rather than direct field writes, so
                // any logic in those setters runs on each row.
                _item.setRating(vodCursor.getString(_cursorIndexOfRating));
                _item.setRatingSecondary(vodCursor.getString(_cursorIndexOfRating5based));
                _item.added = vodCursor.getString(_cursorIndexOfAdded);
                _item.customSid = vodCursor.getString(_cursorIndexOfCustomSid);
                _item.containerExtension = vodCursor.getString(_cursorIndexOfContainerExtension);
                _item.directSource = vodCursor.getString(_cursorIndexOfDirectSource);
                final int _tmp_3 = vodCursor.getInt(_cursorIndexOfParentalPinProtect);
                _item.parentalControl = _tmp_3 != 0;
                final int _tmp_4 = vodCursor.getInt(_cursorIndexOfFavourite);
                _item.favourite = _tmp_4 != 0;
                final int _tmp_5 = vodCursor.getInt(_cursorIndexOfHidden);
                _item.hidden = _tmp_5 != 0;
                final int _tmp_6 = vodCursor.getInt(_cursorIndexOfRecentlyAdded);
                _item.recentlyAdded = _tmp_6 != 0;
                final int _tmp_7 = vodCursor.getInt(_cursorIndexOfContinuePlaying);
                _item.continuePlaying = _tmp_7 != 0;
                // The resume position is read as a double, not converted to a flag like the
                // columns above it.
                _item.resumeAtPercentage = vodCursor.getDouble(_cursorIndexOfResumeAtPercentage);
                _item.defaultCategoryIndex = vodCursor.getLong(_cursorIndexOfCategoryIndex);
                vodModels.add(_item);
            }
        } finally {
            vodCursor.close();
            vodStmt.release();
        }
        items.addAll(vodModels);

        RoomSQLiteQuery seriesStmt = RoomSQLiteQuery.acquire(
                "SELECT * FROM SeriesModel WHERE connection_id =? AND hidden ='1'", 1);
        seriesStmt.bindLong(1, connectionId);
        List<SeriesModel> seriesModels;
        Cursor seriesCursor = database.query(seriesStmt);
        try {
            int _cursorIndexOfId = seriesCursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfSid = seriesCursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = seriesCursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = seriesCursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = seriesCursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = seriesCursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfSeriesId = seriesCursor.getColumnIndexOrThrow("series_id");
            // The series cover comes from the stream_icon column and is stored in streamIcon.
            int _cursorIndexOfCover = seriesCursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfPlot = seriesCursor.getColumnIndexOrThrow("plot");
            int _cursorIndexOfCast = seriesCursor.getColumnIndexOrThrow("cast");
            int _cursorIndexOfDirector = seriesCursor.getColumnIndexOrThrow("director");
            int _cursorIndexOfGenre = seriesCursor.getColumnIndexOrThrow("genre");
            // This column name is camelCase, unlike its neighbours, and it must match the table
            // exactly or getColumnIndexOrThrow fails.
            int _cursorIndexOfReleaseDate = seriesCursor.getColumnIndexOrThrow("releaseDate");
            int _cursorIndexOfLastModified = seriesCursor.getColumnIndexOrThrow("last_modified");
            int _cursorIndexOfRating = seriesCursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRating5based = seriesCursor.getColumnIndexOrThrow("rating_5based");
            int _cursorIndexOfBackdropPath = seriesCursor.getColumnIndexOrThrow("backdrop_image");
            int _cursorIndexOfYoutubeTrailer = seriesCursor.getColumnIndexOrThrow("youtube_trailer");
            int _cursorIndexOfEpisodeRunTime = seriesCursor.getColumnIndexOrThrow("episode_run_time");
            int _cursorIndexOfParentalPinProtect = seriesCursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfFavourite = seriesCursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfHidden = seriesCursor.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfRecentlyAdded = seriesCursor.getColumnIndexOrThrow("recently_added");
            int _cursorIndexOfContinuePlaying = seriesCursor.getColumnIndexOrThrow("continue_playing");
            // The episode to resume at is kept as a string, as the database returns it.
            int _cursorIndexOfJumpTo = seriesCursor.getColumnIndexOrThrow("resume_at_episode");
            int _cursorIndexOfCategoryIndex = seriesCursor.getColumnIndexOrThrow("default_category_index");
            seriesModels = new ArrayList<>(seriesCursor.getCount());

            // As with VOD, every series row becomes a model, and there is no null-row branch.
            while (seriesCursor.moveToNext()) {
                final SeriesModel _item;
                _item = new SeriesModel();
                _item.uid = seriesCursor.getLong(_cursorIndexOfId);
                _item.connectionId = seriesCursor.getLong(_cursorIndexOfSid);
                _item.categoryId = seriesCursor.getString(_cursorIndexOfCategoryId);
                _item.categoryName = seriesCursor.getString(_cursorIndexOfCategoryName);
                _item.num = seriesCursor.getLong(_cursorIndexOfNum);
                _item.name = seriesCursor.getString(_cursorIndexOfName);
                _item.seriesId = seriesCursor.getString(_cursorIndexOfSeriesId);
                _item.streamIcon = seriesCursor.getString(_cursorIndexOfCover);
                _item.plot = seriesCursor.getString(_cursorIndexOfPlot);
                _item.cast = seriesCursor.getString(_cursorIndexOfCast);
                _item.director = seriesCursor.getString(_cursorIndexOfDirector);
                _item.genre = seriesCursor.getString(_cursorIndexOfGenre);
                _item.releaseDate = seriesCursor.getString(_cursorIndexOfReleaseDate);
                _item.lastModified = seriesCursor.getString(_cursorIndexOfLastModified);
                _item.setRating(seriesCursor.getString(_cursorIndexOfRating));
                _item.setRatingSecondary(seriesCursor.getString(_cursorIndexOfRating5based));
                _item.backdropPath = seriesCursor.getString(_cursorIndexOfBackdropPath);
                _item.youtubeTrailer = seriesCursor.getString(_cursorIndexOfYoutubeTrailer);
                _item.episodeRunTime = seriesCursor.getString(_cursorIndexOfEpisodeRunTime);
                final int _tmp_8 = seriesCursor.getInt(_cursorIndexOfParentalPinProtect);
                _item.parentalControl = _tmp_8 != 0;
                final int _tmp_9 = seriesCursor.getInt(_cursorIndexOfFavourite);
                _item.favourite = _tmp_9 != 0;
                final int _tmp_10 = seriesCursor.getInt(_cursorIndexOfHidden);
                _item.hidden = _tmp_10 != 0;
                final int _tmp_11 = seriesCursor.getInt(_cursorIndexOfRecentlyAdded);
                _item.recentlyAdded = _tmp_11 != 0;
                final int _tmp_12 = seriesCursor.getInt(_cursorIndexOfContinuePlaying);
                _item.continuePlaying = _tmp_12 != 0;
                _item.resumeAtEpisode = seriesCursor.getString(_cursorIndexOfJumpTo);
                _item.defaultCategoryIndex = seriesCursor.getLong(_cursorIndexOfCategoryIndex);
                seriesModels.add(_item);
            }
        } finally {
            seriesCursor.close();
            seriesStmt.release();
        }
        items.addAll(seriesModels);
        // The result holds live wrappers, then VOD models, then series models, each group in the
        // order its cursor returned it.
        return items;
    }

    // Fills each channel's list with its EPGModel rows (epg_channel_id IN keys),
    // at most 999 keys per query. No-op for empty input.
    public final void attachEpgPrograms(ArrayMap<String, ArrayList<EpgEntry>> channelEpgMap) {
        // The keys are EPG channel ids. Only their count and values are used to build the IN list
        // below.
        final Set channelIds = (Set) channelEpgMap.keySet();
        if (channelIds.isEmpty()) {
            return;
        }
        // Key sets larger than 999 are split so that no single query binds more parameters than
        // the 999 limit of older SQLite builds.
        if (channelEpgMap.size() > 999) {
            // The batch maps reuse the original list objects as values, so programs added through
            // a batch land in the caller's lists.
            ArrayMap<String, ArrayList<EpgEntry>> tmpMap = new ArrayMap<>(999);
            int mapIndex = 0;
            int limit = 0;
            final int totalSize = channelEpgMap.size();
            while (mapIndex < totalSize) {
                tmpMap.put(channelEpgMap.keyAt(mapIndex), channelEpgMap.valueAt(mapIndex));
                mapIndex++;
                // Each batch is flushed at 999 keys. For example, 2100 keys give batches of 999,
                // 999 and a remainder of 102.
                if (++limit == 999) {
                    attachEpgPrograms(tmpMap);
                    tmpMap = new ArrayMap<>(999);
                    limit = 0;
                }
            }
            // This sends the final partial batch. When the total is an exact multiple of 999,
            // limit is 0 here and nothing more is queried.
            if (limit > 0) {
                attachEpgPrograms(tmpMap);
            }
            // Returning here stops the full oversized map from also being queried below.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`");
        _stringBuilder.append(" FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = channelIds.size();
        // One placeholder is added per key, and the count must equal the number of values bound in
        // the loop that follows.
        SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count passed to acquire is the key count, because the SQL has no other
        // parameters.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        // SQLite parameter indexes are 1-based, so binding starts at 1 and rises once per key in
        // iteration order.
        int _argIndex = 1;
        final Iterator iteratorsetIterator = channelIds.iterator();
        while (((Iterator) iteratorsetIterator).hasNext()) {
            final String _item = (String) (((Iterator) iteratorsetIterator).next());
            // A null key is bound as NULL. A NULL inside an IN list never matches a row, so such a
            // key gets no programs.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_stmt);
        try {
            // If the result lacks the key column, the method returns with no lists filled. The
            // finally block still closes the cursor.
            final int _itemKeyIndex = _cursor.getColumnIndex("epg_channel_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
            final int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // Program rows with a null channel id cannot be matched to a list and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    // On a recursive call this map is the batch map, whose values are still the
                    // original shared lists.
                    final ArrayList<EpgEntry> _tmpRelation = channelEpgMap.get(_tmpKey);
                    // Rows whose channel id has no entry in the map are skipped rather than added
                    // to a new list.
                    if (_tmpRelation != null) {
                        final EpgEntry _item_1;
                        _item_1 = new EpgEntry();
                        _item_1.uid = _cursor.getLong(_cursorIndexOfId);
                        _item_1.connectionId = _cursor.getLong(_cursorIndexOfSid);
                        _item_1.programmeTitle = _cursor.getString(_cursorIndexOfProgrammeTitle);
                        _item_1.programmeDesc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                        _item_1.epgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        _item_1.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                        // Programs are appended in cursor order. The query has no ORDER BY, so
                        // this code does not fix their order by time.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when the key column
            // is missing.
            _cursor.close();
        }
    }
}
