/*
 * Builds and drives an inline media picker inside a host container. inflateViews fills the
 * container and looks up the child views, and setupViews then wires the clicks and the horizontal
 * media list using those views; the constructor creates three LiveData observers after that. State
 * lives in MediaChooseViewModel2: its media list decides between the list and the empty or default
 * state, its selected list drives the confirm button, and its selection value restores the
 * selection and the send-raw flag. Confirming hands a ChooseResult to the SelectionCallback and
 * clears the selection, while preview opens MediaChooseActivity with a copy of it.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.media.choose.adapter.MediaPreviewAdapter;
import com.ss.android.ugc.aweme.im.sdk.media.choose.callback.SelectionCallback;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel2;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.LinearSpacingDecoration;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MediaChoosePanel {
    /**
     * Each method first offers its call to PatchProxy; when the returned result is marked
     * supported, that result is returned and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final SelectionCallback resultListener;
    public final ChooseParameters options;
    /**
     * Obtained in setupViews from the activity; selection and send-raw state are read from it
     * everywhere else, so nothing that uses it may run before setupViews.
     */
    public MediaChooseViewModel2 chooser;
    /**
     * defaultView and emptyView are alternatives in showEmptyState: exactly one of them is visible
     * after it runs.
     */
    public View defaultView;
    public View emptyView;
    public View progressView;
    public View listFooter;
    public DmtButton confirmButton;
    public View sendRawView;
    public View previewButton;
    public View albumButton;
    public MediaPreviewAdapter mediaAdapter;
    public RecyclerView mediaList;
    /**
     * Assigned in the constructor after setupViews, and registered only in observeViewModel, which
     * is reached through updateVisibility(true).
     */
    public final Observer<ChooseResult> selectionObserver;
    public final Observer<List<MediaItem2>> mediaListObserver;
    public final Observer<List<MediaItem2>> selectedListObserver;

    /**
     * The result is cast unchecked to whatever type the caller expects, so a wrong view type fails
     * only at the caller's cast or assignment, and a missing id yields null.
     */
    private final <T extends View> T findView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 21342);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        return (T) this.container.findViewById(i);
    }

    private final void checkChatPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21333).isSupported) {
            return;
        }
        // Only a grant continues: it calls updateVisibility(true), which subscribes to the view
        // model and loads media; a denial leaves the panel unchanged.
        StoragePermissionHelper.getInstance().requestStoragePermission(this.activity, new ResultCallback2<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run(Boolean granted) {
                if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 21320).isSupported) {
                    return;
                }
                MediaChoosePanel mediaChoosePanel = MediaChoosePanel.this;
                if (granted && mediaChoosePanel != null) {
                    mediaChoosePanel.updateVisibility(true);
                }
            }
        });
    }

    /**
     * true shows the empty view together with the album button, and false shows the default view
     * and hides that button. Either way the progress view, media list and footer are hidden, so
     * this is the state used whenever there is nothing to list.
     */
    private final void showEmptyState(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21344).isSupported) {
            return;
        }
        this.progressView.setVisibility(View.GONE);
        this.defaultView.setVisibility(z ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(z ? View.VISIBLE : View.GONE);
        // The album button follows the empty view, so it appears only in the empty state, where it
        // leads back into the permission request.
        this.albumButton.setVisibility(this.emptyView.getVisibility());
        this.mediaList.setVisibility(View.GONE);
        this.listFooter.setVisibility(View.GONE);
    }

    private final void showMediaList(List<MediaItem2> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21341).isSupported) {
            return;
        }
        // Only the progress view is hidden here; the default and empty views keep whatever
        // visibility they already had.
        this.progressView.setVisibility(View.GONE);
        this.mediaList.setVisibility(View.VISIBLE);
        this.listFooter.setVisibility(View.VISIBLE);
        // The adapter gets the view model's list as it is; the only caller passes non-empty lists.
        this.mediaAdapter.setItems(list);
    }

    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21330).isSupported) {
            return;
        }
        // The observers are bound to the activity's lifecycle, so LiveData detaches them when the
        // activity is destroyed.
        MediaChooseViewModel2 mediaChooseViewModel2 = this.chooser;
        mediaChooseViewModel2.getMediaList().observe(this.activity, this.mediaListObserver);
        mediaChooseViewModel2.getSelectedMediaList().observe(this.activity, this.selectedListObserver);
        mediaChooseViewModel2.getSelection().observe(this.activity, this.selectionObserver);
        // Loading is requested only after all three observers are registered, so its result can
        // reach mediaListObserver.
        mediaChooseViewModel2.refreshMediaData();
        // Sets the button from the current selection at once rather than waiting for the first
        // change to the selected list.
        updateConfirmButton();
    }

    private final void updateListHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21332).isSupported) {
            return;
        }
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(2131165442);
        int dimensionPixelSize2 = this.activity.getResources().getDimensionPixelSize(2131165480);
        ViewGroup.LayoutParams layoutParams = this.mediaList.getLayoutParams();
        // The list height is the difference of two dimension resources; for example, 200px minus
        // 40px gives a 160px list.
        layoutParams.height = dimensionPixelSize2 - dimensionPixelSize;
        this.mediaList.setLayoutParams(layoutParams);
    }

    private final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21348).isSupported) {
            return;
        }
        // A new empty list replaces the value instead of clearing the old one, so lists already
        // copied out keep their items. Setting the value also notifies selectedListObserver, which
        // resets the confirm button.
        this.chooser.getSelectedMediaList().setValue(new ArrayList());
        // Send-raw is reset in both the view model and the toggle so the two stay in step.
        this.chooser.isSendRaw = false;
        this.sendRawView.setSelected(false);
    }

    private final void confirmSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21338).isSupported) {
            return;
        }
        // The flag and a copy of the list are both taken before clearSelection, which resets the
        // flag to false and swaps in an empty list. Reversing the order would always report no
        // items and send-raw off.
        ArrayList arrayList = new ArrayList();
        boolean isSendRaw = this.chooser.isSendRaw;
        List list = (List) this.chooser.getSelectedMediaList().getValue();
        if (list != null) {
            arrayList.addAll(list);
        }
        clearSelection();
        // The listener receives the copy, so its list is unaffected by later selection changes.
        this.resultListener.onSelectionChanged(new ChooseResult(isSendRaw, arrayList));
    }

    private final void openPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21339).isSupported) {
            return;
        }
        // The preview gets its own copy of the current selection, with send-raw read from the
        // toggle's selected state.
        ArrayList arrayList = new ArrayList();
        List list = (List) this.chooser.getSelectedMediaList().getValue();
        if (list != null) {
            arrayList.addAll(list);
        }
        ChooseParameters chooseParameters = new ChooseParameters(17);
        chooseParameters.setSendRaw(this.sendRawView.isSelected());
        chooseParameters.setSelectedList(arrayList);
        // Clears the panel's selection shortly after the preview screen is opened.
        Task.delay(120L).continueWith(new Continuation<Void, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit then(Task<Void> task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21328).isSupported) {
                    return Unit.INSTANCE;
                }
                // This runs on the UI thread after 120 ms, so it cannot run before openPreview
                // returns, by which time MediaChooseActivity has already been started with the
                // copied list.
                getChooser(MediaChoosePanel.this).clearSelectedMedia();
                return Unit.INSTANCE;
            }
        }, Task.UI_THREAD_EXECUTOR);
        MediaChooseActivity.Companion.start(this.activity, chooseParameters, 2001);
    }

    private final void updateConfirmButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21345).isSupported) {
            return;
        }
        // Null and empty lists are treated alike: the button shows its idle text and is disabled.
        List list = (List) this.chooser.getSelectedMediaList().getValue();
        if (list == null || list.isEmpty()) {
            this.confirmButton.setText(this.activity.getResources().getString(2131756901));
            this.confirmButton.setTextColor(this.activity.getResources().getColor(R.color.im_sheet_button_text));
            this.confirmButton.setEnabled(false);
        } else {
            // The count is passed as a format argument; for example, three selected items fill the
            // string with 3, and the button becomes clickable.
            this.confirmButton.setText(this.activity.getResources().getString(2131756902, Integer.valueOf(list.size())));
            this.confirmButton.setTextColor(this.activity.getResources().getColor(2131099706));
            this.confirmButton.setEnabled(true);
        }
    }

    /**
     * false shows the empty state. true subscribes to the view model and loads media, and it is
     * what a granted storage permission calls.
     */
    public void updateVisibility(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21336).isSupported) {
            return;
        }
        if (!z) {
            showEmptyState(true);
        } else {
            observeViewModel();
        }
    }

    /**
     * Needs the views found by inflateViews; the constructor runs it right after that.
     */
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21340).isSupported) {
            return;
        }
        this.chooser = MediaChooseViewModel2.Companion.of(this.activity);
        this.sendRawView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21321).isSupported) {
                    return;
                }
                // The toggle's selected state is the source of truth, and the view model's flag is
                // copied from it on each tap.
                view.setSelected(!view.isSelected());
                getChooser(MediaChoosePanel.this).isSendRaw = view.isSelected();
            }
        });
        // These click handlers are local classes that reach the panel's private methods through
        // the static bridge methods below.
        @Metadata
        final class ConfirmClick extends Lambda<Unit> implements Function1<View, Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21322).isSupported) {
                    return Unit.INSTANCE;
                }
                callConfirmSelection(MediaChoosePanel.this);
                return Unit.INSTANCE;
            }

            public ConfirmClick() {
                super(1);
            }
        }
        ViewUtils.setClickListener(this.confirmButton, new ConfirmClick());
        @Metadata
        final class PreviewClick extends Lambda<Unit> implements Function1<View, Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21323).isSupported) {
                    return Unit.INSTANCE;
                }
                callOpenPreview(MediaChoosePanel.this);
                return Unit.INSTANCE;
            }

            public PreviewClick() {
                super(1);
            }
        }
        ViewUtils.setClickListener(this.previewButton, new PreviewClick());
        @Metadata
        final class PermissionClick extends Lambda<Unit> implements Function1<View, Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21324).isSupported) {
                    return Unit.INSTANCE;
                }
                callCheckPermission(MediaChoosePanel.this);
                return Unit.INSTANCE;
            }

            public PermissionClick() {
                super(1);
            }
        }
        ViewUtils.setClickListener(this.albumButton, new PermissionClick());
        // The four tappable views share one pressed-state feedback listener.
        TouchFeedbackUtils.PressFeedbackListener.create().attach(this.albumButton, this.confirmButton, this.sendRawView, this.previewButton);
        MediaChooseViewModel2 mediaChooseViewModel2 = this.chooser;
        // The adapter is built over the same view model the panel observes.
        this.mediaAdapter = new MediaPreviewAdapter(mediaChooseViewModel2);
        this.mediaList.setAdapter(this.mediaAdapter);
        this.mediaList.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false));
        RecyclerView.ItemAnimator itemAnimator = this.mediaList.getItemAnimator();
        // The default animator must be a SimpleItemAnimator: a null animator throws
        // TypeCastException, and any other type throws a ClassCastException.
        if (itemAnimator == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // With change animations turned off, item updates redraw in place. Items are spaced 3dp,
        // converted to pixels for this device.
        this.mediaList.addItemDecoration(new LinearSpacingDecoration((int) UIUtils2.dip2Px(this.activity, 3.0f)));
        updateListHeight();
    }

    public void inflateViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21347).isSupported) {
            return;
        }
        // The layout is inflated straight into the container (attachToRoot true), so findView can
        // search the container for the new children.
        LayoutInflater.from(this.activity).inflate(2131493524, this.container, true);
        this.progressView = findView(2131297753);
        this.defaultView = findView(2131299060);
        this.albumButton = findView(2131299141);
        this.emptyView = findView(2131299075);
        this.listFooter = findView(R.id.red_packet_bottom_layout);
        this.confirmButton = (DmtButton) findView(2131296557);
        this.sendRawView = findView(2131296558);
        this.previewButton = findView(2131296536);
        this.mediaList = (RecyclerView) findView(R.id.content_recycler);
    }

    /**
     * Bit 1 of the mask replaces z with false; for example, mask 1 calls showEmptyState(false),
     * which leaves the default view shown and the album button hidden. Unlike updateVisibility,
     * this never subscribes to the view model.
     */
    public static void updateVisibility$default(MediaChoosePanel mediaChoosePanel, boolean z, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel, new Byte(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 21337).isSupported) {
            return;
        }
        mediaChoosePanel.showEmptyState((i & 1) != 0 ? false : z);
    }

    public MediaChoosePanel(FragmentActivity fragmentActivity, ViewGroup viewGroup, SelectionCallback selectionCallback, ChooseParameters chooseParameters) {
        this.activity = fragmentActivity;
        this.container = viewGroup;
        this.resultListener = selectionCallback;
        this.options = chooseParameters;
        inflateViews();
        setupViews();
        // The observers are assigned here, after inflateViews and setupViews, and none is used
        // until observeViewModel registers it.
        this.mediaListObserver = new Observer<List<MediaItem2>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<MediaItem2> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21325).isSupported) {
                    return;
                }
                // A non-empty list is shown. A null or empty list falls back through the masked
                // helper, where mask 1 forces false into showEmptyState.
                if (list != null && !list.isEmpty()) {
                    callShowMediaList(MediaChoosePanel.this, list);
                } else {
                    updateVisibility$default(MediaChoosePanel.this, false, 1, null);
                }
            }
        };
        this.selectedListObserver = new Observer<List<MediaItem2>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(List<MediaItem2> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21327).isSupported) {
                    return;
                }
                // The list argument is ignored; the button re-reads the selection from the view
                // model.
                callUpdateConfirmButton(MediaChoosePanel.this);
            }
        };
        this.selectionObserver = new Observer<ChooseResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(ChooseResult chooseResult) {
                if (PatchProxy.proxy(new Object[]{chooseResult}, this, changeQuickRedirect, false, 21326).isSupported) {
                    return;
                }
                // Null values are skipped. Otherwise the result's list is copied into a mutable
                // list and set as the selection, which also refreshes the confirm button through
                // selectedListObserver, and send-raw is restored in both the view model and the
                // toggle.
                if (chooseResult != null) {
                    getChooser(MediaChoosePanel.this).getSelectedMediaList().setValue(CollectionsKt.toMutableList((Collection) chooseResult.getSelectedList()));
                    getChooser(MediaChoosePanel.this).isSendRaw = chooseResult.getSendRaw();
                    getSendRawView(MediaChoosePanel.this).setSelected(chooseResult.getSendRaw());
                }
            }
        };
    }

    /**
     * This accessor and the ones below let the anonymous and local classes reach the panel's
     * fields and private methods through an explicit panel argument.
     */
    public static final MediaChooseViewModel2 getChooser(MediaChoosePanel mediaChoosePanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21335);
        if (proxy.isSupported) {
            return (MediaChooseViewModel2) proxy.result;
        }
        return mediaChoosePanel.chooser;
    }

    public static final void callConfirmSelection(MediaChoosePanel mediaChoosePanel) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21346).isSupported) {
            return;
        }
        mediaChoosePanel.confirmSelection();
    }

    public static final void callOpenPreview(MediaChoosePanel mediaChoosePanel) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21343).isSupported) {
            return;
        }
        mediaChoosePanel.openPreview();
    }

    public static final void callCheckPermission(MediaChoosePanel mediaChoosePanel) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21334).isSupported) {
            return;
        }
        mediaChoosePanel.checkChatPermission();
    }

    /**
     * Called only from mediaListObserver, and only with a non-empty list.
     */
    public static final void callShowMediaList(MediaChoosePanel mediaChoosePanel, List list) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel, list}, null, changeQuickRedirect, true, 21329).isSupported) {
            return;
        }
        mediaChoosePanel.showMediaList(list);
    }

    public static final void callUpdateConfirmButton(MediaChoosePanel mediaChoosePanel) {
        if (PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21349).isSupported) {
            return;
        }
        mediaChoosePanel.updateConfirmButton();
    }

    public static final View getSendRawView(MediaChoosePanel mediaChoosePanel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaChoosePanel}, null, changeQuickRedirect, true, 21351);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return mediaChoosePanel.sendRawView;
    }

    public MediaChoosePanel(FragmentActivity fragmentActivity, ViewGroup viewGroup, SelectionCallback selectionCallback, ChooseParameters chooseParameters, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of the mask marks the fourth argument as omitted and substitutes the default
        // parameters; mask 8 ignores chooseParameters, while mask 0 keeps it.
        this(fragmentActivity, viewGroup, selectionCallback, (i & 8) != 0 ? ChooseParameters.Companion.getDefault() : chooseParameters);
    }
}
