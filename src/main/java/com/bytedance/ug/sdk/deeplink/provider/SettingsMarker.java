/*
 * Empty sub-marker of DeepLinkMarker that declares no methods; it only tags types.
 */
package com.bytedance.ug.sdk.deeplink.provider;

public interface SettingsMarker extends DeepLinkMarker {
}
