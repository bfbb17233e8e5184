/*
 * Reads the favourite live channels, VOD items and series for one connection from the Room
 * database into a single list, and attaches programme-guide entries to the live channels.
 * getFavourites opens a transaction around queryFavourites, which runs three SELECTs in turn. For
 * the live rows it keeps one shared entry list per EPG channel id in a map. loadEpg then fills
 * those lists in place, with one IN query per batch of at most 999 keys. Every query goes through
 * the RoomDatabase passed in by the caller.
 */
package app.player;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds no state besides the database handle; each call acquires its own statements and closes its
 * own cursors.
 */
public final class FavouritesDao {

    /**
     * Every query in the class runs through this handle, and getFavourites also uses it to begin
     * and end the transaction.
     */
    public final RoomDatabase __db;

    /**
     * Fills the lists already stored in the map and returns nothing. Each key is an EPG channel
     * id, and each EPGModel row whose epg_channel_id equals a key is appended to that key's list
     * as an EpgEntry. An empty map runs no query, and a key that matches no row leaves its list
     * unchanged.
     */
    public final void loadEpg(ArrayMap<String, ArrayList<EpgEntry>> map) {
        Set<String> keys = map.keySet();
        if (!keys.isEmpty()) {
            // Large maps are split into chunks of 999 keys to stay within SQLite's bind-variable limit
            if (map.size() > 999) {
                // Each chunk map holds the same list objects as the original map, so entries added
                // by the recursive call land in the caller's lists and nothing has to be copied
                // back.
                ArrayMap<String, ArrayList<EpgEntry>> channelListMap = new ArrayMap<>(999);
                int count = map.size();
                int i = 0;
                int tmpTupleSize = 0;
                // Example: 2500 keys make chunks of 999, 999 and 502. The first two are flushed
                // inside the loop when the counter reaches 999, and the last by the check after
                // the loop.
                while (i < count) {
                    channelListMap.put(map.keyAt(i), map.valueAt(i));
                    i++;
                    tmpTupleSize++;
                    if (tmpTupleSize == 999) {
                        // The recursion goes only one level deep, because a chunk never holds more
                        // than 999 keys and so takes the query branch.
                        loadEpg(channelListMap);
                        channelListMap = new ArrayMap<>(999);
                        tmpTupleSize = 0;
                    }
                }
                // Handles the remainder. When the size is an exact multiple of 999 the counter is
                // zero here, so no empty chunk is queried.
                if (tmpTupleSize > 0) {
                    loadEpg(channelListMap);
                }
                return;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
                int _inputSize = keys.size();
                SqlPlaceholders.appendPlaceholders(builder, _inputSize);
                builder.append(")");
                // Acquired with one argument slot per key; the keys are then bound in iteration
                // order starting at index 1, so the bound count matches the slot count.
                RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(builder.toString(), _inputSize + 0);
                int _argIndex = 1;
                Iterator<String> iterator = keys.iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // A null key is bound as SQL NULL, which IN never matches, so that key's list
                    // gets no entries.
                    if (key == null) {
                        _statement.bindNull(_argIndex);
                    } else {
                        _statement.bindString(_argIndex, key);
                    }

                    ++_argIndex;
                }

                Cursor _cursor = this.__db.query(_statement);

                try {
                    // Looked up without throwing. If the result has no epg_channel_id column, the
                    // method returns with nothing filled, and the finally block still closes the
                    // cursor.
                    int _cursorIndexOfEpgId = _cursor.getColumnIndex("epg_channel_id");
                    if (_cursorIndexOfEpgId == -1) {
                        return;
                    }

                    // The remaining columns use the throwing lookup, so a missing column raises
                    // IllegalArgumentException instead of being skipped.
                    int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
                    int _cursorIndexOfProgrammeTitle = _cursor.getColumnIndexOrThrow("programme_title");
                    int _cursorIndexOfProgrammeDesc = _cursor.getColumnIndexOrThrow("programme_desc");
                    int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
                    int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
                    int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");

                    while (_cursor.moveToNext()) {
                        // A row with a null channel id cannot match any key, so it is skipped.
                        if (!_cursor.isNull(_cursorIndexOfEpgId)) {
                            // The list found here is the caller's own, so the new entry shows
                            // through the original map and through every LiveChannelWithEpg that
                            // holds this list.
                            ArrayList<EpgEntry> entries = map.get(_cursor.getString(_cursorIndexOfEpgId));
                            if (entries != null) {
                                EpgEntry _item = new EpgEntry();
                                _item.uid = _cursor.getLong(_cursorIndexOfUid);
                                _item.connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                                _item.programmeTitle = _cursor.getString(_cursorIndexOfProgrammeTitle);
                                _item.programmeDesc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                                _item.epgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                                entries.add(_item);
                            }
                        }
                    }
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Returns the favourite live channels first, then VOD items, then series, all for
     * connectionId. The whole read, including the EPG lookup, runs in one transaction, so the
     * separate queries see the same data.
     */
    public List<BaseModel> getFavourites(long connectionId) {
        this.__db.beginTransaction();
        List<BaseModel> list;
        try {
            list = queryFavourites(connectionId);
            // Reached only if queryFavourites returns normally. On an exception, endTransaction
            // runs without this call, so the transaction is rolled back and the exception
            // propagates.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        // Returned after the transaction has ended, when the list is fully built and no cursor is
        // still open.
        return list;
    }

    /**
     * Runs three queries filtered by connection_id and favourite = '1', in the order LiveTVModel,
     * VodModel, SeriesModel. Each cursor is closed and its statement released before the next
     * query starts. Called only from getFavourites, inside its transaction.
     */
    private List<BaseModel> queryFavourites(long connectionId) {
        // Raw type, so elements of all three row types can be added to one list without casts.
        ArrayList result = new ArrayList();

        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveTVModel WHERE connection_id =? AND favourite ='1'", 1);
        _statement.bindLong(1, connectionId);
        Cursor cursor = this.__db.query(_statement);
        ArrayList<LiveChannelWithEpg> livetvelements;
        try {
            // Holds one list per distinct EPG channel id. Channels that share an id get the same
            // list object, and loadEpg later fills each list once.
            ArrayMap<String, ArrayList<EpgEntry>> bufferMap = new ArrayMap<>();
            int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = cursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = cursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = cursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = cursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = cursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfEpgId = cursor.getColumnIndexOrThrow("epg_channel_id");
            int _cursorIndexOfAdded = cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = cursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfHasArchive = cursor.getColumnIndexOrThrow("tv_archive");
            int _cursorIndexOfDirectSource = cursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfArchiveDuration = cursor.getColumnIndexOrThrow("tv_archive_duration");
            int _cursorIndexOfParentalControl = cursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfIsFavourite = cursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfIsHidden = cursor.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfCategoryIndex = cursor.getColumnIndexOrThrow("default_category_index");
            livetvelements = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                LiveTVModel _item;
                // A row whose columns are all null carries no embedded channel
                if (cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfConnectionId)
                        && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCategoryName)
                        && cursor.isNull(_cursorIndexOfNum) && cursor.isNull(_cursorIndexOfName)
                        && cursor.isNull(_cursorIndexOfStreamType) && cursor.isNull(_cursorIndexOfStreamId)
                        && cursor.isNull(_cursorIndexOfStreamIcon) && cursor.isNull(_cursorIndexOfEpgId)
                        && cursor.isNull(_cursorIndexOfAdded) && cursor.isNull(_cursorIndexOfCustomSid)
                        && cursor.isNull(_cursorIndexOfHasArchive) && cursor.isNull(_cursorIndexOfDirectSource)
                        && cursor.isNull(_cursorIndexOfArchiveDuration) && cursor.isNull(_cursorIndexOfParentalControl)
                        && cursor.isNull(_cursorIndexOfIsFavourite) && cursor.isNull(_cursorIndexOfIsHidden)
                        && cursor.isNull(_cursorIndexOfCategoryIndex)) {
                    // An all-null row still produces a LiveChannelWithEpg, but its liveTVModel is
                    // null.
                    _item = null;
                } else {
                    _item = new LiveTVModel();
                    _item.uid = cursor.getLong(_cursorIndexOfUid);
                    _item.connectionId = cursor.getLong(_cursorIndexOfConnectionId);
                    _item.categoryId = cursor.getString(_cursorIndexOfCategoryId);
                    _item.categoryName = cursor.getString(_cursorIndexOfCategoryName);
                    _item.num = cursor.getLong(_cursorIndexOfNum);
                    _item.name = cursor.getString(_cursorIndexOfName);
                    _item.streamType = cursor.getString(_cursorIndexOfStreamType);
                    _item.streamId = cursor.getString(_cursorIndexOfStreamId);
                    _item.streamIcon = cursor.getString(_cursorIndexOfStreamIcon);
                    _item.epgChannelId = cursor.getString(_cursorIndexOfEpgId);
                    _item.added = cursor.getString(_cursorIndexOfAdded);
                    _item.customSid = cursor.getString(_cursorIndexOfCustomSid);
                    _item.tvArchive = cursor.getString(_cursorIndexOfHasArchive);
                    _item.directSource = cursor.getString(_cursorIndexOfDirectSource);
                    _item.tvArchiveDuration = cursor.getString(_cursorIndexOfArchiveDuration);
                    // Booleans are stored as integers, and any nonzero value reads as true: 1
                    // gives true and 0 gives false.
                    _item.parentalControl = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _item.favourite = cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                    _item.hidden = cursor.getInt(_cursorIndexOfIsHidden) != 0;
                    _item.defaultCategoryIndex = cursor.getLong(_cursorIndexOfCategoryIndex);
                }

                LiveChannelWithEpg _item2 = new LiveChannelWithEpg();
                // A channel with a null epg_channel_id gets no list here, so its epgList keeps its
                // default value.
                if (!cursor.isNull(_cursorIndexOfEpgId)) {
                    String tmpKey = cursor.getString(_cursorIndexOfEpgId);
                    ArrayList<EpgEntry> tmpEpgList = bufferMap.get(tmpKey);
                    if (tmpEpgList == null) {
                        tmpEpgList = new ArrayList<>();
                        bufferMap.put(tmpKey, tmpEpgList);
                    }
                    // The wrapper holds the map's list itself, not a copy. The list is still empty
                    // at this point and is filled by loadEpg after the loop.
                    _item2.epgList = tmpEpgList;
                }
                _item2.liveTVModel = _item;
                livetvelements.add(_item2);
            }
            // Runs while the live cursor is still open, before the finally block. With no EPG ids
            // the map is empty and no query runs.
            loadEpg(bufferMap);
        } finally {
            // The cursor is closed before its statement is released, on both normal and
            // exceptional exit.
            cursor.close();
            _statement.release();
        }
        // Live channels are added first, which fixes the order of the combined result.
        result.addAll(livetvelements);

        // Uses the same filter for VOD rows. Unlike the live query, each row maps straight to a
        // VodModel, with no all-null check and no EPG.
        RoomSQLiteQuery _statement2 = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connection_id =? AND favourite ='1'", 1);
        _statement2.bindLong(1, connectionId);
        Cursor _cursor = this.__db.query(_statement2);
        ArrayList<VodModel> vodelements;
        try {
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRatingTwo = _cursor.getColumnIndexOrThrow("rating_5based");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            int _cursorIndexOfExtension = _cursor.getColumnIndexOrThrow("container_extension");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfIsRecentlyAdded = _cursor.getColumnIndexOrThrow("recently_added");
            int _cursorIndexOfIsRecentlyWatched = _cursor.getColumnIndexOrThrow("continue_playing");
            int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("resume_at_percentage");
            int _cursorIndexOfCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            vodelements = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                VodModel _item3 = new VodModel();
                _item3.uid = _cursor.getLong(_cursorIndexOfUid);
                _item3.connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _item3.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item3.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item3.num = _cursor.getLong(_cursorIndexOfNum);
                _item3.name = _cursor.getString(_cursorIndexOfName);
                _item3.streamType = _cursor.getString(_cursorIndexOfStreamType);
                _item3.streamId = _cursor.getString(_cursorIndexOfStreamId);
                _item3.streamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                // Ratings go through setters, while the other fields are assigned directly.
                _item3.setRating(_cursor.getString(_cursorIndexOfRating));
                _item3.setRatingSecondary(_cursor.getString(_cursorIndexOfRatingTwo));
                _item3.added = _cursor.getString(_cursorIndexOfAdded);
                _item3.customSid = _cursor.getString(_cursorIndexOfCustomSid);
                _item3.containerExtension = _cursor.getString(_cursorIndexOfExtension);
                _item3.directSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item3.parentalControl = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                _item3.favourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                _item3.hidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                _item3.recentlyAdded = _cursor.getInt(_cursorIndexOfIsRecentlyAdded) != 0;
                _item3.continuePlaying = _cursor.getInt(_cursorIndexOfIsRecentlyWatched) != 0;
                _item3.resumeAtPercentage = _cursor.getDouble(_cursorIndexOfProgress);
                _item3.defaultCategoryIndex = _cursor.getLong(_cursorIndexOfCategoryIndex);
                vodelements.add(_item3);
            }
        } finally {
            _cursor.close();
            _statement2.release();
        }
        result.addAll(vodelements);

        RoomSQLiteQuery _statement3 = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connection_id =? AND favourite ='1'", 1);
        _statement3.bindLong(1, connectionId);
        Cursor cursor3 = this.__db.query(_statement3);
        ArrayList<SeriesModel> seriesElements;
        try {
            int _cursorIndexOfUid = cursor3.getColumnIndexOrThrow("uid");
            int _cursorIndexOfConnectionId = cursor3.getColumnIndexOrThrow("connection_id");
            int _cursorIndexOfCategoryId = cursor3.getColumnIndexOrThrow("category_id");
            int _cursorIndexOfCategoryName = cursor3.getColumnIndexOrThrow("category_name");
            int _cursorIndexOfNum = cursor3.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = cursor3.getColumnIndexOrThrow("name");
            int _cursorIndexOfSeriesId = cursor3.getColumnIndexOrThrow("series_id");
            int _cursorIndexOfStreamIcon = cursor3.getColumnIndexOrThrow("stream_icon");
            int _cursorIndexOfPlot = cursor3.getColumnIndexOrThrow("plot");
            int _cursorIndexOfCast = cursor3.getColumnIndexOrThrow("cast");
            int _cursorIndexOfDirector = cursor3.getColumnIndexOrThrow("director");
            int _cursorIndexOfGenre = cursor3.getColumnIndexOrThrow("genre");
            // This column name is camel case, unlike the others, and the lookup throws if the
            // schema spells it differently.
            int _cursorIndexOfReleaseDate = cursor3.getColumnIndexOrThrow("releaseDate");
            int _cursorIndexOfModified = cursor3.getColumnIndexOrThrow("last_modified");
            int _cursorIndexOfRating = cursor3.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRatingTwo = cursor3.getColumnIndexOrThrow("rating_5based");
            int _cursorIndexOfBackdropImage = cursor3.getColumnIndexOrThrow("backdrop_image");
            int _cursorIndexOfTrailer = cursor3.getColumnIndexOrThrow("youtube_trailer");
            int _cursorIndexOfRuntime = cursor3.getColumnIndexOrThrow("episode_run_time");
            int _cursorIndexOfParentalControl = cursor3.getColumnIndexOrThrow("parental_control");
            int _cursorIndexOfIsFavourite = cursor3.getColumnIndexOrThrow("favourite");
            int _cursorIndexOfIsHidden = cursor3.getColumnIndexOrThrow("hidden");
            int _cursorIndexOfIsRecentlyAdded = cursor3.getColumnIndexOrThrow("recently_added");
            int _cursorIndexOfIsRecentlyWatched = cursor3.getColumnIndexOrThrow("continue_playing");
            int _cursorIndexOfEpisode = cursor3.getColumnIndexOrThrow("resume_at_episode");
            int _cursorIndexOfCategoryIndex = cursor3.getColumnIndexOrThrow("default_category_index");
            seriesElements = new ArrayList<>(cursor3.getCount());

            while (cursor3.moveToNext()) {
                SeriesModel _item4 = new SeriesModel();
                _item4.uid = cursor3.getLong(_cursorIndexOfUid);
                _item4.connectionId = cursor3.getLong(_cursorIndexOfConnectionId);
                _item4.categoryId = cursor3.getString(_cursorIndexOfCategoryId);
                _item4.categoryName = cursor3.getString(_cursorIndexOfCategoryName);
                _item4.num = cursor3.getLong(_cursorIndexOfNum);
                _item4.name = cursor3.getString(_cursorIndexOfName);
                _item4.seriesId = cursor3.getString(_cursorIndexOfSeriesId);
                _item4.streamIcon = cursor3.getString(_cursorIndexOfStreamIcon);
                _item4.plot = cursor3.getString(_cursorIndexOfPlot);
                _item4.cast = cursor3.getString(_cursorIndexOfCast);
                _item4.director = cursor3.getString(_cursorIndexOfDirector);
                _item4.genre = cursor3.getString(_cursorIndexOfGenre);
                _item4.releaseDate = cursor3.getString(_cursorIndexOfReleaseDate);
                _item4.lastModified = cursor3.getString(_cursorIndexOfModified);
                _item4.setRating(cursor3.getString(_cursorIndexOfRating));
                _item4.setRatingSecondary(cursor3.getString(_cursorIndexOfRatingTwo));
                _item4.backdropPath = cursor3.getString(_cursorIndexOfBackdropImage);
                _item4.youtubeTrailer = cursor3.getString(_cursorIndexOfTrailer);
                _item4.episodeRunTime = cursor3.getString(_cursorIndexOfRuntime);
                _item4.parentalControl = cursor3.getInt(_cursorIndexOfParentalControl) != 0;
                _item4.favourite = cursor3.getInt(_cursorIndexOfIsFavourite) != 0;
                _item4.hidden = cursor3.getInt(_cursorIndexOfIsHidden) != 0;
                _item4.recentlyAdded = cursor3.getInt(_cursorIndexOfIsRecentlyAdded) != 0;
                _item4.continuePlaying = cursor3.getInt(_cursorIndexOfIsRecentlyWatched) != 0;
                // The resume point is kept here as a string, whereas VodModel stores a percentage
                // as a double.
                _item4.resumeAtEpisode = cursor3.getString(_cursorIndexOfEpisode);
                _item4.defaultCategoryIndex = cursor3.getLong(_cursorIndexOfCategoryIndex);
                seriesElements.add(_item4);
            }
        } finally {
            cursor3.close();
            _statement3.release();
        }
        // Series rows are added last.
        result.addAll(seriesElements);
        // Empty when there are no favourites, but never null.
        return result;
    }

    /**
     * Takes the database that every query and the transaction use; no query runs at construction.
     */
    public FavouritesDao(RoomDatabase __db) {
        this.__db = __db;
    }
}
