/*
 * Base for a preview page that shows one item in an image view, with options that control zoom,
 * transitions and gestures. The options object gets its defaults from a field initializer. The
 * constructor then passes it to the optional optionApply callback, which can change them. After
 * init() finds the image view in the content view, showData() hides that view while the item
 * loads. hideLoading() shows it again and binds zoom and the subclass's extras. The three gesture
 * and transition overrides answer from the options.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base;

import com.bytedance.creativex.mediaimport.R;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.preview.contract.DataFilter;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewHost;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.widget.gesture.FitCenterMatrixProvider;
import com.bytedance.creativex.mediaimport.widget.gesture.MatrixProvider;
import com.bytedance.creativex.mediaimport.widget.gesture.config.TransitionConfig;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BasePreviewItem<DATA, IMAGE_VIEW extends View>
        extends BasePreviewController<DATA>
        implements PreviewHost<DATA> {
    /**
     * Mask 15 sets all four low bits, so every argument takes its default: scaleEnabled true,
     * swipeEnabled false, no gestureHandler, and a new FitCenterMatrixProvider as gestureListener.
     */
    public final PreviewItemOptions options = new PreviewItemOptions(false, false, null, null, 15, null);
    /**
     * Null until init() runs initViews(). It also stays null if the content view has no view with
     * the preview image id.
     */
    public IMAGE_VIEW imageView;

    @Override
    public void init() {
        // The parent's init runs first and the image view is looked up after it, so imageView is
        // set only once this returns.
        super.init();
        registerAttachListener();
    }

    @Override
    public MatrixProvider createGestureListener() {
        // Returns a FitCenterMatrixProvider unless optionApply replaced it.
        return options.gestureListener;
    }

    @Override
    public boolean isTransitionEnabled() {
        return options.scaleEnabled;
    }

    private final void registerAttachListener() {
        initViews();
    }

    public abstract void bindExtra(DATA item);

    public BasePreviewItem(Context context,
                           LifecycleOwner lifecycleOwner,
                           PreviewLoadingControl<DATA> loadingControl,
                           ViewGroup root,
                           boolean inflateRoot,
                           List<? extends DataFilter<DATA>>  filters,
                           Function2<? super Boolean, ? super DATA, ? extends Pair<? extends View, Boolean>> scaleEndFactory,
                           Function1<? super PreviewItemOptions, Unit> optionApply) {
        super(context, lifecycleOwner, loadingControl, root, inflateRoot, scaleEndFactory, filters);
        // Field initializers ran before this line, so optionApply edits the defaults set above. A
        // null callback keeps them.
        if (optionApply != null) optionApply.invoke(options);
    }

    private final void initViews() {
        imageView = findImageView(getContentView());
    }

    @Override
    public TransitionConfig createAnimationConfig() {
        // With no gestureHandler set, which is the default, the parent's config is used.
        return options.gestureHandler != null ? options.gestureHandler : super.createAnimationConfig();
    }

    public IMAGE_VIEW findImageView(ViewGroup root) {
        return root.findViewById(R.id.media_picker_preview_image);
    }

    @Override
    public void showData(DATA data) {
        super.showData(data);
        // The image view stays hidden while the item loads, until hideLoading shows it again.
        ViewVisibilityKt.setVisibleOrGone(imageView, false);
    }

    @Override
    public void hideLoading(DATA data, Uri uri) {
        super.hideLoading(data, uri);
        // The view is made visible before zoom and the subclass's extras are bound for the same
        // data.
        ViewVisibilityKt.setVisibleOrGone(imageView, true);
        bindZoom(data);
        bindExtra(data);
    }

    public final IMAGE_VIEW getCurrentPair() {
        return imageView;
    }

    @Metadata
    public static class PreviewItemOptions {
        public boolean scaleEnabled;
        public boolean swipeEnabled;
        public TransitionConfig gestureHandler;
        public MatrixProvider gestureListener;
        // Loads the full image at screen size in RGB_565 instead of full size in ARGB_8888.
        public boolean lowQuality;

        public PreviewItemOptions(boolean scaleEnabled, boolean swipeEnabled, TransitionConfig gestureHandler, MatrixProvider gestureListener) {
            this.scaleEnabled = scaleEnabled;
            this.swipeEnabled = swipeEnabled;
            this.gestureHandler = gestureHandler;
            this.gestureListener = gestureListener;
        }

        public PreviewItemOptions() {
            this(false, false, null, null, 15, null);
        }

        // Default-argument constructor: each set bit in the mask selects the default for that argument.
        public PreviewItemOptions(boolean scaleEnabled, boolean swipeEnabled, TransitionConfig gestureHandler, MatrixProvider gestureListener, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 defaults only swipeEnabled to false and keeps the other three
            // arguments as passed. Mask 15 defaults all four.
            this((mask & 1) != 0 ? true : scaleEnabled, (mask & 2) != 0 ? false : swipeEnabled, (mask & 4) != 0 ? null : gestureHandler, (mask & 8) != 0 ? new FitCenterMatrixProvider() : gestureListener);
        }
    }
}
