package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthParcelsTest {

    /**
     * setDataPosition(0) rewinds the parcel; without it the creator would read from the end. One
     * parcel is used and then recycled.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Builds a three-part token from a fixed header, the claims as URL-safe base64 without padding
     * or line breaks, and an empty signature.
     */
    private static String token(String claims) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    private static FirebaseUserImpl user(String claims, String... providers) {
        List<MultiFactorInfo> infos = new ArrayList<>();
        for (String provider : providers) {
            infos.add(new MultiFactorInfo(provider + "-uid", provider, "a@b.c", null));
        }
        FirebaseUserImpl user = new FirebaseUserImpl(null, null, "app", "type", null, null, "2", null, null, false, null, null);
        // Provider infos are added in the order the providers are given.
        user.populateUserInfos(infos);
        user.setTokenData(new TokenSession("refresh", token(claims), 3600L, "Bearer"));
        return user;
    }

    @Test
    public void userKeepsFirebaseEntryApartAndReadsTenantAndAnonymityFromToken() {
        FirebaseUserImpl user = user("{\"firebase\":{\"tenant\":\"t1\",\"sign_in_provider\":\"password\"}}",
                "password", "firebase");
        // The firebase entry supplies the uid but is left out of getProviderIds.
        assertEquals("firebase-uid", user.getUid());
        assertEquals(Arrays.asList("password"), user.getProviderIds());
        // Tenant and anonymity come from the token's firebase claim, not from the provider list.
        assertEquals("t1", user.getTenantId());
        assertFalse(user.isAnonymous());
        // Only sign_in_provider anonymous makes the user anonymous; custom does not.
        assertFalse(user("{\"firebase\":{\"sign_in_provider\":\"custom\"}}", "firebase").isAnonymous());
        FirebaseUserImpl anonymous = user("{\"firebase\":{\"sign_in_provider\":\"anonymous\"}}", "firebase");
        assertTrue(anonymous.isAnonymous());
        // Clearing the flag overrides what the token says.
        anonymous.clearAnonymousFlag();
        assertFalse(anonymous.isAnonymous());
    }

    @Test
    public void userSurvivesParcel() {
        FirebaseUserImpl user = user("{\"firebase\":{\"tenant\":\"t2\"}}", "firebase", "password");
        user.setMfaInfo(Arrays.asList(new UserInfo("f1", "phone", 5000L, "+100")));
        FirebaseUserImpl copy = roundTrip(user, FirebaseUserImpl.CREATOR);
        assertEquals("firebase-uid", copy.getUid());
        assertEquals(Arrays.asList("password"), copy.getProviderIds());
        assertEquals("t2", copy.getTenantId());
        assertEquals("refresh", copy.getRefreshToken());
        // MFA factors survive the parcel and come back through toJson().
        assertEquals("+100", ((UserInfo) copy.toJson().getFactors().get(0)).phoneNumber);
    }

    @Test
    public void creatorsReadTheirFieldsAndSkipUnknownOnes() {
        StringTriple triple = roundTrip(new StringTriple("a", null, "c"), StringTriple.CREATOR);
        assertEquals("a", triple.firstValue);
        assertNull(triple.secondValue);
        assertEquals("c", triple.thirdValue);
        // A three-field object read by one-string creators keeps field 1 and skips the others.
        assertEquals("a", ((TokenData) roundTrip(new StringTriple("a", "b", "c"), new KeyWrapperCreator())).value);
        assertEquals("a", ((StringParcelable) roundTrip(new StringTriple("a", "b", "c"), new SingleStringCreator())).value);
        // This creator keeps the first two strings as key and value and skips the third.
        KeyValueParcel pair = (KeyValueParcel) roundTrip(new StringTriple("k", "v", "x"), new ParcelableInfoCreator());
        assertEquals("k", pair.key);
        assertEquals("v", pair.value);
        // Both the plain int and the nested Status must come back.
        StatusPair statusPair = roundTrip(new StatusPair(7, new Status(17011, "gone")), StatusPair.CREATOR);
        assertEquals(7, statusPair.code);
        assertEquals(17011, statusPair.status.getStatusCode());
        TripleField field = roundTrip(new TripleField(new InnerParcel("i"), "s1", "s2"), TripleField.CREATOR);
        assertEquals("i", field.inner.value);
        assertEquals("s2", field.second);
    }

    @Test
    public void playbackInfoTakesLastProviderWithRawInfo() {
        FirebaseUserImpl user = user("{}", "firebase", "password");
        // Added after populateUserInfos, so it is the last entry and the only one with raw info.
        user.providerData.add(new MultiFactorInfo("g", "google.com", null, "{\"n\":1}"));
        user.isNewUser = true;
        ParcelablePlaybackInfo info = roundTrip(new ParcelablePlaybackInfo(user), ParcelablePlaybackInfo.CREATOR);
        // The cover takes the provider of the last entry with raw info, and keeps the new-user
        // flag.
        assertEquals("google.com", info.cover.providerId);
        assertTrue(info.cover.isNewUser);
        assertEquals("firebase-uid", info.metadata.getUid());
    }
}
