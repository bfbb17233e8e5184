package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamite.DynamiteModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayServicesCommonTest {

    private static DynamiteModule.VersionPolicy.SelectionResult select(int local, int remote) throws Exception {
        // The context is null; the stubbed versions below never read it.
        return new DynamiteModuleSelector().selectModule(null, "m", new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int zza(Context context, String name) {
                return local;
            }

            @Override
            public int zzb(Context context, String name, boolean noLocal) {
                // The stub gives the remote version only when noLocal matches whether the local
                // version is 0. Any other call gets -100, so a wrong flag shows up as a wrong
                // selection.
                return noLocal == (local == 0) ? remote : -100;
            }
        });
    }

    @Test
    public void selectorPrefersLocalOnTiesAndNewerRemote() throws Exception {
        // Equal versions keep the local module (-1) and a newer remote picks the remote one (1).
        // With no local module any remote wins, and with neither the result is 0.
        assertEquals(-1, select(5, 5).selection);
        assertEquals(1, select(5, 6).selection);
        assertEquals(1, select(0, 3).selection);
        assertEquals(0, select(0, 0).selection);
    }

    @Test
    public void proxySendsTokenArgumentsAndCode() throws Exception {
        int[] seen = new int[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy must write, in this order, the loader's interface token, a binder, the
                // string and an int.
                data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader");
                data.readStrongBinder();
                String host = data.readString();
                seen[0] = code;
                reply.writeNoException();
                // The reply encodes the string length and the int. "abcd" with true gives 4*10+1 =
                // 41 and "abc" with false gives 30, so the booleans travel as 1 and 0.
                reply.writeInt(host.length() * 10 + data.readInt());
                return true;
            }
        };
        RemoteLookupProxy proxy = new RemoteLookupProxy(remote);
        assertEquals(41, proxy.isAllowed(null, "abcd", true));
        // isAllowed uses transaction code 5 and isAllowedLegacy uses code 3.
        assertEquals(5, seen[0]);
        assertEquals(30, proxy.isAllowedLegacy(null, "abc", false));
        assertEquals(3, seen[0]);
    }

    @Test
    public void weakBytesCacheLoadsOnceWhileHeld() {
        int[] loads = new int[1];
        byte[] bytes = {1, 2};
        WeakBytesCache cache = new WeakBytesCache(bytes) {
            @Override
            public byte[] loadBytes() {
                loads[0]++;
                return bytes;
            }
        };
        // The test keeps a strong reference to bytes, so the weak copy survives and the second
        // call does not load again.
        assertSame(bytes, cache.getBytes());
        assertSame(bytes, cache.getBytes());
        assertEquals(1, loads[0]);
    }
}
