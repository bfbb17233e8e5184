package app.player;

import java.util.List;

/** The auth API's account answer: data.users. */
public final class UsersResponse {
    public final Data data;

    public UsersResponse(List<ProfileResponse> users) {
        // Wraps the list in Data so the shape matches data.users in the JSON.
        this.data = new Data(users);
    }

    public static final class Data {
        public final List<ProfileResponse> users;

        public Data(List<ProfileResponse> users) {
            this.users = users;
        }
    }
}
