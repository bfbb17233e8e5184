package com.evrevan.player.rebrands;

import android.content.Intent;
import android.os.Bundle;

import app.player.BaseActivity;
import app.player.Constants;

import com.evrevan.player.rebrands.connection.SplashActivity;

/**
 * The screen the splash opens: it routes on to the saved connections (brands with a portal list, or more than
 * one portal URL in the app's configuration) or to the login screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String next = "LoginActivity";
        if (Constants.brandName.equals(Constants.brandWithPortalList)
                || Constants.brandName.equals(Constants.secondBrandWithPortalList)
                || SplashActivity.portalUrls.size() > 1) {
            next = "ConnectionsActivity";
        }
        startActivity(new Intent().setClassName(this, "com.evrevan.player.rebrands.connection." + next));
        finish();
    }
}
