/*
 * Wraps one font fetch as a Callable for an executor: call hands the stored key, context, request
 * and mode to FontLoader.fetchFont.
 */
package app.player;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public class ChannelLoadTask2 implements Callable {
    public final Context context;
    public final String key;
    public final int mode;
    public final FontRequest source;


    public  ChannelLoadTask2(String key, Context context, FontRequest source, int mode) {
        this.key = key;
        this.context = context;
        this.source = source;
        this.mode = mode;

    }

    @Override
    public Object call() {
        try {

            return FontLoader.fetchFont(this.key, this.context, this.source, this.mode);
        } catch (Throwable th) {

            // Any error, checked or not, becomes a FontResult with code -3 instead of propagating
            // to the executor.
            return new FontLoader.FontResult(-3);
        }
    }
}
