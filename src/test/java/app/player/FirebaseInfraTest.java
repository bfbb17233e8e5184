package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseInfraTest {

    private static StackTraceElement frame(int line) {
        return new StackTraceElement("C", "m", "C.java", line);
    }

    @Test
    public void deduplicatorKeepsTenRepeatsOfALoop() {
        List<StackTraceElement> trace = new ArrayList<>();
        trace.add(frame(1));
        for (int i = 0; i < 15; i++) {
            trace.add(frame(2));
            trace.add(frame(3));
        }
        trace.add(frame(4));
        // 1 + 15 × 2 + 1 = 32 frames go in. 1 + 10 × 2 + 1 = 22 come out, so the loop is cut to
        // ten repeats and the last frame is kept.
        StackTraceElement[] out = new StackTraceDeduplicator(1).deduplicate(trace.toArray(new StackTraceElement[0]));
        assertEquals(22, out.length);
        assertEquals(frame(4), out[21]);
        StackTraceElement[] plain = {frame(1), frame(2), frame(1)};
        // A trace with no repeated run comes back as the same array instance.
        assertSame(plain, new StackTraceDeduplicator(1).deduplicate(plain));
    }

    @Test
    public void randomIdIsUrlSafeWithVersionNibble() {
        String id = new RandomIdGenerator().generateId();
        // 16 random bytes in unpadded URL-safe Base64 give 22 characters.
        assertEquals(22, id.length());
        // A first character from c to f puts 0111 in the top four bits.
        assertTrue(id, id.matches("[c-f][A-Za-z0-9_-]{21}"));
    }

    @Test
    public void messageListenerRoutesClxEventsToTheAppListener() {
        List<String> seen = new ArrayList<>();
        AnalyticsMessageListener listener = new AnalyticsMessageListener();
        listener.appListener = (name, params) -> seen.add("app:" + name);
        listener.fallbackListener = (name, params) -> seen.add("other:" + name);
        Bundle clx = new Bundle();
        clx.putString("name", "crash");
        Bundle params = new Bundle();
        // The "_o" value "clx" is what sends the event to the app listener; a bundle with no name
        // reaches neither listener.
        params.putString("_o", "clx");
        clx.putBundle("params", params);
        Bundle other = new Bundle();
        other.putString("name", "open");
        listener.onMessage(1, clx);
        listener.onMessage(1, other);
        listener.onMessage(1, new Bundle());
        assertEquals(Arrays.asList("app:crash", "other:open"), seen);
    }

    @Test
    public void batteryStatusReadsTheStickyBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Level 45 of scale 100 gives 0.45.
        battery.putExtra("status", 2).putExtra("level", 45).putExtra("scale", 100);
        app.sendStickyBroadcast(battery);
        BatteryStatus status = BatteryStatus.read(app);
        assertEquals(0.45f, status.level, 1e-6);
        assertEquals(2, status.getPowerState());
        // A level of 0.995 gives 3, and a null level gives 1, with the same second argument.
        assertEquals(3, new BatteryStatus(0.995f, true).getPowerState());
        assertEquals(1, new BatteryStatus(null, true).getPowerState());
    }

    @Test
    public void senderIdComesFromTheOptions() {
        // An explicit sender id wins. Otherwise the second colon-separated field of the app id is
        // used, and an id without colons is returned whole.
        assertEquals("77", AppVersionInfo.extractSenderId(new FirebaseApp("a", new FirebaseApp.Options("1:9:x", "77"), true)));
        assertEquals("1234", AppVersionInfo.extractSenderId(new FirebaseApp("a", new FirebaseApp.Options("1:1234:android:ab", null), true)));
        assertEquals("app", AppVersionInfo.extractSenderId(new FirebaseApp("a", new FirebaseApp.Options("app", null), true)));
    }

    @Test
    public void wakefulStartAcquiresOncePerIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, "S"));
        assertEquals("S", WakeLockHolder.startWakefulService(app, intent).getClassName());
        // The intent is marked with this extra and a wake lock is held after starting.
        assertTrue(intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void timedOutRequestFailsAndTheNextIsSent() {
        MessengerIpcClient client = new MessengerIpcClient();
        PendingRequest sent = new PendingRequest(1);
        client.pendingRequests.put(1, sent);
        client.queue.add(new PendingRequest(2));
        // A timeout fails the request with code 3, removes it from the pending requests, and moves
        // queued request 2 into pending.
        new RequestTimeoutTask(client, sent).run();
        assertEquals(3, ((RequestError) sent.result.getError()).errorCode);
        assertNull(client.pendingRequests.get(1));
        assertEquals(2, client.pendingRequests.valueAt(0).requestId);
    }

    @Test
    public void remoteConfigIsBuiltOnTheNamespaceStores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp main = new FirebaseApp("[DEFAULT]", new FirebaseApp.Options("1:2:a", null), true);
        // Runnable::run makes every task run inline in the calling thread.
        ConfigFactory factory = new ConfigFactory(app, "1:2:a", Runnable::run, main, new AnalyticsHub() {}, null, null);
        RemoteConfig config = (RemoteConfig) new RemoteConfigInitializer(factory).call();
        assertSame(factory.getStore("firebase", "activate"), config.activatedConfig);
        // The file name is "frc_" + app id + "_" + namespace + "_fetch.json".
        assertEquals("frc_1:2:a_firebase_fetch.json", config.fetchedConfig.fileName);
    }

    @Test
    public void lazySetAddsProvidersUntilResolved() {
        LazyProviderSet set = new LazyProviderSet(new HashSet<>());
        Provider<Object> provider = () -> "v";
        // Before resolution, the provider itself is collected. Once resolvedValues is set, the
        // provider's value is added there instead.
        new LazySetAdder(set, provider).run();
        assertTrue(set.providers.contains(provider));
        set.resolvedValues = new HashSet<>();
        new LazySetAdder(set, provider).run();
        assertTrue(set.resolvedValues.contains("v"));
    }

    @Test
    public void singletonProviderAsksItsDelegateOnce() {
        AtomicLong calls = new AtomicLong();
        SingletonProvider2 provider = new SingletonProvider2(() -> calls.incrementAndGet());
        assertEquals(1L, provider.get());
        assertEquals(1L, provider.get());
        // After the first get, the delegate is dropped and the cached value is served.
        assertNull(provider.delegate);
    }

    @Test
    public void refreshBackoffDoublesUpTo960() {
        TokenTimer timer = new TokenTimer(null);
        TokenRefreshFailureHandler handler = new TokenRefreshFailureHandler(new RefreshTimerHolder(timer));
        long[] seen = new long[7];
        for (int i = 0; i < seen.length; i++) {
            handler.onFailure(new RefreshFailedException("x"));
            seen[i] = timer.backoffSeconds;
        }
        // The backoff starts at 30 s, doubles after each refresh failure, and stays at 960 s.
        assertArrayEquals(new long[] {30, 60, 120, 240, 480, 960, 960}, seen);
        // A failure of another type leaves the backoff at 960 s, and a refresh stays posted on the
        // timer's handler.
        handler.onFailure(new IllegalStateException());
        assertEquals(960, timer.backoffSeconds);
        assertTrue(timer.handler.hasCallbacks(timer.refreshTask));
    }

    @Test
    public void crashHandlerWritesTheReportBeforeReturning() throws ExecutionException {
        CrashController controller = new CrashController();
        // The report is written before uncaughtException returns and ends with the thread name and
        // the exception.
        new CrashHandler(controller).uncaughtException(new ErrorContext(), new Thread("worker"), new IllegalStateException("boom"));
        assertEquals(1, controller.reports.size());
        assertTrue(controller.reports.get(0).endsWith("worker java.lang.IllegalStateException: boom"));
    }

    @Test
    public void registrarBuildsOneSharedConnector() {
        Application app = RuntimeEnvironment.getApplication();
        List<Class<?>> subscribed = new ArrayList<>();
        EventPublisher publisher = new EventPublisher() {
            @Override
            public <T> void subscribe(Class<T> type, Executor executor, Handler handler) {
                subscribed.add(type);
            }
        };
        FirebaseApp main = new FirebaseApp("[DEFAULT]", new FirebaseApp.Options("1:2:a", null), false);
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // The container answers with the app, the context, or otherwise the publisher.
                return type.cast(type == FirebaseApp.class ? main : type == Context.class ? app : publisher);
            }
        };
        Object first = AnalyticsRegistrar.instance.create(container);
        // Two creates give one instance and one subscription.
        assertSame(first, AnalyticsRegistrar.instance.create(container));
        assertEquals(Arrays.asList(EmptyHolder.class), subscribed);
    }

    @Test
    public void crashFileHelpersFilterSortAndName() throws Exception {
        File dir = Files.createTempDirectory("clx").toFile();
        File old = new File(dir, "session_old");
        File recent = new File(dir, "session_new");
        assertTrue(old.createNewFile() && recent.createNewFile() && new File(dir, "other").createNewFile());
        assertTrue(old.setLastModified(1000L) && recent.setLastModified(9000L));
        // Only the "session_" files pass the filter; "other" is left out.
        File[] sessions = dir.listFiles(new PrefixFilter("session_"));
        Arrays.sort(sessions, new LastModifiedComparator(sessions) {
            @Override
            public int compareLastModified(File lhs, Long lhsTime, File rhs, Long rhsTime) {
                // Comparing rhs with lhs sorts newest first.
                return Long.compare(rhsTime, lhsTime);
            }
        });
        assertEquals(Arrays.asList(recent, old), Arrays.asList(sessions));
        // The thread name is the prefix plus the counter's value, so starting at 7 the first
        // thread is "clx-7".
        assertEquals("clx-7", new NamedThreadFactory("clx-", new AtomicLong(7)).newThread(() -> { }).getName());
        assertEquals("4", InstallSource.fromInstaller("com.android.vending").toString());
        // A null installer maps to DEVELOPER.
        assertEquals(InstallSource.DEVELOPER, InstallSource.fromInstaller(null));
    }
}
