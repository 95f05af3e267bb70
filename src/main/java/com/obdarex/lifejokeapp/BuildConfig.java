package com.obdarex.lifejokeapp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
