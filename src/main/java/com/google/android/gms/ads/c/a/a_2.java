/*
 * Implements h, with a() returning the private bundle field unchanged.
 */
package com.google.android.gms.ads.c.a;

import android.os.Bundle;

import com.google.ads.core.h;

public final class a_2 implements h {

    private Bundle bundle;

    public Bundle a() {
        return bundle;
    }
}
