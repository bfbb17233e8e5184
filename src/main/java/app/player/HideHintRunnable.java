package app.player;

import android.text.TextUtils;
import android.view.View;

/** Three seconds after the first digit: the typed channel number is played and the number box closes. */
public class HideHintRunnable implements Runnable {
    public final ProgramDetailFragment fragment;

    public HideHintRunnable(ProgramDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String number = fragment.pinInput;
        // The buffer and the box are reset before the checks, so both clear even when nothing is
        // played.
        fragment.pinInput = "";
        fragment.hintLayout.setVisibility(View.GONE);
        // An empty buffer, or a fragment no longer added, plays nothing.
        if (TextUtils.isEmpty(number) || !fragment.isAdded()) return;
        // parseLong throws NumberFormatException for text that is not a number or exceeds the long
        // range.
        LiveChannelWithEpg item = ProgramSwitchTask.find(fragment.activity.selectedId, Long.parseLong(number));
        // An unknown number leaves the selection unchanged.
        if (item != null) {
            fragment.activity.selectItem(item, item.liveTVModel.categoryName);
        }
    }
}
