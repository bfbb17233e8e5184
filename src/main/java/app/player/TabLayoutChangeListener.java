/*
 * Layout listener that, on each layout change, passes its stored view to the tab view's e method,
 * but only while that view's visibility is 0, View.VISIBLE.
 */
package app.player;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabLayout;
    public final View view;

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (this.view.getVisibility() == 0) {
            this.tabLayout.e(this.view);
        }
    }

    public TabLayoutChangeListener(TabLayout.TabView tabView, View view) {
        this.tabLayout = tabView;
        this.view = view;
    }
}
