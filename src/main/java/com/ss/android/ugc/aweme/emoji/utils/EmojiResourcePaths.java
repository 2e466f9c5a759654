/*
 * Builds the on-disk locations of downloaded emoji packages, all under one resource root in app
 * storage. Paths nest from root to type folder to an "id_version" folder (or a zip of that name)
 * to an inner folder named by the id alone. For example, type "emoji", id 42 and version "1.2.3"
 * give ".../im_resources/emoji/42_1_2_3/42" as the package dir and
 * ".../im_resources/emoji/42_1_2_3.zip" as the zip. Each method is stateless and builds on the
 * ones beneath it, so a change to the root or separators moves every path.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.common.utility.storage.StorageDirs;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;

public class EmojiResourcePaths {
    /**
     * When set, each method first hands its arguments to PatchProxy.proxy and returns the proxied
     * result instead of running its own body whenever that result reports isSupported.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Joins id and version with "_" and turns every dot in the version into "_", so 42 and "1.2.3"
     * give "42_1_2_3". A null version is treated as empty, giving "42_".
     */
    public static String formatIdVersion(long j, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j), str}, null, quickRedirect, true, 6518);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(j);
        sb.append("_");
        if (str == null) {
            str = "";
        }
        sb.append(str.replace(".", "_"));
        return sb.toString();
    }

    /**
     * Appends "/" and the bare id to the version dir, so the id appears twice in the path, e.g.
     * ".../emoji/42_1_2_3/42".
     */
    public static String getPackageDir(String str, long j, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Long(j), str2}, null, quickRedirect, true, 6524);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getVersionDir(str, j, str2));
        sb.append("/");
        sb.append(j);
        return sb.toString();
    }

    /**
     * Asks the storage helper for the application's root directory on every call and appends
     * "/im_resources/". The trailing slash lets the type name be appended directly.
     */
    public static String getResourceRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6523);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StorageDirs.getRootDir(AppContextManager.INSTANCE.getApplicationContext()));
        sb.append("/im_resources/");
        return sb.toString();
    }

    /**
     * The type string is inserted as given, with no escaping, and a trailing "/" is added so an
     * id_version segment can follow.
     */
    public static String getTypeDir(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 6517);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getResourceRoot());
        sb.append(str);
        sb.append("/");
        return sb.toString();
    }

    /**
     * Produces the folder that also names the zip: type dir plus "id_version", with no trailing
     * slash.
     */
    public static String getVersionDir(String str, long j, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Long(j), str2}, null, quickRedirect, true, 6521);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getTypeDir(str));
        sb.append(formatIdVersion(j, str2));
        return sb.toString();
    }

    /**
     * Reads type, id and version from the category, so the result is the package dir for that
     * category.
     */
    public static String getResourceDir(EmojiCategory emojiCategory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiCategory}, null, quickRedirect, true, 6522);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getPackageDir(emojiCategory.getType(), emojiCategory.getId(), emojiCategory.getVersion());
    }

    /**
     * Gives the "id_version" name without any directory prefix.
     */
    public static String getResourceName(EmojiCategory emojiCategory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiCategory}, null, quickRedirect, true, 6520);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(emojiCategory.getId());
        sb.append("_");
        sb.append(emojiCategory.getVersion() != null ? emojiCategory.getVersion().replace(".", "_") : null);
        return sb.toString();
    }

    /**
     * Uses the same type dir and id_version segment as getVersionDir, so the zip sits next to the
     * folder of the same name with ".zip" added.
     */
    public static String getZipName(EmojiCategory emojiCategory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiCategory}, null, quickRedirect, true, 6519);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getTypeDir(emojiCategory.getType()));
        sb.append(formatIdVersion(emojiCategory.getId(), emojiCategory.getVersion()));
        sb.append(".zip");
        return sb.toString();
    }
}
