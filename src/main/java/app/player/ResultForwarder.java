/*
 * Forwards a callback result to a ResultTarget as a FontLoader.FontResult, putting a FontResult
 * built with -3 in place of a null result.
 */
package app.player;

public class ResultForwarder implements ResultCallback {

    public final ResultTarget target;

    public ResultForwarder(ResultTarget target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        // An object that is not a FontResult fails here with ClassCastException.
        result = (FontLoader.FontResult) result;
        if (result == null) {
            result = new FontLoader.FontResult(-3);
        }

        target.onResult((FontLoader.FontResult) result);
    }
}
