package app.player;

/** A DRM key request. */
public final class KeyRequest {
}
