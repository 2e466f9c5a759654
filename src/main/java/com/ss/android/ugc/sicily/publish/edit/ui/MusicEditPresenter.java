/*
 * Carries a music choice from the edit page into the preview player, the shared PublishState and
 * the CreationModel being edited. selectMusic is the entry point, and clearMusic reaches it with
 * null music. It flags a checkpoint and deactivates the music view. It then either clears
 * everything through resetMusic or, for music whose id differs from currentMusic, publishes it. It
 * then records it in updateMusicState and writes preview and model values in applyMusic. A wave
 * load for the path follows. The MusicView comes lazily from the host and may be absent, so each
 * use null-checks it.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.HostComponents;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.music.MusicView;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MusicUtil;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.wave.MusicWaveManager;
import com.ss.android.ugc.sicily.publish.edit.preview.PreviewCallbacks;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import dmt.av.video.VEPreviewMusicParams;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class MusicEditPresenter implements HostOwner, MusicSelectionListener {
    public static ChangeQuickRedirect quickRedirect;
    public boolean enableLoop;
    public final FragmentActivity fragment;
    public boolean initialized;
    public final CreationModel editData;
    /**
     * Told of each applied music together with musicSelected, which selectMusic sets to true
     * before applying.
     */
    public final Function2<AVMusic, Boolean, Unit> onMusicChanged;
    public final EditToolbarViewModel previewHost;
    public final PreviewCallbacks previewController;
    /**
     * Last applied music, whose id selectMusic compares to skip reselection. The constructor does
     * not set it, so unless assigned from outside, the first selection is not skipped.
     */
    public AVMusic currentMusic;
    /**
     * Model path held before the latest apply or reset; both copy mMusicPath here before
     * overwriting it.
     */
    public String lastMusicPath;
    public String musicPath;
    public int musicStart;
    /**
     * Created by HostComponents.lazyGet in the constructor; the view itself is resolved on the
     * first getMusicView call.
     */
    public final Lazy musicPanelLazy;
    public boolean musicSelected;
    public AVMusic recommendedMusic;
    public boolean useWholeMusic;
    public final Host hostContext;

    @Override
    public Host getHost() {
        return this.hostContext;
    }

    private MusicView getMusicView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61472);
        // Returns the supported redirect result if any, otherwise the lazily resolved view, which
        // may be null.
        return (MusicView) (result.isSupported ? result.result : this.musicPanelLazy.getValue());
    }

    private void loadMusicWave(AVMusic music, int start, boolean fromRecommend, String path, boolean wholeMusic) {
        if (PatchProxy.proxy(new Object[]{music, new Integer(start), new Byte(fromRecommend ? (byte) 1 : (byte) 0), path,
                new Byte(wholeMusic ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 61474).isSupported) {
            return;
        }
        // Loads a wave only when the music has no wave data or is null, and a path is known.
        // Clearing music passes a null path, so nothing loads.
        if ((music == null || music.getMusicWaveData() == null) && path != null) {
            MusicWaveManager.Companion.getInstance().loadWave(path, new MusicCutListener());
        }
    }

    private void applyMusic(String path, AVMusic music, boolean fromRecommend, boolean loop, boolean wholeMusic, int start) {
        if (PatchProxy.proxy(new Object[]{path, music, new Byte(fromRecommend ? (byte) 1 : (byte) 0),
                new Byte(loop ? (byte) 1 : (byte) 0), new Byte(wholeMusic ? (byte) 1 : (byte) 0), new Integer(start)},
                this, quickRedirect, false, 61470).isSupported) {
            return;
        }
        // Missing music or a null mid gives an empty id, never null.
        String musicId = MusicIdHelper.getMusicId(music);
        // Listeners hear of the change before the preview is updated, receiving the current
        // selection flag.
        this.onMusicChanged.invoke(music, Boolean.valueOf(this.musicSelected));
        // The file's duration, truncated to int, sets both preview duration and playDuration and
        // the model end below.
        int duration = (int) MusicUtil.getDuration(path);
        VEPreviewMusicParams params = new VEPreviewMusicParams();
        params.path = path;
        params.start = start;
        params.musicId = musicId;
        params.offset = 0.0f;
        params.duration = duration;
        params.playDuration = params.duration;
        params.loop = loop;
        this.previewController.setMusicParams(params);
        // Saves the old path before overwriting, so lastMusicPath is the path this call replaced.
        this.lastMusicPath = this.editData.mMusicPath;
        this.editData.mMusicPath = path;
        this.editData.musicId = musicId;
        this.editData.mMusicStart = start;
        // End is start plus duration. Start 0 and duration 15000 give mMusicEnd 15000; selectMusic
        // always passes start 0.
        this.editData.mMusicEnd = start + duration;
        this.editData.getEditMusicModel().setRecommendClip(false);
        this.editData.getEditMusicModel().setEnableMusicLoop(loop);
        this.editData.getEditMusicModel().setUseWholeMusic(wholeMusic);
        // The source label depends only on fromRecommend.
        this.editData.getEditMusicModel().setSelectedFrom(fromRecommend ? "edit_page_recommend" : "edit_page_recommend_favorite");
        // music is dereferenced here, so fromRecommend may be true only with non-null music;
        // selectMusic reaches this only in its non-null branch.
        if (fromRecommend) {
            this.editData.getEditMusicModel().setComFrom(music.getComeFromForMod());
        }
        this.currentMusic = music;
    }

    private void onMusicUpdated(AVMusic music) {
    }

    private void resetMusic() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61475).isSupported) {
            return;
        }
        // An empty params object replaces the preview's music settings.
        this.previewController.setMusicParams(new VEPreviewMusicParams());
        this.lastMusicPath = this.editData.mMusicPath;
        this.editData.mMusicPath = null;
        // Set to an empty string, matching getMusicId's result for no music, while the path
        // becomes null.
        this.editData.musicId = "";
        this.editData.mMusicStart = 0;
        this.editData.getEditMusicModel().setEnableMusicLoop(false);
        this.editData.getEditMusicModel().setUseWholeMusic(false);
        this.editData.getEditMusicModel().setSelectedFrom("");
        notifyMusicReset(false);
    }

    private void notifyMusicReset(boolean reset) {
        if (PatchProxy.proxy(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 61479).isSupported) {
            return;
        }
        PublishState.getInstance();
    }

    @Override
    public void clearMusic() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61478).isSupported) {
            return;
        }
        // All-null arguments take selectMusic's reset branch.
        selectMusic(null, null, false, false, false, false);
    }

    public void setMusicViewActive(boolean active) {
        if (PatchProxy.proxy(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 61476).isSupported) {
            return;
        }
        MusicView musicView = getMusicView();
        // With no view resolved, this does nothing.
        if (musicView != null) {
            musicView.setActive(active);
        }
    }

    private void updateMusicState(String path, AVMusic music, boolean fromRecommend, boolean loop, boolean wholeMusic, int start) {
        if (PatchProxy.proxy(new Object[]{path, music, new Byte(fromRecommend ? (byte) 1 : (byte) 0),
                new Byte(loop ? (byte) 1 : (byte) 0), new Byte(wholeMusic ? (byte) 1 : (byte) 0), new Integer(start)},
                this, quickRedirect, false, 61469).isSupported) {
            return;
        }
        // Records the selection in presenter fields, then applies it; applyMusic works from its
        // arguments, not these fields.
        this.musicPath = path;
        this.recommendedMusic = music;
        this.enableLoop = fromRecommend;
        this.initialized = loop;
        this.useWholeMusic = wholeMusic;
        this.musicStart = start;
        applyMusic(path, music, fromRecommend, loop, wholeMusic, start);
    }

    @Override
    public void selectMusic(String path, AVMusic music, boolean fromRecommend, boolean ignoredFlag, boolean ignoredOption, boolean wholeMusic) {
        if (PatchProxy.proxy(new Object[]{path, music, new Byte(fromRecommend ? (byte) 1 : (byte) 0),
                new Byte(ignoredFlag ? (byte) 1 : (byte) 0), new Byte(ignoredOption ? (byte) 1 : (byte) 0),
                new Byte(wholeMusic ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 61480).isSupported) {
            return;
        }
        // Both steps run before the duplicate check, so reselecting the current music still flags
        // a checkpoint and deactivates the view.
        this.editData.setNeedSaveCheckPoint(true);
        setMusicViewActive(false);
        if (music == null) {
            // Shared state is cleared first, then resetMusic rewrites preview and model, then the
            // view is told.
            PublishState.getInstance().setMusic(null);
            resetMusic();
            MusicView musicView = getMusicView();
            if (musicView != null) {
                musicView.updateMusic(null);
            }
            this.currentMusic = null;
            this.musicSelected = false;
        } else {
            // Only ids are compared. A different AVMusic object with the same id is ignored too,
            // and its new path is not stored.
            long id = music.id;
            AVMusic current = this.currentMusic;
            // Selecting the music that is already applied does nothing.
            if (current != null && id == current.id) {
                return;
            }
            // The path is stored on the music object before publishing, so PublishState holds it
            // with its path.
            music.path = path;
            PublishState.getInstance().setMusic(music);
            MusicView musicView = getMusicView();
            if (musicView != null) {
                musicView.updateMusic(music);
            }
            // Set before updateMusicState so that applyMusic reports true to onMusicChanged.
            this.musicSelected = true;
            // Every selection applies with loop true and start 0.
            updateMusicState(path, music, fromRecommend, true, wholeMusic, 0);
        }
        // Reached after either branch but not after the duplicate return.
        loadMusicWave(music, 0, true, path, wholeMusic);
    }

    public MusicEditPresenter(FragmentActivity fragment, Host hostContext, CreationModel editData,
            Function2<? super AVMusic, ? super Boolean, Unit> onMusicChanged,
            PreviewCallbacks previewController, EditToolbarViewModel previewHost) {
        this.fragment = fragment;
        this.hostContext = hostContext;
        this.editData = editData;
        // An unchecked cast narrows the wildcard function type so it can be stored.
        this.onMusicChanged = (Function2<AVMusic, Boolean, Unit>) onMusicChanged;
        this.previewController = previewController;
        this.previewHost = previewHost;
        // musicPath and recommendedMusic are seeded from the music already in PublishState, while
        // currentMusic is left unset.
        AVMusic music = PublishState.getInstance().getMusic();
        this.musicPath = music != null ? music.path : null;
        this.recommendedMusic = PublishState.getInstance().getMusic();
        this.initialized = true;
        // Only a lazy handle is made here; the MusicView is looked up on first getMusicView.
        this.musicPanelLazy = HostComponents.lazyGet(this, MusicView.class);
    }
}
