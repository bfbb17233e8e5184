package app.player;

import android.content.Intent;

import com.evrevan.player.rebrands.connection.PlayerHostActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A programme picked in the catch-up panel: one that has ended plays from the archive (the timeshift URL of the
 * portal), the running one closes the panel over the live channel.
 */
public class EpisodeSelectCallback {
    public final NumpadFragment owner;

    public EpisodeSelectCallback(NumpadFragment owner) {
        this.owner = owner;
    }

    public void onProgrammeClick(EpgEntry programme) {
        // A programme still running (or not yet begun) has no archive; the live channel stays.
        if (programme.endTime > System.currentTimeMillis()) {
            owner.activity.showFragment(7);
            return;
        }
        PortalInfo portal = owner.activity.channel;
        // Formatted in the device's default time zone, with minutes after a hyphen, e.g. "HH-mm".
        String start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(programme.startTime);
        // Whole minutes, truncated: 5,400,000 ms gives 90, and 5,399,999 gives 89.
        long durationMinutes = (programme.endTime - programme.startTime) / 60000L;
        PlayerModel model = new PlayerModel();
        model.mediaName = programme.programmeTitle;
        model.mediaUrl = portal.domainUrl + "/streaming/timeshift.php?username=" + portal.username + "&password=" + portal.password
                + "&stream=" + owner.activity.selectedItem.liveTVModel.streamId + "&start=" + start + "&duration=" + durationMinutes;
        Intent intent = new Intent(owner.activity, PlayerHostActivity.class);
        intent.putExtra("player_model", model);
        intent.putExtra("media_type", "catchup");
        owner.activity.startActivity(intent);
    }
}
