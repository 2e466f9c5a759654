package com.ss.android.ugc.sicily.compliance.impl.privacy;

import android.content.Context;
import android.os.Build;

import com.ss.android.ugc.sicily.compliance.impl.whitelist.BrandWhitelist;

import java.util.Locale;

/**
 * Tells whether the device is one of the whitelisted brands of BrandWhitelist.
 */
public final class PrivacyWhitelist {
    public static final PrivacyWhitelist INSTANCE = new PrivacyWhitelist();

    private PrivacyWhitelist() {
    }

    public final boolean isWhitelisted(Context context) {
        return Build.BRAND != null && BrandWhitelist.sources.contains(Build.BRAND.toLowerCase(Locale.ROOT));
    }
}
