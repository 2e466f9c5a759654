/*
 * An empty holder class that declares no constants or members.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import kotlin.Metadata;

@Metadata
public final class SessionListConstants {
}
