/*
 * Defines a request handle that can be cancelled and checked for cancellation, plus a callback
 * that receives failure, success or cancellation.
 */
package app.player;

public interface CancellableRequest {

  interface Callback {

    void onFailure(Charsets source, Exception exception, Request<?> request, RequestMetadata requestMetadata);

    void onSuccess(Charsets source, Object object, Request<?> request, RequestMetadata requestMetadata, Charsets charsets);

    public void onCancelled();
  }

  void cancel();

  boolean isCanceled();
}
