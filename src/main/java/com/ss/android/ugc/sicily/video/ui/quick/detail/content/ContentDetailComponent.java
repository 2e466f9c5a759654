/*
 * Supplies the detail page's content layer. It reports R.layout.detail_content_layer as its layout
 * and builds a presenter that combines a VideoProgressView and a DetailPanelFragment through
 * CompositeViewHandler. It is enabled at every position. The no-argument constructor goes through
 * the three-argument one, which replaces the given int with -1 when bit 0 of the mask is set, so
 * the superclass receives -1.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.content;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.DetailPanelFragment;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailBaseFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContentDetailComponent extends VideoDetailBaseFragment {
    public static ChangeQuickRedirect redirector;
    /**
     * Set once in the constructor, after the superclass constructor has run, and returned
     * unchanged by getLayoutRes.
     */
    public final int layoutId6;

    @Override
    public int getLayoutRes() {
        return this.layoutId6;
    }

    @Override
    public boolean isEnabledAt(int position) {
        // The position is ignored, so this layer is never disabled.
        return true;
    }

    @Override
    public ViewPresenter createPresenter() {
        // When the proxy reports the call as supported, its result is returned as the presenter
        // and the composite below is not built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 68807);
        if (result.isSupported) {
            return (ViewPresenter) result.result;
        }
        return new CompositeViewHandler().addHandler(new VideoProgressView()).addHandler(new DetailPanelFragment());
    }

    public ContentDetailComponent(int i) {
        super(i);
        this.layoutId6 = R.layout.detail_content_layer;
    }

    public ContentDetailComponent(int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : i);
    }

    public ContentDetailComponent() {
        this(0, 1, null);
    }
}
