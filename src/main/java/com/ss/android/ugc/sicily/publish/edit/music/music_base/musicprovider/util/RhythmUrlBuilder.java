/*
 * Builds rhythm URLs by joining a base path with a file name derived from a given name and ending
 * in .json. The base path is computed once, when the class loads.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

public class RhythmUrlBuilder {
    public static ChangeQuickRedirect quickRedirect;

    public static final String baseUrl;

    static {
        // Read once in the static initializer, so the located music config must be ready before
        // this class is first used, and later changes to its base path are not picked up. The base
        // path is joined as it is, so it must end with its own separator.
        baseUrl = MusicServiceLocator.getService().provideMusicConfig().getBasePath() + "rhythm/";
    }

    public static String buildUrl(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, quickRedirect, true, 57867);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For a base path P, the result is P followed by "rhythm/" and hashName(name).
        return baseUrl + hashName(name);
    }

    public static String hashName(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, quickRedirect, true, 57866);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The file name is the value the utility returns for name, with .json appended.
        return com.bytedance.common.utility.e.b(name) + ".json";
    }

}
