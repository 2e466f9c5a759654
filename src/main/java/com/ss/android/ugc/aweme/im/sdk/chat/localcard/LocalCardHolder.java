/*
 * Declares an empty class with no fields or methods.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import kotlin.Metadata;

@Metadata
public final class LocalCardHolder {
}
