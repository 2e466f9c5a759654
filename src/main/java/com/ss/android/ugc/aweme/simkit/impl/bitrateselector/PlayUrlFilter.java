/*
 * Prunes and rewrites the URL lists of a PlayConfig before playback. On a state change,
 * filterPlayUrls drops empty URLs from the selected and bgm streams, and once the fetch is past
 * its validity window it drops every URL that is not a play API URL. If the selected stream
 * empties out, the first surviving stream is promoted. On a state clear, the selected stream's
 * URLs may be upgraded to https, and play API URLs go through the configured URL processor. Both
 * paths act only for non-looping, non-autoplay configs at positions 0, -3, -4 or -5, and set
 * position to -1 when nothing playable is left.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.playerkit.model.PlayerSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PlayUrlFilter implements ExtendedPlayListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Substrings that mark play API URLs; matching is case-sensitive and can occur anywhere in the
     * URL.
     */
    public final String v1PlayPath = "aweme/v1/play";
    public final String v2PlayPath = "aweme/v2/play";
    /**
     * Read once when the filter is constructed, so later config changes are not seen by this
     * instance.
     */
    public final boolean useTimeLimit = ISimKitService.getInstance().getConfig().getCommonConfig().isUseTimeLimit();
    public final long expireWindow = ISimKitService.getInstance().getConfig().getCommonConfig().getExpireWindow();
    public final long elapsedWindow = ISimKitService.getInstance().getConfig().getCommonConfig().getElapsedWindow();

    private final String toHttps(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 38489);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (str == null || !StringsKt.startsWith(str, "http", false) || StringsKt.startsWith(str, "https", false)) ? str : new Regex("http").replaceFirst(str, "https");
    }

    private final void filterPlayUrls(PlayConfig playConfig) {
        if (!PatchProxy.proxy(new Object[]{playConfig}, this, patchRedirect, false, 38490).isSupported) {
            boolean z = false;
            long startTime = playConfig.startTime;
            // whether the fetched urls are still within their validity window
            boolean z2 = ((startTime > 0) && this.useTimeLimit) ? System.currentTimeMillis() / 1000 < startTime + this.expireWindow : SystemClock.elapsedRealtime() - playConfig.endTime < this.elapsedWindow;
            List arrayList = new ArrayList();
            if (playConfig.selectedInfo == null) {
                return;
            }
            // Index 0 always holds the selected stream and the bgm streams follow, so a removal at
            // index 0 means the selection itself lost all its URLs.
            arrayList.add(playConfig.selectedInfo);
            if (playConfig.bgmInfos != null) {
                arrayList.addAll(playConfig.bgmInfos);
            }
            int i2 = 0;
            while (i2 < arrayList.size()) {
                List list = ((StreamOptions) arrayList.get(i2)).tags;
                if (list == null || list.size() == 0) {
                    arrayList.remove(i2);
                    // A removal shifts the next stream into index i2, so the index is not
                    // advanced.
                    if (i2 != 0) {
                        continue;
                    }
                } else {
                    int i3 = 0;
                    // empty urls go; other urls go too once expired, play api urls always stay
                    while (i3 < list.size()) {
                        if (TextUtils.isEmpty((CharSequence) list.get(i3))) {
                            list.remove(i3);
                        } else if (StringsKt.contains((CharSequence) list.get(i3), this.v1PlayPath, false) || StringsKt.contains((CharSequence) list.get(i3), this.v2PlayPath, false) || z2) {
                            i3++;
                        } else {
                            list.remove(i3);
                        }
                    }
                    if (list.size() != 0) {
                        i2++;
                        continue;
                    }
                    arrayList.remove(i2);
                    if (i2 != 0) {
                        continue;
                    }
                }
                // the selected stream was removed
                z = true;
            }
            // i2 ends equal to the number of survivors, so 0 means no stream kept any URL.
            if (i2 == 0) {
                playConfig.position = -1;
            } else if (z) {
                playConfig.selectedInfo = (StreamOptions) arrayList.get(0);
                playConfig.bgmInfos = arrayList;
            } else {
                // With the selection intact, bgmInfos becomes the survivors after index 0.
                playConfig.bgmInfos = arrayList.subList(1, arrayList.size());
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int i, int i2, PlayConfig playConfig) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), playConfig}, this, patchRedirect, false, 38488).isSupported && playConfig != null && !playConfig.looping && !playConfig.autoPlay) {
            if (playConfig.position == 0 || playConfig.position == -3 || playConfig.position == -4 || playConfig.position == -5) {
                filterPlayUrls(playConfig);
                // This also catches a config that had no selection to begin with, since
                // filterPlayUrls returns early in that case.
                if (playConfig.selectedInfo == null) {
                    playConfig.position = -1;
                }
            }
        }
    }

    @Override
    public void onPlayerStateCleared(int i, int i2, PlayConfig playConfig) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), playConfig}, this, patchRedirect, false, 38491).isSupported && playConfig != null && !playConfig.looping && !playConfig.autoPlay) {
            if (playConfig.position == 0 || playConfig.position == -3 || playConfig.position == -4 || playConfig.position == -5) {
                List list;
                StreamOptions streamOptions = playConfig.selectedInfo;
                List urls = streamOptions != null ? streamOptions.tags : null;
                if (urls == null || urls.size() == 0) {
                    playConfig.position = -1;
                    return;
                }
                // The https rewrite edits the tags list in place before that list is replaced
                // below.
                if (PlayerSettings.getInstance().isUseHttps()) {
                    i2 = urls.size();
                    for (i = 0; i < i2; i++) {
                        urls.set(i, toHttps((String) urls.get(i)));
                    }
                }
                List arrayList = new ArrayList();
                ISimKitService simKit = ISimKitService.getInstance();
                i2 = urls.size();
                for (i = 0; i < i2; i++) {
                    if (urls.get(i) != null) {
                        // URLs that are not play API URLs are kept as they are, and so is every
                        // URL when no processor is configured. Null entries are dropped.
                        if (!(StringsKt.contains((CharSequence) urls.get(i), this.v1PlayPath, false) || StringsKt.contains((CharSequence) urls.get(i), this.v2PlayPath, false)) || simKit.getConfig().getCommonConfig().getUrlProcessor() == null) {
                            arrayList.add(urls.get(i));
                        } else if (streamOptions.preload) {
                            arrayList.add(urls.get(i));
                        } else {
                            arrayList.add(simKit.getConfig().getCommonConfig().getUrlProcessor().transformUrl((String) urls.get(i)));
                        }
                    }
                }
                streamOptions.tags = arrayList;
                // Marking preload means a repeated clear keeps play API URLs as they are instead
                // of transforming them again.
                streamOptions.preload = true;
                list = streamOptions.tags;
                // This happens when every URL was null.
                if (list == null || list.isEmpty()) {
                    playConfig.position = -1;
                }
            }
        }
    }

    @Override
    public void onStatusChanged(int i, int i2, StreamOptions streamOptions) {
    }
}
