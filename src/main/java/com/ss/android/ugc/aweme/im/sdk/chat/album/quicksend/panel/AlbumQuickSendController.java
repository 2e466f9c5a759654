/*
 * Drives the quick-send album strip attached to the chat input. When the input panel enters state
 * 2 with empty text and quick send enabled, it attaches observers to the fragment's shared media
 * chooser view model and requests a first load of 50 items. The first non-empty album result shows
 * the strip, restores the earlier selection by file path and asks for 1000 items. Selection
 * changes are passed to the input bar and remembered as paths. Leaving state 2, or the panel
 * becoming visible while loading, hides the strip and then detaches the observers and clears the
 * isLoading and isSendPending flags. sendSelected sends the filtered selection to the current
 * conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.panel;

import android.text.Editable;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.ExistingMediaFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.QuickSendHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.input.bar.ChannelBarController;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ChatMediaEncoder;
import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AlbumQuickSendController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Built lazily once, so the same Observer instance is added and later removed; LiveData
     * matches observers by identity, so a fresh instance would never be detached.
     */
    public final Lazy albumObserverHolder;

    public final InputPanelParams chatContext;
    /**
     * True from startLoading until ResetAction runs; it blocks a second start and gates album
     * updates.
     */
    public boolean isLoading;
    /**
     * Set when a reset is scheduled and cleared by ResetAction. While it is set, album updates are
     * ignored and remembered paths are not overwritten.
     */
    public boolean isSendPending;
    public final Fragment fragment;

    public final ChannelBarController inputBar;
    /**
     * The view model is resolved from the fragment on first use, then cached.
     */
    public final Lazy mediaChooser;
    public final Lazy mediaListObserverHolder;
    /**
     * Makes the restore-and-enlarge step run only on the first non-empty album after each
     * startLoading.
     */
    public boolean needsInitialRefresh;
    /**
     * Paths of the current selection, kept so reselectMedia can find the same items in a refreshed
     * list.
     */
    public final List<String> pendingFilePaths;
    public final QuickSendPanel quickSendView;

    public AlbumQuickSendController(ViewStub stub, Fragment fragment, ChannelBarController inputBar, InputPanelParams chatContext) {
        this.fragment = fragment;
        this.inputBar = inputBar;
        this.chatContext = chatContext;
        this.mediaChooser = LazyKt.lazy((Function0) new MediaChooserFactory());
        this.quickSendView = new QuickSendPanel(stub);
        this.pendingFilePaths = new ArrayList();
        this.needsInitialRefresh = true;
        this.albumObserverHolder = LazyKt.lazy((Function0) new AlbumObserver());
        this.mediaListObserverHolder = LazyKt.lazy((Function0) new MediaListObserver());
    }

    public final MediaChooseViewModel getMediaChooser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12199);
        if (result.isSupported) {
            return (MediaChooseViewModel) result.result;
        }
        return (MediaChooseViewModel) this.mediaChooser.getValue();
    }

    public final Observer<AlbumData> getAlbumObserver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12196);
        if (result.isSupported) {
            return (Observer) result.result;
        }
        return (Observer) this.albumObserverHolder.getValue();
    }

    public final Observer<List<MediaItem2>> getMediaListObserver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12202);
        if (result.isSupported) {
            return (Observer) result.result;
        }
        return (Observer) this.mediaListObserverHolder.getValue();
    }

    public final void dismissView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12195).isSupported) {
            return;
        }
        this.quickSendView.clearSelection();
    }

    private final void startLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12197).isSupported) {
            return;
        }
        this.isLoading = true;
        // Removing before observing makes LiveData treat the observer as new, so it is handed the
        // current value again once the fragment is active.
        getMediaChooser().getSelectedAlbum().removeObserver(getAlbumObserver());
        getMediaChooser().getSelectedAlbum().observe(this.fragment, getAlbumObserver());
        getMediaChooser().getSelectedMediaList().removeObserver(getMediaListObserver());
        getMediaChooser().getSelectedMediaList().observe(this.fragment, getMediaListObserver());
        this.quickSendView.setChooser(getMediaChooser());
        ImLog.logError("AlbumQuickSend", "load album");
        // Re-armed on every start, so each load restores the selection once.
        this.needsInitialRefresh = true;
        // First, small page of 50 items; the album observer follows it with a 1000-item refresh.
        getMediaChooser().refreshMediaData(true, 50);
    }

    // Hides the panel; the observers are detached once hiding has finished.
    private final void scheduleReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12203).isSupported) {
            return;
        }
        // Set before hiding so that album and selection updates arriving during the hide are
        // ignored.
        this.isSendPending = true;
        this.quickSendView.hide(new ResetAction());
    }

    public final void sendSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12200).isSupported) {
            return;
        }
        // Clearing first leaves reselectMedia nothing to restore unless the selection observer
        // records new paths.
        this.pendingFilePaths.clear();
        // With no selection value, nothing is dismissed or sent.
        List<MediaItem2> mediaList = (List) getMediaChooser().getSelectedMediaList().getValue();
        if (mediaList != null) {
            // The selection is read and filtered before dismissView clears it on the view.
            List<MediaItem2> sendList = ExistingMediaFilter.INSTANCE.filterExistingMedia(mediaList);
            dismissView();
            // If filtering leaves nothing, the strip's selection is still cleared but no message
            // is sent.
            if (sendList != null && (!sendList.isEmpty())) {
                String conversationId = this.chatContext.chatSession.getConversationId();
                ChatMediaEncoder.sendMediaList(conversationId, sendList, false, new MessageSource("message_top_bar"), null);
            }
        }
    }

    // Restores the previously selected items from the refreshed album list.
    private final void reselectMedia(List<MediaItem2> fullList) {
        if (PatchProxy.proxy(new Object[]{fullList}, this, changeQuickRedirect, false, 12198).isSupported) {
            return;
        }
        // For each remembered path, the first item in the refreshed list with an equal path is
        // taken; paths not in the list are skipped. For example, pending [p2,p9] against list
        // paths [p1,p2,p3] picks only the p2 item.
        if (!this.pendingFilePaths.isEmpty()) {
            List picked = new ArrayList();
            for (String filePath : this.pendingFilePaths) {
                Object obj = null;
                boolean found = false;
                Iterator it = fullList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual((Object) filePath, (Object) ((MediaItem2) next).getFilePath())) {
                        obj = next;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    obj = null;
                }
                MediaItem2 mediaItem = (MediaItem2) obj;
                if (mediaItem != null) {
                    picked.add(mediaItem);
                }
            }
            // When nothing matched, the selection is left as it was and no scroll happens.
            if (!picked.isEmpty()) {
                // While the observer is active, this also runs the selection observer, which
                // rewrites pendingFilePaths to the picked paths unless a reset is pending.
                getMediaChooser().getSelectedMediaList().setValue(picked);
                Iterator it2 = fullList.iterator();
                int i = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        // i ends as the index in fullList of the item whose path equals that of
                        // CollectionsKt.last(picked), or -1 if none does. It is passed to scrollToItem unchanged.
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual((Object) ((MediaItem2) it2.next()).getFilePath(), (Object) ((MediaItem2) CollectionsKt.last(picked)).getFilePath())) {
                        break;
                    } else {
                        i++;
                    }
                }
                // In the example above, the scan passes p1 and stops at p2, so the strip scrolls
                // to index 1.
                this.quickSendView.scrollToItem(i);
            }
        }
    }

    public final void setDismissCallback(Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 12205).isSupported) {
            return;
        }
        // Stored on the view as-is; a null callback is passed through.
        this.quickSendView.updateCallback = callback;
    }

    public final void onPanelVisibilityChanged(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 12201).isSupported) {
            return;
        }
        // Only a change to visible while loading starts a reset; any other call does nothing.
        if (isVisible && this.isLoading) {
            scheduleReset();
        }
    }

    /**
     * Static bridge that lets the anonymous album observer reach the private reselectMedia.
     */
    public static final void access$reselectMedia(AlbumQuickSendController controller, List list) {
        if (PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 12194).isSupported) {
            return;
        }
        controller.reselectMedia(list);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    final class MediaChooserFactory extends Lambda<MediaChooseViewModel> implements Function0<MediaChooseViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        MediaChooserFactory() {
            super(0);
        }

        @Override
        public final MediaChooseViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12190);
            if (result.isSupported) {
                return (MediaChooseViewModel) result.result;
            }
            // Runs once, on the first getMediaChooser call, through the lazy holder.
            return MediaChooseViewModel.Companion.obtainFromFragment(AlbumQuickSendController.this.fragment);
        }
    }

    @Metadata
    final class AlbumObserver extends Lambda<Observer<AlbumData>> implements Function0<Observer<AlbumData>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AlbumObserver() {
            super(0);
        }

        @Override
        public final Observer<AlbumData> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12189);
            if (result.isSupported) {
                return (Observer) result.result;
            }
            return new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onAlbumChanged(AlbumData albumData) {
                    if (PatchProxy.proxy(new Object[]{albumData}, this, changeQuickRedirect, false, 12188).isSupported) {
                        return;
                    }
                    // Results that arrive after a reset is scheduled, or when no load is active,
                    // are dropped.
                    if (AlbumQuickSendController.this.isLoading && !AlbumQuickSendController.this.isSendPending) {
                        StringBuilder sb = new StringBuilder("load album finish ");
                        List<MediaItem2> mediaList = albumData != null ? albumData.getMediaList() : null;
                        // Logs the item count, or "null" when there is no album or list.
                        sb.append(mediaList != null ? Integer.valueOf(mediaList.size()) : null);
                        ImLog.logError("AlbumQuickSend", sb.toString());
                        List items = albumData != null ? albumData.getMediaList() : null;
                        // A missing or empty album leaves the strip as it was.
                        if (items != null && (!items.isEmpty())) {
                            AlbumQuickSendController.this.quickSendView.show();
                            AlbumQuickSendController.this.quickSendView.setItems(albumData.getMediaList());
                            // The 1000-item result returns through this same observer, but with
                            // the flag now false it only shows the strip and replaces the items.
                            // Clearing the flag before the refresh call keeps the step from
                            // running twice.
                            if (AlbumQuickSendController.this.needsInitialRefresh) {
                                AlbumQuickSendController.this.needsInitialRefresh = false;
                                AlbumQuickSendController.access$reselectMedia(AlbumQuickSendController.this, albumData.getMediaList());
                                AlbumQuickSendController.this.getMediaChooser().refreshMediaData(true, 1000);
                            }
                        }
                    }
                }

                @Override
                public void onChanged(Object obj) {
                    onAlbumChanged((AlbumData) obj);
                }
            };
        }
    }

    @Metadata
    final class MediaListObserver extends Lambda<Observer<List<MediaItem2>>> implements Function0<Observer<List<MediaItem2>>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        MediaListObserver() {
            super(0);
        }

        @Override
        public final Observer<List<MediaItem2>> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12193);
            if (result.isSupported) {
                return (Observer) result.result;
            }
            return new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onMediaListChanged(List<MediaItem2> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12192).isSupported) {
                        return;
                    }
                    // The input bar gets every selection change, even while a reset is pending.
                    AlbumQuickSendController.this.inputBar.setMediaList(list);
                    if (!AlbumQuickSendController.this.isSendPending) {
                        AlbumQuickSendController.this.pendingFilePaths.clear();
                        List filePaths = AlbumQuickSendController.this.pendingFilePaths;
                        Collection arrayList = new ArrayList();
                        // Items without a file path are not remembered, so they cannot be restored
                        // later.
                        for (MediaItem2 item : list) {
                            String filePath = item.getFilePath();
                            if (filePath != null) {
                                arrayList.add(filePath);
                            }
                        }
                        filePaths.addAll((List) arrayList);
                    }
                }

                @Override
                public void onChanged(Object obj) {
                    onMediaListChanged((List) obj);
                }
            };
        }
    }

    @Metadata
    final class ResetAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ResetAction() {
            super(0);
        }

        public final void reset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12191).isSupported) {
                return;
            }
            // Runs as the hide callback. It clears both flags so the next state-2 input can start
            // a new load, then detaches both observers.
            AlbumQuickSendController.this.isSendPending = false;
            AlbumQuickSendController.this.isLoading = false;
            AlbumQuickSendController.this.getMediaChooser().getSelectedAlbum().removeObserver(AlbumQuickSendController.this.getAlbumObserver());
            AlbumQuickSendController.this.getMediaChooser().getSelectedMediaList().removeObserver(AlbumQuickSendController.this.getMediaListObserver());
        }

        @Override
        public Unit invoke() {
            reset();
            return Unit.INSTANCE;
        }
    }

    public final void onInputChanged(int panelState, View fromView, Editable inputText) {
        if (PatchProxy.proxy(new Object[]{new Integer(panelState), fromView, inputText}, this, changeQuickRedirect, false, 12204).isSupported) {
            return;
        }
        // Null text counts as empty.
        boolean isTextEmpty = inputText == null || inputText.length() == 0;
        // In state 2, loading starts only when it is not already running, the text is empty and
        // quick send is enabled; typing "hi" in state 2 changes nothing. Any other state while
        // loading schedules a reset.
        if (panelState == 2) {
            if (!this.isLoading && isTextEmpty && QuickSendHelper.isQuickSendEnabled(this.chatContext)) {
                startLoading();
            }
        } else if (panelState != 2 && this.isLoading) {
            scheduleReset();
        }
    }
}
