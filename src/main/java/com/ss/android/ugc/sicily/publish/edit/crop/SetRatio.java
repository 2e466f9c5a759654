/*
 * Reducer that stores a requested aspect ratio in the edit state. It applies only when the current
 * crop size has a zero width or height, and returns the state unchanged otherwise.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetRatio extends Lambda<EditEvents> implements Function1<EditEvents, EditEvents> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Pair ratio;

    @Override
    public final EditEvents invoke(EditEvents editEvents) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editEvents}, this, changeQuickRedirect, false, 56122);
        if (result.isSupported) {
            return (EditEvents) result.result;
        }
        // The ratio is only taken while the crop size is still unset.
        if (editEvents.cropSize.getFirst().floatValue() == 0.0f || editEvents.cropSize.getSecond().floatValue() == 0.0f) {
            // Mask 127 has only bit 7 clear, so the eighth field is replaced with the ratio and
            // all seven others are copied. Example: a crop size of (0, 720) takes the ratio, while
            // (540, 960) keeps the old state.
            return EditEvents.copy$default(editEvents, null, null, null, null, null, null, null, this.ratio, 127, null);
        }
        return editEvents;
    }

    public SetRatio(Pair pair) {
        super(1);
        this.ratio = pair;
    }
}
