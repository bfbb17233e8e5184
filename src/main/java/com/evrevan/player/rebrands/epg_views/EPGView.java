/*
 * Draws a programme guide with a date label, five half-hour time labels, a moving now-line and a
 * vertical grid of channel rows, covering a 2.5-hour window that starts at baseTime. Inflation
 * binds the header views and sets baseTime to the current server hour. setPrograms picks the
 * starting row, and populateGrid builds an EpgAdapter for the window. Left and right keys move the
 * window by an hour when the focused program reaches past its edge, then rebuild the grid. Focus
 * and clicks reported by the adapter are tracked in selectedProgram and pendingProgram and
 * forwarded to the EpgActionListener.
 */
package com.evrevan.player.rebrands.epg_views;


import app.player.PortalInfo;
import app.player.EpgAdapter;
import app.player.EpgModel;
import app.player.ItemHolder;
import app.player.LiveChannelWithEpg;
import app.player.StringHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class EPGView extends FrameLayout {
    private static String[] encodedStrings;
    public View timeIndicator;
    public TextView dateLabel;
    /**
     * Header labels filled by setBaseTime, one per half hour from baseTime.
     */
    public final TextView[] timeSlots = new TextView[5];
    public View selectedView;
    public VerticalGridView gridView;
    /**
     * Most recently focused program. shiftBaseTime uses it to decide whether the window may move,
     * and while it is null no move is allowed.
     */
    public EpgModel selectedProgram;
    /**
     * Start of the visible window in epoch milliseconds. Zero means not yet set, which setBaseTime
     * treats as the signal to load server time.
     */
    public long baseTime = 0;
    /**
     * Row to select when the grid is built, updated as the user moves between rows.
     */
    public int selectedIndex = 0;
    public Context context;
    public EpgActionListener actionListener;
    /**
     * Created without a Looper argument, so it posts refreshTask to the thread that constructed
     * the view.
     */
    public Handler handler = new Handler();

    /**
     * Together with pendingProgram, this is the last clicked program and its position. A click
     * matching both counts as a repeat click and activates it.
     */
    public int pendingPosition = 0;
    public PortalInfo channel;
    public EpgModel pendingProgram;
    public List<LiveChannelWithEpg> programs;
    public EpgAdapter adapter;

    static {
        // Each decoded value goes to its own index, so the order of the decode calls does not
        // matter. Indexes 1 and 2 are the date and time patterns, and indexes 3 and 4 replace the
        // time pattern in 12-hour mode.
        String[] encoded = {"ScKit-45ee81595d678178406c44feaf295a16", "ScKit-352a41953105a147a89424194123b6c5", "ScKit-de683f73547b8672307b4c27aab942df", "ScKit-c9c4ec8b9ce4e57ec7f090ebfe6de01f", "ScKit-72b2a0af737cd8f2952dc3f40cc05734"};
        encodedStrings = new String[5];
        encodedStrings[3] = StringDecoder.decode(encoded[3]);
        encodedStrings[0] = StringDecoder.decode(encoded[0]);
        encodedStrings[2] = StringDecoder.decode(encoded[2]);
        encodedStrings[1] = StringDecoder.decode(encoded[1]);
        encodedStrings[4] = StringDecoder.decode(encoded[4]);
    }

    public static final int initialIndex = 0;

    /**
     * Callbacks from the grid. onItemChanged fires when a program other than the pending one is
     * clicked, onItemHighlighted on every focus after the first, and onItemActivated on a repeat
     * click of the pending program.
     */
    public interface EpgActionListener {
        void onItemChanged(int position, EpgModel providedModel);

        void onItemHighlighted(int position, EpgModel providedModel);

        void onItemActivated(int position, EpgModel epgModel);
    }


    public EPGView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        context = cxt;
        setFocusable(true);
    }

    /**
     * Static entry point to the private setBaseTime.
     */
    public static void setBaseTimeFor(EPGView epgView, long base) {
        epgView.setBaseTime(base);
    }


    /**
     * The first call ignores base and rounds server time down to the whole hour, so 10:47:12
     * becomes 10:00:00. Later calls add base, which shiftBaseTime passes as plus or minus one
     * hour. It then redraws the now-line and all header labels, so dateLabel, timeSlots and
     * timeIndicator must already be bound.
     */
    private void setBaseTime(long base) {
        if (baseTime == 0) {
            baseTime = CommonMethods.getServerTimeMillis();
            baseTime -= baseTime % (3600 * 1000);
        } else {
            baseTime += base;
        }
        String dateFmtTxt = Array.get(encodedStrings, 0).toString();
        new SimpleDateFormat(dateFmtTxt);
        Locale locale = Locale.US;
        String dateTxt = Array.get(encodedStrings, 1).toString();
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTxt, locale);
        String timeTxt = Array.get(encodedStrings, 2).toString();
        SimpleDateFormat timeFormat = new SimpleDateFormat(timeTxt, locale);
        SimpleDateFormat timeFormat2 = null;

        // In 12-hour mode the time pattern is replaced, and a second pattern is appended in upper
        // case to each label. These two formatters use the default locale, not Locale.US.
        if (!android.text.format.DateFormat.is24HourFormat(context)) {
            String txt3 = Array.get(encodedStrings, 3).toString();
            timeFormat = new SimpleDateFormat(txt3);
            String txt4 = Array.get(encodedStrings, 4).toString();
            timeFormat2 = new SimpleDateFormat(txt4);
        }
        refreshTimeIndicator();
        dateLabel.setText(dateFormat.format(new Date(baseTime)));
        // one label per half hour
        for (int i = 0; timeSlots.length > i; i++) {
            // Labels cover baseTime to baseTime plus two hours. With a base of 10:00 they show
            // 10:00, 10:30, 11:00, 11:30 and 12:00 in the chosen pattern.
            Date displayDate = new Date(baseTime + i * 1800000L);
            if (timeFormat2 != null) {
                timeSlots[i].setText(timeFormat.format(displayDate) + timeFormat2.format(displayDate).toUpperCase());
            } else {
                timeSlots[i].setText(timeFormat.format(displayDate));
            }
        }
    }

    /**
     * Reposted by refreshTimeIndicator each minute while the current time lies inside the window.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshTimeIndicator();
        }
    };

    public final void refreshTimeIndicator() {
        // 9000000 ms is the 2.5-hour window, matching the end time passed to EpgAdapter.
        if (System.currentTimeMillis() > baseTime && System.currentTimeMillis() < baseTime + 9000000L) {
            timeIndicator.setVisibility(VISIBLE);
            // The offset is one item width per hour elapsed since baseTime. Forty-five minutes in
            // gives 0.75 item widths, plus a fixed start margin.
            int minimumWidth = (int) (EpgAdapter.getItemWidth(context) * ((System.currentTimeMillis() - baseTime) / 3600000F));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(2, LayoutParams.MATCH_PARENT);
            lp.setMargins(minimumWidth + (int) context.getResources().getDimension(R.dimen.dimen0534), 0, 0, 0);
            timeIndicator.setLayoutParams(lp);
            // Removing first keeps a single pending refresh even when this is called again before
            // the minute passes.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 60 * 1000); // Update every minute
        } else {
            // Outside the window the line hides and the minute ticks stop until the next call.
            handler.removeCallbacks(refreshTask);
            timeIndicator.setVisibility(GONE);
        }
    }

    /**
     * Selects the row whose streamId matches selectedChannel. With several matches the last one
     * wins, and with no match or null arguments row 0 is used. The grid is always rebuilt.
     */
    public void setPrograms(List<LiveChannelWithEpg> programs, LiveChannelWithEpg selectedChannel, PortalInfo channel) {

        this.channel = channel;
        this.programs = programs;
        int channelIndex = 0;
        if (this.programs != null && selectedChannel != null) {
            int selection =  -1;
            for (int i = 0; i < this.programs.size(); i++) {
                if (selectedChannel.liveTVModel.streamId.equals(this.programs.get(i).liveTVModel.streamId)) {
                  selection = i;
                }
            }
            if (selection != -1) {
                channelIndex = selection;
            }
        }

        this.selectedIndex = channelIndex;

        populateGrid();
    }

    /**
     * Returns whether baseTime moved by one hour, so the caller knows to rebuild the grid, and
     * toBefore wins if both flags are set. Moving back needs the focused program to start at or
     * before baseTime, and moving forward needs it to end at or after baseTime plus 2.5 hours. For
     * example, with a base of 10:00 and a 09:30–11:00 program, left gives 09:00, but right is
     * refused because 11:00 is before 12:30.
     */
    public boolean shiftBaseTime(boolean toBefore, boolean toAfter) {
        long programStartTime;
        long programEndTime;
        long shifters;
        if (toBefore) {

            if (selectedProgram == null) {
                return false;
            }
            programStartTime = selectedProgram.startTimestamp;
            programEndTime = selectedProgram.stopTimestamp;
            if (programStartTime > baseTime) {
                return false;
            }
            shifters = -1 * 3600000L;
        } else if (toAfter) {
            if (selectedProgram == null) {
                return false;
            }
            programStartTime = selectedProgram.startTimestamp;
            programEndTime = selectedProgram.stopTimestamp;
            if (programEndTime < baseTime + 9000000L) {
                return false;
            } else {
                shifters = 3600000L;
            }
        } else {
            return false;
        }
        setBaseTime(shifters);
        return true;
    }


    /**
     * Builds a new adapter for the current window and selected row on every call. With no programs
     * it only shows a toast and leaves the grid as it was.
     */
    public final void populateGrid() {

        if (programs != null && programs.size() > 0) {
            this.adapter = new EpgAdapter(context, programs, baseTime, baseTime + 9000000L, selectedProgram, selectedIndex, channel, new EpgAdapter.OnProgramActionListener() {
                private static String[] listenerStrings;

                static {
                    String[] encoded = {"ScKit-64bc755cc161e50ba7396d52e8f88a16e193643fd7da8a7430d6f23c733d74b1",
                            "ScKit-b7ea996abf71fd555799b5a4c6f6b169", "ScKit-32cdde7b96c3e5fde01b70d123c75733"};
                    listenerStrings = new String[3];
                    listenerStrings[2] = StringDecoder.decode(encoded[2]);
                    listenerStrings[1] = StringDecoder.decode(encoded[1]);
                    listenerStrings[0] = StringDecoder.decode(encoded[0]);
                }

                @Override
                public void onProgramFocused(ItemHolder itemHolder, EpgModel epgModel, int i) {
                    // The first focus after construction is only recorded as pending, not reported
                    // as highlighted, and pending is set only when a listener exists.
                    if (selectedProgram == null) {
                        if (actionListener != null) {
                            pendingProgram = epgModel;
                            pendingPosition = i;
                        }
                    } else if (actionListener != null) {
                        actionListener.onItemHighlighted(i, epgModel);
                    }
                    selectedProgram = epgModel;
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onProgramChanged(ItemHolder itemHolder, EpgModel epgModel, int i) {
                    String logtag = Array.get(listenerStrings, 0).toString();
                    String no = String.valueOf(i);
                    Log.d(logtag, no);
                    // Every click shows the program title as a toast before the click is
                    // classified.
                    Toast.makeText(context, epgModel.title, Toast.LENGTH_LONG).show();
                    String TeSteRr = Array.get(listenerStrings, 1).toString();
                    // a second click on the pending program activates it
                    if (pendingProgram == null || pendingProgram.id != epgModel.id || i != pendingPosition) {
                        if (actionListener != null) {
                            Log.d(TeSteRr, TeSteRr);
                            pendingProgram = epgModel;
                            pendingPosition = i;
                            actionListener.onItemChanged(i, epgModel);

                        }
                    } else if (actionListener != null) {
                        Log.d(TeSteRr, Array.get(listenerStrings, 2).toString());
                        actionListener.onItemActivated(i, epgModel);
                    }

                }

            });
            // Phones and tablets get a plain linear layout manager, while on television the grid
            // keeps its own.
            if (!CommonMethods.isTelevision(context)) {
                gridView.setLayoutManager(new LinearLayoutManager(context));
            }
            gridView.setAdapter(adapter);

            gridView.setSelectedPosition(selectedIndex);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    // Moves the selected state from the previous row view to this one and
                    // remembers the row for the next rebuild. The child must be an
                    // EpgAdapter.ProgramViewHolder.
                    selectedIndex = position;
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = ((EpgAdapter.ProgramViewHolder) child).view;
                    selectedView.setSelected(true);
                }
            });
        } else {
            StringHelper.showToast(context, R.string.str0204, context, Toast.LENGTH_LONG);
        }
    }

    public void setOnActionListener(EpgActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the minute ticks removed on detach, once inflation has set baseTime.
        if (baseTime != 0) {
            refreshTimeIndicator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending ticks so the handler no longer posts work for a detached view.
        handler.removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without attaching, then added explicitly as a child of this layout.
        View rootProgramLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout00b7, this, false);
        dateLabel = (TextView) rootProgramLayout.findViewById(R.id.id00f9);
        timeIndicator = rootProgramLayout.findViewById(R.id.id00f1);
        timeSlots[0] = (TextView) rootProgramLayout.findViewById(R.id.id043e);
        timeSlots[1] = (TextView) rootProgramLayout.findViewById(R.id.text2);
        timeSlots[2] = (TextView) rootProgramLayout.findViewById(R.id.id0440);
        timeSlots[3] = (TextView) rootProgramLayout.findViewById(R.id.id0441);
        timeSlots[4] = (TextView) rootProgramLayout.findViewById(R.id.id0442);
        gridView = (VerticalGridView) rootProgramLayout.findViewById(R.id.id02ab);
        addView(rootProgramLayout);
        // Must follow the view lookups, since setBaseTime writes to dateLabel, timeSlots and the
        // now-line.
        setBaseTime(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Reports the key as handled only when focus actually moves into the grid.
                return !gridView.isFocused() && gridView.requestFocus();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                boolean shiftedBack = shiftBaseTime(true, false);
                if (shiftedBack) {
                    populateGrid();
                }
                // Left and right return false when the window cannot move, without falling through
                // to the superclass.
                return shiftedBack;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                boolean shiftedAhead = shiftBaseTime(false, true);
                if (shiftedAhead) {
                    populateGrid();
                }
                return shiftedAhead;
        }
        return super.onKeyDown(keyCode, event);
    }
}
