/*
 * Reads and writes the system clipboard through ClipboardManager. The public entry points get the
 * manager from a Context and then reach the clipboard only through hasClip, getClipDescription,
 * getClip and setClip. Each of those wraps a single ClipboardManager call in ApiNames enter,
 * beforeCall and afterCall hooks, which may block the call and supply a substitute value. Every
 * method first calls PatchProxy.proxy, and when the result is marked supported it returns that
 * result instead of running its own body.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ClipboardHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将设备粘贴板中的text内容取出并转成{@link List}返回， 不出错情况下包含所有粘贴板中 Item的 text内容
     */
    public static List<String> getClipboardTexts(final Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 49250);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // Every early exit returns this same list, so outside the proxied path the caller always
        // gets a list and never null, even when context or the manager is missing.
        List<String> result = new ArrayList<>();
        if (context == null) {
            return result;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return result;
        }

        try {
            if (hasClip(clipboardManager)) {
                // Text is read only when the primary clip's description lists plain text or HTML.
                // Each hasMimeType test fetches the description again through the hooks. A null
                // description throws here, and the catch below turns that into an empty result.
                if ((getClipDescription(clipboardManager).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || getClipDescription(clipboardManager).hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
                    // If getClip yields null at this point, getItemCount throws, and the swallowed
                    // Throwable again leaves the list empty.
                    ClipData clipData = getClip(clipboardManager);
                    int size = clipData.getItemCount();
                    if (size <= 0) {
                        return result;
                    }
                    for (int i = 0; i < size; i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        // Items without text, such as URI or Intent items, are skipped, so the
                        // list can be shorter than the item count. For example, a text item "a"
                        // followed by a URI item gives ["a"].
                        if (item != null && item.getText() != null) {
                            result.add(item.getText().toString());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        // Also reached after any caught Throwable. Items added before the failure stay in the
        // list, so a partial result is possible.
        return result;
    }

    /**
     * 将指定{@link CharSequence}类型内容作为新 Item 追加到当前粘贴板内容中
     */

    public static void copyText(final Context context, final CharSequence text) {
        if (PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 49252).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // A null context returns silently. Every later failure, including a null manager, is
        // swallowed by the catch, so the caller cannot tell whether anything was copied.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Adds to the current primary clip instead of replacing it, so earlier items stay. If
            // getClip yields null, a new plain-text clip holding only text is written instead.
            final ClipData clipData = getClip(clipboardManager);
            if (clipData == null) {
                setClip(clipboardManager, ClipData.newPlainText("", text));
                return;
            }
            // Adding the item changes only this local ClipData object; the setClip call that
            // follows is what publishes the enlarged clip.
            clipData.addItem(new ClipData.Item(text));
            setClip(clipboardManager, clipData);
        } catch (Throwable throwable) {
        }
    }


    /**
     * Replaces the whole primary clip with one plain-text item whose description carries label.
     * This differs from copyText, which appends to what is already there. Failures are swallowed
     * in the same way.
     */
    public static void copyLabeledText(final Context context, final CharSequence label, final CharSequence text) {
        if (PatchProxy.proxy(new Object[]{context, label, text}, null, changeQuickRedirect, true, 49257).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clipData = ClipData.newPlainText(label, text);
            setClip(clipboardManager, clipData);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Returns the primary clip's description from the real call. When beforeCall's pair has true
     * as its first element, it returns pair.second instead, and afterCall is not invoked for that
     * substitute.
     */
    public static ClipDescription getClipDescription(final ClipboardManager clipboardManager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clipboardManager}, null, changeQuickRedirect, true, 49254);
        Object returnValue;
        if (proxyResult.isSupported) {
            returnValue = proxyResult.result;
        } else {
            // 调用先经 helios 检查，被拦截时使用其给出的返回值
            com.bytedance.helios.sdk.ApiNames.enter(101809);
            Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[0], 101809,
                    "android.content.ClipDescription", false, null);
            if (!(Boolean) pair.first) {
                ClipDescription description = clipboardManager.getPrimaryClipDescription();
                com.bytedance.helios.sdk.ApiNames.afterCall(description, clipboardManager, new Object[0], 101809,
                        "com_ss_android_ugc_sicily_common_utils_ClipboardHelper_android_content_ClipboardManager_getPrimaryClipDescription(Landroid/content/ClipboardManager;)Landroid/content/ClipDescription;");
                return description;
            }
            returnValue = pair.second;
        }
        return (ClipDescription) returnValue;
    }

    public static void setClip(final ClipboardManager clipboardManager, final ClipData clipData) {
        if (PatchProxy.proxy(new Object[]{clipboardManager, clipData}, null, changeQuickRedirect, true, 49255).isSupported) {
            return;
        }
        // 调用先经 helios 检查，被拦截时不写入粘贴板
        com.bytedance.helios.sdk.ApiNames.enter(101807);
        if (com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        // afterCall receives null as the result because setPrimaryClip returns nothing. It runs
        // only after the write has actually happened.
        com.bytedance.helios.sdk.ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807,
                "com_ss_android_ugc_sicily_common_utils_ClipboardHelper_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }

    /**
     * Returns the primary clip, or the hook's substitute, either of which may be null. copyText
     * treats null as a reason to start a fresh clip, while getClipboardTexts relies on its catch.
     */
    public static ClipData getClip(final ClipboardManager clipboardManager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clipboardManager}, null, changeQuickRedirect, true, 49253);
        Object returnValue;
        if (proxyResult.isSupported) {
            returnValue = proxyResult.result;
        } else {
            // 调用先经 helios 检查，被拦截时使用其给出的返回值
            com.bytedance.helios.sdk.ApiNames.enter(101803);
            Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[0], 101803, "android.content.ClipData",
                    false, null);
            if (!(Boolean) pair.first) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                com.bytedance.helios.sdk.ApiNames.afterCall(clipData, clipboardManager, new Object[0], 101803,
                        "com_ss_android_ugc_sicily_common_utils_ClipboardHelper_android_content_ClipboardManager_getPrimaryClip(Landroid/content/ClipboardManager;)Landroid/content/ClipData;");
                return clipData;
            }
            returnValue = pair.second;
        }
        return (ClipData) returnValue;
    }

    /**
     * Reports whether a primary clip exists. getClipboardTexts checks this first, so an empty
     * clipboard yields an empty list without reading the description.
     */
    public static boolean hasClip(final ClipboardManager clipboardManager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clipboardManager}, null, changeQuickRedirect, true, 49251);
        Object returnValue;
        if (proxyResult.isSupported) {
            returnValue = proxyResult.result;
        } else {
            // 调用先经 helios 检查，被拦截时使用其给出的返回值
            com.bytedance.helios.sdk.ApiNames.enter(101805);
            Pair pair = com.bytedance.helios.sdk.ApiNames.beforeCall(clipboardManager, new Object[0], 101805, "boolean", false, null);
            if (!(Boolean) pair.first) {
                boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
                com.bytedance.helios.sdk.ApiNames.afterCall(Boolean.valueOf(hasPrimaryClip), clipboardManager, new Object[0], 101805,
                        "com_ss_android_ugc_sicily_common_utils_ClipboardHelper_android_content_ClipboardManager_hasPrimaryClip(Landroid/content/ClipboardManager;)Z");
                return hasPrimaryClip;
            }
            returnValue = pair.second;
        }
        // The substitute from the hook is unboxed as a Boolean, so it has to be a Boolean value
        // for this cast to succeed.
        return (Boolean) returnValue;
    }
}
