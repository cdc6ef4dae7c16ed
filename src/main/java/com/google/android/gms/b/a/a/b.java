/*
 * An interface that adds no members to com.google.android.gms.common.data.b.
 */
package com.google.android.gms.b.a.a;

public interface b
        extends com.google.android.gms.common.data.b {}
