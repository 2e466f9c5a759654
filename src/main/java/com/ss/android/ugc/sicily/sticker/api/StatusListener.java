/*
 * Callback through which a touch result turns something visible or hidden.
 */
package com.ss.android.ugc.sicily.sticker.api;

import kotlin.Metadata;

@Metadata
public interface StatusListener {
   void setVisible(boolean visible);
}
