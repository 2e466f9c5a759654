/*
 * Wraps the native vector of NLETimeEffect handles behind the Const entry points of
 * NLEEditorJniJNI and presents it as an untyped java.util List with add, insert, set, remove and
 * range removal. Each operation forwards this object's native address plus the element's handle
 * from NLETimeEffect.getNativeHandle. Elements read back are rebuilt as new wrappers from returned
 * addresses. The release method ties the native vector's lifetime to this object only when the
 * owned flag is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETimeEffectSPtrConst extends AbstractList implements RandomAccess {
    /**
     * Native vector address used by every call below; release sets it to zero.
     */
    public transient long nativePointer;
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETimeEffectSPtrConst_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETimeEffectSPtrConst_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    public VecNLETimeEffectSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLETimeEffectSPtrConst__SWIG_0(), true);
    }

    /**
     * Holding the lock across the check, the flag reset and the delete keeps the native vector
     * from being deleted twice; a wrapper that does not own it only drops its address.
     */
    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETimeEffectSPtrConst(nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    @Override
    public Object get(int index) {
        return getEffect(index);
    }

    @Override
    public Object remove(int index) {
        return removeEffect(index);
    }

    private void addNative(NLETimeEffect other) {
        NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doAdd__SWIG_0(this.nativePointer, this, NLETimeEffect.getNativeHandle(other), other);
    }

    public NLETimeEffect getEffect(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(Object obj) {
        // The cast runs first, so an element of another type throws ClassCastException before
        // modCount or the native vector changes.
        return addEffect((NLETimeEffect) obj);
    }

    private NLETimeEffect removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doRemove(this.nativePointer, this, index);
        // The address returned by the native removal is wrapped as owned, or null when it is zero.
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    private NLETimeEffect getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doGet(this.nativePointer, this, index);
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    public NLETimeEffect removeEffect(int value) {
        modCount++;
        return removeNative(value);
    }

    public boolean addEffect(NLETimeEffect NLETimeEffect) {
        // Counted before the append so iterators already open on this list fail fast; add then
        // reports true unconditionally.
        modCount++;
        addNative(NLETimeEffect);
        return true;
    }

    public VecNLETimeEffectSPtrConst(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doRemoveRange(this.nativePointer, this, start, end);
    }

    @Override
    public void add(int index, Object element) {
        insertEffect(index, (NLETimeEffect) element);
    }

    @Override
    public Object set(int index, Object element) {
        return setEffect(index, (NLETimeEffect) element);
    }

    private void insertNative(int index, NLETimeEffect other) {
        NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doAdd__SWIG_1(this.nativePointer, this, index, NLETimeEffect.getNativeHandle(other), other);
    }

    /**
     * Also the path for clearing a subList view: subList(2, 5).clear() arrives here as
     * removeRange(2, 5), and both bounds reach the native side unchanged.
     */
    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETimeEffect setEffect(int index, NLETimeEffect NLETimeEffect) {
        return setNative(index, NLETimeEffect);
    }

    private NLETimeEffect setNative(int index, NLETimeEffect other) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtrConst_doSet(this.nativePointer, this, index, NLETimeEffect.getNativeHandle(other), other);
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    public void insertEffect(int index, NLETimeEffect NLETimeEffect) {
        modCount++;
        insertNative(index, NLETimeEffect);
    }
}
