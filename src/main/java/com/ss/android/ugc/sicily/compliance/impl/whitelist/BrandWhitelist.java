/*
 * Shared mutable list of source names, seeded with two entries when the class loads.
 */
package com.ss.android.ugc.sicily.compliance.impl.whitelist;

import java.util.ArrayList;
import java.util.List;

public class BrandWhitelist {
    public static final List<String> sources = new ArrayList<>();

    static {
        sources.add("google");
        sources.add("android");
    }
}
