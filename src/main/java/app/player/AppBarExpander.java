/*
 * Sets the held AppBarLayout to the expanded or collapsed state fixed at construction each time
 * apply runs, then returns true.
 */
package app.player;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarExpander implements Behavior {
    public final AppBarLayout layout;
    public final boolean expanded;

    @Override
    public boolean apply(View view, Behavior.Params params) {
        this.layout.setExpanded(this.expanded);
        return true;
    }

    public AppBarExpander(AppBarLayout.Behavior baseBehavior, AppBarLayout appBarLayout, boolean z) {
        this.layout = appBarLayout;
        this.expanded = z;
    }
}
