/*
 * Exposes one permission name string as a constant in a nested permission class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.zenvezo.sxycdl.openadsdk.permission.TT_PANGOLIN";
    }
}
