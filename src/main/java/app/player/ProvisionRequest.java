package app.player;

/** A DRM provisioning request. */
public final class ProvisionRequest {
}
