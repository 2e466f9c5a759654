/*
 * Lets Java code treat a native vector of NLEResourceNode handles as a raw java.util.List, routing
 * each operation to the VecNLEResourceNodeSPtrConst functions of NLEEditorJniJNI with the vector
 * handle and this wrapper. The casts in add, insert and set turn Object arguments into
 * NLEResourceNode before native code sees them. add, insert, remove and removeRange update
 * modCount for fail-fast iteration; set does not. The native vector lives until release, called
 * directly or by finalize, deletes it when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEResourceNodeSPtrConst extends AbstractList implements RandomAccess {
    /**
     * Native address used by every forwarded call; transient keeps it out of Java serialization,
     * and release sets it to 0.
     */
    public transient long nativePtr;
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        release();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_clear(nativePtr, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        // Asks the native vector directly instead of comparing size() with 0.
        return NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_isEmpty(nativePtr, this);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    private NLEResourceNode nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doGet(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    private NLEResourceNode nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    public VecNLEResourceNodeSPtrConst() {
        // Builds a new native vector and owns it, so release will delete it.
        this(NLEEditorJniJNI.new_VecNLEResourceNodeSPtrConst__SWIG_0(), true);
    }

    public VecNLEResourceNodeSPtrConst(long cPtr, boolean cMemoryOwn) {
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
    public Object set(int index, Object obj) {
        // An argument of another type throws ClassCastException from the cast here; the previous
        // element is returned wrapped, or as null for a zero handle.
        return setItem(index, (NLEResourceNode)obj);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLEResourceNode value) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEResourceNode.getCPtr(value), value);
    }

    public NLEResourceNode getItem(int index) {
        return nativeGet(index);
    }

    public boolean addItem(NLEResourceNode value) {
        modCount++;
        nativeAdd(value);
        return true;
    }

    public NLEResourceNode removeItem(int index) {
        // Bumped before removal so AbstractList iterators notice the change.
        modCount++;
        return nativeRemove(index);
    }

    public synchronized void release() {
        // Example: an owned wrapper with a nonzero handle clears ownsNative, deletes the vector
        // and zeroes nativePtr; the next call finds 0 and returns at once.
        if (nativePtr != 0) {
            // Only the owning wrapper deletes the native vector
            if (this.ownsNative) {
                this.ownsNative = false;
                NLEEditorJniJNI.delete_VecNLEResourceNodeSPtrConst(nativePtr);
            }
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLEResourceNode nativeSet(int index, NLEResourceNode value) {
        long cptr = NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doSet(nativePtr, this, index, NLEResourceNode.getCPtr(value), value);
        return (cptr == 0) ? null : new NLEResourceNode(cptr, true);
    }

    private void nativeInsert(int index, NLEResourceNode value) {
        NLEEditorJniJNI.VecNLEResourceNodeSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLEResourceNode.getCPtr(value), value);
    }

    public NLEResourceNode setItem(int index, NLEResourceNode value) {
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLEResourceNode value) {
        modCount++;
        nativeInsert(index, value);
    }
}
