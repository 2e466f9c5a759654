/*
 * Describes how a Bullet container page is themed (status bar, navigation bar, title and container
 * colours) and converts between that description and URL query parameters. parseFromUrl picks a
 * base theme from is_dark_mode, copies it, and records every non-blank query parameter of the URL
 * in paramList. appendThemeParams then writes eight theme keys onto a Uri.Builder, and fromHttpUrl
 * decides whether values already in the URL override the theme or are left out. defaultTheme and
 * lightTheme are shared static bases that parseFromUrl copies rather than changes.
 */
package com.ss.android.ugc.sicily.schema.interceptor;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.service.params.ThemeMode;
import com.bytedance.ies.bullet.service.schema.UriQueries;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class BulletTheme {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Every field takes its default: status bar neither hidden nor translucent, navigation bar
     * hidden (the only flag defaulting to true), white status bar, navigation bar and container,
     * dark status font mode, black title text, empty title and an empty map.
     */
    public static final BulletTheme defaultTheme = new BulletTheme(false, false, null, null, false, null, null, null, null, null, 1023, null);
    /**
     * Chosen by parseFromUrl when is_dark_mode is "1"; the static block below builds it from the
     * defaults with five colour and mode fields replaced.
     */
    public static final BulletTheme lightTheme;
    public boolean hideNavBar;
    public boolean hideStatusBar;
    public String navBarColor;
    /**
     * Holds the query parameters of the parsed URL; appendParam uses it to decide whether a theme
     * key takes the URL's value, takes the field value, or is skipped.
     */
    public Map<String, String> paramList;
    public String statusBarColor;
    public String statusFontMode;
    public String title;
    public String titleColor;
    public boolean transStatusBar;
    public String containerColor;

    static {
        // Starting from the all-defaults theme keeps the flags, the title and the map at their
        // default values.
        BulletTheme theme = new BulletTheme(false, false, null, null, false, null, null, null, null, null, 1023, null);
        theme.statusBarColor = "#000000";
        theme.statusFontMode = ThemeMode.LIGHT.getVALUE();
        theme.navBarColor = "#000000";
        theme.titleColor = "#FFFFFF";
        theme.containerColor = "#161823";
        lightTheme = theme;
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Turns a flag into 1 or 0, which appendThemeParams writes as the strings "1" and "0".
         */
        private final int toIntFlag(boolean value) {
            return value ? 1 : 0;
        }

        private final void appendParam(Uri.Builder builder, String key, String value, Map<String, String> paramList, boolean fromHttpUrl) {
            if (!PatchProxy.proxy(new Object[]{builder, key, value, paramList, Byte.valueOf(fromHttpUrl ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 65713).isSupported) {
                // There are three cases. A key absent from the URL gets the theme value. A key
                // present in a non-http URL gets the URL's own value. A key present in an http(s)
                // URL is not appended at all, because that whole URL is already carried in the url
                // parameter.
                if (!paramList.containsKey(key)) {
                    builder.appendQueryParameter(key, value);
                } else if (!fromHttpUrl) {
                    builder.appendQueryParameter(key, paramList.get(key));
                }
            }
        }

        public final BulletTheme parseFromUrl(String url) {
            BulletTheme bulletTheme;
            BulletTheme parsedTheme;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 65712);
            if (proxy.isSupported) {
                return (BulletTheme) proxy.result;
            }
            // Falls back to the default theme when the URL cannot be parsed.
            try {
                Uri parse = Uri.parse(url);
                // Only the exact string "1" selects lightTheme; a missing value, "true" or "0" all
                // give defaultTheme.
                if (Intrinsics.areEqual((Object) "1", (Object) parse.getQueryParameter("is_dark_mode"))) {
                    bulletTheme = BulletTheme.lightTheme;
                } else {
                    bulletTheme = BulletTheme.defaultTheme;
                }
                // Copying with a fresh LinkedHashMap means the puts below never alter the shared
                // static themes or their maps.
                bulletTheme = new BulletTheme(bulletTheme.hideStatusBar, bulletTheme.transStatusBar, bulletTheme.statusBarColor, bulletTheme.statusFontMode, bulletTheme.hideNavBar, bulletTheme.navBarColor, bulletTheme.titleColor, bulletTheme.title, bulletTheme.containerColor, new LinkedHashMap<String, String>());
                Iterable queryNames = UriQueries.getQueryParameterNames(parse);
                if (queryNames != null) {
                    for (String name : (Iterable<String>) queryNames) {
                        // Blank names and blank or missing values are skipped, so
                        // ?title=&color=red records only color. For a repeated name,
                        // getQueryParameter returns its first value.
                        if (name != null && !StringsKt.isBlank(name)) {
                            String queryValue = parse.getQueryParameter(name);
                            if (queryValue != null && !StringsKt.isBlank(queryValue)) {
                                bulletTheme.paramList.put(name, queryValue);
                            }
                        }
                    }
                }
                parsedTheme = bulletTheme;
            } catch (Throwable th) {
                parsedTheme = null;
            }
            // A failure anywhere above leaves parsedTheme null, and the shared defaultTheme is
            // returned itself rather than a copy.
            return parsedTheme != null ? parsedTheme : BulletTheme.defaultTheme;
        }

        /**
         * Writes the eight theme keys in a fixed order and returns the same builder. For example,
         * with fromHttpUrl false and a URL carrying status_bar_color=#123456, that key gets
         * #123456 and the other seven get the theme's field values.
         */
        public final Uri.Builder appendThemeParams(Uri.Builder builder, BulletTheme bulletTheme, boolean fromHttpUrl) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{builder, bulletTheme, Byte.valueOf(fromHttpUrl ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 65710);
            if (proxy.isSupported) {
                return (Uri.Builder) proxy.result;
            }
            appendParam(builder, "hide_status_bar", String.valueOf(toIntFlag(bulletTheme.hideStatusBar)), bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "trans_status_bar", String.valueOf(toIntFlag(bulletTheme.transStatusBar)), bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "status_bar_color", bulletTheme.statusBarColor, bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "status_font_mode", bulletTheme.statusFontMode, bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "nav_bar_color", bulletTheme.navBarColor, bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "title_color", bulletTheme.titleColor, bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "container_bgcolor", bulletTheme.containerColor, bulletTheme.paramList, fromHttpUrl);
            appendParam(builder, "title", bulletTheme.title, bulletTheme.paramList, fromHttpUrl);
            return builder;
        }
    }

    public BulletTheme() {
        this(false, false, null, null, false, null, null, null, null, null, 1023, null);
    }

    public BulletTheme(boolean hideStatusBar, boolean transStatusBar, String statusBarColor, String statusFontMode, boolean hideNavBar, String navBarColor, String titleColor, String title, String containerColor, Map<String, String> paramList) {
        this.hideStatusBar = hideStatusBar;
        this.transStatusBar = transStatusBar;
        this.statusBarColor = statusBarColor;
        this.statusFontMode = statusFontMode;
        this.hideNavBar = hideNavBar;
        this.navBarColor = navBarColor;
        this.titleColor = titleColor;
        this.title = title;
        this.containerColor = containerColor;
        this.paramList = paramList;
    }

    /**
     * Fills in defaults for omitted arguments. Mask bit 1 stands for the first parameter, 2 for
     * the second, and so on up to 512 for the tenth; a set bit replaces the passed value with that
     * parameter's default, and 1023 sets all ten bits, so every passed value is ignored.
     */
    public BulletTheme(boolean hideStatusBar, boolean transStatusBar, String statusBarColor, String statusFontMode, boolean hideNavBar, String navBarColor, String titleColor, String title, String containerColor, Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : hideStatusBar, (mask & 2) != 0 ? false : transStatusBar, (mask & 4) != 0 ? "#FFFFFF" : statusBarColor, (mask & 8) != 0 ? ThemeMode.DARK.getVALUE() : statusFontMode, (mask & 16) != 0 ? true : hideNavBar, (mask & 32) != 0 ? "#FFFFFF" : navBarColor, (mask & 64) != 0 ? "#000000" : titleColor, (mask & 128) != 0 ? "" : title, (mask & 256) != 0 ? "#FFFFFF" : containerColor, (mask & 512) != 0 ? new LinkedHashMap() : map);
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 65715);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same object is equal at once. Otherwise all ten fields must match: the strings
        // through null-tolerant comparison, and paramList through Map equality, which ignores
        // insertion order.
        if (this != other) {
            if (other instanceof BulletTheme) {
                BulletTheme bulletTheme = (BulletTheme) other;
                if (this.hideStatusBar != bulletTheme.hideStatusBar || this.transStatusBar != bulletTheme.transStatusBar || !Intrinsics.areEqual((Object) this.statusBarColor, (Object) bulletTheme.statusBarColor) || !Intrinsics.areEqual((Object) this.statusFontMode, (Object) bulletTheme.statusFontMode) || this.hideNavBar != bulletTheme.hideNavBar || !Intrinsics.areEqual((Object) this.navBarColor, (Object) bulletTheme.navBarColor) || !Intrinsics.areEqual((Object) this.titleColor, (Object) bulletTheme.titleColor) || !Intrinsics.areEqual((Object) this.title, (Object) bulletTheme.title) || !Intrinsics.areEqual((Object) this.containerColor, (Object) bulletTheme.containerColor) || !Intrinsics.areEqual(this.paramList, bulletTheme.paramList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65714);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the ten fields in the same order as equals, multiplying by 31 after each; false
        // flags and null fields add 0, so a theme with only false flags and null fields hashes to
        // 0, and equal themes hash alike.
        int hash = (this.hideStatusBar ? 1 : 0) * 31;
        hash = (hash + (this.transStatusBar ? 1 : 0)) * 31;
        hash = (hash + (this.statusBarColor != null ? this.statusBarColor.hashCode() : 0)) * 31;
        hash = (hash + (this.statusFontMode != null ? this.statusFontMode.hashCode() : 0)) * 31;
        hash = (hash + (this.hideNavBar ? 1 : 0)) * 31;
        hash = (hash + (this.navBarColor != null ? this.navBarColor.hashCode() : 0)) * 31;
        hash = (hash + (this.titleColor != null ? this.titleColor.hashCode() : 0)) * 31;
        hash = (hash + (this.title != null ? this.title.hashCode() : 0)) * 31;
        hash = (hash + (this.containerColor != null ? this.containerColor.hashCode() : 0)) * 31;
        return hash + (this.paramList != null ? this.paramList.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65721);
        // Lists all ten fields in the constructor's parameter order.
        return proxy.isSupported ? (String) proxy.result : "BulletTheme(hideStatusBar=" + this.hideStatusBar + ", transStatusBar=" + this.transStatusBar + ", statusBarColor=" + this.statusBarColor + ", statusFontMode=" + this.statusFontMode + ", hideNavBar=" + this.hideNavBar + ", navBarColor=" + this.navBarColor + ", titleColor=" + this.titleColor + ", title=" + this.title + ", containerColor=" + this.containerColor + ", paramList=" + this.paramList + ')';
    }
}
