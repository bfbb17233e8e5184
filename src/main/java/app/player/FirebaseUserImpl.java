/*
 * Holds a signed-in user's state (token session, provider entries, app name and flags) and writes
 * it to a Parcel. The app-based constructor calls ensureInitialized on the app, fixes the type and
 * version strings, then passes the provider list to populateUserInfos, which picks the primary
 * entry. Tenant and anonymity are read from the claims of the access token parsed by TaskResults.
 * isAnonymous caches its answer in isAnonymousFlag, and writeToParcel calls it, so writing the
 * object can change that field.
 */
package app.player;

import android.os.Parcel;
import auth.AuthApp;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseUserImpl extends FirebaseUser
{
    /**
     * Android looks up this static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new FirebaseUserImplCreator();
    public final String appName;
    public boolean isNewUser;
    public AdditionalUserInfo metadata;
    public CredentialParser multiFactor;
    public UserInfoList mfaInfo;
    public MultiFactorInfo primaryUserInfo;
    public List<MultiFactorInfo> providerData;
    public List<String> providerIds;
    /**
     * Null means not yet decided; FALSE makes isAnonymous return false without looking at the
     * token.
     */
    public Boolean isAnonymousFlag;
    public TokenSession tokenData;
    public String userType;
    public String version;


    /**
     * Stores every argument as given, with no checks, so the caller's lists are shared by
     * reference.
     */
    public FirebaseUserImpl(final TokenSession tokenData, final MultiFactorInfo primaryUserInfo, final String appName, final String userType, final List<MultiFactorInfo> providerData, final List<String> providerIds, final String version, final Boolean isAnonymousFlag, final AdditionalUserInfo metadata, final boolean isNewUser, final CredentialParser multiFactor, final UserInfoList mfaInfo) {
        this.tokenData = tokenData;
        this.primaryUserInfo = primaryUserInfo;
        this.appName = appName;
        this.userType = userType;
        this.providerData = providerData;
        this.providerIds = providerIds;
        this.version = version;
        this.isAnonymousFlag = isAnonymousFlag;
        this.metadata = metadata;
        this.isNewUser = isNewUser;
        this.multiFactor = multiFactor;
        this.mfaInfo = mfaInfo;
    }
    
    public FirebaseUserImpl(final AuthApp app, final List<? extends Titled> list) {
        app.ensureInitialized();
        this.appName = app.name;
        this.userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.version = "2";
        this.populateUserInfos(list);
    }
    
    @Override
    public final FirebaseUser populateUserInfos(final List<? extends Titled> list) {
        // A null list fails here at once, before the provider fields are replaced.
        Objects.requireNonNull(list, "null reference");
        this.providerData = new ArrayList<>(list.size());
        this.providerIds = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); ++i) {
            final Titled titled = list.get(i);
            // An entry titled "firebase" becomes the primary and is left out of providerIds; every
            // entry, primary included, goes into providerData. Example: titles ["firebase",
            // "google.com"] give that first entry as primary, providerIds ["google.com"] and both
            // entries in providerData. Each entry must be a MultiFactorInfo or the cast throws.
            if (titled.getTitle().equals("firebase")) {
                this.primaryUserInfo = (MultiFactorInfo)titled;
            }
            else {
                this.providerIds.add(titled.getTitle());
            }
            this.providerData.add((MultiFactorInfo)titled);
        }
        // primaryUserInfo is not cleared beforehand, so on a repeated call without a "firebase"
        // entry the earlier primary stays. With no primary at all the first entry is used, and an
        // empty list throws IndexOutOfBoundsException here.
        if (this.primaryUserInfo == null) {
            this.primaryUserInfo = this.providerData.get(0);
        }
        return (FirebaseUser)this;
    }
    
    @Override
    public final FirebaseUser clearAnonymousFlag() {
        // After this, isAnonymous returns false until something sets the flag again.
        this.isAnonymousFlag = Boolean.FALSE;
        return (FirebaseUser)this;
    }
    
    @Override
    public final void setTokenData(final TokenSession tokenSession) {
        this.tokenData = tokenSession;
    }
    
    @Override
    public final String getAccessToken() {
        // Unlike getTenantId, this does not check tokenData for null.
        return this.tokenData.accessToken;
    }
    
    @Override
    public final String getProviderId() {
        return this.primaryUserInfo.providerId;
    }
    
    @Override
    public final String getTenantId() {
        final TokenSession tokenData = this.tokenData;
        // Without a token session or access token there is no claim to read, so the tenant is
        // null.
        if (tokenData == null || tokenData.accessToken == null) {
            return null;
        }
        // The tenant sits inside the "firebase" claim object; if that claim is absent, the result
        // is null.
        final Map map = (Map)TaskResults.parse(this.tokenData.accessToken).claims.get("firebase");
        if (map != null) {
            return (String)map.get("tenant");
        }
        return null;
    }
    
    @Override
    public final String getUid() {
        return this.primaryUserInfo.uid;
    }
    
    @Override
    public final boolean isAnonymous() {
        final Boolean isAnonymousFlag = this.isAnonymousFlag;
        final String s = null;
        // Only an explicit FALSE short-circuits; null or TRUE is worked out again from the token
        // each time.
        if (isAnonymousFlag != null && !isAnonymousFlag) {
            return false;
        }
        final TokenSession tokenData = this.tokenData;
        String signInProvider = s;
        if (tokenData != null) {
            final Map map = (Map)TaskResults.parse(tokenData.accessToken).claims.get("firebase");
            signInProvider = s;
            if (map != null) {
                signInProvider = (String)map.get("sign_in_provider");
            }
        }
        else {
            // With no token session the provider becomes the empty string, which is not "custom",
            // so only the provider count decides.
            signInProvider = "";
        }
        // Anonymous means at most one provider entry and a sign-in provider other than "custom".
        // Example: one entry and "anonymous" give true; one entry and "custom" give false, which
        // is then cached as FALSE.
        final boolean isAnonymousFlag2 = this.providerData.size() <= 1 && (signInProvider == null || !signInProvider.equals("custom"));
        this.isAnonymousFlag = isAnonymousFlag2;
        return isAnonymousFlag2;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned position must be passed to finishObjectHeader at the end so the object
        // header gets its final size.
        final int b0 = ParcelReader.beginObjectHeader(parcel, 20293);
        ParcelReader.writeParcelable(parcel, 1, (Parcelable)this.tokenData, n, false);
        ParcelReader.writeParcelable(parcel, 2, (Parcelable)this.primaryUserInfo, n, false);
        ParcelReader.writeString(parcel, 3, this.appName, false);
        ParcelReader.writeString(parcel, 4, this.userType, false);
        ParcelReader.writeTypedList(parcel, 5, (List)this.providerData, false);
        ParcelReader.writeStringList(parcel, 6, this.providerIds, false);
        ParcelReader.writeString(parcel, 7, this.version, false);
        // Field 8 is computed through isAnonymous rather than read from the field, so writing also
        // updates isAnonymousFlag.
        ParcelReader.writeBoolean(parcel, 8, this.isAnonymous(), false);
        ParcelReader.writeParcelable(parcel, 9, (Parcelable)this.metadata, n, false);
        final boolean isNewUser = this.isNewUser;
        // The boolean is written by hand: a header for field 10 with a 4-byte payload, then 1 or 0
        // as an int.
        ParcelReader.writeHeader(parcel, 10, 4);
        parcel.writeInt((int)(isNewUser ? 1 : 0));
        ParcelReader.writeParcelable(parcel, 11, (Parcelable)this.multiFactor, n, false);
        ParcelReader.writeParcelable(parcel, 12, (Parcelable)this.mfaInfo, n, false);
        ParcelReader.finishObjectHeader(parcel, b0);
    }
    
    @Override
    public final List<String> getProviderIds() {
        return this.providerIds;
    }
    
    @Override
    public final TokenSession getTokenData() {
        return this.tokenData;
    }
    
    @Override
    public final String getRefreshToken() {
        // Throws NullPointerException when no token session has been set.
        return this.tokenData.getRefreshToken();
    }
    
    @Override
    public final void setMfaInfo(final List<UserInfoItem> list) {
        UserInfoList userInfoList;
        // An empty list clears the stored multi-factor info to null.
        if (list.isEmpty()) {
            userInfoList = null;
        }
        else {
            final ArrayList list2 = new ArrayList();
            for (final UserInfoItem userInfoItem : list) {
                // Only UserInfo entries are kept. A non-empty list with none of them yields an
                // empty UserInfoList, not null.
                if (userInfoItem instanceof UserInfo) {
                    list2.add((Object)(UserInfo)userInfoItem);
                }
            }
            userInfoList = new UserInfoList((List)list2);
        }
        this.mfaInfo = userInfoList;
    }
    
    @Override
    public final UserAccessor toJson() {
        return new UserAccessor(this);
    }

    @Override
    public final List<? extends Titled> getProviderData() {
        return this.providerData;
    }
}
