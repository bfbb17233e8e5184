/*
 * Callback interface that receives a ResultEvent for six kinds of change to a result.
 */
package app.player;

public interface ResultListener extends BaseListener {
    void onAdded(ResultEvent eventType);

    void onChanged(ResultEvent eventType);

    void onFailed(ResultEvent eventType);

    void onLoaded(ResultEvent eventType);

    void onRemoved(ResultEvent eventType);

    void onUpdated(ResultEvent eventType);
}
