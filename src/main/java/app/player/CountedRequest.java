/*
 * BaseRequest subclass built with the argument 1, carrying a public mutable count.
 */
package app.player;

public class CountedRequest extends BaseRequest {
    public long count;

    public CountedRequest() {
        super(1);
    }
}
