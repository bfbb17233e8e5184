package app.player;

import com.google.android.material.tabs.TabLayout;

/** Shows the page of the tab picked in ParentalControlFragment. */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ParentalControlFragment owner;

    public TabSelectionListener(ParentalControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions are used as page positions, so tabs and pages must be in the same order.
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to do here: the pager already follows the selected tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
