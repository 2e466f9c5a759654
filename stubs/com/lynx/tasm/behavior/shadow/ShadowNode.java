// Stand-in for the Lynx engine (the Lynx renderer is not served): the layout side of an element: its
// sign (f_3), context, children and whether it needs laying out again.
package com.lynx.tasm.behavior.shadow;

import com.lynx.tasm.behavior.PaintingContext;
import com.lynx.tasm.behavior.j;

import java.util.ArrayList;
import java.util.List;

public class ShadowNode {
    private static int nextSign = 1;

    public int f_3 = nextSign++;
    private j context;
    private ShadowNode parent;
    private final List<ShadowNode> children = new ArrayList<>();
    private boolean dirty = true;

    public void setContext(j context) {
        this.context = context;
    }

    /** The context of the node's page. */
    public j i() {
        return context;
    }

    public void addChildAt(ShadowNode child, int index) {
        children.add(index, child);
        child.parent = this;
        child.setContext(context);
        e();
    }

    public int getChildCount() {
        return children.size();
    }

    public ShadowNode getChildAt(int index) {
        return children.get(index);
    }

    /** Marks the node, and the nodes above it, as needing layout again. */
    public void e() {
        for (ShadowNode node = this; node != null && !node.dirty; node = node.parent) {
            node.dirty = true;
        }
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** Called when laid out; hands the node's data to its UI. */
    public void a(PaintingContext context) {
        dirty = false;
    }
}
