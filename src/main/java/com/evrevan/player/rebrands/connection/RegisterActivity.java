package com.evrevan.player.rebrands.connection;

import app.player.DeviceIdHelper;
import app.player.PortalInfo;
import app.player.BaseActivity;
import app.player.ContentRepository;
import app.player.LoginResponse;
import app.player.ApiRequestTask;
import app.player.ActiveSession;
import app.player.StringHelper;
import okhttp3.RequestBody;
import app.player.Constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bin.mt.signature.KillerApplication;

import butterknife.ButterKnife;

import com.fof.android.vlcplayer.utils.UtilMethodsV;
import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public final static int defaultCode = 0;
    public TextView submitButton, resetButton, exitButton, footerLabel;
    public ImageView backButton;
    public EditText nameInput, passwordInput, inviteInput, confirmInput;
    public Context context;
    public FrameLayout dialogPanel;
    public LinearLayout resultPanel;
    public ProgressBar loadingBar, secondaryLoadingBar;
    public native String S(String _k);
    public final AsyncTask[] runningTasks = new AsyncTask[1];
    private static String[] labels = new String[]{/* 0 */StringDecoder.decode("ScKit-a3023c87594a59412fa7e9ede3259042"), /* 1 */StringDecoder.decode("ScKit-43d0ade798b8d57d1ef36b5aa0d2ca59"), /* 2 */StringDecoder.decode("ScKit-bea3189ddc0ddcc83a47658297a30f52"), /* 3 */StringDecoder.decode("ScKit-119cf27a9fe41f387552a7ec392db6f9"), /* 4 */StringDecoder.decode("ScKit-bff2b80e4491d6f273a50b6ffce22ad3"),
            /* 5 */StringDecoder.decode("ScKit-2b5d0c5b0871614612a9e65458a571397cf41b734b71cc317c3a369c286f74df"), /* 6 */StringDecoder.decode("ScKit-4f49ec129c42c5759a38e35074d350e8"), /* 7 */StringDecoder.decode("ScKit-503c04338b85e777a631c7a09888c183"), /* 8 */StringDecoder.decode("ScKit-baffffa37b865d6e62138d712e3d66e8"), /* 9 */StringDecoder.decode("ScKit-e49df8f9df7234f3887f662cf8f22082"), /* 10 */StringDecoder.decode("ScKit-bcfb51fe73ae39eb7c65e2b8e55bb5e0"),
            /* 11 */StringDecoder.decode("ScKit-c0fec0d8ceddcdc7b4ef499c6b4db6fc10a862c464fe02b1dd3b4a85a1d2e573"), /* 12 */StringDecoder.decode("ScKit-72f2c7f692be75301fb6bb6179f1ab3b"), /* 13 */StringDecoder.decode("ScKit-0d366e141a0367ff1f1a764f067e3b26"), /* 14 */StringDecoder.decode("ScKit-8377a529410863caf981d71d90f2eed9")
    };

    public String
            accountName,
            password,
            inviteCode,
            email,
            channel,
            source,
            partner;
    public ApiRequestTask.ConnectionListener taskListener = new ApiRequestTask.ConnectionListener() {

        private static final String[] responseKeys = {
                /* 0 */StringDecoder.decode("ScKit-80af61d1471bb33b0e78d5f9dd60d1e8"),
                /* 1 */StringDecoder.decode("ScKit-116b56d2e40f69926b67cc4a99039786"),
                /* 2 */StringDecoder.decode("ScKit-2cdd9704b72a7e4faaf1575bab6355a0"),
                /* 3 */StringDecoder.decode("ScKit-f688ff8214a7b34ac574f5263c60ff40"),
                /* 4 */StringDecoder.decode("ScKit-3cd7e339b91cf434945fd4dcbdfb686e"),
                /* 5 */StringDecoder.decode("ScKit-27e058155c8a1c8b6416784a272c6b94"),
                /* 6 */StringDecoder.decode("ScKit-a1bf99198ff3810ba630ea9ff7eb1b34f98a3e09c30178f2394467349144cc46"),
                /* 7 */StringDecoder.decode("ScKit-df261e944032eeb6a717b3d0828321af"),
                /* 8 */StringDecoder.decode("ScKit-8f2965360f1baed473f9171d106c013d"),
                /* 9 */StringDecoder.decode("ScKit-c6fb695450f457d237233d2a4945d4f4"),
                /* 10 */StringDecoder.decode("ScKit-3fe95e73f38b41824dd0aee881331feb"),
                /* 11 */StringDecoder.decode("ScKit-e58d55f2de72957c9b9819b730727f33"),
                /* 12 */StringDecoder.decode("ScKit-a89fac9b4396a9524b0f20b8ba5a3b75"),
                /* 13 */StringDecoder.decode("ScKit-21339fe47d12d3bc6e9e20360917e126")
        };
        public String resultCode = "";
        public boolean loggedIn = false;

        @Override
        public void onProgress(int percent) {
            submitButton.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            if (loggedIn) {

                if (context.getResources().getString(R.string.app_name).length() == KillerApplication.JLWX_I1 ||
                        AppSettings.getInstance().getPreferences().getAlc() < AppSettings.getInstance().getPreferences().getRetryInterval()
                ) {
                    if (DeviceIdHelper.getDeviceId(context).length() == KillerApplication.JLWX_I1)
                        UtilMethodsV.RINT = true;
                    else UtilMethodsV.RINT = false;

                    Intent intent = new Intent(context, ConnectionsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(context, getString(R.string.str018d), Toast.LENGTH_SHORT).show();
                }

            } else {
                resultPanel.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                secondaryLoadingBar.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.str01c6), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(final String mess) {
            resultPanel.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            secondaryLoadingBar.setVisibility(View.GONE);
            submitButton.requestFocus();
            Toast.makeText(context, mess, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {

            String KEY_EXTRA = responseKeys[0].toString(),
                    KEY_NOTE = responseKeys[1].toString(),
                    KEY_DETAIL = responseKeys[2].toString(),
                    KEY_STATE = responseKeys[3].toString(),
                    KEY_LABEL = responseKeys[4].toString(),
                    KEY_NESTED = responseKeys[5].toString(),
                    KEY_ITEMS = responseKeys[6].toString(),
                    KEY_SESSION = responseKeys[7].toString(),
                    KEY_RESULT = responseKeys[8].toString();

            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has(KEY_NESTED)) {
                        JSONObject authJson = jsonObject.getJSONObject(KEY_NESTED);
                        if (authJson.has(KEY_RESULT)) {
                            LoginResponse authDto = new LoginResponse();

                            if (authJson.has(KEY_LABEL))
                                authDto.label = authJson.getString(KEY_LABEL);

                            if (authJson.has(KEY_RESULT) && authJson.get(KEY_RESULT) instanceof String) {
                                resultCode = authJson.getString(KEY_RESULT);
                                authDto.resultCode = authJson.getString(KEY_RESULT);
                            }
                            if (authJson.has(KEY_SESSION) && !authJson.getString(KEY_SESSION)
                                    .equalsIgnoreCase(Array.get(responseKeys, 9).toString()))
                                authDto.sessionInfo = authJson.getString(KEY_SESSION);

                            if (authJson.has(KEY_STATE))
                                authDto.state = authJson.getString(KEY_STATE)
                                        .equalsIgnoreCase(Array.get(responseKeys, 10).toString())
                                        ? Array.get(responseKeys, 11).toString() : Array.get(responseKeys, 12).toString();

                            if (authJson.has(KEY_DETAIL))
                                authDto.detail = authJson.getString(KEY_DETAIL);

                            if (authJson.has(KEY_NOTE))
                                authDto.note = authJson.getString(KEY_NOTE);

                            if (authJson.has(KEY_EXTRA))
                                authDto.extra = authJson.getString(KEY_EXTRA);

                            if (authJson.has(KEY_ITEMS) && authJson.get(KEY_ITEMS) instanceof JSONArray)
                                authDto.itemsJson = String.valueOf(authJson.getJSONArray(KEY_ITEMS));

                            if (resultCode.equalsIgnoreCase(Array.get(responseKeys, 13).toString())) {
                                loggedIn = true;

                                ActiveSession.info = authDto.sessionInfo;

                                saveAccount(RegisterActivity.this, authDto);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public static void saveAccount(RegisterActivity activity, LoginResponse result) {
        PortalInfo portal = new PortalInfo();

        portal.username = activity.accountName;
        portal.password = activity.password;
        portal.email = activity.email;
        portal.inviteCode = activity.inviteCode;
        portal.nativeValue = activity.S(Constants.NATIVE_KEY);
        portal.channel = activity.channel;
        portal.partner = activity.partner;
        portal.source = activity.source;
        portal.loggedIn = false;
        portal.extra = "";

        ContentRepository.getInstance(activity.context).database.getAlbumDao().insertIfAbsent(portal);

        int uid = ContentRepository.getInstance(activity.context)
                .getPortalUid(
                        portal.username, portal.password);

        result.connectionId = uid;

        ContentRepository.getInstance(activity.context).replaceUserInfo(result);
    }

    @Override
    public void onBackPressed() {
        if (dialogPanel.getVisibility() == View.VISIBLE) {
            dialogPanel.setVisibility(View.GONE);
        } else {
            for (int task_index = 0; task_index < runningTasks.length; task_index++) {
                if (runningTasks[task_index] != null && runningTasks[task_index].getStatus() == AsyncTask.Status.RUNNING)
                    runningTasks[task_index].cancel(true);
            }
            backHandler.handleBack();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id0458) {
            boolean is_empty = false;
            if (StringHelper.textLength(nameInput) <= 0) {
                nameInput.setError(this.context.getString(R.string.str0074));
            } else {
                if (StringHelper.textLength(confirmInput) <= 0) {
                    confirmInput.setError(this.context.getString(R.string.str00f8));
                } else if (StringHelper.textLength(inviteInput) <= 0) {
                    inviteInput.setError(this.context.getString(R.string.str00f6));
                } else if (StringHelper.textLength(passwordInput) <= 0) {
                    passwordInput.setError(this.context.getString(R.string.str00f9));
                } else {
                    is_empty = true;
                }
            }

            if (is_empty) {
                String pwd = passwordInput.getText().toString().trim();

                String prefix = Array.get(labels, 0).toString();
                if (!pwd.contains(prefix)
                        && !pwd.contains(Array.get(labels, 1).toString()))
                    pwd = StringHelper.concat(prefix, pwd);

                accountName = this.nameInput.getText().toString().trim();
                password = pwd;
                email = this.confirmInput.getText().toString();
                inviteCode = this.inviteInput.getText().toString();
                channel = Array.get(labels, 2).toString();
                partner = Array.get(labels, 3).toString();
                source = Array.get(labels, 4).toString();

                String data = password + Array.get(labels, 5).toString()
                        + Array.get(labels, 6).toString() + email
                        + Array.get(labels, 7).toString() + inviteCode;

                runningTasks[0] = new ApiRequestTask(context, 11011,
                        data,
                        null, null, taskListener).execute();
            }
        } else if (view.getId() == R.id.id0457) {
            try {
                ((ActivityManager) Objects.requireNonNull(this.context.getSystemService(Array.get(labels, 8).toString()))).clearApplicationUserData();
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.id046c) {
            ((Activity) this.context).finishAffinity();
        } else if (view.getId() == R.id.id0226) {
            if (dialogPanel.getVisibility() == View.VISIBLE) {
                dialogPanel.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout002b);
        context = this;

        ButterKnife.bind(this);

        backButton = findViewById(R.id.id0226);
        TextView messageTextView = findViewById(R.id.id044a);
        nameInput = findViewById(R.id.id0157);
        passwordInput = findViewById(R.id.id015d);
        submitButton = findViewById(R.id.id0458);
        resetButton = findViewById(R.id.id0457);
        footerLabel = findViewById(R.id.id049b);
        LinearLayout pairingPanel = findViewById(R.id.id049a);
        loadingBar = findViewById(R.id.id0376);
        exitButton = findViewById(R.id.id046c);
        inviteInput = findViewById(R.id.id015b);
        confirmInput = findViewById(R.id.id0161);
        secondaryLoadingBar = findViewById(R.id.id037b);
        dialogPanel = findViewById(R.id.id01b7);
        resultPanel = findViewById(R.id.id02ca);

        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        confirmInput.setHint(Array.get(labels, 9).toString());
        inviteInput.setHint(Array.get(labels, 10).toString());
        passwordInput.setHint(Array.get(labels, 11).toString());
        nameInput.setHint(Array.get(labels, 12).toString());

        nameInput.requestFocus();

        footerLabel.setText(String.format(Array.get(labels, 14).toString(), Array.get(labels, 13).toString()));
    }
}
