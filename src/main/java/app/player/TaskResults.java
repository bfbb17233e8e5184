package app.player;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads the claims of an ID token (header.payload.signature, base64url JSON payload). */
public final class TaskResults {
    private TaskResults() {
    }

    /**
     * Never throws for bad input. A null or empty token, fewer than two parts, or an undecodable
     * payload all give empty claims.
     */
    public static AuthResultToken parse(String token) {
        Map<String, Object> claims = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            // Limit -1 keeps empty trailing parts, so "a.b." splits into three.
            String[] parts = token.split("\\.", -1);
            if (parts.length >= 2) {
                try {
                    // The payload is unpadded base64url, which is why the decoder needs URL_SAFE
                    // and NO_PADDING.
                    String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                            StandardCharsets.UTF_8);
                    claims = toMap(new JSONObject(payload));
                } catch (IllegalArgumentException | JSONException e) {
                    claims = new HashMap<>();
                }
            }
        }
        return new AuthResultToken(token, claims);
    }

    public static AuthResultToken of(String token) {
        return parse(token);
    }

    public static AuthResultToken fromToken(String token) {
        return parse(token);
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects become maps too, while arrays and JSONObject.NULL are kept as they
            // come.
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
