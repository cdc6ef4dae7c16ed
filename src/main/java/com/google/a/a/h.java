/*
 * A deprecated interface that adds nothing to com.google.android.gms.ads.c.a_2.
 */
package com.google.a.a;

@Deprecated
public interface h extends com.google.android.gms.ads.c.a_2 {

}
