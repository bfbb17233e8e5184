/*
 * Runs when the app goes to the background, on the host's worker thread. It logs the move and sets
 * the stored in-background flag if that setting is on. Unless engagement is suppressed, it cancels
 * the engagement timer, may put the elapsed engagement time and screen info into a bundle, and
 * records engagement. It always ends by logging an "_ab" event under origin "auto" with the
 * transition timestamp.
 */
package app.player;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable
{
    public final TransitionTarget target;

    public BackgroundTransitionTask(TransitionTarget target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        TransitionTarget target = this.target;
        Service service = target.service;
        long longExtra = target.timestamp;
        long longExtra2 = target.time;
        service.host.assertOnWorkerThread();
        service.host.logger().verbose.log("Application going to the background");
        if (((TaskHost) service.host).app.config.isEnabled(ConfigKeys.persistBackgroundState))
        {
            service.host.storage().inBackground.set(true);
        }
        Bundle bundle = new Bundle();
        if (!((TaskHost) service.host).app.config.isEngagementSuppressed())
        {
            service.host.engagement.timer.cancel();
            boolean engagementEnabled = ((TaskHost) service.host).app.config.isEnabled(ConfigKeys.trackEngagementTime);
            if (engagementEnabled)
            {
                // Report the time elapsed since the last engagement update
                EngagementTracker tracker = service.host.engagement;
                // Elapsed time runs from the tracker's last recorded time. Then lastTime moves to
                // this transition's time, so the next report starts here. E.g. lastTime 1000 and
                // time 4000 put 3000 under "_et".
                long elapsed = longExtra2 - tracker.lastTime;
                tracker.lastTime = longExtra2;
                bundle.putLong("_et", elapsed);
                EventParams.putScreenInfo(service.host.screens().currentScreen(true), bundle, true);
            }
            // Called whether or not time tracking is on; the flag tells recordEngagement which
            // case applies.
            service.host.recordEngagement(false, engagementEnabled, longExtra2);
        }
        // The bundle is empty when engagement is suppressed or time tracking is off.
        service.host.events().logEvent("auto", "_ab", longExtra, bundle);
    }
}
