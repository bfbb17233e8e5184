package app.player;

import java.util.ArrayList;
import java.util.List;

/** A phone number's verification in progress and the callbacks waiting for it. */
public final class PendingVerification {
    /**
     * Starts empty; each caller waiting on this number adds its callback.
     */
    public final List<PhoneVerificationCallback> callbacks = new ArrayList<>();
    public final long timeout;
    public final boolean autoRetrieval;
    /**
     * False until the code is sent.
     */
    public boolean codeSent;
    public String verificationId;
    public String smsCode;

    public PendingVerification(long timeout, boolean autoRetrieval) {
        this.timeout = timeout;
        this.autoRetrieval = autoRetrieval;
    }
}
