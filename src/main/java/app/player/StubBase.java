package app.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Service side of a binder interface, attached under its descriptor. */
public class StubBase extends Binder implements IInterface {
    public StubBase(String descriptor) {
        // Attaching lets queryLocalInterface return this object itself to callers in the same
        // process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
