package app.player;

import java.util.concurrent.Callable;

/** Stores user writes and server data between runs. */
public interface PersistenceManager {
    <T> T runInTransaction(Callable<T> work);

    /**
     * The writeId saved with an overwrite is the key that removeUserWrite later takes to drop it.
     */
    void saveUserOverwrite(Path path, CompoundWrite data, long writeId);

    void removeUserWrite(long writeId);

    void updateServerMerge(Path path, CompoundWrite data);

    void updateServerValue(Path path, WriteTreeCalc data);
}
