package app.player;

public final class UnusedHolder {
}
