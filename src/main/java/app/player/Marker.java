package app.player;

public interface Marker {
}
