/*
 * Prepares the host's launcher, then either starts the request or resumes it, depending on whether
 * its target already has state; prepare always runs first.
 */
package app.player;

public final class DeferredLaunchTask implements Runnable {

  public final LaunchHost host;
  public final LaunchRequest request;
  public final LaunchCallback callback;

  public DeferredLaunchTask(LaunchHost host, LaunchRequest request, LaunchCallback callback) {
    this.host = host;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    host.launcher.prepare();

    if (request.target.getState() == null) {
      host.launcher.start(request, callback);
    } else {
      host.launcher.resume(request, callback);
    }
  }
}
