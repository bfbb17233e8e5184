/*
 * Opens and upgrades an SQLite schema of eleven tables through Room's schema tools. A new database
 * file goes through onCreate, where the RoomOpenHelperCallback builds the tables and
 * writeIdentityHash stamps the schema hash. A version change goes through onUpgrade, which
 * onDowngrade also calls. onUpgrade asks the configuration's migration container for a path, runs
 * each step in order, checks every table against a hard-coded expected shape and then stamps the
 * hash. With no path it either drops and recreates all tables or throws, depending on the
 * configuration; the callback given to the constructor supplies both the target version and the
 * table-creation SQL.
 */
package app.player;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Extends the SQLite open-helper callback, so the open helper drives onCreate, onUpgrade and
 * onDowngrade; the version given to super comes from the RoomOpenHelperCallback.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {

    /**
     * Read only in onUpgrade. When it is null, every upgrade or downgrade ends in the "migration
     * required" exception, because neither the migration path nor the destructive fallback can be
     * reached.
     */
    public DatabaseConfiguration configuration;
    /**
     * Builds the tables in onCreate and after a destructive fallback; its version is the target
     * schema version handed to the superclass.
     */
    public final RoomOpenHelperCallback database;

    /**
     * Moves the schema from oldVersion to newVersion with one of three outcomes. If a path is
     * found, it is run and validated, and the identity hash is rewritten. If there is no path and
     * destructive migration is allowed, all tables are dropped and recreated. If there is no path
     * and migration is required, it throws. A validation mismatch also throws, after the migration
     * steps have already run against db.
     */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Set only after every migration step ran and every table passed its check; it keeps the
        // fallback block below from running after a successful migration.
        boolean migrated = false;
        // A null configuration skips straight to the fallback block, where it counts as requiring
        // migration.
        if (configuration != null) {
            RoomDatabase.MigrationContainer migrationContainer = configuration.migrationContainer;
            // Fails fast with NullPointerException if the configuration carries no container,
            // rather than failing at the lookup below.
            Objects.requireNonNull(migrationContainer);
            // The path takes, from each version, the furthest registered step towards newVersion;
            // null when there is no path, empty when the versions are equal.
            List<Migration> migrations = migrationContainer.findMigrationPath(oldVersion, newVersion);
            // Example: oldVersion 3 and newVersion 5 with steps 3→4 and 4→5 registered yields
            // [3→4, 4→5]. With only 3→4 registered, nothing reaches 5, so the result is null and
            // control falls to the fallback block.
            if (migrations != null) {
                // Steps run in path order on the same db handle, and each step sees the schema the
                // previous one left. An exception from a step propagates out of onUpgrade before
                // any table check.
                for (Migration migration : migrations) {
                    migration.migrate(db);
                }
                // A null callback fails here with NullPointerException, before any table is checked.
                Objects.requireNonNull(this.database);
                // Expected shape of XStreamUserInfoModel. Each Column is (name, declared type,
                // not-null flag, primary-key position): position 1 makes uid the sole primary-key
                // column, and 0 means not part of the key. The initial capacity equals the 10
                // columns put here; HashMap grows if more are added.
                HashMap<String, TableInfo.Column> _columnsXStreamUserInfoModel = new HashMap<String, TableInfo.Column>(10);
                _columnsXStreamUserInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsXStreamUserInfoModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsXStreamUserInfoModel.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("account_status", new TableInfo.Column("account_status", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("is_trial", new TableInfo.Column("is_trial", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("active_connection", new TableInfo.Column("active_connection", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("max_connection", new TableInfo.Column("max_connection", "TEXT", false, 0));
                _columnsXStreamUserInfoModel.put("allowed_output_formats", new TableInfo.Column("allowed_output_formats", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysXStreamUserInfoModel = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. Here connection_id
                // references PortalInfoModel.uid with ON DELETE CASCADE.
                _foreignKeysXStreamUserInfoModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                // The expected index set is empty, so an index that a migration adds to this table
                // would make the comparison below fail.
                HashSet<TableInfo.Index> _indicesXStreamUserInfoModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoXStreamUserInfoModel = new TableInfo("XStreamUserInfoModel", _columnsXStreamUserInfoModel, _foreignKeysXStreamUserInfoModel, _indicesXStreamUserInfoModel);
                // TableInfo.read queries the live table's columns, foreign keys and indices from
                // db as the migrations left it. A table that does not exist reads back with no
                // columns and fails the comparison.
                TableInfo _existingXStreamUserInfoModel = TableInfo.read(db, "XStreamUserInfoModel");
                // A difference in column names, types, nullability, key positions or foreign keys
                // aborts the upgrade, with both shapes in the message. Tables are checked one
                // after another, so the first mismatch stops the remaining tables from being
                // checked.
                if (!_infoXStreamUserInfoModel.equals(_existingXStreamUserInfoModel)) {
                    throw new IllegalStateException("Migration didn't properly handle XStreamUserInfoModel(com.evrevan.player.rebrands.models.XStreamUserInfoModel).\n Expected:\n" + _infoXStreamUserInfoModel + "\n Found:\n" + _existingXStreamUserInfoModel);
                }
                // PortalInfoModel is the parent table. It declares no foreign key itself, while
                // every table here that has a connection_id column references its uid.
                HashMap<String, TableInfo.Column> _columnsPortalInfoModel = new HashMap<String, TableInfo.Column>(16);
                _columnsPortalInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsPortalInfoModel.put("connection_name", new TableInfo.Column("connection_name", "TEXT", false, 0));
                _columnsPortalInfoModel.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                // logged_in and the three last_*_updated_time columns are INTEGER NOT NULL. SQLite
                // only lets ALTER TABLE ADD COLUMN add a NOT NULL column that has a non-null
                // default, so a migration adding these must give one or rebuild the table.
                _columnsPortalInfoModel.put("logged_in", new TableInfo.Column("logged_in", "INTEGER", true, 0));
                _columnsPortalInfoModel.put("domain_url", new TableInfo.Column("domain_url", "TEXT", false, 0));
                _columnsPortalInfoModel.put("epg_url", new TableInfo.Column("epg_url", "TEXT", false, 0));
                _columnsPortalInfoModel.put("vod_url", new TableInfo.Column("vod_url", "TEXT", false, 0));
                _columnsPortalInfoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                _columnsPortalInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsPortalInfoModel.put("epg_mode", new TableInfo.Column("epg_mode", "TEXT", false, 0));
                _columnsPortalInfoModel.put("epg_offset", new TableInfo.Column("epg_offset", "TEXT", false, 0));
                _columnsPortalInfoModel.put("group_channel_numbering", new TableInfo.Column("group_channel_numbering", "TEXT", false, 0));
                _columnsPortalInfoModel.put("last_live_updated_time", new TableInfo.Column("last_live_updated_time", "INTEGER", true, 0));
                _columnsPortalInfoModel.put("last_vod_updated_time", new TableInfo.Column("last_vod_updated_time", "INTEGER", true, 0));
                _columnsPortalInfoModel.put("last_series_updated_time", new TableInfo.Column("last_series_updated_time", "INTEGER", true, 0));
                _columnsPortalInfoModel.put("last_played_channel_name", new TableInfo.Column("last_played_channel_name", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysPortalInfoModel = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPortalInfoModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPortalInfoModel = new TableInfo("PortalInfoModel", _columnsPortalInfoModel, _foreignKeysPortalInfoModel, _indicesPortalInfoModel);
                TableInfo _existingPortalInfoModel = TableInfo.read(db, "PortalInfoModel");
                if (!_infoPortalInfoModel.equals(_existingPortalInfoModel)) {
                    throw new IllegalStateException("Migration didn't properly handle PortalInfoModel(com.evrevan.player.rebrands.models.PortalInfoModel).\n Expected:\n" + _infoPortalInfoModel + "\n Found:\n" + _existingPortalInfoModel);
                }
                // EPGModel expects start_time and end_time as INTEGER NOT NULL; its text columns
                // may be null.
                HashMap<String, TableInfo.Column> _columnsEPGModel = new HashMap<String, TableInfo.Column>(7);
                _columnsEPGModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsEPGModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsEPGModel.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0));
                _columnsEPGModel.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0));
                _columnsEPGModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0));
                _columnsEPGModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
                _columnsEPGModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysEPGModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysEPGModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesEPGModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoEPGModel = new TableInfo("EPGModel", _columnsEPGModel, _foreignKeysEPGModel, _indicesEPGModel);
                TableInfo _existingEPGModel = TableInfo.read(db, "EPGModel");
                if (!_infoEPGModel.equals(_existingEPGModel)) {
                    throw new IllegalStateException("Migration didn't properly handle EPGModel(com.evrevan.player.rebrands.models.EPGModel).\n Expected:\n" + _infoEPGModel + "\n Found:\n" + _existingEPGModel);
                }
                // LiveTVModel expects num, parental_control, favourite, hidden and
                // default_category_index as INTEGER NOT NULL; every other column apart from uid
                // and connection_id is nullable TEXT.
                HashMap<String, TableInfo.Column> _columnsLiveTVModel = new HashMap<String, TableInfo.Column>(19);
                _columnsLiveTVModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsLiveTVModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsLiveTVModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
                _columnsLiveTVModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
                _columnsLiveTVModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
                _columnsLiveTVModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsLiveTVModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0));
                _columnsLiveTVModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0));
                _columnsLiveTVModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0));
                _columnsLiveTVModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0));
                _columnsLiveTVModel.put("added", new TableInfo.Column("added", "TEXT", false, 0));
                _columnsLiveTVModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0));
                _columnsLiveTVModel.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0));
                _columnsLiveTVModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0));
                _columnsLiveTVModel.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0));
                _columnsLiveTVModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0));
                _columnsLiveTVModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0));
                _columnsLiveTVModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0));
                _columnsLiveTVModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysLiveTVModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysLiveTVModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesLiveTVModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoLiveTVModel = new TableInfo("LiveTVModel", _columnsLiveTVModel, _foreignKeysLiveTVModel, _indicesLiveTVModel);
                TableInfo _existingLiveTVModel = TableInfo.read(db, "LiveTVModel");
                if (!_infoLiveTVModel.equals(_existingLiveTVModel)) {
                    throw new IllegalStateException("Migration didn't properly handle LiveTVModel(com.evrevan.player.rebrands.models.LiveTVModel).\n Expected:\n" + _infoLiveTVModel + "\n Found:\n" + _existingLiveTVModel);
                }
                // VodModel declares resume_at_percentage as REAL NOT NULL. A migration that
                // creates it as INTEGER or TEXT will not match, because the column type is part of
                // the comparison.
                HashMap<String, TableInfo.Column> _columnsVodModel = new HashMap<String, TableInfo.Column>(22);
                _columnsVodModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsVodModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsVodModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
                _columnsVodModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
                _columnsVodModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
                _columnsVodModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsVodModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0));
                _columnsVodModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0));
                _columnsVodModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0));
                _columnsVodModel.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
                _columnsVodModel.put("rating_5based", new TableInfo.Column("rating_5based", "TEXT", false, 0));
                _columnsVodModel.put("added", new TableInfo.Column("added", "TEXT", false, 0));
                _columnsVodModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0));
                _columnsVodModel.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0));
                _columnsVodModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0));
                _columnsVodModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0));
                _columnsVodModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0));
                _columnsVodModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0));
                _columnsVodModel.put("recently_added", new TableInfo.Column("recently_added", "INTEGER", true, 0));
                _columnsVodModel.put("continue_playing", new TableInfo.Column("continue_playing", "INTEGER", true, 0));
                _columnsVodModel.put("resume_at_percentage", new TableInfo.Column("resume_at_percentage", "REAL", true, 0));
                _columnsVodModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysVodModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysVodModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesVodModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoVodModel = new TableInfo("VodModel", _columnsVodModel, _foreignKeysVodModel, _indicesVodModel);
                TableInfo _existingVodModel = TableInfo.read(db, "VodModel");
                if (!_infoVodModel.equals(_existingVodModel)) {
                    throw new IllegalStateException("Migration didn't properly handle VodModel(com.evrevan.player.rebrands.models.VodModel).\n Expected:\n" + _infoVodModel + "\n Found:\n" + _existingVodModel);
                }
                // SeriesModel keeps resume_at_episode as nullable TEXT, unlike the REAL
                // resume_at_percentage in VodModel. releaseDate is camel-case, and the name must
                // match exactly what the migration created.
                HashMap<String, TableInfo.Column> _columnsSeriesModel = new HashMap<String, TableInfo.Column>(26);
                _columnsSeriesModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsSeriesModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsSeriesModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
                _columnsSeriesModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
                _columnsSeriesModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
                _columnsSeriesModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSeriesModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0));
                _columnsSeriesModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0));
                _columnsSeriesModel.put("plot", new TableInfo.Column("plot", "TEXT", false, 0));
                _columnsSeriesModel.put("cast", new TableInfo.Column("cast", "TEXT", false, 0));
                _columnsSeriesModel.put("director", new TableInfo.Column("director", "TEXT", false, 0));
                _columnsSeriesModel.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
                _columnsSeriesModel.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
                _columnsSeriesModel.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0));
                _columnsSeriesModel.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
                _columnsSeriesModel.put("rating_5based", new TableInfo.Column("rating_5based", "TEXT", false, 0));
                _columnsSeriesModel.put("backdrop_image", new TableInfo.Column("backdrop_image", "TEXT", false, 0));
                _columnsSeriesModel.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0));
                _columnsSeriesModel.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0));
                _columnsSeriesModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0));
                _columnsSeriesModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0));
                _columnsSeriesModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0));
                _columnsSeriesModel.put("recently_added", new TableInfo.Column("recently_added", "INTEGER", true, 0));
                _columnsSeriesModel.put("continue_playing", new TableInfo.Column("continue_playing", "INTEGER", true, 0));
                _columnsSeriesModel.put("resume_at_episode", new TableInfo.Column("resume_at_episode", "TEXT", false, 0));
                _columnsSeriesModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysSeriesModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSeriesModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesSeriesModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoSeriesModel = new TableInfo("SeriesModel", _columnsSeriesModel, _foreignKeysSeriesModel, _indicesSeriesModel);
                TableInfo _existingSeriesModel = TableInfo.read(db, "SeriesModel");
                if (!_infoSeriesModel.equals(_existingSeriesModel)) {
                    throw new IllegalStateException("Migration didn't properly handle SeriesModel(com.evrevan.player.rebrands.models.SeriesModel).\n Expected:\n" + _infoSeriesModel + "\n Found:\n" + _existingSeriesModel);
                }
                // LiveHistory has only uid, connection_id and stream_id, with the same cascading
                // foreign key to PortalInfoModel as the catalogue tables.
                HashMap<String, TableInfo.Column> _columnsLiveHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsLiveHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsLiveHistory.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsLiveHistory.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysLiveHistory = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysLiveHistory.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesLiveHistory = new HashSet<TableInfo.Index>(0);
                TableInfo _infoLiveHistory = new TableInfo("LiveHistory", _columnsLiveHistory, _foreignKeysLiveHistory, _indicesLiveHistory);
                TableInfo _existingLiveHistory = TableInfo.read(db, "LiveHistory");
                if (!_infoLiveHistory.equals(_existingLiveHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle LiveHistory(com.evrevan.player.rebrands.models.LiveHistory).\n Expected:\n" + _infoLiveHistory + "\n Found:\n" + _existingLiveHistory);
                }
                // VpnServer's primary key is num rather than uid, and it has no foreign key, so
                // deleting a PortalInfoModel row does not touch it.
                HashMap<String, TableInfo.Column> _columnsVpnServer = new HashMap<String, TableInfo.Column>(22);
                _columnsVpnServer.put("num", new TableInfo.Column("num", "INTEGER", true, 1));
                _columnsVpnServer.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0));
                _columnsVpnServer.put("ip", new TableInfo.Column("ip", "TEXT", false, 0));
                _columnsVpnServer.put("score", new TableInfo.Column("score", "TEXT", false, 0));
                _columnsVpnServer.put("ping", new TableInfo.Column("ping", "TEXT", false, 0));
                _columnsVpnServer.put("speed", new TableInfo.Column("speed", "TEXT", false, 0));
                _columnsVpnServer.put("countryLong", new TableInfo.Column("countryLong", "TEXT", false, 0));
                _columnsVpnServer.put("countryShort", new TableInfo.Column("countryShort", "TEXT", false, 0));
                _columnsVpnServer.put("numVpnSessions", new TableInfo.Column("numVpnSessions", "TEXT", false, 0));
                _columnsVpnServer.put("uptime", new TableInfo.Column("uptime", "TEXT", false, 0));
                _columnsVpnServer.put("totalUsers", new TableInfo.Column("totalUsers", "TEXT", false, 0));
                _columnsVpnServer.put("totalTraffic", new TableInfo.Column("totalTraffic", "TEXT", false, 0));
                _columnsVpnServer.put("logType", new TableInfo.Column("logType", "TEXT", false, 0));
                _columnsVpnServer.put("operator", new TableInfo.Column("operator", "TEXT", false, 0));
                _columnsVpnServer.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsVpnServer.put("configData", new TableInfo.Column("configData", "TEXT", false, 0));
                _columnsVpnServer.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0));
                _columnsVpnServer.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsVpnServer.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsVpnServer.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0));
                // lat and lon are REAL NOT NULL, and quality and type are INTEGER NOT NULL; apart
                // from num, every other column in this table is nullable TEXT.
                _columnsVpnServer.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                _columnsVpnServer.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysVpnServer = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesVpnServer = new HashSet<TableInfo.Index>(0);
                TableInfo _infoVpnServer = new TableInfo("VpnServer", _columnsVpnServer, _foreignKeysVpnServer, _indicesVpnServer);
                TableInfo _existingVpnServer = TableInfo.read(db, "VpnServer");
                if (!_infoVpnServer.equals(_existingVpnServer)) {
                    throw new IllegalStateException("Migration didn't properly handle VpnServer(com.evrevan.player.rebrands.models.VpnServer).\n Expected:\n" + _infoVpnServer + "\n Found:\n" + _existingVpnServer);
                }
                // ExternalPlayerModel stands alone like VpnServer: it has no connection_id and no
                // foreign key.
                HashMap<String, TableInfo.Column> _columnsExternalPlayerModel = new HashMap<String, TableInfo.Column>(3);
                _columnsExternalPlayerModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsExternalPlayerModel.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
                _columnsExternalPlayerModel.put("player_package_name", new TableInfo.Column("player_package_name", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysExternalPlayerModel = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesExternalPlayerModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoExternalPlayerModel = new TableInfo("ExternalPlayerModel", _columnsExternalPlayerModel, _foreignKeysExternalPlayerModel, _indicesExternalPlayerModel);
                TableInfo _existingExternalPlayerModel = TableInfo.read(db, "ExternalPlayerModel");
                if (!_infoExternalPlayerModel.equals(_existingExternalPlayerModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ExternalPlayerModel(com.evrevan.player.rebrands.models.ExternalPlayerModel).\n Expected:\n" + _infoExternalPlayerModel + "\n Found:\n" + _existingExternalPlayerModel);
                }
                // ResumeAtEpisodeModel holds one REAL NOT NULL resume_at_percentage per row, with
                // season_id, series_id and episode_id as nullable TEXT.
                HashMap<String, TableInfo.Column> _columnsResumeAtEpisodeModel = new HashMap<String, TableInfo.Column>(6);
                _columnsResumeAtEpisodeModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsResumeAtEpisodeModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsResumeAtEpisodeModel.put("season_id", new TableInfo.Column("season_id", "TEXT", false, 0));
                _columnsResumeAtEpisodeModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0));
                _columnsResumeAtEpisodeModel.put("episode_id", new TableInfo.Column("episode_id", "TEXT", false, 0));
                _columnsResumeAtEpisodeModel.put("resume_at_percentage", new TableInfo.Column("resume_at_percentage", "REAL", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysResumeAtEpisodeModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysResumeAtEpisodeModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesResumeAtEpisodeModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoResumeAtEpisodeModel = new TableInfo("ResumeAtEpisodeModel", _columnsResumeAtEpisodeModel, _foreignKeysResumeAtEpisodeModel, _indicesResumeAtEpisodeModel);
                TableInfo _existingResumeAtEpisodeModel = TableInfo.read(db, "ResumeAtEpisodeModel");
                if (!_infoResumeAtEpisodeModel.equals(_existingResumeAtEpisodeModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ResumeAtEpisodeModel(com.evrevan.player.rebrands.models.ResumeAtEpisodeModel).\n Expected:\n" + _infoResumeAtEpisodeModel + "\n Found:\n" + _existingResumeAtEpisodeModel);
                }
                // ResumeAtVODModel has the same shape, identified by vod_id instead of the season,
                // series and episode columns.
                HashMap<String, TableInfo.Column> _columnsResumeAtVODModel = new HashMap<String, TableInfo.Column>(4);
                _columnsResumeAtVODModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsResumeAtVODModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0));
                _columnsResumeAtVODModel.put("vod_id", new TableInfo.Column("vod_id", "TEXT", false, 0));
                _columnsResumeAtVODModel.put("resume_at_percentage", new TableInfo.Column("resume_at_percentage", "REAL", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysResumeAtVODModel = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysResumeAtVODModel.add(new TableInfo.ForeignKey("PortalInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
                HashSet<TableInfo.Index> _indicesResumeAtVODModel = new HashSet<TableInfo.Index>(0);
                TableInfo _infoResumeAtVODModel = new TableInfo("ResumeAtVODModel", _columnsResumeAtVODModel, _foreignKeysResumeAtVODModel, _indicesResumeAtVODModel);
                TableInfo _existingResumeAtVODModel = TableInfo.read(db, "ResumeAtVODModel");
                if (!_infoResumeAtVODModel.equals(_existingResumeAtVODModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ResumeAtVODModel(com.evrevan.player.rebrands.models.ResumeAtVODModel).\n Expected:\n" + _infoResumeAtVODModel + "\n Found:\n" + _existingResumeAtVODModel);
                }
                // Reached only after all eleven tables pass; a failed check throws before this
                // line, so a schema that failed validation is never stamped.
                writeIdentityHash(db);
                // Marks success so the fallback block below is skipped.
                migrated = true;
            }
        }
        // Reached when there is no configuration or when the container found no migration path.
        if (!migrated) {
            // A requireMigration of false is the destructive-fallback setting named in the
            // exception message below; a null configuration counts as requiring migration.
            boolean migrationRequired = configuration == null || configuration.requireMigration;
            if (!migrationRequired) {
                Objects.requireNonNull(database);
                // Drops all eleven tables, and every row in them is lost. Each statement uses IF
                // EXISTS so that a table absent from the old schema does not stop the rest. A
                // table left out of this list would survive the fallback with its old shape.
                db.execSQL("DROP TABLE IF EXISTS `XStreamUserInfoModel`");
                db.execSQL("DROP TABLE IF EXISTS `PortalInfoModel`");
                db.execSQL("DROP TABLE IF EXISTS `EPGModel`");
                db.execSQL("DROP TABLE IF EXISTS `LiveTVModel`");
                db.execSQL("DROP TABLE IF EXISTS `VodModel`");
                db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
                db.execSQL("DROP TABLE IF EXISTS `LiveHistory`");
                db.execSQL("DROP TABLE IF EXISTS `VpnServer`");
                db.execSQL("DROP TABLE IF EXISTS `ExternalPlayerModel`");
                db.execSQL("DROP TABLE IF EXISTS `ResumeAtEpisodeModel`");
                db.execSQL("DROP TABLE IF EXISTS `ResumeAtVODModel`");
                // Rebuilds the tables from the callback's SQL on the schema just emptied.
                database.createAllTables(db);
            } else {
                // Thrown when migration is required and no path exists, which includes every
                // version change while configuration is null. The message names both versions, for
                // example "from 3 to 5".
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the " + "necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for " + "destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
        }
    }

    /**
     * A downgrade runs the same logic. When newVersion is below oldVersion, the migration
     * container looks for steps going downward, and then the same validation, hash write or
     * fallback follows.
     */
    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * A new database file: the callback creates every table, then the identity hash is recorded.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.createAllTables(db);
        // Writes the same hash that onUpgrade writes after a validated migration, so both routes
        // leave room_master_table holding the same row.
        writeIdentityHash(db);
    }

    /**
     * Records the schema's identity hash in room_master_table and creates that table on first use.
     * It can be called repeatedly without adding rows.
     */
    public final void writeIdentityHash(SupportSQLiteDatabase db) {
        // This table is outside the eleven app tables, so the fallback's DROP statements leave it
        // in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is INTEGER PRIMARY KEY, so INSERT OR REPLACE with the fixed id 42 removes any earlier
        // row with that id before inserting. Each call therefore overwrites one row instead of
        // adding another.
        String _statement = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + "395841cc4d0329326b92d8cc6a7882e0" + "\")";
        db.execSQL(_statement);
    }

    /**
     * Only the configuration and callback are kept. The version is read from the callback for the
     * superclass, so a null callback throws NullPointerException right here.
     */
    public RoomOpenHelper(DatabaseConfiguration configuration, RoomOpenHelperCallback database, String InitialIdentityHash, String LegacyIdentityHash) {
        // The superclass receives the callback's version as the version the database is moved to,
        // and this fixes newVersion for onUpgrade and onDowngrade.
        super(database.version);
        this.configuration = configuration;
        this.database = database;
    }

    /**
     * Supplies the schema's target version and its table-creation SQL; an instance is passed to
     * RoomOpenHelper's constructor.
     */
    public static abstract class RoomOpenHelperCallback {
        /**
         * Called on a new database file in onCreate, and after the destructive fallback on a db
         * where all eleven tables have just been dropped.
         */
        public abstract void createAllTables(SupportSQLiteDatabase db);
        /**
         * Set once at construction and read by RoomOpenHelper's constructor for its super call.
         */
        public final int version;

        public RoomOpenHelperCallback(int version) {
            this.version = version;
        }
    }
}
