/*
 * Empty serializable payload that show stores in the manager and hands to the banner view for
 * binding.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public class BannerData implements Serializable {
}
