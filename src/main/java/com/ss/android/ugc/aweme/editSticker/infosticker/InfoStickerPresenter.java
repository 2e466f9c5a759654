/*
 * Presents info stickers through a sticker registry obtained from the host. It creates controllers
 * for models of type 0 and type 11 and adds them to the registry. addStickerView removes a
 * controller again and reports its model index to the listener, and both applyAllStickers and the
 * delete bubble attached in createStickerView route through it. The presenter also serves as its
 * own InfoStickerView logic. Every PatchProxy-guarded method returns early when a replacement is
 * supported.
 */
package com.ss.android.ugc.aweme.editSticker.infosticker;

import android.content.Context;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.lifecycle.LifecycleLogic;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.sticker.StickerDelegate;
import com.ss.android.ugc.tools.sticker.info.InfoStickerController;
import com.ss.android.ugc.tools.sticker.info.InfoStickerListener;
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel;
import com.ss.android.ugc.tools.sticker.manager.StickerRegistry;
import com.ss.android.ugc.tools.sticker.model2.Refreshable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

@Metadata
public final class InfoStickerPresenter extends LifecycleLogic implements HostOwner, InfoStickerView {
    public static ChangeQuickRedirect quickRedirect;
    public final Host container;
    public final InfoStickerListener indexCallback;

    /**
     * Looked up once in the constructor, so the host must already provide a StickerRegistry when
     * the presenter is built.
     */
    public StickerRegistry stickerEditor;

    /**
     * Holds the type codes 0 and 11, the same two codes that addStickers dispatches on.
     */
    public final Set<Integer> supportedTypes;

    @Override
    public Host getHost() {
        return this.container;
    }

    @Override
    public AlsLogic getLogic() {
        return asView();
    }

    public InfoStickerView asView() { return this; }

    @Override
    public void applyAllStickers() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4757).isSupported) return;

        // Only type-0 stickers are fetched, and objects of other classes are skipped. The filtered
        // copy is built first, so removal only starts after the registry's iterable has been fully
        // traversed.
        Iterable stickersOfType = this.stickerEditor.getStickersOfType(0);
        Collection arrayList = new ArrayList();
        for (Object next : stickersOfType) {
            if (next instanceof InfoStickerController) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        while (it.hasNext()) {
            addStickerView((InfoStickerController) it.next());
        }
    }

    public void addStickerView(InfoStickerController infoStickerController) {
        if (PatchProxy.proxy(new Object[]{infoStickerController}, this, quickRedirect, false, 4760).isSupported) return;

        // Removes the controller from the registry, then passes its model index to the listener's
        // index callback. For a model with index 2, the callback receives 2.
        this.stickerEditor.removeSticker(infoStickerController);
        this.indexCallback.getIndexListener().invoke(Integer.valueOf(infoStickerController.model.getIndex()));
    }

    public void addTextSticker(InfoStickerModel infoStickerModel, Context context) {
        if (PatchProxy.proxy(new Object[]{infoStickerModel, context}, this, quickRedirect, false, 4755).isSupported) return;

        this.stickerEditor.addSticker(createStickerView(context, infoStickerModel, 0));
    }

    public InfoStickerPresenter(Host host, InfoStickerListener infoStickerListener) {
        this.container = host;
        this.indexCallback = infoStickerListener;
        // The host must be assigned before getHost() is called here.
        this.stickerEditor = getHost().get(StickerRegistry.class, null);
        this.supportedTypes = SetsKt.setOf(Integer.valueOf(0), Integer.valueOf(11));
    }

    public void addInteractSticker(InfoStickerModel infoStickerModel, Context context) {
        if (PatchProxy.proxy(new Object[]{infoStickerModel, context}, this, quickRedirect, false, 4761).isSupported) return;

        this.stickerEditor.addSticker(createStickerView(context, infoStickerModel, 11));
    }

    @Override
    public void addStickers(List<InfoStickerModel> list, Context context) {
        if (PatchProxy.proxy(new Object[]{list, context}, this, quickRedirect, false, 4762).isSupported) return;

        // Models of any type other than 11 or 0 are skipped silently, and an empty list adds
        // nothing.
        for (InfoStickerModel infoStickerModel : list) {
            if (infoStickerModel.getInfoStickerType() == 11) {
                addInteractSticker(infoStickerModel, context);
            } else if (infoStickerModel.getInfoStickerType() == 0) {
                addTextSticker(infoStickerModel, context);
            }
        }
    }

    private final InfoStickerController createStickerView(Context context, InfoStickerModel infoStickerModel, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, infoStickerModel, Integer.valueOf(i)}, this, quickRedirect, false, 4756);
        if (proxy.isSupported) {
            return (InfoStickerController) proxy.result;
        }
        // The controller gets the caller's type code and the same listener that receives index
        // callbacks.
        InfoStickerController infoStickerController = new InfoStickerController(context, i, infoStickerModel, this.indexCallback, 0.0f, 0.0f, 48, null);
        // A sticker that needs a delete bubble gets one that removes the sticker again.
        infoStickerController.model.setBubbleItems(infoStickerModel.getNeedAddDelete() ? CollectionsKt.arrayListOf(new StickerDelegate(new Refreshable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void refresh() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4754).isSupported) return;

                // The bubble captures this controller, so refreshing it removes exactly the
                // sticker it belongs to and reports that sticker's index.
                InfoStickerPresenter.this.addStickerView(infoStickerController);
            }
        })) : CollectionsKt.emptyList());
        return infoStickerController;
    }
}
