package com.google.ads.core;

// Stand-in for the Google Ads type that com.google.android.gms.ads.c.a.a_2 implements; no member is called.
public interface h {
}
