/*
 * Base for search results that carry highlighted display text; highlight stays null until
 * something sets it.
 */
package com.ss.android.ugc.aweme.im.search.model2;

import android.text.SpannableStringBuilder;

import kotlin.Metadata;

@Metadata
public class HighlightHolder {
    public SpannableStringBuilder highlight;
}
