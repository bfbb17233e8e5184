package app.player;

public class PositionSource {
    /**
     * Holds any object; nothing here reads or checks it.
     */
    public final Object value;

    public PositionSource(Object value) {
        this.value = value;
    }
}
