/*
 * Decides whether a StubBackedView may be shown. StubBackedView calls canShow first and then
 * tryShow, and shows itself only if tryShow returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import kotlin.Metadata;

@Metadata
public interface VisibilityGate {
    boolean tryShow(StubBackedView stubBackedView);

    boolean canShow(StubBackedView stubBackedView);
}
