package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Metadata;

// Marker entry that AwemeCache.getAweme treats as absent.
@Metadata
public final class PlaceholderAweme extends Aweme {}
