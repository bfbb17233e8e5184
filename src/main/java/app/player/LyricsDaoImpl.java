package app.player;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the XStreamUserInfoModel table: one row of account details per connection.
 */
public final class LyricsDaoImpl extends LyricsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public LyricsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif makes a uid of 0 go in as NULL; any other uid is inserted as given. OR
                // ABORT makes a constraint clash throw.
                return "INSERT OR ABORT INTO `XStreamUserInfoModel`(`uid`,`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`allowed_output_formats`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                LoginResponse entity = (LoginResponse) item;
                // Parameters count from 1: uid is 1 and connection_id is 2.
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                String[] values = {entity.userName, entity.accountStatus, entity.expiryDate, entity.isTrial, entity.activeConnection, entity.createdAt, entity.maxConnection, entity.allowedOutputFormats};
                // The text columns start at parameter 3; e.g. userName (i=0) binds to 3 and
                // allowedOutputFormats (i=7) to 10. Nulls are bound explicitly as NULL.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) statement.bindNull(i + 3); else statement.bindString(i + 3, values[i]);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM XStreamUserInfoModel WHERE connection_id = ?";
            }
        };
    }

    /** Deletes the connection's earlier row and inserts this one, in one transaction. */
    @Override
    public void replace(LoginResponse userInfo) {
        // The shared statement is acquired outside the transaction and released in the finally
        // below.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.bindLong(1, userInfo.connectionId);
            statement.executeUpdateDelete();
            // If the insert throws, the transaction never becomes successful and the delete is
            // rolled back, so the earlier row stays.
            insertAdapter.insert(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, so the shared statement can be reused.
            deleteStatement.release(statement);
        }
    }

    @Override
    public LoginResponse getByConnection(long connectionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM XStreamUserInfoModel WHERE connection_id = ?", 1);
        query.bindLong(1, connectionId);
        Cursor cursor = database.query(query);
        try {
            // No row for the connection gives null. With several rows only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            LoginResponse info = new LoginResponse();
            info.uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
            info.connectionId = cursor.getLong(cursor.getColumnIndexOrThrow("connection_id"));
            info.userName = cursor.getString(cursor.getColumnIndexOrThrow("user_name"));
            info.accountStatus = cursor.getString(cursor.getColumnIndexOrThrow("account_status"));
            info.expiryDate = cursor.getString(cursor.getColumnIndexOrThrow("expiry_date"));
            info.isTrial = cursor.getString(cursor.getColumnIndexOrThrow("is_trial"));
            info.activeConnection = cursor.getString(cursor.getColumnIndexOrThrow("active_connection"));
            info.createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            info.maxConnection = cursor.getString(cursor.getColumnIndexOrThrow("max_connection"));
            info.allowedOutputFormats = cursor.getString(cursor.getColumnIndexOrThrow("allowed_output_formats"));
            return info;
        } finally {
            // Closed and released on every path, the null return included.
            cursor.close();
            query.release();
        }
    }
}
