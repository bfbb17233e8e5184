/*
 * Runnable that writes a fixed session timeout into the service's preferences and then logs the
 * value; each run writes the same number again.
 */
package app.player;

public final class SessionTimeoutTask implements Runnable {
    public final AppContext service;
    public final long timeoutMillis;

    public SessionTimeoutTask(AppContext service, long timeoutMillis) {
        this.service = service;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        service.getPreferences().sessionTimeout.set(timeoutMillis);
        BaseLogger logger = service.getLogs().logger;
        logger.log("Session timeout duration set", timeoutMillis);
    }
}
