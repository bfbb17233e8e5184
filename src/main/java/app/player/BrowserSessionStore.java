/*
 * Opens and wipes the SharedPreferences file of one browser sign-in session, whose file name is a
 * fixed prefix followed by the given key.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSessionStore {
    public static final BrowserSessionStore INSTANCE = new BrowserSessionStore();

    /**
     * Removes every stored key through one editor; apply() commits the removals asynchronously.
     */
    public static void clearAll(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editorClear = sharedPreferences.edit();
        for (String str1 : sharedPreferences.getAll().keySet()) {
            editorClear.remove(str1);
        }
        editorClear.apply();
    }

    public static final SharedPreferences getSessionPrefs(Context context, String str) {
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", new Object[]{str}), 0);
    }
}
