/*
 * Shows the current date in a TextView and refreshes it at each wall-clock minute while the view
 * is attached. A settings observer, registered at construction, resets the display pattern through
 * setFormat whenever anything under the system settings URI changes. On attach, a self-reposting
 * tick formats the calendar with that pattern. The detached flag is shared by the tick and both
 * window handlers: detach sets it and unregisters the observer, the pending tick then sees it and
 * stops reposting, and the next attach registers the observer again.
 */
package com.evrevan.player.rebrands.special_views;

import android.annotation.SuppressLint;
import android.content.Context;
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
public class WDate extends TextView {
    /**
     * Pattern pieces that setFormat reads by index: 1 to 3 are the accepted bases, 5 is the
     * separator to split on, parts equal to 6 or 8 become 7 or 9, 10 is the joiner and 4 is the
     * fallback pattern.
     */
    private static String[] formatStrings = new String[] {
            StringDecoder.decode("ScKit-e5446b43264b3af2e12a83322052f82168c3b03ee83e454f77e1f0f191011f81"),
            StringDecoder.decode("ScKit-9b9a8618e51ecf813137cf75769dff06"),
            StringDecoder.decode("ScKit-352a41953105a147a89424194123b6c5"),
            StringDecoder.decode("ScKit-45ee81595d678178406c44feaf295a16"),
            StringDecoder.decode("ScKit-090c4e1c9fce7d4fcd769df40b025350"),
            StringDecoder.decode("ScKit-c2ef53b1259991f3a9cbc045f644c8e2"),
            StringDecoder.decode("ScKit-bf3b36d5673febeec1051c4578410e1e"),
            StringDecoder.decode("ScKit-eb23857af36a30c842cc3f8574b4044d"),
            StringDecoder.decode("ScKit-3ae4d051a91c2c9ce126995999331a63"),
            StringDecoder.decode("ScKit-4c1104daa91a84a3a8eb13769ae619ae"),
            StringDecoder.decode("ScKit-6cee889d347177b73786f6e97287f1c9")
    };

    // Fields
    public FormatObserver formatObserver;
    public Runnable tickRunnable;
    public String format;
    public boolean detached = false;
    public Calendar calendar;
    public Handler handler;

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Every tick reuses this calendar and only resets its time, so it is created just once.
        if (this.calendar == null) this.calendar = Calendar.getInstance();
        this.formatObserver = new FormatObserver();

        // Registering on the constructor path covers the first attach, which is why
        // onAttachedToWindow only registers again after a detach has unregistered the observer.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                this.formatObserver);
    }

    @Override
    public void onAttachedToWindow() {
        if (this.detached) {
            getContext().getContentResolver().registerContentObserver(
                    Settings.System.CONTENT_URI, true,
                    this.formatObserver);
        }
        this.detached = false;
        super.onAttachedToWindow();
        // Handler() binds to the looper of the attaching thread, so every tick runs on that
        // thread.
        this.handler = new Handler();
        this.tickRunnable = new Runnable() {
            // Holds the same encoded token as the observer's array and as entry 4 of the static
            // array.
            private String[] formatStrings = new String[] { StringDecoder.decode("ScKit-090c4e1c9fce7d4fcd769df40b025350") };

            @Override
            public void run() {
                if (!WDate.this.detached) {
                    WDate.this.calendar.setTimeInMillis(System.currentTimeMillis());
                    // The pattern is derived here only if no settings change has set it yet; after
                    // that the observer keeps it current.
                    if (WDate.this.format == null) {
                        WDate.this.setFormat(this.formatStrings[0]);
                    }
                    WDate.this.setText(DateFormat.format(WDate.this.format, WDate.this.calendar));
                    WDate.this.invalidate();
                    // Schedule the next update at the start of the next minute
                    long now = SystemClock.uptimeMillis();
                    // The delay runs to the next multiple of 60000 ms of wall-clock time. For
                    // example, a wall time of 125000 gives a delay of 55000. At exactly 120000 it
                    // gives a full minute rather than zero.
                    long wall = System.currentTimeMillis();
                    long next = now + (60000 - wall % 60000);
                    WDate.this.handler.postAtTime(WDate.this.tickRunnable, next);
                }
            }
        };
        // Running once directly shows the date at once and schedules the first minute-aligned
        // tick.
        this.tickRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set after super; the tick and the next attach read it.
        this.detached = true;
        // This pairs with the registration in init or onAttachedToWindow. A pending tick is not
        // removed, but it exits on the flag without reposting.
        getContext().getContentResolver().unregisterContentObserver(this.formatObserver);
    }

    public void setFormat(String base) {
        new StringBuilder().append(formatStrings[0]).append(base);
        // Only the three accepted bases are rewritten part by part; any other input, including the
        // observer's fixed token, gives the fallback pattern in entry 4.
        if (base.equals(formatStrings[1]) || base.equals(formatStrings[2]) || base.equals(formatStrings[3])) {
            String[] split = base.split(formatStrings[5]);
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(formatStrings[6])) {
                    split[i] = formatStrings[7];
                } else if (split[i].equals(formatStrings[8])) {
                    split[i] = formatStrings[9];
                }
            }

            // Only the first three parts are joined, so an accepted base must split into at least
            // three; any further parts are dropped.
            base = split[0] + formatStrings[10] + split[1] + formatStrings[10] + split[2];
        } else {
            base = formatStrings[4];
        }

        this.format = base;
    }

    public class FormatObserver extends ContentObserver {
        private String[] formatStrings = new String[] { StringDecoder.decode("ScKit-090c4e1c9fce7d4fcd769df40b025350") };

        public FormatObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every settings change resets the pattern from the same fixed input, whatever setting
            // changed.
            WDate.this.setFormat(this.formatStrings[0]);
        }
    }
}
