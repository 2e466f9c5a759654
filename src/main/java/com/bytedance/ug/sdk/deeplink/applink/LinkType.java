/*
 * Three kinds of incoming link: app link, deep link and clipboard.
 */
package com.bytedance.ug.sdk.deeplink.applink;

public enum LinkType {
    TYPE_APP_LINK,
    TYPE_DEEP_LINK,
    TYPE_CLIPBOARD
}
