/*
 * Handles a failed token refresh by growing the timer's backoff and posting the refresh task again
 * after that delay. Failures that are not RefreshFailedException are ignored.
 */
package app.player;

public final class TokenRefreshFailureHandler implements FailureCallback {

    public final RefreshTimerHolder holder;

    public TokenRefreshFailureHandler(RefreshTimerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof RefreshFailedException) {
            AuthLogger authLogger = TokenTimer.logger;
            authLogger.d("Failure to refresh token; scheduling refresh after failure");
            TokenTimer me = holder.timer;
            int i = (int) me.backoffSeconds;
            long j = 30;
            // A backoff of 30, 60, 120, 240 or 480 seconds doubles, so 120 becomes 240. A backoff
            // of 960 stays at 960, and any other value resets to 30.
            if (!(i == 30 || i == 60 || i == 120 || i == 240 || i == 480)) {
                if (i == 960) {
                    j = 960;
                }
                me.backoffSeconds = j;
            } else {
                long j2 = me.backoffSeconds;
                me.backoffSeconds = j2 + j2;
            }
            // nextRefreshTime is stored and logged in epoch milliseconds, while the handler delay
            // uses the same backoff converted from seconds to milliseconds.
            me.nextRefreshTime = System.currentTimeMillis() + (me.backoffSeconds * 1000);
            long j3 = me.nextRefreshTime;
            StringBuilder sb = new StringBuilder(43);
            sb.append("Scheduling refresh for ");
            sb.append(j3);
            authLogger.d(sb.toString());
            me.handler.postDelayed(me.refreshTask, me.backoffSeconds * 1000);
        }
    }

}
