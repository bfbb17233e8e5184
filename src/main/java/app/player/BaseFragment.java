package app.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's panels and overlays: an androidx Fragment that keeps its arguments at hand and gives the key
 * hooks the host activities call on the panel they show.
 */
public abstract class BaseFragment extends Fragment {

    /** The arguments the fragment was created with, read once in onCreate. */
    public Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only here, so a later setArguments does not change this field.
        arguments = getArguments();
    }

    public FragmentActivity getHostActivity() {
        // requireActivity throws when the fragment is detached instead of returning null.
        return requireActivity();
    }

    /** D-pad up forwarded by the host; true when the panel used it. */
    public boolean handleUpKey() {
        return false;
    }

    /** A key forwarded by the host; true when the panel used it. */
    public boolean handleKeyDown(int keyCode) {
        return false;
    }
}
