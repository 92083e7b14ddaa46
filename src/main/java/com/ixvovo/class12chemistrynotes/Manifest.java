/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package com.ixvovo.class12chemistrynotes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixvovo.class12chemistrynotes.permission.C2D_MESSAGE";
    }
}
