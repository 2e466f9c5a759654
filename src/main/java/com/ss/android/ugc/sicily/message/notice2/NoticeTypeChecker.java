/*
 * Classifies notices by their integer type and, for most categories, the presence of the matching
 * payload. Each basic check pairs a payload with fixed type values: follow 23, 33 or 98, comment
 * 31, digg 41, mention 45, interactive 458, and system 2 or 11 with no payload needed. The InTab
 * variants also consult the TypeConfig override: 0 admits every category, while 1 to 5 admit only
 * follow, comment, digg, mention or interactive, and system passes only with 0. isKnownNotice uses
 * the basic checks, so it ignores the override.
 */
package com.ss.android.ugc.sicily.message.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.CommentNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.InteractiveGeneralNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserAtNoticeStruct;
import com.ss.android.ugc.sicily.message.config.TypeConfig;

import kotlin.Metadata;

/**
 * Notice 类型判断：系统/关注/点赞/评论/互动/提及
 */
@Metadata
public final class NoticeTypeChecker {
    /**
     * Hotfix hook; when PatchProxy reports a supported patch, its boolean result is returned in
     * place of the check.
     */
    public static ChangeQuickRedirect redirect;
    public static final NoticeTypeChecker INSTANCE = new NoticeTypeChecker();

    /**
     * Every check calls the notice's getters directly, so the notice must be non-null.
     */
    public final boolean isCommentNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53990);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CommentNoticeStruct comment = baseNoticeStructV2.getComment();
        int type = baseNoticeStructV2.getType();
        // Both conditions are needed: a type 31 notice with no comment payload, or a comment
        // payload under another type, is rejected.
        if (comment == null || type != 31) {
            z = false;
        }
        return z;
    }

    public final boolean isCommentNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53995);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int typeOverride = TypeConfig.INSTANCE.getTypeOverride();
        // Example: override 0 or 2 lets a valid comment notice through, while override 3 rejects
        // every comment notice whatever its content.
        if (typeOverride != 0 && typeOverride != 2) {
            z = false;
        } else if (!isCommentNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }

    public final boolean isDiggNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 54001);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        DiggNoticeStruct digg = baseNoticeStructV2.getDigg();
        int type = baseNoticeStructV2.getType();
        // Same payload-and-type rule as comments, with the digg payload and type 41.
        if (digg == null || type != 41) {
            z = false;
        }
        return z;
    }

    public final boolean isDiggNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53994);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int typeOverride = TypeConfig.INSTANCE.getTypeOverride();
        if (typeOverride != 0 && typeOverride != 3) {
            z = false;
        } else if (!isDiggNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }

    public final boolean isFollowNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53993);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int type = baseNoticeStructV2.getType();
        // && binds tighter than ||, so this rejects a missing follow payload or any type other
        // than 23, 33 and 98.
        if (baseNoticeStructV2.getFollow() == null || type != 23 && type != 33 && type != 98) {
            z = false;
        }
        return z;
    }

    public final boolean isFollowNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 54000);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int typeOverride = TypeConfig.INSTANCE.getTypeOverride();
        // Override 1 selects follow notices; 0 admits all categories.
        if (typeOverride != 0 && typeOverride != 1) {
            z = false;
        } else if (!isFollowNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }

    public final boolean isInteractiveNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53991);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        InteractiveGeneralNoticeStruct interactiveNotice = baseNoticeStructV2.getInteractiveNotice();
        int type = baseNoticeStructV2.getType();
        // Needs the interactive payload and type 458.
        if (interactiveNotice == null || type != 458) {
            z = false;
        }
        return z;
    }

    public final boolean isInteractiveNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53997);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int typeOverride = TypeConfig.INSTANCE.getTypeOverride();
        // Override 5 selects interactive notices.
        if (typeOverride != 0 && typeOverride != 5) {
            z = false;
        } else if (!isInteractiveNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }

    public final boolean isKnownNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53998);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The checks short-circuit in this order, and since their type values differ a notice
        // matches at most one; a follow-type notice with no payload is not known.
        if (!(isSystemNotice(baseNoticeStructV2) || isFollowNotice(baseNoticeStructV2) || isDiggNotice(baseNoticeStructV2) || isInteractiveNotice(baseNoticeStructV2) || isCommentNotice(baseNoticeStructV2) || isMentionNotice(baseNoticeStructV2))) {
            z = false;
        }
        return z;
    }

    public final boolean isMentionNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53992);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        UserAtNoticeStruct at = baseNoticeStructV2.getAt();
        int type = baseNoticeStructV2.getType();
        // Needs the mention payload and type 45.
        if (at == null || type != 45) {
            z = false;
        }
        return z;
    }

    public final boolean isMentionNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53989);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int typeOverride = TypeConfig.INSTANCE.getTypeOverride();
        // Override 4 selects mention notices.
        if (typeOverride != 0 && typeOverride != 4) {
            z = false;
        } else if (!isMentionNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }

    public final boolean isSystemNotice(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53999);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int type = baseNoticeStructV2.getType();
        // Only the type is tested; system notices need no payload.
        if (type != 2 && type != 11) {
            z = false;
        }
        return z;
    }

    public final boolean isSystemNoticeInTab(BaseNoticeStructV2 baseNoticeStructV2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2}, this, redirect, false, 53996);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // No override value selects system notices alone; they are admitted only when the override
        // is 0.
        if (TypeConfig.INSTANCE.getTypeOverride() != 0 || !isSystemNotice(baseNoticeStructV2)) {
            z = false;
        }
        return z;
    }
}
