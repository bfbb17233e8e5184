package auth;

/** The auth API's client kind, named by StaticProviders.clientKey. */
public interface AuthServiceClient {
}
