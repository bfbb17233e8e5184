package app.player;

import com.google.android.gms.common.api.Status;

/** Turns the sign-in service's error message into a Status with the auth error code. */
public final class StatusMapper {
    private StatusMapper() {
    }

    public static Status fromErrorMessage(String message) {
        // Takes the first word before a space or colon: "EMAIL_EXISTS: taken" gives EMAIL_EXISTS.
        // A null message gives an empty name.
        String name = message == null ? "" : message.split("[ :]", 2)[0];
        switch (name) {
            case "INVALID_EMAIL":
                return new Status(17008, message);
            case "INVALID_PASSWORD":
                return new Status(17009, message);
            case "EMAIL_NOT_FOUND":
                return new Status(17011, message);
            case "EMAIL_EXISTS":
                return new Status(17007, message);
            case "WEAK_PASSWORD":
                return new Status(17026, message);
            case "INVALID_REFRESH_TOKEN":
                return new Status(17021, message);
            default:
                // Any unlisted name, the empty one included, maps to 17499 and keeps the full
                // message.
                return new Status(17499, message);
        }
    }
}
