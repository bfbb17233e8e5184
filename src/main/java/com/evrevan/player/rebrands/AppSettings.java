package com.evrevan.player.rebrands;

import android.app.Application;

import app.player.CustomPreferences;

/**
 * The application: a singleton that hands out the app's preferences.
 */
public class AppSettings extends Application {

    private static AppSettings instance;
    private CustomPreferences preferences;

    /**
     * Returns null until onCreate has run, so it must not be used before the application is
     * created.
     */
    public static AppSettings getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new CustomPreferences(this);
    }

    public CustomPreferences getPreferences() {
        return preferences;
    }
}
