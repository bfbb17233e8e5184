/*
 * Marks a binder interface; it adds no methods to IInterface.
 */
package app.player;

import android.os.IInterface;

public interface MediaServiceInterface extends IInterface {
}
