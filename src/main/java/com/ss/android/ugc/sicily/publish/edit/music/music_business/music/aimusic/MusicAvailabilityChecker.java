/*
 * Decides whether a music item can be played, showing a centered toast that explains a refusal,
 * and hands its tracked download ids on in cancelDownloads before deferring to the base checker.
 * checkPlayable tests in order: play URL validity, then an offline-check setting combined with the
 * music type, then the music status. showToast keeps at most one of this checker's toasts on
 * screen.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.downloader.b_2;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.ugc.player.config.PlayerOptions;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFetchCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.core.MusicBusinessManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.checker.BaseMusicChecker;
import com.ss.android.ugc.sicily.publish.R;

import java.util.ArrayList;
import java.util.Iterator;

public class MusicAvailabilityChecker extends BaseMusicChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ids passed to b in cancelDownloads; null entries are skipped there.
     */
    public ArrayList<Integer> downloadIds = new ArrayList<>();
    /**
     * Last toast shown; showToast cancels it before showing a new one.
     */
    public Toast toast;

    @Override
    public void cancelDownloads() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58247).isSupported) {
            return;
        }

        // Obtained from the callback's activity before the list is checked, even when no ids are
        // stored.
        b_2 downloader = h.b(fetchCallback.getActivity());

        if (!com.bytedance.common.utility.collection.CollectionUtils.isEmpty(this.downloadIds)) {
            Iterator<Integer> iterator = downloadIds.iterator();
            while(iterator.hasNext()) {
                Integer id = iterator.next();
                if(id == null) {
                    continue;
                }

                downloader.b(id.intValue());
            }
        }

        // The base class runs its own cancel after the ids are handled.
        super.cancelDownloads();
    }

    public MusicAvailabilityChecker(MusicFetchCallback fetchCallback) {
        super();
        this.fetchCallback = fetchCallback;
        businessManager = new MusicBusinessManager();
        PlayerOptions options = new PlayerOptions(true, true, true, "video_edit_page");
        // Mode is assigned after construction, on top of the three enabled flags and the page tag.
        options.mode = 1;
        playerOptions = options;
    }

    @Override
    public boolean checkPlayable(MusicBuzModel music, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{music, context}, this, changeQuickRedirect, false, 58249);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (music != null && !music.isPlayUrlValid()) {
            showToast(context, context.getString(R.string.music_play_url_invalid), 0);
            return false;
        } else {
            boolean offlineCheckEnabled;
            // A failure while reading the setting is printed and treated as the check being off.
            try {
                offlineCheckEnabled = MusicServiceLocator.getService().provideSettingConfig().isOfflineCheckEnabled() && music != null;
            } catch (Exception e) {
                e.printStackTrace();
                offlineCheckEnabled = false;
            }

            // With the check on, this music type is refused regardless of its status, showing its
            // offline description or the default text.
            if (offlineCheckEnabled && music.getMusicType() == MusicBuzModel.MusicType.BAIDU) {
                String msg = music.music.getOfflineDesc();
                showToast(context, TextUtils.isEmpty(msg) ? context.getString(R.string.music_unavailable) : msg, 0);
                return false;
            }

            // Status 0 is the only status refused here. A null music reaches this point and is
            // accepted, so checkPlayable(null, context) returns true.
            if (music == null || music.getMusic().getMusicStatus() != 0) {
                return true;
            }

            String msg = music.music.getOfflineDesc();
            showToast(context, TextUtils.isEmpty(msg) ? context.getString(R.string.music_unavailable) : msg, 0);
            return false;
        }
    }

    public void showToast(Context context, String msg, int length) {
        if (PatchProxy.proxy(new Object[]{context, msg, length}, this, changeQuickRedirect, false, 58248).isSupported) {
            return;
        } else {
            if (this.toast != null) {
                this.toast.cancel();
            }

            // The length 0 passed by checkPlayable is Toast.LENGTH_SHORT.
            Toast newToast = Toast.makeText(context, msg, length);
            this.toast = newToast;
            if (this.toast != null) {
                Toast toast = this.toast;
                toast.setGravity(Gravity.CENTER, 0, 0);
                this.toast.show();
            }

        }
    }
}
