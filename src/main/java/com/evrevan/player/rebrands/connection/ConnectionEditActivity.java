/*
 * Provides a form for entering a new portal connection, with a name, a portal URL, optional EPG
 * and VOD URLs and three settings read from text views. A tap on the connect view checks the form,
 * prefixes the URLs and copies everything into the activity's public string fields. It then starts
 * SaveTask, which reads those fields on a background thread to build and insert a PortalInfo
 * record. When the insert finishes, the task opens ConnectionsActivity and closes this screen.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BaseActivity;
import app.player.ContentRepository;
import app.player.PortalInfo;
import app.player.StringHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pablofury.neutro.R;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionEditActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    @BindView(R.id.id0226)
    public ImageView iv_back;
    @BindView(R.id.id0157)
    public EditText et_connection_name;
    @BindView(R.id.id015d)
    public EditText et_portal_url;
    @BindView(R.id.id0159)
    public EditText et_epg_url;
    @BindView(R.id.id0162)
    public EditText et_vod_url;
    @BindView(R.id.id0266)
    public LinearLayout linear_epg_mode;
    @BindView(R.id.id04c9)
    public TextView tv_epg_mode;
    @BindView(R.id.id0267)
    public LinearLayout linear_epg_offset;
    @BindView(R.id.id04ca)
    public TextView tv_epg_offset;
    @BindView(R.id.id0269)
    public LinearLayout linear_group_numbering;
    @BindView(R.id.id04cd)
    public TextView tv_group_numbering;
    @BindView(R.id.id0458)
    public TextView text_connect;
    @BindView(R.id.id0376)
    public ProgressBar progressBar;

    public String
    connectionName,
    portalUrl,
    epgUrl,
    vodUrl,

    epgMode,
    epgOffset,
    groupNumbering;

    /**
     * Holds two prefixes decoded once when the class loads; a URL that contains either one is left
     * as typed, and otherwise gets the first one added in front.
     */
    private static String[] urlPrefixes = {StringDecoder.decode("ScKit-a3023c87594a59412fa7e9ede3259042"), StringDecoder.decode("ScKit-43d0ade798b8d57d1ef36b5aa0d2ca59")};
    /**
     * Used as an index into urlPrefixes, so it selects the first prefix.
     */
    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout0029);

        // Kept so that the inner SaveTask and the string lookups can reach an activity Context.
        context = this;

        // Must run after setContentView so the annotated view fields can be found in the inflated
        // layout; the listener calls below need those fields to be set.
        ButterKnife.bind(this);

        text_connect.setOnClickListener(this);
        linear_epg_mode.setOnClickListener(this);
        linear_epg_offset.setOnClickListener(this);
        linear_group_numbering.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.id0458 : {
                // The name is checked first, so when both fields are empty only the name field
                // shows an error.
                boolean validateFields;

                if (StringHelper.textLength(this.et_connection_name) <= 0) {
                    this.et_connection_name.setError(this.context.getString(R.string.str00f5));
                    validateFields = false;
                }
                else if (StringHelper.textLength(this.et_portal_url) > 0)
                    validateFields = true;
                else {
                    this.et_portal_url.setError(this.context.getString(R.string.str00f9));
                    validateFields = false;
                }

                // Only a nonempty name and a nonempty portal URL reach this point; anything else
                // returns with the error already shown.
                if (validateFields)
                {
                    String portalUrl = this.et_portal_url.getText().toString();
                    String epgUrl = this.et_epg_url.getText().toString();
                    String vodUrl = this.et_vod_url.getText().toString();

                    // URLs containing neither prefix get the first prefix added
                    if (!portalUrl.contains(urlPrefixes[NONE]) && !portalUrl.contains(urlPrefixes[1]))
                        portalUrl = StringHelper.concat(urlPrefixes[NONE], portalUrl);

                    // An empty EPG or VOD URL stays empty rather than becoming just the prefix.
                    if ((epgUrl.length() > 0) && !epgUrl.contains(urlPrefixes[0]) && !epgUrl.contains(urlPrefixes[1]))
                        epgUrl = StringHelper.concat(urlPrefixes[0], epgUrl);

                    if ((vodUrl.length() > 0) && !vodUrl.contains(urlPrefixes[0]) && !vodUrl.contains(urlPrefixes[1]))
                        vodUrl = StringHelper.concat(urlPrefixes[0], vodUrl);
                    // These fields are written on the UI thread before execute is called, so the
                    // background task reads values that are already complete.
                    connectionName = this.et_connection_name.getText().toString();
                    this.portalUrl = portalUrl;
                    this.epgUrl = epgUrl;
                    this.vodUrl = vodUrl;

                    this.epgMode = this.tv_epg_mode.getText().toString();
                    this.epgOffset = this.tv_epg_offset.getText().toString();
                    this.groupNumbering = this.tv_group_numbering.getText().toString();

                    new SaveTask().execute();
                }
                break;
            }
            case R.id.id0226 : {
                this.finish();
                break;
            }
        }
    }

    /**
     * Holds an implicit reference to the activity, which it needs for the shared fields and the
     * views.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * The decoded value becomes the type of every connection saved here.
         */
        private static String[] defaultKey = {StringDecoder.decode("ScKit-23f2098cfd8e233865685bf3bab139b4")};

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Hiding the connect view while the save runs stops a second tap from starting another
            // insert.
            text_connect.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public Void doInBackground(Void... voids) {

            PortalInfo portalInfo;
            portalInfo = new PortalInfo();

            portalInfo.connectionName = connectionName;
            portalInfo.domainUrl = portalUrl;
            portalInfo.epgUrl = epgUrl;
            portalInfo.vodUrl = vodUrl;

            portalInfo.type = defaultKey[0];
            portalInfo.epgMode = epgMode;
            portalInfo.epgOffset = epgOffset;

            portalInfo.groupChannelNumbering = groupNumbering;

            portalInfo.loggedIn = false;

            // insertIfAbsent runs on the background thread, so this database call stays off the UI
            // thread. loggedIn is set to false just above, so a new connection starts as not
            // logged in.
            ContentRepository.getInstance(context).database.getAlbumDao().insertIfAbsent(portalInfo);

            return null;
        }

        @Override
        public void onPostExecute(Void portalInfo) {
            super.onPostExecute(portalInfo);

            // Runs on the UI thread after the insert. It opens the connection list and removes
            // this screen, so going back does not return to the form.
            startActivity(new Intent(context, ConnectionsActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without the default back handling of BaseActivity.
        finish();
    }
}
