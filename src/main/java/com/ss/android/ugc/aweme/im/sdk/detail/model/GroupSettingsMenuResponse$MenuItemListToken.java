/*
 * TypeToken subclass that captures List<? extends GroupMenuItem>, so Gson can parse the menu JSON
 * into typed items.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GroupSettingsMenuResponse$MenuItemListToken extends TypeToken<List<? extends GroupMenuItem>> {
}
