/*
 * Decides at start-up whether a stored portal login can be reused, doing the lookup off the main
 * thread and the UI work afterwards. onPreExecute swaps the login form for the loading bar.
 * doInBackground reads the logged-in portal and sets the activity's useAltScreen and skipSetup
 * flags. onPostExecute matches the portal's domain against LoginActivity.serverUrls and either
 * launches an ApiRequestTask answered through connectCallback, or restores the login form with a
 * message.
 */
package app.player;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.LoginActivity;
import com.pablofury.neutro.R;

import java.util.Objects;

public class DomainCheckTask extends AsyncTask<Void, Void, Void>
{
    public final LoginActivity splashActivity;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these in that order, so
     * the UI thread sees the value.
     */
    public PortalInfo accountInfo;

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
        this.splashActivity.loadingBar.setVisibility(View.VISIBLE);
        this.splashActivity.loginLayout.setVisibility(View.GONE);
    }

    @Override
    public Void doInBackground(final Void... array)
    {
        this.accountInfo = ContentRepository.getInstance(this.splashActivity.context).getLoggedInPortal();
        Log.d("conn1234_model", String.valueOf(this.accountInfo));
        // A missing portal and a lastSeriesUpdatedTime of -1 are handled alike: both force
        // useAltScreen to true.
        if (this.accountInfo != null && this.accountInfo.lastSeriesUpdatedTime != -1L) {
            // stored login is older than one day
            if (System.currentTimeMillis() - this.accountInfo.lastSeriesUpdatedTime >= 86400000L && AppSettings.getInstance().getPreferences().getAutomationData()) {
                // For example, an update time 25 hours old with the automation setting on sets
                // both flags, while one 2 hours old, or any age with automation off, clears
                // useAltScreen; this task never clears skipSetup.
                this.splashActivity.useAltScreen = true;
                this.splashActivity.skipSetup = true;
            }
            else {
                this.splashActivity.useAltScreen = false;
            }
        }
        else {
            this.splashActivity.useAltScreen = true;
        }
        return null;
    }

    @Override
    public void onPostExecute(final Void void1)
    {
        super.onPostExecute(void1);
        Log.d("onPostExecute", StringHelper.newBuilder("isUpdateRequired").append(this.splashActivity.useAltScreen).toString());
        Log.d("Model", String.valueOf(this.accountInfo));
        if (this.accountInfo != null) {
            boolean conn1234_hasDomain;
            // The labelled block assigns conn1234_hasDomain once: true on the first exact,
            // case-sensitive match; false when serverUrls is null, empty or holds no match.
            search: {
                if (LoginActivity.serverUrls != null) {
                    Log.d("onSplashArray:", StringHelper.newBuilder("LENGTH").append(LoginActivity.serverUrls.size()).append("").toString());
                    for (int i = 0; i < LoginActivity.serverUrls.size(); ++i) {
                        Log.d("onSplashArray:", StringHelper.newBuilder("i ").append(LoginActivity.serverUrls.get(i)).toString());
                        Log.d("getDomainUrl", this.accountInfo.domainUrl);
                        if (this.accountInfo != null && this.accountInfo.domainUrl.equals(LoginActivity.serverUrls.get(i))) {
                            conn1234_hasDomain = true;
                            break search;
                        }
                    }
                }
                conn1234_hasDomain = false;
            }
            Log.d("conn1234_hasDomain", String.valueOf(conn1234_hasDomain));
            if (conn1234_hasDomain) {
                this.splashActivity.profile = this.accountInfo;
                Log.d("conn1234_model", String.valueOf(this.accountInfo));
                // Username and password are appended to the query string as they are, with no
                // encoding.
                final String string = this.accountInfo.domainUrl + "/player_api.php?username=" + this.accountInfo.username + "&password=" + this.accountInfo.password;
                // lastMessage already holds this text by the time the request is launched.
                this.splashActivity.lastMessage = "Internet Connection Error or Account Expired!";
                Log.d("hasDomain: Url", this.accountInfo.domainUrl + "/player_api.php");
                new ApiRequestTask(this.splashActivity.context, 11011, string, null, null, this.splashActivity.connectCallback).execute(new Void[0]);
            }
            else {
                // A stored portal whose domain is not listed is handled like having no login: the
                // form comes back and the loading bar is hidden.
                this.splashActivity.useAltScreen = true;
                this.splashActivity.loginLayout.setVisibility(View.VISIBLE);
                this.splashActivity.loadingBar.setVisibility(View.GONE);
                this.splashActivity.lastMessage = this.splashActivity.getString(R.string.str01d0);
            }
        }
        else {
            this.splashActivity.useAltScreen = true;
            this.splashActivity.loginLayout.setVisibility(View.VISIBLE);
            this.splashActivity.loadingBar.setVisibility(View.GONE);
            this.splashActivity.lastMessage = "Just need to enter the login credentials";
            // The extra dialog appears only for this flavor string, compared ignoring case.
            if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.flavor)) {
                final LoginActivity splashActivity = this.splashActivity;
                Objects.requireNonNull(splashActivity);
                final DialogCallback dialogCallback = new DialogCallback(splashActivity);
                final Dialog dialog = new Dialog(splashActivity, R.style.ThemeDialog);
                dialog.setContentView(R.layout.layout006d);
                final TextView textView = (TextView)dialog.findViewById(R.id.id011b);
                final TextView textView2 = (TextView)dialog.findViewById(R.id.id0119);
                final TextView textView3 = (TextView)dialog.findViewById(R.id.id011a);
                textView.setText(R.string.str0104);
                textView2.setText(R.string.str01de);
                textView3.setVisibility(View.GONE);
                final TextView textView4 = (TextView)dialog.findViewById(R.id.id00a6);
                final TextView textView5 = (TextView)dialog.findViewById(R.id.id0096);
                textView4.setText(R.string.str00ef);
                textView5.setText(R.string.str0106);
                // Both buttons close over the same dialog; only textView4 carries the
                // DialogCallback, and textView5 gets null.
                textView5.setOnClickListener(new RetryListener(dialog, null));
                textView4.setOnClickListener(new RetryListener(dialog, dialogCallback));
                // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
                dialog.getWindow().setLayout(-1, -1);
                dialog.show();
            }
        }
    }

    public DomainCheckTask(final LoginActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }
}
