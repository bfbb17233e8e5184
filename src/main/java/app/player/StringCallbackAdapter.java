package app.player;

public final class StringCallbackAdapter implements MessageCallback {

    public final TaskRunner.ResultListener target;

    public StringCallbackAdapter(TaskRunner.ResultListener target) {
        this.target = target;
    }

    /**
     * Assumes the message is a ContentItem and the target a StringCallback; anything else
     * throws ClassCastException.
     */
    @Override
    public void onMessage(Object o) {
        TaskRunner.ResultListener target = this.target;
        String value = ((ContentItem) o).value;
        ((StringCallback) target).onResult(value);
    }
}
