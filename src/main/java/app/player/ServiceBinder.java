/*
 * A Binder subclass that declares no members of its own.
 */
package app.player;

import android.os.Binder;

public class ServiceBinder extends Binder {}
