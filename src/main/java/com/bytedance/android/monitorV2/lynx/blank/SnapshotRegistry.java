/*
 * Keeps one ViewSnapshot per LynxView for blank checks. captureView must run before a check, since
 * setRatio and addBlock do nothing for a view without a snapshot. The map holds its keys weakly,
 * so a snapshot is dropped once its view is no longer otherwise reachable.
 */
package com.bytedance.android.monitorV2.lynx.blank;

import com.lynx.tasm.LynxView;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Metadata;
import kotlin.math.MathKt;

@Metadata
public final class SnapshotRegistry {

    public static final SnapshotRegistry INSTANCE;
    public static final Map<LynxView, ViewSnapshot> snapshots;

    public final Map<LynxView, ViewSnapshot> getSnapshots() {
        return snapshots;
    }

    public final void captureView(LynxView view) {
        ViewSnapshot viewSnapshot = new ViewSnapshot();
        viewSnapshot.templateUrl = view.getTemplateUrl();
        viewSnapshot.width = view.getWidth();
        viewSnapshot.height = view.getHeight();
        // Alpha is stored as a rounded percentage; for example, 0.456 becomes 45.6 and rounds to
        // 46.
        float alpha = view.getAlpha() * 100;
        viewSnapshot.alphaPercent = MathKt.roundToInt(alpha);
        // Capturing the same view again replaces its snapshot and discards the blocks collected so
        // far.
        snapshots.put(view, viewSnapshot);
    }

    public final void setRatio(LynxView view, float ratio) {
        ViewSnapshot snapshot = snapshots.get(view);
        if (snapshot != null) {
            snapshot.ratio = ratio;
        }

    }

    public final void addBlock(LynxView view, ViewSnapshot.BlockInfo block) {
        ViewSnapshot snapshot = snapshots.get(view);
        if (snapshot != null) {
            snapshot.addBlock(block);
        }

    }

    static {
        SnapshotRegistry registry = new SnapshotRegistry();
        INSTANCE = registry;
        snapshots = new WeakHashMap<>();
    }
}
