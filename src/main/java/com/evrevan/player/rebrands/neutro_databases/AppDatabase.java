/*
 * Declares the app's Room database as an abstract class with one abstract getter per DAO type,
 * twelve in all, plus a static slot for a shared instance.
 */
package com.evrevan.player.rebrands.neutro_databases;

import androidx.room.RoomDatabase;

import app.player.ArtistDao;
import app.player.FavouritesDao;
import app.player.ResumeVodDao;
import app.player.GenreDao;
import app.player.HiddenContentDao;
import app.player.LiveTvDao;
import app.player.LyricsDao;
import app.player.VodDao;
import app.player.ExternalPlayerDao;
import app.player.PlaylistDao;
import app.player.ProfileDao;
import app.player.SeriesDao;

public abstract class AppDatabase extends RoomDatabase
{
    /**
     * Nothing in this class assigns it, so a read made before something else stores the database
     * here returns null.
     */
    public static AppDatabase instance;

    /**
     * Getter names do not match their return types (getTrackDao yields a LiveTvDao), so choose a
     * getter by the DAO type it returns.
     */
    public abstract LiveTvDao getTrackDao();
    public abstract ResumeVodDao getFolderDao();
    public abstract ArtistDao getArtistDao();
    public abstract PlaylistDao getAlbumDao();

    public abstract LyricsDao getGenreDao();
    public abstract SeriesDao getQueueDao();
    public abstract VodDao getHistoryDao();
    public abstract GenreDao getSearchDao();
    public abstract ExternalPlayerDao getSourceDao();
    public abstract FavouritesDao getSettingsDao();
    public abstract HiddenContentDao getCacheDao();
    public abstract ProfileDao getPlaylistDao();
}
