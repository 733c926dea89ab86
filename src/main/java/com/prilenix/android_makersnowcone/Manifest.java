package com.prilenix.android_makersnowcone;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Generated from the app manifest; change the permission there, not here.
     */
    public static final class permission {
        /**
         * Permission to handle GCM messages.
         */
        public static final String C2D_MESSAGE="com.prilenix.android_makersnowcone.permission.C2D_MESSAGE";
    }
}
