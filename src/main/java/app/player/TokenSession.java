package app.player;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's tokens: refresh token (2), ID (access) token (3), lifetime in seconds (4), token type (5)
 * and the time they were issued (6, ms). The access token counts as valid until five minutes before
 * it runs out.
 */
public final class TokenSession extends AbstractSafeParcelable {
    public static final Creator<TokenSession> CREATOR = new Creator<TokenSession>() {
        @Override
        public TokenSession createFromParcel(Parcel parcel) {
            // Returns the end position of this object's fields, and reading stops there.
            int end = ParcelReader.validateObjectHeader(parcel);
            // Starts empty except for issuedAt, which gets the current time, so a parcel without
            // field 6 keeps that time.
            TokenSession session = new TokenSession(null, null, null, null);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits hold the field id; the rest of the header is left to the
                // readers.
                switch (header & 0xffff) {
                    case 2:
                        session.refreshToken = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        session.accessToken = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        session.expiresIn = SafeParcelReader.readLongObject(parcel, header);
                        break;
                    case 5:
                        session.tokenType = ParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        session.issuedAt = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped, so parcels with extra fields still read.
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return session;
        }

        @Override
        public TokenSession[] newArray(int size) {
            return new TokenSession[size];
        }
    };
    /**
     * Five minutes: a token issued at t with expiresIn 3600 s is valid until t + 3,300,000 ms.
     */
    private static final long MARGIN_MILLIS = 300000L;
    public String refreshToken;
    public String accessToken;
    public Long expiresIn;
    public String tokenType;
    public long issuedAt;

    public TokenSession(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this(refreshToken, accessToken, expiresIn, tokenType, System.currentTimeMillis());
    }

    public TokenSession(String refreshToken, String accessToken, Long expiresIn, String tokenType, long issuedAt) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = issuedAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isAccessTokenValid() {
        // A null lifetime counts as 0, so the token is never valid, and an empty access token
        // never is either.
        long lifetime = expiresIn == null ? 0L : expiresIn;
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() + MARGIN_MILLIS < issuedAt + lifetime * 1000L;
    }

    public boolean isValid() {
        return isAccessTokenValid();
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the key, so null fields are left
            // out and read back as null.
            json.put("refresh_token", refreshToken);
            json.put("access_token", accessToken);
            json.put("expires_in", expiresIn);
            json.put("token_type", tokenType);
            json.put("issued_at", issuedAt);
        } catch (JSONException e) {
            throw new AuthRuntimeException(e);
        }
        return json.toString();
    }

    public static TokenSession fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optString with a null fallback gives null for a missing key, and a missing issued_at
            // reads as 0.
            return new TokenSession(json.optString("refresh_token", null), json.optString("access_token", null),
                    json.has("expires_in") ? json.getLong("expires_in") : null, json.optString("token_type", null),
                    json.optLong("issued_at"));
        } catch (JSONException e) {
            // Malformed text surfaces as an unchecked AuthRuntimeException.
            throw new AuthRuntimeException(e);
        }
    }

    public static TokenSession parse(String text) {
        return fromJson(text);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel, 20293);
        // Field ids must match the Creator's cases, or fields read back into the wrong members.
        ParcelReader.writeString(parcel, 2, refreshToken, false);
        ParcelReader.writeString(parcel, 3, accessToken, false);
        // With false, SafeParcelWriter writes no field for a null Long, so expiresIn reads back as
        // null.
        SafeParcelWriter.writeLongObject(parcel, 4, expiresIn, false);
        ParcelReader.writeString(parcel, 5, tokenType, false);
        // Always written, even when 0, so the reader then takes 0 rather than the current time.
        SafeParcelWriter.writeLong(parcel, 6, issuedAt);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
