/*
 * Reducer that records a newly selected image in the edit state. It emits a select action, a
 * triple event with the index, cut path and adjust info, an int event with the index, the path,
 * and a unit event.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.JediUnitEvent;
import com.bytedance.jedi.arch.JediIntEvent;
import com.bytedance.jedi.arch.JediTripeEvent;
import com.bytedance.viewmodel.action.SelectAction;
import com.ss.android.ugc.aweme.image.ImageAdjustInfo;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SelectImage extends Lambda<EditEvents> implements Function1<EditEvents, EditEvents> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int index;
    public final ImageAdjustInfo info;
    public final String path;
    public final String cutPath;

    @Override
    public final EditEvents invoke(EditEvents editEvents) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editEvents}, this, changeQuickRedirect, false, 56123);
        if (result.isSupported) {
            return (EditEvents) result.result;
        }
        // Mask 138 (binary 10001010) keeps fields 2, 4 and 8 from the current state and replaces
        // fields 1, 3, 5, 6 and 7 with the values passed here.
        return EditEvents.copy$default(editEvents, new SelectAction(), null, new JediTripeEvent<>(new Triple<>(Integer.valueOf(this.index), this.cutPath, this.info)), null, new JediIntEvent(this.index), this.path, new JediUnitEvent(), null, 138, null);
    }

    public SelectImage(String path, int index, String cutPath, ImageAdjustInfo imageAdjustInfo) {
        super(1);
        this.path = path;
        this.index = index;
        this.cutPath = cutPath;
        this.info = imageAdjustInfo;
    }
}
