/*
 * Reads and records a connection's live-stream history, reaching the database, prepared statements
 * and helpers by casting this to ProfileDaoImpl, so an instance that is not that subclass makes
 * both methods throw ClassCastException. getLiveStreams loads the connection's LiveHistory rows,
 * highest uid first, then runs one LiveTVModel query per row and wraps the first match with an EPG
 * list that fillEpgPrograms receives. saveLiveStream looks up the same match, runs the prepared
 * delete bound to that connection and stream id only when one exists, then inserts the history
 * entry. Cursors and statements are released in finally blocks, even when reading throws.
 */
package app.player;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileDao {

    /**
     * Returns one element per history row, in the same order, so the list size equals the row
     * count; an element is null when no LiveTVModel row matches. No history rows gives an empty
     * list. Each row costs one extra query, e.g. 20 history rows run 21 queries.
     */
    public List<LiveChannelWithEpg> getLiveStreams(long connId) {
        final List<LiveChannelWithEpg> _result = new ArrayList<LiveChannelWithEpg>();
        // The generated implementation holds the database and its statements.
        final ProfileDaoImpl _impl = (ProfileDaoImpl) this;
        // Highest uid first: stored uids 3, 7 and 5 come back as 7, 5, 3.
        String _sql = "SELECT DISTINCT * FROM LiveHistory WHERE connection_id =? ORDER BY uid DESC";
        // The statement comes from Room's pool sized for one argument; bind indexes start at 1,
        // not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connId);
        // The cursor and the pooled statement must both be given back, which the finally block
        // below does whatever happens while reading.
        final Cursor _cursor = _impl.__db.query(_statement);
        final List<LiveHistory> _history;
        try {
            // Column positions are looked up once before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            // Presized to the row count so the list does not grow while filling.
            _history = new ArrayList<LiveHistory>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row and an empty
            // result leaves the list empty.
            while (_cursor.moveToNext()) {
                final LiveHistory _item;
                _item = new LiveHistory();
                final long _tmpConnectionId;
                _item.uid = _cursor.getLong(_cursorIndexOfUid);
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.connectionId = _tmpConnectionId;
                final String _tmpStreamId;
                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
                _item.streamId = _tmpStreamId;
                _history.add(_item);
            }
        } finally {
            // Runs even when a read throws, so no cursor stays open and the statement goes back to
            // the pool.
            _cursor.close();
            _statement.release();
        }
        // History is read fully and its cursor closed before this loop, so only one cursor is open
        // at a time.
        for (int i = 0; i < _history.size(); i++) {
            LiveHistory searchRequest = _history.get(i);
            // Matches on both connection and stream id, reusing connId rather than the row's own
            // connection id; the two are equal because the first query filtered on it.
            String _sql2 = "SELECT * FROM LiveTVModel WHERE connection_id =? AND stream_id =?";
            final RoomSQLiteQuery _statement2 = RoomSQLiteQuery.acquire(_sql2, 2);
            int _argIndex2 = 1;
            _statement2.bindLong(_argIndex2, connId);
            _argIndex2 = 2;
            String streamId = searchRequest.streamId;
            // A null stream id binds SQL NULL, and since NULL never equals anything in SQL, such a
            // row gets no match and a null element.
            if (streamId == null) {
                _statement2.bindNull(_argIndex2);
            } else {
                _statement2.bindString(_argIndex2, streamId);
            }
            // A throw here, or while reading this cursor, propagates and discards the rows already
            // collected in _result.
            final Cursor _cursor2 = _impl.__db.query(_statement2);
            final LiveChannelWithEpg _item2;
            try {
                // Built fresh for each history row, so EPG lists never carry over between rows.
                ArrayMap<String, ArrayList<EpgEntry>> _collectionEpgList = new ArrayMap<>();
                final int _cursorIndexOfUid2 = _cursor2.getColumnIndexOrThrow("uid");
                final int _cursorIndexOfConnectionId2 = _cursor2.getColumnIndexOrThrow("connection_id");
                final int _cursorIndexOfCategoryId = _cursor2.getColumnIndexOrThrow("category_id");
                final int _cursorIndexOfCategoryName = _cursor2.getColumnIndexOrThrow("category_name");
                final int _cursorIndexOfNum = _cursor2.getColumnIndexOrThrow("num");
                final int _cursorIndexOfName = _cursor2.getColumnIndexOrThrow("name");
                final int _cursorIndexOfStreamType = _cursor2.getColumnIndexOrThrow("stream_type");
                final int _cursorIndexOfStreamId2 = _cursor2.getColumnIndexOrThrow("stream_id");
                final int _cursorIndexOfStreamIcon = _cursor2.getColumnIndexOrThrow("stream_icon");
                final int _cursorIndexOfEpgChannelId = _cursor2.getColumnIndexOrThrow("epg_channel_id");
                final int _cursorIndexOfAdded = _cursor2.getColumnIndexOrThrow("added");
                final int _cursorIndexOfCustomSid = _cursor2.getColumnIndexOrThrow("custom_sid");
                final int _cursorIndexOfTvArchive = _cursor2.getColumnIndexOrThrow("tv_archive");
                final int _cursorIndexOfDirectSource = _cursor2.getColumnIndexOrThrow("direct_source");
                final int _cursorIndexOfTvArchiveDuration = _cursor2.getColumnIndexOrThrow("tv_archive_duration");
                final int _cursorIndexOfParentalControl = _cursor2.getColumnIndexOrThrow("parental_control");
                final int _cursorIndexOfFavourite = _cursor2.getColumnIndexOrThrow("favourite");
                final int _cursorIndexOfHidden = _cursor2.getColumnIndexOrThrow("hidden");
                final int _cursorIndexOfDefaultCategoryIndex = _cursor2.getColumnIndexOrThrow("default_category_index");
                final LiveTVModel _tmpLiveTVModel;
                // Only the first matching row is used; later matches are ignored, and no match at
                // all makes the element null.
                if (_cursor2.moveToFirst()) {
                    // A row whose columns are all null yields no model.
                    if (_cursor2.isNull(_cursorIndexOfUid2) && _cursor2.isNull(_cursorIndexOfConnectionId2) && _cursor2.isNull(_cursorIndexOfCategoryId) && _cursor2.isNull(_cursorIndexOfCategoryName) && _cursor2.isNull(_cursorIndexOfNum) && _cursor2.isNull(_cursorIndexOfName) && _cursor2.isNull(_cursorIndexOfStreamType) && _cursor2.isNull(_cursorIndexOfStreamId2) && _cursor2.isNull(_cursorIndexOfStreamIcon) && _cursor2.isNull(_cursorIndexOfEpgChannelId) && _cursor2.isNull(_cursorIndexOfAdded) && _cursor2.isNull(_cursorIndexOfCustomSid) && _cursor2.isNull(_cursorIndexOfTvArchive) && _cursor2.isNull(_cursorIndexOfDirectSource) && _cursor2.isNull(_cursorIndexOfTvArchiveDuration) && _cursor2.isNull(_cursorIndexOfParentalControl) && _cursor2.isNull(_cursorIndexOfFavourite) && _cursor2.isNull(_cursorIndexOfHidden) && _cursor2.isNull(_cursorIndexOfDefaultCategoryIndex)) {
                        // The wrapper is still created below, so such an element is non-null with
                        // a null liveTVModel.
                        _tmpLiveTVModel = null;
                    } else {
                        // String columns are copied as read and may be null; the numeric ones go
                        // through getLong.
                        _tmpLiveTVModel = new LiveTVModel();
                        final long _tmpUid;
                        _tmpUid = _cursor2.getLong(_cursorIndexOfUid2);
                        _tmpLiveTVModel.uid = _tmpUid;
                        final long _tmpConnectionId2;
                        _tmpConnectionId2 = _cursor2.getLong(_cursorIndexOfConnectionId2);
                        _tmpLiveTVModel.connectionId = _tmpConnectionId2;
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor2.getString(_cursorIndexOfCategoryId);
                        _tmpLiveTVModel.categoryId = _tmpCategoryId;
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor2.getString(_cursorIndexOfCategoryName);
                        _tmpLiveTVModel.categoryName = _tmpCategoryName;
                        final long _tmpNum;
                        _tmpNum = _cursor2.getLong(_cursorIndexOfNum);
                        _tmpLiveTVModel.num = _tmpNum;
                        final String _tmpName;
                        _tmpName = _cursor2.getString(_cursorIndexOfName);
                        _tmpLiveTVModel.name = _tmpName;
                        final String _tmpStreamType;
                        _tmpStreamType = _cursor2.getString(_cursorIndexOfStreamType);
                        _tmpLiveTVModel.streamType = _tmpStreamType;
                        final String _tmpStreamId2;
                        _tmpStreamId2 = _cursor2.getString(_cursorIndexOfStreamId2);
                        _tmpLiveTVModel.streamId = _tmpStreamId2;
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor2.getString(_cursorIndexOfStreamIcon);
                        _tmpLiveTVModel.streamIcon = _tmpStreamIcon;
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor2.getString(_cursorIndexOfEpgChannelId);
                        _tmpLiveTVModel.epgChannelId = _tmpEpgChannelId;
                        final String _tmpAdded;
                        _tmpAdded = _cursor2.getString(_cursorIndexOfAdded);
                        _tmpLiveTVModel.added = _tmpAdded;
                        final String _tmpCustomSid;
                        _tmpCustomSid = _cursor2.getString(_cursorIndexOfCustomSid);
                        _tmpLiveTVModel.customSid = _tmpCustomSid;
                        final String _tmpTvArchive;
                        _tmpTvArchive = _cursor2.getString(_cursorIndexOfTvArchive);
                        _tmpLiveTVModel.tvArchive = _tmpTvArchive;
                        final String _tmpDirectSource;
                        _tmpDirectSource = _cursor2.getString(_cursorIndexOfDirectSource);
                        _tmpLiveTVModel.directSource = _tmpDirectSource;
                        final String _tmpTvArchiveDuration;
                        _tmpTvArchiveDuration = _cursor2.getString(_cursorIndexOfTvArchiveDuration);
                        _tmpLiveTVModel.tvArchiveDuration = _tmpTvArchiveDuration;
                        final boolean _tmpParentalControl;
                        final int _tmp;
                        _tmp = _cursor2.getInt(_cursorIndexOfParentalControl);
                        // Integer flags become booleans by comparing with zero: stored 1 gives
                        // true, 0 gives false, and any other nonzero value such as 2 also gives
                        // true. The same rule applies to favourite and hidden.
                        _tmpParentalControl = _tmp != 0;
                        _tmpLiveTVModel.parentalControl = _tmpParentalControl;
                        final boolean _tmpFavourite;
                        final int _tmp2;
                        _tmp2 = _cursor2.getInt(_cursorIndexOfFavourite);
                        _tmpFavourite = _tmp2 != 0;
                        _tmpLiveTVModel.favourite = _tmpFavourite;
                        final boolean _tmpHidden;
                        final int _tmp3;
                        _tmp3 = _cursor2.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp3 != 0;
                        _tmpLiveTVModel.hidden = _tmpHidden;
                        final long _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor2.getLong(_cursorIndexOfDefaultCategoryIndex);
                        _tmpLiveTVModel.defaultCategoryIndex = _tmpDefaultCategoryIndex;
                    }
                    _item2 = new LiveChannelWithEpg();
                    // The EPG list is set only when epg_channel_id is non-null; otherwise this
                    // method leaves epgList as the constructor set it.
                    if (!_cursor2.isNull(_cursorIndexOfEpgChannelId)) {
                        final String _tmpKey = _cursor2.getString(_cursorIndexOfEpgChannelId);
                        // Get-or-create keeps the map's value and the item's epgList as the same
                        // list object, so anything later added to the map's list is seen through
                        // the item.
                        ArrayList<EpgEntry> _tmpEpgListCollection = _collectionEpgList.get(_tmpKey);
                        if (_tmpEpgListCollection == null) {
                            _tmpEpgListCollection = new ArrayList<EpgEntry>();
                            _collectionEpgList.put(_tmpKey, _tmpEpgListCollection);
                        }
                        _item2.epgList = _tmpEpgListCollection;
                    }
                    _item2.liveTVModel = _tmpLiveTVModel;
                } else {
                    _item2 = null;
                }
                // Called before the finally block closes the cursor, even when the map is empty
                // because there was no match or no channel id; the map holds at most one key here.
                _impl.fillEpgPrograms(_collectionEpgList);
            } finally {
                _cursor2.close();
                _statement2.release();
            }
            // Null elements are added too, keeping positions aligned with the history rows.
            _result.add(_item2);
        }
        return _result;
    }

    /**
     * Looks up the LiveTVModel for this connection and the request's stream id, runs the prepared
     * delete when it exists, then inserts the request. The delete and the insert each run in their
     * own transaction.
     */
    public void saveLiveStream(long connId, LiveHistory request) {
        String streamId = request.streamId;
        final ProfileDaoImpl _impl = (ProfileDaoImpl) this;
        LiveTVModel m = null;
        String _sql = "SELECT * FROM LiveTVModel WHERE connection_id =? AND stream_id =?";
        // Two arguments: connection id at index 1, stream id at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connId);
        _argIndex = 2;
        // A null stream id binds SQL NULL, which matches no row, so the delete is skipped and only
        // the insert runs.
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }
        // The cursor is read and closed before any write begins.
        final Cursor _cursor = _impl.__db.query(_statement);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            final int _cursorIndexOfEpgChannelId = _cursor.getColumnIndexOrThrow("epg_channel_id");
            final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            final int _cursorIndexOfTvArchive = _cursor.getColumnIndexOrThrow("tv_archive");
            final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            final int _cursorIndexOfTvArchiveDuration = _cursor.getColumnIndexOrThrow("tv_archive_duration");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            // Only the first matching row is read; whether one exists decides if the delete runs.
            if (_cursor.moveToFirst()) {
                m = new LiveTVModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                m.uid = _tmpUid;
                final long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                m.connectionId = _tmpConnectionId;
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                m.categoryId = _tmpCategoryId;
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                m.categoryName = _tmpCategoryName;
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                m.num = _tmpNum;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                m.name = _tmpName;
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                m.streamType = _tmpStreamType;
                final String _tmpStreamId;
                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
                m.streamId = _tmpStreamId;
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                m.streamIcon = _tmpStreamIcon;
                final String _tmpEpgChannelId;
                _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                m.epgChannelId = _tmpEpgChannelId;
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                m.added = _tmpAdded;
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                m.customSid = _tmpCustomSid;
                final String _tmpTvArchive;
                _tmpTvArchive = _cursor.getString(_cursorIndexOfTvArchive);
                m.tvArchive = _tmpTvArchive;
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                m.directSource = _tmpDirectSource;
                final String _tmpTvArchiveDuration;
                _tmpTvArchiveDuration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                m.tvArchiveDuration = _tmpTvArchiveDuration;
                final boolean _tmpParentalControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                // Same zero test as in getLiveStreams: nonzero is true.
                _tmpParentalControl = _tmp != 0;
                m.parentalControl = _tmpParentalControl;
                final boolean _tmpFavourite;
                final int _tmp2;
                _tmp2 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp2 != 0;
                m.favourite = _tmpFavourite;
                final boolean _tmpHidden;
                final int _tmp3;
                _tmp3 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp3 != 0;
                m.hidden = _tmpHidden;
                final long _tmpDefaultCategoryIndex;
                _tmpDefaultCategoryIndex = _cursor.getLong(_cursorIndexOfDefaultCategoryIndex);
                m.defaultCategoryIndex = _tmpDefaultCategoryIndex;
            } else {
                // No match leaves m null, which skips the delete.
                m = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        final LiveTVModel model = m;
        if (model != null) {
            String streamId1 = request.streamId;
            // The shared delete statement is acquired before the transaction and released only
            // after endTransaction, in the finally block, so it goes back even when execute
            // throws.
            SupportSQLiteStatement _stmt = _impl.__deleteLiveTVModelCategory.acquire();
            _impl.__db.beginTransaction();
            try {
                int _argIndex2 = 1;
                _stmt.bindLong(_argIndex2, connId);
                _argIndex2 = 2;
                // Bound the same way as the lookup: index 1 the connection id, index 2 the stream
                // id or NULL.
                if (streamId1 == null) {
                    _stmt.bindNull(_argIndex2);
                } else {
                    _stmt.bindString(_argIndex2, streamId1);
                }
                _stmt.execute();
                // Marks the work to keep; endTransaction commits only if this ran, and rolls back
                // if execute threw first.
                _impl.__db.setTransactionSuccessful();
            } finally {
                _impl.__db.endTransaction();
                _impl.__deleteLiveTVModelCategory.release(_stmt);
            }
        }

        // A separate transaction opened after the delete's has ended, so a failing insert does not
        // undo a delete that already committed.
        _impl.__db.beginTransaction();
        try {
            // The request object is inserted as given through the generated insertion adapter.
            _impl.__insertionAdapterOfSearchRequest.insert(request);
            _impl.__db.setTransactionSuccessful();
        } finally {
            // Closes the transaction even if insert throws, which then rolls it back since
            // setTransactionSuccessful was skipped.
            _impl.__db.endTransaction();
        }
    }

}
