/*
 * Presents a native vector of NLETimeSpaceNode handles as a java.util List, so callers can index,
 * iterate and edit it with list methods. Only the native address and an ownership flag live on the
 * Java side; each element's address is taken with NLETimeSpaceNode.getCPtr before being passed to
 * NLEEditorJniJNI. Every read wraps the returned address in a new NLETimeSpaceNode. Adds, inserts
 * and removals raise modCount first so that AbstractList iterators notice them.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETimeSpaceNodeSPtr extends AbstractList implements RandomAccess {
    /**
     * Native address passed to each call; zero once released.
     */
    public transient long nativePointer;
    /**
     * Decides whether release deletes the native vector; true when this object created it.
     */
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        // No count is cached: each call asks the native vector, and AbstractList's iterator checks
        // it before every step while reading elements through get, one new wrapper each.
        return nativeSize();
    }

    public VecNLETimeSpaceNodeSPtr() {
        this(NLEEditorJniJNI.new_VecNLETimeSpaceNodeSPtr__SWIG_0(), true);
    }

    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETimeSpaceNodeSPtr(nativePointer);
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
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doAdd__SWIG_0(this.nativePointer, this, NLETimeSpaceNode.getCPtr(other), other);
    }

    public NLETimeSpaceNode getNode(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(Object obj) {
        return addNode((NLETimeSpaceNode) obj);
    }

    private NLETimeSpaceNode removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doRemove(this.nativePointer, this, index);
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    private NLETimeSpaceNode getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doGet(this.nativePointer, this, index);
        // Zero from the native side becomes null; any other address is wrapped fresh and marked
        // owned.
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    public NLETimeSpaceNode removeNode(int value) {
        // Raised ahead of the native removal so an iterator in progress throws
        // ConcurrentModificationException on its next element.
        modCount++;
        return removeNative(value);
    }

    public boolean addNode(NLETimeSpaceNode NLETimeSpaceNode) {
        modCount++;
        addNative(NLETimeSpaceNode);
        return true;
    }

    /**
     * Adopts an existing native vector; pOwn false means release will not delete it.
     */
    public VecNLETimeSpaceNodeSPtr(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doRemoveRange(this.nativePointer, this, start, end);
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
        NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doAdd__SWIG_1(this.nativePointer, this, index, NLETimeSpaceNode.getCPtr(other), other);
    }

    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETimeSpaceNode setNode(int index, NLETimeSpaceNode NLETimeSpaceNode) {
        return setNative(index, NLETimeSpaceNode);
    }

    private NLETimeSpaceNode setNative(int index, NLETimeSpaceNode other) {
        long point = NLEEditorJniJNI.VecNLETimeSpaceNodeSPtr_doSet(this.nativePointer, this, index, NLETimeSpaceNode.getCPtr(other), other);
        return point == 0 ? null : new NLETimeSpaceNode(point, true);
    }

    public void insertNode(int index, NLETimeSpaceNode NLETimeSpaceNode) {
        modCount++;
        insertNative(index, NLETimeSpaceNode);
    }
}
