/*
 * Turns an AVMusic into the id string stored as musicId, never returning null. A supported
 * redirect result takes precedence.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public class MusicIdHelper {
    public static ChangeQuickRedirect quickRedirect;

    public static String getMusicId(AVMusic music) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, null, quickRedirect, true, 61991);
        if (result.isSupported) {
            return (String) result.result;
        }
        String mid;
        if (music != null) {
            mid = music.getMid();
            if (mid != null) {
                return mid;
            }
        }
        // Null music and a null mid both reach this empty string; music whose mid is null gives
        // "".
        mid = "";
        return mid;
    }
}
