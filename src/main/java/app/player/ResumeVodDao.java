package app.player;

public abstract class ResumeVodDao {

    /**
     * Matches on portalId and key: an existing row gets only its position updated, otherwise the
     * whole entry is inserted.
     */
    public void upsert(ResumeVod resumeVod) {
        if (findByKey(resumeVod.portalId, resumeVod.key) != null) {
            // existing entry: update its stored position
            double position = resumeVod.position;
            long portalId = resumeVod.portalId;
            String key = resumeVod.key;
            // The cast only works when this is a ResumeVodDaoImpl.
            ResumeVodDaoImpl dao = (ResumeVodDaoImpl) this;
            SqlStatement statement = dao.updateStatement.acquire();
            dao.database.beginTransaction();
            try {
                ((FrameworkSqlStatement) statement).delegate.bindDouble(1, position);
                ((FrameworkSqlStatement) statement).delegate.bindLong(2, portalId);
                // A null key is bound as SQL NULL, since bindString does not take null.
                if (key == null) {
                    ((FrameworkSqlStatement) statement).delegate.bindNull(3);
                } else {
                    ((FrameworkSqlStatement) statement).delegate.bindString(3, key);
                }
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                // On failure the transaction is ended and the statement released before
                // rethrowing.
                dao.database.endTransaction();
                dao.updateStatement.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            SharedStatement updateStatement = dao.updateStatement;
            // Only the cached shared statement is unlocked for reuse.
            if (statement == updateStatement.statement) {
                updateStatement.lock.set(false);
            }
        } else {
            ResumeVodDaoImpl dao = (ResumeVodDaoImpl) this;
            dao.database.beginTransaction();
            try {
                dao.insertAdapter.insert(resumeVod);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    public abstract ResumeVod findByKey(long portalId, String key);
}
