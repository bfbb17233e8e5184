/*
 * Auth operation that uses a refresh token to get an access token: execute stores the token in the
 * session if it has none, saves the session, and passes the access token result to the callback.
 */
package app.player;

import android.text.TextUtils;

public final class RefreshTokenRequest extends AuthOperation<AuthResultToken, TokenRequest> {
  public final RefreshTokenBody refreshToken;

  public RefreshTokenRequest(String refreshToken) {
    super(1);
    ParcelReader.checkNotEmpty(refreshToken, "refresh token cannot be null");
    this.refreshToken = new RefreshTokenBody(refreshToken);
  }

  @Override
  public final String getMethodName() {
    return "getAccessToken";
  }

  @Override
  public final void execute() {
    // An existing session refresh token is kept; this request's token is copied in only when the
    // session's is empty.
    if (TextUtils.isEmpty(session.refreshToken)) {
      String token = refreshToken.refreshToken;
      ParcelReader.checkNotEmpty(token);
      session.refreshToken = token;
    }
    tokenStore.save(session, this.user);
    AuthResultToken account = TaskResults.fromToken(session.accessToken);
    completed = true;
    callback.onResult(account, null);
  }

  @Override
  public final ApiTask<ProviderHolder, AuthResultToken> buildTask() {
    ApiTask.Builder request = ApiTask.builder();
    request.call = new TokenRequestHandler(this);
    return request.build();
  }
}
