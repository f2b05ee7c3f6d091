package com.rentaria.elrelix;

/**
 * Build constants; written by hand because no Android Gradle plugin generates them here. Only the
 * fields the code reads.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.0.2";
}
