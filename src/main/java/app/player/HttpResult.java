package app.player;

import okhttp3.Headers;

/** What HttpRequester got back: the status code, the body text (null without a body) and the headers. */
public final class HttpResult {
    public final int code;
    /**
     * Null when the response had no body, so callers must check before use.
     */
    public final String body;
    public final Headers headers;

    public HttpResult(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}
