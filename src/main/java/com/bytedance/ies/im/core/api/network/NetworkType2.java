/*
 * Kind of network link: Wi-Fi, mobile, or unknown.
 */
package com.bytedance.ies.im.core.api.network;

import kotlin.Metadata;

@Metadata
public enum NetworkType2 {
   WIFI,
   MOBILE,
   UNKNOWN;
}
