/*
 * Adapts a native vector of NLEResourceNode handles to the java.util.List interface. AbstractList
 * supplies iteration, indexOf, contains and similar methods on top of the overridden size and get,
 * while every overridden method forwards to NLEEditorJniJNI with the vector handle and this
 * wrapper. Adds, inserts, removals and range removals bump modCount before the native call. Values
 * go to native code as NLEResourceNode.getCPtr together with the object, and values read back
 * become new NLEResourceNode wrappers or null. release frees owned native memory once.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEResourceNodeSPtr extends AbstractList implements RandomAccess {
    public transient long nativePtr;
    /**
     * Set at construction; only when true does release delete the native vector.
     */
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        release();
    }

    @Override
    public void clear() {
        // Clearing goes straight to native code and does not go through removeRange.
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_clear(nativePtr, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtr_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtr_isEmpty(nativePtr, this);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    private NLEResourceNode nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doGet(nativePtr, this, index);
        // Example: a native handle of 0 gives null; a nonzero one gives a new NLEResourceNode
        // built with ownership true.
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    private NLEResourceNode nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    public VecNLEResourceNodeSPtr() {
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtr__SWIG_0(), true);
    }

    /**
     * Wraps a vector handle obtained elsewhere; with cMemoryOwn false this wrapper never deletes
     * it.
     */
    public VecNLEResourceNodeSPtr(long cPtr, boolean cMemoryOwn) {
        nativePtr = cPtr;
        ownsNative = cMemoryOwn;
    }

    @Override
    public boolean add(Object obj) {
        return addItem((NLEResourceNode)obj);
    }

    @Override
    public void add(int index, Object obj) {
        insertItem(index, (NLEResourceNode)obj);
    }

    @Override
    public Object set(int index, Object value) {
        return setItem(index, (NLEResourceNode)value);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Also reached from AbstractList subList views, whose clear removes a range through this
        // method.
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLEResourceNode value) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doAdd__SWIG_0(nativePtr, this, NLEResourceNode.getCPtr(value), value);
    }

    public NLEResourceNode getItem(int index) {
        return nativeGet(index);
    }

    public boolean addItem(NLEResourceNode value) {
        modCount++;
        nativeAdd(value);
        // Always true, since List.add must report that the list changed.
        return true;
    }

    public NLEResourceNode removeItem(int index) {
        modCount++;
        return nativeRemove(index);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            // Only the owning wrapper deletes the native vector
            if (this.ownsNative) {
                this.ownsNative = false;
                NLEEditorJniJNI.delete_VecNLEResourceNodeSPtr(nativePtr);
            }
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLEResourceNode nativeSet(int index, NLEResourceNode value) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtr_doSet(nativePtr, this, index, NLEResourceNode.getCPtr(value), value);
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    private void nativeInsert(int index, NLEResourceNode value) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEResourceNode.getCPtr(value), value);
    }

    public NLEResourceNode setItem(int index, NLEResourceNode value) {
        // Not structural, so modCount stays as it is.
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLEResourceNode value) {
        modCount++;
        nativeInsert(index, value);
    }
}
