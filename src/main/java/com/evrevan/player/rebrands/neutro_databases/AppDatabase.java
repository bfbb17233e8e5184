package com.evrevan.player.rebrands.neutro_databases;

import app.player.ArtistDao;
import app.player.AppDatabase2;
import app.player.FavouritesDao;
import app.player.FolderDao;
import app.player.GenreDao;
import app.player.HiddenContentDao;
import app.player.LiveTvDao;
import app.player.LyricsDao;
import app.player.BaseDao;
import app.player.ExternalPlayerDao;
import app.player.PlaylistDao;
import app.player.ProfileDao;
import app.player.QueueDao;

/**
 * DAO getter names do not match their return types (getTrackDao returns LiveTvDao, for example),
 * so pick a getter by its type, not its name.
 */
public abstract class AppDatabase extends AppDatabase2
{
    /**
     * Shared static handle with no initialisation here; it stays null until assigned elsewhere.
     */
    public static AppDatabase instance;

    public abstract LiveTvDao getTrackDao();
    public abstract FolderDao getFolderDao();
    public abstract ArtistDao getArtistDao();
    public abstract PlaylistDao getAlbumDao();

    public abstract LyricsDao getGenreDao();
    public abstract QueueDao getQueueDao();
    public abstract BaseDao getHistoryDao();
    public abstract GenreDao getSearchDao();
    public abstract ExternalPlayerDao getSourceDao();
    public abstract FavouritesDao getSettingsDao();
    public abstract HiddenContentDao getCacheDao();
    public abstract ProfileDao getPlaylistDao();
}
