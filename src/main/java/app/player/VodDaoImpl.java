/*
 * Maps VodModel rows of a Room database to and from Java objects. The constructor prepares an
 * insertion adapter and five reusable update and delete statements, all bound to the same
 * database. deleteByConnection runs one of these statements inside a transaction.
 * findByConnectionAndStream builds a pooled one-off query and copies the first matching row into a
 * new VodModel. cursorToVodModel converts the current row of any cursor and tolerates missing
 * columns, so callers can pass partial projections. The column order in the insert query must
 * match the placeholder numbers used in bind.
 */
package app.player;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VodDaoImpl extends VodDao {
    /**
     * All prepared statements, transactions and queries in this class run against this database.
     */
    public final RoomDatabase __db;
    /**
     * Inserts VodModel objects through the INSERT OR ABORT query below, so a constraint conflict
     * aborts that statement with an error instead of replacing the existing row.
     */
    public final EntityInsertionAdapter __insertionAdapterOfVodModel;

    /**
     * Each SharedSQLiteStatement lends a compiled statement through acquire and takes it back
     * through release, so every acquire needs a matching release, as in deleteByConnection.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

    public final SharedSQLiteStatement __preparedStmtOfSwapFavourite;

    public final SharedSQLiteStatement __preparedStmtOfSwapHidden;

    public final SharedSQLiteStatement __preparedStmtOfSwapParentalControl;

    public final SharedSQLiteStatement __preparedStmtOfHideCategory;



    /**
     * Only builds the adapter and statement wrappers around the given database; each wrapper
     * executes the SQL returned by its createQuery.
     */
    public VodDaoImpl(
            final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVodModel = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `VodModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`parental_control`,`favourite`,`hidden`,`recently_added`,`continue_playing`,`resume_at_percentage`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(final SupportSQLiteStatement statement, final Object object) {
                // Binds each field to the placeholder of its column, from index 1 for uid to index
                // 22 for default_category_index; moving a field here without also moving its
                // column in the list would write it into the wrong column.
                final VodModel entity = (VodModel) object;
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                // Nullable string fields are bound with bindNull when they are null, because
                // bindString does not accept null.
                if (entity.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.categoryId);
                }
                if (entity.categoryName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.categoryName);
                }
                statement.bindLong(5, entity.num);
                if (entity.name == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.name);
                }
                if (entity.streamType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.streamType);
                }
                if (entity.streamId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.streamId);
                }
                if (entity.streamIcon == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.streamIcon);
                }
                if (entity.rating == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.rating);
                }
                if (entity.ratingSecondary == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.ratingSecondary);
                }
                if (entity.added == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.added);
                }
                if (entity.customSid == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.customSid);
                }
                if (entity.containerExtension == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.containerExtension);
                }
                if (entity.directSource == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.directSource);
                }
                // Booleans are stored as integers, with true as 1 and false as 0; the readers
                // below turn any non-zero value back into true.
                final long _tmp = entity.parentalControl ? 1 : 0;
                statement.bindLong(16, _tmp);
                final long _tmp_1 = entity.favourite ? 1 : 0;
                statement.bindLong(17, _tmp_1);
                final long _tmp_2 = entity.hidden ? 1 : 0;
                statement.bindLong(18, _tmp_2);
                final long _tmp_3 = entity.recentlyAdded ? 1 : 0;
                statement.bindLong(19, _tmp_3);
                final long _tmp_4 = entity.continuePlaying ? 1 : 0;
                statement.bindLong(20, _tmp_4);
                // resumeAtPercentage is stored as a floating-point value, while every other
                // numeric field is bound as a long.
                statement.bindDouble(21, entity.resumeAtPercentage);
                statement.bindLong(22, entity.defaultCategoryIndex);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bound id is compared with LIKE and has no wildcards, so it matches only rows
                // whose connection_id has the same text; for example, 42 matches 42 but not 420.
                final String _query = "DELETE From VodModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfSwapFavourite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes three arguments in this order: the new favourite flag, the connection id
                // and the stream id; only rows matching both the connection and the stream change.
                final String _query = "UPDATE VodModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSwapHidden = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE VodModel SET hidden = ? WHERE connection_id = ? AND stream_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSwapParentalControl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Applies to every stream of a category under one connection, not to a single
                // stream as the favourite and hidden swaps do.
                final String _query = "UPDATE VodModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfHideCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes the same column as the hidden swap above but is keyed by category_id, so
                // it hides or shows a whole category at once.
                final String _query = "UPDATE VodModel SET hidden = ? WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
    }



    @Override
    public void deleteByConnection(final long connectionId) {
        // The shared statement is acquired before the transaction starts and released only in
        // finally, after the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
        __db.beginTransaction();
        try {
            _stmt.bindLong(1, connectionId);
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit; if executeUpdateDelete throws, this step is
            // skipped and endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByConnection.release(_stmt);
        }
    }



    @Override
    public VodModel findByConnectionAndStream(final long connectionId,
                                                    final String streamId) {
        // stream_id is matched with LIKE, so % and _ inside streamId act as wildcards and ASCII
        // case is ignored; for example, a streamId of 12_ also matches 123.
        final String _sql = "SELECT * From VodModel WHERE stream_id LIKE ? AND connection_id = ? ";
        // A pooled query sized for two arguments; it is returned to the pool in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null streamId is bound as NULL, and stream_id LIKE NULL is never true, so no row is
        // found and the method returns null.
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, connectionId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws if the result lacks any expected column, unlike
            // cursorToVodModel, which skips missing columns.
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfConnectionId = _cursor.getColumnIndexOrThrow("connection_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("stream_type");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("stream_icon");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfRatingSecondary = _cursor.getColumnIndexOrThrow("rating_5based");
            final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("custom_sid");
            final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
            final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("direct_source");
            final int _cursorIndexOfParentalControl = _cursor.getColumnIndexOrThrow("parental_control");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
            final int _cursorIndexOfRecentlyAdded = _cursor.getColumnIndexOrThrow("recently_added");
            final int _cursorIndexOfContinuePlaying = _cursor.getColumnIndexOrThrow("continue_playing");
            final int _cursorIndexOfResumeAtPercentage = _cursor.getColumnIndexOrThrow("resume_at_percentage");
            final int _cursorIndexOfDefaultCategoryIndex = _cursor.getColumnIndexOrThrow("default_category_index");
            final VodModel _result;
            // Only the first row is read; when several rows match, which one comes first is not
            // fixed, because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new VodModel();
                _result.uid = _cursor.getLong(_cursorIndexOfUid);
                _result.connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _result.num = _cursor.getLong(_cursorIndexOfNum);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.streamType = _cursor.getString(_cursorIndexOfStreamType);
                _result.streamId = _cursor.getString(_cursorIndexOfStreamId);
                _result.streamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                _result.setRating(_cursor.getString(_cursorIndexOfRating));
                _result.setRatingSecondary(_cursor.getString(_cursorIndexOfRatingSecondary));
                _result.added = _cursor.getString(_cursorIndexOfAdded);
                _result.customSid = _cursor.getString(_cursorIndexOfCustomSid);
                _result.containerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                _result.directSource = _cursor.getString(_cursorIndexOfDirectSource);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _result.parentalControl = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _result.favourite = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                _result.hidden = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfRecentlyAdded);
                _result.recentlyAdded = _tmp_3 != 0;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfContinuePlaying);
                _result.continuePlaying = _tmp_4 != 0;
                _result.resumeAtPercentage = _cursor.getDouble(_cursorIndexOfResumeAtPercentage);
                _result.defaultCategoryIndex = _cursor.getLong(_cursorIndexOfDefaultCategoryIndex);
            } else {
                // When no row matches, the method returns null rather than an empty VodModel, so
                // callers must check for null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so both resources are
            // returned even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the cursor's current row without moving or closing it, so the caller must position the
     * cursor first and close it afterwards.
     */
    public final VodModel cursorToVodModel(
            final Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, and each field below is set
        // only when its index is not -1; a projection with just uid and name therefore yields a
        // VodModel with only those two fields set, and the rest keep the values VodModel's
        // constructor gives them.
        final int _cursorIndexOfUid = cursor.getColumnIndex("uid");
        final int _cursorIndexOfConnectionId = cursor.getColumnIndex("connection_id");
        final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category_id");
        final int _cursorIndexOfCategoryName = cursor.getColumnIndex("category_name");
        final int _cursorIndexOfNum = cursor.getColumnIndex("num");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfStreamType = cursor.getColumnIndex("stream_type");
        final int _cursorIndexOfStreamId = cursor.getColumnIndex("stream_id");
        final int _cursorIndexOfStreamIcon = cursor.getColumnIndex("stream_icon");
        final int _cursorIndexOfRating = cursor.getColumnIndex("rating");
        final int _cursorIndexOfRatingSecondary = cursor.getColumnIndex("rating_5based");
        final int _cursorIndexOfAdded = cursor.getColumnIndex("added");
        final int _cursorIndexOfCustomSid = cursor.getColumnIndex("custom_sid");
        final int _cursorIndexOfContainerExtension = cursor.getColumnIndex("container_extension");
        final int _cursorIndexOfDirectSource = cursor.getColumnIndex("direct_source");
        final int _cursorIndexOfParentalControl = cursor.getColumnIndex("parental_control");
        final int _cursorIndexOfFavourite = cursor.getColumnIndex("favourite");
        final int _cursorIndexOfHidden = cursor.getColumnIndex("hidden");
        final int _cursorIndexOfRecentlyAdded = cursor.getColumnIndex("recently_added");
        final int _cursorIndexOfContinuePlaying = cursor.getColumnIndex("continue_playing");
        final int _cursorIndexOfResumeAtPercentage = cursor.getColumnIndex("resume_at_percentage");
        final int _cursorIndexOfDefaultCategoryIndex = cursor.getColumnIndex("default_category_index");
        final VodModel _item = new VodModel();
        if (_cursorIndexOfUid != -1) {
            _item.uid = cursor.getLong(_cursorIndexOfUid);
        }
        if (_cursorIndexOfConnectionId != -1) {
            _item.connectionId = cursor.getLong(_cursorIndexOfConnectionId);
        }
        if (_cursorIndexOfCategoryId != -1) {
            _item.categoryId = cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursorIndexOfCategoryName != -1) {
            _item.categoryName = cursor.getString(_cursorIndexOfCategoryName);
        }
        if (_cursorIndexOfNum != -1) {
            _item.num = cursor.getLong(_cursorIndexOfNum);
        }
        if (_cursorIndexOfName != -1) {
            _item.name = cursor.getString(_cursorIndexOfName);
        }
        if (_cursorIndexOfStreamType != -1) {
            _item.streamType = cursor.getString(_cursorIndexOfStreamType);
        }
        if (_cursorIndexOfStreamId != -1) {
            _item.streamId = cursor.getString(_cursorIndexOfStreamId);
        }
        if (_cursorIndexOfStreamIcon != -1) {
            _item.streamIcon = cursor.getString(_cursorIndexOfStreamIcon);
        }
        if (_cursorIndexOfRating != -1) {
            _item.setRating(cursor.getString(_cursorIndexOfRating));
        }
        if (_cursorIndexOfRatingSecondary != -1) {
            _item.setRatingSecondary(cursor.getString(_cursorIndexOfRatingSecondary));
        }
        if (_cursorIndexOfAdded != -1) {
            _item.added = cursor.getString(_cursorIndexOfAdded);
        }
        if (_cursorIndexOfCustomSid != -1) {
            _item.customSid = cursor.getString(_cursorIndexOfCustomSid);
        }
        if (_cursorIndexOfContainerExtension != -1) {
            _item.containerExtension = cursor.getString(_cursorIndexOfContainerExtension);
        }
        if (_cursorIndexOfDirectSource != -1) {
            _item.directSource = cursor.getString(_cursorIndexOfDirectSource);
        }
        final int _tmp;
        // Boolean columns follow the same rule as in findByConnectionAndStream: any non-zero value
        // becomes true.
        if (_cursorIndexOfParentalControl != -1) {
            _tmp = cursor.getInt(_cursorIndexOfParentalControl);
            _item.parentalControl = _tmp != 0;
        }
        final int _tmp_1;
        if (_cursorIndexOfFavourite != -1) {
            _tmp_1 = cursor.getInt(_cursorIndexOfFavourite);
            _item.favourite = _tmp_1 != 0;
        }
        final int _tmp_2;
        if (_cursorIndexOfHidden != -1) {
            _tmp_2 = cursor.getInt(_cursorIndexOfHidden);
            _item.hidden = _tmp_2 != 0;
        }
        final int _tmp_3;
        if (_cursorIndexOfRecentlyAdded != -1) {
            _tmp_3 = cursor.getInt(_cursorIndexOfRecentlyAdded);
            _item.recentlyAdded = _tmp_3 != 0;
        }
        final int _tmp_4;
        if (_cursorIndexOfContinuePlaying != -1) {
            _tmp_4 = cursor.getInt(_cursorIndexOfContinuePlaying);
            _item.continuePlaying = _tmp_4 != 0;
        }
        if (_cursorIndexOfResumeAtPercentage != -1) {
            _item.resumeAtPercentage = cursor.getDouble(_cursorIndexOfResumeAtPercentage);
        }
        if (_cursorIndexOfDefaultCategoryIndex != -1) {
            _item.defaultCategoryIndex = cursor.getLong(_cursorIndexOfDefaultCategoryIndex);
        }
        // A new VodModel is returned even when none of the expected columns exist in the cursor.
        return _item;
    }
}
