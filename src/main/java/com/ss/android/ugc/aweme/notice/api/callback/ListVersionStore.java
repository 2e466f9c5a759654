/*
 * Gets and sets one integer list version; storage is left to implementers.
 */
package com.ss.android.ugc.aweme.notice.api.callback;

import kotlin.Metadata;

@Metadata
public interface ListVersionStore {
    int getListVersion();

    void setListVersion(int listVersion);
}
