package app.player;

import android.accounts.Account;
import android.os.Looper;

/** Options of an API client. */
public final class ClientOptions {
    /**
     * Never instantiated; it only groups the Settings type.
     */
    private ClientOptions() {
    }

    /** How the client reports failures, the account it acts for and the looper its callbacks use. */
    public static final class Settings {
        public final ExceptionMapper mapper;
        public final Account account;
        public final Looper looper;

        /**
         * Values are stored as given, with no null checks.
         */
        public Settings(ExceptionMapper mapper, Account account, Looper looper) {
            this.mapper = mapper;
            this.account = account;
            this.looper = looper;
        }
    }
}
