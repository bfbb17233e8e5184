package app.player;

public class ListenerHost {
    public Releasable controller;
}
