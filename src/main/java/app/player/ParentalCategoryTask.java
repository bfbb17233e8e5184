/*
 * Runs on a background thread and loads from the Room database every live channel row of the
 * current connection that is flagged for parental control. It maps each row to a model by hand and
 * appends each model's category id to lists the caller supplies. The lists are filled in place and
 * the task returns null, so callers read the results from their own lists once the task has
 * finished. A category shared by several locked channels is added once per channel, so the lists
 * may hold duplicates.
 */
package app.player;

import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

// Collects the category ids of parental-locked entries that belong to the current connection.
public final class ParentalCategoryTask extends AsyncTask {
    public final Context context;
    public final PortalInfo portalInfo;
    /**
     * These lists are owned by the caller and are only appended to, never cleared, so entries from
     * earlier runs remain.
     */
    public final ArrayList liveCategoryIds;
    public final ArrayList vodCategoryIds;
    public final ArrayList seriesCategoryIds;

    public ParentalCategoryTask(Context context, PortalInfo portalInfo, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3) {
        this.context = context;
        this.portalInfo = portalInfo;
        this.liveCategoryIds = arrayList;
        this.vodCategoryIds = arrayList2;
        this.seriesCategoryIds = arrayList3;
    }

    @Override
    public Object doInBackground(Object[] voidArr) {
        ContentRepository repository = ContentRepository.getInstance(this.context);
        long connectionId = this.portalInfo.uid;
        LiveTvDao dao = repository.database.getTrackDao();
        // The single bound argument is the connection uid, and parental_control is compared with
        // the string literal '1'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveTVModel WHERE connection_id =? AND parental_control = '1'", 1);
        query.bindLong(1, connectionId);
        // The cursor must be closed and the query released whatever happens, and the finally block
        // below does both.
        Cursor cursor = dao.database.query(query);
        ArrayList<LiveTVModel> models;
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing, and the finally block still closes
            // the cursor in that case.
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
            int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
            int numIndex = cursor.getColumnIndexOrThrow("num");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int streamTypeIndex = cursor.getColumnIndexOrThrow("stream_type");
            int streamIdIndex = cursor.getColumnIndexOrThrow("stream_id");
            int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
            int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
            int addedIndex = cursor.getColumnIndexOrThrow("added");
            int customSidIndex = cursor.getColumnIndexOrThrow("custom_sid");
            int tvArchiveIndex = cursor.getColumnIndexOrThrow("tv_archive");
            int directSourceIndex = cursor.getColumnIndexOrThrow("direct_source");
            int tvArchiveDurationIndex = cursor.getColumnIndexOrThrow("tv_archive_duration");
            int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
            int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
            int hiddenIndex = cursor.getColumnIndexOrThrow("hidden");
            int defaultCategoryIndexIndex = cursor.getColumnIndexOrThrow("default_category_index");
            // The list is presized to the row count. An empty result leaves an empty list, and
            // nothing is appended to the caller's lists.
            models = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveTVModel model = new LiveTVModel();
                model.uid = cursor.getLong(uidIndex);
                model.connectionId = cursor.getLong(connectionIdIndex);
                model.categoryId = cursor.getString(categoryIdIndex);
                model.categoryName = cursor.getString(categoryNameIndex);
                model.num = cursor.getLong(numIndex);
                model.name = cursor.getString(nameIndex);
                model.streamType = cursor.getString(streamTypeIndex);
                model.streamId = cursor.getString(streamIdIndex);
                model.streamIcon = cursor.getString(streamIconIndex);
                model.epgChannelId = cursor.getString(epgChannelIdIndex);
                model.added = cursor.getString(addedIndex);
                model.customSid = cursor.getString(customSidIndex);
                model.tvArchive = cursor.getString(tvArchiveIndex);
                model.directSource = cursor.getString(directSourceIndex);
                model.tvArchiveDuration = cursor.getString(tvArchiveDurationIndex);
                // Boolean columns are stored as integers, and any non-zero value reads as true.
                model.parentalControl = cursor.getInt(parentalControlIndex) != 0;
                model.favourite = cursor.getInt(favouriteIndex) != 0;
                model.hidden = cursor.getInt(hiddenIndex) != 0;
                model.defaultCategoryIndex = cursor.getLong(defaultCategoryIndexIndex);
                models.add(model);
            }
        } finally {
            cursor.close();
            // Releasing returns the query object to Room's shared pool, so it must not be used
            // after this point.
            query.release();
        }
        // Sorts each model into the list for its kind by its runtime type, keeping only those
        // whose connection id equals the current portal uid.
        for (int i = 0; i < models.size(); i++) {
            BaseModel baseModel = models.get(i);
            if (baseModel instanceof LiveTVModel) {
                LiveTVModel liveModel = (LiveTVModel) baseModel;
                if (liveModel.connectionId == this.portalInfo.uid) {
                    // For example, three locked channels in category 5 add 5 to this list three
                    // times.
                    this.liveCategoryIds.add(liveModel.categoryId);
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.connectionId == this.portalInfo.uid) {
                    this.vodCategoryIds.add(vodModel.categoryId);
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.connectionId == this.portalInfo.uid) {
                    this.seriesCategoryIds.add(seriesModel.categoryId);
                }
            }
        }
        return null;
    }
}
