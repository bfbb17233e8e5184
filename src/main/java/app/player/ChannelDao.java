/*
 * Room data-access code for the LiveTVModel table, plus EPG lookups. The constructor builds one
 * insertion adapter and six reusable statements on the given database, and readLiveTvModel maps
 * one cursor row to a LiveTVModel. loadEpgByChannelIds appends EPGModel rows to the lists a caller
 * supplies, keyed by epg channel id. The shared statements hold only query text; their
 * placeholders are always ordered as the new value, then connection_id, then stream_id or
 * category_id.
 */
package app.player;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Set;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelDao extends LiveTvDao {
    /**
     * Writes all 19 LiveTVModel columns. INSERT OR ABORT makes a row that breaks a uniqueness
     * constraint fail the statement instead of replacing the stored row.
     */
    public final EntityInsertionAdapter liveTvInsertAdapter;
    public final SharedSQLiteStatement updateFavouriteStatement;
    public final SharedSQLiteStatement updateHiddenStatement;
    public final SharedSQLiteStatement updateParentalControlStatement;
    public final SharedSQLiteStatement updateCategoryParentalControlStatement;
    public final SharedSQLiteStatement updateCategoryHiddenStatement;
    public final SharedSQLiteStatement deleteByConnectionStatement;

    public ChannelDao(RoomDatabase database) {
        // Stored in the inherited field, which loadEpgByChannelIds queries through.
        this.database = database;
        this.liveTvInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, letting SQLite choose the row id if uid
                // is the integer key. Any other uid is written as given.
                return "INSERT OR ABORT INTO `LiveTVModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`hidden`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                LiveTVModel entity = (LiveTVModel) item;
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                // Nullable strings bind an explicit SQL NULL because bindString does not accept
                // null.
                if (entity.categoryId == null) statement.bindNull(3); else statement.bindString(3, entity.categoryId);
                if (entity.categoryName == null) statement.bindNull(4); else statement.bindString(4, entity.categoryName);
                statement.bindLong(5, entity.num);
                if (entity.name == null) statement.bindNull(6); else statement.bindString(6, entity.name);
                if (entity.streamType == null) statement.bindNull(7); else statement.bindString(7, entity.streamType);
                if (entity.streamId == null) statement.bindNull(8); else statement.bindString(8, entity.streamId);
                if (entity.streamIcon == null) statement.bindNull(9); else statement.bindString(9, entity.streamIcon);
                if (entity.epgChannelId == null) statement.bindNull(10); else statement.bindString(10, entity.epgChannelId);
                if (entity.added == null) statement.bindNull(11); else statement.bindString(11, entity.added);
                if (entity.customSid == null) statement.bindNull(12); else statement.bindString(12, entity.customSid);
                if (entity.tvArchive == null) statement.bindNull(13); else statement.bindString(13, entity.tvArchive);
                if (entity.directSource == null) statement.bindNull(14); else statement.bindString(14, entity.directSource);
                if (entity.tvArchiveDuration == null) statement.bindNull(15); else statement.bindString(15, entity.tvArchiveDuration);
                // The three flags are stored as integers 1 or 0.
                statement.bindLong(16, entity.parentalControl ? 1 : 0);
                statement.bindLong(17, entity.favourite ? 1 : 0);
                statement.bindLong(18, entity.hidden ? 1 : 0);
                statement.bindLong(19, entity.defaultCategoryIndex);
            }
        };

        // created but never kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);

        // Binds favourite (1 or 0), connection_id and stream_id; every row of that connection with
        // that stream id is updated.
        this.updateFavouriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE LiveTVModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?");
                return stringBuilder.toString();
            }
        };

        // Same placeholder order as the favourite update, but sets hidden for one stream of one
        // connection.
        this.updateHiddenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE LiveTVModel SET hidden = ? WHERE connection_id = ? AND stream_id = ?");
                return stringBuilder.toString();
            }
        };

        // Sets parental_control for one stream id within one connection.
        this.updateParentalControlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE LiveTVModel SET parental_control = ? WHERE connection_id = ? AND stream_id = ?");
                return stringBuilder.toString();
            }
        };

        // Keyed by category_id, so one execution changes parental_control for every stream of that
        // category in the connection.
        this.updateCategoryParentalControlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE LiveTVModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?");
                return stringBuilder.toString();
            }
        };

        // Hides or shows a whole category of one connection at once, keyed by category_id.
        this.updateCategoryHiddenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE LiveTVModel SET hidden = ? WHERE connection_id = ? AND category_id = ?");
                return stringBuilder.toString();
            }
        };

        // created but never kept
        new AtomicBoolean(false);

        // LIKE compares connection_id as text against the bound value, so % or _ in that value
        // match more than one connection.
        this.deleteByConnectionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("DELETE From LiveTVModel WHERE connection_id LIKE ?");
                return stringBuilder.toString();
            }
        };
    }

    /**
     * Columns missing from the cursor (index -1) are skipped, and that field keeps LiveTVModel's
     * default. A projection with only some columns still yields a model.
     */
    public final LiveTVModel readLiveTvModel(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("uid");
        int columnIndex2 = cursor.getColumnIndex("connection_id");
        int columnIndex3 = cursor.getColumnIndex("category_id");
        int columnIndex4 = cursor.getColumnIndex("category_name");
        int columnIndex5 = cursor.getColumnIndex("num");
        int columnIndex6 = cursor.getColumnIndex("name");
        int columnIndex7 = cursor.getColumnIndex("stream_type");
        int columnIndex8 = cursor.getColumnIndex("stream_id");
        int columnIndex9 = cursor.getColumnIndex("stream_icon");
        int columnIndex10 = cursor.getColumnIndex("epg_channel_id");
        int columnIndex11 = cursor.getColumnIndex("added");
        int columnIndex12 = cursor.getColumnIndex("custom_sid");
        int columnIndex13 = cursor.getColumnIndex("tv_archive");
        int columnIndex14 = cursor.getColumnIndex("direct_source");
        int columnIndex15 = cursor.getColumnIndex("tv_archive_duration");
        int columnIndex16 = cursor.getColumnIndex("parental_control");
        int columnIndex17 = cursor.getColumnIndex("favourite");
        int columnIndex18 = cursor.getColumnIndex("hidden");
        int columnIndex19 = cursor.getColumnIndex("default_category_index");
        LiveTVModel m = new LiveTVModel();
        if (columnIndex != -1) m.uid = cursor.getLong(columnIndex);
        if (columnIndex2 != -1) m.connectionId = cursor.getLong(columnIndex2);
        if (columnIndex3 != -1) m.categoryId = cursor.getString(columnIndex3);
        if (columnIndex4 != -1) m.categoryName = cursor.getString(columnIndex4);
        if (columnIndex5 != -1) m.num = cursor.getLong(columnIndex5);
        if (columnIndex6 != -1) m.name = cursor.getString(columnIndex6);
        if (columnIndex7 != -1) m.streamType = cursor.getString(columnIndex7);
        if (columnIndex8 != -1) m.streamId = cursor.getString(columnIndex8);
        if (columnIndex9 != -1) m.streamIcon = cursor.getString(columnIndex9);
        if (columnIndex10 != -1) m.epgChannelId = cursor.getString(columnIndex10);
        if (columnIndex11 != -1) m.added = cursor.getString(columnIndex11);
        if (columnIndex12 != -1) m.customSid = cursor.getString(columnIndex12);
        if (columnIndex13 != -1) m.tvArchive = cursor.getString(columnIndex13);
        if (columnIndex14 != -1) m.directSource = cursor.getString(columnIndex14);
        if (columnIndex15 != -1) m.tvArchiveDuration = cursor.getString(columnIndex15);
        // Any nonzero stored integer reads back as true, which matches the 1 or 0 written by bind.
        if (columnIndex16 != -1) m.parentalControl = cursor.getInt(columnIndex16) != 0;
        if (columnIndex17 != -1) m.favourite = cursor.getInt(columnIndex17) != 0;
        if (columnIndex18 != -1) m.hidden = cursor.getInt(columnIndex18) != 0;
        if (columnIndex19 != -1) m.defaultCategoryIndex = cursor.getLong(columnIndex19);
        return m;
    }

    /**
     * Keys are epg channel ids and values are the lists to fill. A row whose id has no list in the
     * map is dropped. Lists are never cleared, so a second call appends the same programmes again.
     */
    public final void loadEpgByChannelIds(ArrayMap<String, ArrayList<EpgEntry>> map) {
        Set keys = (Set) map.keySet();
        // An empty map returns without querying, which avoids an IN () clause with no
        // placeholders.
        if (keys.isEmpty()) {
            return;
        }
        // Each query is capped at 999 bound ids, SQLite's traditional default limit on host
        // parameters. With 2,500 keys this recurses three times, with batches of 999, 999 and 502,
        // and each batch takes the direct path below.
        if (map.size() > 999) {
            // load in batches of at most 999 channel ids
            ArrayMap batch = new ArrayMap<>(999);
            int count = map.size();
            int i = 0;
            outer:
            while (true) {
                int batchSize = 0;
                while (i < count) {
                    // Batch maps hold the caller's own list objects, so rows loaded for a batch
                    // land in the caller's lists.
                    batch.put(map.keyAt(i), map.valueAt(i));
                    i++;
                    // A full batch is loaded and replaced. continue outer then resets batchSize
                    // while i keeps its place.
                    if (++batchSize == 999) {
                        loadEpgByChannelIds(batch);
                        batch = new ArrayMap<>(999);
                        continue outer;
                    }
                }
                // The remaining keys form a final smaller batch. return then skips running one
                // oversized query on the whole map.
                if (batchSize > 0) {
                    loadEpgByChannelIds(batch);
                }
                return;
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        int size = keys.size();
        SqlPlaceholders.appendPlaceholders(builder, size);
        // The bound argument count is exactly the number of ids in the IN list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        Iterator iterator = keys.iterator();
        // Bind indices start at 1 and follow the key set's iteration order, matching the
        // placeholders appended above.
        int index = 1;
        while (true) {
            Iterator keyIterator = (Iterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            String key = (String) keyIterator.next();
            // A null key binds NULL, which IN never matches, so it adds no rows.
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = this.database.query(query);
        try {
            int columnIndex = cursor.getColumnIndex("epg_channel_id");
            // Without this column no row can be matched to a list, so nothing is loaded; the
            // finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            // The other columns must exist, so a missing one throws instead of leaving fields at
            // zero or null.
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
            int titleIndex = cursor.getColumnIndexOrThrow("programme_title");
            int descIndex = cursor.getColumnIndexOrThrow("programme_desc");
            int channelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
            int startTimeIndex = cursor.getColumnIndexOrThrow("start_time");
            int endTimeIndex = cursor.getColumnIndexOrThrow("end_time");
            while (cursor.moveToNext()) {
                // Rows with a NULL channel id are skipped before the map lookup.
                if (!cursor.isNull(columnIndex)) {
                    ArrayList<EpgEntry> list = map.get(cursor.getString(columnIndex));
                    if (list != null) {
                        EpgEntry epg = new EpgEntry();
                        epg.uid = cursor.getLong(uidIndex);
                        epg.connectionId = cursor.getLong(connectionIdIndex);
                        epg.programmeTitle = cursor.getString(titleIndex);
                        epg.programmeDesc = cursor.getString(descIndex);
                        epg.epgChannelId = cursor.getString(channelIdIndex);
                        epg.startTime = cursor.getLong(startTimeIndex);
                        epg.endTime = cursor.getLong(endTimeIndex);
                        list.add(epg);
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws.
            cursor.close();
        }
    }
}
