package app.player;

import android.text.TextUtils;

public final class RefreshTokenRequest extends AuthOperation<ContentItem, TokenRequest> {
  public final RefreshTokenBody refreshToken;

  public RefreshTokenRequest(String refreshToken) {
    super(1);
    // An empty refresh token is rejected at construction.
    CommonUtils.checkNotEmpty(refreshToken, "refresh token cannot be null");
    this.refreshToken = new RefreshTokenBody(refreshToken);
  }

  @Override
  public final String getApiMethod() {
    return "getAccessToken";
  }

  @Override
  public final void execute() {
    // An existing session token is kept; the refresh token is used only when the session has none.
    if (TextUtils.isEmpty(session.token)) {
      String token = refreshToken.refreshToken;
      CommonUtils.checkNotEmpty(token);
      session.token = token;
    }
    tokenStore.save(session, this.providerId);
    ContentItem account = TaskResults.fromToken(session.accountId);
    // The request is marked completed before the callback runs.
    completed = true;
    callback.onResult(account, null);
  }

  @Override
  public final ApiRequest<ProviderHolder, ContentItem> createRequest() {
    ApiRequest.ApiRequestBuilder request = ApiRequest.builder();
    request.handler = new TokenRequestHandler(this);
    return request.build();
  }
}
