/*
 * Handles the result of a users lookup. On success it takes the first returned profile and starts
 * verification through CredentialClient, using the stored callback, session and profile update.
 * Errors, including an empty or missing user list, go to the wrapped listener.
 */
package app.player;

import java.util.List;

public final class FirstUserTask implements TokenListener {
    public final CredentialClient owner;

    public final TokenListener log;

    public final PhoneVerificationCallback udid;

    public final TokenSession context;

    public final ProfileUpdate password;

    public FirstUserTask(CredentialClient owner, TokenListener log, PhoneVerificationCallback udid, TokenSession context, ProfileUpdate password) {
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
    public final void onSuccess(Object response) {
        // The response must be a UsersResponse, or a ClassCastException is thrown; any users after
        // the first are ignored.
        List<ProfileResponse> list = ((UsersResponse) response).data.users;
        if (list == null || list.isEmpty()) {
            this.log.onError("No users");
            return;
        }
        CredentialClient owner = this.owner;
        PhoneVerificationCallback udid = this.udid;
        CredentialClient.requestVerification(owner, udid, this.context, list.get(0), this.password, this.log);
    }
}
