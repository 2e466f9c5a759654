/*
 * Treats the native vector of NLETimeSpaceNode handles reached through NLEEditorJniJNI's Const
 * calls as an untyped java.util List. Each list operation forwards the stored native address, plus
 * an element address from NLETimeSpaceNode.getCPtr where one is needed. Returned addresses are
 * wrapped in new NLETimeSpaceNode objects, or mapped to null when zero. The owned flag decides
 * whether release, called directly or from finalize, deletes the native storage.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETimeSpaceNodeSPtrConst extends AbstractList implements RandomAccess {
    /**
     * Address of the native vector for every call below; release zeroes it.
     */
    public transient long nativePointer;
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    public VecNLETimeSpaceNodeSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLETimeSpaceNodeSPtrConst__SWIG_0(), true);
    }

    /**
     * The lock, plus clearing owned before the delete, means the native vector is deleted at most
     * once even under repeated or concurrent calls; unowned vectors just lose their address.
     */
    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETimeSpaceNodeSPtrConst(nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    @Override
    public Object get(int index) {
        return getNode(index);
    }

    @Override
    public Object remove(int index) {
        return removeNode(index);
    }

    private void addNative(NLETimeSpaceNode other) {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doAdd__SWIG_0(this.nativePointer, this, NLETimeSpaceNode.getCPtr(other), other);
    }

    public NLETimeSpaceNode getNode(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(Object obj) {
        // Casting before addNode makes a wrong element type fail with ClassCastException while
        // modCount and the native vector stay as they were.
        return addNode((NLETimeSpaceNode) obj);
    }

    private NLETimeSpaceNode removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doRemove(this.nativePointer, this, index);
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    private NLETimeSpaceNode getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doGet(this.nativePointer, this, index);
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    public NLETimeSpaceNode removeNode(int value) {
        // Counted before removal so iterators and subList views over this list fail fast
        // afterwards.
        modCount++;
        return removeNative(value);
    }

    public boolean addNode(NLETimeSpaceNode NLETimeSpaceNode) {
        modCount++;
        addNative(NLETimeSpaceNode);
        return true;
    }

    /**
     * Used for native vectors created elsewhere; pOwn controls whether release deletes them.
     */
    public VecNLETimeSpaceNodeSPtrConst(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doRemoveRange(this.nativePointer, this, start, end);
    }

    @Override
    public void add(int index, Object element) {
        insertNode(index, (NLETimeSpaceNode) element);
    }

    @Override
    public Object set(int index, Object element) {
        return setNode(index, (NLETimeSpaceNode) element);
    }

    private void insertNative(int index, NLETimeSpaceNode other) {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doAdd__SWIG_1(this.nativePointer, this, index, NLETimeSpaceNode.getCPtr(other), other);
    }

    /**
     * A cleared subList(1, 4) lands here as removeRange(1, 4); the bounds are forwarded without
     * checks.
     */
    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETimeSpaceNode setNode(int index, NLETimeSpaceNode NLETimeSpaceNode) {
        return setNative(index, NLETimeSpaceNode);
    }

    /**
     * set leaves modCount alone, as replacing an element is not a structural change; the address
     * the native set returns is wrapped, or null when zero.
     */
    private NLETimeSpaceNode setNative(int index, NLETimeSpaceNode other) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtrConst_doSet(this.nativePointer, this, index, NLETimeSpaceNode.getCPtr(other), other);
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    public void insertNode(int index, NLETimeSpaceNode NLETimeSpaceNode) {
        modCount++;
        insertNative(index, NLETimeSpaceNode);
    }
}
