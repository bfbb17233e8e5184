/*
 * Inflates a layout into this FrameLayout and sets its title and subtitle TextViews to the two
 * stringTable entries, which StringDecoder.decode produces once when the class is initialised.
 */
package com.evrevan.player.rebrands.special_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pablofury.neutro.R;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class InfoLayout extends FrameLayout {
    public TextView titleView;
    public TextView subtitleView;

    /**
     * Index 0 is the title text and index 1 the subtitle text, as the constructor uses them.
     */
    private static final String[] stringTable = new String[]{
        StringDecoder.decode("ScKit-4bdf8cc64bb6faeb6a852a847556488b"),
        StringDecoder.decode("ScKit-76b1f7de00b58ae405ad1a9230adb0f9402b4ed6bdd67edef1f603347d19efa7")
    };

    public InfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout00b3, this, true);
        titleView = findViewById(R.id.id0486);
        subtitleView = findViewById(R.id.id0494);
        titleView.setText(stringTable[0]);
        subtitleView.setText(stringTable[1]);
    }
}
