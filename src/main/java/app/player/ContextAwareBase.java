package app.player;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextAwareBase extends ContextWrapper {
    public ContextAwareBase(Context base) {
        super(base);
    }
}
