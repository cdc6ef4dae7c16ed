package com.google.android.gms.common.data;

// Stand-in for the Google Play services type that the app's com.google.android.gms.b.a fragments extend; no member is called.
public interface b {
}
