package com.lorlatra.TinyHeros;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
