package app.player;

/** The auth service's binder interface as FirebaseAuthServiceProxy calls it. */
public interface FirebaseAuthService {
    /**
     * Each request reports its outcome through the callback, not a return value.
     */
    void requestBlock(BlockRequest request, ResultCallback callback);

    void requestStatus(StatusRequest request, ResultCallback callback);

    void requestExchange(ExchangeRequest request, ResultCallback callback);

    void requestInit(InitRequest request, ResultCallback callback);

    void requestKey(KeyRequest request, ResultCallback callback);

    void requestOpen(OpenRequest request, ResultCallback callback);

    void requestSync(SyncRequest request, ResultCallback callback);

    void requestToken(TokenRequest request, ResultCallback callback);

    void requestYield(YieldRequest request, ResultCallback callback);

    void requestZone(ZoneRequest request, ResultCallback callback);
}
