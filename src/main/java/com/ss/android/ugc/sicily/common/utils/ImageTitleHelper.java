/*
 * Extracts the title part of an image description, using the text-extra segments that mark ranges
 * within it. getTitleText leaves the segment choice and range checks to findTitleExtra, then cuts
 * that range out of the description. Every failure yields an empty string rather than null.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImageTitleHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImageTitleHelper instance = new ImageTitleHelper();

    private ImageTitleHelper() {
    }

    public final String getTitleText(SicilyImage sicilyImage) {
        CharSequence desc;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, changeQuickRedirect, false, 49414);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null image, or a null or empty description, gives "" before any segment is looked at.
        if (TextUtils.isEmpty(sicilyImage != null ? sicilyImage.getDesc() : null)) {
            return "";
        }
        TextExtraStruct findTitleExtra = findTitleExtra(sicilyImage);
        if (findTitleExtra != null) {
            if (sicilyImage != null) {
                String imageDesc = sicilyImage.getDesc();
                desc = imageDesc != null ? imageDesc.subSequence(findTitleExtra.getStart(), findTitleExtra.getEnd()) : null;
            } else {
                desc = null;
            }
            // subSequence takes start inclusive and end exclusive: for the description "Sunset
            // over hills" with a title segment from 0 to 6, the result is "Sunset". The range was
            // already checked, so this stays within bounds.
            return String.valueOf(desc);
        }
        return "";
    }

    // First non-null title segment whose range lies inside the description.
    private final TextExtraStruct findTitleExtra(SicilyImage sicilyImage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyImage}, this, changeQuickRedirect, false, 49413);
        if (proxy.isSupported) {
            return (TextExtraStruct) proxy.result;
        }
        if (TextUtils.isEmpty(sicilyImage != null ? sicilyImage.getDesc() : null)) {
            return null;
        }
        if (sicilyImage != null) {
            Iterable<TextExtraStruct> textExtra = sicilyImage.getTextExtra();
            if (textExtra != null) {
                Collection<TextExtraStruct> arrayList = new ArrayList<>();
                for (TextExtraStruct item : textExtra) {
                    if (item != null) {
                        arrayList.add(item);
                    }
                }
                // Only the first Title segment is taken; if its range is invalid, null is returned
                // without trying later Title segments.
                TextExtraStruct textExtraStruct = null;
                Iterator<TextExtraStruct> iterator = ((List<TextExtraStruct>) arrayList).iterator();
                while (iterator.hasNext()) {
                    TextExtraStruct next = iterator.next();
                    if (next.getType() == TextSegmentType.Title) {
                        textExtraStruct = next;
                        break;
                    }
                }
                // Requires 0 <= start < end <= description length. With a ten-character
                // description, a segment from 4 to 12 is rejected, and so is an empty one from 3
                // to 3.
                if (textExtraStruct != null && textExtraStruct.getStart() < textExtraStruct.getEnd() && textExtraStruct.getEnd() <= sicilyImage.getDesc().length() && textExtraStruct.getStart() >= 0) {
                    return textExtraStruct;
                }
            }
        }
        return null;
    }
}
