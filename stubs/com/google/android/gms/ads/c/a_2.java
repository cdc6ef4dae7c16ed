package com.google.android.gms.ads.c;

// Stand-in for the Google Mobile Ads type that com.google.a.a.h extends; no member is called.
public interface a_2 {
}
