/*
 * Lets a holder end a view through close() without knowing its type.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import kotlin.Metadata;

@Metadata
public interface Closable {

    void close();
}
