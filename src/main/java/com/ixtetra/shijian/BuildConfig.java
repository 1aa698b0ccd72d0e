package com.ixtetra.shijian;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
