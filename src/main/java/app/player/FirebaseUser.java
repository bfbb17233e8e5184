package app.player;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/** The signed-in user as FirebaseAuth keeps it; FirebaseUserImpl is the one kind there is. */
public abstract class FirebaseUser extends AbstractSafeParcelable {
    /**
     * Returns a FirebaseUser rather than void, unlike setTokenData and setMfaInfo, so calls can be
     * chained on the result.
     */
    public abstract FirebaseUser populateUserInfos(List<? extends Titled> list);

    public abstract FirebaseUser clearAnonymousFlag();

    public abstract void setTokenData(TokenSession tokenSession);

    public abstract String getAccessToken();

    public abstract String getProviderId();

    public abstract String getTenantId();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract List<String> getProviderIds();

    public abstract TokenSession getTokenData();

    public abstract String getRefreshToken();

    public abstract void setMfaInfo(List<UserInfoItem> list);

    public abstract UserAccessor toJson();

    public abstract List<? extends Titled> getProviderData();
}
