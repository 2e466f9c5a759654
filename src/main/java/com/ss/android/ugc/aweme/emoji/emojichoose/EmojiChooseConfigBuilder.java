/*
 * Fills an EmojiChooseConfig step by step through chained calls. Each setter writes into the
 * config created in the constructor and returns the builder, and callers read the result from the
 * public config field. Each enable method both sets a flag and appends a tab id, so the order of
 * those calls sets the tab order. Calling one of them twice appends its id twice. The methods that
 * go through PatchProxy return the proxy's result instead when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class EmojiChooseConfigBuilder {
    public static ChangeQuickRedirect quickRedirect;
    public EmojiChooseConfig config;

    public EmojiChooseConfigBuilder(int sourceType) {
        this.config = new EmojiChooseConfig(sourceType);
    }

    public final EmojiChooseConfigBuilder setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 5807);
        if (result.isSupported) {
            return (EmojiChooseConfigBuilder) result.result;
        } else {
            config.title = title;
            return this;
        }
    }

    public final EmojiChooseConfigBuilder setPlaceholder(String placeholder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{placeholder}, this, quickRedirect, false, 5808);
        if (result.isSupported) {
            return (EmojiChooseConfigBuilder) result.result;
        } else {
            config.placeholder = placeholder;
            return this;
        }
    }

    public final EmojiChooseConfigBuilder enableStickers() {
        EmojiChooseConfigBuilder anyBuilder = this;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], anyBuilder, quickRedirect, false, 5814);
        if (result.isSupported) {
            return (EmojiChooseConfigBuilder) result.result;
        } else {
            anyBuilder.config.stickerEnabled = true;
            // The id goes after any ids already in the list; for example, enableStickers followed
            // by enableSearch gives tabs [1, 6], which is more than one tab, so the panel shows
            // its shadow and gradient.
            anyBuilder.config.tabs.add(Integer.valueOf(1));
            return anyBuilder;
        }

    }

    /**
     * Sets gifEnabled, the flag that the panel checks, and adds tab 2.
     */
    public final EmojiChooseConfigBuilder enableGifs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5810);
        if (result.isSupported) {
            return (EmojiChooseConfigBuilder) result.result;
        } else {
            config.gifEnabled = true;
            config.tabs.add(Integer.valueOf(2));
            return this;
        }
    }


    public final EmojiChooseConfigBuilder enableSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5811);
        if (result.isSupported) {
            return (EmojiChooseConfigBuilder) result.result;
        } else {
            config.searchEnabled = true;
            // Search uses tab id 6, which the panel also treats as the section type whose
            // EmojiListPage can be in the guide state.
            config.tabs.add(Integer.valueOf(6));
            return this;
        }
    }

    /**
     * Unlike the methods above, this setter and the two after it write straight to the config with
     * no PatchProxy check.
     */
    public final EmojiChooseConfigBuilder setShowTitle(boolean show) {
        config.showTitle = show;
        return this;
    }

    public final EmojiChooseConfigBuilder setAutoScroll(boolean autoScroll) {
        config.autoScroll = autoScroll;
        return this;
    }

    public final EmojiChooseConfigBuilder setCompact(boolean compact) {
        config.compact = compact;
        return this;
    }
}
