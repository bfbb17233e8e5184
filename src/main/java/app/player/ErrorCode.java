package app.player;

/** Error codes. */
public enum ErrorCode {
}
