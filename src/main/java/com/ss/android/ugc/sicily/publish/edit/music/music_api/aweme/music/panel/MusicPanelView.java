/*
 * View-side contract of the music panel: it attaches to a FrameLayout container, shows, hides or
 * dismisses itself, and holds a music list that can be replaced or appended to. Listeners for
 * dismissal, showing, progress changes, actions and reporting are injected through setters.
 * Content is configured through setSourceModel, setLoadParams, setTags and setMusic.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import android.widget.FrameLayout;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicPanelParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface MusicPanelView {

    Companion companion = Companion.INSTANCE;

    void clearSelection();

    void release();

    void dismiss();

    boolean isShowing();

    void hide();

    void show();

    void appendMusicList(List<MusicBuzModel> list);

    void setLoading(boolean isLoading);

    void setSourceModel(MusicPanelParams model);

    void setMusicList(List<MusicBuzModel> result);

    void setDismissListener(MusicDismissListener listener);

    void setShowListener(MusicShowListener listener);

    void setProgressChangeListener(ProgressChangeListener listener);

    void setVisible(boolean visible);

    void setTags(List<String> recommendTagList);

    void setActionListener(MusicActionListener listener);

    void attachTo(FrameLayout container);

    void setMusic(MusicBuzModel buzModel);

    void setLoadParams(MusicInfo params);

    void reset();

    void seekTo(long position);

    void setReportListener(MusicReportListener listener);

    /**
     * Empty singleton holder exposed through the interface constant companion; it declares nothing
     * besides INSTANCE.
     */
    @Metadata
    static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

}
