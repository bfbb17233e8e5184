package app.player;

import android.os.Bundle;

/**
 * Takes content (an image, a GIF) that a keyboard commits; true means it was consumed.
 */
public interface CommitHandler extends InputDelegate {
    /**
     * Flags and opts come straight from the keyboard's commit.
     */
    boolean onCommitContent(ContentInfoWrapper content, int flags, Bundle opts);
}
