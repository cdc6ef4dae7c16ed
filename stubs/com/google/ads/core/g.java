package com.google.ads.core;

// Stand-in for the Google Ads base class that com.google.a.a.a.a_2 extends, with the field annotation b that it uses.
public abstract class g {

    public @interface b {
        String a();

        boolean b();
    }
}
