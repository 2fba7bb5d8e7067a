/*
 * Application that stores itself in a static field on creation, so App.get() works as a global
 * Context, and initializes LitePal before any screen uses the database.
 */
package com.quaratia.stepsport.component;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {
    private static App app;

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
    }

    /**
     * Defaults to false when the flag was never written, as on a fresh install.
     */
    public boolean isNotFirstInstall() {
        return getSharedPreferences("app", MODE_PRIVATE).getBoolean("not_first_install", false);
    }

    public void setNotFirstInstall(boolean notFirstInstall) {
        getSharedPreferences("app", MODE_PRIVATE).edit().putBoolean("not_first_install", notFirstInstall).apply();
    }
}
