package com.selbenor.beaconscanner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * The permission name starts with the same prefix as APPLICATION_ID, so the two must
         * change together.
         */
        public static final String C2D_MESSAGE="com.selbenor.gramscanner.permission.C2D_MESSAGE";
    }
}
