/*
 * Builds and drives a music picker panel inside a host FrameLayout. init stores the activity,
 * container, key registry and event context. clear inflates the music_panel layout once, wires a
 * MusicListPanel and a VolumePanel into it, and asks an OverlayPresenter to show it. Flags read in
 * initViews (showExtra, showCheckBox, allowEdit) only shape the views if they are set before the
 * first clear, while flags the list panel queries through MusicFeatureFlags are read live. Overlay
 * animation and bottom-sheet callbacks keep isShowing current and forward to the
 * PlayerEventListener, and list-panel selection events update selectedMusic and the music check
 * box before going out through the MusicPlayListener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.ListUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.KeyDownRegistry;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.OnKeyDownListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicPanelParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicActionListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicDismissListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFeatureFlags;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelView;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPlayListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicReportListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicShowListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicTrimListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.PlayerEventListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.ProgressChangeListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.NoOpOverlayListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.OverlayPresenter;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.controls.VolumePanel;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.MusicListPanel;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 音乐面板
 */
@Metadata
public class MusicPanel2 implements View.OnClickListener, MusicPanelController {

    /**
     * Passed to the PatchProxy.proxy call at the head of many methods here; when the result
     * reports isSupported the method skips its body, returning proxy.result where it has a return
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    public MusicPanel2() {
    }

    // ===== 核心属性 =====

    public View rootView;

    /**
     * Given to the OverlayPresenter; when either bottom sheet reaches state 5 it is moved up by
     * its own measured height and faded to alpha 0.
     */
    public ViewGroup panelContainer;

    /**
     * Shown by setTab for tab 1 and hidden for any other tab; panelBehavior is attached to it.
     */
    public RelativeLayout bottomPanel;

    /**
     * Returned by getRootView and used as the VolumePanel's root; setTab shows it for every tab
     * except 1, and the close button is looked up inside it.
     */
    public RelativeLayout contentLayout;

    /**
     * Both behaviours are made hideable with a peek height of half the screen height, and clear
     * puts both into state 3 on every call.
     */
    public ViewPagerBottomSheetBehavior<RelativeLayout> panelBehavior;

    public ViewPagerBottomSheetBehavior<RelativeLayout> contentBehavior;

    /**
     * A MusicListPanel built in initViews; null until the first clear, which is why every call on
     * it is null-guarded.
     */
    public MusicPanelView listPanel;

    /**
     * VolumePanel bound to contentLayout; it receives the trim listener, the right-side maximum
     * and enabled state, and the left-side enabled state.
     */
    public VolumePanel contentPresenter;

    /**
     * Host container from init; clear empties it and rebuilds the panel inside it, and does
     * nothing at all while it is null.
     */
    public FrameLayout parentLayout;

    /**
     * A click here switches to tab 2 through onClick; it is hidden at inflation when showExtra is
     * false.
     */
    public ViewGroup tabBar;

    /**
     * The list panel attaches its view here, both when first built and on each later clear.
     */
    public FrameLayout listContainer;

    /**
     * A click here returns to tab 1 with fromClick and skipTabLog both true.
     */
    public ImageView closeButton;

    /**
     * Kept in step with selectedMusic by setMusic, onMusicChanged and initViews; unchecking it by
     * hand while a pick exists logs the unselect and dismisses the list panel.
     */
    public CheckBox musicCheckBox;

    /**
     * Its checked state is the inverse of isMuted: setExpanded sets it to !muted, and its own
     * listener sets isMuted to !checked.
     */
    public CheckBox originalCheckBox;

    // ===== 配置与状态 =====

    public Activity activity;

    /**
     * Set by setLoading and answered to the list panel as isLocalAllowed.
     */
    public boolean allowLocal = true;

    /**
     * Set by setRepeat and answered to the list panel as canUnselectMusic.
     */
    public boolean allowMusicChange = true;

    /**
     * True after the overlay animation's onStop; false after its onStart or when either sheet
     * reaches state 5. isPlaying returns it, and the back-key listener acts only while it is true.
     */
    public boolean isShowing;

    public boolean allowPreview = true;

    /**
     * Receives the overlay animation events forwarded from inflateView, plus an onStart when a
     * bottom sheet hides.
     */
    public PlayerEventListener sheetCallback;

    /**
     * Set by setDuration and passed to listPanel.seekTo, both at once and again when the list
     * panel is built.
     */
    public long startTime;

    /**
     * Starts at 0, so the first setTab(1) from inflateView passes the same-tab guard; 1 shows
     * bottomPanel and any other value shows contentLayout.
     */
    public int currentTab;

    public boolean allowOnline = true;

    /**
     * Current pick, set by setMusic and the list panel's onMusicChanged and cleared by onResume
     * and isExpanded; whether it is null decides what the music box listener does.
     */
    public MusicBuzModel selectedMusic;

    /**
     * Trim listener copied into the VolumePanel, both by setTrimListener and when the VolumePanel
     * is built.
     */
    public MusicTrimListener callback;

    public boolean allowAutoPlay = true;

    /**
     * Passed to listPanel.setTags at build time; hasValidSelection requires ListUtils.isEmpty to
     * report it empty.
     */
    public List<String> selectedIds;

    /**
     * Key-down registry from init: clear adds keyListener to it, show removes it, and
     * VolumePanel.init receives it.
     */
    public KeyDownRegistry musicPlayer;

    /**
     * Set by setProgressVisible and answered live to the list panel as isAutoPlayBlocked.
     */
    public boolean isRecording;

    /**
     * Updated by setExpanded and by the original check box listener, always as the inverse of that
     * box's checked state.
     */
    public boolean isMuted;

    /**
     * Created once per inflation from the host container, rootView and panelContainer; clear calls
     * show on it and this class's show calls hide.
     */
    public OverlayPresenter popupController;

    /**
     * Set by setAutoPlay; read live by shouldAutoPlay and by hasValidSelection.
     */
    public boolean isMusicEnabled;

    /**
     * Kept as the same list object: appendMusicList clears and refills it, then hands it to
     * listPanel.setMusicList.
     */
    public List<MusicBuzModel> recentMusicList = new ArrayList<>();

    /**
     * Replaced by a copy in setMusicList, but handed to listPanel.appendMusicList only when the
     * list panel is built, so later replacements do not reach an existing panel.
     */
    public List<MusicBuzModel> collectionList = new ArrayList<>();

    /**
     * Holds a default built MusicInfo until init replaces it; it supplies the list panel's load
     * params and the context of every MusicLogKt call.
     */
    public MusicInfo eventContext = new MusicInfo.Builder().build();

    /**
     * Set by setTimerEnabled and passed to listPanel.setLoading when the list panel is built.
     */
    public boolean showRecommend;

    /**
     * Starts as the shared no-op callback, so onSelectedMusicClick can invoke it before
     * setOnPlayStateChanged supplies a real one.
     */
    public Function2<? super String, ? super Boolean, Unit> onSelectCallback = MusicPanelNoopCallback.INSTANCE;

    /**
     * Outward listener for play params, music selection and change, the tab-2 onPrepare, and
     * original-sound toggles.
     */
    public MusicPlayListener outerListener;

    /**
     * Handed to listPanel.setProgressChangeListener only when the list panel is built.
     */
    public ProgressChangeListener sortConfig;

    /**
     * Handed to listPanel.setShowListener only when the list panel is built.
     */
    public MusicShowListener filterConfig;

    /**
     * Stored by setReportListener and handed to the list panel only when it is built.
     */
    public MusicReportListener reportListener;

    /**
     * Handed to listPanel.setSourceModel only when the list panel is built.
     */
    public MusicPanelParams musicConfig;

    /**
     * Stored by setDismissListener and handed to the list panel only when it is built.
     */
    public MusicDismissListener musicListener;

    /**
     * Set by setCancelable. At inflation, false hides the tab bar and the original check box, and
     * also hides the extra view unless allowEdit is true.
     */
    public boolean showExtra;

    /**
     * Set by setLooping; at inflation both check boxes are hidden unless this and allowEdit are
     * both true.
     */
    public boolean showCheckBox = true;

    /**
     * Read only in initViews, where it gates the extra view and the check boxes.
     */
    public boolean allowEdit;

    /**
     * Drops the current pick: it clears selectedMusic, dismisses the list panel and unchecks the
     * music box. selectedMusic is already null when the box flips, so the box listener takes
     * neither branch and logs nothing.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59370).isSupported) {
            return;
        }
        this.selectedMusic = null;
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.dismiss();
        }
        CheckBox checkBox = this.musicCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
    }

    @Override
    public MusicPanelView getPanelView() {
        return this.listPanel;
    }

    /**
     * Returns contentLayout rather than the inflated root; null before the first clear.
     */
    @Override
    public View getRootView() {
        return this.contentLayout;
    }

    /**
     * Only stores its arguments and builds no views. The event context must be set here before
     * clear for the list panel's load params and the log calls to use it.
     */
    @Override
    public void init(Activity activity, FrameLayout frameLayout, KeyDownRegistry keyDownRegistry, MusicInfo musicInfo) {
        if (PatchProxy.proxy(new Object[]{activity, frameLayout, keyDownRegistry, musicInfo}, this, changeQuickRedirect, false, 59378).isSupported) {
            return;
        }
        this.activity = activity;
        this.parentLayout = frameLayout;
        this.musicPlayer = keyDownRegistry;
        this.eventContext = musicInfo;
    }

    @Override
    public void setPlayListener(MusicPlayListener musicPlayListener) {
        if (PatchProxy.proxy(new Object[]{musicPlayListener}, this, changeQuickRedirect, false, 59387).isSupported) {
            return;
        }
        this.outerListener = musicPlayListener;
    }

    /**
     * If the VolumePanel already exists the listener is pushed into it now; otherwise initViews
     * copies it in when the panel is built.
     */
    @Override
    public void setTrimListener(MusicTrimListener musicTrimListener) {
        if (PatchProxy.proxy(new Object[]{musicTrimListener}, this, changeQuickRedirect, false, 59380).isSupported) {
            return;
        }
        this.callback = musicTrimListener;
        VolumePanel volumePanel = this.contentPresenter;
        if (volumePanel != null) {
            volumePanel.trimListener = this.callback;
        }
    }

    @Override
    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        if (PatchProxy.proxy(new Object[]{playerEventListener}, this, changeQuickRedirect, false, 59381).isSupported) {
            return;
        }
        this.sheetCallback = playerEventListener;
    }

    @Override
    public void setOnPlayStateChanged(Function2<? super String, ? super Boolean, Unit> stateCallback) {
        if (PatchProxy.proxy(new Object[]{stateCallback}, this, changeQuickRedirect, false, 59384).isSupported) {
            return;
        }
        this.onSelectCallback = stateCallback;
    }

    @Override
    public void setDismissListener(MusicDismissListener musicDismissListener) {
        if (PatchProxy.proxy(new Object[]{musicDismissListener}, this, changeQuickRedirect, false, 59357).isSupported) {
            return;
        }
        this.musicListener = musicDismissListener;
    }

    /**
     * Rebuilds the panel in parentLayout: it empties the container, inflates or reuses the views,
     * hides rootView, puts both sheets in state 3, shows the overlay and registers keyListener so
     * the back key can close it.
     */
    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59382).isSupported) {
            return;
        }
        FrameLayout frameLayout = this.parentLayout;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            inflateView(this.activity, frameLayout);
            View view = this.rootView;
            if (view != null) {
                // Stays invisible until the overlay calls onPause on the listener below.
                view.setVisibility(View.INVISIBLE);
            }
            ViewPagerBottomSheetBehavior<RelativeLayout> viewPagerBottomSheetBehavior = this.panelBehavior;
            if (viewPagerBottomSheetBehavior != null) {
                viewPagerBottomSheetBehavior.setState(3);
            }
            ViewPagerBottomSheetBehavior<RelativeLayout> viewPagerBottomSheetBehavior2 = this.contentBehavior;
            if (viewPagerBottomSheetBehavior2 != null) {
                viewPagerBottomSheetBehavior2.setState(3);
            }
            OverlayPresenter overlayPresenter = this.popupController;
            if (overlayPresenter != null) {
                // This listener's onPause makes rootView visible again and then runs the base
                // handling.
                overlayPresenter.show(new NoOpOverlayListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPause() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59351).isSupported) {
                            return;
                        }
                        View rootView = MusicPanel2.this.rootView;
                        if (rootView != null) {
                            rootView.setVisibility(View.VISIBLE);
                        }
                        super.onPause();
                    }
                });
            }
            KeyDownRegistry keyDownRegistry = this.musicPlayer;
            if (keyDownRegistry != null) {
                // Paired with removeOnKeyDownListener in show; each clear adds it again.
                keyDownRegistry.addOnKeyDownListener(this.keyListener);
            }
        }
    }

    /**
     * This setter and the eight that follow only store a flag, and the field each one sets does
     * not match its name, e.g. setLooping stores showCheckBox and setSeekable stores
     * allowAutoPlay.
     */
    @Override
    public void setAutoPlay(boolean enabled) {
        this.isMusicEnabled = enabled;
    }

    @Override
    public void setLoading(boolean enabled) {
        this.allowLocal = enabled;
    }

    /**
     * showExtra takes effect only at inflation, where it sets the visibility of the tab bar, the
     * original box and the extra view.
     */
    @Override
    public void setCancelable(boolean enabled) {
        this.showExtra = enabled;
    }

    @Override
    public void setRepeat(boolean enabled) {
        this.allowMusicChange = enabled;
    }

    @Override
    public void setLooping(boolean enabled) {
        this.showCheckBox = enabled;
    }

    /**
     * isRecording is read live, so this takes effect on an existing list panel too.
     */
    @Override
    public void setProgressVisible(boolean enabled) {
        this.isRecording = enabled;
    }

    @Override
    public void setTimerEnabled(boolean enabled) {
        this.showRecommend = enabled;
    }

    @Override
    public void setMuted(boolean enabled) {
        this.allowPreview = enabled;
    }

    @Override
    public void setSeekable(boolean enabled) {
        this.allowAutoPlay = enabled;
    }

    @Override
    public void setScrollable(boolean enabled) {
    }

    @Override
    public void setReportListener(MusicReportListener musicReportListener) {
        if (PatchProxy.proxy(new Object[]{musicReportListener}, this, changeQuickRedirect, false, 59371).isSupported) {
            return;
        }
        this.reportListener = musicReportListener;
    }

    /**
     * Seeks the list panel at once if it exists; the stored value is also applied when the list
     * panel is built, so it holds across the first clear.
     */
    @Override
    public void setDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(duration)}, this, changeQuickRedirect, false, 59362).isSupported) {
            return;
        }
        this.startTime = duration;
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.seekTo(this.startTime);
        }
    }

    /**
     * Not stored, so it has no effect before the VolumePanel is built by the first clear.
     */
    @Override
    public void setIndex(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 59358).isSupported) {
            return;
        }
        VolumePanel volumePanel = this.contentPresenter;
        if (volumePanel != null) {
            volumePanel.setRightMax(index);
        }
    }

    /**
     * The box is set to !muted. If its checked state actually changes, its listener runs and
     * recomputes isMuted to the same value, calls onPlayToggle and updates the VolumePanel's left
     * side.
     */
    @Override
    public void setExpanded(boolean muted) {
        if (PatchProxy.proxy(new Object[]{new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59392).isSupported) {
            return;
        }
        this.isMuted = muted;
        CheckBox checkBox = this.originalCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(!muted);
        }
    }

    /**
     * The VolumePanel's right side follows enabled. With a pick present, the music box is enabled
     * only if enabled and hasValidSelection are both true, and shown at 0.5 alpha otherwise.
     * Example: enabled true, isMusicEnabled true and a non-empty selectedIds give a disabled box
     * at 0.5.
     */
    @Override
    public void setSelectable(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59366).isSupported) {
            return;
        }
        VolumePanel volumePanel = this.contentPresenter;
        if (volumePanel != null) {
            volumePanel.setRightEnabled(enabled);
        }
        if (this.selectedMusic != null) {
            CheckBox checkBox = this.musicCheckBox;
            if (checkBox != null) {
                checkBox.setEnabled(enabled && hasValidSelection());
            }
            CheckBox checkBox2 = this.musicCheckBox;
            if (checkBox2 != null) {
                checkBox2.setAlpha((!enabled || !hasValidSelection()) ? 0.5f : 1.0f);
            }
        }
    }

    /**
     * Overrides whatever visibility initViews gave the original box from showExtra and
     * showCheckBox.
     */
    @Override
    public void setDraggable(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59376).isSupported) {
            return;
        }
        CheckBox checkBox = this.originalCheckBox;
        if (checkBox != null) {
            checkBox.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns isShowing, the state kept by the overlay animation and sheet callbacks.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
    public boolean isPlaying() {
        return this.isShowing;
    }

    /**
     * A null list keeps the previous collection; otherwise a new mutable copy is stored. It
     * reaches the list panel only when the panel is built.
     */
    @Override
    public void setMusicList(List<MusicBuzModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 59367).isSupported) {
            return;
        }
        if (list != null) {
            this.collectionList = CollectionsKt.toMutableList((Collection) list);
        }
    }

    /**
     * selectedMusic is assigned before the box flips, so the box listener takes neither branch and
     * writes no unselect log; null unchecks the box and clears the list panel's music.
     */
    @Override
    public void setMusic(MusicBuzModel musicBuzModel) {
        if (PatchProxy.proxy(new Object[]{musicBuzModel}, this, changeQuickRedirect, false, 59377).isSupported) {
            return;
        }
        this.selectedMusic = musicBuzModel;
        CheckBox checkBox = this.musicCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(musicBuzModel != null);
        }
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.setMusic(this.selectedMusic);
        }
    }

    /**
     * Replaces recentMusicList's contents, keeping the old ones on null, and pushes the whole list
     * to listPanel.setMusicList; the push happens even when list is null.
     */
    @Override
    public void appendMusicList(List<MusicBuzModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 59360).isSupported) {
            return;
        }
        if (list != null) {
            this.recentMusicList.clear();
            this.recentMusicList.addAll(list);
        }
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.setMusicList(this.recentMusicList);
        }
    }

    /**
     * Reverses clear: it hides the overlay and unregisters keyListener. The action view,
     * onMoreMusicClick and the back key all call it.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59363).isSupported) {
            return;
        }
        OverlayPresenter overlayPresenter = this.popupController;
        if (overlayPresenter != null) {
            overlayPresenter.hide(new NoOpOverlayListener());
        }
        KeyDownRegistry keyDownRegistry = this.musicPlayer;
        if (keyDownRegistry != null) {
            keyDownRegistry.removeOnKeyDownListener(this.keyListener);
        }
    }

    /**
     * Resets only the list panel; it touches neither the overlay nor the key listener.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59364).isSupported) {
            return;
        }
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.reset();
        }
    }

    /**
     * Read from the collect filter count of the internal service's manager. A null value gives 0.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
    public int getIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59369);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Integer index = MusicInternalServiceProvider.getMusicInternalService()
                .provideAIChooseMusicManager().getCollectFilter().provideCount();
        return index != null ? index.intValue() : 0;
    }

    /**
     * Clears selectedMusic on every call, then returns whether the list panel is showing, which is
     * false when there is no list panel. Only when it is showing is the music box unchecked, and
     * because selectedMusic is already null that uncheck triggers no log.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
    public boolean isExpanded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59374);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        this.selectedMusic = null;
        MusicPanelView musicPanelView = this.listPanel;
        boolean shown = musicPanelView != null && musicPanelView.isShowing();
        if (!shown) {
            return shown;
        }
        CheckBox checkBox = this.musicCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
        return shown;
    }

    /**
     * True only when isMusicEnabled is set and ListUtils.isEmpty reports selectedIds empty;
     * setSelectable uses it to gate the music box.
     */
    public final boolean hasValidSelection() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59355);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isMusicEnabled && ListUtils.isEmpty(selectedIds);
    }

    /**
     * First call: inflates music_panel, builds and wires the views, creates the OverlayPresenter
     * with animation callbacks and selects tab 1. Later calls reuse the views, push selectedMusic
     * and recentMusicList to the list panel again and reattach it to listContainer.
     */
    private final void inflateView(Activity hostActivity, FrameLayout frameLayout) {
        if (PatchProxy.proxy(new Object[]{hostActivity, frameLayout}, this, changeQuickRedirect, false, 59359).isSupported) {
            return;
        }
        if (rootView == null) {
            // attachToRoot is false, so the layout is not added to frameLayout here.
            rootView = LayoutInflater.from(hostActivity).inflate(R.layout.music_panel, frameLayout, false);
            initViews();
            this.popupController = new OverlayPresenter(frameLayout, rootView, panelContainer);
            // onStart marks the panel hidden and onStop marks it showing before forwarding; the
            // other events go to sheetCallback unchanged.
            this.popupController.setAnimationConfig(new PlayerEventListener.Adapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59320).isSupported) {
                        return;
                    }
                    MusicPanel2.this.isShowing = false;
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onStart();
                    }
                }

                @Override
                public void onRelease() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59324).isSupported) {
                        return;
                    }
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onRelease();
                    }
                }

                @Override
                public void onStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59321).isSupported) {
                        return;
                    }
                    MusicPanel2.this.isShowing = true;
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onStop();
                    }
                }

                @Override
                public void onPause() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59325).isSupported) {
                        return;
                    }
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onPause();
                    }
                }

                @Override
                public void onSeek(float fraction, int start, int end) {
                    if (PatchProxy.proxy(new Object[]{Float.valueOf(fraction), Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 59323).isSupported) {
                        return;
                    }
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onSeek(fraction, start, end);
                    }
                }

                @Override
                public void onProgress(float fraction, int start, int end) {
                    if (PatchProxy.proxy(new Object[]{Float.valueOf(fraction), Integer.valueOf(start), Integer.valueOf(end)}, this, changeQuickRedirect, false, 59322).isSupported) {
                        return;
                    }
                    PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                    if (playerEventListener != null) {
                        playerEventListener.onProgress(fraction, start, end);
                    }
                }
            });
            // Tab 1 with fromClick false only swaps visibility, with no log or listener call. The
            // early return skips the refresh below, because initViews has already pushed that
            // state.
            setTab$default(this, 1, false, false, 4, null);
            return;
        }
        // Reuse path: refresh the existing list panel with the current pick and recent list, then
        // attach it again.
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.setMusic(this.selectedMusic);
        }
        MusicPanelView musicPanelView2 = this.listPanel;
        if (musicPanelView2 != null) {
            musicPanelView2.setMusicList(this.recentMusicList);
        }
        MusicPanelView musicPanelView3 = this.listPanel;
        if (musicPanelView3 != null) {
            musicPanelView3.attachTo(this.listContainer);
        }
    }

    /**
     * Needs rootView already inflated. It looks up views, configures both sheets, applies the
     * visibility flags, builds the MusicListPanel and VolumePanel from the stored state and
     * listeners, and wires both check boxes.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59354).isSupported) {
            return;
        }
        this.panelContainer = (ViewGroup) rootView.findViewById(R.id.panel_container);
        this.bottomPanel = (RelativeLayout) rootView.findViewById(R.id.music_bottom_panel);
        this.contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        this.panelBehavior = ViewPagerBottomSheetBehavior.from(this.bottomPanel);
        ViewPagerBottomSheetBehavior<RelativeLayout> viewPagerBottomSheetBehavior = this.panelBehavior;
        if (viewPagerBottomSheetBehavior != null) {
            viewPagerBottomSheetBehavior.callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSlide(View view, float slideOffset) {
                    if (PatchProxy.proxy(new Object[]{view, Float.valueOf(slideOffset)}, this, changeQuickRedirect, false, 59326).isSupported) {
                    }
                }

                @Override
                public void onStateChanged(View view, int state) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(state)}, this, changeQuickRedirect, false, 59327).isSupported) {
                        return;
                    }
                    // 5: 面板已隐藏
                    if (state == 5) {
                        // On hide, panelContainer moves up by its full measured height and fades
                        // out, e.g. a height of 800 gives translationY -800. sheetCallback then
                        // hears onStart, the same as on the overlay's onStart.
                        ViewGroup viewGroup = MusicPanel2.this.panelContainer;
                        if (viewGroup != null) {
                            viewGroup.setTranslationY(-((float) MusicPanel2.this.panelContainer.getMeasuredHeight()));
                        }
                        ViewGroup viewGroup2 = MusicPanel2.this.panelContainer;
                        if (viewGroup2 != null) {
                            viewGroup2.setAlpha(0.0f);
                        }
                        MusicPanel2.this.isShowing = false;
                        PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                        if (playerEventListener != null) {
                            playerEventListener.onStart();
                        }
                    }
                }
            };
            // Being hideable lets this sheet reach the state handled above; peek is half the
            // screen height, e.g. a 2400 px screen gives 1200 px.
            viewPagerBottomSheetBehavior.hideable = true;
            viewPagerBottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight(this.activity) / 2);
        }
        this.contentBehavior = ViewPagerBottomSheetBehavior.from(this.contentLayout);
        ViewPagerBottomSheetBehavior<RelativeLayout> viewPagerBottomSheetBehavior2 = this.contentBehavior;
        if (viewPagerBottomSheetBehavior2 != null) {
            viewPagerBottomSheetBehavior2.callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSlide(View view, float slideOffset) {
                    if (PatchProxy.proxy(new Object[]{view, Float.valueOf(slideOffset)}, this, changeQuickRedirect, false, 59328).isSupported) {
                    }
                }

                @Override
                public void onStateChanged(View view, int state) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(state)}, this, changeQuickRedirect, false, 59329).isSupported) {
                        return;
                    }
                    // 5: 面板已隐藏
                    if (state == 5) {
                        // Same hide handling as the bottom panel's sheet, applied to the same
                        // panelContainer.
                        ViewGroup viewGroup = MusicPanel2.this.panelContainer;
                        if (viewGroup != null) {
                            viewGroup.setTranslationY(-((float) MusicPanel2.this.panelContainer.getMeasuredHeight()));
                        }
                        ViewGroup viewGroup2 = MusicPanel2.this.panelContainer;
                        if (viewGroup2 != null) {
                            viewGroup2.setAlpha(0.0f);
                        }
                        MusicPanel2.this.isShowing = false;
                        PlayerEventListener playerEventListener = MusicPanel2.this.sheetCallback;
                        if (playerEventListener != null) {
                            playerEventListener.onStart();
                        }
                    }
                }
            };
            // Same hideable flag and half-screen peek as the bottom panel's sheet.
            viewPagerBottomSheetBehavior2.hideable = true;
            viewPagerBottomSheetBehavior2.setPeekHeight(ScreenUtils.getScreenHeight(this.activity) / 2);
        }
        // The action view closes the panel through show.
        rootView.findViewById(R.id.music_panel_action).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59332).isSupported) {
                    return;
                }
                MusicPanel2.this.show();
            }
        });
        // The extra view is visible when showExtra or allowEdit is true; only both false gives
        // GONE.
        rootView.findViewById(R.id.music_panel_extra).setVisibility(!this.showExtra && !this.allowEdit ? View.GONE : View.VISIBLE);
        this.musicCheckBox = (CheckBox) rootView.findViewById(R.id.music_check_box);
        this.originalCheckBox = (CheckBox) rootView.findViewById(R.id.original_check_box);
        // Both boxes are hidden unless showCheckBox and allowEdit are both true.
        if (!this.showCheckBox || !this.allowEdit) {
            CheckBox checkBox = this.musicCheckBox;
            if (checkBox != null) {
                checkBox.setVisibility(View.GONE);
            }
            CheckBox checkBox2 = this.originalCheckBox;
            if (checkBox2 != null) {
                checkBox2.setVisibility(View.GONE);
            }
        }
        // Looked up inside contentLayout rather than rootView.
        this.closeButton = (ImageView) this.contentLayout.findViewById(R.id.music_close_button);
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        this.tabBar = (ViewGroup) rootView.findViewById(R.id.tab_bar);
        this.listContainer = (FrameLayout) rootView.findViewById(R.id.list_container);
        // Without showExtra the tab bar and the original box are hidden too, whatever the check
        // above decided.
        if (!this.showExtra) {
            ViewGroup viewGroup = this.tabBar;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            CheckBox checkBox3 = this.originalCheckBox;
            if (checkBox3 != null) {
                checkBox3.setVisibility(View.GONE);
            }
        }
        // Tab bar clicks go to onClick, which opens tab 2.
        this.tabBar.setOnClickListener(this);
        // Each answer is read from this panel's fields at call time, so setter calls made after
        // the build still reach the list panel.
        MusicFeatureFlags musicFeatureFlags = new MusicFeatureFlags() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMoreMusicClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59344).isSupported) {
                    return;
                }
                MusicPanel2.this.show();
            }

            @Override
            public boolean shouldAutoPlay() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59345);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return MusicPanel2.this.isMusicEnabled;
            }

            @Override
            public boolean isAutoPlayBlocked() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59341);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return MusicPanel2.this.isRecording;
            }

            @Override
            public boolean isOnlineAllowed() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59340);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return MusicPanel2.this.allowOnline;
            }

            @Override
            public boolean isLocalAllowed() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59342);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return MusicPanel2.this.allowLocal;
            }

            @Override
            public boolean canUnselectMusic() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59346);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return MusicPanel2.this.allowMusicChange;
            }

            @Override
            public void onSelectedMusicClick(String value, boolean selected) {
                if (PatchProxy.proxy(new Object[]{value, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59348).isSupported) {
                    return;
                }
                MusicPanel2.this.onSelectCallback.invoke(value, selected);
            }
        };
        // The stored settings are copied in here only once. Later setters reach this panel only
        // where they forward to listPanel, as setDuration, setMusic, appendMusicList, onResume and
        // hide do.
        this.listPanel = new MusicListPanel(this.activity, musicFeatureFlags);
        MusicPanelView musicPanelView = this.listPanel;
        if (musicPanelView != null) {
            musicPanelView.setLoadParams(this.eventContext);
        }
        MusicPanelView musicPanelView2 = this.listPanel;
        if (musicPanelView2 != null) {
            musicPanelView2.setTags(this.selectedIds);
        }
        MusicPanelView musicPanelView3 = this.listPanel;
        if (musicPanelView3 != null) {
            musicPanelView3.setShowListener(this.filterConfig);
        }
        MusicPanelView musicPanelView4 = this.listPanel;
        if (musicPanelView4 != null) {
            musicPanelView4.setProgressChangeListener(this.sortConfig);
        }
        MusicPanelView musicPanelView5 = this.listPanel;
        if (musicPanelView5 != null) {
            musicPanelView5.setReportListener(this.reportListener);
        }
        MusicPanelView musicPanelView6 = this.listPanel;
        if (musicPanelView6 != null) {
            musicPanelView6.setSourceModel(this.musicConfig);
        }
        MusicPanelView musicPanelView7 = this.listPanel;
        if (musicPanelView7 != null) {
            musicPanelView7.seekTo(this.startTime);
        }
        MusicPanelView musicPanelView8 = this.listPanel;
        if (musicPanelView8 != null) {
            musicPanelView8.setLoading(this.showRecommend);
        }
        MusicPanelView musicPanelView9 = this.listPanel;
        if (musicPanelView9 != null) {
            // Play params and music selections are forwarded to outerListener.
            musicPanelView9.setActionListener(new MusicActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void setParams(MusicInfo musicInfo) {
                    if (PatchProxy.proxy(new Object[]{musicInfo}, this, changeQuickRedirect, false, 59339).isSupported) {
                        return;
                    }
                    MusicPlayListener newPlayListener = MusicPanel2.this.outerListener;
                    if (newPlayListener != null) {
                        newPlayListener.setParams(musicInfo);
                    }
                }

                @Override
                public void onPrepare() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59336).isSupported) {
                        return;
                    }
                }

                @Override
                public void onRelease() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59335).isSupported) {
                        return;
                    }
                }

                @Override
                public void onMusicSelected(MusicBuzModel musicBuzModel, boolean first, boolean second, String source, boolean third) {
                    if (PatchProxy.proxy(new Object[]{musicBuzModel, new Byte(first ? (byte) 1 : (byte) 0), new Byte(second ? (byte) 1 : (byte) 0), source, new Byte(third ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59338).isSupported) {
                        return;
                    }
                    MusicPlayListener newPlayListener = MusicPanel2.this.outerListener;
                    if (newPlayListener != null) {
                        newPlayListener.onMusicSelected(musicBuzModel, first, second, source, third);
                    }
                }

                @Override
                public void onMusicChanged(String source, MusicBuzModel musicBuzModel, boolean first, boolean second) {
                    if (PatchProxy.proxy(new Object[]{source, musicBuzModel, new Byte(first ? (byte) 1 : (byte) 0), new Byte(second ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59337).isSupported) {
                        return;
                    }
                    // Records the new pick before notifying and then syncs the box. With
                    // selectedMusic already updated, the box listener takes neither branch.
                    MusicPanel2.this.selectedMusic = musicBuzModel;
                    MusicPlayListener newPlayListener = MusicPanel2.this.outerListener;
                    if (newPlayListener != null) {
                        newPlayListener.onMusicChanged(source, musicBuzModel, first, second);
                    }
                    CheckBox checkBox = MusicPanel2.this.musicCheckBox;
                    if (checkBox != null) {
                        checkBox.setChecked(musicBuzModel != null);
                    }
                }

                @Override
                public void onStateChanged(boolean first, boolean second) {
                    if (PatchProxy.proxy(new Object[]{new Byte(first ? (byte) 1 : (byte) 0), new Byte(second ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59334).isSupported) {
                        return;
                    }
                }

                @Override
                public void onToggle(boolean state, MusicBuzModel musicBuzModel) {
                    if (PatchProxy.proxy(new Object[]{new Byte(state ? (byte) 1 : (byte) 0), musicBuzModel}, this, changeQuickRedirect, false, 59333).isSupported) {
                        return;
                    }
                }
            });
        }
        MusicPanelView musicPanelView10 = this.listPanel;
        if (musicPanelView10 != null) {
            musicPanelView10.setDismissListener(this.musicListener);
        }
        MusicPanelView musicPanelView11 = this.listPanel;
        if (musicPanelView11 != null) {
            musicPanelView11.setMusic(this.selectedMusic);
        }
        MusicPanelView musicPanelView12 = this.listPanel;
        if (musicPanelView12 != null) {
            musicPanelView12.setMusicList(this.recentMusicList);
        }
        MusicPanelView musicPanelView13 = this.listPanel;
        if (musicPanelView13 != null) {
            // collectionList is appended after recentMusicList has been set.
            musicPanelView13.appendMusicList(this.collectionList);
        }
        MusicPanelView musicPanelView14 = this.listPanel;
        if (musicPanelView14 != null) {
            musicPanelView14.attachTo(this.listContainer);
        }
        // Built after the list panel, with contentLayout as its root, the stored trim listener and
        // the key registry.
        this.contentPresenter = new VolumePanel();
        VolumePanel volumePanel = this.contentPresenter;
        if (volumePanel != null) {
            volumePanel.rootView = this.contentLayout;
        }
        VolumePanel volumePanel2 = this.contentPresenter;
        if (volumePanel2 != null) {
            volumePanel2.trimListener = this.callback;
        }
        VolumePanel volumePanel3 = this.contentPresenter;
        if (volumePanel3 != null) {
            volumePanel3.init(this.musicPlayer);
        }
        CheckBox checkBox4 = this.musicCheckBox;
        if (checkBox4 != null) {
            // Set before the listener is attached below, so this initial state triggers no log.
            checkBox4.setChecked(this.selectedMusic != null);
        }
        CheckBox checkBox5 = this.musicCheckBox;
        if (checkBox5 != null) {
            checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59330).isSupported) {
                        return;
                    }
                    // Checked by hand with nothing picked: clear the list panel's selection.
                    if (checked && MusicPanel2.this.selectedMusic == null) {
                        MusicPanelView musicPanelView = MusicPanel2.this.listPanel;
                        if (musicPanelView != null) {
                            musicPanelView.clearSelection();
                        }
                    }
                    // Unchecked while a pick exists: log the unselect with the pick's mid, using
                    // an empty string when the model, its Music2 or the mid is null, then dismiss
                    // the list panel.
                    if (!checked && MusicPanel2.this.selectedMusic != null) {
                        MusicBuzModel musicBuzModel = MusicPanel2.this.selectedMusic;
                        Music2 music;
                        String mid;
                        if (musicBuzModel == null || (music = musicBuzModel.getMusic()) == null || (mid = music.getMid()) == null) {
                            mid = "";
                        }
                        MusicLogKt.logUnselectMusic(mid, MusicPanel2.this.eventContext, "click_checkbox");
                        MusicPanelView musicPanelView2 = MusicPanel2.this.listPanel;
                        if (musicPanelView2 != null) {
                            musicPanelView2.dismiss();
                        }
                        MusicPanelView musicPanelView3 = MusicPanel2.this.listPanel;
                        if (musicPanelView3 != null) {
                            musicPanelView3.isShowing();
                        }
                    }
                }
            });
        }
        CheckBox checkBox6 = this.originalCheckBox;
        if (checkBox6 != null) {
            checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59331).isSupported) {
                        return;
                    }
                    // Checked means original sound is kept: isMuted and onPlayToggle receive
                    // !checked, the VolumePanel's left side follows checked, and only unchecking
                    // is logged.
                    MusicPanel2.this.isMuted = !checked;
                    MusicPlayListener newPlayListener = MusicPanel2.this.outerListener;
                    if (newPlayListener != null) {
                        newPlayListener.onPlayToggle(!checked);
                    }
                    VolumePanel volumePanel = MusicPanel2.this.contentPresenter;
                    if (volumePanel != null) {
                        volumePanel.setLeftEnabled(checked, true);
                    }
                    if (!checked) {
                        MusicLogKt.logUnselectOriginal(MusicPanel2.this.eventContext, "click_checkbox");
                    }
                }
            });
        }
    }

    /**
     * The close button returns to tab 1 with the recommend-tab log suppressed; the tab bar opens
     * tab 2 with logging and onPrepare; other ids are ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59373).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.music_close_button) {
            setTab(1, true, true);
        } else if (id == R.id.tab_bar) {
            setTab$default(this, 2, true, false, 4, null);
        }
    }

    // ===== 私有方法 =====

    private final void setTab(int tab, boolean fromClick, boolean skipTabLog) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(tab), new Byte(fromClick ? (byte) 1 : (byte) 0), new Byte(skipTabLog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59379).isSupported) {
            return;
        }
        // Choosing the current tab again does nothing, so repeated clicks neither log nor notify.
        if (tab == this.currentTab) {
            return;
        }
        this.currentTab = tab;
        // Tab 1 shows bottomPanel and hides contentLayout; any other tab does the reverse.
        if (this.currentTab == 1) {
            RelativeLayout relativeLayout = this.contentLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout2 = this.bottomPanel;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout relativeLayout3 = this.contentLayout;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(View.VISIBLE);
            }
            RelativeLayout relativeLayout4 = this.bottomPanel;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(View.GONE);
            }
        }
        // Switches that do not come from a click stop here, after the visibility swap.
        if (!fromClick) {
            return;
        }
        // Tab 2 logs with the favourite tab label and calls outerListener.onPrepare; other tabs
        // log the recommend label unless skipTabLog is set.
        if (this.currentTab == 2) {
            MusicLogKt.logClickMusicTab(this.eventContext, this.activity.getResources().getString(R.string.music_tab_favorite));
            MusicPlayListener musicPlayListener = this.outerListener;
            if (musicPlayListener != null) {
                musicPlayListener.onPrepare();
            }
        } else {
            if (!skipTabLog) {
                MusicLogKt.logClickMusicTab(this.eventContext, this.activity.getResources().getString(R.string.music_panel_tab_recommend));
            }
            if (this.outerListener != null) {
            }
        }
    }

    /**
     * Bit 4 of mask forces skipTabLog to false, e.g. mask 4 with skipTabLog true calls setTab(tab,
     * fromClick, false). A non-null marker throws UnsupportedOperationException.
     */
    public static void setTab$default(MusicPanel2 panel, int tab, boolean fromClick, boolean skipTabLog, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{panel, Integer.valueOf(tab), new Byte(fromClick ? (byte) 1 : (byte) 0), new Byte(skipTabLog ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 59365).isSupported) {
            return;
        }
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTab");
        }
        panel.setTab(tab, fromClick, (mask & 4) != 0 ? false : skipTabLog);
    }

    /**
     * Registered by clear and removed by show. While isShowing is true it consumes the back key by
     * calling show, and it leaves every other key unhandled.
     */
    public final OnKeyDownListener keyListener = new OnKeyDownListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
            boolean handled;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), keyEvent}, this, changeQuickRedirect, false, 59349);
            if (proxy.isSupported) {
                handled = ((Boolean) proxy.result).booleanValue();
            } else {
                handled = false;
                // 4: 返回键
                if (MusicPanel2.this.isShowing && keyCode == 4) {
                    MusicPanel2.this.show();
                    handled = true;
                }
            }
            return handled;
        }
    };

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
