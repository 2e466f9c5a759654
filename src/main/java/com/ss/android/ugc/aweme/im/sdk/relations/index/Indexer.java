/*
 * Maps text to a section label and to a sort key string.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

public interface Indexer {

    public String getLabel(String text);

    public String getSortKey(String text);
}
