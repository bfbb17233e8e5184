/*
 * Final wrapper that passes an Android Context straight to ContextAwareBase.
 */
package app.player;

import android.content.Context;

public final class ContextBase extends ContextAwareBase {

    public ContextBase(Context base) {
        super(base);
    }
}
