/*
 * Base screen that fades in, installs the layout001c shell whose frame id041c then hosts subclass
 * content, and builds the remote logger once under a lock on BugfenderSdk.class. Every onCreate
 * then queues a StartupTask on the logger core whenever BugfenderSdk reports it initialized. A
 * result with request code 3 stores the returned URI string in the app preferences.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executors;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Set to this activity in onCreate and null until then.
	 */
	public BaseActivity self;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 3 is handled; a null intent or a null URI leaves the value stored
		// under key_external_storage_uri unchanged.
		if (requestCode == 3) {
			if(data != null) {
				Uri treeUri = data.getData();
				if (treeUri != null) {
					CustomPreferences preferences = AppSettings.getInstance().getPreferences();
					String uriString = treeUri.toString();
					preferences.editor.putString("key_external_storage_uri", uriString);
					preferences.editor.commit();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		self = this;
		String dashboardUrl = null;
		// The shell goes in through setContentView(View), which is not overridden, so frame id041c
		// exists before any setContentView(int) call.
		View vn = View.inflate(this, R.layout.layout001c, null);
		setContentView(vn);
		FirebaseAnalytics.getInstance(self);
		"HAXPlayerFlavor".equals(Constants.flavor);
		// Remote logging setup
		synchronized (BugfenderSdk.class) {
			// Setup runs only while the static logger is null, so under the class lock it is built
			// at most once even if several activities start together.
			if (TextUtils.isEmpty("YOUR_BUGFENDER_APP_KEY")) {
				SdkLog.warn("Bugfender",
						"WARNING: The Bugfender sdk is not initialized. The context or application token provided is null.");
			} else if (BugfenderSdk.logger == null) {
				try {
					// A SecurityException from here on skips setup and leaves the logger null, so
					// the next onCreate tries again.
					registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
					if (BugfenderSdk.canInitialize(this)) {
						BugfenderSdk.initFlag = false;
						LogStore logStore = new LogStore();
						LogStoreAdapter logStoreAdapter = new LogStoreAdapter(logStore);
						SessionStore sessionStore = new SessionStore();
						SessionStoreAdapter sessionStoreAdapter = new SessionStoreAdapter(sessionStore);
						IssueStore issueStore = new IssueStore();
						IssueStoreAdapter issueStoreAdapter = new IssueStoreAdapter(issueStore);
						LocalStorage localStorage = new LocalStorage(this, sessionStore, sessionStoreAdapter,
								logStore, logStoreAdapter, issueStore, issueStoreAdapter);
						String version = String.valueOf(20201125);
						ApiClient apiClient;
						try {
							// isEmpty(null) is true, so the API base address literal is always the
							// one used; a MalformedURLException becomes an
							// IllegalArgumentException, which the SecurityException handler does
							// not catch, so it leaves onCreate.
							URL url = new URL(TextUtils.isEmpty(null) ? "https://api.bugfender.com/" : null);
							apiClient = new ApiClient(url, version, "YOUR_BUGFENDER_APP_KEY");
						} catch (MalformedURLException e) {
							throw new IllegalArgumentException("Illegal URL");
						}
						ApiUploader apiUploader = new ApiUploader(apiClient);
						ContextInfo contextInfo = new ContextInfo(this);
						ContextHelper contextHelper = new ContextHelper(this);
						SharedPreferences sharedPreferences = getSharedPreferences("bugfender.preferences", 0);
						PreferenceStore preferenceStore = new SharedPreferenceStore(sharedPreferences);
						ConnectivityInfo connectivityInfo = new ConnectivityInfo(this);
						LoggerCore loggerCore = new LoggerCore("YOUR_BUGFENDER_APP_KEY", localStorage, apiUploader,
								connectivityInfo, contextInfo, preferenceStore,
								new DashboardConfig("YOUR_BUGFENDER_APP_KEY",
										TextUtils.isEmpty(null) ? "https://dashboard.bugfender.com" : dashboardUrl),
								null);
						BugfenderSdk.core = loggerCore;
						// 5242880 is 5 × 1024 × 1024.
						loggerCore.sizeLimit = 5242880L;
						// A single-thread executor runs the client's work one task at a time in
						// submission order.
						BugfenderSdk.logger = new LoggerClient(getPackageName(), BugfenderSdk.core,
								Executors.newSingleThreadExecutor());
						new Handler(Looper.getMainLooper());
					}
				} catch (SecurityException e) {
					// Setup is skipped when the receiver registration is denied.
				}
			}
		}
		// This runs outside the lock and on every onCreate, so each new activity queues another
		// StartupTask.
		if (BugfenderSdk.isInitialized()) {
			LoggerCore loggerCore = BugfenderSdk.core;
			loggerCore.executor.submit(new StartupTask(loggerCore));
		}
	}

	/**
	 * Replaces whatever the shell frame holds with the inflated layout; the frame lookup returns
	 * null before onCreate sets the shell, so calling this earlier throws a NullPointerException.
	 */
	@Override
	public void setContentView(int id) {
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout frame = findViewById(R.id.id041c);
		View layout = inflator.inflate(id, null);
		// Clearing first keeps exactly one content child in the frame.
		frame.removeAllViews();
		frame.addView(layout);
	}
}
