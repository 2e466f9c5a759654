/*
 * Static helpers for NLE resource nodes and the canvas size. replaceGifResources walks a
 * resource-node vector. GIF nodes get their file paths rewritten in place from a path-to-path map.
 * Every other node runs the ResourceReplacer once per non-null mapping. setCanvasSize is reached
 * from NleEditorWrapper.setMaxWidthHeight. Both helpers first pass their arguments to
 * PatchProxy.proxy with the static changeQuickRedirect.
 */
package com.ss.android.ugc.asve.editor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEResourceGIF;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.VecNLEResourceNodeSPtr;
import com.bytedance.ies.nle.editor_jni.VecString;
import com.ss.android.ugc.asve.editor.core.resource.ResourceReplacer;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NleEditorUtilsKt {

    /**
     * Static redirect handed to PatchProxy.proxy by both helpers. A result that reports
     * isSupported makes replaceGifResources skip its whole body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void setCanvasSize(com.bytedance.ies.nle.editor_jni.NLEMediaRuntime manager, int width, int height) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]
                {manager, new Integer(width), new Integer(height)}, (Object)null, redirect, true, 502).isSupported) {
            ;
        }
    }

    /**
     * GIF resources get their paths replaced in place; for every other node the
     * replacer is applied with each non-null mapping.
     */
    public static final void replaceGifResources(ResourceReplacer replacer,
                                                 HashMap<String, String> replacements,
                                                 VecNLEResourceNodeSPtr nodes,
                                                 Function1<? super String, Unit> callback) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{replacer, replacements, nodes, callback}, (Object)null, redirect, true, 503).isSupported) {
            Iterator<NLEResourceNode> nodeIterator = nodes.iterator();

            while (nodeIterator.hasNext()) {
                NLEResourceNode node = nodeIterator.next();
                // dynamicCast yields null for any node that is not a GIF, and such a node drops
                // through to the replacer loop further down.
                NLEResourceGIF gif = NLEResourceGIF.dynamicCast(node);

                if (gif != null) {
                    // A GIF with hasFilePaths() false or an empty path list is skipped entirely and never
                    // reaches the replacer.
                    if (gif.hasFilePaths() && gif.getFilePaths().size() > 0) {
                        VecString paths = gif.getFilePaths();
                        Iterator<String> pathIterator = paths.iterator();
                        int index = 0;

                        while (pathIterator.hasNext()) {
                            Object path = pathIterator.next();
                            // nextIndex is taken before the check so the index still advances
                            // after set(). A negative index can only appear once the count has
                            // wrapped past Integer.MAX_VALUE, and throwIndexOverflow then throws
                            // instead of writing at a negative position.
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            // Paths that are absent or mapped to null are kept. Others are
                            // overwritten at their index, and gif.setFilePaths(paths) stores the list back.
                            if (replacements.get(path) != null) {
                                // For example, paths ["a.gif", "b.gif"] with the map {"b.gif":
                                // "c.gif"} keep index 0 and overwrite index 1, giving ["a.gif",
                                // "c.gif"].
                                paths.set(index, replacements.get(path));
                            }
                            index = nextIndex;
                        }

                        gif.setFilePaths(paths);
                    }
                    // continue keeps every GIF node away from the replacer loop, including GIFs
                    // that were skipped for having no paths.
                    continue;
                }

                // The replacer receives the whole nodes vector, not just this node, so it runs
                // once per non-null mapping for every non-GIF node. Two such nodes and three
                // non-null mappings make six replace calls, and an empty map makes none.
                for (String key : replacements.keySet()) {
                    String value = replacements.get(key);
                    if (value != null) {
                        replacer.replace(nodes, key, value, callback);
                    }
                }
            }
        }
    }
}
