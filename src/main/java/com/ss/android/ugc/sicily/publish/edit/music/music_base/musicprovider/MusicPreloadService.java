/*
 * Declares a music preload service: an initialisation hook plus paired set and remove calls for a
 * download-finish listener and for a progress callback that takes a String and two Long values.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider;

import com.ss.android.ugc.aweme.video.preload.DownloadFinishListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface MusicPreloadService {
    void initProxy();

    void removeDownloadFinishListener(DownloadFinishListener downloadFinishListener);

    void removeDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> function3);

    void setDownloadFinishListener(DownloadFinishListener downloadFinishListener);

    void setDownloadProgressListener(Function3<? super String, ? super Long, ? super Long, Unit> function3);
}
