// Stand-in: the sports guide screen of an outside module that no registry serves. The home menu's
// "Sports Guide" entry starts it; it shows an empty screen.
package com.haxapps;

import android.app.Activity;

/** The sports guide screen, started with no extras. */
public class SportActivity extends Activity {
}
