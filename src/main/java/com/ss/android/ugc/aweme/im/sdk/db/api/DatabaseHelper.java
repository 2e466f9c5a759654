/*
 * Contract to obtain the SqlDatabase wrapper and close the owner.
 */
package com.ss.android.ugc.aweme.im.sdk.db.api;

import kotlin.Metadata;

@Metadata
public interface DatabaseHelper {
    void close();

    SqlDatabase getSqlDatabase();
}
