package app.player;

import java.util.List;

/**
 * Receives the users list for a login and carries on with the first user, routing every failure to
 * the supplied listener.
 */
public final class FirstUserTask implements TokenListener {
    public final UserLogin owner;

    public final TokenListener log;

    public final DeviceUdid udid;

    public final LoginContext context;

    public final LoginPassword password;

    public FirstUserTask(UserLogin owner, TokenListener log, DeviceUdid udid, LoginContext context, LoginPassword password) {
        this.owner = owner;
        this.log = log;
        this.udid = udid;
        this.context = context;
        this.password = password;
    }

    @Override
    public final void onError(String str) {
        this.log.onError(str);
    }

    @Override
    public final void onUsers(Object response) {
        List<User> list = ((UsersResponse) response).data.users;
        // A missing or empty list is reported as an error and stops the login chain here.
        if (list == null || list.isEmpty()) {
            this.log.onError("No users");
            return;
        }
        UserLogin owner = this.owner;
        DeviceUdid udid = this.udid;
        // Only the first user in the list is used; any others are ignored.
        UserLogin.continueWithUser(owner, udid, this.context, list.get(0), this.password, this.log);
    }
}
