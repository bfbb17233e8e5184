/*
 * Handles the result of a request for an SMS code on one phone number, updating the matching
 * pending verification held by PhoneAuthManager. On a sent code, every callback waiting on that
 * number is notified and the verification id is stored; then the manager times out, stops
 * retrieval or delivers a stored code, depending on the pending settings. On failure the error is
 * logged, waiting callbacks are told, and the pending entry is removed. Nothing happens to
 * callbacks when no pending entry exists for the number.
 */
package app.player;

import com.google.android.gms.common.api.Status;

public final class SmsCodeCallback extends PhoneVerificationCallback {
    public final PhoneAuthManager manager;
    public final String phoneNumber;

    public SmsCodeCallback(PhoneAuthManager phoneAuthManager, PhoneVerificationCallback phoneVerificationCallback, String phoneNumber) {
        super(phoneVerificationCallback.callback, phoneVerificationCallback.logger);
        this.manager = phoneAuthManager;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onCodeSent(String verificationId) {
        PhoneAuthManager.logger.debug("onCodeSent");
        PendingVerification pendingVerification = this.manager.pendingVerifications.get(this.phoneNumber);
        if (pendingVerification != null) {
            // Callbacks are notified before codeSent and verificationId are recorded.
            for (PhoneVerificationCallback callback : pendingVerification.callbacks) {
                callback.onCodeSent(verificationId);
            }
            pendingVerification.codeSent = true;
            pendingVerification.verificationId = verificationId;
            // A non-positive timeout ends the verification at once; otherwise auto-retrieval off
            // stops retrieval, and with it on, a code already received is delivered.
            if (pendingVerification.timeout <= 0) {
                this.manager.timeOut(this.phoneNumber);
            } else if (!pendingVerification.autoRetrieval) {
                this.manager.stopRetrieval(this.phoneNumber);
            } else if (!ParcelReader.isNullOrEmpty(pendingVerification.smsCode)) {
                PhoneAuthManager.deliverSmsCode(this.manager, this.phoneNumber);
            }
        }
    }

    @Override
    public final void onVerificationFailed(Status status) {
        AuthLogger authLogger = PhoneAuthManager.logger;
        String statusCodeString = ParcelReader.getStatusCodeString(status.getStatusCode());
        String statusMessage = status.getStatusMessage();
        // Capacity fits the 38-character prefix plus the separating space, which makes 39;
        // String.valueOf turns a null message into "null", so its length is still defined.
        StringBuilder sb = new StringBuilder(String.valueOf(statusCodeString).length() + 39 + String.valueOf(statusMessage).length());
        sb.append("SMS verification code request failed: ");
        sb.append(statusCodeString);
        sb.append(" ");
        sb.append(statusMessage);
        authLogger.error(sb.toString());
        PendingVerification pendingVerification = this.manager.pendingVerifications.get(this.phoneNumber);
        if (pendingVerification != null) {
            for (PhoneVerificationCallback callback : pendingVerification.callbacks) {
                callback.onVerificationFailed(status);
            }
            // The entry is removed only after all its callbacks have been told.
            this.manager.removeVerification(this.phoneNumber);
        }
    }
}
