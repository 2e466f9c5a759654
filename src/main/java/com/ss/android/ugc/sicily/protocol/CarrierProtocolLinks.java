/*
 * Holds a carrier-protocol page's title and URL as static constants. The title is read from a
 * string resource once, when the class initializes, and the getters on the shared instance return
 * both.
 */
package com.ss.android.ugc.sicily.protocol;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class CarrierProtocolLinks {

    public static final String title = DisplayUtils.getString(R.string.carrier_protocol_title);

    public static final String url = "http://i.portal.example/gf/ucenter_fe/protocols_of_carriers?is_dark_mode=0&hide_nav_bar=1";
    public static final CarrierProtocolLinks instance = new CarrierProtocolLinks();

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
