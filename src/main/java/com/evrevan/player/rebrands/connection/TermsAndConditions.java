/*
 * Shows a full-screen terms page that keeps the screen on and loads a page into a WebView from a
 * URL decoded when the class loads. Taps on its two text links go to PrimaryClickListener and
 * SecondaryClickListener.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BaseActivity;
import app.player.PrimaryClickListener;
import app.player.SecondaryClickListener;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class TermsAndConditions extends BaseActivity
{

    public Context context;
    /**
     * Holds a single entry, the URL that onCreate loads into the WebView.
     */
    private static final String[] decodedStrings;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout0032);
        context = this;

        TextView licences = findViewById(R.id.id044c);
        TextView policies = findViewById(R.id.id0461);

        WebView webView = findViewById(R.id.id0436);
        webView.loadUrl(Array.get(decodedStrings, 0).toString());
        // A transparent background lets the layout behind the page show through; the WebView is
        // also drawn with a software layer.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Taps on the licences text go to PrimaryClickListener, which decides what opens.
        licences.setOnClickListener(new PrimaryClickListener(TermsAndConditions.this));

        // privacy policy clicked
        policies.setOnClickListener(new SecondaryClickListener(TermsAndConditions.this));
    }

    static {
        // Decoded at class load, so the URL is ready before onCreate reads entry 0.
        String[] string = new String[1];
        String[] encoded = new String[]{
                "ScKit-961faa0dde08ae493197f07a9c0fa1226ce561f9ae8c47e86e64e9e9a5e486986cc4e4693100821c7b5346647dc93d0a"};
        string[0] = StringDecoder.decode(encoded[0]);
        decodedStrings = string;
    }
}
