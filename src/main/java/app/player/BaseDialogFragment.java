package app.player;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog panels: an androidx DialogFragment, shown with show(FragmentManager, tag). */
public abstract class BaseDialogFragment extends DialogFragment {
}
