/*
 * Holds a duration value, zero until set, together with the settings key it names.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.config;

import kotlin.Metadata;

@Metadata
public final class DurationConfig {

    public long duration;

    public final String settingKey = "im_red_packet_duration";

    public DurationConfig() {
    }
}
