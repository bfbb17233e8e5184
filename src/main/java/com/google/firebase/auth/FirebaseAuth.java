/*
 * Keeps the signed-in user for one app and tells listeners when it changes. On construction it
 * restores a saved user and token session from UserStorage. It then replays a pending sign-in,
 * link or reauthentication kept in a second preferences file, and afterwards serves access tokens,
 * sign-out and listener registration. updateCurrentUser and signOut write the user JSON and a
 * per-uid token entry, post notifications to the main handler, and start or stop the token refresh
 * timer. Preference keys, JSON field names, log text and null-check messages are read by index
 * from the strings table, which is filled when the class loads.
 */
package com.google.firebase.auth;

import app.player.AdditionalUserInfo;
import app.player.ApiKeyHolder;
import auth.ApiRegistry;
import app.player.AuthApiClient;
import app.player.AuthApiFactory;
import auth.AuthApp;
import app.player.AuthLogger;
import app.player.AuthOperation;
import app.player.AuthResultToken;
import app.player.AuthRuntimeException;
import auth.AuthServiceClient;
import app.player.AuthStateNotifier;
import app.player.AuthStateObserver;
import app.player.AuthTask;
import app.player.FirebaseUser;
import app.player.ContentSource;
import app.player.CredentialParser;
import auth.CredentialSignInRequest;
import auth.DoubleCheck;
import app.player.EmailCredential;
import auth.EmailLinkSignInRequest;
import app.player.EmailSignInRequest;
import app.player.ErrorState;
import app.player.ExecutorProvider;
import app.player.FirebaseUserImpl;
import auth.LinkCredentialRequest;
import auth.LinkEmailLinkRequest;
import auth.LinkEmailPasswordRequest;
import auth.LinkPhoneRequest;
import app.player.MainHandlerHolder;
import app.player.MultiFactorInfo;
import app.player.OperationCallback;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import app.player.ParcelableUserState;
import auth.PhoneAuthCheck;
import auth.PhoneCredential;
import app.player.SignInWithPhoneNumberCall;
import app.player.BrowserSessionStore;
import auth.ReauthCredentialRequest;
import auth.ReauthEmailLinkRequest;
import auth.ReauthEmailPasswordRequest;
import auth.ReauthPhoneRequest;
import app.player.RefreshTokenRequest;
import app.player.SignInCallback;
import auth.SignInCredential;
import app.player.StaticProviders;
import app.player.TaskResults;
import app.player.TaskUtils;
import auth.TenantIdParser;
import app.player.TokenRefreshCallback;
import app.player.TokenRefreshManager;
import app.player.TokenSession;
import app.player.TokenTimer;
import app.player.UserChangeNotifier;
import app.player.UserInfoItem;
import app.player.UserInfoList;
import app.player.UserStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Abstract base that holds the signed-in user, persists it to the storage passed in, and notifies
 * listeners. The user field currentUser may be null, and then no one is signed in.
 */
public abstract class FirebaseAuth implements ContentSource {
  /**
   * Table of 38 entries filled by the static block. Methods read keys and messages from it by
   * index, so an index must keep one meaning everywhere it is used. For example, index 4 is the
   * per-uid token key format shared by the constructor, updateCurrentUser and signOut.
   */
  private static String[] strings;
  /**
   * Created lazily by getTokenRefreshManager. signOut reads the field directly, so it stops a
   * timer only if a manager already exists.
   */
  public TokenRefreshManager tokenRefreshManager;
  public final Object lock;
  /**
   * Guards the write of tenantId during the constructor's replay.
   */
  public final Object tenantIdLock;
  public AuthApp app;
  /**
   * Runs each request built in this class, either through run or through its transport. The
   * constructor builds it from the app context and the api key.
   */
  public AuthApiFactory apiClient;
  /**
   * Holds the preferences where the user JSON and the per-uid token sessions are kept.
   */
  public final UserStorage userStorage;
  public final ExecutorProvider executorProvider;
  /**
   * Copy-on-write lists, so iteration works on a snapshot while listeners are added from other
   * threads.
   */
  public final List<AuthStateListener> authStateListeners;
  /**
   * setListener keeps this list's size in sync with the refresh manager's listener count.
   */
  public final List<AuthStateObserver> idTokenObservers;
  public List<IdTokenListener> idTokenListeners;
  public MainHandlerHolder mainHandlerHolder;
  /**
   * Null means nobody is signed in. It is set from storage in the constructor, replaced or merged
   * in updateCurrentUser, and cleared in signOut.
   */
  public FirebaseUser currentUser;
  /**
   * Passed to sign-in and phone requests, and compared with a link's tenant in tenantIdDiffers.
   */
  public String tenantId;

  static {
    String[] encoded = {"ScKit-9d6f7e946e8de6299b243f415402119a", "ScKit-e50009ec5cc94b09a77a4cfe8a313304",
        "ScKit-f0c3f2b560f0abe820476e30dc2a777066de15eb10d3742f91d9a857202150204b5613b034633ef556d51d2eedc0bdee",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1fba300da73f6eea8e7f7b87330644046ab88facb7ddcd8d7861c60871a404229",
        "ScKit-f0c3f2b560f0abe820476e30dc2a7770d0c098873e1e73b5047c4adc8528a56f6c5d67e2607381c0d725487350b2535b",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1d75f27b7f26a0cb5a20cf1b04f353f2a78aa718a1b141c1786bb1386d4724f83",
        "ScKit-9fc83cb7d24822b208bf4f1460c58535",
        "ScKit-131b604b19094c431e98ab328ddb1fa5384d336579a089ac0575a724ba6fb0ce",
        "ScKit-59db2448a56c0a07e186f424a56fb7de", "ScKit-f46c253ca5a1eae284940ef3452ba320",
        "ScKit-edef41a501e4b49cc0453e2cd6d5e725", "ScKit-81879134ead43f83cdceb2433169ca95",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1541ac5c01d95ea8b9c9b5ee0d0ac02a415273a16f1a990c3232c2d577574fcb7",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1330a300c635790e3436c74dca7195508d86e114490372d5733c840c3cc656006",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1e25f1c468be3024af07d989a47e8885f270b66c79dfb1acd6c99f29f595db2ad",
        "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2", "ScKit-0afb637ada763f60ddc57bbd1aea7ff6",
        "ScKit-bd722a6c1de24c87850c876772ca42db",
        "ScKit-f0c3f2b560f0abe820476e30dc2a77705e768929137393500cae0439d8cbdfb1e7391dd4cc5270b7c2638525a996014e95a9913fe1fcecc237971fd234cba432",
        "ScKit-3c5ae3443c348005a492dce0e4cf7cb7", "ScKit-24f9e953a2ea87ad7af341eea4bd12b7",
        "ScKit-05b16cf42818151b122003758c4c76b47cf41b734b71cc317c3a369c286f74df",
        "ScKit-883f2dbfe2949c3fc002d890a5f9fcc1", "ScKit-d3ebe16ad7ee5f003938851f0d9e87a8",
        "ScKit-a9ce7cc22a599f9bb6f889ebf2a63b50", "ScKit-12685a5d9fafaba9b5a5c85c7956a8bf",
        "ScKit-d9467c0aea2bea0ea277e2d045ed7d21", "ScKit-97b0fdd73c05ee191d90dd219dbc1ecc",
        "ScKit-f1878c5cff7fc7769940c58b93c93a4f79190bfba14833d79e4567f995367af2",
        "ScKit-595b4c48f8b1d9cb738b7c2e6f41a83abe89b15b6f733b0a50076651297e41c3",
        "ScKit-17efb8d33fecbab2d7e6960a074baefe544580f54516c95aff6315deb74826a4",
        "ScKit-57f3d385cec5d9db8fc0df38d9f87efd5a159f29d015e4fb17c6a7e2557d2ff1",
        "ScKit-ad6a3a858e5d04cd1bfe57d52b985fa4",
        "ScKit-67f27286177e4f7781d95dca5e49d42af7269e86263f69470896323210ae10abbb862ec111fb2e43a0465163e78a19cf",
        "ScKit-8b726d50062fa26652c9e72b6bd29062",
        "ScKit-67f27286177e4f7781d95dca5e49d42af7269e86263f69470896323210ae10ab7e6e0b72b5beb174cdaec5e58f3373bbf1b637c81698e4b18ca83871803a170b",
        "ScKit-4f3e0856fc2f7f421d911f15dc34dd6bed4c3fa7e7a3981c76b98f36ba9e0539f4b7dd8d8184721b01b8096200f4988f",
        "ScKit-4f3e0856fc2f7f421d911f15dc34dd6bed4c3fa7e7a3981c76b98f36ba9e0539e3559091d8ebe8ecd648dff27f30464f173fdd21cf0ec6e78943bc571b48068b"};
    // Each index from 0 to 37 is assigned exactly once below, from the encoded entry at the same
    // position, so no slot is left null.
    String[] decoded = new String[38];
    decoded[11] = StringDecoder.decode(encoded[11]);
    decoded[34] = StringDecoder.decode(encoded[34]);
    decoded[9] = StringDecoder.decode(encoded[9]);
    decoded[29] = StringDecoder.decode(encoded[29]);
    decoded[19] = StringDecoder.decode(encoded[19]);
    decoded[12] = StringDecoder.decode(encoded[12]);
    decoded[32] = StringDecoder.decode(encoded[32]);
    decoded[24] = StringDecoder.decode(encoded[24]);
    decoded[17] = StringDecoder.decode(encoded[17]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[37] = StringDecoder.decode(encoded[37]);
    decoded[26] = StringDecoder.decode(encoded[26]);
    decoded[30] = StringDecoder.decode(encoded[30]);
    decoded[5] = StringDecoder.decode(encoded[5]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[36] = StringDecoder.decode(encoded[36]);
    decoded[18] = StringDecoder.decode(encoded[18]);
    decoded[6] = StringDecoder.decode(encoded[6]);
    decoded[8] = StringDecoder.decode(encoded[8]);
    decoded[23] = StringDecoder.decode(encoded[23]);
    decoded[7] = StringDecoder.decode(encoded[7]);
    decoded[21] = StringDecoder.decode(encoded[21]);
    decoded[4] = StringDecoder.decode(encoded[4]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[15] = StringDecoder.decode(encoded[15]);
    decoded[28] = StringDecoder.decode(encoded[28]);
    decoded[14] = StringDecoder.decode(encoded[14]);
    decoded[33] = StringDecoder.decode(encoded[33]);
    decoded[31] = StringDecoder.decode(encoded[31]);
    decoded[10] = StringDecoder.decode(encoded[10]);
    decoded[35] = StringDecoder.decode(encoded[35]);
    decoded[25] = StringDecoder.decode(encoded[25]);
    decoded[22] = StringDecoder.decode(encoded[22]);
    decoded[16] = StringDecoder.decode(encoded[16]);
    decoded[20] = StringDecoder.decode(encoded[20]);
    decoded[13] = StringDecoder.decode(encoded[13]);
    decoded[27] = StringDecoder.decode(encoded[27]);
    // Class initialization completes before any constructor or static method runs, so callers
    // never see a partly filled table.
    strings = decoded;
  }

  /**
   * Sets up storage, the api client and the listener lists, then restores the saved user and
   * replays any pending operation. Both steps run here synchronously, while the requests they
   * start finish later through their callbacks.
   */
  public FirebaseAuth(AuthApp app) {
    // ensureInitialized is called before each read of the app's fields in this constructor:
    // options, context and persistence key.
    app.ensureInitialized();
    String apiKey = app.options.apiKey;
    // An empty api key fails here, before anything else is built.
    DoubleCheck.checkNotEmpty(apiKey);
    ApiKeyHolder apiKeyHolder = new ApiKeyHolder(apiKey);
    app.ensureInitialized();
    Context context = app.context;
    ApiRegistry.ClientKey<AuthServiceClient> clientKey = StaticProviders.clientKey;
    AuthApiFactory apiFactory = new AuthApiFactory(context, apiKeyHolder);
    app.ensureInitialized();
    Context storageContext = app.context;
    String persistenceKey = app.getPersistenceKey();
    UserStorage storage = new UserStorage(storageContext, persistenceKey);
    ExecutorProvider executorProvider = ExecutorProvider.instance;
    lock = new Object();
    this.tenantIdLock = new Object();
    this.app = app;
    this.apiClient = apiFactory;
    this.userStorage = storage;
    Objects.requireNonNull(executorProvider, Array.get(strings, 0).toString());
    this.executorProvider = executorProvider;
    authStateListeners = new CopyOnWriteArrayList<>();
    idTokenObservers = new CopyOnWriteArrayList<>();
    idTokenListeners = new CopyOnWriteArrayList<>();
    mainHandlerHolder = MainHandlerHolder.instance;

    // Restore the persisted user, if any
    String typeKey = Array.get(strings, 1).toString();
    // getString defaults to null, and isEmpty below treats null and an empty value alike, so a
    // missing entry means no restored user.
    String storedUser = this.userStorage.preferences.getString(Array.get(strings, 2).toString(), null);
    FirebaseUserImpl storedImpl;
    if (!TextUtils.isEmpty(storedUser)) {
      try {
        JSONObject json = new JSONObject(storedUser);
        // Only JSON whose type field equals strings[3], ignoring case, is loaded.
        // updateCurrentUser writes exactly that value when it persists a user.
        if (json.has(typeKey) && Array.get(strings, 3).toString()
            .equalsIgnoreCase(json.optString(typeKey))) {
          storedImpl = this.userStorage.loadUser(json);
        } else {
          storedImpl = null;
        }
      } catch (Exception e) {
        // Any parse or load failure leaves the app signed out rather than failing construction.
        storedImpl = null;
      }
    } else {
      storedImpl = null;
    }
    this.currentUser = storedImpl;
    // Stays 0 unless a stored mechanism name is parsed below. The stored-result branch further
    // down relies on it still being 0.
    int mechanism = 0;
    if (storedImpl != null) {
      UserStorage userStorage = this.userStorage;
      Objects.requireNonNull(userStorage);
      SharedPreferences preferences = userStorage.preferences;
      Object[] args = {storedImpl.getUid()};
      // The token key is strings[4] formatted with the uid, giving one entry per user id.
      // updateCurrentUser writes this same key and signOut removes it.
      String storedToken = preferences.getString(String.format(Array.get(strings, 4).toString(),
          args), null);
      TokenSession tokenSession;
      if (storedToken != null) {
        tokenSession = TokenSession.fromJson(storedToken);
      } else {
        tokenSession = null;
      }
      // A user restored without a token session is kept as currentUser but is not passed through
      // updateCurrentUser, so no listeners are notified and no refresh is scheduled for it.
      if (tokenSession != null) {
        // The flags tell updateCurrentUser not to write back what was just read and not to require a same-uid
        // match, because there may be no earlier user to match.
        updateCurrentUser(this.currentUser, tokenSession, false, false);
      }
    }

    // Replay an operation stored in the shared preferences
    Objects.requireNonNull(this.executorProvider.executor);
    AuthApp prefsApp = this.app;
    prefsApp.ensureInitialized();
    // Pending-operation data lives in a separate private preferences file (mode 0), not in
    // UserStorage.
    SharedPreferences sharedPreferences = prefsApp.context.getSharedPreferences(Array.get(strings,
        5).toString(), 0);
    // Replay only happens for the app whose name was stored. With no stored name, the empty
    // default does not match a named app and nothing is replayed.
    String storedName = sharedPreferences.getString(Array.get(strings, 6).toString(), "");
    AuthApp activeApp = this.app;
    activeApp.ensureInitialized();
    if (activeApp.name.equals(storedName)) {
      // Three stored shapes are handled: a parcelled credential state under strings[7], a plain
      // result under strings[17], or an error status under strings[19].
      if (sharedPreferences.contains(Array.get(strings, 7).toString())) {
        String encodedState = sharedPreferences.getString(Array.get(strings, 7)
            .toString(), "");
        Parcelable.Creator<ParcelableUserState> creator = ParcelableUserState.CREATOR;
        byte[] stateBytes;
        if (encodedState == null) {
          stateBytes = null;
        } else {
          // Flag 10 combines Base64.URL_SAFE (8) and Base64.NO_WRAP (2).
          stateBytes = Base64.decode(encodedState, 10);
        }
        Objects.requireNonNull(creator, Array.get(strings, 0).toString());
        // The bytes are unmarshalled into a fresh Parcel and the read position is reset to 0
        // before the creator reads it. The parcel is recycled right after.
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(stateBytes, 0, stateBytes.length);
        parcel.setDataPosition(0);
        SafeParcelable parcelable = creator.createFromParcel(parcel);
        parcel.recycle();
        ParcelableUserState state = (ParcelableUserState) parcelable;
        String mechanismName = sharedPreferences.getString(Array.get(strings, 8)
            .toString(), "");
        String storedTenantId = sharedPreferences.getString(Array.get(strings, 9)
            .toString(), null);
        String storedUid = sharedPreferences.getString(Array.get(strings, 10)
            .toString(), "");
        sharedPreferences.getLong(Array.get(strings, 11).toString(), 0L);
        // A stored tenant id has to be non-empty. It is written under tenantIdLock, which guards
        // tenantId, and is also copied onto the restored state.
        if (storedTenantId != null) {
          DoubleCheck.checkNotEmpty(storedTenantId);
          synchronized (this.tenantIdLock) {
            this.tenantId = storedTenantId;
          }
          state.tenantId = storedTenantId;
        }
        // The mechanism is chosen by hash, then by equals. strings[12] gives 0 (SignIn requests),
        // strings[13] gives 1 (Link requests) and strings[14] gives 2 (Reauth requests). Any other
        // name gives -1, which sends nothing; for example, a name with hash 175006864 that differs
        // from strings[13] still gets -1.
        int mechanismHash = mechanismName.hashCode();
        if (mechanismHash != -98509410) {
          if (mechanismHash != 175006864) {
            if (mechanismHash != 1450464913
                || !mechanismName.equals(Array.get(strings, 12).toString())) {
              mechanism = -1;
            }
          } else if (mechanismName.equals(Array.get(strings, 13).toString())) {
            mechanism = 1;
          } else {
            mechanism = -1;
          }
        } else if (mechanismName.equals(Array.get(strings, 14).toString())) {
          mechanism = 2;
        } else {
          mechanism = -1;
        }
        if (mechanism != 0) {
          if (mechanism != 1) {
            // If currentUser is null here, getUid() throws. Mechanisms 1 and 2 therefore assume the
            // restored user from above exists.
            if (mechanism == 2 && this.currentUser.getUid().equals(storedUid)) {
              FirebaseUser user = this.currentUser;
              // The parsed state becomes a credential, and its concrete type picks the request:
              // email, phone, or any other credential.
              CredentialParser parser = CredentialParser.parse(state);
              Objects.requireNonNull(user, Array.get(strings, 0).toString());
              SignInCredential credential = parser.toCredential();
              if (credential instanceof EmailCredential) {
                EmailCredential emailCredential = (EmailCredential) credential;
                boolean noPassword = TextUtils.isEmpty(emailCredential.password);
                String passwordMethod = Array.get(strings, 15).toString();
                // With a non-empty password the value is compared with itself, so email/password
                // reauth runs. With an empty password strings[15] is compared with strings[16],
                // and a mismatch falls through to the email-link path.
                if (passwordMethod.equals(!noPassword ? passwordMethod
                    : Array.get(strings, 16).toString())) {
                  AuthApiClient client = this.apiClient;
                  AuthApp authApp = this.app;
                  String email = emailCredential.email;
                  String password = emailCredential.password;
                  String userTenantId = user.getTenantId();
                  // One OperationCallback bound to this instance is registered both as the
                  // callback and as the failure listener.
                  OperationCallback callback = new OperationCallback(this);
                  Objects.requireNonNull(client);
                  AuthOperation operation = new ReauthEmailPasswordRequest(email, password, userTenantId);
                  operation.setApp(authApp);
                  operation.setUser(user);
                  operation.setCallback(callback);
                  operation.setFailureListener(callback);
                  client.run(operation);
                } else if (tenantIdDiffers(emailCredential.signInLink)) {
                  DoubleCheck.forException(TaskUtils.toException(new Status(17072, null)));
                } else {
                  AuthApiClient client = this.apiClient;
                  AuthApp authApp = this.app;
                  OperationCallback callback = new OperationCallback(this);
                  Objects.requireNonNull(client);
                  AuthOperation operation = new ReauthEmailLinkRequest(emailCredential);
                  operation.setApp(authApp);
                  operation.setUser(user);
                  operation.setCallback(callback);
                  operation.setFailureListener(callback);
                  client.run(operation);
                }
              } else if (credential instanceof PhoneCredential) {
                AuthApiClient client = this.apiClient;
                AuthApp authApp = this.app;
                PhoneCredential phoneCredential = (PhoneCredential) credential;
                // Phone reauth passes this instance's tenantId, while the email and generic reauth
                // paths pass the user's own tenant id.
                String currentTenantId = this.tenantId;
                OperationCallback callback = new OperationCallback(this);
                Objects.requireNonNull(client);
                // PhoneAuthCheck.verify runs before each phone request is built: here, in the link
                // path and in the sign-in path.
                PhoneAuthCheck.verify();
                AuthOperation operation = new ReauthPhoneRequest(phoneCredential, currentTenantId);
                operation.setApp(authApp);
                operation.setUser(user);
                operation.setCallback(callback);
                operation.setFailureListener(callback);
                client.run(operation);
              } else {
                AuthApiClient client = this.apiClient;
                AuthApp authApp = this.app;
                String userTenantId = user.getTenantId();
                OperationCallback callback = new OperationCallback(this);
                Objects.requireNonNull(client);
                AuthOperation operation = new ReauthCredentialRequest(credential, userTenantId);
                operation.setApp(authApp);
                operation.setUser(user);
                operation.setCallback(callback);
                operation.setFailureListener(callback);
                client.run(operation);
              }
            }
          } else if (this.currentUser.getUid().equals(storedUid)) {
            FirebaseUser user = this.currentUser;
            CredentialParser parser = CredentialParser.parse(state);
            String nullMessage = Array.get(strings, 0).toString();
            Objects.requireNonNull(user, nullMessage);
            AuthApiClient client = this.apiClient;
            AuthApp authApp = this.app;
            SignInCredential credential = parser.toCredential();
            OperationCallback callback = new OperationCallback(this);
            Objects.requireNonNull(client);
            Objects.requireNonNull(authApp, nullMessage);
            List<String> providers = user.getProviderIds();
            // If the user's provider ids already contain the credential's provider id, the result
            // is a failed task with status 17015 and nothing is linked.
            if (providers != null && providers.contains(((CredentialParser) credential).providerId)) {
              DoubleCheck.forException(TaskUtils.toException(new Status(17015, null)));
            } else {
              AuthOperation operation;
              if (credential instanceof EmailCredential) {
                EmailCredential emailCredential = (EmailCredential) credential;
                // An email credential without a sign-in link is linked by password; one with a
                // link is linked by link.
                if (TextUtils.isEmpty(emailCredential.signInLink)) {
                  operation = new LinkEmailPasswordRequest(emailCredential);
                } else {
                  operation = new LinkEmailLinkRequest(emailCredential);
                }
              } else if (credential instanceof PhoneCredential) {
                PhoneCredential phoneCredential = (PhoneCredential) credential;
                PhoneAuthCheck.verify();
                operation = new LinkPhoneRequest(phoneCredential);
              } else {
                operation = new LinkCredentialRequest(credential);
              }
              operation.setApp(authApp);
              operation.setUser(user);
              operation.setCallback(callback);
              operation.setFailureListener(callback);
              client.run(operation);
            }
          }
        } else {
          // Mechanism 0 signs in without needing a restored user, so no uid check applies and the
          // requests carry no user. A SignInCallback is set in place of OperationCallback, and no
          // failure listener is registered.
          SignInCredential credential = CredentialParser.parse(state).toCredential();
          if (credential instanceof EmailCredential) {
            EmailCredential emailCredential = (EmailCredential) credential;
            if (TextUtils.isEmpty(emailCredential.signInLink)) {
              AuthApiClient client = this.apiClient;
              AuthApp authApp = this.app;
              String email = emailCredential.email;
              String password = emailCredential.password;
              String currentTenantId = this.tenantId;
              SignInCallback callback = new SignInCallback(this);
              Objects.requireNonNull(client);
              AuthOperation operation = new EmailSignInRequest(email, password, currentTenantId);
              operation.setApp(authApp);
              operation.setCallback(callback);
              client.run(operation);
            } else if (tenantIdDiffers(emailCredential.signInLink)) {
              DoubleCheck.forException(TaskUtils.toException(new Status(17072, null)));
            } else {
              AuthApiClient client = this.apiClient;
              AuthApp authApp = this.app;
              SignInCallback callback = new SignInCallback(this);
              Objects.requireNonNull(client);
              AuthOperation operation = new EmailLinkSignInRequest(emailCredential);
              operation.setApp(authApp);
              operation.setCallback(callback);
              client.run(operation);
            }
          } else if (credential instanceof PhoneCredential) {
            PhoneCredential phoneCredential = (PhoneCredential) credential;
            AuthApiClient client = this.apiClient;
            AuthApp authApp = this.app;
            String currentTenantId = this.tenantId;
            SignInCallback callback = new SignInCallback(this);
            Objects.requireNonNull(client);
            PhoneAuthCheck.verify();
            AuthOperation operation = new SignInWithPhoneNumberCall(phoneCredential, currentTenantId);
            operation.setApp(authApp);
            operation.setCallback(callback);
            client.run(operation);
          } else {
            AuthApiClient client = this.apiClient;
            AuthApp authApp = this.app;
            String currentTenantId = this.tenantId;
            SignInCallback callback = new SignInCallback(this);
            Objects.requireNonNull(client);
            AuthOperation operation = new CredentialSignInRequest(credential, currentTenantId);
            operation.setApp(authApp);
            operation.setCallback(callback);
            client.run(operation);
          }
        }
      } else {
        // Without a parcelled state, a stored result under strings[17] is handled further down.
        // Failing that, a stored status under strings[19] becomes a failed task, with the code
        // defaulting to 17062 when the int is missing.
        if (!sharedPreferences.contains(Array.get(strings, 17).toString())) {
          if (sharedPreferences.contains(Array.get(strings, 19).toString())) {
            int statusCode = sharedPreferences.getInt(Array.get(strings, 19)
                .toString(), 17062);
            String statusMessage = sharedPreferences.getString(Array.get(strings,
                20).toString(), "");
            Status status = new Status(statusCode, statusMessage);
            sharedPreferences.getLong(Array.get(strings, 11).toString(), 0L);
            BrowserSessionStore.clearAll(sharedPreferences);
            DoubleCheck.forException(TaskUtils.toException(status));
          }
          // Leaves the constructor. When neither a result nor a status is stored, the preferences
          // file is not cleared.
          return;
        }
        String result = sharedPreferences.getString(Array.get(strings, 17)
            .toString(), "");
        String operationName = sharedPreferences.getString(Array.get(strings, 8)
            .toString(), "");
        sharedPreferences.getLong(Array.get(strings, 11).toString(), 0L);
        // mechanism is still 0 on this path, so the expression is 0, and forResult runs, only when
        // operationName has hash -214796028 and equals strings[18]. Any other name yields -1.
        if ((operationName.hashCode() != -214796028
            || !operationName.equals(Array.get(strings, 18).toString()) ? -1 : mechanism)
            == 0) {
          DoubleCheck.forResult(result);
        }
      }
      // Runs after every parcelled-state branch, including mechanism -1 and a uid mismatch, and
      // after the stored-result branch.
      BrowserSessionStore.clearAll(sharedPreferences);
    }
  }

  @Keep
  public static FirebaseAuth getInstance() {
    AuthApp app = AuthApp.getInstance();
    app.ensureInitialized();
    return app.componentContainer.get(FirebaseAuth.class);
  }

  @Override
  public final AuthTask<AuthResultToken> loadItems(boolean forceRefresh) {
    FirebaseUser user = this.currentUser;
    AuthTask task;
    if (user == null) {
      task = DoubleCheck.forException(TaskUtils.toException(new Status(17495, null)));
    } else {
      TokenSession tokenSession = user.getTokenData();
      if (tokenSession.isAccessTokenValid() && !forceRefresh) {
        task = DoubleCheck.forResult(TaskResults.of(tokenSession.accessToken));
      } else {
        AuthApiClient authApiClient = this.apiClient;
        AuthApp firebaseApp = this.app;
        String refreshToken = tokenSession.refreshToken;
        TokenRefreshCallback callback = new TokenRefreshCallback(this);
        Objects.requireNonNull(authApiClient);
        RefreshTokenRequest request = new RefreshTokenRequest(refreshToken);
        request.setApp(firebaseApp);
        request.setUser(user);
        request.setCallback(callback);
        request.setFailureListener(callback);
        // The request goes straight onto the transport channel with code 0 instead of through run.
        task = authApiClient.getTransport().channel.send(0, request.build());
      }
    }
    return task;
  }

  @Override
  public void setListener(AuthStateObserver observer) {
    idTokenObservers.add(observer);
    TokenRefreshManager manager = getTokenRefreshManager();
    int size = idTokenObservers.size();
    if (size > 0 && manager.listenerCount == 0) {
      manager.listenerCount = size;
      if (manager.canSchedule()) {
        manager.timer.start();
      }
    } else if (size == 0 && manager.listenerCount != 0) {
      manager.timer.stop();
    }
    manager.listenerCount = size;
  }

  /**
   * Removes the per-uid token entry only when a user is set, but removes the stored user JSON in
   * every case. Both listener kinds are then notified with null, and the refresh timer stops only
   * if the manager was already created.
   */
  public void signOut() {
    FirebaseUser user = this.currentUser;
    if (user != null) {
      UserStorage storage = this.userStorage;
      Object[] args = {user.getUid()};
      String key = String.format(Array.get(strings, 4).toString(), args);
      storage.preferences.edit().remove(key).apply();
      this.currentUser = null;
    }
    this.userStorage.preferences.edit().remove(Array.get(strings, 2).toString()).apply();
    notifyIdTokenListeners(null);
    notifyAuthStateListeners(null);
    TokenRefreshManager tokenRefreshManager = this.tokenRefreshManager;
    if (tokenRefreshManager != null) {
      tokenRefreshManager.timer.stop();
    }
  }

  /**
   * Returns true only when the link parses and its tenant id differs from tenantId. An unparsable link
   * counts as no mismatch. An empty link throws from checkNotEmpty.
   */
  public final boolean tenantIdDiffers(String link) {
    int mode = TenantIdParser.mode;
    DoubleCheck.checkNotEmpty(link);
    TenantIdParser parser = null;
    try {
      parser = new TenantIdParser(link);
    } catch (IllegalArgumentException e) {
      // Unparsable value: treated as no mismatch
    }
    // TextUtils.equals counts two nulls as equal, so a null tenantId on both sides is not a
    // mismatch.
    return parser != null && !TextUtils.equals(tenantId, parser.tenantId);
  }

  /**
   * persist writes the user JSON and the token entry. requireSameUser drops the update when the
   * uid differs from the current user's. Traced: with no previous user both flags are set; the
   * same uid and access token set neither; the same uid with a new token notifies only id-token
   * listeners; a different uid notifies both kinds.
   */
  public final void updateCurrentUser(FirebaseUser user, TokenSession tokenSession, boolean persist, boolean requireSameUser) {
    String nullMessage = Array.get(strings, 0).toString();
    Objects.requireNonNull(user, nullMessage);
    Objects.requireNonNull(tokenSession, nullMessage);
    int sameUser;
    if (this.currentUser != null && user.getUid().equals(this.currentUser.getUid())) {
      sameUser = 1;
    } else {
      sameUser = 0;
    }
    if (sameUser == 0 && requireSameUser) {
      return;
    }
    FirebaseUser previousUser = this.currentUser;
    int authStateChanged;
    int tokenChanged;
    if (previousUser == null) {
      authStateChanged = 1;
      tokenChanged = 1;
    } else {
      boolean tokenDiffers = !previousUser.getTokenData().accessToken.equals(tokenSession.accessToken);
      tokenChanged = sameUser != 0 && !tokenDiffers ? 0 : 1;
      authStateChanged = sameUser ^ 1;
    }
    FirebaseUser existingUser = this.currentUser;
    // For an existing user only provider data, the anonymous flag, and enrolled factors are
    // merged. A user with a different uid replaces the stored object.
    if (existingUser == null || sameUser == 0) {
      this.currentUser = user;
    } else {
      existingUser.populateUserInfos(user.getProviderData());
      if (!user.isAnonymous()) {
        this.currentUser.clearAnonymousFlag();
      }
      List<UserInfoItem> factors = user.toJson().getFactors();
      this.currentUser.setMfaInfo(factors);
    }
    // Only a FirebaseUserImpl is serialized. Any other user type yields null, and nothing is
    // written.
    if (persist) {
      UserStorage storage = this.userStorage;
      FirebaseUser currentUser = this.currentUser;
      Objects.requireNonNull(storage);
      Objects.requireNonNull(currentUser, nullMessage);
      JSONObject json = new JSONObject();
      String serialized;
      if (FirebaseUserImpl.class.isAssignableFrom(currentUser.getClass())) {
        FirebaseUserImpl userImpl = (FirebaseUserImpl) currentUser;
        try {
          // The token data, the owning app's name and the type marker strings[3] are always
          // written. Provider data, the additional-info object and factors are written only when
          // present.
          json.put(Array.get(strings, 21).toString(), userImpl.tokenData.toJson());
          String appKey = Array.get(strings, 22).toString();
          AuthApp userApp = AuthApp.getInstance(userImpl.appName);
          userApp.ensureInitialized();
          json.put(appKey, userApp.name);
          json.put(Array.get(strings, 1).toString(),
              Array.get(strings, 3).toString());
          if (userImpl.providerData != null) {
            JSONArray array = new JSONArray();
            List<MultiFactorInfo> records = userImpl.providerData;
            for (int index = 0; index < records.size(); index++) {
              array.put(records.get(index).toJson());
            }
            json.put(Array.get(strings, 23).toString(), array);
          }
          json.put(Array.get(strings, 24).toString(), userImpl.isAnonymous());
          json.put(Array.get(strings, 25).toString(),
              Array.get(strings, 26).toString());
          AdditionalUserInfo additionalUserInfo = userImpl.metadata;
          if (additionalUserInfo != null) {
            String infoKey = Array.get(strings, 27).toString();
            JSONObject infoJson = new JSONObject();
            try {
              infoJson.put(Array.get(strings, 28).toString(), additionalUserInfo.providerId);
              infoJson.put(Array.get(strings, 29).toString(), additionalUserInfo.username);
            } catch (JSONException e) {
              // Keep whatever fields were written
            }
            json.put(infoKey, infoJson);
          }
          UserInfoList userInfoList = userImpl.mfaInfo;
          ArrayList list;
          if (userInfoList != null) {
            list = new ArrayList<>();
            for (UserInfoItem item : userInfoList.items) {
              list.add(item);
            }
          } else {
            list = new ArrayList<>();
          }
          if (!list.isEmpty()) {
            JSONArray array = new JSONArray();
            for (int index = 0; index < list.size(); index++) {
              array.put(((UserInfoItem) list.get(index)).toJson());
            }
            json.put(Array.get(strings, 30).toString(), array);
          }
          serialized = json.toString();
        } catch (Exception e) {
          // Any other failure is logged with Log.wtf and rethrown as AuthRuntimeException.
          // currentUser has already been replaced or merged by then, but no listener is notified
          // and no token entry is written for this call.
          AuthLogger logger = storage.logger;
          Object[] args = new Object[0];
          Log.wtf(logger.tag, logger.format(Array.get(strings, 31).toString(), args), e);
          throw new AuthRuntimeException(e);
        }
      } else {
        serialized = null;
      }
      // A null or empty result leaves the previously stored JSON untouched.
      if (!TextUtils.isEmpty(serialized)) {
        storage.preferences.edit().putString(Array.get(strings, 2).toString(), serialized).apply();
      }
    }
    if (tokenChanged != 0) {
      // The new session is attached to the user before the id-token notification is posted.
      FirebaseUser currentUser = this.currentUser;
      if (currentUser != null) {
        currentUser.setTokenData(tokenSession);
      }
      notifyIdTokenListeners(this.currentUser);
    }
    if (authStateChanged != 0) {
      notifyAuthStateListeners(this.currentUser);
    }
    if (persist) {
      UserStorage storage = this.userStorage;
      Objects.requireNonNull(storage);
      SharedPreferences.Editor editor = storage.preferences.edit();
      // The token entry is keyed by the incoming user's uid. On a merge this matches the current
      // uid, because sameUser held.
      Object[] args = {user.getUid()};
      editor.putString(String.format(Array.get(strings, 4).toString(), args), tokenSession.toJson())
          .apply();
    }
    TokenRefreshManager manager = getTokenRefreshManager();
    // This runs after currentUser is set above, so currentUser is non-null here.
    TokenSession currentSession = this.currentUser.getTokenData();
    Objects.requireNonNull(manager);
    if (currentSession != null) {
      Long expiresIn = currentSession.expiresIn;
      long seconds;
      if (expiresIn == null) {
        seconds = 0L;
      } else {
        seconds = expiresIn;
      }
      // Fall back to one hour when no lifetime is known
      long lifetimeSeconds = seconds <= 0L ? 3600L : seconds;
      long issuedAt = currentSession.issuedAt;
      TokenTimer timer = manager.timer;
      // The deadline is the lifetime in milliseconds plus issuedAt. For example, expiresIn 1800
      // and issuedAt 1,000,000 give 1800 * 1000 + 1,000,000 = 2,800,000. A null or non-positive
      // expiresIn uses 3600 instead, giving 3,600,000 plus issuedAt.
      timer.delayMillis = lifetimeSeconds * 1000L + issuedAt;
      timer.lastRunMillis = -1L;
      // The timer starts only when canSchedule allows, the same check setListener makes.
      if (manager.canSchedule()) {
        manager.timer.start();
      }
    }
  }

  /**
   * Created on the first call under this instance's monitor, so concurrent callers share one
   * manager.
   */
  public final TokenRefreshManager getTokenRefreshManager() {
    synchronized (this) {
      if (this.tokenRefreshManager == null) {
        TokenRefreshManager manager = new TokenRefreshManager(app);
        synchronized (this) {
          this.tokenRefreshManager = manager;
        }
      }
      return this.tokenRefreshManager;
    }
  }

  /**
   * Logs the uid, or a signed-out message, then posts an AuthStateNotifier carrying the user's
   * access token, or null when signed out.
   */
  public final void notifyIdTokenListeners(FirebaseUser user) {
    String tag = Array.get(strings, 32).toString();
    String message;
    if (user != null) {
      String uid = user.getUid();
      int length = String.valueOf(uid).length();
      // The builder capacity is only a size hint. The text is strings[33], then the uid, then
      // strings[34].
      message = new StringBuilder(length + 45).append(Array.get(strings, 33).toString())
          .append(uid).append(Array.get(strings, 34).toString()).toString();
    } else {
      message = Array.get(strings, 35).toString();
    }
    Log.d(tag, message);
    String idToken = user != null ? user.getAccessToken() : null;
    ErrorState tokenState = new ErrorState(idToken);
    MainHandlerHolder handlerHolder = this.mainHandlerHolder;
    AuthStateNotifier notifier = new AuthStateNotifier(this, tokenState);
    // Listeners are notified by posting to the main handler, so callbacks run later on that thread
    // and not inside updateCurrentUser or signOut.
    handlerHolder.handler.post(notifier);
  }

  /**
   * Unlike the id-token path, the posted UserChangeNotifier carries no token, only this instance.
   */
  public final void notifyAuthStateListeners(FirebaseUser user) {
    String tag = Array.get(strings, 32).toString();
    String message;
    if (user != null) {
      String uid = user.getUid();
      int length = String.valueOf(uid).length();
      message = new StringBuilder(length + 47).append(Array.get(strings, 36).toString())
          .append(uid).append(Array.get(strings, 34).toString()).toString();
    } else {
      message = Array.get(strings, 37).toString();
    }
    Log.d(tag, message);
    MainHandlerHolder handlerHolder = this.mainHandlerHolder;
    UserChangeNotifier notifier = new UserChangeNotifier(this);
    handlerHolder.handler.post(notifier);
  }

  @Keep
  public static FirebaseAuth getInstance(AuthApp app) {
    app.ensureInitialized();
    return app.componentContainer.get(FirebaseAuth.class);
  }

  /**
   * Callback for id-token changes. It receives the instance, not the token.
   */
  public interface IdTokenListener {
    void onIdTokenChanged(FirebaseAuth auth);
  }

  /**
   * Callback for sign-in and sign-out changes. It receives the instance.
   */
  public interface AuthStateListener {
    void onAuthStateChanged(FirebaseAuth auth);
  }
}
