package com.obvazo.keramat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
