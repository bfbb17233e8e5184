package app.player;

import android.content.Context;

import auth.AuthApp;

import com.google.firebase.auth.internal.SignInService;

import java.util.ArrayList;
import java.util.List;

/** The auth API client of an app's FirebaseAuth; also makes the user, with its tokens, that an account reply describes. */
public final class AuthApiFactory extends AuthApiClient {
    public AuthApiFactory(Context context, ApiKeyHolder apiKeyHolder) {
        super(context, apiKeyHolder);
    }

    /**
     * Builds the user with two provider entries, "firebase" keyed by uid and "password" keyed by
     * email, and gives it the reply's tokens as a Bearer session.
     */
    public static FirebaseUserImpl create(AuthApp app, SignInService.Reply reply) {
        List<MultiFactorInfo> infos = new ArrayList<>();
        infos.add(new MultiFactorInfo(reply.uid, "firebase", reply.email, null));
        infos.add(new MultiFactorInfo(reply.email, "password", reply.email, null));
        FirebaseUserImpl user = new FirebaseUserImpl(app, infos);
        user.isNewUser = reply.isNewUser;
        user.setTokenData(new TokenSession(reply.refreshToken, reply.idToken, reply.expiresIn, "Bearer"));
        return user;
    }
}
