package auth;

/** Run before each phone request; phone sign-in needs no setup here. */
public final class PhoneAuthCheck {
    private PhoneAuthCheck() {
    }

    /**
     * Empty on purpose: calling it has no effect and never throws.
     */
    public static void verify() {
    }
}
