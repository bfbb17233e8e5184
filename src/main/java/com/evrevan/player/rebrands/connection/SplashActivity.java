/*
 * Runs the launch screen: it plays a clip, fetches remote configuration, and then moves to the
 * main screen, shows an update prompt, or stops with a message. onCreate loads a native library
 * and, 150 ms later, binds the views, counts the launch and starts the clip. It then sends one of
 * two network requests, chosen by build flavor. Their responses are mapped into the static
 * FeatureFlags by remoteCallback or initCallback. Once a request succeeds while resumed is set,
 * checkVersion shows an update dialog, shows a one-time info dialog, or calls proceedToMain, which
 * records the first run and gates entry to MainActivity. State is shared through FeatureFlags,
 * portalUrls, the instance flags and a string table read by index.
 */
package com.evrevan.player.rebrands.connection;

import com.getkeepsafe.relinker.MissingLibraryException;
import com.getkeepsafe.relinker.ReLinker;
import app.player.BaseActivity;
import app.player.AcceptClickListener;
import app.player.ActiveSession;
import app.player.ApkUpdater;
import app.player.RateActivity;
import app.player.RateClickListener;
import app.player.ChannelManager;
import app.player.ChannelSource;
import app.player.CloseClickListener;
import app.player.ApiRequestTask;
import okhttp3.RequestBody;
import app.player.Constants;
import app.player.DeclineClickListener;
import app.player.DialogHelper;
import app.player.DismissClickListener;
import app.player.DismissListener;
import app.player.FeatureFlags;
import app.player.InfoAdapter;
import app.player.InfoItem;
import app.player.InitListener;
import app.player.Logger;
import app.player.ModelHolder;
import app.player.PlaybackCompletionListener;
import app.player.PrivacyCallback;
import app.player.ResetVersionClickListener;
import com.google.gson.Gson;
import app.player.StringHelper;
import app.player.Telemetry;
import app.player.TimeParser;
import app.player.UpdateCallbackImpl;
import app.player.CustomPreferences;
import app.player.CancelClickListener;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.MainActivity;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.models.gson.InitFetchModel;
import com.evrevan.player.rebrands.models.gson.RebrandedAppInfoModel;
import com.evrevan.player.rebrands.special_views.FullScreenVideoView;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class SplashActivity extends BaseActivity {

    /**
     * Set to this instance in onCreate and used as the Context by the callbacks, dialogs and
     * request tasks. It is null until onCreate runs, which is why showPrivacyDialog checks it
     * before doing anything.
     */
    public SplashActivity activity;
    /**
     * Lookup table read by position through Array.get: checkVersion reads 0–71, startDownload 72,
     * proceedToMain 2 and 73–78, fetchConfig 79, showPrivacyDialog 2 and 80–83, and onCreate 84.
     * Inserting or removing an entry shifts every later index and changes what those methods read.
     * The anonymous classes below declare their own tables named strings, which shadow this one
     * inside them.
     */
    private static String[] strings = new String[]{
            StringDecoder.decode("ScKit-8b3a8cfa9bf16fef564d45536ba50d17780554b15c795b17b5dfefbbfdfedca4"),
            StringDecoder.decode("ScKit-d10f037e865791ce737926ddeab18839"),
            StringDecoder.decode("ScKit-da73b76073d2a037dcfd2d715dd24179"),
            StringDecoder.decode("ScKit-ca3b211e3180b685209f217d79dbb7a424caa53d3cae081a2f6ede6d9f52b1a0cd92a119a86ddd41a69bad0f5f4ee4400be42fd27ba7039f762ee2fb61aa43940b7e08b52a7fc09680efe86f59dcbd3a"),
            StringDecoder.decode("ScKit-218c1b5e59c064afc2d2e1f3f48ab2affce25bfdac29047d2106987d2d166867220c9f90db4ccf6760ea195926726b25"),
            StringDecoder.decode("ScKit-25d7c261d37ba17b50bf123745ac0b90352564cf87ba560859241bb34327a9577cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-41532ac67768c8d2c070d39230abf36f"),
            StringDecoder.decode("ScKit-c2982b0843108c04c5c3f8c36797c4ac"),
            StringDecoder.decode("ScKit-ed901d6211538167bdcddc343a6da50fe3ba1985fe5db704f6aaf1af77445c0aaea0998f2dde9b5cdefa2481f1604ce08d0427ec7ab899a84a3e7b3d5ea65e2edfa1e0a89e7ed7a95b7173ca0ab00762"),
            StringDecoder.decode("ScKit-3da33cb53e1f47d634bf67bf649b3c39602a6eb3014544e6c63b388aea9ff07258f3e3d904a16329a8fa42b9b897edb1854d47fb0403182f74e8bf2a6f54eded969f46d42caa7a417c301513b4805f37e6b5110d0409830e86c3f50f91296c07b5146d3ba69e74e6976f58f4743fccbe1214b6b2720b7036eac2a0dbc87a816e"),
            StringDecoder.decode("ScKit-6b1e77bd1c88d1fa2b47d49cc98b441ddd3b4e2a163ad318c846e4e47f1605afcf9f4c25f5c67ec448f09d6dc87002ec"),
            StringDecoder.decode("ScKit-be1f0b4e0b62e996dc97bba6b1abccf1"),
            StringDecoder.decode("ScKit-488a63770da4e8832a307ded793c7fae"),
            StringDecoder.decode("ScKit-30b3b0d1d6ef899d33d3fe695c8583af2052c08eff63745fbb328108b21dbcce"),
            StringDecoder.decode("ScKit-dd646a2aa8ca99c3479b10e024a0af6b1e4cddd8fa8817c7765558d36dc70897"),
            StringDecoder.decode("ScKit-2f0fe01306852251c143d8580bf67c88"),
            StringDecoder.decode("ScKit-8cee820b23df590d2698bf7d3521df4ce3e69622d31d6986c40b8cdab8e1ff22f4cd19235ef36ba60ad2032c8b1722c3e9a44b8858b123ec12c93df5fe293687"),
            StringDecoder.decode("ScKit-360d3e1e59391916eca30f933a134be1118425f61b4e8d7fcd773f7e3c2c12d865895bcdf10cf66c6c4186611ad35d5dfcf5e4952ad6483dea129f312cf11d8e17c6321bc1a419586c713877e1fc7f61"),
            StringDecoder.decode("ScKit-aacedd3e3fb931e61218c999c8458af54835ecc619ed387206f279d130ba2183c1c924af1b3deac8eb4bbffd8abf1892001d93a0cc8a84c374fe8f7f2eab958c"),
            StringDecoder.decode("ScKit-cc0bfe4575ea655c50d7b9f037d98103e1fddd48eedd567a2975121b70408e5a84939d7177213e953b3a5062c6964e7f7489c373876a245448c9f3184e77f8d4"),
            StringDecoder.decode("ScKit-1f967be8470352fcc30463687886de095778c2144a28bf5a0454365d2308a41b"),
            StringDecoder.decode("ScKit-197c4c7348cb3fe9c81a2601fc7131e4"),
            StringDecoder.decode("ScKit-a5ebb0a0496160dfefd1bd188424aafc"),
            StringDecoder.decode("ScKit-6a5efad11fbaf86994cd4bfeb17b2d77b842847836974e97fc2012246c87e956ccd83de42fa8f91c614bc83077965b17"),
            StringDecoder.decode("ScKit-5d1343acf82deb7d4d936281c5b409e178e7041e635de9929f3ca317054c12bcfa217e94aa8074dbb9754cec73c28bf64c1eeebbcad7cc23c5c2d3680326273e"),
            StringDecoder.decode("ScKit-a68b951f0890f3ca0f48addb6cb7641082956aa71ce586b23b3dab392c38759e4aa429f1f07beee31a16235fae203e9b"),
            StringDecoder.decode("ScKit-29a9f07736ff8651e087002c00417ae32ec430115d40bbf4655abe0ec38dd98a"),
            StringDecoder.decode("ScKit-ba6e837678e0de7bfc9a672234e50fb192af492ef6e563329685f78fefa90b38"),
            StringDecoder.decode("ScKit-198abb0e230dd1a14b1df49c1eaf5db1f9c2aafd8efb02efd9ca912807b20ef0e3637427ab8ebae5a221a6944ecc29aa"),
            StringDecoder.decode("ScKit-a1fae13e036dec1c0d6c9e090fd8c74384c3fb13deb3cf126eaf855562e4b449153b623f2181d3180e2bc687ebad43ab"),
            StringDecoder.decode("ScKit-f482454f66a57e2fd156bec32cdd21bdd7cc182f0b14e0c4b47f48aa4ebe385be99c0cb8c86449d5122eef87c4384014d322e4ab0ed68fe3cdafc952d66c1124"),
            StringDecoder.decode("ScKit-1ab7fd9bb1d932ad5bf8071a7857ec82"),
            StringDecoder.decode("ScKit-ecf7a8067e46bb65daebfea36854747afce19ba5eee83d792b13d39ec5fcc48711b9a93a64ceba1705793da3126cac9fc771b2416c2f1ab26b673cc0d57a1da6dff3858e0c24b4e7e6f38e0297b1aae5"),
            StringDecoder.decode("ScKit-7a4e7d6c643b4dc8fa5144af62024ee705843482f831d35f3da9a50cf57ac84503e5e897d23cb608a756726f3527ecd4c0d7e931d4eb6c7ee016811c610b517b"),
            StringDecoder.decode("ScKit-67c7b9734e446c39513827dce5aaaffc2cff0f2fd1609813c4e58ede496bd65771cbfc50bc790d1227b1d35b060e059aa6825c5e0bfdc8aed024453755186126"),
            StringDecoder.decode("ScKit-45395fb5716147bae1e68e3b32f6714f2b562c67a7d350fdc7b46343a35c89f119e816ddd91a9fdc60a6755849fda6ac7a69aab11f1c0537deaa32514f00eda7"),
            StringDecoder.decode("ScKit-a5e7af1037ed422ec21724527e55d73f42932dc764de352770aa7aae0c0fea7cb86e7f2ed35a87b0d595b6b5495d4279"),
            StringDecoder.decode("ScKit-b171cfa7d5702254b2809861ce844af4461cd99c19fa6c12dcd4443ca07e8834b1de6e6725e4d06f23a07008848369c2"),
            StringDecoder.decode("ScKit-3cbd3aaf2172c6032621267e14321bb7ef7ed14e5b7a82316532c2acdae509b1"),
            StringDecoder.decode("ScKit-4bfad6475eda48ff467ed533f4feefd3832b17dfbf71255fee285475b01ab09a"),
            StringDecoder.decode("ScKit-295c5684b998419de48933c870983d8b376c87a09952c97e9fd28818f3eb0033438fd909731a4b06c3e26ac060c3c0387cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-20462b1103d14b56fe1cb84c119005943c371a0f97f456808981e8f0b190679409bc46e9f3104d94f53a851b01262722"),
            StringDecoder.decode("ScKit-d0961dedc1a8daa55bf0671447bc03412cf8f48ec894d166cfb319f8dcc1ecbe"),
            StringDecoder.decode("ScKit-ca8dc5bb479dae334baf4fe2075c377ba830c99736f32138dd7c648da166e6bb"),
            StringDecoder.decode("ScKit-17230476a9a2a09e0f285952a9f64903"),
            StringDecoder.decode("ScKit-b9e421d0943919cc4c377d98b364169ab5f67a04c969f3a87e1c8720211c9517"),
            StringDecoder.decode("ScKit-b2a1e1c0f42209327c8aceed819bce7c"),
            StringDecoder.decode("ScKit-4792e7b0011572dc6f4b6c917a2161576e873336861eedbe7ffd37a8ec82f80767ce6957c7fc8b45e91fdf8a1e6f1457092ad489ecc96edaca96229edf0b132a221e4b0b69404e8436c8a2d2012121774d58020d9b808c8122ce51a99f8331ca35174615df3744cdd649f6c12c2d9b70"),
            StringDecoder.decode("ScKit-df1e64bece7a34df3c01ac902a119bbd00a44fc89b9d7328a062ee786ca1fe11819241361b95df366a4c8cc1f0385d2826018dd07a1700802a42008826d9ac96"),
            StringDecoder.decode("ScKit-c05371a266b1416217af47892cc87ece1e2c8a901655de87b46e4abdc5a875d2a0f5c5c3eec210bce1579c351039def3c0e59578f51a3ff36029fad7f5cec4a6e7021ad7057a506ebef6837318146cf7d290ae33c50bf7898d8134c3574fbab0e9a44b8858b123ec12c93df5fe293687"),
            StringDecoder.decode("ScKit-1fab9438c29064bc1b5c0cc316b613c4"),
            StringDecoder.decode("ScKit-6b6584adac04ccd4c2e33d0167374dfa81658aacc4e5cbbf3c52611e2b3240160f97291cfbe61ccb967999dbf6ad2024e23297b7dd337c8d03a7dd8b6d88315223c5916190b0926ec7bcdced0e0940388d4c49a0257c41945f6f66fc6c3100995061832c919bcb3a5d30066c5872af887c9f2455ff65ebf2308749223394e9c0346304a36d54d9bc74029a5861318fab"),
            StringDecoder.decode("ScKit-502a573d26973ef71a2d58ba01daf9750edff499ba4d8c01404bef4e9ae3e04ddaf77363c283ae9ddabcfeab6cab950c40cd1ba27b4576f71cca64a6778d623839c02a0597cfe6116dbf7fa1c7ef5583"),
            StringDecoder.decode("ScKit-65cf5440b593ac6a89e85f95e9bcba717cdb522f873dec9b06ed06bce6e6ff32e22ec70b9fbfacf58911786a1eaa338e3293ad035e94636fec9f7893a6b8f96eea396d170a0a71b191f99f437946beb1f7813a9632b9d502642c19d35644b536da2ff247782361c3e11e3412aad062d2313d608f73bd3c4561c342b27296728ccf369448cb2d74369ee5e2f76e1db02b5ca4741a3536da67cabd6ad737faa6ac"),
            StringDecoder.decode("ScKit-3192911a48c0ecbb3982221032b1f9fa50c0a670634846cce39a45456d05de5ec74d76d4ad3275fb02ea3d0393539f20"),
            StringDecoder.decode("ScKit-05bd6314cd176af9f33b518459ebd918756d1609b99f17a18b591d8fbdb4e8beef9d1ed2db01bbf0ac2621dc266b89208faa67a97476895b91927461220349599b23d6ff9997ad2b1a5c8465d1736495c927d2f1371128658b839bd8649195cd4c0e4f9395f93bf015698ff38a20fb2f2f86a3f2ffae50de83e2e8abcdafa45c"),
            StringDecoder.decode("ScKit-fb0b7665d125cd6fe11e4436136c61c80e7048ee48c2295d9e3330b4567fe65dd1ead420af0205c2c29e1218d8f32c55"),
            StringDecoder.decode("ScKit-db4f0dca56c8b106ca0096d8422bfee3af3e83c4d14780a719225126fb6b69b7e5ebced653bca94e24792d6d86d1c683db8f7b73bc6cadbf0dfbdb11b43fccf218ffa7e1c75999aa4c537ce3a3da3873"),
            StringDecoder.decode("ScKit-edd35ea76f4a18e92df98de2f874d3877aa5b1cee69b74af7e454113c23ee9c0"),
            StringDecoder.decode("ScKit-b3f6356a6948cbaa9f31fadebc696c4ab86e7f2ed35a87b0d595b6b5495d4279"),
            StringDecoder.decode("ScKit-3c32ba8a1661016866813d9ffdab5a30dce2b18b8f3f9f2534f416ac48eaa4edeb23857af36a30c842cc3f8574b4044d"),
            StringDecoder.decode("ScKit-6e157b9d01726d4a081d8cf2c57b88f77aa5b1cee69b74af7e454113c23ee9c0"),
            StringDecoder.decode("ScKit-b20378d9b3eeb1e8fe1a1db2dbecfaa355cb73ea81191a478dabf2e021554476"),
            StringDecoder.decode("ScKit-5bd5cb87fb81128cd1dca00145b535417cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-8ba9f7a3db5d26a5c2b7767f71691da4f7bb533b6fc8925fb62c5c93f5f9349b"),
            StringDecoder.decode("ScKit-2e2fbe691f54cff1eed4744ebbb18b99b2737e7c0f5ad303a9f2ab85cf981e369d918588ccdf6ac73168261c38e0b5ce"),
            StringDecoder.decode("ScKit-701b8bb35908b29418e185aee5b3d53fa4e343ef60cd852a30ee152d6175f54d"),
            StringDecoder.decode("ScKit-7dd5df4d79211be91b215982022d194c"),
            StringDecoder.decode("ScKit-0d366e141a0367ff1f1a764f067e3b26"),
            StringDecoder.decode("ScKit-b9cb8c4bd366d32d944710147a9f5513ae2bceeea099788611bc5730123149a1"),
            StringDecoder.decode("ScKit-de15ea5d8275d44d254e7c39f64c0b027cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-c3a1d53e4fc2cd677cd8898af3c54c17"),
            StringDecoder.decode("ScKit-0f5eb7effaac1456c1e6a3830df9b4d0"),
            StringDecoder.decode("ScKit-521804300c1f8bcea4b90996ba3e63bb"),
            StringDecoder.decode("ScKit-fc4b0a855256d8d9a4e4497bb50ec7687cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-6372b9dfebf8f0debe3adaac61684e74"),
            StringDecoder.decode("ScKit-9ca43004b7f4f721b18e77c01fb5945a"),
            StringDecoder.decode("ScKit-b465ae85f9ac23011be3c993fa0ab67e"),
            StringDecoder.decode("ScKit-db8bc0f7b383b99f5fb0b2d482b9562fd5b2a65a40515eb4ab9c403335ca1b69"),
            StringDecoder.decode("ScKit-fecffb22e9f480ccf3f0fb5e7b6d616bbd5a7f0bd5ba1f3d665c35208b0f3c9e40f894e06f90bed69c2f8e069467a6f8ffa941d3b93a3f96ff5c193ba51984e1478399d4f2448779260d4160047a214aeb4017810d0bee5545114e1b055ec225fe1ea031fdd74e9cecd4b82ff5454322c6ecb6d5cf89522eba7d47670104d614"),
            StringDecoder.decode("ScKit-f878d512516f312bbc8ab7ba2f3a5156bd6d280928dd52730af9c1862f13b83618c9d21c3bd7abed5cd4919e21cf4cc6"),
            StringDecoder.decode("ScKit-0cfaaa2d79491877e2a0ec5bfcb89c7aabf969a73d49ce8d27274fe74c87d21a"),
            StringDecoder.decode("ScKit-15e9971f4a47cd7518d1bdc700ccd0c4"),
            StringDecoder.decode("ScKit-87514e194c60c09b94c91b1abf40de17"),
            StringDecoder.decode("ScKit-e053ac70778652fffb09940564912410")};
    /**
     * Filled by remoteCallback.onResponse, which appends each portal value from the response.
     * Because the list is static it outlives this activity instance, and the emptiness check in
     * onResponse is made against the whole list after appending.
     */
    public static List<String> portalUrls = new ArrayList<>();


    public FullScreenVideoView videoView;
    public ProgressBar progressBar;
    public TextView statusText;
    public String endpoint;
    /**
     * Gate for both callbacks. A successful fetch moves on to checkVersion, and a failed panel
     * fetch shows the privacy dialog, only while this is true. The callbacks read it but do not
     * set it.
     */
    public boolean resumed = false;
    /**
     * Outcome flags written by the request callbacks. fetchFailed is set by
     * remoteCallback.onError. fetchCompleted is set by remoteCallback.onSuccess, even when the
     * response carried an error. secondFetchDone is set by initCallback.onSuccess only when its
     * response had no error key.
     */
    public boolean fetchFailed = false;
    public boolean fetchCompleted = false;
    public boolean secondFetchDone = false;
    /**
     * Assigned by startDownload; onRequestPermissionsResult passes permission outcomes to it only
     * when it is non-null.
     */
    public ApkUpdater downloader;
    /**
     * Becomes true only when onResponse, for a build whose run status is off, parses an expiry
     * time that is not earlier than the current clock. proceedToMain lets such a build through to
     * MainActivity.
     */
    public boolean subscriptionValid = false;

    /**
     * Handles the panel request that onCreate sends for flavors other than the alternate and
     * special ones. hasError starts true, so onSuccess only advances after an onResponse call has
     * cleared it by finding no error key. Every rejection path in onResponse sets it back to true.
     */
    public final ApiRequestTask.ConnectionListener remoteCallback = new ApiRequestTask.ConnectionListener() {
        // This listener's own table, indexed 0–2 by onResponse only.
        private static String[] strings = new String[]{
                StringDecoder.decode("ScKit-f7858cdf587eaab4bf349af4ba52b473"),
                StringDecoder.decode("ScKit-b6d315da21f659091464fd940f906476"),
                StringDecoder.decode("ScKit-269bb2c5b79529060d67ec7086ae350f")};
        public boolean hasError = true;

        @Override
        public void onProgress(int percentage) {

        }

        @Override
        public void onSuccess() {
            // Recorded before the error check, so fetchCompleted is true whenever the request
            // reports success, whatever the response contained.
            fetchCompleted = true;
            if (resumed && !hasError) {
                // checkVersion is static; it receives this activity so it can read preferences and
                // show dialogs against it.
                SplashActivity.this.checkVersion(SplashActivity.this);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this request.
            return null;
        }

        @Override
        public void onError(String error) {
            // The error text is shown as received, and the progress bar is hidden so the splash no
            // longer appears to be loading.
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            fetchFailed = true;
            if (resumed) {
                // The dialog is offered only while resumed; a failure arriving at any other time
                // just leaves fetchFailed set.
                showPrivacyDialog();
            }
        }

        @Override
        public void onResponse(String response) {
            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The presence of key 0 in the top-level object, not its value, marks the response
                // as an error. An error response is not mapped into FeatureFlags at all.
                hasError = jsonObject.has(Array.get(strings, 0).toString());
                if (hasError) {
                    return;
                } else {
                    // Each field arrives wrapped in a typed holder (stringValue, booleanValue,
                    // integerValue, arrayValue), so values below are read through those wrappers.
                    // A missing required wrapper throws; the outer catch prints the exception and
                    // keeps whatever flags were already written.
                    RebrandedAppInfoModel infoModel = gson.fromJson(response, RebrandedAppInfoModel.class);
                    RebrandedAppInfoModel model = infoModel;
                    // The menu text is optional; without it, FeatureFlags.menuText keeps its
                    // earlier value.
                    if(model.fields.menu_text_ad != null){
                        FeatureFlags.menuText = model.fields.menu_text_ad.stringValue;

                    }
                    FeatureFlags.runStatus = model.fields.run_status.booleanValue;
                    FeatureFlags.statusMessage = model.fields.status_message.stringValue;
                    // Active-code mode is switched on only when both fields are present and the
                    // login flag is true. Nothing here switches it off, so a later response with
                    // the flag false leaves an earlier true in place.
                    if (model.fields.is_active_code_login != null && model.fields.active_code_api_field != null) {
                        if (model.fields.is_active_code_login.booleanValue) {
                            FeatureFlags.activeCodeMode = true;
                            FeatureFlags.customEndpoint = model.fields.active_code_api_field.stringValue;
                        }
                    }
                    // With run status off, the build may still run if its subscription has not
                    // expired. A missing expiry field rejects the response with the status
                    // message, and so does an expiry in the past. An expiry in the future sets
                    // subscriptionValid. If the expiry text cannot be parsed, the exception is
                    // printed and processing continues with subscriptionValid unchanged.
                    if (!FeatureFlags.runStatus) {
                        if (model.fields.main_subscription_expire_time == null) {
                            // The toast is posted through runOnUiThread so it is shown on the main
                            // thread.
                            runOnUiThread(() -> CommonMethods.showToast(activity, FeatureFlags.statusMessage));
                            hasError = true;
                            return;
                        }
                        try {
                            TimeParser parser = new TimeParser(model.fields.main_subscription_expire_time.stringValue);
                            long millis = parser.millis;
                            // The comparison is strictly later, so an expiry equal to the current
                            // millisecond still counts as valid.
                            if (System.currentTimeMillis() > millis) {
                                subscriptionValid = false;
                                runOnUiThread(() -> CommonMethods.showToast(activity, FeatureFlags.statusMessage));
                                hasError = true;
                                return;
                            }
                            subscriptionValid = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A response without portals, or one whose portal list leaves portalUrls
                    // empty, ends at the exit dialog with hasError set, so onSuccess does not
                    // continue.
                    if (model.fields.portals == null) {
                        runOnUiThread(() -> DialogHelper.showExitDialog(activity));
                        hasError = true;
                        return;
                    }
                    List<RebrandedAppInfoModel.Values> values = model.fields.portals.arrayValue.values;
                    if (values != null) {
                        for (int startAt = 0; startAt < values.size(); startAt++) {
                            portalUrls.add(values.get(startAt).stringValue);
                        }
                    }
                    if (portalUrls.size() == 0) {
                        runOnUiThread(() -> DialogHelper.showExitDialog(activity));
                        hasError = true;
                        return;
                    }
                    // The version arrives as a string inside integerValue, hence parseLong. A
                    // non-numeric value throws into the outer catch before any update field or
                    // fetched is set.
                    FeatureFlags.versionCode = Long.parseLong(model.fields.version_code.integerValue);
                    FeatureFlags.updateUrl = model.fields.update_link.stringValue;
                    // The update message is replaced only when it contains entry 1 of this
                    // listener's table; otherwise FeatureFlags.updateMessage keeps the value it
                    // already had.
                    if (model.fields.update_message.stringValue.contains(Array.get(strings, 1).toString())) {
                        FeatureFlags.updateMessage = model.fields.update_message.stringValue;
                    }
                    FeatureFlags.updateRequired = model.fields.force_update.booleanValue;
                    FeatureFlags.showContactInfo = model.fields.show_contact_info.booleanValue;
                    String str = model.fields.developer_info.stringValue;
                    // A developer value equal to entry 2 is replaced with the app_name resource,
                    // so the app's own name is stored instead.
                    if (str != null && str.equals(Array.get(strings, 2).toString())) {
                        str = activity.getResources().getString(R.string.app_name);
                    }
                    FeatureFlags.developerName = str;
                    // Set last, so it becomes true only when every mapping step above completed
                    // without an exception or an early return.
                    FeatureFlags.fetched = true;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public RequestBody buildRequestBody() {
            // Sends an empty body with no media type.
            return RequestBody.create(null, new byte[0]);
        }
    };

    /**
     * Decides what follows a successful fetch by comparing the server's versionCode with 52. Up to
     * 52, a one-time info dialog is shown for any flavor other than entry 2 (compared
     * case-insensitively); otherwise proceedToMain runs. Above 52, the update dialog appears and
     * proceedToMain is not called from here. Example: server 52 with stored value 0 gives 52 > 0,
     * so 52 is stored and the dialog is shown. On the next launch 52 > 52 fails, and proceedToMain
     * runs directly. Server 53 goes straight to the update dialog.
     */
    public static void checkVersion(SplashActivity activity) {
        if (FeatureFlags.versionCode <= 52L) {


            SharedPreferences preferences = activity.getSharedPreferences(Array.get(strings, 0).toString(), MODE_PRIVATE);
            String key = Array.get(strings, 1).toString();
            int versionCode = 52;
            // The stored value defaults to 0, so a fresh install always passes this test.
            if (versionCode > preferences.getInt(key, 0)) {


                String flavor = Constants.currentFlavor;
                String alternate = Array.get(strings, 2).toString();
                if (!alternate.equalsIgnoreCase(flavor)) {
                    // The marker is written before the dialog is built, so the dialog is not shown
                    // again even if building or showing it throws.
                    preferences.edit().putInt(key, versionCode).apply();
                    ArrayList<InfoItem> items = new ArrayList<>();
                    // Each InfoItem pairs a heading entry with its body entries. The index ranges
                    // are consecutive, and each heading index follows its bodies; for example,
                    // heading 7 goes with bodies 3–6.
                    items.add(new InfoItem(Array.get(strings, 7).toString(), new String[]{Array.get(strings, 3).toString(), Array.get(strings, 4).toString(), Array.get(strings, 5).toString(), Array.get(strings, 6).toString()}));
                    items.add(new InfoItem(Array.get(strings, 12).toString(), new String[]{Array.get(strings, 8).toString(), Array.get(strings, 9).toString(), Array.get(strings, 10).toString(), Array.get(strings, 11).toString()}));
                    items.add(new InfoItem(Array.get(strings, 15).toString(), new String[]{Array.get(strings, 13).toString(), Array.get(strings, 14).toString()}));
                    items.add(new InfoItem(Array.get(strings, 22).toString(), new String[]{Array.get(strings, 16).toString(), Array.get(strings, 17).toString(), Array.get(strings, 18).toString(), Array.get(strings, 19).toString(), Array.get(strings, 20).toString(), Array.get(strings, 21).toString()}));
                    items.add(new InfoItem(Array.get(strings, 31).toString(), new String[]{Array.get(strings, 23).toString(), Array.get(strings, 24).toString(), Array.get(strings, 25).toString(), Array.get(strings, 26).toString(), Array.get(strings, 27).toString(), Array.get(strings, 28).toString(), Array.get(strings, 29).toString(), Array.get(strings, 30).toString()}));
                    items.add(new InfoItem(Array.get(strings, 44).toString(), new String[]{Array.get(strings, 32).toString(), Array.get(strings, 33).toString(), Array.get(strings, 34).toString(), Array.get(strings, 35).toString(), Array.get(strings, 36).toString(), Array.get(strings, 37).toString(), Array.get(strings, 38).toString(), Array.get(strings, 39).toString(), Array.get(strings, 40).toString(), Array.get(strings, 41).toString(), Array.get(strings, 42).toString(), Array.get(strings, 43).toString()}));
                    items.add(new InfoItem(Array.get(strings, 46).toString(), new String[]{Array.get(strings, 45).toString()}));
                    items.add(new InfoItem(Array.get(strings, 50).toString(), new String[]{Array.get(strings, 47).toString(), Array.get(strings, 48).toString(), Array.get(strings, 49).toString()}));
                    // Entries 51 and 52 are included only for the special flavor. Otherwise empty
                    // placeholders hold their slots, so the last item keeps 16 bodies either way.
                    String selectedFlag4 = alternate.equals(Constants.specialFlavor) ? Array.get(strings, 51).toString() : "";
                    String selectedFlag5 = alternate.equals(Constants.specialFlavor) ? Array.get(strings, 52).toString() : "";
                    items.add(new InfoItem(Array.get(strings, 67).toString(), new String[]{selectedFlag4, Array.get(strings, 53).toString(), selectedFlag5, Array.get(strings, 54).toString(), Array.get(strings, 55).toString(), Array.get(strings, 56).toString(), Array.get(strings, 57).toString(), Array.get(strings, 58).toString(), Array.get(strings, 59).toString(), Array.get(strings, 60).toString(), Array.get(strings, 61).toString(), Array.get(strings, 62).toString(), Array.get(strings, 63).toString(), Array.get(strings, 64).toString(), Array.get(strings, 65).toString(), Array.get(strings, 66).toString()}));
                    // The items are shown in a RecyclerView inside the dialog's custom view. The
                    // adapter and layout manager use the builder's context, which carries the
                    // dialog theme.
                    View view = LayoutInflater.from(activity).inflate(R.layout.layout0077, null);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    RecyclerView recyclerView = view.findViewById(R.id.id01a3);
                    recyclerView.setAdapter(new InfoAdapter(alertDialog.getContext(), items));
                    recyclerView.setLayoutManager(new LinearLayoutManager(alertDialog.getContext()));
                    // The title is format entry 69 or 70, depending on the special flavor, filled
                    // with entry 68. The positive button receives the preferences and the stored
                    // version number, and the dismiss listener receives the activity.
                    alertDialog.setView(view).setTitle(alternate.equals(Constants.specialFlavor) ? String.format(Array.get(strings, 69).toString(), Array.get(strings, 68).toString()) : String.format(Array.get(strings, 70).toString(), Array.get(strings, 68).toString())).setPositiveButton(Array.get(strings, 71).toString(), new ResetVersionClickListener(activity, preferences, versionCode)).setOnDismissListener(new DismissListener(activity));
                    alertDialog.create().show();
                    // Returning here skips proceedToMain; moving on from this dialog is left to
                    // its listeners.
                    return;
                }
            }
            activity.proceedToMain();
        } else {
            RateActivity updateCallback = new RateActivity(activity);
            Dialog dialog = new Dialog(activity.activity, R.style.ThemeDialog);
            // The update dialog cannot be closed by back press or an outside tap. When the update
            // is forced, the later button is hidden below, leaving download as the only control.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout0076);
            TextView messageView = dialog.findViewById(R.id.id0480);
            TextView downloadButton = dialog.findViewById(R.id.id009a);
            TextView laterButton = dialog.findViewById(R.id.id00a5);
            messageView.setText(FeatureFlags.updateMessage);
            laterButton.setVisibility(FeatureFlags.updateRequired ? View.GONE : View.VISIBLE);
            downloadButton.setOnClickListener(new RateClickListener(updateCallback, dialog));
            laterButton.setOnClickListener(new DeclineClickListener(updateCallback, dialog));
            Window window = dialog.getWindow();
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window.setLayout(-1, -1);
            dialog.show();
        }
    }

    /**
     * Handles the configuration request from fetchConfig, which the alternate and special flavors
     * use. Unlike remoteCallback, hasError starts false, so a success report arriving without any
     * onResponse call still advances. onError does nothing, so a failed request shows nothing.
     */
    public final ApiRequestTask.ConnectionListener initCallback = new ApiRequestTask.ConnectionListener() {
        private static String[] strings = new String[]{
                StringDecoder.decode("ScKit-f7858cdf587eaab4bf349af4ba52b473")};
        public boolean hasError = false;

        @Override
        public void onProgress(int percentage) {

        }

        @Override
        public void onSuccess() {
            if (!hasError) {
                // Set only when the response had no error key, and before the resumed test.
                secondFetchDone = true;
                if (resumed) {
                    SplashActivity.this.checkVersion(SplashActivity.this);
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onResponse(String response) {
            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // As in remoteCallback, the mere presence of the error key rejects the response,
                // and hasError then keeps onSuccess from advancing.
                this.hasError = jsonObject.has(Array.get(strings, 0).toString());
                if (this.hasError) {
                    return;
                }
                InitFetchModel init = gson.fromJson(response, InitFetchModel.class);
                // Unlike remoteCallback, this overwrites updateMessage unconditionally and reads
                // no portal, run-status or expiry field. For these flavors, runStatus and
                // subscriptionValid are therefore not updated by this callback.
                FeatureFlags.versionCode = Long.parseLong(init.fields.version_code.integerValue);
                FeatureFlags.updateRequired = init.fields.force_update.booleanValue;
                FeatureFlags.updateUrl = init.fields.update_link.stringValue;
                FeatureFlags.updateMessage = init.fields.update_message.stringValue;
                String str = init.fields.notification_title.stringValue;
                ActiveSession.notificationDescription = init.fields.notification_description.stringValue;
                Long.parseLong(init.fields.notification_code.integerValue);
                boolean showNotification = init.fields.show_notification.booleanValue;
                // The description toast appears only when the text is non-empty. A missing field
                // throws, and the empty catch drops the exception silently.
                if (!ActiveSession.notificationDescription.isEmpty()) {
                    runOnUiThread(() -> CommonMethods.showToast(activity, ActiveSession.notificationDescription));
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public RequestBody buildRequestBody() {
            // Supplies no request body.
            return null;
        }
    };

    /**
     * Final step of the splash flow. On the first run (no install time stored) it logs the launch,
     * sends device info and stores the current time. If flavor entry 2 matches the build flavor,
     * it also saves and registers a channel topic. It then opens MainActivity and finishes when
     * run status is on, the flavor is special or alternate, or the subscription is valid.
     * Otherwise it shows the status message, or a fallback string when that is empty, and stays on
     * the splash.
     */
    public final void proceedToMain() {
        SharedPreferences prefs = AppSettings.getInstance().getPreferences().prefs;
        String timeKey = Array.get(strings,73).toString();
        long installTime = prefs.getLong(timeKey, -1L);
        String flavor = Array.get(strings, 2).toString();
        // -1 is the missing-key default, so this block runs once per install; the timestamp
        // written below makes later calls skip it.
        if (installTime == -1L) {
            StringBuilder builder = StringHelper.newBuilder(Array.get(strings, 74).toString());
            builder.append(activity.getString(R.string.app_name));
            String message = builder.toString();
            // The telemetry entry is built and sent only when telemetry is enabled; debug mode
            // adds a logcat line on top of that.
            if (Telemetry.isEnabled()) {
                if (Telemetry.debugMode) {
                    if (message == null) {
                        message = "";
                    }
                    Log.d(Array.get(strings, 75).toString(), message);
                }
                ChannelSource source = Telemetry.channelSource;
                source.send(source.wrap(source.createEntry(Logger.LogLevel.I, Array.get(strings, 76).toString(), message)));
            }


            CommonMethods.addDeviceInfo(activity, null);
            CustomPreferences preferences = AppSettings.getInstance().getPreferences();
            long currentTimeMillis = System.currentTimeMillis();
            preferences.editor.putLong(timeKey, currentTimeMillis);
            preferences.editor.commit();
            if (flavor.equalsIgnoreCase(Constants.currentFlavor)) {
                CustomPreferences topicPreferences = AppSettings.getInstance().getPreferences();
                String topic = Array.get(strings, 77).toString();
                // The topic is saved under key 78 before registration, so the stored topic and the
                // registered one match.
                topicPreferences.editor.putString(Array.get(strings, 78).toString(), topic);
                topicPreferences.editor.commit();
                ChannelManager.getInstance().register(activity, topic);
            }
        }
        // Example: run status off, a flavor that is neither special nor alternate, and a future
        // expiry give subscriptionValid true, so MainActivity opens. With a past expiry,
        // onResponse has already rejected the response and onSuccess never reaches this point.
        if (FeatureFlags.runStatus || flavor.equals(Constants.specialFlavor) || flavor.equals(Constants.alternateFlavor) || subscriptionValid) {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        // There is no navigation on this path; the splash stays visible behind the toast.
        Toast.makeText(activity, FeatureFlags.statusMessage.equals("") ? getString(R.string.str01ea) : FeatureFlags.statusMessage, Toast.LENGTH_LONG).show();
    }


    /**
     * Shown after a failed panel request while resumed, and skipped while activity is still null.
     * Unlike the update dialog, this one is left cancelable.
     */
    public void showPrivacyDialog() {
        if (activity == null) {
            return;
        }
        PrivacyCallback privacyChoice = new PrivacyCallback() {};
        Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.layout006d);
        TextView cancelButton = dialog.findViewById(R.id.id011b);
        TextView titleView = dialog.findViewById(R.id.id0119);
        TextView noteView = dialog.findViewById(R.id.id011a);
        titleView.setText(Array.get(strings, 80).toString());
        noteView.setText(Array.get(strings, 81).toString());
        // Entries 80 and 81 are set first and kept only when flavor entry 2 equals the alternate
        // flavor. Any other flavor replaces the title with a resource string and hides the note.
        if (!Array.get(strings, 2).toString().equals(Constants.alternateFlavor)) {
            titleView.setText(activity.getString(R.string.str01cc));
            noteView.setVisibility(View.GONE);
        }
        TextView laterButton = dialog.findViewById(R.id.id00a6);
        laterButton.setText(Array.get(strings, 82).toString());
        TextView dismissButton = dialog.findViewById(R.id.id0096);
        dismissButton.setText(Array.get(strings, 83).toString());
        // Both buttons share one callback object that overrides nothing, so their effect comes
        // from the listener classes.
        dismissButton.setOnClickListener(new DismissClickListener(privacyChoice, dialog));
        laterButton.setOnClickListener(new CloseClickListener(privacyChoice, dialog));
        Window window = dialog.getWindow();
        // The dialog fills the screen in both directions.
        window.setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Loads the native library named by entry 84 through ReLinker. A missing library or a link
     * error is swallowed, so the splash still starts. Everything else runs 150 ms later in the
     * posted Runnable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        try {
            String ref = Array.get(strings, 84).toString();
            InitListener listener = new InitListener();
            ReLinker.loadLibrary(applicationContext, ref, null, listener);
        } catch (MissingLibraryException | UnsatisfiedLinkError unused) {
        }
        // Set after the library load but before the delayed task, which uses it as its Context.
        activity = SplashActivity.this;
        setContentView(R.layout.layout0031);
        // Handler() without arguments binds to the current thread's Looper, which here is the main
        // thread, so run() can touch views and start playback.
        new Handler().postDelayed(new Runnable() {
            // The Runnable's own table, which shadows the activity's strings inside run().
            private static String[] strings = new String[]{
                    StringDecoder.decode("ScKit-baffffa37b865d6e62138d712e3d66e8"),
                    StringDecoder.decode("ScKit-da73b76073d2a037dcfd2d715dd24179"),
                    StringDecoder.decode("ScKit-cc77bf98d559a5e837713c5940a777af8c7f3208b048ed1f533913899376278d"),
                    StringDecoder.decode("ScKit-06e50333b4b95f4287737bcfe34e2a43"),
                    StringDecoder.decode("ScKit-b425ac89a3c3a9417192f32b70c48788eacf28e2c5e7a4cbf9d6e085552a98b4"),
                    StringDecoder.decode("ScKit-4af27a950389959186f2cd7070e43597"),
                    StringDecoder.decode("ScKit-7eddd13b006dbfa76194de038a61ed39")};

            @Override
            public void run() {
                Context context = activity;
                SimpleDateFormat dateFormat = CommonMethods.dateFormat;
                PackageInfo packageInfo = null;
                try {
                    // 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo includes
                    // the signatures read below.
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Signing certificate check: a mismatch clears the app's user data
                Signature[] signatureArr = packageInfo.signatures;
                for (Signature signature : signatureArr) {
                    char[] charArray = signature.toCharsString().toCharArray();
                    if (charArray[305] != charArray[531]) {
                        try {
                            ((ActivityManager) context.getSystemService(Array.get(strings, 0).toString())).clearApplicationUserData();
                        } catch (Exception unused) {
                        }
                    } else {
                        // Set when a signature passes the comparison; a failing signature does not
                        // reset it.
                        FeatureFlags.signatureMatched = true;
                    }
                }
                videoView = findViewById(R.id.id04e0);
                progressBar = findViewById(R.id.id0376);
                statusText = findViewById(R.id.id04fc);
                Objects.requireNonNull(SplashActivity.this);
                String specialFlavor = Constants.specialFlavor;
                // Flavor comes from entry 1 of this table. Any flavor other than the special one
                // gets the endpoint set and the status text hidden.
                String flavor = Array.get(strings, 1).toString();
                if (!flavor.equals(specialFlavor)) {
                    endpoint = Array.get(strings, 2).toString();
                    statusText.setVisibility(View.GONE);
                }
                // The stored count is read first, then count + 1 is written under entry 3.
                // launchCount here is therefore the value before this launch, 0 on the first.
                int launchCount = AppSettings.getInstance().getPreferences().getAlc();
                CustomPreferences preferences = AppSettings.getInstance().getPreferences();
                preferences.editor.putInt(Array.get(strings, 3).toString(), launchCount + 1);
                preferences.editor.commit();

                videoView.setVisibility(View.VISIBLE);
                // The URI joins entries 4 and 5 with the package name and a fixed numeric suffix,
                // so the clip is resolved from this app's own package.
                String uri = Array.get(strings, 4).toString()
                        + SplashActivity.this.getPackageName()
                        + Array.get(strings, 5).toString()
                        + "2131820549";
                videoView.setVideoURI(Uri.parse(uri));
                videoView.start();
                // The alternate and special flavors fetch through fetchConfig and initCallback.
                // Every other flavor requests the panel URL plus the endpoint and is handled by
                // remoteCallback. Both paths use request code 11011.
                if (flavor.equalsIgnoreCase(Constants.alternateFlavor) || flavor.equalsIgnoreCase(Constants.specialFlavor)) {
                    fetchConfig();
                } else {
                    new ApiRequestTask(SplashActivity.this.activity, 11011, CommonMethods.activatePanelUrl() + endpoint, null, null, remoteCallback).execute(new Void[0]);
                }
                // The completion listener receives the activity and is attached after playback has
                // started.
                videoView.setOnCompletionListener(new PlaybackCompletionListener(SplashActivity.this));
                if (launchCount == 0) {
                    // nextInt(6) yields 0–5, so the stored value is 6–11; for example, a draw of 3
                    // stores 9. This code writes it only when launchCount is 0.
                    int variate = new Random().nextInt(6) + 6;
                    CustomPreferences variatePreferences = AppSettings.getInstance().getPreferences();
                    variatePreferences.editor.putInt(Array.get(strings, 6).toString(), variate);
                    variatePreferences.editor.commit();
                }
            }
        }, 150L);
    }

    /**
     * Sends the configuration request to the URL in entry 79; initCallback handles the response.
     */
    public final void fetchConfig() {
        new ApiRequestTask(activity, 11011, Array.get(strings, 79).toString(), null, null, initCallback).execute(new Void[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1101 and 1102 start a new splash and finish this one, so the whole flow
        // runs again from onCreate. Other codes only reach the superclass.
        if (requestCode == 1101 || requestCode == 1102) {
            startActivity(new Intent(activity, SplashActivity.class));
            finish();
        }
    }

    /**
     * Passes the result of permission request 1001 to the pending downloader. Each granted entry
     * (0, PERMISSION_GRANTED) calls showProgressDialog. The first denied entry instead shows a
     * non-cancelable dialog with accept and cancel listeners built around the downloader, then
     * returns without reading later entries. Example: [granted, denied] shows the progress dialog
     * once, then the denial dialog. An empty results array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (downloader != null) {
            Objects.requireNonNull(downloader);
            if (requestCode == 1001) {
                int i = 0;
                while (i < grantResults.length) {
                    if (grantResults[i] == 0) {
                        downloader.showProgressDialog();
                        i++;
                    } else {
                        Context callback = downloader.context;
                        ModelHolder remoteCallback = new ModelHolder(downloader);
                        Dialog dialog = new Dialog(callback, R.style.ThemeDialog);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.layout006e);
                        TextView textView = dialog.findViewById(R.id.id0480);
                        TextView textView2 = dialog.findViewById(R.id.id0096);
                        TextView textView3 = dialog.findViewById(R.id.id00a6);
                        textView2.setOnClickListener(new AcceptClickListener(remoteCallback, dialog));
                        textView3.setOnClickListener(new CancelClickListener(remoteCallback, dialog));
                        Window window = dialog.getWindow();
                        // -1 and -2 give full width and a height wrapped to the content.
                        window.setLayout(-1, -2);
                        dialog.show();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Creates the updater for the given link, passing the activity field as its context, entry 72
     * and an UpdateCallbackImpl around this activity. Storing it in downloader lets
     * onRequestPermissionsResult reach it when the permission result arrives.
     */
    public static void startDownload(SplashActivity splashActivity, String link) {
        Object permissions = ApkUpdater.storagePermissions;
        SplashActivity splashActivity2 = splashActivity.activity;
        UpdateCallbackImpl apkCallback = new UpdateCallbackImpl(splashActivity);
        String string = Array.get(strings, 72).toString();
        splashActivity.downloader = new ApkUpdater(splashActivity2, link, true, true, false, null, 0, string, apkCallback);
    }
}
