package app.player;

/**
 * The outcome of an upload step, e.g. how many reports were saved.
 */
public class UploadResult<T> {
    public final T value;

    public UploadResult(T value) {
        this.value = value;
    }
}
