/*
 * A deprecated, immutable holder of a date, a metadata object, a tag set and an enabled flag. All
 * four are set once in the constructor, and there are no accessors.
 */
package com.google.a.a;

import java.util.Date;
import java.util.Set;

@Deprecated
public final class a_2 {

    private final Date date;

    private final com.google.a.a_2.a_3 metadata;

    private final Set<String> tags;

    private final boolean enabled;

    public a_2(Date date, com.google.a.a_2.a_3 metadata, Set<String> tags,
               boolean enabled) {
        this.date = date;
        this.metadata = metadata;
        this.tags = tags;
        this.enabled = enabled;
    }
}
