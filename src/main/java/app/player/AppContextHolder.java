/*
 * Keeps only the application-level Context taken from whatever Context is passed in.
 */
package app.player;

import android.content.Context;

import java.util.Objects;

public final class AppContextHolder {

	// Application's {@link Context}.
	public final Context appContext;

	public AppContextHolder(Context context) {

		// A null argument fails here; the check below catches a null application context.
		context = context.getApplicationContext();
		Objects.requireNonNull(context, "null reference");
		this.appContext = context;
	}
}
