/*
 * Animator listener bound to the BottomAppBar given at construction; on animation start it rejects
 * a null bar through requireNonNull before the throw.
 */
package app.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
        // always fails with a NullPointerException
        throw null;
    }

    public BottomBarAnimListener(BottomAppBar bottomAppBar) {
        super();
        this.bottomAppBar = bottomAppBar;
    }
}
