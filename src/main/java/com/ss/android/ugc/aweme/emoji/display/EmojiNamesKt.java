/*
 * Derives display facts about an emoji model: whether its static or animated image type names gif
 * or webp, which language the app's current configuration uses, and which name to show.
 * getLocalizedName sits on top, choosing between the model's display name and the English entry of
 * its per-language name map, with the language coming from getLanguageCode, which reads getLocale.
 * Every method first asks the patch proxy and, when it reports the call as supported, returns that
 * result instead of running its body.
 */
package com.ss.android.ugc.aweme.emoji.display;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.Locale;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EmojiNamesKt {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Whether the given image type is an animated format (gif or webp).
     */
    public static final boolean isAnimatedFormat(EmojiModel emojiModel, String str) {
        // Matching ignores case through toLowerCase, so "GIF" or "WebP" give true, while null,
        // empty or any other type such as "png" give false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel, str}, null, quickRedirect, true, 6092);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (!(str == null || str.length() == 0)) {
            if (str == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            } else if (Intrinsics.areEqual((Object) str.toLowerCase(), (Object) "gif")) {
                return true;
            } else {
                if (str == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                } else if (Intrinsics.areEqual((Object) str.toLowerCase(), (Object) "webp")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isStatic(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6087);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True when the static image type is gif or webp, using the same check that isAnimated
        // applies to the animate type.
        return isAnimatedFormat(emojiModel, emojiModel.getStaticType());
    }

    public static final boolean isAnimated(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6088);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isAnimatedFormat(emojiModel, emojiModel.getAnimateType());
    }

    public static final Locale getLocale(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6089);
        if (proxy.isSupported) {
            return (Locale) proxy.result;
        }
        // API 24+ exposes a locale list; older versions only a single locale
        return Build.VERSION.SDK_INT >= 24
                ? AppContextManager.INSTANCE.getApplicationContext().getResources().getConfiguration().getLocales()
                .get(0) : AppContextManager.INSTANCE.getApplicationContext().getResources().getConfiguration().locale;
    }

    public static final String getLanguageCode(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6091);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Comes back as an empty string, not null, when no locale is found, so callers can compare
        // it directly.
        Locale locale = getLocale(emojiModel);
        return locale != null ? locale.getLanguage() : "";
    }

    public static final String getLocalizedName(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6090);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Models whose sticker type is 2 get an empty name before any locale work is done.
        if (emojiModel.getStickerType() == 2) {
            return "";
        }
        // If the device language is English, a non-empty English entry wins and otherwise the
        // display name is used. For any other language the display name is used unless it is
        // empty, in which case the English entry is used. Example: language "fr", an empty display
        // name and the map {"en": "smile"} give "smile".
        if (TextUtils.equals(Locale.ENGLISH.getLanguage(), getLanguageCode(emojiModel))) {
            String englishName = getEnglishName(emojiModel);
            if (!TextUtils.isEmpty(englishName)) {
                return englishName;
            }
        } else if (TextUtils.isEmpty(emojiModel.getDisplayName())) {
            // This can be null when the map exists but has no English key.
            return getEnglishName(emojiModel);
        }
        return emojiModel.getDisplayName();
    }

    public static final String getEnglishName(EmojiModel emojiModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6093);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Map<String, String> displayNameLangs = emojiModel.getDisplayNameLangs();
        if (displayNameLangs != null) {
            // Looks up the key "en". A missing key yields null, while a missing map yields the
            // empty string below.
            return displayNameLangs.get(Locale.ENGLISH.getLanguage());
        }
        return "";
    }
}
