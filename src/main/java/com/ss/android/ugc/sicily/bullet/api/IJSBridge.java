/*
 * Marks a JsBridge subtype that adds no members of its own.
 */
package com.ss.android.ugc.sicily.bullet.api;

import com.bytedance.ies.bullet.service.base.bridge.JsBridge;

import kotlin.Metadata;

@Metadata
public interface IJSBridge extends JsBridge {
}
