/*
 * Finds the id of the work a notice refers to. The notice's own awemeId wins when it is non-empty;
 * otherwise the work is read from the nested payload of a comment, interactive, digg or mention
 * notice. The tab-filtered checks of NoticeTypeChecker pick the branch, so the current TypeConfig
 * override can rule a category out. The result is null when no branch applies or any link of the
 * chain is null.
 */
package com.ss.android.ugc.sicily.message.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.CommentNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.InteractiveGeneralNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserAtNoticeStruct;

import kotlin.Metadata;

@Metadata
public final class NoticeAwemeResolver {
    public static ChangeQuickRedirect redirect;

    /**
     * Needs a non-null notice, since awemeId is read before any check. Follow and system notices
     * have no branch here and give null unless awemeId is set.
     */
    public static final String resolveAwemeId(BaseNoticeStructV2 baseNoticeStructV2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, null, redirect, true, 53987);
        if (result.isSupported) {
            return (String) result.result;
        }
        String awemeId = baseNoticeStructV2.getAwemeId();
        // An empty string counts as missing and falls through to the nested lookup.
        if (awemeId != null && awemeId.length() != 0) {
            return awemeId;
        }
        String resolvedId = null;
        // The checks run in this order and the first match decides which payload is read.
        if (NoticeTypeChecker.INSTANCE.isCommentNoticeInTab(baseNoticeStructV2)) {
            CommentNoticeStruct comment = baseNoticeStructV2.getComment();
            if (comment != null) {
                SicilyStruct aweme = comment.getAweme();
                if (aweme != null) {
                    resolvedId = FeedStructKt.getAwemeId(aweme);
                }
            }
        } else if (NoticeTypeChecker.INSTANCE.isInteractiveNoticeInTab(baseNoticeStructV2)) {
            InteractiveGeneralNoticeStruct interactiveNotice = baseNoticeStructV2.getInteractiveNotice();
            if (interactiveNotice != null) {
                SicilyStruct aweme2 = interactiveNotice.getAweme();
                if (aweme2 != null) {
                    resolvedId = FeedStructKt.getAwemeId(aweme2);
                }
            }
        } else if (NoticeTypeChecker.INSTANCE.isDiggNoticeInTab(baseNoticeStructV2)) {
            DiggNoticeStruct digg = baseNoticeStructV2.getDigg();
            if (digg != null) {
                SicilyStruct aweme3 = digg.getAweme();
                if (aweme3 != null) {
                    resolvedId = FeedStructKt.getAwemeId(aweme3);
                }
            }
        } else if (NoticeTypeChecker.INSTANCE.isMentionNoticeInTab(baseNoticeStructV2)) {
            UserAtNoticeStruct at = baseNoticeStructV2.getAt();
            if (at != null) {
                SicilyStruct aweme4 = at.getAweme();
                if (aweme4 != null) {
                    resolvedId = FeedStructKt.getAwemeId(aweme4);
                }
            }
        }
        return resolvedId;
    }
}
