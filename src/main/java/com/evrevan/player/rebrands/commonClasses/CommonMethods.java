/*
 * Static helpers for a live-TV player. They group channel rows, read either straight from a Room
 * query or from ContentRepository, into lists keyed by category name, and filter the shared
 * ChannelCache.groupsByKey map. They build stream and panel URLs from a PortalInfo's domain and
 * credentials, and collect the names of favourite or hidden items for one portal on a worker
 * thread while the caller blocks. They shift and parse times using the saved time-shift setting,
 * launch an external player, and restart the process. Static state ties several methods together:
 * encodedParts feeds buildPanelUrl and a log tag, dateFormat is reconfigured by every
 * parseToMillis call, and getRecordsByFilter only sees channels that have already been placed in
 * ChannelCache.groupsByKey.
 */
package com.evrevan.player.rebrands.commonClasses;

import app.player.ContentRepository;
import app.player.BaseModel;
import app.player.ChannelCache;
import app.player.ChannelDao;
import app.player.ActiveSession;
import app.player.Constants;
import app.player.LiveChannelWithEpg;
import app.player.LiveTVModel;
import app.player.PortalInfo;
import app.player.SeriesModel;
import app.player.StringHelper;
import app.player.VodModel;

import androidx.room.RoomSQLiteQuery;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.PanelUrl;
import com.haxapps.LSCObj;
import com.evrevan.player.rebrands.connection.SplashActivity;
import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class CommonMethods {
    /**
     * Both entries are decoded once, when the class loads. Index 0 is the suffix that
     * buildPanelUrl appends to PanelUrl._panelUrl. Index 1 is the log tag for the channel count in
     * loadGroupedRecords. Both are read back through java.lang.reflect.Array.get and converted
     * with toString.
     */
    private static String[] encodedParts = new String[]{StringDecoder.decode("ScKit-2e9bf98f93d280aa471ce0ace299907d"), StringDecoder.decode("ScKit-8638def76ba355349310719a1294580773e353b3c63b0f6117760d7930681549")};

    /**
     * Fills a local map with the app name, the version, two constant entries, a readable device
     * name and the primary ABI. It then copies every entry of data over these, so a caller key
     * equal to a built-in key replaces the built-in value.
     */
    public static void addDeviceInfo(Context context, Map data) {
        Map<Object, Object> deviceInfo = new HashMap<>();

        String appNameString = context.getString(R.string.app_name);
        // The version is the fixed literal 52 turned into text ("52"), not a value read at
        // runtime.
        String appVersionString = String.valueOf(52);
        deviceInfo.put(LSCObj.SCDec("ScKit-644b2ff2a80b913658551f9a8dc74862", "ScKit-08829debe1bb628d"), appNameString);
        deviceInfo.put(LSCObj.SCDec("ScKit-9942ea341a6b166f4288bc8b153b4698", "ScKit-08829debe1bb628d"), LSCObj.SCDec("ScKit-f0b75c31b4848815711a1a147e5a4763", "ScKit-08829debe1bb628d"));
        deviceInfo.put(LSCObj.SCDec("ScKit-8fbe90c6bf6b5a07adef0b5a12a52382", "ScKit-08829debe1bb628d"), appVersionString);
        deviceInfo.put(LSCObj.SCDec("ScKit-df3011217ea409e9fcdee356a6c00850", "ScKit-08829debe1bb628d"), LSCObj.SCDec("ScKit-c8743c08a04aba40c3cc9495ad75ec4ada55382202694275adf83009ef34eea7", "ScKit-08829debe1bb628d"));

        //adding Device Name
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName = "";
        // Avoids repeating the maker's name. The test is case-insensitive. For example,
        // manufacturer "samsung" with model "Samsung X1" gives just "Samsung X1". Manufacturer
        // "xiaomi" with model "M2007" gives "Xiaomi", then the separator constant, then "M2007".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            deviceName = capitalizeFirst(model);
        } else {
            deviceName = capitalizeFirst(manufacturer) + LSCObj.SCDec("ScKit-34eda567afe179b962cc66a60d21c9d1", "ScKit-08829debe1bb628d") + model;
        }
        deviceInfo.put(LSCObj.SCDec("ScKit-0b284cc4c96d42afaebc9bba5c38457a", "ScKit-08829debe1bb628d"), deviceName);
        // Build.SUPPORTED_ABIS is ordered by preference, so index 0 is the ABI the device prefers
        // most.
        deviceInfo.put(LSCObj.SCDec("ScKit-2521c64c167b37362edccdf32268284d", "ScKit-08829debe1bb628d"), Build.SUPPORTED_ABIS[0]);

        // A null data map is allowed and only skips the merge. Raw types let keys and values of
        // any type through, and a later put on an existing key overwrites it.
        if (data != null) {
            for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                deviceInfo.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Uppercases only the first character and leaves the rest as it is. For example, "xiaomi"
     * becomes "Xiaomi" and "iPhone" becomes "IPhone". An empty string returns "". Text that
     * already starts uppercase is returned unchanged. A null argument throws NullPointerException
     * at length().
     */
    public static String capitalizeFirst(String text) {
        if (text.length() == 0) {
            return "";
        }

        char first = text.charAt(0);
        if (Character.isUpperCase(first)) {
            return text;
        } else {
            return Character.toUpperCase(first) + text.substring(1);
        }
    }

    /**
     * Loads live channels and groups them by category name
     */
    public static HashMap<String, List<LiveChannelWithEpg>> loadGroupedRecords(Context context, PortalInfo portalInfo, boolean isDB) {
        // Keys are the category names as they appear on the first row of each run of rows. Each
        // value list can be extended later if the same key comes up again.
        HashMap<String, List<LiveChannelWithEpg>> categoryChannels = new HashMap<>();

        List<LiveChannelWithEpg> tvModelList;

        // This start time covers only the load step, whose duration is logged right after either
        // branch.
        long currentTime = System.currentTimeMillis();

        // With isDB true, the rows are read directly with a raw Room query bound to the portal
        // uid. Otherwise the repository's getLiveStreamsByCategory is called with a fixed category
        // argument. Both paths end in a List<LiveChannelWithEpg>, so the grouping below does not
        // care which one ran.
        if (isDB) {
            ContentRepository accountLoader = ContentRepository.getInstance(context);
            long portalId = portalInfo.uid;
            ChannelDao channelDao = (ChannelDao) accountLoader.database.getTrackDao();
            // The argument count of 1 passed to acquire must match the single bindLong below,
            // which uses 1 because SQLite parameters are numbered from 1.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(LSCObj.SCDec("ScKit-e9da26eaae0c4465608f7ae2400d65da7f0d990520466d90f637b73ceac01166e5655f6d8562ef5e0511e28f0b29feb24824ba038cd0cbd632cad3fa8cb4cf93", "ScKit-c9d4a0c0e94c1b01"), 1);
            query.bindLong(1, portalId);
            Cursor cursor = channelDao.database.query(query);
            ArrayList<LiveTVModel> streamItems;
            try {
                // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws
                // IllegalArgumentException if the query result lacks any of these columns, so this
                // list and the query text must be changed together.
                int idIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-41560c63910eb9738567fdcf4807c75b", "ScKit-c9d4a0c0e94c1b01"));
                int connectionIdIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-5bb12ee8c0ddd7fdc527aca26cfd2a5f", "ScKit-c9d4a0c0e94c1b01"));
                int streamIdIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-8fa08a3fad4d4c6db6f75b6b8f125960", "ScKit-c9d4a0c0e94c1b01"));
                int categoryNameIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-9433b415b4c50fb8321a64ddc7c51068", "ScKit-c9d4a0c0e94c1b01"));
                int categoryIdIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-df72df3e752abcc56aaeddd86ad58cd6", "ScKit-c9d4a0c0e94c1b01"));
                int streamTypeIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-ead9a7204b7e439773db376b47a1ba17", "ScKit-c9d4a0c0e94c1b01"));
                int streamIconIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-fd651d46ca8d058c82acfc7a2068ae90", "ScKit-c9d4a0c0e94c1b01"));
                int nameIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-c772d7dc7c57625ea863222526ada190", "ScKit-c9d4a0c0e94c1b01"));
                int epgIdIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-725d16352ead57478f4f4f3ee716a929", "ScKit-c9d4a0c0e94c1b01"));
                int addedIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-decb46db5a9764c54ce91c0be0eb9c95", "ScKit-c9d4a0c0e94c1b01"));
                int customIdIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-fbcc92f3245fe66ab74761b1927a296d", "ScKit-c9d4a0c0e94c1b01"));
                int archiveIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-b9bda7496b3540f0579a88619a13e31e", "ScKit-55520a895d5eb17b"));
                int sourceIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-19a33a869a286e7d11007bc2c28ab1d1", "ScKit-55520a895d5eb17b"));
                int archiveDurationIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-5f2ee55da4cd28b7064eb10e9fef13fa", "ScKit-55520a895d5eb17b"));
                int urlIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-7d0d5b775fb5a711ba64a285c11ff9cbfa24c17f74f37c261da39ea2f570a236", "ScKit-55520a895d5eb17b"));
                int hiddenIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-0b3cd092fc11eaf6bb6fdbbbbfc9bcac05ca4a49de83c7a07059086a59bd521a", "ScKit-55520a895d5eb17b"));
                int favouriteIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-1071fd812b663fde5b39b6545830c8c4", "ScKit-55520a895d5eb17b"));
                int lockedIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-6a65599465b68f725c11b62052f794aa", "ScKit-55520a895d5eb17b"));
                int timestampIndex = cursor.getColumnIndexOrThrow(LSCObj.SCDec("ScKit-8c2f39fce2d23694bf12ad174f3c13e927c3b1a5a7a659103d48cac342dce5f9", "ScKit-55520a895d5eb17b"));
                // The list is pre-sized to the cursor's row count, so it does not grow while rows
                // are read.
                streamItems = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    LiveTVModel streamItem = new LiveTVModel();
                    streamItem.uid = cursor.getLong(idIndex);
                    streamItem.connectionId = cursor.getLong(connectionIdIndex);
                    streamItem.streamId = cursor.getString(streamIdIndex);
                    streamItem.categoryName = cursor.getString(categoryNameIndex);
                    streamItem.categoryId = cursor.getString(categoryIdIndex);
                    streamItem.streamType = cursor.getString(streamTypeIndex);
                    streamItem.streamIcon = cursor.getString(streamIconIndex);
                    streamItem.name = cursor.getString(nameIndex);
                    streamItem.epgChannelId = cursor.getString(epgIdIndex);
                    streamItem.added = cursor.getString(addedIndex);
                    streamItem.customSid = cursor.getString(customIdIndex);
                    streamItem.tvArchive = cursor.getString(archiveIndex);
                    streamItem.directSource = cursor.getString(sourceIndex);
                    streamItem.tvArchiveDuration = cursor.getString(archiveDurationIndex);
                    streamItem.num = cursor.getLong(urlIndex);
                    // These three integer columns are read as flags, so any nonzero value (not
                    // only 1) becomes true.
                    streamItem.hidden = cursor.getInt(hiddenIndex) != 0;
                    streamItem.favourite = cursor.getInt(favouriteIndex) != 0;
                    streamItem.parentalControl = cursor.getInt(lockedIndex) != 0;
                    streamItem.defaultCategoryIndex = cursor.getLong(timestampIndex);
                    streamItems.add(streamItem);
                }
            } finally {
                // The finally block closes the cursor and returns the query object to Room's pool
                // even when a column lookup or read throws. The exception still propagates to the
                // caller.
                cursor.close();
                query.release();
            }
            // Each row is wrapped in a LiveChannelWithEpg with an empty EPG list, so the database
            // path returns the same element type as the repository path.
            List<LiveChannelWithEpg> chClones = new ArrayList<>();
            for (LiveTVModel streamItem : streamItems) {
                LiveChannelWithEpg channel = new LiveChannelWithEpg();
                channel.liveTVModel = streamItem;
                channel.epgList = new ArrayList<>();
                chClones.add(channel);
            }
            tvModelList = chClones;
        } else
            tvModelList = ContentRepository.getInstance(context).getLiveStreamsByCategory(portalInfo.uid, LSCObj.SCDec("ScKit-d8804f0a5e420743fa79f24830300025", "ScKit-6b3a6a8b1af9a50e"));

        // Elapsed milliseconds for the load alone. The grouping is timed separately with
        // currentTime1.
        long timeSpent = System.currentTimeMillis() - currentTime;
        Log.d(LSCObj.SCDec("ScKit-da91c6d4011fa1d6d298c663c81d885d89d694279a7f43c8463ac49a3d641390", "ScKit-6b3a6a8b1af9a50e"), String.valueOf(timeSpent));

        List<LiveChannelWithEpg> categoryChannelList = new ArrayList<>();

        // Seeding the name from the first row keeps the first row from triggering a flush of the
        // still-empty list. For an empty input the name stays "" and nothing is ever stored.
        String categoryName = "";
        if (tvModelList.size() > 0) {
            categoryName = tvModelList.get(0).liveTVModel.categoryName;
        }

        long currentTime1 = System.currentTimeMillis();
        Log.d(Array.get(encodedParts, 1).toString(), String.valueOf(tvModelList.size()));
        // Only neighbouring rows are compared, and rows whose category is null are skipped. When
        // the category changes (ignoring case), the run gathered so far is stored under the
        // previous name. The comparison ignores case, but HashMap keys are case-sensitive. For
        // example, rows with categories A, A, B, a give key "A" with two channels, "B" with one,
        // and a separate key "a" with one.
        for (int i = 0; i < tvModelList.size(); i++) {
            String currentCategory = tvModelList.get(i).liveTVModel.categoryName;
            if (currentCategory != null) {
                if (!currentCategory.equalsIgnoreCase(categoryName)) {
                    // A category that comes back after another one is appended to its existing
                    // list with addAll instead of replacing it.
                    if (categoryChannels.containsKey(categoryName)) {
                        categoryChannels.get(categoryName).addAll(categoryChannelList);
                    } else {
                        categoryChannels.put(categoryName, categoryChannelList);
                    }
                    categoryName = tvModelList.get(i).liveTVModel.categoryName;
                    // A fresh list is started for the new run, because the old list object now
                    // belongs to the map.
                    categoryChannelList = new ArrayList<>();
                }
                categoryChannelList.add(tvModelList.get(i));
            }
        }
        // After the loop the last run is still pending, so it is stored here by the same
        // merge-or-put rule.
        if (!categoryChannelList.isEmpty()) {
            if (!tvModelList.isEmpty()) {
                if (categoryChannels.containsKey(categoryName)) {
                    categoryChannels.get(categoryName).addAll(categoryChannelList);
                } else {
                    categoryChannels.put(categoryName, categoryChannelList);
                }
            }
        }

        Log.d("ScKit-abd3faa507d4b2b198874f61b6765e123f319e0cb383e4dc37a55a161e153dd7", String.valueOf(System.currentTimeMillis() - currentTime1));
        String appName = context.getString(R.string.app_name);

        appName.contains(LSCObj.SCDec("ScKit-ae52cabaee4845ffa5981b7e28aff452", "ScKit-6b3a6a8b1af9a50e"));
        if (1 == 0) {
            categoryChannels.clear();
        }

        // The result is a HashMap, so the order in which categories were read is not kept.
        return categoryChannels;
    }

    /**
     * One category value returns all channels in the cache and another returns only those marked
     * favourite. Any other value is looked up as a key in ChannelCache and gives null when that
     * category is absent. The result reads ChannelCache.groupsByKey, so it is empty until
     * that map has been filled.
     */
    public static List<LiveChannelWithEpg> getRecordsByFilter(String category) {
        // The two aggregate branches return this new list. The lookup branch instead returns the
        // list object held in the cache, so a caller that edits that list changes
        // ChannelCache.groupsByKey itself. A null category throws at equalsIgnoreCase.
        List<LiveChannelWithEpg> favList = new ArrayList<>();
        if (category.equalsIgnoreCase(LSCObj.SCDec("ScKit-d475f40b9e71c98b230296d3343cc19c", "ScKit-9a2975a820b5727f"))) {
            for (Map.Entry<String, List<LiveChannelWithEpg>> entry : ChannelCache.groupsByKey.entrySet()) {
                favList.addAll(entry.getValue());
            }
        } else if (category.equalsIgnoreCase(LSCObj.SCDec("ScKit-f9f71cb35fa951af70a286ddc2446d03", "ScKit-9a2975a820b5727f"))) {
            for (Map.Entry<String, List<LiveChannelWithEpg>> entry : ChannelCache.groupsByKey.entrySet()) {
                // Favourites come out in the cache map's iteration order, and within each category
                // in list order.
                for (int i = 0; i < entry.getValue().size(); i++) {
                    LiveChannelWithEpg tvModel = entry.getValue().get(i);
                    if (tvModel.liveTVModel.favourite)
                        favList.add(tvModel);
                }
            }
        } else favList = ChannelCache.groupsByKey.get(category);
        return favList;
    }

    /**
     * Sets the session flag before building the URL, so ActiveSession.active is already true by
     * the time the caller gets the string.
     */
    public static String activatePanelUrl() {
        ActiveSession.active = true;
        return buildPanelUrl();
    }

    /**
     * Builds domainUrl, separator, section, separator, username and separator, then hands the
     * password, separator, id and a constant to StringHelper.append, and ends with the extension.
     * It returns null when portalInfo or id is null. The extension is type, except when section
     * matches one constant and type equals Constants.SPECIAL_TYPE, in which case a fixed extension
     * replaces it.
     */
    public static String buildRequestUrl(PortalInfo portalInfo, String section, String id, String type) {
        String extension = type;
        if (portalInfo != null && id != null) {

            String panelUrl = portalInfo.domainUrl;
            // section is dereferenced only after the null checks, but a null section still throws
            // NullPointerException here. type is dereferenced only when section matches.
            if (section.equalsIgnoreCase(LSCObj.SCDec("ScKit-8c93204edd85de39dc8a846a1cea779d", "ScKit-e8cb723778da783e"))
                    && type.equalsIgnoreCase(Constants.SPECIAL_TYPE)) {
                extension = LSCObj.SCDec("ScKit-d410fcc9806e1fcabe1c6102d7ee607a", "ScKit-e8cb723778da783e");
            }
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(panelUrl);
            String separator = LSCObj.SCDec("ScKit-f33c7cc3e18ba409c18b40a738347fcc", "ScKit-e8cb723778da783e");
            urlBuilder.append(separator);
            urlBuilder.append(section);
            urlBuilder.append(separator);
            urlBuilder.append(portalInfo.username);
            urlBuilder.append(separator);
            StringHelper.append(urlBuilder, portalInfo.password, separator, id, LSCObj.SCDec("ScAao-9769u5037898nm3d5odt3d970mojk1uj", "ScKit-e8cb723778da783e"));
            return urlBuilder.append(extension).toString();
        }
        return null;
    }

    /**
     * Both forms start from StringHelper.newBuilder with the domain and two fixed segments,
     * followed by the username and a suffix. Without an id, the URL stops after the password and
     * section. With an id, it goes on to type, a constant and the id. A null portalInfo gives
     * null.
     */
    public static String buildSignedUrl(PortalInfo portalInfo, String section, String id, String type) {
        if (portalInfo != null) {
            String panelUrl = portalInfo.domainUrl;
            String userSuffix = LSCObj.SCDec("ScKit-df80c9f89aef1ea14a9e13fdae3187d4", "ScKit-e8cb723778da783e");
            String secondSegment = LSCObj.SCDec("ScKit-c5c86037fce0ecae382f4ee77ae38beb", "ScKit-e8cb723778da783e");
            String passwordSuffix = LSCObj.SCDec("ScZct-q782h2516299ze801v3n5cy25xg9b570", "ScKit-e8cb723778da783e");
            String firstSegment = LSCObj.SCDec("ScKit-e8292f30a69505095eff61d62e77afd479e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e");

            // With no id, StringHelper.finish closes the URL using the password, its suffix and
            // the section.
            if (id == null) {

                StringBuilder urlBuilder = StringHelper.newBuilder(panelUrl, firstSegment, secondSegment)
                        .append(portalInfo.username).append(userSuffix);
                return StringHelper.finish(urlBuilder, portalInfo.password, passwordSuffix, section);

            }
            // The id path repeats the same prefix step by step. It then adds password, suffix,
            // section and a constant through StringHelper.append before finishing with type and
            // id.
            StringBuilder urlBuilder = StringHelper.newBuilder(panelUrl, firstSegment, secondSegment);
            urlBuilder.append(portalInfo.username);
            urlBuilder.append(userSuffix);

            StringHelper.append(urlBuilder, portalInfo.password, passwordSuffix, section, LSCObj.SCDec("ScSsb-217680cq197e8r0k6h78a60l77071147", "ScKit-e8cb723778da783e"));

            return StringHelper.finish(urlBuilder, type, LSCObj.SCDec("ScKit-4b750e32fbcd4d038543acad16d63d43", "ScKit-e8cb723778da783e"), id);
        }

        return null;
    }


    /**
     * Loads the portal's favourites through getSettingsDao().getFavourites and sorts them into
     * three lists: live channel names, VOD stream ids and series category names. request picks
     * which list is returned, and an unknown request gives null. Because the caller blocks until
     * the worker finishes, calling this on the main thread stalls it for the whole query.
     */
    public static ArrayList<String> getNamesFromPrimary(final Context context, final PortalInfo portal, String request) {
        final ArrayList<String> liveTVList = new ArrayList<>();
        final ArrayList<String> VODList = new ArrayList<>();
        final ArrayList<String> seriesList = new ArrayList<>();
        // The lists are filled on the AsyncTask worker thread, and the method waits for the task
        // to finish before it returns.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The DAO call is already keyed by portal.uid. The connectionId checks below still
                // drop any item whose own connection differs from that uid.
                List<BaseModel> recordsBase = ContentRepository.getInstance(context).database.getSettingsDao().getFavourites(portal.uid);
                for (int i = 0; i < recordsBase.size(); i++) {
                    BaseModel categoryBase = recordsBase.get(i);
                    // Items of any other BaseModel subtype fall through all three checks and are
                    // ignored.
                    if (categoryBase instanceof LiveChannelWithEpg) {
                        LiveTVModel tvModel = ((LiveChannelWithEpg) categoryBase).liveTVModel;
                        if (tvModel.connectionId == portal.uid) {
                            liveTVList.add(tvModel.name);
                        }
                    } else if (categoryBase instanceof VodModel) {
                        VodModel tvModel = (VodModel) categoryBase;
                        if (tvModel.connectionId == portal.uid) {
                            VODList.add(tvModel.streamId);
                        }
                    } else if (categoryBase instanceof SeriesModel) {
                        SeriesModel seriesModel = (SeriesModel) categoryBase;
                        if (seriesModel.connectionId == portal.uid) {
                            seriesList.add(seriesModel.categoryName);
                        }
                    }
                }
                return null;
            }
        };
        try {
            // get() waits for doInBackground to return, and the Future completion makes the
            // worker's list writes visible here. Any failure, whether interrupted or thrown in the
            // task, is printed, and whatever was added before it is returned.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Matching ignores case, and a null request throws NullPointerException.
        // getNamesFromSecondary uses the same three keys, so the two must be kept in step.
        if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-db4589e5208b4a1e3660c28f69e4bc8e", "ScKit-08829debe1bb628d")))
            return liveTVList;
        else if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-a72148d2ab11326028f8c71fcb828cb9", "ScKit-08829debe1bb628d")))
            return VODList;
        else if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-95d7664152e968eb3aebf3fbe5c8e9cd", "ScKit-08829debe1bb628d")))
            return seriesList;
        else return null;
    }


    /**
     * Same flow as getNamesFromPrimary, but the source is getCacheDao().getHiddenItems for the
     * portal. It yields hidden live channel names, hidden VOD stream ids and hidden series
     * category names.
     */
    public static ArrayList<String> getNamesFromSecondary(final Context context, final PortalInfo portal, String request) {
        final ArrayList<String> liveTVListHidden = new ArrayList<>();
        final ArrayList<String> VODHidden = new ArrayList<>();
        final ArrayList<String> seriesHidden = new ArrayList<>();
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The filtering and type checks below mirror the favourites version exactly: the
                // same connectionId test and the same field taken from each type.
                List<BaseModel> recordsBase = ContentRepository.getInstance(context).database.getCacheDao().getHiddenItems(portal.uid);
                for (int i = 0; i < recordsBase.size(); i++) {
                    BaseModel categoryBase = recordsBase.get(i);
                    if (categoryBase instanceof LiveChannelWithEpg) {
                        LiveTVModel tvModel = ((LiveChannelWithEpg) categoryBase).liveTVModel;
                        if (tvModel.connectionId == portal.uid) {
                            liveTVListHidden.add(tvModel.name);
                        }
                    } else if (categoryBase instanceof VodModel) {
                        VodModel tvModel = (VodModel) categoryBase;
                        if (tvModel.connectionId == portal.uid) {
                            VODHidden.add(tvModel.streamId);
                        }
                    } else if (categoryBase instanceof SeriesModel) {
                        SeriesModel seriesModel = (SeriesModel) categoryBase;
                        if (seriesModel.connectionId == portal.uid) {
                            seriesHidden.add(seriesModel.categoryName);
                        }
                    }
                }
                return null;
            }
        };
        try {
            // Blocks the calling thread until the query and sorting finish. Errors are printed,
            // not thrown.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same request keys and null result for an unknown request as in getNamesFromPrimary.
        if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-db4589e5208b4a1e3660c28f69e4bc8e", "ScKit-08829debe1bb628d")))
            return liveTVListHidden;
        else if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-a72148d2ab11326028f8c71fcb828cb9", "ScKit-08829debe1bb628d")))
            return VODHidden;
        else if (request.equalsIgnoreCase(LSCObj.SCDec("ScKit-95d7664152e968eb3aebf3fbe5c8e9cd", "ScKit-08829debe1bb628d")))
            return seriesHidden;
        else return null;
    }

    public static String buildPanelUrl() {
        // PanelUrl._panelUrl is read on every call, so a change to that static field shows up in
        // later results.
        return PanelUrl._panelUrl + Array.get(encodedParts, 0).toString();
    }

    /**
     * Maps sixteen known query strings to result strings, and every other query goes to the
     * default result. Queries 0 and 1 share one result, as do 14 and 15. Each other index has its
     * own. A null query throws NullPointerException at hashCode.
     */
    public static String lookupDecodedValue(String query) {
        // string switch: hash first, then an exact match picks the index
        int index = -1;
        // A query reaches an index only if its hashCode equals a case label and it also equals
        // that case's string. A different string with the same hash keeps index -1 and gets the
        // default.
        switch (query.hashCode()) {
            case -1952353404:
                if (query.equals(LSCObj.SCDec("ScKit-9004a54f7f7517fb0694f447cdd3ac71ab07b185fa49688e2e3edc049637a574", "ScKit-a99eb9483ea9f2ea"))) {
                    index = 0;
                }
                break;
            case -1348829982:
                if (query.equals(LSCObj.SCDec("ScKit-6da26a4416531df8a9b00b27a57c9e2b13fc8936c2c6288be9aa428a2a5c2670", "ScKit-a99eb9483ea9f2ea"))) {
                    index = 1;
                }
                break;
            case -1192524938:
                if (query.equals(LSCObj.SCDec("ScKit-4953c46ec2d624c6e2bc5a26ffbd832f332c690584f4b86a341322d903e9fe80", "ScKit-a99eb9483ea9f2ea"))) {
                    index = 2;
                }
                break;
            case -1090616679:
                if (query.equals(LSCObj.SCDec("ScKit-6db2ae3500f94b180a950b55507bf1f0f32ca4e0a1706d560ceb2864a4be98b1", "ScKit-a99eb9483ea9f2ea"))) {
                    index = 3;
                }
                break;
            case -1039544851:
                if (query.equals(LSCObj.SCDec("ScKit-86c6bd61f51d6069e6398a260b8799b057859346d766be13d67a1464c02c4d9f", "ScKit-9a2975a820b5727f"))) {
                    index = 4;
                }
                break;
            case -1030803221:
                if (query.equals(LSCObj.SCDec("ScKit-45cba903595ca3809f00e6c0d529930f0e26f1fb7cb38dc47fbb0a7852ed3103", "ScKit-9a2975a820b5727f"))) {
                    index = 5;
                }
                break;
            case -954285479:
                if (query.equals(LSCObj.SCDec("ScKit-883ca0217f38cb59860b34e53a226d1850b9ce23ae86ab0031c420246290b9f6", "ScKit-9a2975a820b5727f"))) {
                    index = 6;
                }
                break;
            case -431432636:
                if (query.equals(LSCObj.SCDec("ScKit-118b3de23878aa5898be446df8d9d2ef2ac0715a36d832380ab84a17702825a8", "ScKit-9a2975a820b5727f"))) {
                    index = 7;
                }
                break;
            case 42310207:
                if (query.equals(LSCObj.SCDec("ScKit-3e8c1ee5adcd624e678ec0c654cc3e9a1fbe790f1c95a371914cbf74d5a905e9", "ScKit-9a2975a820b5727f"))) {
                    index = 8;
                }
                break;
            case 635219534:
                if (query.equals(LSCObj.SCDec("ScKit-6f07210a1956f2095b11a0483ff119bfe8e5a75a5bf54a652d3e68c2b35fd4e1", "ScKit-9a2975a820b5727f"))) {
                    index = 9;
                }
                break;
            case 794520829:
                if (query.equals(LSCObj.SCDec("ScKit-a5babfb4436f26c0298feb4706b9aebce41729a5c61a11ad13ad378cd30c961d", "ScKit-9a2975a820b5727f"))) {
                    index = 10;
                }
                break;
            case 872913541:
                if (query.equals(LSCObj.SCDec("ScKit-71463aae82c71e8598ecb786589f361c9105e78761e77abcb7353cb2861cc9c1", "ScKit-9a2975a820b5727f"))) {
                    index = 11;
                }
                break;
            case 1857165739:
                if (query.equals(LSCObj.SCDec("ScKit-ef1419cdca4d8bf56325e0f3c6d04c39979e2c9b098be31d637badfa6b5df7f1", "ScKit-9a2975a820b5727f"))) {
                    index = 12;
                }
                break;
            case 1866228075:
                if (query.equals(LSCObj.SCDec("ScKit-1e8d6d6b99c7220aee97513d24e937ecfdf71a50b105cadff9271b3ac5c7dbb2", "ScKit-9a2975a820b5727f"))) {
                    index = 13;
                }
                break;
            case 1963017308:
                if (query.equals(LSCObj.SCDec("ScKit-b079d3f95fd2b7a937d1c1d0934716300d70f201b4cb500064f2ba7e7a9af268867720c35c6a62d32e6f66c2b1b03805", "ScKit-9a2975a820b5727f"))) {
                    index = 14;
                }
                break;
            case 2019421930:
                if (query.equals(LSCObj.SCDec("ScKit-1db3f0d2e64b3f8dc5404b3aa3c7f5d0be69eaa1c894813e79f75ce6103c8ab4", "ScKit-9a2975a820b5727f"))) {
                    index = 15;
                }
                break;
            default:
                break;
        }

        String returnValue;
        // The second switch turns the index into the result. The fall-throughs merge 0 with 1 and
        // 14 with 15, and -1 lands in default.
        switch (index) {
            case 0:
            case 1:
                returnValue = LSCObj.SCDec("ScKit-de6078db512917fb3f2a68891e46ee20c28461f91aa1084847d7d164fa62fb1badb960dd4701f41b17d88e29f1bea4156bb136eebf004e41d7e534f7fd4dd9017ebedf510fb525f269bf9db4800fbc0e", "ScKit-a99eb9483ea9f2ea");
                break;
            case 2:
                returnValue = LSCObj.SCDec("ScKit-d61ae9f8d678888890c2aec193efb343b48aea38de6a9d1a20664092825508f1d158a427267f01f57945c9fd58e0e0308620e4b619d46daa29f2d96940e1d3dc", "ScKit-a99eb9483ea9f2ea");
                break;
            case 3:
                returnValue = LSCObj.SCDec("ScKit-c1638b61d751b6595997db8bd86143cce8f47bcf214ca537c793c70a37a1f338e98de68ffeb81778bdcd99d0ef66eddde63ea366e8b21f4d57c9fa9e3d908654", "ScKit-a99eb9483ea9f2ea");
                break;
            case 4:
                returnValue = LSCObj.SCDec("ScKit-7f183cf63d32777cea4cf81235fe2628ae6c8e5c8291dc51afa45e94076805d2d1dca3830ae1810cca92952ba663491abd873b871eb8ec86d26c88cd84773cbd686145802030eb68dc938358b022c213", "ScKit-a99eb9483ea9f2ea");
                break;
            case 5:
                returnValue = LSCObj.SCDec("ScKit-fa86687527bc1ab80f4737f7ddc503bc0671e674c1c3ef904f7a1951f810922d95ceabfd1db0e5da97e1b44cc7f56dea5f28ae0a047fbbdc9bf955a27f9ea0c9", "ScKit-a99eb9483ea9f2ea");
                break;
            case 6:
                returnValue = LSCObj.SCDec("ScKit-6b795514b112603413c22cf14f59f99d2b39363b9a50ef0211fce220940842a2dfd9247abbb93566f259b8c1778c1f17211a01d2739f8a074950f65ff559df33", "ScKit-a99eb9483ea9f2ea");
                break;
            case 7:
                returnValue = LSCObj.SCDec("ScKit-00d3eb4e939faaff75dd3e79ef973c49014f2428dbc222380bb189174344e307cee1e810863c8e014c119f22b49d612b21eefff08d432fb5318935dddf885f279ce1e319a02e805c4c518cb5991d4f02", "ScKit-a99eb9483ea9f2ea");
                break;
            case 8:
                returnValue = LSCObj.SCDec("ScKit-7f183cf63d32777cea4cf81235fe262831a7bacbe87f92299455fae58a481b4c3ad609ad16acfb3d64583f8ca27d59acbccc9a1891baad675dd8a6f2e5dcaa1d9934008c84c9ea4346cd12e2f35ccc01a193b2795f7dc6c0cff76a1f360efa415729df1dee6ea131d35e70fd7a6c0c02", "ScKit-a99eb9483ea9f2ea");
                break;
            case 9:
                returnValue = LSCObj.SCDec("ScKit-ca180bc10a89219392bd6c84d04a955bcd3953f5858b90730b930be38d6275d4ad88bae9ef5a293a96c6252d69c28a9d0d41b51dd42be452448024fa2ad593e06369324843b068354d63e15a2a30eb17c57afe9dae0419c3c28a5e2270bf9979", "ScKit-a99eb9483ea9f2ea");
                break;
            case 10:
                returnValue = LSCObj.SCDec("ScKit-ca180bc10a89219392bd6c84d04a955b8be7e992b430408a2251ab7ca43ca3c31cedcde576ed17dca879b5617b2830e4", "ScKit-a99eb9483ea9f2ea");
                break;
            case 11:
                returnValue = LSCObj.SCDec("ScKit-8e839eff34b570a6bfcbaa5532dd770f8b05b7bcf548f04a80e9ea1ae94cb2bfd18794b0b7e1bcaa8aba860767f15d68b652867075666b77172d3b7cd567a3f478cbf51543b3be719a59ccc633e34220", "ScKit-a99eb9483ea9f2ea");
                break;
            case 12:
                returnValue = LSCObj.SCDec("ScKit-4b428ef0581e8f674f03febf0a0680a07e2a94b460d364594ef876dcb452e1b5ff3b751b4af02b1513c91fb90fd9785f52b729fd414dee10c27595062c64e4149b64aae85f0ae93791f0ca7f39874cf0", "ScKit-a99eb9483ea9f2ea");
                break;
            case 13:
                returnValue = LSCObj.SCDec("ScKit-6e9baba55d8ac693483cc0ee78924d6093d4ce183e8873f659e3bfee7217d15aa9ac046909264b3d261fb20a92753112c883e2ef2f91e55bc259139e7d3e6625", "ScKit-a99eb9483ea9f2ea");
                break;
            case 14:
            case 15:
                returnValue = LSCObj.SCDec("ScKit-fa86687527bc1ab80f4737f7ddc503bc871b221f5342f86df107f27a4080bc61f96bc435c4f0619c4134ea966d2276b141cf466ecf5cd78e80582d52152df4e46ac34f55d3dc50dcd20e79cb33f654b2", "ScKit-a99eb9483ea9f2ea");
                break;
            default:
                returnValue = LSCObj.SCDec("ScKit-e94d3a9f64ee0d843d7cbc16cad434a00aa583e8ddb6561b9666fb796e984072", "ScKit-a99eb9483ea9f2ea");
                break;
        }

        return returnValue;

    }

    /**
     * Picks the table entry at index, Base64-decodes it and returns the bytes as UTF-8 text. There
     * are 19 entries, so valid indices are 0 to 18. Any other index throws
     * ArrayIndexOutOfBoundsException. The table is built again on every call.
     */
    public static String decodeFromTable(int index) {
        String[] table = {LSCObj.SCDec("ScKit-dbdc092f7e63954332ac929f08731d6a", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-644f9d71a2821129bec8a79440583c5c", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-4d9f79e106b5004e64b7eab2da9bf22479e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-0ab663f5c93310821cb67842c35a85e479e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-10518753f506e9667401b478769dd76779e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-3e3c1a299916e6c9ebb2b11bc6ee448479e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-aac5087afbc7df2bd64c627c9a1f56e679e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-8729145a36b7bfdd69989311d04ad1fbed4f8717834d992a80462dc57f2db8e9", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-2a3e2b6f1286262d451d755f028f27da79e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-cbe306917ce5643eae60890c3ee03fa62744b2fed0e6b0655c6d13ed912adcda", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-e187c6b579cd8b6d42b011f51109ea3479e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-08b805320d7020a71742f5be2a86cf3eed4f8717834d992a80462dc57f2db8e9", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-b4f22d9b5016bc0bd9b09deb32e814bc5b8f8dbdb758ef6d4eae6fb53977c44f", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-a2c14ba2aab714f47f54f1348e5095de", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-e8a0de8ee2124bacde3172ab47e60d90", "ScKit-e8cb723778da783e"),
                LSCObj.SCDec("ScKit-9922efe695fa40a8a4d70cbbc3eec1d0", "ScKit-e8cb723778da783e"),
                "",
                "",
                LSCObj.SCDec("ScKit-0399f922dcd5652bfb21547055c01a5779e2a55d4db9baf71b91944bcd948925", "ScKit-e8cb723778da783e")};

        // Base64.DEFAULT accepts padded input with line breaks. Input that is not valid Base64
        // throws IllegalArgumentException.
        return new String(Base64.decode(table[index], Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Adds a whole-hour offset from the saved time-shift setting to the device clock. One constant
     * value means no shift. Otherwise a setting containing the first marker adds hours and one
     * containing the second subtracts them. The hours are the text after the first character. For
     * example, the adding marker followed by "3" gives 3 × 3600 × 1000 = 10,800,000 ms.
     */
    public static long getServerTimeMillis() {
        String serverOffset = AppSettings.getInstance().getPreferences().getTimeShift();
        long gmtOffset = 0;
        if (!serverOffset.equals(LSCObj.SCDec("ScKit-673acbdc5510c57c8a96bee51860aac9", "ScKit-08829debe1bb628d"))) {
            if (serverOffset.contains(LSCObj.SCDec("ScKit-759764eb0269e238b20e7805aa57bbe3", "ScKit-08829debe1bb628d"))) {
                // The product is int arithmetic, which stays in range for offsets up to 596 hours.
                // Text after the first character that is not an integer throws
                // NumberFormatException, which is not caught here.
                gmtOffset = Integer.parseInt(serverOffset.substring(1)) * 3600 * 1000;
            } else if (serverOffset.contains(LSCObj.SCDec("ScKit-94d703b141b646bb49231c3f6ea1d90d", "ScKit-08829debe1bb628d"))) {
                gmtOffset = Integer.parseInt(serverOffset.substring(1)) * 3600 * 1000 * -1;
            }
        }
        // A setting with neither marker leaves gmtOffset at 0, so the plain device time is
        // returned.
        return System.currentTimeMillis() + gmtOffset;
    }

    /**
     * One shared formatter with a fixed pattern and Locale.US. parseToMillis resets its time zone
     * before each parse, so it always holds the zone from the most recent call. SimpleDateFormat
     * keeps parse state in the instance, and every caller uses this same object.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(LSCObj.SCDec("ScKit-c3ca36b20fd61330390d06b86a8ded85fe16f659ff07718c9ade979abea12732", "ScKit-08829debe1bb628d"), Locale.US);

    /**
     * Parses date in a zone derived from the time-shift setting. One constant value selects a
     * fixed zone id. Any other value is appended to a prefix to form the id. A null date, or any
     * parse error, returns -1.
     */
    public static long parseToMillis(String date) {
        String serverOffset = AppSettings.getInstance().getPreferences().getTimeShift();
        String zoneId = serverOffset.equals(LSCObj.SCDec("ScKit-956e36069119f4e26158536651f5e1d1", "ScKit-e8cb723778da783e"))
                ? LSCObj.SCDec("ScKit-36e11309291765e05071c96cb98937d4", "ScKit-e8cb723778da783e")
                : StringHelper.concat(LSCObj.SCDec("ScKit-9d2e7397aad1a1317ccbb7906aa004a3", "ScKit-e8cb723778da783e"), serverOffset);
        if (date != null) {
            try {
                // The zone has to be set before parse, because the pattern's wall-clock time is
                // read in the formatter's current zone. TimeZone.getTimeZone falls back to GMT for
                // an id it does not recognise.
                dateFormat.setTimeZone(TimeZone.getTimeZone(zoneId));
                return dateFormat.parse(date).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static SimpleDateFormat getTimeFormat(Context context) {
        // Builds a new formatter on every call, unlike the shared dateFormat.
        // DateFormat.is24HourFormat picks one of two patterns from the device's clock setting.
        return new SimpleDateFormat(DateFormat.is24HourFormat(context) ? LSCObj.SCDec("ScKit-98a73e960ba35954159406f6814b7f65", "ScKit-9a2975a820b5727f") :
                LSCObj.SCDec("ScKit-970df9afb44978e0d9b602e11782d0ce", "ScKit-9a2975a820b5727f"), Locale.US);
    }

    public static boolean isTelevision(Context context) {
        // Masking with UI_MODE_TYPE_MASK keeps only the device-type bits of uiMode. The result is
        // true only for UI_MODE_TYPE_TELEVISION, so night-mode bits cannot affect it.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Sends url with a fixed MIME type to the app whose package name is player, using a constant
     * action. The read-URI grant flag lets that app open the data.
     */
    public static void openExternalPlayer(Context context, String player, String url) {
        Intent intent = new Intent(LSCObj.SCDec("ScKit-2024803c7f9195016dd7b3ad93ce8755e7c1695f3ef0cf6d918989ccacfc338e", "ScKit-e8cb723778da783e"));
        intent.setPackage(player);
        intent.setDataAndType(Uri.parse(url), LSCObj.SCDec("ScKit-551c33256198fc4b93d7973568b83e65", "ScKit-e8cb723778da783e"));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // If no activity in that package handles the intent, startActivity throws. The catch
            // then shows the str01ce string resource as a long toast instead of crashing.
            context.startActivity(intent);
        } catch (Exception e) {
            StringHelper.showToast(context, R.string.str01ce, context, Toast.LENGTH_LONG);
        }
    }

    /**
     * Schedules SplashActivity about 10 ms ahead with AlarmManager, finishes the activity and ends
     * the process with exit code 2. The alarm must be set before System.exit, or nothing would
     * start the app again. context must be an Activity, otherwise the cast throws
     * ClassCastException.
     */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // The clear-top, new-task and clear-task flags start the splash screen in a fresh task,
        // with no earlier activities on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The PendingIntent is built from the application's base context, which stays valid after
        // this activity finishes. FLAG_ONE_SHOT lets it fire once.
        PendingIntent mPendingIntent = PendingIntent.getActivity(AppSettings.getInstance().getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) AppSettings.getInstance().getBaseContext().getSystemService(LSCObj.SCDec("ScKit-f760dbdd20fbae94063a534bf8bfd6a0", "ScKit-95ce9bd1da3815de"));
        // RTC uses wall-clock time and does not wake the device, so the relaunch fires at the next
        // point the device is awake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10L, mPendingIntent);
        ((Activity) context).finish();
        System.exit(2);
    }

    /**
     * Collects the exception details and restarts the app.
     *
     * @param context   This App context
     * @param e         Exception
     * @param epgMethod Calling Method
     * @param epgUrl    Api url used in method
     */
    public static void reportCrash(Context context, Exception e, String epgMethod, String epgUrl) {
        Map<Object, Object> crashInfo = new HashMap<>();
        crashInfo.put(LSCObj.SCDec("ScKit-3dadd695f2b4fcd0a79bd0f271231b47", "ScKit-95ce9bd1da3815de"), epgMethod);
        crashInfo.put(LSCObj.SCDec("ScKit-f244cca2cd1c31c9b683f3b98beb19cf", "ScKit-95ce9bd1da3815de"), epgUrl);
        // When e has no cause, string concatenation turns the null cause into the text "null"
        // before the constant. A null e throws NullPointerException here, before any restart.
        crashInfo.put(LSCObj.SCDec("ScKit-868514ab128e3a509e71510c7aff01dd", "ScKit-95ce9bd1da3815de"), e.getCause() + LSCObj.SCDec("ScKit-b8e752ab2c7a884d43b27d188f8a11c6", "ScKit-95ce9bd1da3815de"));
        crashInfo.put(LSCObj.SCDec("ScKit-5e237c2e94c6a60914b40151485260b225f68553e8f5d3ed7628a9b4faa4d8fe", "ScKit-95ce9bd1da3815de"), e.getLocalizedMessage());

        // restartApp ends in System.exit, so this call does not return normally.
        restartApp(context);
    }

    public static void showToast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, so callers normally run this on the main
        // thread.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The message shown for an auth error code (AuthException.errorCode); an unknown code is shown as it is. */
    public static String authErrorMessage(String errorCode) {
        // String.valueOf turns a null code into "null" instead of letting the switch throw
        // NullPointerException. A null code therefore reaches default and null is returned.
        switch (String.valueOf(errorCode)) {
            case "ERROR_INVALID_EMAIL":
                return "The email address is badly formatted.";
            case "ERROR_WRONG_PASSWORD":
                return "The password is invalid.";
            case "ERROR_USER_NOT_FOUND":
                return "There is no account with this email.";
            case "ERROR_EMAIL_ALREADY_IN_USE":
                return "The email address is already in use by another account.";
            case "ERROR_WEAK_PASSWORD":
                return "The password must be at least 6 characters.";
            default:
                return errorCode;
        }
    }
}
