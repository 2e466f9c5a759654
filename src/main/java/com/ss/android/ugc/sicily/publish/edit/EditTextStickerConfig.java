/*
 * Immutable pair of a font panel string and an EditMarker, compared, hashed and printed by value.
 * equals, hashCode and toString each let PatchProxy.proxy answer first and otherwise work on both
 * fields, with nulls allowed on either side.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EditTextStickerConfig {
    public static ChangeQuickRedirect patchRedirect;
    public final String fontPanel;
    public final EditMarker textBubbleViewFactory;

    public EditTextStickerConfig(String fontPanel,
                                 EditMarker textBubbleViewFactory) {
        this.fontPanel = fontPanel;
        this.textBubbleViewFactory = textBubbleViewFactory;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 55937);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this != other) {
            if (other instanceof EditTextStickerConfig) {
                EditTextStickerConfig config = (EditTextStickerConfig) other;
                if (!Intrinsics.areEqual((Object) this.fontPanel, (Object) config.fontPanel) || !Intrinsics.areEqual(this.textBubbleViewFactory, config.textBubbleViewFactory)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55938);
        return result.isSupported ? (String) result.result : "EditTextStickerConfig(fontPanel=" + this.fontPanel + ", textBubbleViewFactory=" + this.textBubbleViewFactory + ')';
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55936);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A null field contributes 0, matching equals treating two nulls as equal. For
            // example, if both fields are null, the hash is 0 * 31 + 0 = 0. If only fontPanel is
            // set, the hash is its string hash times 31.
            return ((this.fontPanel != null ? this.fontPanel.hashCode() : 0) * 31) + (this.textBubbleViewFactory != null ? this.textBubbleViewFactory.hashCode() : 0);
        }
    }
}
