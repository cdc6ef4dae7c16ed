package com.google.a.a;

import java.util.Date;
import java.util.Set;

@Deprecated
public final class a_2 {

    private final Date a;

    private final com.google.a.a_2.a_3 b;

    private final Set<String> c;

    private final boolean d;

    public a_2(Date date, com.google.a.a_2.a_3 metadata, Set<String> tags,
               boolean enabled) {
        this.a = date;
        this.b = metadata;
        this.c = tags;
        this.d = enabled;
    }
}
