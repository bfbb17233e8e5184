/*
 * Screen that locks a live tab and a settings tab behind a numeric parental password kept in app
 * preferences. onCreateView wires the four buttons to onClick and shows passwordContainer when a
 * password is stored, messageContainer otherwise. The save button validates and stores a new
 * password, the confirm button checks pinInput against the stored one, and either success calls
 * showTabs, which swaps in tabContainer and builds the pager.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.Objects;

public class ParentalControlFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreate only when the host is one of three activity types; the string lookups and
     * toasts below all go through it.
     */
    public Activity activity;
    public EditText confirmPasswordInput;
    public FrameLayout messageContainer;
    public EditText passwordInput;
    public FrameLayout passwordContainer;
    public EditText pinInput;
    public TextView dismissButton;
    public TextView confirmButton;
    public TextView closeButton;
    public TextView saveButton;
    public FrameLayout tabContainer;
    /**
     * Labels for the custom tab views, in the same order as the pages added to the adapter.
     */
    public ArrayList<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The tag travels in the arguments bundle, which the platform keeps when the fragment is
     * re-created.
     */
    public static ParentalControlFragment newInstance(String reqTag) {
        ParentalControlFragment fragment = new ParentalControlFragment();
        Bundle args = new Bundle();
        args.putString("req_tag", reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof SettingsMenuActivity) {
            this.activity = (SettingsMenuActivity) getActivity();
        } else if (getActivity() instanceof SettingsPlayer) {
            this.activity = (SettingsPlayer) getActivity();
        } else if (getActivity() instanceof ContentDetailActivity) {
            this.activity = (ContentDetailActivity) getActivity();
        }
        Bundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString("req_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout00a6, container, false);
        this.messageContainer = rootView.findViewById(R.id.id01cb);
        this.passwordInput = rootView.findViewById(R.id.id0402);
        this.confirmPasswordInput = rootView.findViewById(R.id.id0401);
        this.closeButton = rootView.findViewById(R.id.id03ff);
        this.saveButton = rootView.findViewById(R.id.id0400);
        this.passwordContainer = rootView.findViewById(R.id.id01c0);
        this.pinInput = rootView.findViewById(R.id.id0144);
        this.dismissButton = rootView.findViewById(R.id.id0142);
        this.confirmButton = rootView.findViewById(R.id.id0143);
        this.tabContainer = rootView.findViewById(R.id.id01c5);
        this.tabLayout = rootView.findViewById(R.id.id0362);
        this.viewPager = rootView.findViewById(R.id.id0363);
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        this.closeButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.dismissButton.setOnClickListener(this);

        // Only a null stored value counts as no password.
        boolean hasPassword = AppSettings.getInstance().getPreferences().getParentalControlPassword() != null;
        FrameLayout initialContainer = hasPassword ? this.passwordContainer : this.messageContainer;
        showContainer(initialContainer);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        boolean isValid = true;
        // Close and dismiss both finish the whole host activity, not just this fragment;
        // requireNonNull throws if the fragment is no longer attached.
        if (viewId == R.id.id03ff || viewId == R.id.id0142) {
            Activity current = getActivity();
            Objects.requireNonNull(current);
            current.finish();
        } else {
            boolean isNumeric = false;
            // Save path: the password must be non-empty, parse as an int and match the
            // confirmation, ignoring case, before it is stored.
            if (viewId == R.id.id0400) {
                if (StringHelper.textLength(this.passwordInput) <= 0) {
                    this.passwordInput.setError(this.activity.getString(R.string.str00f6));
                    isValid = false;
                } else {
                    try {
                        // Integer.parseInt decides what counts as numeric: "1234" and "-12" pass,
                        // while "12a4" fails, as does any value beyond the int range such as
                        // "9999999999".
                        Integer.parseInt(this.passwordInput.getText().toString());
                        isNumeric = true;
                    } catch (NumberFormatException e) {
                    }
                    if (!isNumeric) {
                        isValid = false;
                    } else if (StringHelper.textLength(this.confirmPasswordInput) > 0) {
                        // Reached only with both fields filled; for example "1234" and "1243" show
                        // the mismatch toast and store nothing.
                        if (!this.passwordInput.getText().toString().equalsIgnoreCase(this.confirmPasswordInput.getText().toString())) {
                            Toast.makeText(this.activity, this.activity.getString(R.string.str00f4), Toast.LENGTH_LONG).show();
                            isValid = false;
                        }
                    } else {
                        // An empty confirmation field gets its own error, using the same message
                        // resource as a mismatch.
                        this.confirmPasswordInput.setError(this.activity.getString(R.string.str00f4));
                        isValid = false;
                    }
                }
                if (isValid) {
                    String password = this.passwordInput.getText().toString();
                    CustomPreferences preferences = AppSettings.getInstance().getPreferences();
                    preferences.editor.putString("key_parental_control_password", password);
                    // Committed before showTabs runs, so the password is saved by the time the
                    // tabs appear; an invalid entry reaches the return below without touching
                    // preferences.
                    preferences.editor.commit();
                    showTabs();
                    return;
                }
                return;
            }
            // PIN path: isNumeric stays false for an empty or non-numeric PIN, so the method
            // returns after at most a field error.
            if (viewId == R.id.id0143) {
                if (StringHelper.textLength(this.pinInput) <= 0) {
                    this.pinInput.setError(this.activity.getString(R.string.str00f6));
                } else {
                    try {
                        Integer.parseInt(this.pinInput.getText().toString());
                        isNumeric = true;
                    } catch (NumberFormatException e2) {
                    }
                }
                if (!isNumeric) {
                    return;
                }
                String message;
                // Exact string comparison, so a stored "42" does not match an entered "0042" even
                // though both parse to the same number.
                if (this.pinInput.getText().toString().equals(AppSettings.getInstance().getPreferences().getParentalControlPassword())) {
                    showTabs();
                    // A wrong PIN only shows a toast and leaves the current container visible.
                    message = this.activity.getString(R.string.str020c);
                } else {
                    message = this.activity.getString(R.string.str0183);
                }
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true when focus was on the password field and has moved to the player's category
     * grid; this assumes the host is a SettingsPlayer.
     */
    public boolean handleUpKey() {
        // With nothing focused getCurrentFocus is null and the method returns false.
        if (this.activity.getCurrentFocus() != null && this.activity.getCurrentFocus().getId() == R.id.id0402) {
            ((SettingsPlayer) this.activity).categoryGrid.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Builds a new adapter on every call and setAdapter replaces the old one, so a second
     * successful entry does not add duplicate pages.
     */
    public final void showTabs() {
        showContainer(this.tabContainer);
        ViewPager pager = this.viewPager;
        this.tabTitles = new ArrayList<>();
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        LiveFragment liveFragment = new LiveFragment();
        Bundle liveArgs = new Bundle();
        liveArgs.putString("req_tag", "live");
        liveFragment.setArguments(liveArgs);
        adapter.fragments.add(liveFragment);
        adapter.titles.add(this.activity.getString(R.string.str012d));

        SettingsFragment settingsFragment = new SettingsFragment();
        Bundle settingsArgs = new Bundle();
        settingsArgs.putString("req_tag", "");
        settingsFragment.setArguments(settingsArgs);
        adapter.fragments.add(settingsFragment);
        adapter.titles.add(this.activity.getString(R.string.str017f));

        // The same two labels as the adapter's titles, kept separately to fill the custom tab
        // views below.
        this.tabTitles.add(this.activity.getString(R.string.str012d));
        this.tabTitles.add(this.activity.getString(R.string.str017f));

        pager.setAdapter(adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Tab index i lines up with page i and tabTitles entry i, so a page added above needs a
        // matching title here too.
        for (int i = 0; i < this.tabTitles.size(); i++) {
            // Inflated without a parent, so the root's layout attributes are not turned into
            // layout parameters here.
            View customView = LayoutInflater.from(this.activity).inflate(R.layout.layout00ba, null);
            ((TextView) customView.findViewById(R.id.id0427)).setText(this.tabTitles.get(i));
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
            Objects.requireNonNull(tabAt);
            // Custom views are assigned after the tabs exist.
            tabAt.setCustomView(customView);
        }
    }

    /**
     * Hides all three containers first so that, of them, at most target is visible afterwards; a
     * null target leaves all hidden.
     */
    public final void showContainer(View target) {
        this.messageContainer.setVisibility(View.GONE);
        this.passwordContainer.setVisibility(View.GONE);
        this.tabContainer.setVisibility(View.GONE);
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }
}
