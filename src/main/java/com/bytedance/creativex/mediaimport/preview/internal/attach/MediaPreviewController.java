/*
 * Coordinates a material list, a full-screen preview and a hidden state as a small state machine
 * held in mode. Collaborators arrive as factories and are built lazily. The material list's action
 * stream and the preview's event stream both feed transitionTo or openItem, and transitionTo calls
 * back into those collaborators to show, hide or close them. Opening an item first gathers a list
 * from the current folder or from the selection, then asks the preview to open, and enters
 * PREVIEW_SHOW only if the preview accepts. A back-key interceptor is added or removed as the mode
 * changes, so Back steps from preview to list to hidden.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.creativex.mediaimport.preview.contract.PreviewController;
import com.bytedance.creativex.mediaimport.preview.contract.PreviewEntranceParam;
import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;
import com.bytedance.creativex.mediaimport.view.action.MediaImportActions;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import com.ss.android.ugc.tools.utils.RxUtils;
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptor;
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptorHost;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MediaPreviewController {
    /**
     * Created with defaults and passed once to the optional configuration callback in the
     * constructor. Its public flags are read on every transition and open, so later changes still
     * take effect.
     */
    public final PreviewConfig config;
    /**
     * Null when no preview exists; in that case openItem does nothing and previewLazy yields null.
     */
    public final Function0<PreviewController<MediaItem>> previewSource;
    /**
     * Holds the subscription to the material view's action stream.
     */
    public final io.reactivex.disposables.CompositeDisposable lifecycle;
    /**
     * Produces the material view; the first access also subscribes to that view's actions.
     */
    public final Lazy controllerLazy;
    public final Lazy previewLazy;
    public final Lazy listLazy;
    /**
     * Builds the back-key interceptor once, so the same instance that was added is later passed to
     * removeKeyInterceptor.
     */
    public final Lazy viewLazy;
    /**
     * Optional; when it is null, no back-key handling is ever registered.
     */
    public final KeyInterceptorHost viewFactory;
    /**
     * Starts at HIDE, and only transitionTo changes it afterwards.
     */
    public PreviewMode mode;
    public final Function0<MediaImportActions> previewFactory;
    public final Function0<MediaViewHost<MediaItem, FolderItem>> listProvider;

    /**
     * Checks only that a preview factory was supplied, not that calling it produces a controller.
     */
    private final boolean isPreviewAvailable() {
        return this.previewSource != null;
    }

    private final KeyInterceptor getBackKeyListener() {
        return (KeyInterceptor) this.viewLazy.getValue();
    }

    public final MediaViewHost<MediaItem, FolderItem> getItemList() {
        return (MediaViewHost) this.listLazy.getValue();
    }

    public MediaImportActions getMaterialView() {
        return (MediaImportActions) this.controllerLazy.getValue();
    }

    public PreviewController<MediaItem> getPreviewController() {
        return (PreviewController) this.previewLazy.getValue();
    }

    /**
     * Enters the list as an ordinary transition. Coming from PREVIEW_SHOW, this closes the
     * preview; coming from HIDE, it shows the list.
     */
    public void showMaterialList() {
        transitionTo(PreviewMode.MATERIAL_LIST_SHOW, false);
    }

    /**
     * The flag is true when the material view reported Closed. Coming from MATERIAL_LIST_SHOW, a
     * true flag skips hide(). Coming from PREVIEW_SHOW, the preview is closed and the list hidden
     * either way.
     */
    public final void hidePreview(boolean z) {
        transitionTo(PreviewMode.HIDE, z);
    }

    /**
     * Runs the exit and entry side effects for the pair (previous mode, requested mode), then
     * records the new mode and updates back-key registration. Asking for the current mode returns
     * at once with no effect.
     */
    public final void transitionTo(PreviewMode previewMode, boolean z) {
        PreviewMode previous = this.mode;
        if (previous == previewMode) {
            return;
        }
        // Only MATERIAL_LIST_SHOW and HIDE have entry actions here. Entering PREVIEW_SHOW needs
        // none, because openPreview has already opened the preview before calling in.
        switch (previewMode) {
            case MATERIAL_LIST_SHOW:
                // Returning from the preview does not call show() again. The preview is closed
                // unless z says it closed itself, as with the Closed event.
                if (previous == PreviewMode.PREVIEW_SHOW) {
                    if (!z) {
                        PreviewController<MediaItem> previewController = getPreviewController();
                        if (previewController != null) {
                            previewController.close();
                        }
                    }
                    break;
                }
                // Reached only from HIDE, because equal modes returned early and PREVIEW_SHOW was
                // handled above.
                getMaterialView().show();
                break;
            case HIDE:
                // Leaving the preview straight to hidden removes both layers: the preview is
                // closed, then the list hidden, whatever z says.
                if (previous == PreviewMode.PREVIEW_SHOW) {
                    PreviewController<MediaItem> previewController = getPreviewController();
                    if (previewController != null) {
                        previewController.close();
                    }
                    getMaterialView().hide();
                }
                // Skipped when z reports that the list already closed itself.
                if (previous == PreviewMode.MATERIAL_LIST_SHOW && !z) {
                    getMaterialView().hide();
                }
                break;
            default:
                break;
        }
        // Set only after the calls above, so any transitionTo reached from inside close() or
        // hide() still sees the previous mode.
        this.mode = previewMode;
        // Without showMaterial, interception covers the whole visible period: it is added when
        // leaving HIDE and removed when entering it. With showMaterial, it covers only the
        // preview: it is added when entering PREVIEW_SHOW and removed when leaving it. For
        // example, with showMaterial false, HIDE→PREVIEW_SHOW adds it,
        // PREVIEW_SHOW→MATERIAL_LIST_SHOW leaves it alone, and MATERIAL_LIST_SHOW→HIDE removes it.
        if (!this.config.showMaterial) {
            if (previous == PreviewMode.HIDE) {
                KeyInterceptorHost keyInterceptorHost = this.viewFactory;
                if (keyInterceptorHost != null) {
                    keyInterceptorHost.addKeyInterceptor(getBackKeyListener());
                }
            } else if (previewMode == PreviewMode.HIDE) {
                KeyInterceptorHost keyInterceptorHost = this.viewFactory;
                if (keyInterceptorHost != null) {
                    keyInterceptorHost.removeKeyInterceptor(getBackKeyListener());
                }
            }
        } else if (previous == PreviewMode.PREVIEW_SHOW) {
            KeyInterceptorHost keyInterceptorHost = this.viewFactory;
            if (keyInterceptorHost != null) {
                keyInterceptorHost.removeKeyInterceptor(getBackKeyListener());
            }
        } else if (previewMode == PreviewMode.PREVIEW_SHOW) {
            KeyInterceptorHost keyInterceptorHost = this.viewFactory;
            if (keyInterceptorHost != null) {
                keyInterceptorHost.addKeyInterceptor(getBackKeyListener());
            }
        }
    }

    /**
     * Silently ignored when no preview factory was supplied.
     */
    public final void openItem(MediaItem mediaItem, int i, SelectionState selectionState, LocalMediaCategory.CategoryType categoryType) {
        if (isPreviewAvailable()) {
            resolveAndOpen(mediaItem, i, selectionState, categoryType);
        }
    }

    /**
     * Builds the list the preview will page through. With a category, it uses the folder currently
     * held in the folder source's position LiveData. Without one, it uses the current selection.
     * It returns without opening whenever a source, folder, LiveData or value is missing.
     */
    private final void resolveAndOpen(MediaItem mediaItem, int i, SelectionState selectionState, LocalMediaCategory.CategoryType categoryType) {
        if (getPreviewController() != null) {
            List list;
            if (categoryType != null) {
                PageDataSource<FolderItem> folderSource = getItemList().getFolderSource();
                LiveData<Pair<FolderItem, Integer>> position;
                Pair<FolderItem, Integer> pair;
                FolderItem first;
                if (folderSource != null && (position = folderSource.getPosition()) != null && (pair = position.getValue()) != null) {
                    first = pair.getFirst();
                } else {
                    first = null;
                }
                // With showPreview, the folder's items of the given category are used. Otherwise
                // the folder's image items are used, whatever the category.
                if (this.config.showPreview) {
                    if (first == null) {
                        return;
                    }
                    list = MediaItemUtilsKt.getItemsByType(first, categoryType);
                } else {
                    if (first == null) {
                        return;
                    }
                    list = first.getImageItems();
                }
            } else {
                MediaSelectionManager<MediaItem> selectionManager = getItemList().getSelectionManager();
                if (selectionManager == null) {
                    return;
                }
                LiveData<List<MediaItem>> selectedItems = selectionManager.getSelectedItems();
                if (selectedItems == null) {
                    return;
                }
                // May be null if the LiveData has no value yet, in which case nothing opens.
                list = selectedItems.getValue();
            }
            if (list != null) {
                // The category is forwarded only with showPreview on. The start index is the
                // caller's position, except when a category is given with showPreview off; then it
                // is recomputed within the image list. For example, caller position 5 for the
                // third image gives index 2, or -1 if the item is not in that list. The view
                // finder keeps the original category even when the forwarded one is null.
                LocalMediaCategory.CategoryType categoryType2 = this.config.showPreview ? categoryType : null;
                openPreview(list, mediaItem, (categoryType != null && !this.config.showPreview) ? list.indexOf(mediaItem) : i, selectionState, categoryType2, item -> findItemView(item, categoryType));
            }
        }
    }

    // Locates the on-screen view of the given item in the material list, for the preview transition.
    private View findItemView(MediaItem item, LocalMediaCategory.CategoryType categoryType) {
        View view = null;
        if (item != null) {
            Integer position;
            // Looks up the item's index in the same kind of source the list came from: the
            // category's indexed source, or the selection order. A missing source or a null index
            // yields a null view.
            if (categoryType != null) {
                IndexedPageSource<MediaItem> indexedSource = getItemList().getIndexedSource(categoryType);
                if (indexedSource == null) {
                    return view;
                }
                position = indexedSource.indexOf(item);
            } else {
                MediaSelectionManager<MediaItem> selectionManager = getItemList().getSelectionManager();
                if (selectionManager == null) {
                    return view;
                }
                position = selectionManager.getItemIndex(item);
            }
            if (position != null) {
                view = getMaterialView().getItemView(categoryType, position.intValue());
            }
        }
        return view;
    }

    /**
     * Switches to PREVIEW_SHOW only when open() returns true; a refused open leaves the mode and
     * back-key state unchanged.
     */
    private final void openPreview(List<? extends MediaItem> list, MediaItem mediaItem, int i, SelectionState selectionState, LocalMediaCategory.CategoryType categoryType, Function1<? super MediaItem, ? extends View> function1) {
        PreviewController<MediaItem> previewController = getPreviewController();
        if (previewController != null && previewController.open(new PreviewEntranceParam(mediaItem, list, i, selectionState, categoryType, function1))) {
            transitionTo(PreviewMode.PREVIEW_SHOW, false);
        }
    }

    /**
     * Default-argument bridge: bit 8 of the mask, the fourth parameter, replaces categoryType with
     * null, and the trailing Object is ignored. ItemClick calls it with mask 8, so its category is
     * always null.
     */
    public static void openItem(MediaPreviewController previewController, MediaItem mediaItem, int i, SelectionState selectionState, LocalMediaCategory.CategoryType categoryType, int i2, Object obj) {
        previewController.openItem(mediaItem, i, selectionState, (i2 & 8) != 0 ? null : categoryType);
    }

    /**
     * Stores the factories without invoking them. Only the configuration callback runs here; each
     * collaborator is created on first use through the lazies.
     */
    public MediaPreviewController(Function0<? extends MediaImportActions> function0, Function0<? extends MediaViewHost<MediaItem, FolderItem>> function02, Function0<? extends PreviewController<MediaItem>> function03, KeyInterceptorHost keyInterceptorHost, Function1<? super PreviewConfig, Unit> function1) {
        this.previewFactory = (Function0<MediaImportActions>) function0;
        this.listProvider = (Function0<MediaViewHost<MediaItem, FolderItem>>) (Function0) function02;
        this.previewSource = (Function0<PreviewController<MediaItem>>) (Function0) function03;
        this.viewFactory = keyInterceptorHost;
        // Consumes Back in every mode, returning true even when neither branch matches. From the
        // preview it goes to the list, and from the list to hidden. Other keys return false so
        // they pass through.
        this.viewLazy = LazyKt.lazy(() -> new KeyInterceptor() {
            @Override
            public final boolean onKeyEvent(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (MediaPreviewController.this.mode == PreviewMode.PREVIEW_SHOW) {
                        MediaPreviewController.this.transitionTo(PreviewMode.MATERIAL_LIST_SHOW, false);
                    } else if (MediaPreviewController.this.mode == PreviewMode.MATERIAL_LIST_SHOW) {
                        MediaPreviewController.this.transitionTo(PreviewMode.HIDE, false);
                    }
                    return true;
                }
                return false;
            }
        });
        // Mask 3 selects both defaults: showMaterial false and showPreview true.
        this.config = new PreviewConfig(false, false, 3, null);
        this.lifecycle = new io.reactivex.disposables.CompositeDisposable();
        this.mode = PreviewMode.HIDE;
        // Runs before any lazy collaborator exists, so the callback's changes are in place before
        // the first transition or open.
        if (function1 != null) {
            function1.invoke(this.config);
        }
        this.listLazy = LazyKt.lazy(() -> this.listProvider.invoke());
        // Building the material view subscribes to its actions exactly once and keeps that
        // subscription in lifecycle.
        this.controllerLazy = LazyKt.lazy(() -> {
            MediaImportActions materialView = this.previewFactory.invoke();
            this.lifecycle.add(materialView.getActionObservable().subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object o) {
                    handle((MediaImportActions.Action) o);
                }

                public final void handle(MediaImportActions.Action action) {
                    // A plain item click opens with no category, so resolveAndOpen pages through
                    // the current selection.
                    if (action instanceof MediaImportActions.Action.ItemClick) {
                        MediaImportActions.Action.ItemClick click = (MediaImportActions.Action.ItemClick) action;
                        MediaPreviewController.openItem(MediaPreviewController.this, click.item, click.position, click.selectionState, null, 8, null);
                    } else if (action instanceof MediaImportActions.Action.SelectedItemClick) {
                        MediaSelectionManager<MediaItem> selectionManager = MediaPreviewController.this.getItemList().getSelectionManager();
                        if (selectionManager != null) {
                            MediaImportActions.Action.SelectedItemClick click = (MediaImportActions.Action.SelectedItemClick) action;
                            Boolean selected = selectionManager.isSelected(click.item);
                            if (selected != null && selected) {
                                MediaPreviewController.this.openItem(click.item, click.position, click.selectionState, click.categoryType);
                            }
                        }
                    } else if (action instanceof MediaImportActions.Action.RequestClose) {
                        // RequestClose passes false so the list is asked to hide. Closed passes
                        // true, which skips hide() for a list that reported itself closed.
                        MediaPreviewController.this.hidePreview(false);
                    } else if (action instanceof MediaImportActions.Action.Closed) {
                        MediaPreviewController.this.hidePreview(true);
                    }
                }
            }, RxUtils.errorConsumer));
            return materialView;
        });
        // Yields null when no preview factory was given or the factory returned null; every caller
        // null-checks the result.
        this.previewLazy = LazyKt.lazy(() -> {
            Function0<PreviewController<MediaItem>> source = this.previewSource;
            if (source != null) {
                PreviewController<MediaItem> previewController = source.invoke();
                if (previewController != null) {
                    // RequestClose returns to the list, and transitionTo closes the preview.
                    // Closed returns to the list with z true, so close() is not called again.
                    previewController.getEventObservable().subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            handle((PreviewController.Event) o);
                        }

                        public final void handle(PreviewController.Event<? extends MediaItem> event) {
                            if (Intrinsics.areEqual(event, PreviewController.Event.RequestClose.INSTANCE)) {
                                MediaPreviewController.this.transitionTo(PreviewMode.MATERIAL_LIST_SHOW, false);
                            } else if (Intrinsics.areEqual(event, PreviewController.Event.Closed.INSTANCE)) {
                                MediaPreviewController.this.transitionTo(PreviewMode.MATERIAL_LIST_SHOW, true);
                            }
                        }
                    }, RxUtils.errorConsumer);
                    return previewController;
                }
            }
            return null;
        });
    }

    /**
     * Default-argument bridge: mask bits 4, 8 and 16 replace the preview factory, key host and
     * config callback with null.
     */
    public MediaPreviewController(Function0 function0, Function0 function02, Function0 function03, KeyInterceptorHost keyInterceptorHost, Function1 function1, int i, DefaultConstructorMarker marker) {
        this(function0, function02, (i & 4) != 0 ? (Function0) null : function03, (i & 8) != 0 ? (KeyInterceptorHost) null : keyInterceptorHost, (i & 16) != 0 ? null : function1);
    }

    /**
     * Holds mutable flags that transitionTo and resolveAndOpen read on every call.
     */
    @Metadata
    public static final class PreviewConfig {
        public boolean showMaterial;
        public boolean showPreview;

        public PreviewConfig(boolean z, boolean z2) {
            this.showMaterial = z;
            this.showPreview = z2;
        }

        /**
         * Mask bit 1 defaults showMaterial to false, and bit 2 defaults showPreview to true.
         */
        public PreviewConfig(boolean z, boolean z2, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? false : z, (i & 2) != 0 ? true : z2);
        }

        /**
         * Equivalent to PreviewConfig(false, true).
         */
        public PreviewConfig() {
            this(false, false, 3, null);
        }
    }

    @Metadata
    public enum PreviewMode {
        PREVIEW_SHOW,
        MATERIAL_LIST_SHOW,
        HIDE
    }
}
