package com.google.a.a_2;

// Stand-in for the Google type that com.google.a.a.a_2 holds as its metadata; no member is called.
public final class a_3 {
}
