/*
 * Player-side guide panel showing a horizontal strip of 30 days, the channel's name and logo, and
 * a vertical list of that day's programmes. onCreate captures the PlayerActivity, and onCreateView
 * builds the day list only when the activity has a selected item. It shares that list with
 * DayCallback and ListItemSelectListener. The back button's click cancels the activity's hide
 * timer. handleUpKey moves focus to the back button when D-pad up is pressed on the top row.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.Calendar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NumpadFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public PlayerActivity activity;
    public ImageView backButton;
    public HorizontalGridView dayGrid;
    public TextView dateText;
    public VerticalGridView episodeGrid;
    public int focusRow = 0;
    public ImageView posterImage;
    public TextView titleText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = (PlayerActivity) getActivity();
        Bundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.layout008c, viewGroup, false);
        this.dayGrid = (HorizontalGridView) view.findViewById(R.id.id0397);
        this.episodeGrid = (VerticalGridView) view.findViewById(R.id.id0399);
        this.titleText = (TextView) view.findViewById(R.id.id0482);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.id0376);
        this.dateText = (TextView) view.findViewById(R.id.id0455);
        this.posterImage = (ImageView) view.findViewById(R.id.id00b8);
        ImageView imageView = (ImageView) view.findViewById(R.id.id0146);
        this.backButton = imageView;
        imageView.setOnClickListener(this);
        if (this.activity.selectedItem != null) {
            ArrayList<Long> days = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
            // truncates the time to local midnight today.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            // start one week before today's midnight and list 30 days
            long time = instance.getTime().getTime() - 604800000L;
            for (int i = 0; i < 30; i++) {
                // 604800000 ms is 7 days, so index 0 is seven days ago, index 7 is today's
                // midnight and index 29 is 22 days ahead.
                days.add(Long.valueOf((((long) i) * 86400000L) + time));
            }
            DayAdapter dayAdapter = new DayAdapter(this.activity, days, new DayCallback(this, days));
            this.dayGrid.setOnChildViewHolderSelectedListener(new ListItemSelectListener(this, days));
            this.dayGrid.setAdapter(dayAdapter);
            // Normally this selects index 7. With strict comparisons, the exact instant of
            // midnight matches no day and nothing is selected.
            for (int position = 0; position < days.size(); position++) {
                if (System.currentTimeMillis() > days.get(position).longValue() && System.currentTimeMillis() < days.get(position).longValue() + 86400000L) {
                    this.dayGrid.setSelectedPosition(position);
                    break;
                }
            }
            // The date text view shows the channel name here.
            this.dateText.setText(this.activity.selectedItem.liveTVModel.name);
            String logoUrl = this.activity.selectedItem.liveTVModel.streamIcon;
            // Only logos whose URL contains "http" are loaded, and the same drawable serves as
            // both placeholder and error image.
            if (logoUrl != null && logoUrl.contains("http")) {
                RequestOptions imageOptions = new RequestOptions();
                imageOptions.placeholder(R.drawable.draw01ad);
                imageOptions.error(R.drawable.draw01ad);
                Glide.with(this.activity).load(logoUrl).apply(imageOptions).into(this.posterImage);
            }
        }
        // Initial focus goes to the back button, whether or not an item was selected.
        this.backButton.requestFocus();
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id0146) {
            this.activity.cancelHideTimer();
        }
    }

    public boolean handleUpKey(int keyCode) {
        // Key code 19 is KEYCODE_DPAD_UP. The key is consumed only when row 0 has focus and the
        // focused view has id id014a, and every other case returns false so normal handling
        // continues.
        if (keyCode != 19 || this.focusRow != 0 || this.activity.getCurrentFocus() == null || this.activity.getCurrentFocus().getId() != R.id.id014a) {
            return false;
        }
        this.backButton.requestFocus();
        return true;
    }
}
