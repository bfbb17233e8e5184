package app.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.haxapps.SportActivity;
import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.ConnectionFlowActivity;
import com.evrevan.player.rebrands.connection.ConnectionsActivity;
import com.evrevan.player.rebrands.connection.DetailActivity;
import com.evrevan.player.rebrands.connection.LoginActivity;
import com.evrevan.player.rebrands.connection.LoginActivity2;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuPlayerActivity;
import com.evrevan.player.rebrands.connection.SplashActivity;
import com.pablofury.neutro.R;

import java.util.HashMap;
import java.util.Objects;

/**
 * Routes a menu label to its screen; labels are matched against localized strings, so changing
 * string resources changes routing.
 */
public class MenuClickHandler implements MenuAdapter.OnItemClickListener {
    public final LiveFragment2 screen;

    public MenuClickHandler(LiveFragment2 fragment2) {
        this.screen = fragment2;
    }

    @Override
    public void onItemClick(RecyclerView.l34b0Km4cSbDpIexL source, String str, int i) {
        Intent intent;
        Context context;
        // The sports label is a fixed literal, not a resource, and it reads the context from the
        // click source rather than the screen.
        if (!str.equals("Sports Guide")) {
            if (str.equals(this.screen.context.getString(R.string.str012d))) {
                // On this brand the player is always reopened, recording whether the request came
                // from the player itself.
                if ("HAXPlayerFlavor".equals(Constants.brandName) || "HAXPlayerFlavor".equalsIgnoreCase(Constants.buildName)) {
                    AppSettings.getInstance().getPreferences().setFromPlayer(this.screen.context instanceof PlayerActivity);
                    context = this.screen.context;
                    intent = new Intent(context, PlayerActivity.class);
                } else {
                    Context context2 = this.screen.context;
                    // Already in the player: going back returns to it instead of stacking a second
                    // instance.
                    if (context2 instanceof PlayerActivity) {
                        ((PlayerActivity) context2).onBackPressed();
                        return;
                    }
                    context = this.screen.context;
                    intent = new Intent(context, PlayerActivity.class);
                }
                intent.putExtra("portalInfoModel", this.screen.portalInfoModel);
            } else if (str.equals(this.screen.context.getString(R.string.str0135))) {
                context = this.screen.context;
                intent = new Intent(context, DetailActivity.class);
                intent.putExtra("portalInfoModel", this.screen.portalInfoModel);
                intent.putExtra("media_type", "movie");
            } else if (str.equals(this.screen.context.getString(R.string.str0134))) {
                context = this.screen.context;
                intent = new Intent(context, DetailActivity.class);
                intent.putExtra("portalInfoModel", this.screen.portalInfoModel);
                intent.putExtra("media_type", "series");
            } else if (str.equals(this.screen.context.getString(R.string.str012a))) {
                context = this.screen.context;
                intent = new Intent(context, ConnectionFlowActivity.class);
                intent.putExtra("portalInfoModel", this.screen.portalInfoModel);
                intent.putExtra("req_frag", 1);
            } else if (str.equals(this.screen.context.getString(R.string.str0132))) {
                // Clears the portal flag and reloads its data, then drops cached channels so the
                // login screen starts from fresh content.
                ContentRepository.getInstance(this.screen.context).updatePortalFlagAsync(this.screen.portalInfoModel.id, false);
                new PortalDataTask(ContentRepository.getInstance(this.screen.context), this.screen.portalInfoModel.id).execute(new Void[0]);
                ChannelCache.groupsByKey = new HashMap<>();
                Intent intent3 = new Intent(this.screen.context, LoginActivity2.class);
                intent3.putExtra("portalInfoModel", this.screen.portalInfoModel);
                intent3.putExtra("action", R.string.str0196);
                this.screen.launchActivity(intent3);
                ((Activity) this.screen.context).finish();
                return;
            } else if (str.equals(this.screen.context.getString(R.string.str0178))) {
                LiveFragment2 fragment2 = this.screen;
                StringHelper.showToast(fragment2.context, R.string.str01f8, fragment2.context, 1);
                return;
            } else if (str.equals(this.screen.context.getString(R.string.str012e))) {
                ContentRepository.getInstance(this.screen.context).updatePortalFlagAsync(this.screen.portalInfoModel.id, false);
                LiveFragment2 fragment22 = this.screen;
                // The dialog is kept on the screen so it can be dismissed after the next activity
                // starts.
                fragment22.progressDialog = new ProgressDialog(fragment22.context);
                this.screen.progressDialog.setMessage("Loading...");
                this.screen.progressDialog.setIndeterminate(true);
                this.screen.progressDialog.show();
                if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.flavorName)) {
                    context = this.screen.context;
                    intent = new Intent(context, ConnectionsActivity.class);
                } else if ("HAXPlayerFlavor".equals(Constants.variantName)) {
                    context = this.screen.context;
                    intent = new Intent(context, ConnectionsActivity.class);
                } else {
                    intent = new Intent(this.screen.context, LoginActivity.class);
                    // With more than one saved connection the user picks one; otherwise the login
                    // screen opens directly.
                    if (SplashActivity.savedConnections.size() > 1) {
                        intent = new Intent(this.screen.context, ConnectionsActivity.class);
                    }
                }
                this.screen.context.startActivity(intent);
                ProgressDialog progressDialog = this.screen.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ((Activity) this.screen.context).finish();
                return;
            } else if (!str.equals(this.screen.context.getString(R.string.str0133))) {
                if (str.equals(this.screen.context.getString(R.string.str012c))) {
                    if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.variantName)) {
                        try {
                            // Clearing user data ends the app process, so nothing after it runs;
                            // any failure is ignored and the menu stays as is.
                            ActivityManager activityManager = (ActivityManager) Objects.requireNonNull((ActivityManager) this.screen.context.getSystemService("activity"));
                            activityManager.clearApplicationUserData();
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } else {
                        ((Activity) this.screen.context).finishAffinity();
                        return;
                    }
                } else {
                    // Unknown labels do nothing.
                    return;
                }
            } else {
                if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.flavorName)) {
                    context = this.screen.context;
                    intent = new Intent(context, SettingsMenuPlayerActivity.class);
                } else {
                    context = this.screen.context;
                    intent = new Intent(context, SettingsMenuActivity.class);
                }
                intent.putExtra("portalInfoModel", this.screen.portalInfoModel);
            }
            // Every branch that falls through here has built an intent carrying the portal model.
            this.screen.launchActivity(intent);
            return;
        }
        context = ((LiveFragment2) (Object) source).context;
        context.startActivity(new Intent(context, SportActivity.class));
    }
}
