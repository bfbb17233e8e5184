package app.player;

import android.os.IInterface;

/** The SMS retriever's result callback interface. */
public interface SmsResultCallback extends IInterface {
}
