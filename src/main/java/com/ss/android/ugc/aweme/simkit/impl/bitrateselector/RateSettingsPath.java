package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.res.Resources;

import java.util.HashSet;

/**
 * RateSettingsPath is a utility class that provides the asset path to a region-specific JSON file
 * based on the country of the system locale.
 */
public class RateSettingsPath {

    /**
     * Country codes grouped by the rate settings file they use.
     */
    public static HashSet<String> iqIdCountries = new HashSet<>();
    /**
     * Each set sends its countries to a single file. To move a country, change its set membership;
     * the lookup code stays the same.
     */
    public static HashSet<String> ngCountries = new HashSet<>();
    public static HashSet<String> peCountries = new HashSet<>();

    static {
        ngCountries.add("NG");
        ngCountries.add("SN");
        ngCountries.add("MA");
        ngCountries.add("ML");
        ngCountries.add("CD");
        ngCountries.add("LS");
        ngCountries.add("PS");
        ngCountries.add("LR");
        ngCountries.add("SC");
        ngCountries.add("MZ");
        ngCountries.add("CM");
        ngCountries.add("LB");
        ngCountries.add("MW");
        ngCountries.add("ZW");
        ngCountries.add("SO");
        ngCountries.add("RW");
        ngCountries.add("GH");
        ngCountries.add("SZ");
        ngCountries.add("BF");
        ngCountries.add("TZ");
        ngCountries.add("KM");
        ngCountries.add("LY");
        ngCountries.add("CG");
        ngCountries.add("AO");
        ngCountries.add("BW");
        ngCountries.add("ZM");
        ngCountries.add("UG");
        ngCountries.add("SS");
        ngCountries.add("NA");
        ngCountries.add("GN");
        ngCountries.add("DZ");
        ngCountries.add("MR");
        ngCountries.add("BI");
        ngCountries.add("TD");
        ngCountries.add("CF");
        ngCountries.add("SL");
        ngCountries.add("NE");
        ngCountries.add("GM");
        ngCountries.add("BJ");
        ngCountries.add("ER");
        ngCountries.add("GQ");
        ngCountries.add("DJ");
        ngCountries.add("ET");
        ngCountries.add("YE");

        peCountries.add("PE");
        peCountries.add("CO");
        peCountries.add("AR");

        iqIdCountries.add("IQ");
        iqIdCountries.add("ID");
    }

    /**
     * Returns the asset path of a region-specific JSON file.
     * The path is selected based on the country code of the system locale.
     *
     * @return The asset path of a region-specific JSON file.
     */
    public static String getAssetPath() {

        // This uses the system locale rather than the app's own configuration, so an in-app
        // language override does not change which file is picked.
        String defaultLocalCountry = Resources.getSystem().getConfiguration().locale.getCountry();

        // Any country found in no set maps to "other". IQ and ID are not pooled and each gets its
        // own file. For example, "SN" gives simkit_rate_settings/ng.json, "ID" gives
        // simkit_rate_settings/id.json, and "FR" gives simkit_rate_settings/other.json.
        String country = ngCountries.contains(defaultLocalCountry) ? "ng"
                : iqIdCountries.contains(defaultLocalCountry) ? defaultLocalCountry.toLowerCase()
                : peCountries.contains(defaultLocalCountry) ? "pe" : "other";

        return "simkit_rate_settings/" + country + ".json";
    }

}
