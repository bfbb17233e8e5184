/*
 * Keeps playlist rows unique by inserting a PortalInfo only when no row matches both its domain
 * URL and connection name. The abstract update methods are left to the generated subclass, whose
 * database and insert adapter insertIfAbsent reaches through a cast. The lookup binds the two
 * keys, maps the first matching row into a PortalInfo, releases the cursor and query, and only
 * then opens a transaction for the insert.
 */
package app.player;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

public abstract class PlaylistDao {

    public abstract void updateLastLiveUpdatedTime(long lastLiveUpdatedTime);

    public abstract void updateLastVodUpdatedTime(long lastVodUpdatedTime);

    public abstract void updateLastSeriesUpdatedTime(long lastSeriesUpdatedTime);


    public void insertIfAbsent(PortalInfo playlist) {
        String domainUrl = playlist.domainUrl;
        String connectionName = playlist.connectionName;
        // The generated implementation holds the database and the insert adapter
        PortalInfoDaoImpl dao = (PortalInfoDaoImpl) this;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From PortalInfoModel WHERE domain_url = ? AND connection_name = ?",
                2);
        // SQL's = never matches NULL, so a null domain URL or connection name finds no row and the
        // playlist is inserted.
        if (domainUrl == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, domainUrl);
        }
        if (connectionName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, connectionName);
        }
        Cursor cursor = dao.database.query(query);
        PortalInfo dbPlaylist;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // before any row is read.
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int connectionNameIndex = cursor.getColumnIndexOrThrow("connection_name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int loggedInIndex = cursor.getColumnIndexOrThrow("logged_in");
            int domainUrlIndex = cursor.getColumnIndexOrThrow("domain_url");
            int epgUrlIndex = cursor.getColumnIndexOrThrow("epg_url");
            int vodUrlIndex = cursor.getColumnIndexOrThrow("vod_url");
            int usernameIndex = cursor.getColumnIndexOrThrow("username");
            int passwordIndex = cursor.getColumnIndexOrThrow("password");
            int epgModeIndex = cursor.getColumnIndexOrThrow("epg_mode");
            int epgOffsetIndex = cursor.getColumnIndexOrThrow("epg_offset");
            int groupChannelNumberingIndex = cursor.getColumnIndexOrThrow("group_channel_numbering");
            int lastLiveUpdatedTimeIndex = cursor.getColumnIndexOrThrow("last_live_updated_time");
            int lastVodUpdatedTimeIndex = cursor.getColumnIndexOrThrow("last_vod_updated_time");
            int lastSeriesUpdatedTimeIndex = cursor.getColumnIndexOrThrow("last_series_updated_time");
            int lastPlayedChannelNameIndex = cursor.getColumnIndexOrThrow("last_played_channel_name");
            // Only the first matching row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                dbPlaylist = new PortalInfo();
                dbPlaylist.uid = cursor.getLong(uidIndex);
                dbPlaylist.connectionName = cursor.getString(connectionNameIndex);
                dbPlaylist.type = cursor.getString(typeIndex);
                // The flag is stored as an integer, and any non-zero value reads as true.
                dbPlaylist.loggedIn = cursor.getInt(loggedInIndex) != 0;
                dbPlaylist.domainUrl = cursor.getString(domainUrlIndex);
                dbPlaylist.epgUrl = cursor.getString(epgUrlIndex);
                dbPlaylist.vodUrl = cursor.getString(vodUrlIndex);
                dbPlaylist.username = cursor.getString(usernameIndex);
                dbPlaylist.password = cursor.getString(passwordIndex);
                dbPlaylist.epgMode = cursor.getString(epgModeIndex);
                dbPlaylist.epgOffset = cursor.getString(epgOffsetIndex);
                dbPlaylist.groupChannelNumbering = cursor.getString(groupChannelNumberingIndex);
                dbPlaylist.lastLiveUpdatedTime = cursor.getLong(lastLiveUpdatedTimeIndex);
                dbPlaylist.lastVodUpdatedTime = cursor.getLong(lastVodUpdatedTimeIndex);
                dbPlaylist.lastSeriesUpdatedTime = cursor.getLong(lastSeriesUpdatedTimeIndex);
                dbPlaylist.lastPlayedChannelName = cursor.getString(lastPlayedChannelNameIndex);
            } else {
                dbPlaylist = null;
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even when
            // mapping throws.
            cursor.close();
            query.release();
        }
        if (dbPlaylist == null) {
            PortalInfo[] entries = {playlist};
            // Without setTransactionSuccessful, endTransaction in the finally block rolls the
            // insert back, so a failed insert leaves no partial row.
            dao.database.beginTransaction();
            try {
                dao.insertAdapter.insert(entries);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }
}
