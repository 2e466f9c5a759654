/*
 * Shows a bottom-sheet dialog that lists album media in a three-column grid and sends the chosen
 * items to the current chat. The constructor stores the input view and panel params. onViewCreated
 * dismisses the dialog when either is missing; otherwise it binds views and either shows a
 * no-permission panel or starts loading the album through the media view model. Two lazily built
 * observers react to that view model: the album observer fills the adapter and asks once for a
 * larger page, and the selection observer shows or hides the send bar and its count. The send
 * click filters the selection, sends it and dismisses, while touches on the grid switch the
 * sheet's dragging off and back on.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.ExistingMediaFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.QuickSendHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AlbumChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ChatMediaEncoder;
import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExPanel;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QuickSendDialogFragment extends BottomSheetDialogFragment {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever a call reports isSupported,
     * the method returns proxy.result (or simply returns) and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Peek height used when AlbumChannel reports the album as available; the dialog window is also
     * sized to this height.
     */
    public static final int SMALL_PEEK_HEIGHT = DisplayUtils.dpToPx(156);
    /**
     * Peek height used when the album is not available, giving the sheet more room.
     */
    public static final int LARGE_PEEK_HEIGHT = DisplayUtils.dpToPx(574);
    /**
     * Emptied in onDestroyView through _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    /**
     * Built in bindViews only when both chatInput and chatInputConfig are non-null, so every use
     * checks it for null.
     */
    public QuickSendDialogAdapter adapter;
    /**
     * Shown by the album observer when a page arrives null or with an empty media list.
     */
    public StubPanel albumPanel;
    /**
     * Assigned in QuickSendDialog.onCreate from the sheet's frame; it stays null when that frame
     * is missing, so the touch listener checks it.
     */
    public BottomSheetBehavior<View> behavior;
    /**
     * This field and chatInputConfig must both be non-null for the dialog to stay open and for the
     * adapter to be built.
     */
    public final InputView chatInput;
    public final InputPanelParams chatInputConfig;
    /**
     * Taken from chatSession; when null, logs use "" as the conversation id and sending passes a
     * null id.
     */
    public final ChatParams conversation;
    /**
     * Filled on the first getMediaChooser call; the adapter, both observers and the click
     * listeners then all share that one view model.
     */
    public final Lazy mediaChooserLazy;
    /**
     * Lazy so that each loadAlbum call registers the same observer instance rather than a new one.
     */
    public final Lazy albumDataObserverLazy;
    public final Lazy selectedMediaObserverLazy;
    // Set until the first non-empty album page has triggered a full refresh.
    public boolean needFullRefresh;
    public ActionPanel noPermissionPanel;
    public RecyclerView panelView;
    public View permissionView;
    public TextView sendBtn;

    /**
     * Passes nulls, so an instance made this way fails hasInputParams and dismisses itself in
     * onViewCreated.
     */
    public QuickSendDialogFragment() {
        this(null, null);
    }

    /**
     * True only when both the input view and the panel params are present.
     */
    public final boolean hasInputParams() {
        return (this.chatInput == null || this.chatInputConfig == null) ? false : true;
    }

    /**
     * For example, when checkAlbumAvailable returns true the result is 156dp converted to pixels;
     * otherwise it is 574dp.
     */
    private final int getPeekHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12260);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return AlbumChannel.Companion.checkAlbumAvailable(this.chatInputConfig) ? SMALL_PEEK_HEIGHT : LARGE_PEEK_HEIGHT;
    }

    public void _$_clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12245).isSupported) {
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the superclass toString, which describe embeds so that toString does not call
     * itself.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12255);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    /**
     * Static accessor the inner QuickSendDialog uses to read the private peek height.
     */
    public static final int peekHeightOf(QuickSendDialogFragment quickSendDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{quickSendDialogFragment}, null, quickRedirect, true, 12262);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : quickSendDialogFragment.getPeekHeight();
    }

    /**
     * Order matters: the flag is set before the observers are registered, so the first non-empty
     * page triggers the larger reload. Registering uses this fragment as the lifecycle owner;
     * LiveData ignores a second observe call that repeats the same observer and owner.
     */
    public final void loadAlbum() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12258).isSupported) {
            return;
        }
        this.needFullRefresh = true;
        getMediaChooser().notifyWhenMediaEmpty = true;
        QuickSendDialogFragment quickSendDialogFragment = this;
        getMediaChooser().getSelectedAlbum().observe(quickSendDialogFragment, getAlbumDataObserver());
        getMediaChooser().getSelectedMediaList().observe(quickSendDialogFragment, getSelectedMediaObserver());
        // Asks first for 50 items so the grid fills quickly; the album observer then asks for 1000
        // once.
        getMediaChooser().refreshMediaData(true, 50);
    }

    /**
     * Routes dialog creation through createBottomSheet, so the dialog is always the inner
     * QuickSendDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createBottomSheet(savedInstanceState);
    }

    /**
     * After the superclass handles the dismissal, logs the close with the conversation id (or "")
     * and a group flag that is false when there is no conversation.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 12261).isSupported) {
            return;
        }
        super.onDismiss(dialogInterface);
        ChatParams chatParams = this.conversation;
        String conversationId;
        if (chatParams == null || (conversationId = chatParams.getConversationId()) == null) {
            conversationId = "";
        }
        ChatParams chatParams2 = this.conversation;
        ChatLogUtils.logChatMoreClick(conversationId, chatParams2 != null ? chatParams2.isGroupChat() : false, false, false, 8, null);
    }

    /**
     * With no activity attached this builds "fragment(<class>), activity(null),
     * toString(<superclass string>)".
     */
    public static String describe(QuickSendDialogFragment quickSendDialogFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{quickSendDialogFragment}, null, quickRedirect, true, 12253);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultToString = quickSendDialogFragment.defaultToString();
        FragmentActivity activity = quickSendDialogFragment.getActivity();
        return "fragment(" + quickSendDialogFragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + defaultToString + ")";
    }

    /**
     * The inner dialog gets the fragment's current context and a fixed theme resource.
     */
    public QuickSendDialog createBottomSheet(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 12249);
        if (proxy.isSupported) {
            return (QuickSendDialog) proxy.result;
        }
        Context context = getContext();
        return new QuickSendDialog(context, 2131821435);
    }

    /**
     * z records whether album loading started; it is passed to the log at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 12248).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        boolean z = false;
        // Without inputs, the method dismisses and returns before binding views, so no adapter,
        // panels or listeners are set up.
        if (!hasInputParams()) {
            dismiss();
            return;
        }
        bindViews(view);
        // Both branches first give the adapter an empty list; only the enabled branch then loads
        // the album.
        if (!QuickSendHelper.isQuickSendEnabled(this.chatInputConfig)) {
            QuickSendDialogAdapter quickSendDialogAdapter = this.adapter;
            if (quickSendDialogAdapter != null) {
                quickSendDialogAdapter.setItems(new ArrayList());
            }
            ExPanel exPanel = this.noPermissionPanel;
            if (exPanel != null) {
                exPanel.show();
            }
        } else {
            QuickSendDialogAdapter quickSendDialogAdapter = this.adapter;
            if (quickSendDialogAdapter != null) {
                quickSendDialogAdapter.setItems(new ArrayList());
            }
            ImLog.logDebug("AlbumQuickSend", "style2 start load album");
            loadAlbum();
            z = true;
        }
        ChatParams chatParams = this.conversation;
        String conversationId;
        if (chatParams == null || (conversationId = chatParams.getConversationId()) == null) {
            conversationId = "";
        }
        ChatParams chatParams2 = this.conversation;
        ChatLogUtils.logChatMoreClick(conversationId, chatParams2 != null ? chatParams2.isGroupChat() : false, true, z);
    }

    /**
     * Skips showing once state is saved, because committing a fragment transaction after
     * onSaveInstanceState throws IllegalStateException. Any exception is logged and swallowed, so
     * the caller cannot tell whether the dialog appeared.
     */
    @Override
    public void show(FragmentManager fragmentManager, String str) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, str}, this, quickRedirect, false, 12259).isSupported) {
            return;
        }
        try {
            if (!fragmentManager.isStateSaved()) {
                super.show(fragmentManager, str);
            }
        } catch (Exception e2) {
            AppLogger.logException(e2);
        }
    }

    /**
     * Inflates without attaching to the container, because the framework attaches the fragment's
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 12250);
        return proxy.isSupported ? (View) proxy.result : layoutInflater.inflate(2131493194, viewGroup, false);
    }

    /**
     * Static entry that forwards to Companion.newInstance, which both creates and shows the
     * dialog.
     */
    public static final QuickSendDialogFragment newInstance(FragmentManager fragmentManager, InputView inputView, InputPanelParams inputPanelParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, inputView, inputPanelParams}, null, quickRedirect, true, 12252);
        return proxy.isSupported ? (QuickSendDialogFragment) proxy.result : Companion.newInstance(fragmentManager, inputView, inputPanelParams);
    }

    /**
     * Supplies the album observer for albumDataObserverLazy.
     */
    final class AlbumDataObserverProvider extends Lambda<Observer<AlbumData>> implements Function0<Observer<AlbumData>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        AlbumDataObserverProvider() {
            super(0);
        }

        @Override
        public final Observer<AlbumData> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12238);
            return proxy.isSupported ? (Observer) proxy.result : new Observer<AlbumData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(AlbumData albumData) {
                    if (PatchProxy.proxy(new Object[]{albumData}, this, changeQuickRedirect, false, 12237).isSupported) {
                        return;
                    }
                    boolean z = false;
                    if (albumData != null) {
                        Collection mediaList = albumData.getMediaList();
                        if (!(mediaList == null || mediaList.isEmpty())) {
                            ImLog.logDebug("AlbumQuickSend", "style2 load album finish " + albumData.getMediaList().size());
                            QuickSendDialogAdapter quickSendDialogAdapter = QuickSendDialogFragment.this.adapter;
                            if (quickSendDialogAdapter != null) {
                                quickSendDialogAdapter.setItems(albumData.getMediaList());
                            }
                            if (QuickSendDialogFragment.this.needFullRefresh) {
                                QuickSendDialogFragment.this.needFullRefresh = false;
                                QuickSendDialogFragment.this.getMediaChooser().refreshMediaData(true, 1000);
                            }
                            z = true;
                        }
                    }
                    if (z) {
                        return;
                    }
                    ExPanel exPanel = QuickSendDialogFragment.this.albumPanel;
                    if (exPanel != null) {
                        exPanel.show();
                    }
                }
            };
        }
    }

    /**
     * Supplies the media view model for mediaChooserLazy, obtained for this fragment.
     */
    final class MediaChooserProvider extends Lambda<MediaChooseViewModel> implements Function0<MediaChooseViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        MediaChooserProvider() {
            super(0);
        }

        @Override
        public final MediaChooseViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12242);
            return proxy.isSupported ? (MediaChooseViewModel) proxy.result : MediaChooseViewModel.Companion.obtainFromFragment(QuickSendDialogFragment.this);
        }
    }

    /**
     * Supplies the selection observer for selectedMediaObserverLazy.
     */
    final class SelectedMediaObserverProvider extends Lambda<Observer<List<MediaItem2>>> implements Function0<Observer<List<MediaItem2>>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        SelectedMediaObserverProvider() {
            super(0);
        }

        @Override
        public final Observer<List<MediaItem2>> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12244);
            return proxy.isSupported ? (Observer) proxy.result : new Observer<List<MediaItem2>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(List<MediaItem2> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12243).isSupported) {
                        return;
                    }
                    if (list.size() > 0) {
                        View view = QuickSendDialogFragment.this.permissionView;
                        if (view != null) {
                            ViewUtils.show(view);
                        }
                        TextView textView = QuickSendDialogFragment.this.sendBtn;
                        if (textView != null) {
                            textView.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756902, Integer.valueOf(list.size())));
                        }
                    } else {
                        View view2 = QuickSendDialogFragment.this.permissionView;
                        if (view2 != null) {
                            ViewUtils.hide(view2);
                        }
                    }
                }
            };
        }
    }

    /**
     * Sends the current selection to this conversation and then closes the dialog, whether or not
     * anything was sent.
     */
    final class SendClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        SendClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12240).isSupported) {
                return;
            }
            List<MediaItem2> list = (List) QuickSendDialogFragment.this.getMediaChooser().getSelectedMediaList().getValue();
            // The filter runs only on a non-empty list; items it removes can leave the list empty,
            // and the second check then skips sending.
            if (!(list == null || list.isEmpty())) {
                list = ExistingMediaFilter.INSTANCE.filterExistingMedia(list);
            }
            if (!(list == null || list.isEmpty())) {
                ChatParams chatParams = QuickSendDialogFragment.this.conversation;
                // isSendRaw comes from RawToggleClickListener, and "new_panel" marks the source of
                // these messages.
                ChatMediaEncoder.sendMediaList(chatParams != null ? chatParams.getConversationId() : null, list, QuickSendDialogFragment.this.getMediaChooser().isSendRaw, new MessageSource("new_panel"), null);
            }
            QuickSendDialogFragment.this.dismiss();
        }
    }

    // Keeps the sheet from being dragged while the grid is being touched.
    final class PanelTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        PanelTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 12241);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // ACTION_DOWN and ACTION_MOVE lock the sheet; ACTION_UP and ACTION_CANCEL unlock it,
            // so a cancelled gesture does not leave it locked.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    BottomSheetBehavior<View> bottomSheetBehavior = QuickSendDialogFragment.this.behavior;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setDraggable(false);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    BottomSheetBehavior<View> bottomSheetBehavior2 = QuickSendDialogFragment.this.behavior;
                    if (bottomSheetBehavior2 != null) {
                        bottomSheetBehavior2.setDraggable(true);
                        break;
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // handles item clicks.
            return false;
        }
    }

    /**
     * The lazies are only declared here; nothing is created until the first getter call.
     */
    public QuickSendDialogFragment(InputView inputView, InputPanelParams inputPanelParams) {
        this.mediaChooserLazy = LazyKt.lazy(new MediaChooserProvider());
        this.needFullRefresh = true;
        this.albumDataObserverLazy = LazyKt.lazy(new AlbumDataObserverProvider());
        this.selectedMediaObserverLazy = LazyKt.lazy(new SelectedMediaObserverProvider());
        this.chatInput = inputView;
        this.chatInputConfig = inputPanelParams;
        this.conversation = inputPanelParams != null ? inputPanelParams.chatSession : null;
    }

    /**
     * Clears the view cache after the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12263).isSupported) {
            return;
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Delegates to describe, which adds the class and activity names to the superclass string.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12257);
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }

    /**
     * Returns the one lazily built album observer, so repeated loadAlbum calls register the same
     * instance.
     */
    public final Observer<AlbumData> getAlbumDataObserver() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12254);
        return (Observer) (proxy.isSupported ? proxy.result : this.albumDataObserverLazy.getValue());
    }

    public final Observer<List<MediaItem2>> getSelectedMediaObserver() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12247);
        return (Observer) (proxy.isSupported ? proxy.result : this.selectedMediaObserverLazy.getValue());
    }

    /**
     * The first call creates the view model; every later call returns that same instance.
     */
    public final MediaChooseViewModel getMediaChooser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12246);
        return (MediaChooseViewModel) (proxy.isSupported ? proxy.result : this.mediaChooserLazy.getValue());
    }

    /**
     * An inner class, so onCreate can read the fragment's peek height and store its sheet
     * behavior.
     */
    @Metadata
    public final class QuickSendDialog extends BottomSheetDialog {
        public static ChangeQuickRedirect changeQuickRedirect;

        public QuickSendDialog(Context context, int i2) {
            super(context, i2);
        }

        @Override
        public final void onCreate(Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 12236).isSupported) {
                return;
            }
            super.onCreate(bundle);
            // design_bottom_sheet is the container the material BottomSheetDialog places the
            // content in; its background is set to the page colour.
            FrameLayout frameLayout = (FrameLayout) getDelegate().findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                frameLayout.setBackgroundColor(getContext().getResources().getColor(R.color.page_background));
            }
            // Computed once and used for both the sheet's peek height and the window height.
            int peekHeight = QuickSendDialogFragment.peekHeightOf(QuickSendDialogFragment.this);
            if (frameLayout != null) {
                QuickSendDialogFragment.this.behavior = BottomSheetBehavior.from(frameLayout);
                BottomSheetBehavior<View> bottomSheetBehavior = QuickSendDialogFragment.this.behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(peekHeight);
                }
                BottomSheetBehavior<View> bottomSheetBehavior2 = QuickSendDialogFragment.this.behavior;
                if (bottomSheetBehavior2 != null) {
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
                    bottomSheetBehavior2.setState(3);
                }
            }
            Window window = getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window spans the full width and is exactly the peek
                // height tall, anchored to the bottom.
                window.setLayout(-1, peekHeight);
                window.setGravity(Gravity.BOTTOM);
                window.getAttributes().gravity = Gravity.BOTTOM;
            }
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment and shows it under the tag "new_multi_panel_dialog". The instance
         * is returned even when show skipped it because state was already saved.
         */
        public final QuickSendDialogFragment newInstance(FragmentManager fragmentManager, InputView inputView, InputPanelParams inputPanelParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, inputView, inputPanelParams}, this, quickRedirect, false, 12233);
            if (proxy.isSupported) {
                return (QuickSendDialogFragment) proxy.result;
            }
            QuickSendDialogFragment quickSendDialogFragment = new QuickSendDialogFragment(inputView, inputPanelParams);
            quickSendDialogFragment.show(fragmentManager, "new_multi_panel_dialog");
            return quickSendDialogFragment;
        }
    }

    /**
     * Each tap flips the toggle's selected state and copies it into isSendRaw, which the send
     * click passes on.
     */
    final class RawToggleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final TextView rawToggle;

        RawToggleClickListener(TextView textView) {
            this.rawToggle = textView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12239).isSupported) {
                return;
            }
            this.rawToggle.setSelected(!this.rawToggle.isSelected());
            QuickSendDialogFragment.this.getMediaChooser().isSendRaw = this.rawToggle.isSelected();
        }
    }

    /**
     * Binding order: find views, build both panels, set up the grid layout, build the adapter,
     * then attach the listeners.
     */
    private final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 12251).isSupported) {
            return;
        }
        // Used without a null check when its click listener is set, so the layout must contain
        // this view.
        TextView textView = (TextView) view.findViewById(2131296558);
        this.panelView = (RecyclerView) view.findViewById(2131298487);
        this.permissionView = view.findViewById(2131297129);
        this.sendBtn = (TextView) view.findViewById(2131296551);
        this.noPermissionPanel = new ActionPanel((ViewStub) view.findViewById(2131298097), this);
        this.albumPanel = new StubPanel((ViewStub) view.findViewById(2131298096));
        textView.setOnClickListener(new RawToggleClickListener(textView));
        RecyclerView recyclerView = this.panelView;
        if (recyclerView != null) {
            Context context = view.getContext();
            // The three columns match GridSpanSizeLookup, which gives position 0 all three spans
            // and every other cell one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // Repeats the hasInputParams check; when it fails, the adapter stays null and so does the
        // RecyclerView's adapter.
        if (this.chatInput != null && this.chatInputConfig != null) {
            // The adapter receives the same view model the observers and send click use, so its
            // selections show up in the selection observer.
            this.adapter = new QuickSendDialogAdapter(getMediaChooser(), this.chatInput, this.chatInputConfig);
        }
        RecyclerView recyclerView3 = this.panelView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(this.adapter);
        }
        RecyclerView recyclerView4 = this.panelView;
        if (recyclerView4 != null) {
            recyclerView4.setOnTouchListener(new PanelTouchListener());
        }
        TextView textView2 = this.sendBtn;
        if (textView2 != null) {
            textView2.setOnClickListener(new SendClickListener());
        }
    }
}
