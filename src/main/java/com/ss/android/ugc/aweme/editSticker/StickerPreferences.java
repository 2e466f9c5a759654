/*
 * Persists text sticker editor settings in the Keva repository "text_sticker_keva". Three setters
 * write boolean flags under fixed keys, and one getter reads back the last selected font type.
 * Each method lets PatchProxy replace its body when it reports support.
 */
package com.ss.android.ugc.aweme.editSticker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StickerPreferences {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * The repository is opened by name for each instance. The key strings below must stay
     * unchanged, or values written earlier are no longer found.
     */
    public final Keva keva = Keva.getRepo("text_sticker_keva");

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setLastTabIsTemplate(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4688).isSupported) return;
        this.keva.storeBoolean("last_tab_is_template", z);
    }

    public final void setInfoStickerHintSet(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4692).isSupported) return;
        this.keva.storeBoolean("info_sticker_hint_set", z);
    }

    public final void setInteractStickerHintSet(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4682).isSupported) return;
        this.keva.storeBoolean("interact_sticker_hint_set", z);
    }

    public final String getLastSelectedFontType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4696);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A missing key yields the empty default. Both that case and a stored empty string come
        // back as null, so callers see null whenever no font type is set.
        String string = this.keva.getString("last_selected_font_type", "");
        return string.length() <= 0 ? null : string;
    }
}
