package app.player;

/** The request methods HttpRequester sends, by name. */
public enum HttpMethod {
    /**
     * The constant names are the method names sent, so their spelling matters.
     */
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}
