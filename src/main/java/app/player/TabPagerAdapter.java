package app.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of ParentalControlFragment's tabs: the callers fill fragments and titles in step. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments sets the page count. titles needs at least as many entries, or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Read live from the list, so call notifyDataSetChanged after changing it once the adapter
        // is attached.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
