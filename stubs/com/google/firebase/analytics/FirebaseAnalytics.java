// Stand-in for the Google Analytics for Firebase client (not served by Maven Central): it keeps one
// instance per process and sends nothing. BaseActivity only asks for the instance.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
	private static volatile FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	public static FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			synchronized (FirebaseAnalytics.class) {
				if (instance == null) {
					instance = new FirebaseAnalytics();
				}
			}
		}
		return instance;
	}
}
