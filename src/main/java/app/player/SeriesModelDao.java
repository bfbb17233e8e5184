/*
 * Maps series rows between a Room database and SeriesModel objects. The constructor builds one
 * insertion adapter and several reusable delete and update statements on the given database. The
 * two lookups borrow a pooled RoomSQLiteQuery, run it, copy cursor rows into new SeriesModel
 * objects, then close the cursor and give the query back. Each write statement is acquired, bound,
 * run and released in that order so its compiled form can be used again. Booleans are written as 1
 * or 0, and any nonzero integer reads back as true. readSeries maps one row that the caller has
 * already positioned and tolerates absent columns, while the two lookups require every column and
 * throw if one is missing.
 */
package app.player;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This DAO maps SeriesModel rows to and from the SeriesModel table. Every query here is scoped by
 * connection_id, so rows from different connections never mix. The column names used for binding
 * and for reading must match createQuery and the table, or the reads in getByCategoryName and
 * getBySeriesId fail.
 */
public final class SeriesModelDao extends SeriesDao {

   /**
    * Shared by the adapter, every statement and both lookups. deleteByConnectionId also opens and
    * ends its transaction on this same database object.
    */
   public final RoomDatabase database;
   /**
    * Writes one SeriesModel per insert, binding 26 parameters in the exact column order listed in
    * its createQuery.
    */
   public final EntityInsertionAdapter seriesInsertionAdapter;
   /**
    * Reused across calls. deleteByConnectionId acquires it, binds the connection id, runs it and
    * releases it, including when the delete fails.
    */
   public final SharedSQLiteStatement deleteStatement;
   /**
    * This and the next two updates take parameters in the order new value, connection id, series
    * id. Only rows matching both the connection and the series change.
    */
   public final SharedSQLiteStatement updateFavouriteStatement;
   public final SharedSQLiteStatement updateResumeAtEpisodeStatement;
   public final SharedSQLiteStatement updateHiddenStatement;
   /**
    * This update and the next select by category_id instead of series_id, so one run changes every
    * series row of that category on the connection.
    */
   public final SharedSQLiteStatement updateParentalControlStatement;
   /**
    * Writes the same hidden column as updateHiddenStatement but across a whole category. A later
    * per-series update can still change a single row afterwards.
    */
   public final SharedSQLiteStatement updateCategoryHiddenStatement;

   /**
    * Only creates statement objects tied to the database. The SQL is supplied through each
    * createQuery.
    */
   public SeriesModelDao(RoomDatabase database) {
      this.database = database;
      this.seriesInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // The cast means only SeriesModel instances may reach this adapter; any other object
            // throws ClassCastException here.
            SeriesModel item = (SeriesModel) entity;
            // The nullif in createQuery turns a uid of 0 into NULL before it is stored. For
            // example, uid 0 is sent as NULL, while uid 42 stays 42.
            statement.bindLong(1, item.uid);
            // uid, connectionId and num are bound with bindLong and no null check, unlike the text
            // fields.
            statement.bindLong(2, item.connectionId);
            // Each text field gets bindNull when it is null, because Android's bindString rejects
            // a null value. The same pattern repeats for every nullable string below.
            if (item.categoryId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, item.categoryId);
            }

            if (item.categoryName == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, item.categoryName);
            }

            statement.bindLong(5, item.num);
            if (item.name == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, item.name);
            }

            if (item.seriesId == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, item.seriesId);
            }

            if (item.streamIcon == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, item.streamIcon);
            }

            if (item.plot == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, item.plot);
            }

            if (item.cast == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, item.cast);
            }

            if (item.director == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, item.director);
            }

            if (item.genre == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, item.genre);
            }

            if (item.releaseDate == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, item.releaseDate);
            }

            if (item.lastModified == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, item.lastModified);
            }

            // rating and ratingSecondary fill the rating and rating_5based columns at positions 15
            // and 16. The reads below pass them through setters instead of assigning the fields
            // directly.
            if (item.rating == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, item.rating);
            }

            if (item.ratingSecondary == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, item.ratingSecondary);
            }

            // backdropPath is stored in the backdrop_image column, so the field and column names
            // differ here and in every read below.
            if (item.backdropPath == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, item.backdropPath);
            }

            if (item.youtubeTrailer == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, item.youtubeTrailer);
            }

            if (item.episodeRunTime == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, item.episodeRunTime);
            }

            // The five flags are stored as 1 or 0. For example, a true favourite binds 1 at
            // position 21, and the readers turn any nonzero value back into true.
            statement.bindLong(20, item.parentalControl ? 1L : 0L);
            statement.bindLong(21, item.favourite ? 1L : 0L);
            statement.bindLong(22, item.hidden ? 1L : 0L);
            statement.bindLong(23, item.recentlyAdded ? 1L : 0L);
            statement.bindLong(24, item.continuePlaying ? 1L : 0L);
            if (item.resumeAtEpisode == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, item.resumeAtEpisode);
            }

            // The 26th and last parameter, matching the final ? in the VALUES list.
            statement.bindLong(26, item.defaultCategoryIndex);
         }

         @Override
         public String createQuery() {
            // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the
            // statement with an error instead of replacing the existing row. The column order here
            // must line up with bind positions 1 to 26 above, or values land in the wrong columns.
            return "INSERT OR ABORT INTO `SeriesModel`(`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`series_id`,`stream_icon`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`backdrop_image`,`youtube_trailer`,`episode_run_time`,`parental_control`,`favourite`,`hidden`,`recently_added`,`continue_playing`,`resume_at_episode`,`default_category_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // LIKE compares the bound number as text. For id 5 the pattern '5' has no wildcards,
            // so it matches connection_id 5 but not 15, removing every series row for that one
            // connection in a single statement.
            return "DELETE From SeriesModel WHERE connection_id LIKE ?";
         }
      };
      this.updateFavouriteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE SeriesModel SET favourite = ? WHERE connection_id = ? AND series_id = ?";
         }
      };
      this.updateResumeAtEpisodeStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Parameter 1 is the episode marker text; parameters 2 and 3 select the row as in the
            // favourite update.
            return "UPDATE SeriesModel SET resume_at_episode = ? WHERE connection_id = ? AND series_id = ?";
         }
      };
      this.updateHiddenStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE SeriesModel SET hidden = ? WHERE connection_id = ? AND series_id = ?";
         }
      };
      this.updateParentalControlStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Applies the flag to every series row of one category on one connection at once.
            return "UPDATE SeriesModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
         }
      };
      this.updateCategoryHiddenStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE SeriesModel SET hidden = ? WHERE connection_id = ? AND category_id = ?";
         }
      };
   }

   @Override
   public void deleteByConnectionId(long id) {
      // The statement is acquired before the transaction opens, so both exit paths below have a
      // statement to release.
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      // The delete runs inside a transaction, so it either commits fully or is rolled back.
      this.database.beginTransaction();

      try {
         statement.bindLong(1, id);
         statement.executeUpdateDelete();
         // Marks the work for commit. Without this call, endTransaction would roll the delete
         // back.
         this.database.setTransactionSuccessful();
      } catch (Throwable e) {
         this.database.endTransaction();
         this.deleteStatement.release(statement);
         throw e;
      }

      // Ending after setTransactionSuccessful commits the delete.
      this.database.endTransaction();
      // hand the shared statement back so it can be reused
      SharedSQLiteStatement tracker = this.deleteStatement;
      tracker.release(statement);
   }

   @Override
   public List<SeriesModel> getByCategoryName(long id, String categoryName) {
      // The argument count of 2 must match the two ? markers. category_name LIKE ? treats
      // categoryName as a pattern: % and _ act as wildcards, and SQLite's default LIKE ignores
      // ASCII case, so 'drama' matches 'Drama'. Rows with the greatest last_modified values come
      // first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE category_name LIKE ? AND connection_id = ? ORDER BY last_modified DESC", 2);
      query.bindString(1, categoryName);
      query.bindLong(2, id);
      // The query runs at once and returns an open cursor. The finally block below closes it even
      // if mapping throws.
      Cursor cursor = this.database.query(query);
      ArrayList<SeriesModel> list;

      try {
         // Column indexes are looked up once, before the row loop. getColumnIndexOrThrow throws
         // IllegalArgumentException for an absent column, so a renamed column fails here instead
         // of producing wrong data.
         int uidColumn = cursor.getColumnIndexOrThrow("uid");
         int connectionIdColumn = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdColumn = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameColumn = cursor.getColumnIndexOrThrow("category_name");
         int numColumn = cursor.getColumnIndexOrThrow("num");
         int nameColumn = cursor.getColumnIndexOrThrow("name");
         int seriesIdColumn = cursor.getColumnIndexOrThrow("series_id");
         int streamIconColumn = cursor.getColumnIndexOrThrow("stream_icon");
         int plotColumn = cursor.getColumnIndexOrThrow("plot");
         int castColumn = cursor.getColumnIndexOrThrow("cast");
         int directorColumn = cursor.getColumnIndexOrThrow("director");
         int genreColumn = cursor.getColumnIndexOrThrow("genre");
         int releaseDateColumn = cursor.getColumnIndexOrThrow("releaseDate");
         int lastModifiedColumn = cursor.getColumnIndexOrThrow("last_modified");
         int ratingColumn = cursor.getColumnIndexOrThrow("rating");
         int ratingSecondaryColumn = cursor.getColumnIndexOrThrow("rating_5based");
         int backdropColumn = cursor.getColumnIndexOrThrow("backdrop_image");
         int youtubeTrailerColumn = cursor.getColumnIndexOrThrow("youtube_trailer");
         int episodeRunTimeColumn = cursor.getColumnIndexOrThrow("episode_run_time");
         int parentalControlColumn = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteColumn = cursor.getColumnIndexOrThrow("favourite");
         int hiddenColumn = cursor.getColumnIndexOrThrow("hidden");
         int recentlyAddedColumn = cursor.getColumnIndexOrThrow("recently_added");
         int continuePlayingColumn = cursor.getColumnIndexOrThrow("continue_playing");
         int resumeAtEpisodeColumn = cursor.getColumnIndexOrThrow("resume_at_episode");
         int defaultCategoryIndexColumn = cursor.getColumnIndexOrThrow("default_category_index");
         // Sized to the row count so the list does not grow while it fills. With zero matches the
         // method returns an empty list, never null.
         list = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row exactly once and
         // returns false after the last.
         while (cursor.moveToNext()) {
            SeriesModel item = new SeriesModel();
            item.uid = cursor.getLong(uidColumn);
            item.connectionId = cursor.getLong(connectionIdColumn);
            item.categoryId = cursor.getString(categoryIdColumn);
            item.categoryName = cursor.getString(categoryNameColumn);
            item.num = cursor.getLong(numColumn);
            item.name = cursor.getString(nameColumn);
            item.seriesId = cursor.getString(seriesIdColumn);
            item.streamIcon = cursor.getString(streamIconColumn);
            item.plot = cursor.getString(plotColumn);
            item.cast = cursor.getString(castColumn);
            item.director = cursor.getString(directorColumn);
            item.genre = cursor.getString(genreColumn);
            item.releaseDate = cursor.getString(releaseDateColumn);
            item.lastModified = cursor.getString(lastModifiedColumn);
            // These two fields go through setters rather than direct assignment, unlike the rest.
            item.setRating(cursor.getString(ratingColumn));
            item.setRatingSecondary(cursor.getString(ratingSecondaryColumn));
            item.backdropPath = cursor.getString(backdropColumn);
            item.youtubeTrailer = cursor.getString(youtubeTrailerColumn);
            item.episodeRunTime = cursor.getString(episodeRunTimeColumn);
            boolean flag;
            // Any nonzero stored value reads as true: 1 or 2 give true, 0 gives false. The one
            // flag variable is reused for all five boolean columns.
            if (cursor.getInt(parentalControlColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.parentalControl = flag;
            if (cursor.getInt(favouriteColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.favourite = flag;
            if (cursor.getInt(hiddenColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.hidden = flag;
            if (cursor.getInt(recentlyAddedColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.recentlyAdded = flag;
            if (cursor.getInt(continuePlayingColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.continuePlaying = flag;
            // getString returns null for a NULL column, so resumeAtEpisode stays null for a series
            // with no stored value.
            item.resumeAtEpisode = cursor.getString(resumeAtEpisodeColumn);
            item.defaultCategoryIndex = cursor.getLong(defaultCategoryIndexColumn);
            list.add(item);
         }
      } finally {
         // Closing the cursor and releasing the query back to its pool happen on both the normal
         // path and the exception path.
         cursor.close();
         query.release();
      }

      return list;
   }

   @Override
   public SeriesModel getBySeriesId(long id, String seriesId) {
      // Same columns as getByCategoryName but with no ORDER BY. When several rows match, the query
      // does not define which one comes first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE series_id LIKE ? AND connection_id = ?", 2);
      // A null seriesId binds NULL, and series_id LIKE NULL is never true in SQL. No row then
      // matches, and the method returns null.
      if (seriesId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, seriesId);
      }

      query.bindLong(2, id);
      Cursor cursor = this.database.query(query);
      SeriesModel result;

      try {
         // As in getByCategoryName, an absent column throws here before any row is read.
         int uidColumn = cursor.getColumnIndexOrThrow("uid");
         int connectionIdColumn = cursor.getColumnIndexOrThrow("connection_id");
         int categoryIdColumn = cursor.getColumnIndexOrThrow("category_id");
         int categoryNameColumn = cursor.getColumnIndexOrThrow("category_name");
         int numColumn = cursor.getColumnIndexOrThrow("num");
         int nameColumn = cursor.getColumnIndexOrThrow("name");
         int seriesIdColumn = cursor.getColumnIndexOrThrow("series_id");
         int streamIconColumn = cursor.getColumnIndexOrThrow("stream_icon");
         int plotColumn = cursor.getColumnIndexOrThrow("plot");
         int castColumn = cursor.getColumnIndexOrThrow("cast");
         int directorColumn = cursor.getColumnIndexOrThrow("director");
         int genreColumn = cursor.getColumnIndexOrThrow("genre");
         int releaseDateColumn = cursor.getColumnIndexOrThrow("releaseDate");
         int lastModifiedColumn = cursor.getColumnIndexOrThrow("last_modified");
         int ratingColumn = cursor.getColumnIndexOrThrow("rating");
         int ratingSecondaryColumn = cursor.getColumnIndexOrThrow("rating_5based");
         int backdropColumn = cursor.getColumnIndexOrThrow("backdrop_image");
         int youtubeTrailerColumn = cursor.getColumnIndexOrThrow("youtube_trailer");
         int episodeRunTimeColumn = cursor.getColumnIndexOrThrow("episode_run_time");
         int parentalControlColumn = cursor.getColumnIndexOrThrow("parental_control");
         int favouriteColumn = cursor.getColumnIndexOrThrow("favourite");
         int hiddenColumn = cursor.getColumnIndexOrThrow("hidden");
         int recentlyAddedColumn = cursor.getColumnIndexOrThrow("recently_added");
         int continuePlayingColumn = cursor.getColumnIndexOrThrow("continue_playing");
         int resumeAtEpisodeColumn = cursor.getColumnIndexOrThrow("resume_at_episode");
         int defaultCategoryIndexColumn = cursor.getColumnIndexOrThrow("default_category_index");
         // Only the first matching row is mapped; any further matches are ignored.
         if (cursor.moveToFirst()) {
            SeriesModel item = new SeriesModel();
            item.uid = cursor.getLong(uidColumn);
            item.connectionId = cursor.getLong(connectionIdColumn);
            item.categoryId = cursor.getString(categoryIdColumn);
            item.categoryName = cursor.getString(categoryNameColumn);
            item.num = cursor.getLong(numColumn);
            item.name = cursor.getString(nameColumn);
            item.seriesId = cursor.getString(seriesIdColumn);
            item.streamIcon = cursor.getString(streamIconColumn);
            item.plot = cursor.getString(plotColumn);
            item.cast = cursor.getString(castColumn);
            item.director = cursor.getString(directorColumn);
            item.genre = cursor.getString(genreColumn);
            item.releaseDate = cursor.getString(releaseDateColumn);
            item.lastModified = cursor.getString(lastModifiedColumn);
            item.setRating(cursor.getString(ratingColumn));
            item.setRatingSecondary(cursor.getString(ratingSecondaryColumn));
            item.backdropPath = cursor.getString(backdropColumn);
            item.youtubeTrailer = cursor.getString(youtubeTrailerColumn);
            item.episodeRunTime = cursor.getString(episodeRunTimeColumn);
            boolean flag;
            if (cursor.getInt(parentalControlColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.parentalControl = flag;
            if (cursor.getInt(favouriteColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.favourite = flag;
            if (cursor.getInt(hiddenColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.hidden = flag;
            if (cursor.getInt(recentlyAddedColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.recentlyAdded = flag;
            if (cursor.getInt(continuePlayingColumn) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            item.continuePlaying = flag;
            item.resumeAtEpisode = cursor.getString(resumeAtEpisodeColumn);
            item.defaultCategoryIndex = cursor.getLong(defaultCategoryIndexColumn);
            result = item;
         } else {
            // No match gives null rather than an empty model, so callers must check for null.
            result = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   // columns missing from the cursor are left at their defaults
   public final SeriesModel readSeries(Cursor cursor) {
      // Reads the row the cursor already points at and never moves it, so the caller must position
      // the cursor first. getColumnIndex returns -1 for an absent column, which is the value each
      // check below tests.
      int uidColumn = cursor.getColumnIndex("uid");
      int connectionIdColumn = cursor.getColumnIndex("connection_id");
      int categoryIdColumn = cursor.getColumnIndex("category_id");
      int categoryNameColumn = cursor.getColumnIndex("category_name");
      int numColumn = cursor.getColumnIndex("num");
      int nameColumn = cursor.getColumnIndex("name");
      int seriesIdColumn = cursor.getColumnIndex("series_id");
      int streamIconColumn = cursor.getColumnIndex("stream_icon");
      int plotColumn = cursor.getColumnIndex("plot");
      int castColumn = cursor.getColumnIndex("cast");
      int directorColumn = cursor.getColumnIndex("director");
      int genreColumn = cursor.getColumnIndex("genre");
      int releaseDateColumn = cursor.getColumnIndex("releaseDate");
      int lastModifiedColumn = cursor.getColumnIndex("last_modified");
      int ratingColumn = cursor.getColumnIndex("rating");
      int ratingSecondaryColumn = cursor.getColumnIndex("rating_5based");
      int backdropColumn = cursor.getColumnIndex("backdrop_image");
      int youtubeTrailerColumn = cursor.getColumnIndex("youtube_trailer");
      int episodeRunTimeColumn = cursor.getColumnIndex("episode_run_time");
      int parentalControlColumn = cursor.getColumnIndex("parental_control");
      int favouriteColumn = cursor.getColumnIndex("favourite");
      int hiddenColumn = cursor.getColumnIndex("hidden");
      int recentlyAddedColumn = cursor.getColumnIndex("recently_added");
      int continuePlayingColumn = cursor.getColumnIndex("continue_playing");
      int resumeAtEpisodeColumn = cursor.getColumnIndex("resume_at_episode");
      int defaultCategoryIndexColumn = cursor.getColumnIndex("default_category_index");
      SeriesModel item = new SeriesModel();
      // Each field is filled only when its column is present. For example, a cursor from a query
      // selecting just name and series_id fills those two fields and leaves the rest untouched.
      if (uidColumn != -1) {
         item.uid = cursor.getLong(uidColumn);
      }

      if (connectionIdColumn != -1) {
         item.connectionId = cursor.getLong(connectionIdColumn);
      }

      if (categoryIdColumn != -1) {
         item.categoryId = cursor.getString(categoryIdColumn);
      }

      if (categoryNameColumn != -1) {
         item.categoryName = cursor.getString(categoryNameColumn);
      }

      if (numColumn != -1) {
         item.num = cursor.getLong(numColumn);
      }

      if (nameColumn != -1) {
         item.name = cursor.getString(nameColumn);
      }

      if (seriesIdColumn != -1) {
         item.seriesId = cursor.getString(seriesIdColumn);
      }

      if (streamIconColumn != -1) {
         item.streamIcon = cursor.getString(streamIconColumn);
      }

      if (plotColumn != -1) {
         item.plot = cursor.getString(plotColumn);
      }

      if (castColumn != -1) {
         item.cast = cursor.getString(castColumn);
      }

      if (directorColumn != -1) {
         item.director = cursor.getString(directorColumn);
      }

      if (genreColumn != -1) {
         item.genre = cursor.getString(genreColumn);
      }

      if (releaseDateColumn != -1) {
         item.releaseDate = cursor.getString(releaseDateColumn);
      }

      if (lastModifiedColumn != -1) {
         item.lastModified = cursor.getString(lastModifiedColumn);
      }

      // As in the lookups, the two rating columns go through setters.
      if (ratingColumn != -1) {
         item.setRating(cursor.getString(ratingColumn));
      }

      if (ratingSecondaryColumn != -1) {
         item.setRatingSecondary(cursor.getString(ratingSecondaryColumn));
      }

      if (backdropColumn != -1) {
         item.backdropPath = cursor.getString(backdropColumn);
      }

      if (youtubeTrailerColumn != -1) {
         item.youtubeTrailer = cursor.getString(youtubeTrailerColumn);
      }

      if (episodeRunTimeColumn != -1) {
         item.episodeRunTime = cursor.getString(episodeRunTimeColumn);
      }

      // Declared outside its block: it stays false unless the continue_playing column is present
      // and nonzero. When the column is absent, item.continuePlaying is never assigned.
      boolean continuePlaying = false;
      // Each flag is written only when its column exists; any nonzero value reads as true.
      if (parentalControlColumn != -1) {
         boolean parentalControl;
         if (cursor.getInt(parentalControlColumn) != 0) {
            parentalControl = true;
         } else {
            parentalControl = false;
         }

         item.parentalControl = parentalControl;
      }

      if (favouriteColumn != -1) {
         boolean favourite;
         if (cursor.getInt(favouriteColumn) != 0) {
            favourite = true;
         } else {
            favourite = false;
         }

         item.favourite = favourite;
      }

      if (hiddenColumn != -1) {
         boolean hidden;
         if (cursor.getInt(hiddenColumn) != 0) {
            hidden = true;
         } else {
            hidden = false;
         }

         item.hidden = hidden;
      }

      if (recentlyAddedColumn != -1) {
         boolean recentlyAdded;
         if (cursor.getInt(recentlyAddedColumn) != 0) {
            recentlyAdded = true;
         } else {
            recentlyAdded = false;
         }

         item.recentlyAdded = recentlyAdded;
      }

      if (continuePlayingColumn != -1) {
         if (cursor.getInt(continuePlayingColumn) != 0) {
            continuePlaying = true;
         }

         item.continuePlaying = continuePlaying;
      }

      if (resumeAtEpisodeColumn != -1) {
         // getString yields null for a NULL value, so a present but NULL column leaves
         // resumeAtEpisode null.
         item.resumeAtEpisode = cursor.getString(resumeAtEpisodeColumn);
      }

      if (defaultCategoryIndexColumn != -1) {
         item.defaultCategoryIndex = cursor.getLong(defaultCategoryIndexColumn);
      }

      // The result is never null. If no column matched at all, every field holds its default from
      // the SeriesModel constructor.
      return item;
   }
}
