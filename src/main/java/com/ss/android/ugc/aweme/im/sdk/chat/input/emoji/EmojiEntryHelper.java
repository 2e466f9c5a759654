/*
 * Answers emoji questions for the chat input and opens the emoji page, through one shared instance
 * that implements EmojiActionContract. Each method first hands its arguments to PatchProxy.proxy
 * and, when the result is marked supported, returns that result instead of running its own body.
 * The void method does nothing more in that case. The checks read state held elsewhere: the upload
 * flag in ImResourceManager, the cached XEmoji list in EmojiCacheManager, the feature switch in
 * EmojiListPage and per-action flags in XmojiSettingsHolder. isEmojiPlaceholderContent builds on
 * hasEmojiData, so content only counts as a placeholder while no emoji data exists.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.cache.EmojiCacheManager;
import com.ss.android.ugc.aweme.emoji.cache.EmojiListPage;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiRawData;
import com.ss.android.ugc.aweme.emoji.userx.XmojiEmoji;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiSettingsHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;

import java.util.List;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata
public final class EmojiEntryHelper implements EmojiActionContract {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The class has no per-instance fields, so every caller can share this one object.
     */
    public static final EmojiEntryHelper instance = new EmojiEntryHelper();

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract
    public boolean hasEmojiData() {
        XEmojiRawData xEmojiRawData;
        List<XmojiEmoji> allXEmojis;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13117);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The uploaded flag alone is enough, and in that case the cache is never read.
        if (ImResourceManager.instance.isXmojiUploaded()) {
            return true;
        }
        xEmojiRawData = EmojiCacheManager.INSTANCE.getCachedXEmojis();
        // A null raw-data object or a null list counts as size 0 and gives false; a cache holding
        // 3 emojis gives 3 > 0 and returns true.
        if (((xEmojiRawData == null || (allXEmojis = xEmojiRawData.getAllXEmojis()) == null) ? 0 : allXEmojis.size()) <= 0) {
            return false;
        }
        return true;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract
    public boolean isEmojiAvailable(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 13116);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ImContextHelper.isEmojiEnabled(context);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract
    public boolean isEntryEnabled(EmojiActionContract.Action action) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{action}, this, quickRedirect, false, 13115);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The feature switch is checked before any per-action flag, so when it is off both actions
        // report disabled.
        if (!EmojiListPage.Companion.isFeatureEnabled()) {
            return false;
        }
        switch (action) {
            case COLLECT:
                // Only the exact value 1 enables the action; 0 or any other number returns false.
                if (XmojiSettingsHolder.instance.getSettings().collectEnabled == 1) {
                    return true;
                }
                return false;
            case FORWAD:
                if (XmojiSettingsHolder.instance.getSettings().forwardEnabled == 1) {
                    return true;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract
    public boolean isEmojiPlaceholderContent(BaseContent baseContent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent}, this, quickRedirect, false, 13114);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the feature is on, the type is 5101 and hasEmojiData is false;
        // short-circuiting means getType is not called while the feature is off.
        if (!EmojiListPage.Companion.isFeatureEnabled() || baseContent.getType() != 5101 || hasEmojiData()) {
            return false;
        }
        return true;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract
    public void openEmojiPage(Activity activity, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{activity, str, str2}, this, quickRedirect, false, 13113).isSupported) {
            EmojiSettings.getInstance().setFromIm(true);
            Bundle bundle = new Bundle();
            // Both strings must be non-null because length() is called on them; an empty string
            // leaves its key out of the bundle.
            if (str.length() != 0) {
                bundle.putString("enter_from", str);
            }
            if (str2.length() != 0) {
                bundle.putString("conversation_id", str2);
            }
            ImContextHelper.openPage(activity, 15, bundle);
        }
    }
}
