/*
 * Runs the login screen of the player. It shows either a username and password portal form or a
 * single-code form, and a decoded brand value compared against Constants picks which one. It then
 * asks the servers in serverUrls, one after another, to accept the account. A code login goes
 * through submitCallback first, which turns the server's answer into a username and password and
 * then starts the same account request the form uses, handled by connectCallback. connectCallback
 * moves serverIndex forward after each failure and retries until the list runs out, and on success
 * it stores the portal profile in ContentRepository and opens the next activity with the profile
 * attached. serverIndex, username, password, profile and useAltScreen are shared by the click
 * handler, onCreate and both listeners.
 */
package com.evrevan.player.rebrands.connection;

import app.player.DeviceIdHelper;
import app.player.RetryClickListener;
import app.player.PortalInfo;
import app.player.BaseActivity;
import app.player.FeatureFlags;
import app.player.ContentRepository;
import app.player.LoginResponse;
import app.player.ApiRequestTask;
import app.player.RegisterClickListener;
import app.player.ActiveSession;
import app.player.StringHelper;
import app.player.DomainCheckTask;
import okhttp3.RequestBody;
import app.player.LoginCheckboxListener;
import okhttp3.MediaType;
import app.player.Constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bin.mt.signature.KillerApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fof.android.vlcplayer.utils.UtilMethodsV;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.special_views.InfoLayout;
import com.pablofury.neutro.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Acts as its own click listener. onClick dispatches on view id, so every view registered in
 * onCreate reaches the same switch. Views without a matching case fall to default and do nothing.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from SplashActivity.portalUrls in onCreate. Every request URL begins with
     * serverUrls.get(serverIndex). It is static, so all instances share the same list, and
     * buildProfile reads it without an instance of its own.
     */
    public static List<String> serverUrls;
    /**
     * Filled once by the static block below. Index 1 is compared against the Constants.BRAND_*
     * values throughout, so that one entry decides which layout and request path the screen uses.
     */
    private static String[] lookupTable;
    /**
     * Stays null until connectCallback.onResponse builds and saves one on a successful login. It
     * is then passed as an intent extra, and its uid keys later user-info updates.
     */
    public PortalInfo profile;
    public Context context;
    public EditText codeInput;
    public FrameLayout overlayLayout;
    public LinearLayout loginLayout;
    public ProgressBar loadingBar;
    public TextView menuButton;
    public InfoLayout infoLayout;
    /**
     * Copied from the form just before a request. buildProfile reads connectionName and its
     * companion fields so the saved profile matches what was sent.
     */
    public String connectionName;
    public EditText confirmInput;
    public LinearLayout portalLayout;
    public ProgressBar progressSpinner;
    public TextView titleText;
    /**
     * Set either from the username field or, after a code login, by submitCallback.onSuccess.
     * connectCallback retries reuse it to rebuild the URL for the next server.
     */
    public String username;
    public LinearLayout activeCodeLayout;
    public TextView submitButton;
    public String password;
    public LinearLayout codeLayout;
    public String epgMode;
    public String epgOffset;
    public String groupNumbering;
    /**
     * Chooses LoginActivity2 over PlayerActivity in openNextScreen, and makes
     * connectCallback.onSuccess jump straight to LoginActivity2. It starts true, and every failure
     * path sets it true again.
     */
    public boolean useAltScreen = true;
    /**
     * Only consulted in connectCallback.onSuccess. While false, a successful login with
     * useAltScreen set leaves at once for LoginActivity2; when true it shows a toast and goes
     * through openNextScreen instead.
     */
    public boolean skipSetup = false;
    /**
     * Holds the error text from the last connectCallback.onError call. It is shown in a toast once
     * every server has failed.
     */
    public String lastMessage = "";
    /**
     * Position in serverUrls of the server being asked right now. Each new login sets it to 0, and
     * both listeners increment it before retrying, so after a success it points at the server that
     * answered.
     */
    public int serverIndex = 0;

    @BindView(R.id.id0157)
    public EditText et_connection_name;

    @BindView(R.id.id015b)
    public EditText et_password;

    @BindView(R.id.id015d)
    public EditText et_portal_url;

    @BindView(R.id.id0161)
    public EditText et_username;

    @BindView(R.id.id0226)
    public ImageView iv_back;

    @BindView(R.id.id0266)
    public LinearLayout linear_epg_mode;

    @BindView(R.id.id0267)
    public LinearLayout linear_epg_offset;

    @BindView(R.id.id0269)
    public LinearLayout linear_group_numbering;

    @BindView(R.id.id026c)
    public LinearLayout linear_password;

    @BindView(R.id.id0273)
    public LinearLayout linear_username;

    @BindView(R.id.id02d0)
    public LinearLayout ll_portal_nickname;

    @BindView(R.id.id02d1)
    public LinearLayout ll_portal_url;

    @BindView(R.id.id02d9)
    public CheckBox login_checkbox;

    @BindView(R.id.id0376)
    public ProgressBar progressBar;

    @BindView(R.id.id0457)
    public TextView text_clear_data;

    @BindView(R.id.id0458)
    public TextView text_connect;

    @BindView(R.id.id046c)
    public TextView text_exit_app;

    @BindView(R.id.id0490)
    public TextView text_show_active_code_login_view;

    @BindView(R.id.id0493)
    public TextView text_show_username_password_ui;

    @BindView(R.id.id049a)
    public LinearLayout text_version_code_back;

    @BindView(R.id.id049b)
    public TextView text_version_name;

    @BindView(R.id.id04c8)
    public TextView tv_disclaimer;

    @BindView(R.id.id04c9)
    public TextView tv_epg_mode;

    @BindView(R.id.id04ca)
    public TextView tv_epg_offset;

    @BindView(R.id.id04cd)
    public TextView tv_group_numbering;

    @BindView(R.id.id04d4)
    public TextView tv_username;

    /**
     * Loaded from SharedPreferences in onCreate. A non-empty saved username prefills both
     * credential fields instead of showing hints.
     */
    public String savedUsername;
    public String savedPassword;

    static {
        // Each entry is decoded once, when the class loads, into the same index of lookupTable.
        // The order of the assignments below does not matter, because every index from 0 to 30 is
        // written exactly once.
        String[] encrypted = new String[]{
                "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                "ScKit-da73b76073d2a037dcfd2d715dd24179",
                "ScKit-232b20fb72fe0d16f9cbb394d800f858",
                "ScKit-c343713f2a75ae0b0a590006875d84df7354b5b11be5a6c2a7313d4591d31131",
                "ScKit-ca5afa5578c09c4412a78c199d6e5ac57e787b6fe82d7012c8da731dfd4c9273",
                "ScKit-8ca3212d0bae680573bfd70f20c6c8ae",
                "ScKit-1b1b86c811171ea123464588e63a3e5f",
                "ScKit-4d7d258d8560a9f52f3eecf6985168f3",
                "ScKit-a3023c87594a59412fa7e9ede3259042",
                "ScKit-43d0ade798b8d57d1ef36b5aa0d2ca59",
                "ScKit-6f9b48e1f024bddd386f3a11d822c806e1232923566431d03b314ca4a1d1233d",
                "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2",
                "ScKit-2b5d0c5b0871614612a9e65458a571397cf41b734b71cc317c3a369c286f74df",
                "ScKit-4f49ec129c42c5759a38e35074d350e8",
                "ScKit-503c04338b85e777a631c7a09888c183",
                "ScKit-9e77bff4a6015000071d35da9b43b49e",
                "ScKit-baffffa37b865d6e62138d712e3d66e8",
                "ScKit-689bfda927f20b2ae5f9aa2d153df44b",
                "ScKit-fcfca67442aeb4de09bfb50a3cbd5fa0",
                "ScKit-e49df8f9df7234f3887f662cf8f22082",
                "ScKit-bcfb51fe73ae39eb7c65e2b8e55bb5e0",
                "ScKit-fab8800bc6e6bdbc9f2e500e9605d932",
                "ScKit-167c711192ecd066db224932e1cde74ed5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-ddcd56da0442fc4621c862a8ce8e9c24",
                "ScKit-d67d6ed04ae6d709d342d1ba1aeae37b19e1a777d807c37c7aeeda486f69fd3a",
                "ScKit-e3e4e21b9fba2a39beba8edc42d8adce",
                "ScKit-ccc24a6b77301faca236bf3ee5af17de",
                "ScKit-927ea9bacabbaba1b7f84300f0fbc7e8",
                "ScKit-2f0625f11b7a6d54df6711bd4b26c3bc",
                "ScKit-0d366e141a0367ff1f1a764f067e3b26"
        };
        // Sized 31 to match the encrypted array, so lookupTable[i] always corresponds to
        // encrypted[i].
        lookupTable = new String[31];
        lookupTable[7] = StringDecoder.decode(encrypted[7]);
        lookupTable[29] = StringDecoder.decode(encrypted[29]);
        lookupTable[19] = StringDecoder.decode(encrypted[19]);
        lookupTable[22] = StringDecoder.decode(encrypted[22]);
        lookupTable[11] = StringDecoder.decode(encrypted[11]);
        lookupTable[21] = StringDecoder.decode(encrypted[21]);
        lookupTable[1] = StringDecoder.decode(encrypted[1]);
        lookupTable[12] = StringDecoder.decode(encrypted[12]);
        lookupTable[23] = StringDecoder.decode(encrypted[23]);
        lookupTable[5] = StringDecoder.decode(encrypted[5]);
        lookupTable[20] = StringDecoder.decode(encrypted[20]);
        lookupTable[13] = StringDecoder.decode(encrypted[13]);
        lookupTable[2] = StringDecoder.decode(encrypted[2]);
        lookupTable[28] = StringDecoder.decode(encrypted[28]);
        lookupTable[10] = StringDecoder.decode(encrypted[10]);
        lookupTable[0] = StringDecoder.decode(encrypted[0]);
        lookupTable[6] = StringDecoder.decode(encrypted[6]);
        lookupTable[26] = StringDecoder.decode(encrypted[26]);
        lookupTable[15] = StringDecoder.decode(encrypted[15]);
        lookupTable[27] = StringDecoder.decode(encrypted[27]);
        lookupTable[30] = StringDecoder.decode(encrypted[30]);
        lookupTable[24] = StringDecoder.decode(encrypted[24]);
        lookupTable[3] = StringDecoder.decode(encrypted[3]);
        lookupTable[16] = StringDecoder.decode(encrypted[16]);
        lookupTable[4] = StringDecoder.decode(encrypted[4]);
        lookupTable[18] = StringDecoder.decode(encrypted[18]);
        lookupTable[25] = StringDecoder.decode(encrypted[25]);
        lookupTable[8] = StringDecoder.decode(encrypted[8]);
        lookupTable[9] = StringDecoder.decode(encrypted[9]);
        lookupTable[14] = StringDecoder.decode(encrypted[14]);
        lookupTable[17] = StringDecoder.decode(encrypted[17]);
    }

    /**
     * Builds an unsaved profile from the activity's current fields. domainUrl is the server at
     * serverIndex, which after retries is the one that accepted the login. type comes from the
     * native S method, loggedIn starts false and the last played channel starts empty. Nothing is
     * written to storage here; connectCallback.onResponse inserts the result and then fills in its
     * uid.
     */
    public static PortalInfo buildProfile(LoginActivity loginActivity) {
        PortalInfo entity = new PortalInfo();
        entity.connectionName = loginActivity.connectionName;
        entity.domainUrl = serverUrls.get(loginActivity.serverIndex);
        entity.username = loginActivity.username;
        entity.password = loginActivity.password;
        entity.type = loginActivity.S(Constants.NATIVE_KEY_INPUT);
        entity.epgMode = loginActivity.epgMode;
        entity.epgOffset = loginActivity.epgOffset;
        entity.groupChannelNumbering = loginActivity.groupNumbering;
        entity.loggedIn = false;
        entity.lastPlayedChannelName = "";
        return entity;
    }

    /**
     * Leaves the login screen unless a limit check blocks it. The block needs two things at once:
     * the app_name string's length differs from KillerApplication.JLWX_I1, and the preferences'
     * getAlc() value has reached getRetryInterval(). For example, getAlc() at 3 with
     * getRetryInterval() at 3 satisfies the second part; at 2 it does not.
     */
    public void openNextScreen() {
        boolean limitReached = context.getString(R.string.app_name).length() != KillerApplication.JLWX_I1
                && AppSettings.getInstance().getPreferences().getAlc() >= AppSettings.getInstance().getPreferences().getRetryInterval();
        // When blocked, the screen stays. The login layout comes back, the loading bar is hidden
        // and a toast is shown, so the user is returned to the form rather than left on a spinner.
        if (limitReached) {
            useAltScreen = true;
            loginLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            Toast.makeText(context, getString(R.string.str01d0), Toast.LENGTH_LONG).show();
        } else {
            // PlayerActivity is the default target. useAltScreen, which starts true, switches it
            // to LoginActivity2.
            Intent intent = new Intent(context, PlayerActivity.class);
            if (useAltScreen) {
                intent = new Intent(context, LoginActivity2.class);
            }
            // The extra key comes from the native s method and is set to true. The profile travels
            // under a decoded key, so the receiving activity must read the same key.
            intent.putExtra(s(), true);
            intent.putExtra(lookupTable[0].toString(), profile);
            startActivity(intent);
            // finish removes this screen so Back from the next activity does not land on the login
            // form again.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case returns on its own. Only a break, taken when a login is valid but serverUrls
        // is null or empty, reaches the toast and app restart after the switch.
        switch (view.getId()) {
            case R.id.id0457:
                try {
                    // Looks up a system service by a decoded name and casts it to ActivityManager.
                    // clearApplicationUserData then wipes this app's stored data.
                    Object s = context.getSystemService(lookupTable[17].toString());
                    Objects.requireNonNull(s);
                    ((ActivityManager) s).clearApplicationUserData();
                    return;
                } catch (Exception e) {
                    return;
                }

            // This is the code-form submit button. In active-code mode or under the
            // code-preference brand only the code field is required; other brands also need the
            // confirm field.
            case R.id.id0459:
                boolean isValid = false;
                if (FeatureFlags.activeCodeMode || lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_CODE_PREFERENCE)) {
                    if (StringHelper.textLength(codeInput) > 0) {
                        isValid = true;
                    } else {
                        codeInput.setError(getString(R.string.str01b8));
                    }
                } else if (StringHelper.textLength(codeInput) <= 0) {
                    codeInput.setError(getString(R.string.str01b8));
                } else if (StringHelper.textLength(confirmInput) <= 0) {
                    confirmInput.setError(getString(R.string.str01e0));
                } else {
                    isValid = true;
                }

                // connectionName is fixed to a decoded value and serverIndex goes back to 0, so
                // the code request and the account request that follows it both start at the first
                // server.
                if (isValid) {
                    connectionName = lookupTable[2].toString();
                    serverIndex = 0;
                    // The endpoint path depends on whether the brand is the code-only one. A
                    // non-empty FeatureFlags.customEndpoint overrides both choices.
                    String apiEndpoint = lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_CODE_ONLY) ? lookupTable[3].toString() : lookupTable[4].toString();

                    if (!FeatureFlags.customEndpoint.isEmpty()) {
                        apiEndpoint = FeatureFlags.customEndpoint;
                    }

                    if (serverUrls != null && serverUrls.size() > 0) {
                        // The URL is plain concatenation: server, endpoint, code text, a decoded
                        // separator, then confirm text. For example, a server ending in a slash
                        // plus endpoint "x/" and code "123" would give "...x/123" followed by the
                        // separator and the confirm text. Nothing is URL-encoded here.
                        String requestUrl = serverUrls.get(serverIndex) + apiEndpoint + codeInput.getText().toString() + lookupTable[5].toString() + confirmInput.getText().toString();
                        Log.d(lookupTable[6].toString(), serverUrls.get(serverIndex));
                        // The request id depends on whether the brand is the active-code one, and
                        // the two values select different handling inside ApiRequestTask.
                        int requestId = lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_ACTIVE_CODE) ? 11111 : 11011;
                        Log.d(lookupTable[7].toString(), serverUrls.get(serverIndex));
                        // submitCallback handles this request. On success it starts the account
                        // request itself, so nothing more happens here.
                        new ApiRequestTask(context, requestId, requestUrl, null, null, submitCallback).execute();
                        return;
                    }
                    // Breaking instead of returning sends control to the toast and app restart
                    // below the switch. This is taken when no server URL is available.
                    break;
                }
                return;

            // The connect button of the username and password form. serverIndex resets before
            // validation, so a new attempt always begins with the first server even after an
            // earlier run advanced it.
            case R.id.id0458:
                serverIndex = 0;
                if (validateFields()) {
                    String selectedPortalUrl = et_portal_url.getText().toString();
                    if (!selectedPortalUrl.contains(lookupTable[8].toString()) && !selectedPortalUrl.contains(lookupTable[9].toString())) {
                        // the portal URL check has no effect here
                    }
                    // The form values are copied into fields because buildProfile and the retry
                    // paths in connectCallback read these fields rather than the views.
                    connectionName = et_connection_name.getText().toString();
                    username = et_username.getText().toString();
                    password = et_password.getText().toString();
                    epgMode = tv_epg_mode.getText().toString();
                    epgOffset = tv_epg_offset.getText().toString();
                    groupNumbering = tv_group_numbering.getText().toString();

                    // Mode 0 is Context.MODE_PRIVATE. The same preference file and keys are read
                    // back in onCreate to prefill the form next time. apply writes asynchronously,
                    // so the request below does not wait for the save.
                    SharedPreferences sharedPrefs = getSharedPreferences(lookupTable[10].toString(), 0);
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putString(lookupTable[11].toString(), username);
                    editor.putString(lookupTable[12].toString(), password);
                    editor.apply();

                    if (serverUrls != null && serverUrls.size() > 0) {
                        // The account URL is the server, two decoded path pieces, the username, a
                        // decoded separator and the password. connectCallback rebuilds the same
                        // shape for each retry server.
                        String requestUrl = serverUrls.get(serverIndex) + lookupTable[13].toString() + lookupTable[14].toString() + username + lookupTable[15].toString() + password;
                        Log.d(lookupTable[16].toString(), serverUrls.get(serverIndex));
                        new ApiRequestTask(context, 11011, requestUrl, null, null, connectCallback).execute();
                        return;
                    }
                    break;
                }
                return;

            // Finishes this activity and every activity below it in the task, rather than only
            // this screen.
            case R.id.id046c:
                ((Activity) context).finishAffinity();
                return;

            // The back icon first closes the overlay if it is open; only a second press, with the
            // overlay hidden, finishes the activity.
            case R.id.id0226:
                if (overlayLayout.getVisibility() == View.VISIBLE) {
                    overlayLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
                return;

            case R.id.id02d9:
                Log.d(lookupTable[18].toString(), String.valueOf(login_checkbox.isChecked()));
                if (login_checkbox.isChecked()) {
                    login_checkbox.setChecked(false);
                    linear_username.setVisibility(View.GONE);
                    linear_password.setVisibility(View.GONE);
                } else {
                    login_checkbox.setChecked(true);
                    linear_username.setVisibility(View.VISIBLE);
                    linear_password.setVisibility(View.VISIBLE);
                }
                return;

            // Switches to the code form through showLoginForm, the same path onCreate uses for the
            // active-code and code-preference brands.
            case R.id.id0490:
                showLoginForm();
                return;

            // Switches back to the username and password form and focuses the username field.
            case R.id.id0493:
                activeCodeLayout.setVisibility(View.GONE);
                portalLayout.setVisibility(View.VISIBLE);
                et_username.requestFocus();
                return;

            // The menu button, found by this id in onCreate, makes the overlay visible. The back
            // icon and onBackPressed both hide it again.
            case R.id.id049d:
                overlayLayout.setVisibility(View.VISIBLE);
                getSupportFragmentManager().executePendingTransactions();
                getClassLoader();
                new ArrayList<>();
                // this path shows the overlay menu
                return;

            // The EPG mode, offset and group numbering rows are registered as click targets in
            // onCreate but have no case, so their clicks end here.
            default:
                return;
        }
        // Reached only through a break, when a login passed validation but serverUrls is null or
        // empty. The user gets a toast, and the app is restarted through CommonMethods.
        Toast.makeText(context, R.string.str01d7, Toast.LENGTH_LONG).show();
        CommonMethods.restartApp(context);
    }

    /**
     * Sets up the screen in a fixed order: layout first, then view binding, then listeners, then
     * the brand-specific visibility changes. The auto-login brand may start a request before the
     * method ends. DomainCheckTask and the single-server shortcut run last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and serverUrls must be set before anything below. The listeners and
        // validateFields use context, and every request path reads serverUrls.
        context = this;
        serverUrls = SplashActivity.portalUrls;
        // setContentView must come before ButterKnife.bind and findViewById, because both look up
        // views in this layout. Binding first would leave the annotated fields null.
        setContentView(R.layout.layout002a);

        ButterKnife.bind(this);

        loadingBar = findViewById(R.id.id037b);
        menuButton = findViewById(R.id.id049d);
        overlayLayout = findViewById(R.id.id01b7);
        loginLayout = findViewById(R.id.id02ca);
        infoLayout = findViewById(R.id.id021e);
        titleText = findViewById(R.id.id0114);
        portalLayout = findViewById(R.id.id02c8);
        codeInput = findViewById(R.id.id0156);
        confirmInput = findViewById(R.id.id015c);
        activeCodeLayout = findViewById(R.id.id02c9);
        codeLayout = findViewById(R.id.id026d);
        progressSpinner = findViewById(R.id.id0378);
        submitButton = findViewById(R.id.id0459);

        // Every listener registration here points to onClick, except the checkbox's change
        // listener and the two buttons inside the portal header view further down.
        submitButton.setOnClickListener(this);
        text_connect.setOnClickListener(this);
        text_show_active_code_login_view.setOnClickListener(this);
        text_show_username_password_ui.setOnClickListener(this);
        text_clear_data.setOnClickListener(this);
        text_exit_app.setOnClickListener(this);
        login_checkbox.setOnClickListener(this);
        linear_epg_mode.setOnClickListener(this);
        linear_epg_offset.setOnClickListener(this);
        linear_group_numbering.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // Same preference file and keys the connect button writes. Missing keys fall back to an
        // empty string, which the check below treats as no saved login.
        SharedPreferences sharedPrefs = getSharedPreferences(lookupTable[10].toString(), 0);
        savedUsername = sharedPrefs.getString(lookupTable[11].toString(), "");
        savedPassword = sharedPrefs.getString(lookupTable[12].toString(), "");

        et_connection_name.setHint(lookupTable[19].toString());

        // A saved username fills both fields, including the saved password. Otherwise decoded
        // hints are shown, so a user with no saved login sees placeholders and not blank boxes.
        if (!savedUsername.equals("")) {
            et_username.setText(savedUsername);
            et_password.setText(savedPassword);
        } else {
            et_username.setHint(lookupTable[20].toString());
            et_password.setHint(lookupTable[21].toString());
        }

        // Under the username-only brand, and the similar no-password brand below, the password row
        // is hidden but filled with a decoded value. That keeps validateFields' password check
        // from failing on an empty field.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_USERNAME_ONLY)) {
            tv_username.setText(lookupTable[22].toString());
            et_username.setHint(lookupTable[23].toString());
            et_username.setImeOptions(6);
            et_username.setImeOptions(268435456);
            et_password.setText(lookupTable[24].toString());
            linear_password.setVisibility(View.GONE);
        }

        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_NO_PASSWORD)) {
            tv_username.setText(lookupTable[25].toString());
            et_username.setImeOptions(6);
            et_username.setImeOptions(268435456);
            et_password.setText(lookupTable[26].toString());
            linear_password.setVisibility(View.GONE);
        }

        // The checkbox gets a change listener object in addition to the onClick registration
        // above, so both run when it is toggled.
        login_checkbox.setOnCheckedChangeListener(new LoginCheckboxListener(this));
        View view = findViewById(R.id.id00d6);
        TextView button = view.findViewById(R.id.id04d5);
        TextView textView2 = view.findViewById(R.id.id04d3);
        button.setOnClickListener(new RetryClickListener(this));
        textView2.setOnClickListener(new RegisterClickListener(this));

        // The portal header view with its retry and register buttons stays only for the portal-URL
        // brand; every other brand hides it and shows the plain title instead.
        if (!lookupTable[1].toString().equals(Constants.BRAND_PORTAL_URL)) {
            view.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }

        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_ACTIVE_CODE)) {
            text_show_username_password_ui.setVisibility(View.GONE);
            text_show_active_code_login_view.setVisibility(View.VISIBLE);
        }

        // The disclaimer is kept only for the portal-URL and disclaimer brands.
        if (!lookupTable[1].toString().equals(Constants.BRAND_PORTAL_URL) && !lookupTable[1].toString().equals(Constants.BRAND_DISCLAIMER)) {
            tv_disclaimer.setVisibility(View.GONE);
        }

        // Global active-code mode opens the code form no matter which brand is set.
        if (FeatureFlags.activeCodeMode) {
            showLoginForm();
        }

        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_CODE_ONLY)) {
            portalLayout.setVisibility(View.GONE);
            activeCodeLayout.setVisibility(View.VISIBLE);
            codeInput.requestFocus();
        }

        // Under the code-preference brand, a stored login-mode preference decides the form.
        // Without the preference it falls back to Constants.LOGIN_MODE_DEFAULT and keeps the
        // username form unless the stored value equals LOGIN_MODE_CODE.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_CODE_PREFERENCE)) {
            String appSetting = AppSettings.getInstance().getPreferences().prefs.getString(lookupTable[27].toString(), Constants.LOGIN_MODE_DEFAULT);
            if (appSetting.equals(Constants.LOGIN_MODE_CODE)) {
                showLoginForm();
            }
        }

        // The auto-login brand fills the form with decoded credentials and connection name and
        // logs in at once, without a click. It repeats the connect button's steps but skips saving
        // the credentials to preferences.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_AUTO_LOGIN)) {
            portalLayout.setVisibility(View.GONE);
            et_username.setText(lookupTable[28].toString());
            et_password.setText(lookupTable[29].toString());
            et_connection_name.setText(lookupTable[2].toString());

            // Reset here for the same reason as in onClick: connectCallback advances serverIndex
            // on failures and must start from the first server.
            serverIndex = 0;
            if (validateFields()) {
                String selectedPortalUrl = et_portal_url.getText().toString();
                if (!selectedPortalUrl.contains(lookupTable[8].toString()) && !selectedPortalUrl.contains(lookupTable[9].toString())) {
                    // the portal URL check has no effect here
                }
                connectionName = et_connection_name.getText().toString();
                username = et_username.getText().toString();
                password = et_password.getText().toString();
                epgMode = tv_epg_mode.getText().toString();
                epgOffset = tv_epg_offset.getText().toString();
                groupNumbering = tv_group_numbering.getText().toString();

                if (serverUrls != null && serverUrls.size() > 0) {
                    String requestUrl = serverUrls.get(serverIndex) + lookupTable[13].toString() + lookupTable[14].toString() + username + lookupTable[15].toString() + password;
                    Log.d(lookupTable[16].toString(), String.valueOf(serverUrls.get(serverIndex)));
                    new ApiRequestTask(context, 11011, requestUrl, null, null, connectCallback).execute();
                } else {
                    Toast.makeText(context, R.string.str01d7, Toast.LENGTH_LONG).show();
                    CommonMethods.restartApp(context);
                }
            }
        }

        // The transparent-version and dark-version brands both clear the tint of the version box;
        // the dark one also recolors the title and version texts.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_TRANSPARENT_VERSION)) {
            text_version_code_back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        }

        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_DARK_VERSION)) {
            text_version_code_back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
            titleText.setTextColor(getResources().getColor(R.color.color0365));
            text_version_name.setTextColor(getResources().getColor(R.color.color0365));
        }

        et_username.requestFocus();
        // Fills the version format string from the app's resources with a decoded version text.
        text_version_name.setText(String.format(context.getString(R.string.str0229), lookupTable[30].toString()));

        // The info-layout brand swaps the title for the info layout; every other brand hides the
        // info layout.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_INFO_LAYOUT)) {
            titleText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            titleText.setTextColor(getResources().getColor(R.color.color005a));
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        // The portal URL row is visible only for the portal-URL brand. For others, et_portal_url
        // is never shown, and its text is read without effect.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_PORTAL_URL)) {
            ll_portal_url.setVisibility(View.VISIBLE);
        } else {
            ll_portal_url.setVisibility(View.GONE);
        }

        // A non-empty custom title from FeatureFlags replaces the layout's title text; an empty
        // one leaves it as is.
        if (!FeatureFlags.customTitle.equalsIgnoreCase("")) {
            titleText.setText(FeatureFlags.customTitle);
        }

        // Three separate brands share the same seventy-percent white title color.
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_LIGHT_TITLE)) {
            titleText.setTextColor(getResources().getColor(R.color.white_opacity_seventy));
        }
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_SOFT_TITLE)) {
            titleText.setTextColor(getResources().getColor(R.color.white_opacity_seventy));
        }
        if (lookupTable[1].toString().equalsIgnoreCase(Constants.BRAND_PALE_TITLE)) {
            titleText.setTextColor(getResources().getColor(R.color.white_opacity_seventy));
        }

        // Started after all brand setup so the task sees the final view state. What it checks is
        // handled inside DomainCheckTask.
        new DomainCheckTask(this).execute();

        // With exactly one server, no nickname is needed. The connection name is set to a decoded
        // default and its row is hidden, so validateFields' first check always passes for that
        // user.
        if (serverUrls.size() == 1) {
            et_connection_name.setText(lookupTable[2].toString());
            ll_portal_nickname.setVisibility(View.GONE);
            et_username.requestFocus();
        }
    }

    /**
     * Checks the three fields in order and stops at the first empty one, setting an error on that
     * field only. For example, with an empty username and an empty password, only the username
     * shows an error. It returns true only when all three have text.
     */
    public final boolean validateFields() {
        if (StringHelper.textLength(et_connection_name) <= 0) {
            et_connection_name.setError(context.getString(R.string.str00f5));
            return false;
        }
        if (StringHelper.textLength(et_username) <= 0) {
            et_username.setError(context.getString(R.string.str00f8));
            return false;
        }
        if (StringHelper.textLength(et_password) <= 0) {
            et_password.setError(context.getString(R.string.str00f6));
            return false;
        }
        return true;
    }

    /**
     * Shows the code form in place of the portal form and hides codeLayout. onClick, and in
     * onCreate the active-code and code-preference paths, call it.
     */
    public void showLoginForm() {
        portalLayout.setVisibility(View.GONE);
        activeCodeLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        codeInput.requestFocus();
        codeInput.setImeOptions(6);
        codeInput.setImeOptions(268435456);
    }

    /**
     * Back closes the overlay first if it is open. Otherwise it finishes the whole task with
     * finishAffinity, which goes further than the back icon's plain finish.
     */
    @Override
    public void onBackPressed() {
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
        } else {
            finishAffinity();
        }
    }

    /**
     * Implemented in native code. buildProfile uses it to turn Constants.NATIVE_KEY_INPUT into the
     * profile type.
     */
    public native String S(String input);

    /**
     * Implemented in native code. openNextScreen uses its result as an intent extra key.
     */
    public native String s();

    /**
     * Handles the account request to a server. It is passed again to every retry, so this one
     * object and its loggedIn and status fields carry across all servers tried during a login.
     * onResponse parses the reply and sets loggedIn. onSuccess then either moves on to the next
     * screen or retries the next server. onError always retries or gives up.
     */
    public ApiRequestTask.ConnectionListener connectCallback = new ApiRequestTask.ConnectionListener() {
        private static String[] logStrings;

        static {
            // Decoded at class load into logStrings, one entry per index. The sequence of
            // assignments is irrelevant because each of the 45 indices is written once.
            String[] encrypted = new String[]{
                    "ScKit-d2561ba27ef8102bf3105a2bee846bea",
                    "ScKit-ba024c10eb4bfdaa1033a9bd1c61092911c822883ec2cf89f2ca4f964f770a63",
                    "ScKit-bd5615b6091b4565e8fbfa132cc6684025239dcf042c529f6ef2d7518974cf3eaccfc52949362cce4b2c3a6a15b4776243991ce2060258a8878a83e1c8a44e54664ebdccd5aec45487c9f34a2e775a0f",
                    "ScKit-2b5d0c5b0871614612a9e65458a571397cf41b734b71cc317c3a369c286f74df",
                    "ScKit-4f49ec129c42c5759a38e35074d350e8",
                    "ScKit-503c04338b85e777a631c7a09888c183",
                    "ScKit-3f34ce224ad98adcebe070b742bba32f",
                    "ScKit-0c797d23cf3e762d97662ac216845aead8d30368fbecb6eb139eb0f06d872d15",
                    "ScKit-00c7ba26fffc1fbf6eeb18ed8b5126df",
                    "ScKit-28d07e591645c3d75f37be211947b237",
                    "ScKit-3d526d2c7eeb94fa9d7801d0811f0c9b8ed1b8c4e2ce163ef7f1ff0c2a35bbc1",
                    "ScKit-68261a4ea2bfc729c36202b91e4888db3be0355357ea8363197e44895a612524",
                    "ScKit-8f48c89707afc4c3bf2ffcfcdd76bbd05590281aab09a7a873a3a351d3939818",
                    "ScKit-1b3231080d4b9d31425c04780668603f",
                    "ScKit-02bfcf0c052e4e5a427f412a50a854d9",
                    "ScKit-2947cf57d8e3eadd45c1fc44b69b236d921ea448eba29545997430baf35bb250",
                    "ScKit-993e73569a9353f59a97940b24098f40",
                    "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                    "ScKit-3d526d2c7eeb94fa9d7801d0811f0c9b83a2bd31ea153f92a9276458b9d3760e",
                    "ScKit-3d526d2c7eeb94fa9d7801d0811f0c9bba21408d001e9a64a6e548deadd03ec83a93b133b54d85f013d1707befc68e5a599c445e2b641008b9700816fdf60d2fd01995e7188c820eee5127f4b6b5fe9b",
                    "ScKit-c74fc8957f239214ae3a085215ee5714",
                    "ScKit-72cc2fa0bd054439230a8cb47f58f79083f5759e09dad4e55ce22bd35e816a3b",
                    "ScKit-3d526d2c7eeb94fa9d7801d0811f0c9bbe1168dffb6bf2a2b7d071f4f6c40cc6e1fa1e2a2600f11e624459ff712a8460",
                    "ScKit-80af61d1471bb33b0e78d5f9dd60d1e8",
                    "ScKit-116b56d2e40f69926b67cc4a99039786",
                    "ScKit-2cdd9704b72a7e4faaf1575bab6355a0",
                    "ScKit-f688ff8214a7b34ac574f5263c60ff40",
                    "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                    "ScKit-27e058155c8a1c8b6416784a272c6b94",
                    "ScKit-a1bf99198ff3810ba630ea9ff7eb1b34f98a3e09c30178f2394467349144cc46",
                    "ScKit-df261e944032eeb6a717b3d0828321af",
                    "ScKit-8f2965360f1baed473f9171d106c013d",
                    "ScKit-8eb2cc28d3023f99aac841a85b2a3a2a",
                    "ScKit-8b11fd4e0ae5f02979e59c950e4c853c",
                    "ScKit-c6fb695450f457d237233d2a4945d4f4",
                    "ScKit-3fe95e73f38b41824dd0aee881331feb",
                    "ScKit-e58d55f2de72957c9b9819b730727f33",
                    "ScKit-a89fac9b4396a9524b0f20b8ba5a3b75",
                    "ScKit-21339fe47d12d3bc6e9e20360917e126",
                    "ScKit-8b24be6cbd8ae792b2000583ce9eb7a9",
                    "ScKit-b897c1f96b36c8081591046d789d3f3a",
                    "ScKit-157151fcf2f63d86d0036180e9c5cdeb53c84b21d050dcabb1c6ee14dd46e5ae",
                    "ScKit-5357e3e6d93c22b023b32bf3a22387a66b5a9b2ee4162b3b70cb88c82df207ad",
                    "ScKit-10a3872608a9172e3cb5a4797a3cfa23",
                    "ScKit-ae5c42396902e240d682a4fc22059b80a697e77a76862d0def146d2ffcc5e0b8"
            };
            logStrings = new String[45];
            logStrings[29] = StringDecoder.decode(encrypted[29]);
            logStrings[32] = StringDecoder.decode(encrypted[32]);
            logStrings[1] = StringDecoder.decode(encrypted[1]);
            logStrings[39] = StringDecoder.decode(encrypted[39]);
            logStrings[42] = StringDecoder.decode(encrypted[42]);
            logStrings[30] = StringDecoder.decode(encrypted[30]);
            logStrings[23] = StringDecoder.decode(encrypted[23]);
            logStrings[40] = StringDecoder.decode(encrypted[40]);
            logStrings[38] = StringDecoder.decode(encrypted[38]);
            logStrings[28] = StringDecoder.decode(encrypted[28]);
            logStrings[9] = StringDecoder.decode(encrypted[9]);
            logStrings[43] = StringDecoder.decode(encrypted[43]);
            logStrings[6] = StringDecoder.decode(encrypted[6]);
            logStrings[25] = StringDecoder.decode(encrypted[25]);
            logStrings[4] = StringDecoder.decode(encrypted[4]);
            logStrings[35] = StringDecoder.decode(encrypted[35]);
            logStrings[12] = StringDecoder.decode(encrypted[12]);
            logStrings[7] = StringDecoder.decode(encrypted[7]);
            logStrings[8] = StringDecoder.decode(encrypted[8]);
            logStrings[20] = StringDecoder.decode(encrypted[20]);
            logStrings[17] = StringDecoder.decode(encrypted[17]);
            logStrings[26] = StringDecoder.decode(encrypted[26]);
            logStrings[2] = StringDecoder.decode(encrypted[2]);
            logStrings[36] = StringDecoder.decode(encrypted[36]);
            logStrings[10] = StringDecoder.decode(encrypted[10]);
            logStrings[31] = StringDecoder.decode(encrypted[31]);
            logStrings[37] = StringDecoder.decode(encrypted[37]);
            logStrings[19] = StringDecoder.decode(encrypted[19]);
            logStrings[41] = StringDecoder.decode(encrypted[41]);
            logStrings[33] = StringDecoder.decode(encrypted[33]);
            logStrings[15] = StringDecoder.decode(encrypted[15]);
            logStrings[13] = StringDecoder.decode(encrypted[13]);
            logStrings[18] = StringDecoder.decode(encrypted[18]);
            logStrings[24] = StringDecoder.decode(encrypted[24]);
            logStrings[27] = StringDecoder.decode(encrypted[27]);
            logStrings[5] = StringDecoder.decode(encrypted[5]);
            logStrings[16] = StringDecoder.decode(encrypted[16]);
            logStrings[34] = StringDecoder.decode(encrypted[34]);
            logStrings[44] = StringDecoder.decode(encrypted[44]);
            logStrings[11] = StringDecoder.decode(encrypted[11]);
            logStrings[22] = StringDecoder.decode(encrypted[22]);
            logStrings[21] = StringDecoder.decode(encrypted[21]);
            logStrings[0] = StringDecoder.decode(encrypted[0]);
            logStrings[14] = StringDecoder.decode(encrypted[14]);
            logStrings[3] = StringDecoder.decode(encrypted[3]);
        }

        @Override
        public void onProgress(int n) {
            // Swaps the connect button for the progress bar while the request runs. The failure
            // paths in onSuccess and onError swap them back.
            Log.d(logStrings[1].toString(), logStrings[8].toString());
            text_connect.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Reads loggedIn, which only onResponse sets. A request that completed without an accepted
        // status is therefore treated like a failure and moves on to the next server.
        @Override
        public void onSuccess() {
            String logTag = logStrings[1].toString();
            String retryTag = logStrings[9].toString();
            Log.d(logTag, retryTag);
            if (loggedIn) {
                Log.d(logTag, logStrings[10].toString());
                Log.d(logStrings[11].toString(), String.valueOf(serverIndex));
                // UtilMethodsV.RINT becomes true exactly when the device id from DeviceIdHelper
                // has 15 characters, and false for any other length.
                UtilMethodsV.RINT = 15 == DeviceIdHelper.getDeviceId(context).length();
                Log.d(logStrings[12].toString(), String.valueOf(profile));
                // With useAltScreen set and skipSetup false, the profile is sent straight to
                // LoginActivity2, bypassing openNextScreen and its limit check. With skipSetup
                // true, a toast is shown and openNextScreen decides.
                if (useAltScreen) {
                    if (!skipSetup) {
                        Log.d(logStrings[15].toString(), logStrings[16].toString());
                        Intent intent = new Intent(context, LoginActivity2.class);
                        PortalInfo entity = profile;
                        intent.putExtra(logStrings[17].toString(), entity);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    Log.d(logStrings[13].toString(), logStrings[14].toString());
                    Toast.makeText(getApplicationContext(), getString(R.string.str0196), Toast.LENGTH_LONG).show();
                }
                openNextScreen();
                return;
            }
            Log.d(logTag, logStrings[18].toString());
            // serverIndex is incremented before the bounds check. With three URLs, a failure at
            // index 2 makes it 3; 3 is not below 3, so no retry is made and the form is restored.
            int attemptCount = ++serverIndex;
            if (serverUrls != null && attemptCount < serverUrls.size()) {
                Log.d(logTag, logStrings[19].toString());
                // The username is normally already set by the form or the code login. It is
                // refilled from the profile only when it is null and a profile exists, so the
                // retry URL does not contain "null".
                if (profile != null && username == null) {
                    username = profile.username;
                    password = profile.password;
                }
                // Same URL shape as the connect button's request, built from this listener's own
                // decoded pieces and pointed at the next server.
                String requestUrl = serverUrls.get(serverIndex) + logStrings[3].toString()
                        + logStrings[4].toString() + username
                        + logStrings[5].toString() + password;
                Log.d(retryTag, StringHelper.newBuilder(logStrings[20].toString())
                        .append(serverUrls.get(serverIndex)).toString());
                Log.d(logStrings[21].toString(), serverUrls.get(serverIndex));
                // Passing connectCallback again keeps this listener, and its loggedIn and status,
                // for the retry.
                new ApiRequestTask(context, 11011, requestUrl, null, null, connectCallback).execute(new Void[0]);
                return;
            }
            // Every server has been tried. The form, connect button and submit button come back,
            // and all spinners are hidden, so either login form can be used again.
            Log.d(logTag, logStrings[22].toString());
            useAltScreen = true;
            loginLayout.setVisibility(View.VISIBLE);
            text_connect.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            StringHelper.showToast(context, R.string.str01c6, context, 1);
            progressSpinner.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }

        // Parses the account reply. It needs a nested object under one decoded key, and inside it
        // a status key, before anything is read. A reply missing either is ignored silently, which
        // leaves loggedIn false and lets onSuccess retry.
        @Override
        public void onResponse(String response) {
            String str2 = logStrings[23].toString();
            String str3 = logStrings[24].toString();
            String str4 = logStrings[25].toString();
            String str5 = logStrings[26].toString();
            String str6 = logStrings[27].toString();
            String str7 = logStrings[28].toString();
            String str8 = logStrings[29].toString();
            String str9 = logStrings[30].toString();
            String str10 = logStrings[31].toString();
            String str11 = logStrings[1].toString();
            Log.d(str11, logStrings[32].toString());

            // A null reply returns before logging or parsing, with loggedIn unchanged.
            if (response == null) return;
            Log.d(str11, logStrings[33].toString() + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has(str7)) {
                    JSONObject loginData = jsonObject.getJSONObject(str7);
                    if (loginData.has(str10)) {
                        LoginResponse loginResponse = new LoginResponse();
                        if (loginData.has(str6)) {
                            loginResponse.userName = loginData.getString(str6);
                        }
                        // The status is copied only when it is a JSON string. A number or object
                        // there leaves the previous status in place, including one from an earlier
                        // server.
                        if (loginData.has(str10) && loginData.get(str10) instanceof String) {
                            this.status = loginData.getString(str10);
                            loginResponse.accountStatus = loginData.getString(str10);
                        }
                        // An expiry value equal to a decoded sentinel is skipped, leaving
                        // expiryDate unset on the response.
                        if (loginData.has(str9)
                                && !loginData.getString(str9).equalsIgnoreCase(logStrings[34].toString())) {
                            loginResponse.expiryDate = loginData.getString(str9);
                        }
                        // The trial field is normalized to one of two decoded values: a
                        // case-insensitive match gives the first, anything else the second.
                        if (loginData.has(str5)) {
                            loginResponse.isTrial = loginData.getString(str5).equalsIgnoreCase(logStrings[35].toString())
                                    ? logStrings[36].toString()
                                    : logStrings[37].toString();
                        }
                        if (loginData.has(str4)) {
                            loginResponse.createdAt = loginData.getString(str4);
                        }
                        if (loginData.has(str3)) {
                            loginResponse.activeConnection = loginData.getString(str3);
                        }
                        if (loginData.has(str2)) {
                            loginResponse.maxConnection = loginData.getString(str2);
                        }
                        // The output formats are stored as the array's JSON text and only when the
                        // value really is an array; other types are skipped.
                        if (loginData.has(str8) && loginData.get(str8) instanceof JSONArray) {
                            loginResponse.allowedOutputFormats = String.valueOf(loginData.getJSONArray(str8));
                        }
                        // Only a status equal to the decoded accepted value marks the login as
                        // done. Every other status leaves loggedIn false and makes onSuccess try
                        // the next server.
                        if (status.equalsIgnoreCase(logStrings[38].toString())) {
                            loggedIn = true;
                            // The expiry date, which may be null if it was skipped above, is
                            // published through ActiveSession.name.
                            ActiveSession.name = loginResponse.expiryDate;
                            // On the first successful login the profile is built from the
                            // activity's fields and the current server, then inserted unless one
                            // already exists. Its uid is read back by connection name and domain,
                            // and that uid links the saved user info.
                            if (profile == null) {
                                Log.d(logStrings[39].toString(), logStrings[40].toString());
                                PortalInfo newProfile = buildProfile(LoginActivity.this);
                                ContentRepository.getInstance(context).database.getAlbumDao().insertIfAbsent(newProfile);
                                profile = newProfile;
                                // The uid is looked up after the insert, so it works whether
                                // insertIfAbsent created a new row or found an existing one.
                                long portalUid = ContentRepository.getInstance(context)
                                        .getPortalUid(newProfile.connectionName, newProfile.domainUrl);
                                Log.d(logStrings[41].toString(), String.valueOf(portalUid));
                                loginResponse.connectionId = portalUid;
                                profile.uid = portalUid;
                                ContentRepository.getInstance(context).replaceUserInfo(loginResponse);
                            } else {
                                Log.d(logStrings[42].toString(), logStrings[43].toString() + profile.uid);
                                // With a profile already present, only the user-info fields for
                                // that profile's uid are updated; no new profile row is made.
                                ContentRepository.getInstance(context).updateUserInfoFields(loginResponse, profile.uid);
                            }
                        }
                    }
                }
            } catch (JSONException me2) {
                // A malformed reply is logged and dropped, and loggedIn stays as it was.
                Log.d(logStrings[44].toString(), String.valueOf(me2));
                me2.printStackTrace();
            }
        }

        // The argument is both logged and saved as lastMessage. The toast shown after the last
        // server has failed uses this saved text, so it shows the final server's error.
        @Override
        public void onError(String logTag) {
            lastMessage = logTag;
            String errorMsgVal = logStrings[0].toString() + logTag;
            String logCategory = logStrings[1].toString();
            Log.d(logCategory, errorMsgVal);
            // Same advance-then-check rule as onSuccess: with two servers, an error at index 0
            // moves to 1 and retries, and an error at index 1 moves to 2 and gives up.
            int attemptCount = ++serverIndex;
            List<String> servers = serverUrls;

            if (servers != null && attemptCount < servers.size()) {
                Log.d(logCategory, logStrings[2].toString());

                // Same refill rule as onSuccess, so retries after a code login still carry
                // credentials.
                if (profile != null && username == null) {
                    username = profile.username;
                    password = profile.password;
                }

                String serverUrl = serverUrls.get(serverIndex);
                String requestUrl = serverUrl + logStrings[3].toString()
                        + logStrings[4].toString() + username
                        + logStrings[5].toString() + password;
                Log.d(logStrings[6].toString(), serverUrl);

                new ApiRequestTask(context, 11011, requestUrl, null, null, connectCallback).execute();
            } else {
                Log.d(logCategory, logStrings[7].toString() + logTag);

                // Restores the same UI as the failure path in onSuccess. The only difference is
                // that the toast shows the server's error text instead of a string resource.
                useAltScreen = true;
                loginLayout.setVisibility(View.VISIBLE);
                text_connect.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                Toast.makeText(context, lastMessage, Toast.LENGTH_LONG).show();
                progressSpinner.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCancel() {
        }

        // The account request sends no body and no extra headers; everything it needs is in the
        // URL.
        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Set only by onResponse and never reset in this listener, so one accepted reply keeps it
        // true for the rest of this listener's life.
        private boolean loggedIn = false;
        // Starts empty so the equalsIgnoreCase check in onResponse works even before any status
        // has been read.
        private String status = "";
    };

    /**
     * Handles the code request started by the code form's submit button. onProgress records the
     * typed code, and buildRequestBody turns it into a signed JSON body for the active-code brand.
     * onResponse parses one of three reply formats into username, password, status, responseType
     * and errorText. onSuccess reads those fields: on an accepted result it copies the credentials
     * to the activity and starts the account request with connectCallback, otherwise it shows
     * errorText.
     */
    public ApiRequestTask.ConnectionListener submitCallback = new ApiRequestTask.ConnectionListener() {
        private static String[] authStrings;

        static {
            // Decoded at class load into authStrings, index for index. All 44 indices are written
            // once, so the order does not matter.
            String[] encryptedStrings = new String[]{
                    "ScKit-d2561ba27ef8102bf3105a2bee846bea",
                    "ScKit-4d634f0936b6c55ebdebd2dc245f16917f362326011d5f85a3d781a7fb703eba",
                    "ScKit-9a9688e66236f3ff2fe5fa9b30bf78d2",
                    "ScKit-981f5faab7a5ea1d99945325b3808e114af6afc70ddca76afc1200bd7e3ceb17",
                    "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                    "ScKit-2b5d0c5b0871614612a9e65458a571397cf41b734b71cc317c3a369c286f74df",
                    "ScKit-4f49ec129c42c5759a38e35074d350e8",
                    "ScKit-503c04338b85e777a631c7a09888c183",
                    "ScKit-a2a823e85f5231d1e2141545991c58c77cf41b734b71cc317c3a369c286f74df",
                    "ScKit-da73b76073d2a037dcfd2d715dd24179",
                    "ScKit-1f3058a3f09677bca36007fd7d493562a67d00b183f99d0615ea2373122926d57cf41b734b71cc317c3a369c286f74df",
                    "ScKit-793cec4539d6935ecfbacbecb5fe13ca",
                    "ScKit-e506fcd53b45a2b79be2e0e3a505d2e9",
                    "ScKit-9a3b3e39bb03a39cc5352bbd8b96e46f",
                    "ScKit-038484e725a5877643fa7a7fa281f5b30dfefe7a61ac8f5ac4fc63141b5d0023",
                    "ScKit-52561d9554592433a182e4b568ab0b4d",
                    "ScKit-81879134ead43f83cdceb2433169ca95",
                    "ScKit-53871bdfbc0eed8570bfdc33c50726cc",
                    "ScKit-1eb95ebee49b2ca6709d6ff426a7025a7cf41b734b71cc317c3a369c286f74df",
                    "ScKit-2f51cb1845800dfa7490abc01a8245a8",
                    "ScKit-4c6e02b9c614d000efe0e790aaa22470",
                    "ScKit-8f2965360f1baed473f9171d106c013d",
                    "ScKit-56462eb14b5be90eaef018ef5e3ae684",
                    "ScKit-e50009ec5cc94b09a77a4cfe8a313304",
                    "ScKit-3a2bfec29294aee32a1cc3673c1a63e1719dad78e3aed8cd44c0367367ce4b86",
                    "ScKit-be25c8bde606826f7c7998b82fdb75f73036a65a07579fe3c604154a62efbe33",
                    "ScKit-93347c6d684c38c9ba06d63eec29ebd1",
                    "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2",
                    "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                    "ScKit-cd7db062a5673b0db4370dbada494f2c",
                    "ScKit-869717b2ddde72e8346d1d1481b9d63407f9298027bbdf3067abd42dd64e5f7f",
                    "ScKit-470136348b92089aa3e7ed7b8ff74d89b4dfc7d7f8895cdcd7fdd00a7a22a6a1",
                    "ScKit-2de4da9734760b2da0803f58d7a4164d7cf41b734b71cc317c3a369c286f74df",
                    "ScKit-3fe95e73f38b41824dd0aee881331feb",
                    "ScKit-5b4da9efe38902c0c22b7230aa0a32ece73115bb7bb043860479e17f94078c4d",
                    "ScKit-d9467c0aea2bea0ea277e2d045ed7d21",
                    "ScKit-5c5190055d64b26216a82b700a51b4e2",
                    "ScKit-e381f36368769bd29105eb784a68d4d09e533ba424b50d8a41e9325e11e7c7ed",
                    "ScKit-56b1b7fe615aac74dc1a7b46456f9a7d",
                    "ScKit-f831810523fe51119791a1a34dc66b2875aee6709e200c447678b65cf5f72fa842bb14056e0090ab2ed2e9920cadf0027cf41b734b71cc317c3a369c286f74df",
                    "ScKit-fd292bb2f33e95465468b3ff5c95e1f09d07f32705b87aa28f6393e8a2476ff164ea1f31b5f385fc2ce19cd8f6fe927e",
                    "ScKit-504cfb2ece0de2f05873975dbffeeb4f7bb606d8d271d43fd2978c74392a7765",
                    "ScKit-5934384869899ede9472283284ed9235764041106efc04f7ae0238658582d022",
                    "ScKit-3acb63b9c790be0669e52cb55ac3ddbbeb23857af36a30c842cc3f8574b4044d"
            };
            authStrings = new String[44];
            authStrings[15] = StringDecoder.decode(encryptedStrings[15]);
            authStrings[9] = StringDecoder.decode(encryptedStrings[9]);
            authStrings[2] = StringDecoder.decode(encryptedStrings[2]);
            authStrings[7] = StringDecoder.decode(encryptedStrings[7]);
            authStrings[20] = StringDecoder.decode(encryptedStrings[20]);
            authStrings[30] = StringDecoder.decode(encryptedStrings[30]);
            authStrings[40] = StringDecoder.decode(encryptedStrings[40]);
            authStrings[37] = StringDecoder.decode(encryptedStrings[37]);
            authStrings[11] = StringDecoder.decode(encryptedStrings[11]);
            authStrings[14] = StringDecoder.decode(encryptedStrings[14]);
            authStrings[39] = StringDecoder.decode(encryptedStrings[39]);
            authStrings[26] = StringDecoder.decode(encryptedStrings[26]);
            authStrings[41] = StringDecoder.decode(encryptedStrings[41]);
            authStrings[36] = StringDecoder.decode(encryptedStrings[36]);
            authStrings[10] = StringDecoder.decode(encryptedStrings[10]);
            authStrings[19] = StringDecoder.decode(encryptedStrings[19]);
            authStrings[35] = StringDecoder.decode(encryptedStrings[35]);
            authStrings[22] = StringDecoder.decode(encryptedStrings[22]);
            authStrings[23] = StringDecoder.decode(encryptedStrings[23]);
            authStrings[29] = StringDecoder.decode(encryptedStrings[29]);
            authStrings[27] = StringDecoder.decode(encryptedStrings[27]);
            authStrings[43] = StringDecoder.decode(encryptedStrings[43]);
            authStrings[28] = StringDecoder.decode(encryptedStrings[28]);
            authStrings[32] = StringDecoder.decode(encryptedStrings[32]);
            authStrings[33] = StringDecoder.decode(encryptedStrings[33]);
            authStrings[4] = StringDecoder.decode(encryptedStrings[4]);
            authStrings[18] = StringDecoder.decode(encryptedStrings[18]);
            authStrings[5] = StringDecoder.decode(encryptedStrings[5]);
            authStrings[17] = StringDecoder.decode(encryptedStrings[17]);
            authStrings[34] = StringDecoder.decode(encryptedStrings[34]);
            authStrings[21] = StringDecoder.decode(encryptedStrings[21]);
            authStrings[1] = StringDecoder.decode(encryptedStrings[1]);
            authStrings[13] = StringDecoder.decode(encryptedStrings[13]);
            authStrings[16] = StringDecoder.decode(encryptedStrings[16]);
            authStrings[12] = StringDecoder.decode(encryptedStrings[12]);
            authStrings[3] = StringDecoder.decode(encryptedStrings[3]);
            authStrings[24] = StringDecoder.decode(encryptedStrings[24]);
            authStrings[31] = StringDecoder.decode(encryptedStrings[31]);
            authStrings[6] = StringDecoder.decode(encryptedStrings[6]);
            authStrings[38] = StringDecoder.decode(encryptedStrings[38]);
            authStrings[0] = StringDecoder.decode(encryptedStrings[0]);
            authStrings[25] = StringDecoder.decode(encryptedStrings[25]);
            authStrings[8] = StringDecoder.decode(encryptedStrings[8]);
            authStrings[42] = StringDecoder.decode(encryptedStrings[42]);
        }

        // Produces a body only under the active-code brand; every other brand gets null. The body
        // holds a digest, the Unix time in seconds and the typed code.
        @Override
        public RequestBody buildRequestBody() throws JSONException {
            String str2 = Constants.BRAND_ACTIVE_CODE;
            String str3 = authStrings[9].toString();
            if (str3.equalsIgnoreCase(str2)) {
                // Milliseconds are divided by 1000 with integer division, so 12,345,678 ms becomes
                // 12345. The same number goes into the digest input and into the body, so both
                // refer to the same second.
                long l = System.currentTimeMillis() / 1000L;
                JSONObject jSONObject = new JSONObject();
                boolean isEqual = str3.equalsIgnoreCase(Constants.BRAND_ACTIVE_CODE);
                String digestHex = "";
                // The digest input is a decoded prefix joined with the seconds value.
                String str7 = StringHelper.concat(isEqual ? authStrings[10].toString() : "", l);
                try {
                    // The digest algorithm is named by a decoded string. Each digest byte is then
                    // formatted with a decoded pattern and the pieces are joined in order.
                    byte[] digest = MessageDigest.getInstance(authStrings[11].toString())
                            .digest(str7.getBytes());
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : digest) {
                        stringBuilder.append(String.format(authStrings[12].toString(), Byte.valueOf(b)));
                    }
                    String string = stringBuilder.toString();
                    System.out.println(authStrings[13].toString() + string);
                    digestHex = string;
                } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    System.out.println(authStrings[14].toString());
                }
                jSONObject.put(authStrings[15].toString(), digestHex);
                String str10 = String.valueOf(l);
                jSONObject.put(authStrings[16].toString(), str10);
                // inputCode is filled only in onProgress. If this runs before onProgress, the code
                // value put into the body is null.
                String str14 = inputCode;
                jSONObject.put(authStrings[17].toString(), str14);
                // The body's media type comes from a decoded string, and the content is the JSON
                // object's text.
                return RequestBody.create(MediaType.parse(authStrings[18].toString()), jSONObject.toString());
            }
            return null;
        }

        @Override
        public void onProgress(int n) {
            submitButton.setVisibility(View.GONE);
            progressSpinner.setVisibility(View.VISIBLE);
            // Captures the code text when the request starts, so later edits to the field do not
            // change what buildRequestBody sends.
            inputCode = codeInput.getText().toString();
        }

        // Relies only on fields set by onResponse. The login counts as accepted when status equals
        // the success code exactly or responseType matches it ignoring case; each reply format
        // sets one of the two.
        @Override
        public void onSuccess() {
            String logTag = authStrings[1].toString();
            Log.d(logTag, authStrings[2].toString());
            Log.d(logTag, authStrings[3].toString() + errorText);

            String successCode = authStrings[4].toString();
            // On rejection, errorText, if not null, is shown and the submit button comes back. No
            // account request is made.
            if (!status.equals(successCode) && !responseType.equalsIgnoreCase(successCode)) {
                String messageToShow = errorText;
                if (messageToShow != null) {
                    Toast.makeText(context, messageToShow, Toast.LENGTH_LONG).show();
                }
                progressSpinner.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                return;
            }

            // The listener has its own username and password fields that hide the activity's, so
            // LoginActivity.this is needed to hand the parsed credentials to the activity for
            // buildProfile and for retries.
            LoginActivity.this.username = username;
            LoginActivity.this.password = password;

            // Uses the server at serverIndex, which the submit click reset to 0. The account
            // request therefore starts with the first server, and connectCallback handles any
            // further servers.
            String callUrl = serverUrls.get(serverIndex);
            String fullUrl = callUrl + authStrings[5].toString() + authStrings[6].toString()
                    + username + authStrings[7].toString() + password;

            Log.d(authStrings[8].toString(), callUrl);
            new ApiRequestTask(context, 11011, fullUrl, null, null, connectCallback).execute(new Void[0]);
        }

        // The server's error text is only logged. The user sees errorText from an earlier
        // onResponse, and sees nothing if no reply has set it yet.
        @Override
        public void onError(String str) {
            progressSpinner.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);

            String msgToShow = errorText;
            if (msgToShow != null) {
                Toast.makeText(context, msgToShow, Toast.LENGTH_LONG).show();
            }

            String logMsg = authStrings[0].toString() + str;
            Log.d(authStrings[1].toString(), logMsg);
        }

        // Picks one of three parsers by brand: the active-code brand, the code-only brand, and all
        // others. Each sets errorText and either status, responseType or the credentials, and
        // returns early as soon as its outcome is known.
        @Override
        public void onResponse(String response) {
            String str2 = authStrings[19].toString();
            String str3 = authStrings[20].toString();
            String str4 = authStrings[21].toString();
            String str5 = authStrings[22].toString();
            String str6 = authStrings[23].toString();

            // A null reply changes nothing, so onSuccess sees whatever status and responseType
            // held before.
            if (response != null) {
                Log.d(authStrings[24].toString(), response);

                String brand = authStrings[9].toString();
                boolean isActiveCode = brand.equalsIgnoreCase(Constants.BRAND_ACTIVE_CODE);
                String successCode = authStrings[4].toString();
                String genericError = authStrings[25].toString();
                String exceptionPrefix = authStrings[26].toString();
                String passwordKey = authStrings[27].toString();
                String usernameKey = authStrings[28].toString();

                if (isActiveCode) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // No result key means a generic error. A result that differs from the
                        // decoded accepted value takes the server's message, or a decoded default
                        // when there is none.
                        if (!jsonObject.has(str5)) {
                            errorText = genericError;
                            return;
                        }
                        if (!jsonObject.getString(str5).equals(authStrings[29].toString())) {
                            errorText = jsonObject.has(str3) ? jsonObject.getString(str3)
                                    : authStrings[31].toString();
                            return;
                        }
                        if (jsonObject.has(str2)) {
                            JSONObject userData = jsonObject.getJSONObject(str2);
                            // Success needs a nested user object holding both the username and the
                            // password. Only then is responseType set to the success code, which
                            // is what onSuccess checks for this brand.
                            if (userData.has(usernameKey) && userData.has(passwordKey)) {
                                username = userData.getString(usernameKey);
                                password = userData.getString(passwordKey);
                                responseType = successCode;
                                return;
                            }
                        }
                        // Reached when the result was accepted but the user object or one of its
                        // keys is missing, so onSuccess will reject.
                        errorText = authStrings[30].toString();
                    } catch (JSONException me) {
                        me.printStackTrace();
                        String exceptionMsg = me.getLocalizedMessage() + exceptionPrefix;
                        Log.e(authStrings[32].toString(), exceptionMsg);
                    }
                    return;
                }

                // The code-only brand reads a top-level status that onSuccess compares exactly.
                // Later branches read the credentials from the top level of the reply, not from a
                // nested object.
                boolean isGuest = brand.equalsIgnoreCase(Constants.BRAND_CODE_ONLY);
                int choice = 0;
                String failureCode = authStrings[33].toString();
                String exceptionLogTag = authStrings[34].toString();

                if (isGuest) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.has(str6)) {
                            errorText = genericError;
                            return;
                        }
                        // Stored before classification, so onSuccess can compare it even if a
                        // later getString throws.
                        status = jsonObject.getString(str6);
                        String statusResponse = jsonObject.getString(str6);
                        // picks the branch by hash code first, then by the exact value
                        switch (statusResponse.hashCode()) {
                            // Only a status whose hash is 48 and that equals failureCode keeps
                            // choice at 0; the same hash with other text gives -1. In this branch
                            // choice 0 therefore means the failure code was matched, not that
                            // nothing was set.
                            case 48:
                                if (!statusResponse.equals(failureCode)) {
                                    choice = -1;
                                }
                                break;
                            // A status equal to the success code gives choice 1. A different
                            // string with the same hash gives -1.
                            case 49:
                                choice = statusResponse.equals(successCode) ? 1 : -1;
                                break;
                            case 50:
                                choice = statusResponse.equals(authStrings[35].toString()) ? 2 : -1;
                                break;
                            default:
                                choice = -1;
                                break;
                        }

                        String messageKey = authStrings[36].toString();
                        // For choices 0, 1 and 2, errorText takes the server's message key when
                        // present, otherwise a different decoded default for each. Any other
                        // status gets one fixed decoded message.
                        if (choice == 0) {
                            errorText = jsonObject.has(messageKey) ? jsonObject.getString(messageKey)
                                    : authStrings[40].toString();
                        } else if (choice == 1) {
                            errorText = jsonObject.has(messageKey) ? jsonObject.getString(messageKey)
                                    : authStrings[39].toString();
                            // These getString calls throw if a key is missing. The catch then logs
                            // the error, but status has already been set to the success code, so
                            // onSuccess may proceed with credentials left unset.
                            username = jsonObject.getString(usernameKey);
                            password = jsonObject.getString(passwordKey);
                        } else if (choice == 2) {
                            errorText = jsonObject.has(messageKey) ? jsonObject.getString(messageKey)
                                    : authStrings[38].toString();
                        } else {
                            errorText = authStrings[37].toString();
                        }
                    } catch (JSONException me) {
                        me.printStackTrace();
                        String exceptionMsg = me.getLocalizedMessage() + exceptionPrefix;
                        Log.d(exceptionLogTag, exceptionMsg);
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // All other brands read a type key into responseType, which onSuccess
                        // compares ignoring case. A reply without it gets the generic error.
                        if (jsonObject.has(str4)) {
                            responseType = jsonObject.getString(str4);
                            String responseTypeValue = responseType;
                            // The numbering differs from the code-only branch. Here choice 0 means
                            // the value equals successCode (hash 49), 1 means it equals
                            // failureCode (hash 48), and anything else is -1. A value equal to
                            // successCode skips both assignments, keeps 0 and goes on to read the
                            // credentials.
                            int hashCode = responseTypeValue.hashCode();
                            if (hashCode != 48) {
                                if (hashCode != 49 || !responseTypeValue.equals(successCode)) {
                                    choice = -1;
                                }
                            } else if (responseTypeValue.equals(failureCode)) {
                                choice = 1;
                            } else {
                                choice = -1;
                            }
                            // Choice 1 and choice -1 each get their own decoded message, and the
                            // credentials are not read.
                            if (choice != 0) {
                                errorText = choice != 1 ? authStrings[41].toString() : authStrings[42].toString();
                                return;
                            }
                            // On success, errorText still gets a decoded message, even though
                            // onSuccess only shows errorText when the login is rejected.
                            errorText = authStrings[43].toString();
                            username = jsonObject.getString(usernameKey);
                            password = jsonObject.getString(passwordKey);
                            return;
                        }
                        errorText = genericError;
                    } catch (JSONException me) {
                        me.printStackTrace();
                        String exceptionMsg = me.getLocalizedMessage() + exceptionPrefix;
                        Log.d(exceptionLogTag, exceptionMsg);
                    }
                }
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Starts empty so the equalsIgnoreCase check in onSuccess does not fail on null before any
        // reply has set it.
        public String responseType = "";
        // Written by onResponse and read by onSuccess and onError. They hide the activity's
        // username and password fields inside this listener.
        private String username, password, errorText;
        private String inputCode;
        // Set only by the code-only parser. It starts empty, so the exact comparison in onSuccess
        // fails for the other brands, which then rely on responseType instead.
        private String status = "";
    };
}
