package com.google.firebase.auth.internal;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN for Firebase's sign-in service (the Identity Toolkit backend), which is outside code
 * that cannot be had here. It is not the real service: it keeps, in memory, the email accounts
 * it is given; it refuses an email already taken, an unknown email and a wrong password; it
 * answers with an unsigned ID token (base64url JSON claims) and a refresh token. Nothing is sent
 * anywhere and no reset email leaves the process.
 */
public final class SignInService {
    private static final SignInService INSTANCE = new SignInService();
    private static final long LIFETIME_SECONDS = 3600L;
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> accountsByRefreshToken = new HashMap<>();

    public static SignInService getInstance() {
        return INSTANCE;
    }

    public synchronized Reply createAccount(String email, String password, String tenantId) {
        if (email == null || !email.contains("@")) {
            return Reply.failure("INVALID_EMAIL");
        }
        if (password == null || password.length() < 6) {
            return Reply.failure("WEAK_PASSWORD");
        }
        String key = key(email, tenantId);
        if (accountsByEmail.containsKey(key)) {
            return Reply.failure("EMAIL_EXISTS");
        }
        Account account = new Account(UUID.randomUUID().toString().replace("-", ""), email, password, tenantId);
        accountsByEmail.put(key, account);
        return issue(account, true);
    }

    public synchronized Reply signIn(String email, String password, String tenantId) {
        Account account = email == null ? null : accountsByEmail.get(key(email, tenantId));
        if (account == null) {
            return Reply.failure("EMAIL_NOT_FOUND");
        }
        if (!account.password.equals(password)) {
            return Reply.failure("INVALID_PASSWORD");
        }
        return issue(account, false);
    }

    public synchronized Reply refresh(String refreshToken) {
        Account account = accountsByRefreshToken.get(refreshToken);
        return account == null ? Reply.failure("INVALID_REFRESH_TOKEN") : issue(account, false);
    }

    /** Accepts a reset for a known email only; the stand-in sends no mail. */
    public synchronized Reply sendPasswordReset(String email, String tenantId) {
        Account account = email == null ? null : accountsByEmail.get(key(email, tenantId));
        return account == null ? Reply.failure("EMAIL_NOT_FOUND") : new Reply(null, account.uid, account.email, null, null, 0L, false);
    }

    private static String key(String email, String tenantId) {
        return email.toLowerCase() + "/" + tenantId;
    }

    private Reply issue(Account account, boolean isNewUser) {
        String refreshToken = UUID.randomUUID().toString();
        accountsByRefreshToken.put(refreshToken, account);
        JSONObject claims = new JSONObject();
        try {
            long now = System.currentTimeMillis() / 1000L;
            claims.put("jti", UUID.randomUUID().toString());
            claims.put("sub", account.uid);
            claims.put("email", account.email);
            claims.put("iat", now);
            claims.put("exp", now + LIFETIME_SECONDS);
            JSONObject firebase = new JSONObject();
            firebase.put("sign_in_provider", "password");
            firebase.putOpt("tenant", account.tenantId);
            claims.put("firebase", firebase);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // Identity Toolkit returns RS256-signed ID tokens. This one has the header alg none and an
        // empty part after the last dot, so only code that reads the claims without verifying a
        // signature accepts it.
        String idToken = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        return new Reply(null, account.uid, account.email, idToken, refreshToken, LIFETIME_SECONDS, isNewUser);
    }

    private static final class Account {
        final String uid;
        final String email;
        final String password;
        final String tenantId;

        Account(String uid, String email, String password, String tenantId) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.tenantId = tenantId;
        }
    }

    /** The service's answer: an error message, or the account with its tokens. */
    public static final class Reply {
        public final String error;
        public final String uid;
        public final String email;
        public final String idToken;
        public final String refreshToken;
        public final long expiresIn;
        public final boolean isNewUser;

        public Reply(String error, String uid, String email, String idToken, String refreshToken, long expiresIn,
                boolean isNewUser) {
            this.error = error;
            this.uid = uid;
            this.email = email;
            this.idToken = idToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
            this.isNewUser = isNewUser;
        }

        static Reply failure(String error) {
            return new Reply(error, null, null, null, null, 0L, false);
        }
    }
}
