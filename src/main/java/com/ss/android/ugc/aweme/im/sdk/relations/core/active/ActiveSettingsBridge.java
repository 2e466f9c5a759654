/*
 * Implements SettingsBridge while declaring no members or state of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import imsaas.com.ss.android.ugc.aweme.bridge.SettingsBridge;

public final class ActiveSettingsBridge implements SettingsBridge {
}
