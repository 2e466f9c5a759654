/*
 * Lists chat situation kinds with codes 0 to 5; the constructor receives each code but does not
 * store it, so the enum cannot return it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.situation;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SituationType {
    SituationTypeUndefined(0),
    SituationTypeForwardVideo(1),
    SituationTypeCommandReceive(2),
    SituationTypeActiveFriendGreet(3),
    SituationTypeWish(4),
    SituationTypeGroupOwnerActiveGuide(5);

    public static ChangeQuickRedirect changeQuickRedirect;

    SituationType(int value) {
    }
}
