package com.obvadex.utils;

import android.app.Application;

/**
 * Holds the application for code that has no context of its own. DnApp sets it in onCreate;
 * until then it is null.
 */
public final class ContextHolder {

    public static Application application;

    private ContextHolder() {
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
