/*
 * Shows the current time in a TextView and refreshes it at each wall-clock minute while attached.
 * It picks between two stored patterns by the system 24-hour setting. Three paths call updateTime:
 * a self-reposting tick, a broadcast receiver for the action in entry 0 of the string table, and a
 * settings observer that first re-reads the 24-hour mode. Attach registers both listeners,
 * re-reads the mode, creates the handler and runs the first tick. Detach unregisters them, drops
 * the pending tick and sets the flag that makes updateTime do nothing.
 */
package com.evrevan.player.rebrands.special_views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import security.strings.kit.runtime.util.decoder.StringDecoder;

@SuppressLint("AppCompatCustomView")
public class WDigitalClock extends TextView {
    private static String[] formatStrings = new String[] {
            StringDecoder.decode("ScKit-487b2944bd55906f381f9ef708f3ae3c3500de16f128bb03fa2c4f89c44d14ee87a573af0cf040d26863abade803617f"),
            StringDecoder.decode("ScKit-5ada76a783be16466dbab822cd3c8c43"),
            StringDecoder.decode("ScKit-7061a438a12a58174932a0ebe72a2db1")
    };

    // Fields
    public Context context;
    public ClockSettingsObserver settingsObserver;
    public boolean detached = false;
    public String timeFormat;
    public Calendar calendar;
    public Runnable tickRunnable;
    public Handler handler;
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        // Methods
        @Override
        public void onReceive(Context context, Intent intent) {
            WDigitalClock.this.updateTime();
        }
    };

    // Methods
    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this.calendar == null) this.calendar = Calendar.getInstance();
        this.context = context;
        this.settingsObserver = new ClockSettingsObserver();

        // Entry 1 is used when the system reports 24-hour time and entry 2 otherwise; attach reads
        // the mode again in case it changed.
        this.timeFormat = this.get24HourMode() ? formatStrings[1] : formatStrings[2];
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    /**
     * This is called from the tick, the time broadcast and the settings observer. Every call that
     * runs while attached replaces the pending tick.
     */
    public void updateTime() {
        if (!this.detached) {
            this.calendar.setTimeInMillis(System.currentTimeMillis());
            this.setText(DateFormat.format(this.timeFormat, this.calendar));
            this.invalidate();

            // Schedule the next update at the start of the next minute
            long now = SystemClock.uptimeMillis();
            // The delay runs to the next wall-clock minute, applied on the uptime base.
            long next = now + (long) (60000 - System.currentTimeMillis() % 60000);
            // The handler is null until the first attach. Removing before posting keeps a single
            // pending tick when the receiver or observer fires between ticks. For example, a wall
            // time of 59990 gives a delay of 10 ms.
            if (this.handler != null) {
                this.handler.removeCallbacks(this.tickRunnable);
                this.handler.postAtTime(this.tickRunnable, next);
            }
        }
    }

    public void refreshTimeFormat() {
        this.timeFormat = this.get24HourMode() ? formatStrings[1] : formatStrings[2];
    }

    public class ClockSettingsObserver extends ContentObserver {
        // Methods
        public ClockSettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            WDigitalClock.this.refreshTimeFormat();
            WDigitalClock.this.updateTime();
        }
    }

    @Override
    public void onAttachedToWindow() {
        this.detached = false;
        super.onAttachedToWindow();
        // The receiver and the settings observer are registered on attach and unregistered on
        // detach.
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(formatStrings[0]);
        // The field holds the constructor context, which is the object getContext() returns, so
        // registering and unregistering both go through one context.
        this.context.registerReceiver(this.timeReceiver, timeFilter);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                this.settingsObserver);
        // While detached no observer is registered, so the mode may have changed unseen; it is
        // read again before the first tick.
        this.refreshTimeFormat();
        this.handler = new Handler();
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                WDigitalClock.this.updateTime();
            }
        };
        // The first run shows the time at once and, because the handler now exists, also schedules
        // the next tick.
        this.tickRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering happens on every detach, matching the registering on every attach.
        context.unregisterReceiver(this.timeReceiver);
        getContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
        // The pending tick is removed before the flag is set, so no tick stays queued after
        // detach.
        this.handler.removeCallbacks(this.tickRunnable);
        this.detached = true;
    }
}
