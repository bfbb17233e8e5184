package app.player;

import java.util.ArrayList;
import java.util.List;

/** The second factors enrolled for a user, read from its mfaInfo. */
public final class UserAccessor {
    public final FirebaseUserImpl user;

    public UserAccessor(FirebaseUserImpl user) {
        this.user = user;
    }

    public List<UserInfoItem> getFactors() {
        // Returns a new list on each call; a user without mfaInfo gives an empty list, never null.
        List<UserInfoItem> factors = new ArrayList<>();
        if (user.mfaInfo != null) {
            factors.addAll(user.mfaInfo.items);
        }
        return factors;
    }
}
