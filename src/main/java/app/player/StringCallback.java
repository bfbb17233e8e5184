package app.player;

public interface StringCallback {

    /**
     * Receives a single string result.
     */
    void onResult(String value);

}
