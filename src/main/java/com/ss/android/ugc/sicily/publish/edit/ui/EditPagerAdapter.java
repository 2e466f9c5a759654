/*
 * Supplies one ImageEditStickerFragment per ImageItem for a paged editor. The count comes from
 * items, and a(int) builds a fragment for a position from the shared editData, callback and
 * editCallback. It also records that fragment in sceneCache until a(ViewGroup, int, Object)
 * removes the position. getCurrentScene reads a private superclass field by reflection to return
 * the current fragment. The constructor sets none of the public fields, so items, sceneCache and
 * the collaborators must be assigned before pages are requested.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.view.ViewGroup;

import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.scene.group.b_2;
import com.bytedance.scene.group.f;
import com.bytedance.scene.ui.c_2;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class EditPagerAdapter extends c_2 {
    public static ChangeQuickRedirect quickRedirect;
    public CardStackHost callback;
    public EditCallback editCallback;
    public CreationModel editData;
    public List<ImageItem> items;
    /**
     * Fragments keyed by page position; filled by a(int) and emptied per position by a(ViewGroup,
     * int, Object).
     */
    public Map<Integer, b_2> sceneCache;

    @Override
    public int b() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61898);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The page count is exactly the number of items, so an empty list gives zero.
        return this.items.size();
    }

    @Override
    public int a_(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 61903);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns -2 for every object, whatever the argument.
        return -2;
    }

    @Override
    public f a(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 61904);
        if (result.isSupported) {
            return (f) result.result;
        }
        CreationModel creationModel = this.editData;
        CardStackHost cardStackHost = this.callback;
        EditCallback editCallback = this.editCallback;
        ImageEditStickerFragment imageEditStickerFragment = new ImageEditStickerFragment(creationModel, cardStackHost, editCallback);
        // The fragment receives both the item and its index, so position must lie within items.
        imageEditStickerFragment.setMediaItem(this.items.get(position), position);
        // Replaces any fragment cached earlier for the same position.
        this.sceneCache.put(Integer.valueOf(position), imageEditStickerFragment);
        return imageEditStickerFragment;
    }

    @Override
    public void a(ViewGroup viewGroup, int position, Object obj) {
        if (PatchProxy.proxy(new Object[]{viewGroup, new Integer(position), obj}, this, quickRedirect, false, 61897).isSupported) {
            return;
        }
        super.a(viewGroup, position, obj);
        // Removal follows the superclass call, so after position 3 is handled the cache no longer
        // returns a fragment for 3.
        this.sceneCache.remove(Integer.valueOf(position));
    }

    public final ImageEditStickerFragment getCurrentScene() {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61899);
            if (result.isSupported) {
                return (ImageEditStickerFragment) result.result;
            }
            // Reads the superclass's private field by reflection.
            Field declaredField = c_2.class.getDeclaredField("b");
            declaredField.setAccessible(true);
            Object current = declaredField.get(this);
            // Any other value, including null, yields null instead of a ClassCastException.
            return (ImageEditStickerFragment) (!(current instanceof ImageEditStickerFragment) ? null : current);
        } catch (Throwable throwable) {
            // Reflection failures such as a missing field leave unwrapped, though the method
            // declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    protected EditPagerAdapter() {
        // Passes null to the superclass constructor.
        super(null);
    }

    /**
     * Casting to the type parameter lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
