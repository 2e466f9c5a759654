/*
 * Decides whether a track comes from one particular external partner and, if so, shows an icon at
 * the end of a TextView. applyMusicIcon takes the external info list from the Music2, asks
 * isAwePartnerMusic, and then picks one of two drawables based on isStart. Both methods first let
 * the PatchProxy hook replace their body whenever the hook reports the call as supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.helper;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicPartnerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicPartnerHelper INSTANCE = new MusicPartnerHelper();

    public final boolean isAwePartnerMusic(List<? extends ExternalMusicInfo> musicInfoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicInfoList}, this, changeQuickRedirect, false, 57261);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty list returns false before any indexing, so get(0) below cannot go out of
        // range.
        if (CollectionUtils.isEmpty(musicInfoList)) {
            return false;
        }
        String partnerName = null;
        if (musicInfoList != null) {
            // Only the first entry is checked, so a list whose partner entry is not first gives
            // false.
            ExternalMusicInfo info = musicInfoList.get(0);
            if (info != null) {
                partnerName = info.getPartnerName();
            }
        }
        // TextUtils.equals treats null as unequal to the literal, so a null entry or a null
        // partner name gives false.
        return TextUtils.equals(partnerName, "awa");
    }

    public final void applyMusicIcon(TextView textView, Music2 music, boolean isStart) {
        if (PatchProxy.proxy(new Object[]{textView, music, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57263).isSupported) {
            return;
        }
        int iconRes;
        if (isAwePartnerMusic(music != null ? music.mExternalMusicInfos : null)) {
            if (isStart) {
                iconRes = 2131232753;
            } else {
                iconRes = 2131232754;
            }
        } else {
            // Zero means no drawable: the end icon is cleared and the padding below drops to 0.
            iconRes = 0;
        }
        if (textView != null) {
            // The 5 dp padding, converted with the music service's context, is applied only when
            // an icon is shown.
            textView.setCompoundDrawablePadding(iconRes > 0
                    ? (int) DisplayUtils.dpToPx(MusicServiceLocator.getService()
                    .provideMusicConfig().getContext(), 5.0F) : 0);
        }
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        }
    }
}
