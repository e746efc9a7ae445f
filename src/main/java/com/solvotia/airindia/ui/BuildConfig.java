package com.solvotia.airindia.ui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
