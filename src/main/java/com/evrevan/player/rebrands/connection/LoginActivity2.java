package com.evrevan.player.rebrands.connection;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.player.RemoveChannelTask;
import app.player.ChannelDao;
import app.player.ChannelLoadTask3;
import app.player.Constants;
import okhttp3.RequestBody;
import app.player.DialogCancelListener;
import app.player.DialogClickListener;
import app.player.DialogDismissListener2;
import app.player.ContentRepository;
import app.player.LiveTVModel;
import app.player.BaseActivity;
import app.player.ApiRequestTask;
import app.player.FeatureFlags;
import okhttp3.MultipartBody;
import app.player.LoadEpgTask;
import com.evrevan.player.rebrands.services.EpgDownloadService;
import app.player.ParentalCategoryTask;
import app.player.PortalInfo;
import okio.ByteString;
import okhttp3.MediaType;
import app.player.StringHelper;
import app.player.TextFetcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bin.mt.signature.KillerApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fof.android.vlcplayer.utils.UtilMethodsV;
import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class LoginActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id0376)
    public ProgressBar progressBar;
    @BindView(R.id.id0226)
    public ImageView iv_back;
    @BindView(R.id.id045a)
    public TextView text_connecting_to;
    @BindView(R.id.id044b)
    public TextView text_action_type;
    @BindView(R.id.id0469)
    public TextView text_epg_processing;
    private static String[] decodedStrings;
    public PortalInfo playlist;
    public boolean connected;
    public Context context;
    public int progressSteps = 1;
    public AsyncTask[] tasks = new AsyncTask[5];
    public ArrayList<String> favoriteIds;
    public ArrayList<String> seriesIds;
    public ArrayList<String> loadedIds;
    public HashMap<String, String> nameIndex;
    private boolean loading;
    public native String T(String input);
    public final native String s();
    public ApiRequestTask.ConnectionListener epgCallback;
    public ApiRequestTask.ConnectionListener loginCallback = new ApiRequestTask.ConnectionListener() {

        public String errorMessage = null;

        private static String[] decodedStringsLogin;

        static {
            String[] _decodedStringsLogin = new String[28];
            {
                _decodedStringsLogin[13] = StringDecoder.decode("ScKit-8c0fd0b042698180e4f25ad4331b89fe");
                _decodedStringsLogin[11] = StringDecoder.decode("ScKit-1094f99c593d1ddd3feabb33caea2e45");
                _decodedStringsLogin[5] = StringDecoder.decode("ScKit-28d07e591645c3d75f37be211947b237");
                _decodedStringsLogin[24] = StringDecoder.decode("ScKit-612c67660c8180c2055dce4fa38c6bab");
                _decodedStringsLogin[21] = StringDecoder.decode("ScKit-578fcb4fb8425d0382eb1baf8f39df98");
                _decodedStringsLogin[18] = StringDecoder.decode("ScKit-a978a659d7ffa08033a9506b95a8fe93");
                _decodedStringsLogin[9] = StringDecoder.decode("ScKit-befada74dab6fcb0c6bebb8947459528e73115bb7bb043860479e17f94078c4d");
                _decodedStringsLogin[14] = StringDecoder.decode("ScKit-fdaaece93d369a5326f04cc4b8ed94c3");
                _decodedStringsLogin[12] = StringDecoder.decode("ScKit-8adb7514eba5fee4f85fca3a3bd5605a");
                _decodedStringsLogin[4] = StringDecoder.decode("ScKit-488ee1bd453406de1258cfe84ab9786c");
                _decodedStringsLogin[10] = StringDecoder.decode("ScKit-1798431462646c390614c970d592050b");
                _decodedStringsLogin[20] = StringDecoder.decode("ScKit-335097c758b46a42d3da22b27d435c6b");
                _decodedStringsLogin[7] = StringDecoder.decode("ScKit-da73b76073d2a037dcfd2d715dd24179");
                _decodedStringsLogin[16] = StringDecoder.decode("ScKit-b8dff86ccd04412b2c9cbd297ad390b3");
                _decodedStringsLogin[2] = StringDecoder.decode("ScKit-17012d690a4f2e9399ae964a582249da10100d266bc9a6426d596cf8f5100f5f");
                _decodedStringsLogin[15] = StringDecoder.decode("ScKit-7d3588bc711fbca7d1b13c3e7e56e1db");
                _decodedStringsLogin[26] = StringDecoder.decode("ScKit-602da5281b3ccc1bb0cbc130bc9436893a3b0092bbb99d9818499b0375f64164");
                _decodedStringsLogin[23] = StringDecoder.decode("ScKit-1ec651a793d530e697bcc1f84223fae3");
                _decodedStringsLogin[0] = StringDecoder.decode("ScKit-8d7bedeb95b2f62970c723998bcbe98c");
                _decodedStringsLogin[25] = StringDecoder.decode("ScKit-602da5281b3ccc1bb0cbc130bc943689708da23621a907b526d54917d0a0dddc");
                _decodedStringsLogin[1] = StringDecoder.decode("ScKit-e79113765b4148af2d99c172f8a60e225a8f4c7dd160fbe8fd5a361df02bb0d7");
                _decodedStringsLogin[3] = StringDecoder.decode("ScKit-7c10dcfb860de2948c832c1c39b91b5b7cf41b734b71cc317c3a369c286f74df");
                _decodedStringsLogin[27] = StringDecoder.decode("ScKit-8d6eb17263d0d1da4d742a218950acfed5b2a65a40515eb4ab9c403335ca1b69");
                _decodedStringsLogin[6] = StringDecoder.decode("ScKit-b2b6526057a431db9d518556f1bd058c861373f30d4040a629ad80bd150a4af9");
                _decodedStringsLogin[8] = StringDecoder.decode("ScKit-d4e3c1df54bc938142108de2bfae6f03");
                _decodedStringsLogin[17] = StringDecoder.decode("ScKit-5f958d8cdb78474451eda6e028919dcf");
                _decodedStringsLogin[22] = StringDecoder.decode("ScKit-1d02c0f8514894030386f22ae4f551d7");
                _decodedStringsLogin[19] = StringDecoder.decode("ScKit-5f38ac1cf4979d51b20d2b94307b296a");
            }
            decodedStringsLogin = _decodedStringsLogin;
        }

        @Override
        public void onSuccess() {
            Log.d(Array.get(decodedStringsLogin, 6).toString(), Array.get(decodedStringsLogin, 5).toString());
            String allowedExpireTypes = Constants.brandWithoutNotice;

            if (errorMessage == null) {

                if ( Array.get(decodedStringsLogin, 7).toString().equalsIgnoreCase(allowedExpireTypes) || Array.get(decodedStringsLogin, 7).toString().equalsIgnoreCase(Constants.secondBrandWithoutNotice) || Array.get(decodedStringsLogin, 7).toString().equalsIgnoreCase(Constants.thirdBrandWithoutNotice) ||
                        AppSettings.getInstance().getPreferences().prefs.getBoolean(Array.get(decodedStringsLogin, 8).toString(), false)
                        ) {
                    connected = true;
                    syncAndLaunch();

                } else {
                    Dialog dialog = new Dialog(context, R.style.ThemeDialog);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.layout006d);

                    TextView text_dialog_title = (TextView) dialog.findViewById(R.id.id011b);
                    TextView text_question = (TextView) dialog.findViewById(R.id.id0119);
                    TextView text_url = (TextView) dialog.findViewById(R.id.id011a);
                    text_url.setMinLines(4);

                    text_dialog_title.setText(R.string.str01e4);
                    text_question.setText(R.string.str01c0);
                    text_url.setText(R.string.str01d3);
                    TextView text_yes = (TextView) dialog.findViewById(R.id.id0096);
                    TextView text_no = (TextView) dialog.findViewById(R.id.id00a6);
                    dialog.setOnDismissListener(new DialogDismissListener2(LoginActivity2.this));
                    text_yes.setOnClickListener(new DialogClickListener(LoginActivity2.this, dialog));
                    text_no.setOnClickListener(new DialogCancelListener(LoginActivity2.this, dialog));
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.show();
                }
            } else {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(String error) {
            Log.d(Array.get(decodedStringsLogin, 1).toString(), Array.get(decodedStringsLogin, 0).toString());
            Log.d(Array.get(decodedStringsLogin, 2).toString(), String.valueOf(error));
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            onBackPressed();
        }

        @Override
        public void onProgress(int percentage) {
            Log.d(Array.get(decodedStringsLogin, 3).toString(), Array.get(decodedStringsLogin, 4).toString());
            setLoading(LoginActivity2.this, true);
            FE(KillerApplication.JLWX_I1, KillerApplication.JLWX_I2);
        }

        @Override
        public void onResponse(String response) {
            String infoAdded = Array.get(decodedStringsLogin, 9).toString();
            String infoRating = Array.get(decodedStringsLogin, 10).toString();
            String infoExtension = Array.get(decodedStringsLogin, 11).toString();
            String infoUrl = Array.get(decodedStringsLogin, 12).toString();
            String infoStreamType = Array.get(decodedStringsLogin, 13).toString();
            String infoGroupTitle = Array.get(decodedStringsLogin, 14).toString();
            String infoTvgName = Array.get(decodedStringsLogin, 15).toString();
            String infoEpgChannelId = Array.get(decodedStringsLogin, 16).toString();
            String infoName = Array.get(decodedStringsLogin, 17).toString();
            String infoStreamId = Array.get(decodedStringsLogin, 18).toString();
            String nameSeparator = Array.get(decodedStringsLogin, 19).toString();
            String infoCategoryId = Array.get(decodedStringsLogin, 20).toString();
            String infoIcon = Array.get(decodedStringsLogin, 21).toString();

            // remove the channels stored for this playlist before reloading them
            ContentRepository channelLoader = ContentRepository.getInstance(context);
            long channelPlaylistId = playlist.uid;
            ChannelDao channelDao = (ChannelDao) channelLoader.database.getTrackDao();
            SupportSQLiteStatement channelStatement = channelDao.deleteByConnectionStatement.acquire();
            channelDao.database.beginTransaction();
            try {
                channelStatement.bindLong(1, channelPlaylistId);
                channelStatement.executeUpdateDelete();
                channelDao.database.setTransactionSuccessful();
            } finally {
                channelDao.database.endTransaction();
                channelDao.deleteByConnectionStatement.release(channelStatement);
            }

            // remove the artists stored for this playlist as well
            ContentRepository artistLoader = ContentRepository.getInstance(context);
            long artistPlaylistId = playlist.uid;
            artistLoader.database.getArtistDao().deleteByConnection(artistPlaylistId);

            try {
                JSONArray jsonArray = new JSONArray(response);
                List<LiveTVModel> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LiveTVModel item = new LiveTVModel();
                    item.connectionId = playlist.uid;

                    if (jsonObject.has(infoStreamId)) {
                        item.streamId = String.valueOf(jsonObject.getLong(infoStreamId));
                    }
                    if (jsonObject.has(infoName)) {
                        item.name = jsonObject.getString(infoName);
                    }
                    if (jsonObject.has(infoIcon)) {
                        String iconUrl = jsonObject.getString(infoIcon);
                        if (iconUrl.equals(Array.get(decodedStringsLogin, 22).toString())) {
                            iconUrl = Array.get(decodedStringsLogin, 23).toString();
                        }
                        item.streamIcon = iconUrl;
                    }
                    if (jsonObject.has(infoEpgChannelId)) {
                        item.epgChannelId = jsonObject.getString(infoEpgChannelId);
                    }
                    if (jsonObject.has(infoTvgName)) {
                        item.customSid = jsonObject.getString(infoTvgName);
                    }
                    if (jsonObject.has(infoGroupTitle)) {
                        item.tvArchive = jsonObject.getString(infoGroupTitle);
                    }
                    if (jsonObject.has(infoStreamType)) {
                        item.streamType = jsonObject.getString(infoStreamType);
                    }
                    if (jsonObject.has(infoCategoryId)) {
                        Object idObj = jsonObject.get(infoCategoryId);
                        if (idObj instanceof Integer) {
                            idObj = String.valueOf(idObj);
                        }
                        if (idObj instanceof String) {
                            item.categoryId = jsonObject.getString(infoCategoryId);
                            if (nameIndex != null) {
                                String rawName = nameIndex.get(item.categoryId);
                                if (rawName != null) {
                                    if (rawName.contains(nameSeparator)) {
                                        String name = rawName.substring(0, rawName.lastIndexOf(nameSeparator));
                                        int number = Integer.parseInt(rawName.substring(rawName.lastIndexOf(nameSeparator) + 1));
                                        item.categoryName = name;
                                        item.defaultCategoryIndex = number;
                                    }
                                } else {
                                    String unknown = Array.get(decodedStringsLogin, 24).toString();
                                    item.categoryId = unknown;
                                    item.categoryName = unknown;
                                    item.defaultCategoryIndex = 1000L;
                                    Log.d(Array.get(decodedStringsLogin, 25).toString(), idObj.toString());
                                }
                            }
                        } else {
                            String unknown = Array.get(decodedStringsLogin, 24).toString();
                            item.categoryId = unknown;
                            item.categoryName = unknown;
                            item.defaultCategoryIndex = 1000L;
                            Log.d(Array.get(decodedStringsLogin, 26).toString(), idObj.toString());
                        }
                    }
                    if (jsonObject.has(infoUrl)) {
                        item.directSource = jsonObject.getString(infoUrl);
                    }
                    if (jsonObject.has(infoExtension)) {
                        item.tvArchiveDuration = jsonObject.getString(infoExtension);
                    }
                    if (jsonObject.has(infoRating)) {
                        item.num = jsonObject.optLong(infoRating);
                    }
                    if (jsonObject.has(infoAdded)) {
                        item.added = jsonObject.getString(infoAdded);
                    }
                    items.add(item);
                }
                Log.d(Array.get(decodedStringsLogin, 27).toString(), String.valueOf(isLoading(LoginActivity2.this)));
                if (!isLoading(LoginActivity2.this)) {
                    ChannelDao dao = (ChannelDao) ContentRepository.getInstance(context).database.getTrackDao();
                    dao.database.beginTransaction();
                    try {
                        dao.liveTvInsertAdapter.insert(items);
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                    ContentRepository.getInstance(context).updatePortalSeriesTime(System.currentTimeMillis(), playlist.uid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = context.getString(R.string.str01cf);

            }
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
    };

    public class DownloadTask extends AsyncTask {

        public File outputFile;
        private static String[] decodedStringsDownload;

        static {
            String[] _decodedStringsDownload = new String[12];
            {
                _decodedStringsDownload[4] = StringDecoder.decode("ScKit-4e9db6e629da79c6d693b05a127db787");
                _decodedStringsDownload[11] = StringDecoder.decode("ScKit-00c7ba26fffc1fbf6eeb18ed8b5126df");
                _decodedStringsDownload[3] = StringDecoder.decode("ScKit-b6d315da21f659091464fd940f906476");
                _decodedStringsDownload[1] = StringDecoder.decode("ScKit-fc6883255f6384bf90255a1802fc10e6");
                _decodedStringsDownload[7] = StringDecoder.decode("ScKit-4af27a950389959186f2cd7070e43597");
                _decodedStringsDownload[8] = StringDecoder.decode("ScKit-6050e0d92baab827e03a2899f1814296");
                _decodedStringsDownload[10] = StringDecoder.decode("ScKit-73fb4d1161b2d376516dd20629f1e17f");
                _decodedStringsDownload[6] = StringDecoder.decode("ScKit-a7738f62fb0950205224aecfe8d60d122c92fe4f786dbd83e58476182251303b");
                _decodedStringsDownload[0] = StringDecoder.decode("ScKit-cc49bfe6faa21be4053d31e49bb649db7cf41b734b71cc317c3a369c286f74df");
                _decodedStringsDownload[2] = StringDecoder.decode("ScKit-1c5ef4ae8570f9424ec727d6f94da155d0ace77f44ef91e0969468a2c64a1acd");
                _decodedStringsDownload[5] = StringDecoder.decode("ScKit-b91677957c6bb9d8a3d9f612f9373228");
                _decodedStringsDownload[9] = StringDecoder.decode("ScKit-9f1e7efb9592ca546aba4430453f2d417cf41b734b71cc317c3a369c286f74df");
            }
            decodedStringsDownload = _decodedStringsDownload;
        }

        public Object doInBackground(Object[] str) {
            String[] urls = (String[]) str;
            Log.d(Array.get(decodedStringsDownload, 0).toString(), Array.get(decodedStringsDownload, 1).toString());
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // a non-OK response is reported instead of being saved as the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return Array.get(decodedStringsDownload, 2).toString()
                            + connection.getResponseCode()
                            + Array.get(decodedStringsDownload, 3).toString()
                            + connection.getResponseMessage();

                // download the file
                input = connection.getInputStream();

                String strFilePath = LoginActivity2.this.getFilesDir() + Array.get(decodedStringsDownload, 4).toString();
                File yourDir = new File(strFilePath);
                if (!yourDir.exists()) {
                    yourDir.mkdir();
                }
                String remoteFileName = Array.get(decodedStringsDownload, 5).toString();
                Log.d(Array.get(decodedStringsDownload, 6).toString(), remoteFileName);
                outputFile = new File(yourDir + Array.get(decodedStringsDownload, 7).toString() + remoteFileName);
                if (outputFile.exists()) {
                    // deleting the old file
                    outputFile.delete();
                }
                Log.d(Array.get(decodedStringsDownload, 8).toString(), outputFile.getAbsolutePath());

                output = new FileOutputStream(outputFile.getAbsolutePath());

                byte data[] = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop when the task is cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                Log.d(Array.get(decodedStringsDownload, 9).toString(), e.toString());
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
            Log.d(Array.get(decodedStringsDownload, 0).toString(), Array.get(decodedStringsDownload, 11).toString());
        }

        public void onPostExecute(Object str) {
            super.onPostExecute((String) str);
            Log.d(Array.get(decodedStringsDownload, 0).toString(), Array.get(decodedStringsDownload, 10).toString());
            loadRemoteConfig();
        }
    }




    public void loadRemoteConfig() {
            String remoteConfig = Array.get(decodedStrings, 12).toString();
            String resultTag = Array.get(decodedStrings, 13).toString();
            String doneMessage = Array.get(decodedStrings, 14).toString();
            String doneTag = Array.get(decodedStrings, 15).toString();
            Log.d(Array.get(decodedStrings, 16).toString(), Array.get(decodedStrings, 17).toString());
            TextFetcher fetcher = new TextFetcher();
            try {
                remoteConfig = String.valueOf(fetcher.fetch(Array.get(decodedStrings, 18).toString()));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Log.d(doneTag, doneMessage);
                Log.d(resultTag, remoteConfig);
            }

    }

    static {
        String[] _decodedStrings = new String[30];
        {
            _decodedStrings[12] = StringDecoder.decode("ScKit-c6fb695450f457d237233d2a4945d4f4");
            _decodedStrings[15] = StringDecoder.decode("ScKit-04da0556a5617538a3626dac188a736c");
            _decodedStrings[14] = StringDecoder.decode("ScKit-676425e75a03b0e9df3cc253e3d91c40");
            _decodedStrings[9] = StringDecoder.decode("ScKit-e779e885b72cd0f369c96bfd4dc318a11325f53d927e08bb4c4013c392fc7d56");
            _decodedStrings[25] = StringDecoder.decode("ScKit-65cf207e1cd5df7d6eba4c1a9f85597e7cf41b734b71cc317c3a369c286f74df");
            _decodedStrings[18] = StringDecoder.decode("ScKit-86767beee57db4ab2f5dece2e83695a6c23ffbc2e167671893552f6b41e5dcdd123a86efe215a7b5aa14e0ad74cc4a32998df454f1dd6baf1c6b50c664b21a9030c28497395db4a3b42fee9cc71e5f55edaa0aaf34581cfc3ddce65f1e6a035d");
            _decodedStrings[6] = StringDecoder.decode("ScKit-ebcb3eeaa95200503fa49537651b75d11678413b62d2117e4066795cc14f2346");
            _decodedStrings[29] = StringDecoder.decode("ScKit-c9369d02faff3c6b355d4056c4dfb116");
            _decodedStrings[20] = StringDecoder.decode("ScKit-da73b76073d2a037dcfd2d715dd24179");
            _decodedStrings[22] = StringDecoder.decode("ScKit-e45f56cb25b60b651869ae9dca0d235f12d24c1441a908943c71981a5543ae6f");
            _decodedStrings[24] = StringDecoder.decode("ScKit-cc5304fb5846c7154b093068351d8aaff1ac92cada5cd38819e030ff3cb698f4");
            _decodedStrings[26] = StringDecoder.decode("ScKit-e4d33a6f2766263f8826dfe94523d4dc");
            _decodedStrings[11] = StringDecoder.decode("ScKit-1b01849808a55f4ea366d92f0f8f66f7");
            _decodedStrings[10] = StringDecoder.decode("ScKit-18db97672fa7614b7576ae0e7ecce6da");
            _decodedStrings[17] = StringDecoder.decode("ScKit-a02f9832060f8d55d52cfd637f8cf6f4");
            _decodedStrings[3] = StringDecoder.decode("ScKit-af772573c7a6e77089cafaa6f96b448b7cf41b734b71cc317c3a369c286f74df");
            _decodedStrings[27] = StringDecoder.decode("ScKit-77d2b9a9f9ed2e66583e88ebe36d3dd9f530806801106190f6e2a02be122987b");
            _decodedStrings[1] = StringDecoder.decode("ScKit-0a9ff154eaf711433b177eee6e4656f2");
            _decodedStrings[13] = StringDecoder.decode("ScKit-0c877c82262fc69d65281b9fdf1b79e4");
            _decodedStrings[5] = StringDecoder.decode("ScKit-0bd7f12a1a1f949d607da173f8ccf809ab98df732a786f0cf28a78582d406be2");
            _decodedStrings[2] = StringDecoder.decode("ScKit-8fbe8a31edde0a9dc8518f963aa4fa66ae81443b3f45882a0da3013f8ed79598");
            _decodedStrings[28] = StringDecoder.decode("ScKit-466091793670f4bad53f0db157617424");
            _decodedStrings[23] = StringDecoder.decode("ScKit-1ec651a793d530e697bcc1f84223fae3");
            _decodedStrings[7] = StringDecoder.decode("ScKit-3dd820f5c9015385dc492e1435028daa");
            _decodedStrings[8] = StringDecoder.decode("ScKit-a155c5911ff022dcd74497f309110f93b8565aa7f1bf8b885004123aba3df643");
            _decodedStrings[16] = StringDecoder.decode("ScKit-3a5adcc4ec3be2f71f44e362d47b2a64514861be684054b6e926097b13dbbefc");
            _decodedStrings[21] = StringDecoder.decode("ScKit-58058d690c78e3694608f98d92f0dee7");
            _decodedStrings[19] = StringDecoder.decode("ScKit-32fca78e6d63ddba36617f6b19f344667cf41b734b71cc317c3a369c286f74df");
            _decodedStrings[4] = StringDecoder.decode("ScKit-a797a8c31b936d2c142c46661903a2e0");
            _decodedStrings[0] = StringDecoder.decode("ScKit-272b6561c98a498738af5edd1b4a8551");
        }
        decodedStrings = _decodedStrings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout0020);
        context = this;
        ButterKnife.bind(this);
        iv_back.setOnClickListener(this);
        playlist = getIntent().getParcelableExtra(Array.get(decodedStrings, 11).toString());
        String stringExtra = getIntent().getStringExtra(Array.get(decodedStrings, 21).toString());
        Log.d(Array.get(decodedStrings, 22).toString(), String.valueOf(playlist));
        if (playlist != null) {

            ContentRepository.getInstance(context).updatePortalFlagAsync(
                    playlist.uid, false);
            text_connecting_to.requestFocus();
            String brand = Array.get(decodedStrings, 20).toString();
            if (brand.equalsIgnoreCase(Constants.brandWithPortalList) || brand.equalsIgnoreCase(Constants.secondBrandWithPortalList)) {
                text_connecting_to.setText(R.string.str0191);
            } else {
                text_connecting_to.setText(String.format(context.getString(R.string.str0054), playlist.connectionName));
            }

            if(playlist.type.equalsIgnoreCase(T(Constants.encodedPortalType))) {

                progressSteps = 2;

                progressBar.setVisibility(View.VISIBLE);

                favoriteIds = CommonMethods.getNamesFromPrimary(context, playlist, Array.get(decodedStrings, 23).toString());
                seriesIds = CommonMethods.getNamesFromSecondary(context, playlist, Array.get(decodedStrings, 23).toString());
                loadedIds = new ArrayList<>();

                new ParentalCategoryTask(context, playlist, loadedIds, new ArrayList<>(), new ArrayList<>()).execute();

                String url = CommonMethods.buildSignedUrl(playlist, Array.get(decodedStrings, 24).toString(), null, null);

                Log.d(Array.get(decodedStrings, 26).toString(), Array.get(decodedStrings, 25).toString() + url);

                tasks[0] = new ApiRequestTask(context, 11111, url, null, null, epgCallback).execute();

            }else {

                if (!TextUtils.isEmpty(playlist.epgUrl)) {
                    progressSteps++;
                }

                if (!TextUtils.isEmpty(playlist.vodUrl)) {
                    progressSteps++;
                }
                Log.d(Array.get(decodedStrings, 27).toString(), Array.get(decodedStrings, 28).toString());
                new LoginActivity2.DownloadTask().execute(new String[]{playlist.domainUrl});

            }
        }
        if (stringExtra != null) {
            text_action_type.setText(String.format(Array.get(decodedStrings, 29).toString(), stringExtra));
        }
    }

    public static boolean isLoading(LoginActivity2 activity) { return activity.loading; }

    public final native void FE(int first, int second);

    public static boolean setLoading(LoginActivity2 activity, boolean value) { return activity.loading = value; }
    {
        epgCallback = new ApiRequestTask.ConnectionListener() {
            public String errorMessage = null;

            private static String[] decodedStringsEpg;

            static {
                String[] _decodedStringsEpg = new String[17];
                {
                    _decodedStringsEpg[8] = StringDecoder.decode("ScKit-3cd7e339b91cf434945fd4dcbdfb686e");
                    _decodedStringsEpg[7] = StringDecoder.decode("ScKit-7e51ea6993f1b20474f05e5b48d9c8ab");
                    _decodedStringsEpg[3] = StringDecoder.decode("ScKit-a3391924b387316e193d0a407ff949cea5b7e47d5345b9187072e16ddd527b85");
                    _decodedStringsEpg[5] = StringDecoder.decode("ScKit-28d07e591645c3d75f37be211947b237");
                    _decodedStringsEpg[0] = StringDecoder.decode("ScKit-d14abaf032f97594b4da4b5d3867bdf6");
                    _decodedStringsEpg[6] = StringDecoder.decode("ScKit-ceb1bfc5677607e9862960f0b21ee8fd");
                    _decodedStringsEpg[15] = StringDecoder.decode("ScKit-eee5beac00055094a15254418b90b177");
                    _decodedStringsEpg[14] = StringDecoder.decode("ScKit-335097c758b46a42d3da22b27d435c6b");
                    _decodedStringsEpg[11] = StringDecoder.decode("ScKit-58058d690c78e3694608f98d92f0dee7");
                    _decodedStringsEpg[1] = StringDecoder.decode("ScKit-fe096ce82d01616800c5cadc3e421a00dae0d6e650b2e26f6d3f8134b4725363");
                    _decodedStringsEpg[13] = StringDecoder.decode("ScKit-3ea7eca1626782fa86d6c8f6662b5c71");
                    _decodedStringsEpg[2] = StringDecoder.decode("ScKit-eb67fdbffd06dcebd1c94ef3076391847cf41b734b71cc317c3a369c286f74df");
                    _decodedStringsEpg[10] = StringDecoder.decode("ScKit-cc5304fb5846c7154b093068351d8aaff1ac92cada5cd38819e030ff3cb698f4");
                    _decodedStringsEpg[12] = StringDecoder.decode("ScKit-9dd5facf85f31675825c94f5b05dbc8ba298de6712a662070dad97b22ead28986e2192a41035196cf7b6e82a58e4519e");
                    _decodedStringsEpg[16] = StringDecoder.decode("ScKit-5f38ac1cf4979d51b20d2b94307b296a");
                    _decodedStringsEpg[9] = StringDecoder.decode("ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2");
                    _decodedStringsEpg[4] = StringDecoder.decode("ScKit-92f395b7472a10742430ac425ea3267229c34490a04aff59cf2111ace9b6f2a9");
                }
                decodedStringsEpg = _decodedStringsEpg;
            }

            @Override
            public void onSuccess() {
                if (errorMessage == null) {
                    Log.d(Array.get(decodedStringsEpg, 0).toString(), Array.get(decodedStringsEpg, 1).toString());
                    String url = CommonMethods.buildSignedUrl(playlist, Array.get(decodedStringsEpg, 2).toString(), null, null);
                    Log.d(Array.get(decodedStringsEpg, 3).toString(), "" + url);
                    tasks[1] = new ApiRequestTask(context, 11011, url,null, null, loginCallback).execute();

                    Log.d(Array.get(decodedStringsEpg, 4).toString(), Array.get(decodedStringsEpg, 5).toString());
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                onBackPressed();
            }

            @Override
            public RequestBody buildRequestBody() {
                String identifier = UUID.randomUUID().toString();
                MediaType body = MultipartBody.MIXED;
                List<MultipartBody.Part> list = new ArrayList<>();

                ByteString id = ByteString.encodeUtf8(identifier);

                MediaType method = MultipartBody.FORM;

                Objects.requireNonNull(method, Array.get(decodedStringsEpg, 6).toString());


                if (!method.type().equals(Array.get(decodedStringsEpg, 7).toString())) {
                    throw new IllegalArgumentException(Array.get(decodedStringsEpg, 13).toString() + method);
                }

                RequestBody contentValue = RequestBody.create(null, playlist.password);

                list.add(MultipartBody.Part.createFormData(Array.get(decodedStringsEpg, 8).toString(), null, contentValue));

                RequestBody contentValue1 = RequestBody.create(null, playlist.username);

                list.add(MultipartBody.Part.createFormData(Array.get(decodedStringsEpg, 9).toString(), null, contentValue1));

                RequestBody contentValue2 = RequestBody.create(null, Array.get(decodedStringsEpg, 10).toString());

                list.add(MultipartBody.Part.createFormData(Array.get(decodedStringsEpg, 11).toString(), null, contentValue2));

                if (list.isEmpty()) {
                    throw new IllegalStateException(Array.get(decodedStringsEpg, 12).toString());
                }

                MultipartBody httpRequest = new MultipartBody(id, method, list);
                return httpRequest;
            }


            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onProgress(int percentage) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onResponse(String response) {
                nameIndex = new HashMap<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString(Array.get(decodedStringsEpg, 14).toString());
                        String title = jsonObject.getString(Array.get(decodedStringsEpg, 15).toString()) + Array.get(decodedStringsEpg, 16).toString() + i;
                        nameIndex.put(id, title);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = context.getString(R.string.str01cf);
                }
            }
        };
    }

    public final void syncAndLaunch() {

            String syncState = StringHelper.newBuilder(Array.get(decodedStrings, 0).toString()).append(FeatureFlags.ready).toString();
            String syncTag = Array.get(decodedStrings, 1).toString();
            Log.d(syncTag, syncState);
            Log.d(syncTag, Array.get(decodedStrings, 2).toString() + connected);


        if (!AppSettings.getInstance().getPreferences().prefs.getBoolean(Array.get(decodedStrings, 3).toString(), true)) {

                if (!FeatureFlags.ready || !connected) {

                    if (!FeatureFlags.ready) {
                        StringHelper.showToast(context, R.string.str006f, context, Toast.LENGTH_LONG);
                        text_epg_processing.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }

        SimpleDateFormat dateFormat = CommonMethods.dateFormat;

        int appNameLength = context.getResources().getString(R.string.app_name).length();
        UtilMethodsV.RINT = KillerApplication.JLWX_I1 == appNameLength;

        Log.d(Array.get(decodedStrings, 4).toString(), Array.get(decodedStrings, 5).toString());
        for (int i = 0; i < favoriteIds.size(); i++) {
                Log.d(Array.get(decodedStrings, 6).toString(), favoriteIds.get(i));
                new ChannelLoadTask3(ContentRepository.getInstance(context), playlist.uid, favoriteIds.get(i)).execute();

        }
            Log.d(Array.get(decodedStrings, 7).toString(), Array.get(decodedStrings, 5).toString());
            new LoadEpgTask(this).execute();
            startService(new Intent(context, EpgDownloadService.class).putExtra(Array.get(decodedStrings, 11).toString(), playlist));


        for (int i = 0; i < seriesIds.size(); i++) {
            Log.d(Array.get(decodedStrings, 8).toString(), seriesIds.get(i));
            new RemoveChannelTask(ContentRepository.getInstance(context), playlist.uid, seriesIds.get(i)).execute();
        }

        playlist.lastLiveUpdatedTime = -1L;
        playlist.lastVodUpdatedTime = -1L;
        Log.d(Array.get(decodedStrings, 9).toString(), String.valueOf(-1L));

        PackageInfo info = null;
        try {
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        for (Signature signature : info.signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("" + (char) 83 + (char) 72 + "A" + Array.get(decodedStrings, 10).toString());
                md.update(signature.toByteArray());
                int a = md.digest()[2] / Character.getNumericValue('C');
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra(Array.get(decodedStrings, 11).toString(), playlist);
                intent.putExtra(s(), true);
                if (a == 1) {
                    startActivity(intent);
                    finish();
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
    }

    public final void cancelTasks() {
        for (int i = 0; i < tasks.length; i++) {
            Log.d(Array.get(decodedStrings, 19).toString(), String.valueOf(tasks[i]));
            if (tasks[i] != null && tasks[i].getStatus() == AsyncTask.Status.RUNNING) {
                tasks[i].cancel(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id0226:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.cancelTasks();
        ((Activity) context).finishAffinity();
        Intent i;
        if (Array.get(decodedStrings, 20).toString().equals(Constants.secondBrandWithPortalList)) {
            i = new Intent(this, ConnectionsActivity.class);
        } else if (Array.get(decodedStrings, 20).toString().equals(Constants.brandWithPortalList)) {
            i = new Intent(context, ConnectionsActivity.class);
        } else {
            i = new Intent(context, LoginActivity.class);

            if (SplashActivity.portalUrls.size() > 1) {
                i = new Intent(this, ConnectionsActivity.class);
            }
        }
        startActivity(i);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cancelTasks();
    }
}
