/*
 * Decides from a boolean setting whether the entry is in its enabled form, and picks the matching
 * icon and hint text. EnabledProvider reads the boolean from AbSettingsManager, keyed by this
 * class, and enabledLazy caches it on the first readEnabled call. isEnabled, getIconRes,
 * getHintText and isIconMatch all reach that one cached value through readEnabled. The static
 * block creates instance and enabledLazy, and class initialization runs it before any static
 * method can use them. PatchProxy.proxy gets the first chance to answer each call.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.R;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XmojiEntryConfig {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * No shown method reads enabled; the static block sets it to true.
     */
    @Group
    public static final boolean enabled;
    public static final Lazy enabledLazy;
    public static final XmojiEntryConfig instance;

    @Metadata
    public static final class EnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EnabledProvider INSTANCE;

        static {
            EnabledProvider enabledProvider = new EnabledProvider();
            INSTANCE = enabledProvider;
        }

        public EnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6027);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            return Boolean.valueOf(AbSettingsManager.getInstance().getBooleanValue(XmojiEntryConfig.class));
        }
    }

    public static final boolean isEnabled() {
        // Static, so PatchProxy is given a null receiver and true for the static flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6028);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return instance.readEnabled();
    }

    public static final int getIconRes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6029);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (instance.readEnabled()) {
            return R.drawable.xmoji_entry_icon_enabled;
        }
        return R.drawable.xmoji_entry_icon;
    }

    public static final String getHintText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6030);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        // An enabled entry shows no hint, so the empty string is returned; otherwise the title
        // string is read through the application context.
        if (instance.readEnabled()) {
            return "";
        }
        return context.getString(R.string.xmoji_entry_title);
    }

    static {
        XmojiEntryConfig xmojiEntryConfig = new XmojiEntryConfig();
        instance = xmojiEntryConfig;
        enabled = true;
        enabledLazy = LazyKt.lazy(EnabledProvider.INSTANCE);
    }

    /**
     * Checks whether iconRes is the icon expected for state. When EmojiStateChecks.isOne(state)
     * holds, the expected icon is whatever getIconRes returns now, which is the enabled or the
     * plain icon; for any other state only the plain xmoji_entry_icon matches. For example, with
     * the setting enabled and a state that isOne accepts, xmoji_entry_icon_enabled gives true and
     * xmoji_entry_icon gives false.
     */
    public static final boolean isIconMatch(int iconRes, int state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(iconRes), Integer.valueOf(state)}, null, quickRedirect, true, 6032);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (EmojiStateChecks.isOne(state)) {
            if (iconRes != getIconRes()) {
                return false;
            }
            return true;
        } else if (iconRes != R.drawable.xmoji_entry_icon) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Private, so outside code reaches the flag only through the static methods above.
     */
    private final boolean readEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6031);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
