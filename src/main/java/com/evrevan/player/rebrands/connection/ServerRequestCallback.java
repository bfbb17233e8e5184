package com.evrevan.player.rebrands.connection;

import app.player.DeviceIdHelper;
import app.player.ContentRepository;
import app.player.LoginResponse;
import app.player.ApiRequestTask;
import app.player.ActiveSession;
import okhttp3.RequestBody;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.fof.android.vlcplayer.utils.UtilMethodsV;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Handles the result of the request started by ConnectionsActivity.startRequest. It writes user
 * info for the current connection and decides whether to open the next screen.
 */
public class ServerRequestCallback implements
        ApiRequestTask.ConnectionListener {
    private static String[] strings;
    static {
        String[] s = new String[]{
                "ScKit-80af61d1471bb33b0e78d5f9dd60d1e8",
                "ScKit-116b56d2e40f69926b67cc4a99039786",
                "ScKit-2cdd9704b72a7e4faaf1575bab6355a0",
                "ScKit-f688ff8214a7b34ac574f5263c60ff40",
                "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                "ScKit-27e058155c8a1c8b6416784a272c6b94",
                "ScKit-a1bf99198ff3810ba630ea9ff7eb1b34f98a3e09c30178f2394467349144cc46",
                "ScKit-df261e944032eeb6a717b3d0828321af",
                "ScKit-8f2965360f1baed473f9171d106c013d",
                "ScKit-c6fb695450f457d237233d2a4945d4f4",
                "ScKit-3fe95e73f38b41824dd0aee881331feb",
                "ScKit-e58d55f2de72957c9b9819b730727f33",
                "ScKit-a89fac9b4396a9524b0f20b8ba5a3b75",
                "ScKit-21339fe47d12d3bc6e9e20360917e126"
        };
        // Each slot is written by its own index, so the decode order does not matter. Indexes read
        // below must stay within 0..13.
        String[] decryptStrings = new String[14];
        decryptStrings[6] = StringDecoder.decode(s[6]);
        decryptStrings[1] = StringDecoder.decode(s[1]);
        decryptStrings[13] = StringDecoder.decode(s[13]);
        decryptStrings[0] = StringDecoder.decode(s[0]);
        decryptStrings[5] = StringDecoder.decode(s[5]);
        decryptStrings[3] = StringDecoder.decode(s[3]);
        decryptStrings[11] = StringDecoder.decode(s[11]);
        decryptStrings[4] = StringDecoder.decode(s[4]);
        decryptStrings[9] = StringDecoder.decode(s[9]);
        decryptStrings[8] = StringDecoder.decode(s[8]);
        decryptStrings[7] = StringDecoder.decode(s[7]);
        decryptStrings[2] = StringDecoder.decode(s[2]);
        decryptStrings[10] = StringDecoder.decode(s[10]);
        decryptStrings[12] = StringDecoder.decode(s[12]);
        strings = decryptStrings;
    }
    public final ConnectionsActivity activity;
    public String lastServerName;
    public boolean updated;

    /**
     * updated starts false, so onSuccess only moves on after onResponse has matched a server name.
     */
    public ServerRequestCallback(ConnectionsActivity connectionsActivity) {
        this.activity = connectionsActivity;
        this.lastServerName = "";
        this.updated = false;
    }

    /**
     * On failure the list is shown again and canContinue is set to true.
     */
    @Override
    public void onError(String str) {
        ConnectionsActivity connectionsActivity = this.activity;
        connectionsActivity.canContinue = true;
        connectionsActivity.recycler_connections.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity.context, str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public RequestBody buildRequestBody() {
        return null;
    }

    @Override
    public void onSuccess() {
        // updated is set only in onResponse, so this depends on onResponse running before
        // onSuccess for the same request.
        if (this.updated) {
            // RINT is true only when the device id is exactly 15 characters long.
            UtilMethodsV.RINT = DeviceIdHelper.getAndroidId(this.activity.context).length() == 15;
            this.activity.openNextScreen(this.activity.canContinue, this.activity.currentConnection);
            return;
        }
        ConnectionsActivity connectionsActivity = this.activity;
        // When the server name did not match, the progress bar is hidden, the list is shown again
        // and a toast is displayed instead of moving on.
        connectionsActivity.canContinue = true;
        connectionsActivity.progressBar.setVisibility(View.GONE);
        this.activity.recycler_connections.setVisibility(View.VISIBLE);
        Activity context2 = this.activity.context;
        Toast.makeText(context2, context2.getString(R.string.str01c6), Toast.LENGTH_LONG).show();
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public void onProgress(int i) {
        // The list stays hidden while the request is in progress.
        this.activity.recycler_connections.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String str) {
        String accountStatusKey = Array.get(strings, 0).toString();
        String levelKey = Array.get(strings, 1).toString();
        String createdAtKey = Array.get(strings, 2).toString();
        String expirationKey = Array.get(strings, 3).toString();
        String tokenKey = Array.get(strings, 4).toString();
        String userObjectKey = Array.get(strings, 5).toString();
        String channelsKey = Array.get(strings, 6).toString();
        String serverNameKey = Array.get(strings, 7).toString();
        String portalNameKey = Array.get(strings, 8).toString();
        // A null body is ignored and leaves updated unchanged.
        if (str != null) {
            try {
                JSONObject obj = new JSONObject(str);
                if (obj.has(userObjectKey)) {
                    JSONObject user = obj.getJSONObject(userObjectKey);
                    // Fields are read only when the user object contains the portal-name key.
                    if (user.has(portalNameKey)) {
                        LoginResponse userInfo = new LoginResponse();
                        if (user.has(tokenKey)) {
                            userInfo.sessionToken = user.getString(tokenKey);
                        }
                        // Only a string value replaces lastServerName. Otherwise the name from an
                        // earlier response is kept.
                        if (user.has(portalNameKey) && (user.get(portalNameKey) instanceof String)) {
                            this.lastServerName = user.getString(portalNameKey);
                            userInfo.portalName = user.getString(portalNameKey);
                        }
                        // The server name is skipped when it equals strings[9].
                        if (user.has(serverNameKey) && !user.getString(serverNameKey).equalsIgnoreCase(Array.get(strings, 9).toString())) {
                            userInfo.serverName = user.getString(serverNameKey);
                        }
                        if (user.has(expirationKey)) {
                            // Expiration is stored as one of two fixed strings, depending on
                            // whether the raw value matches strings[10].
                            userInfo.expiration = user.getString(expirationKey).equalsIgnoreCase(Array.get(strings, 10).toString()) ? Array.get(strings, 11).toString() : Array.get(strings, 12).toString();
                        }
                        if (user.has(createdAtKey)) {
                            userInfo.createdAt = user.getString(createdAtKey);
                        }
                        if (user.has(levelKey)) {
                            userInfo.level = user.getString(levelKey);
                        }
                        if (user.has(accountStatusKey)) {
                            userInfo.accountStatus = user.getString(accountStatusKey);
                        }
                        if (user.has(channelsKey) && (user.get(channelsKey) instanceof JSONArray)) {
                            // Channels are stored as JSON text, and only when the value is an
                            // array.
                            userInfo.channels = String.valueOf(user.getJSONArray(channelsKey));
                        }
                        // Only this match sets updated, which lets onSuccess open the next screen.
                        if (this.lastServerName.equalsIgnoreCase(Array.get(strings, 13).toString())) {
                            this.updated = true;
                            ActiveSession.serverName = userInfo.serverName;
                            if (this.activity.currentConnection != null) {
                                // Nothing is written without a current connection. The uid is
                                // looked up from username and baseUrl before the info is replaced,
                                // and then its fields are updated by connection id.
                                userInfo.connectionId = ContentRepository.getInstance(this.activity.context).getPortalUid(this.activity.currentConnection.username, this.activity.currentConnection.baseUrl);
                                ContentRepository.getInstance(this.activity.context).replaceUserInfo(userInfo);
                                ContentRepository.getInstance(this.activity.context).updateUserInfoFields(userInfo, this.activity.currentConnection.id);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, so updated keeps its previous value.
                e.printStackTrace();
            }
        }
    }
}
