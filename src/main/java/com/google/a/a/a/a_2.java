/*
 * A subclass of g with three public fields: b, a (annotated with g.b and starting as null) and c
 * (starting at -1).
 */
package com.google.a.a.a;

import com.google.ads.core.g;

public final class a_2 extends g {

    public String b;

    @g.b(a = "mad_hac", b = false)
    public String a = null;

    public int c = -1;

}
