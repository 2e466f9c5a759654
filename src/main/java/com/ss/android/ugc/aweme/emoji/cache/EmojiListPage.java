/*
 * A picker page for X-emojis. Its items come from EmojiCacheManager's in-memory copy and are split
 * into pages of eight, and it reports a guide state while empty. The companion decides whether the
 * page is shown by combining a settings switch, the mode status and the picker's source type. The
 * tab icon uses the URL saved by the network fetch and falls back to a bundled resource.
 */
package com.ss.android.ugc.aweme.emoji.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiRawData;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.base.BasePageItem;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiModeConfig;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiSettingsHolder;
import com.ss.android.ugc.aweme.emoji.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmojiListPage extends BasePageItem {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    public final String title;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Requires both enableStatus to be exactly 1 and the mode to be active; any other
         * enableStatus value turns the feature off.
         */
        public final boolean isFeatureEnabled() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6802);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (XmojiSettingsHolder.instance.getSettings().enableStatus != 1) {
                return false;
            }
            if (XmojiModeConfig.instance.isActive()) {
                return true;
            }
            return false;
        }

        /**
         * Returns only GUIDE or XEMOJI_LIST, based on whether the page has items; LOADING is never
         * produced here.
         */
        public final PageState getPageState(EmojiListPage emojiListPage) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiListPage}, this, patchRedirect, false, 6800);
            if (proxy.isSupported) {
                return (PageState) proxy.result;
            }
            if (emojiListPage.getItemCount() > 0) {
                return PageState.XEMOJI_LIST;
            }
            return PageState.GUIDE;
        }

        /**
         * Source type 0 accepts mode status one or two, source type 1 accepts only status one, and
         * any other source type hides the page. Example: source type 1 with status two gives
         * false.
         */
        public final boolean isVisibleFor(EmojiChooseConfig emojiChooseConfig) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiChooseConfig}, this, patchRedirect, false, 6801);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (!isFeatureEnabled()) {
                return false;
            }
            int i = emojiChooseConfig.sourceType;
            if (i == 0) {
                if (!XmojiModeConfig.instance.isStatusOneOrTwo()) {
                    return false;
                }
            } else if (i != 1) {
                return false;
            } else {
                if (!XmojiModeConfig.instance.isStatusOne()) {
                    return false;
                }
            }
            return true;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public enum PageState {
        GUIDE,
        LOADING,
        XEMOJI_LIST;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Mirrors isEmpty below; both depend only on getItemCount.
     */
    @Override
    public boolean hasItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6805);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (getItemCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getTypeKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6806);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.valueOf(getType());
    }

    public boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6810);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (getItemCount() <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getIconUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6811);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty stored URL falls back to a packaged resource URI, so the tab shows an
        // icon before the first successful fetch.
        String iconUrl = EmojiSettings.getInstance().getXEmojiTabIconUrl();
        if (iconUrl == null || iconUrl.length() == 0) {
            return "res:///2131231197";
        }
        return iconUrl;
    }

    @Override
    public String getTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6808);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Read from the string resource through the application context on each call.
        return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.emoji_list_page_title);
    }

    // Eight emojis per page, at least one page
    @Override
    public int getPageCount() {
        // Example: 17 emojis give ceil(17 / 8.0) = 3 pages. The double division avoids integer
        // truncation, and a null or empty list still reports one page so the guide can be shown.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6807);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = 0;
        List<EmojiModel> emojis = this.emojis;
        if (emojis != null) {
            size = emojis.size();
        }
        if (size > 0) {
            return (int) Math.ceil(((double) size) / ((double) 8));
        }
        return 1;
    }

    /**
     * Takes a snapshot of the memory copy at call time, so the page reflects a later fetch only
     * when this is called again. A null memory copy sets emojis to null. The cast reinterprets the
     * returned list without copying it.
     */
    public final void updateEmojis() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6809).isSupported) {
            XEmojiRawData cachedXEmojis = EmojiCacheManager.INSTANCE.getCachedXEmojis();
            if (cachedXEmojis != null) {
                this.emojis = (List<EmojiModel>) (List) cachedXEmojis.getAllXEmojis();
            } else {
                this.emojis = null;
            }
        }
    }

    public EmojiListPage(String str) {
        this.title = str;
    }

    @Override
    public int getType() {
        return 6;
    }
}
