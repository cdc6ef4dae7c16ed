/*
 * Nests nine empty interfaces inside a_2: seven directly, plus b_2 and a_3 inside b. Each of them,
 * like a_2 itself, extends com.google.android.gms.common.data.b and declares no methods.
 */
package com.google.android.gms.b.a.b;

public interface a_2
        extends com.google.android.gms.common.data.b {

    interface g
            extends com.google.android.gms.common.data.b {}

    interface f
            extends com.google.android.gms.common.data.b {}

    interface e
            extends com.google.android.gms.common.data.b {}

    interface d
            extends com.google.android.gms.common.data.b {}

    interface c
            extends com.google.android.gms.common.data.b {}

    /**
     * The only nested interface that itself nests others.
     */
    interface b
            extends com.google.android.gms.common.data.b {

        interface b_2
                extends com.google.android.gms.common.data.b {}

        interface a_3
                extends com.google.android.gms.common.data.b {}
    }

    interface a_3
            extends com.google.android.gms.common.data.b {}
}
