/*
 * Control surface for a music panel hosted in an Activity: init receives the Activity, a
 * FrameLayout container, a KeyDownRegistry and a MusicInfo, and getPanelView exposes the
 * underlying MusicPanelView. Callers supply content through setMusicList, appendMusicList and
 * setMusic, drive visibility with show, hide and setExpanded, and set playback flags such as
 * setAutoPlay, setLooping, setMuted, setSeekable and setRepeat. Listeners for player events,
 * trimming, reporting, play actions and dismissal are each registered through their own setter.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.KeyDownRegistry;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public interface MusicPanelController {

    void setAutoPlay(boolean autoPlay);

    void setExpanded(boolean expanded);

    void clear();

    /**
     * The callback takes a String and a Boolean and returns Kotlin Unit, so a Java implementation
     * must return Unit.INSTANCE.
     */
    void setOnPlayStateChanged(Function2<? super String, ? super Boolean, Unit> callback);

    boolean isExpanded();

    void setCancelable(boolean cancelable);

    void hide();

    boolean isPlaying();

    void setSelectable(boolean selectable);

    void setScrollable(boolean scrollable);

    void setLooping(boolean looping);

    View getRootView();

    void setTrimListener(MusicTrimListener listener);

    void setDuration(long duration);

    void setMuted(boolean muted);

    void setDraggable(boolean draggable);

    void setTimerEnabled(boolean enabled);

    void setIndex(int index);

    void setMusicList(List<MusicBuzModel> list);

    void setSeekable(boolean seekable);

    void show();

    void appendMusicList(List<MusicBuzModel> list);

    void init(Activity activity, FrameLayout container, KeyDownRegistry keyDownRegistry, MusicInfo params);

    void setMusic(MusicBuzModel music);

    void onResume();

    MusicPanelView getPanelView();

    void setLoading(boolean loading);

    void setPlayerEventListener(PlayerEventListener listener);

    void setReportListener(MusicReportListener listener);

    void setProgressVisible(boolean visible);

    int getIndex();

    void setPlayListener(MusicPlayListener listener);

    void setDismissListener(MusicDismissListener listener);

    void setRepeat(boolean repeat);

}
