package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.RemoteException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementTasksTest {

    private static ComponentRuntime runtime() {
        return new ComponentRuntime(RuntimeEnvironment.getApplication());
    }

    @Test
    public void backgroundEventCarriesEngagementTime() {
        TaskHost host = new TaskHost(runtime());
        // Engagement time is 5000 - 3000 = 2000, sent as _et. lastTime then moves on to 5000.
        host.engagement.lastTime = 3000L;
        host.screens().current = "home";
        new BackgroundTransitionTask(new TransitionTarget(new Service(host), 77L, 5000L)).run();
        assertEquals(Collections.singletonList("auto _ab 77 _et=2000 _sn=home"), host.events().events);
        assertEquals(5000L, host.engagement.lastTime);
        assertTrue(host.storage().inBackground.get());
    }

    @Test
    public void suppressedEngagementLogsAnEmptyBackgroundEvent() {
        ComponentRuntime runtime = runtime();
        // Suppressing engagement leaves the background event without _et and _sn.
        runtime.repository.overrides.put(MeasurementConfig.RUNTIME,
                Collections.singletonMap(ConfigKeys.suppressEngagement.name, "true"));
        TaskHost host = new TaskHost(runtime);
        new BackgroundTransitionTask(new TransitionTarget(new Service(host), 1L, 9L)).run();
        assertEquals(Collections.singletonList("auto _ab 1"), host.events().events);
    }

    @Test
    public void filterInitializesOnce() {
        FilterOwner owner = new FilterOwner(runtime());
        NoOpFilter filter = new NoOpFilter(owner);
        // A second filter on the same owner raises refCount to 2. Initialization counts once and
        // may happen only once per filter.
        new NoOpFilter(owner);
        try {
            filter.checkInitialized();
            fail("not initialized yet");
        } catch (IllegalStateException expected) {
        }
        filter.initialize();
        filter.checkInitialized();
        try {
            filter.initialize();
            fail("initialized twice");
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, owner.refCount);
        assertEquals(1, owner.initCount);
    }

    @Test
    public void lookupReadsTheAppsOverrideAndWakesTheWaiter() throws Exception {
        AppComponent app = new AppComponent(runtime());
        app.identity.appId = "app1";
        app.services.repository.overrides.put("app1", Collections.singletonMap(ConfigKeys.LOOKUP_KEY.name, "v"));
        AtomicReference<Object> result = new AtomicReference<>();
        // The lock is taken before the thread starts, so the task's wake-up cannot come before
        // wait begins. The 5 s timeout bounds the test.
        synchronized (result) {
            new Thread(new LookupTask(app, result)).start();
            result.wait(5000);
        }
        assertEquals("v", result.get());
        AtomicReference<Object> fetched = new AtomicReference<>();
        new FetchTaskRunnable(app, fetched).run();
        // With no stored value, the fetch gives an empty string, not null.
        assertEquals("", fetched.get());
    }

    @Test
    public void resetDataNeedsAConnectedService() {
        ServiceClient client = new ServiceClient(new MeasurementLogs());
        // Without a remote, nothing is sent and nothing counts as finished.
        new ResetDataTask(client, new ResetDataRequest()).run();
        assertEquals(0, client.finishedCalls);
        List<ResetDataRequest> seen = new ArrayList<>();
        client.remote = seen::add;
        new ResetDataTask(client, new ResetDataRequest()).run();
        client.remote = request -> {
            throw new RemoteException("gone");
        };
        // A RemoteException is swallowed, yet the call still counts as finished, so two connected
        // attempts give 2.
        new ResetDataTask(client, new ResetDataRequest()).run();
        assertEquals(1, seen.size());
        assertEquals(2, client.finishedCalls);
    }

    @Test
    public void launchStartsFreshTargetsAndResumesOthers() {
        List<String> calls = new ArrayList<>();
        LaunchHost host = new LaunchHost(new LaunchHost.Launcher() {
            @Override
            public void prepare() {
                calls.add("prepare");
            }

            @Override
            public void start(LaunchRequest request, LaunchCallback callback) {
                calls.add("start");
            }

            @Override
            public void resume(LaunchRequest request, LaunchCallback callback) {
                calls.add("resume");
            }
        });
        // A null saved state starts the target fresh, and a non-null one resumes it. prepare runs
        // first either way.
        new DeferredLaunchTask(host, new LaunchRequest(() -> null), null).run();
        new DeferredLaunchTask(host, new LaunchRequest(() -> "saved"), null).run();
        assertEquals(List.of("prepare", "start", "prepare", "resume"), calls);
    }

    @Test
    public void exposureTaskWithoutServiceFinishes() {
        AdsController controller = AdsController.initialize(RuntimeEnvironment.getApplication(), null, null, null, null);
        AtomicReference<String> result = new AtomicReference<>("unset");
        // With no service, the callback still gets a null bundle, shown as "null".
        new GenerateEventIdTask(controller, bundle -> result.set(String.valueOf(bundle))).run();
        assertEquals("null", result.get());
    }

    @Test
    public void pauseFlagsTheBackgroundAndStartsTheTimeout() {
        ActivityLifecycleHost host = new ActivityLifecycleHost(runtime());
        // Pausing sets backgroundFlag at once. The scheduled PauseTimeoutTask marks inBackground
        // once the main looper has run 2 s.
        new PausedTimerTask(host, 123L).run();
        assertTrue(host.storage().backgroundFlag.get());
        assertTrue(host.pauseTimer.pendingTask instanceof PauseTimeoutTask);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(host.storage().inBackground.get());
    }
}
