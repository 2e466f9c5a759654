/*
 * Exposes a native vector of NLEKeyframeGraphValue handles as a java.util.List by forwarding each
 * overridden list operation to static calls on NLEEditorJniJNI with the stored native address. The
 * raw list overrides cast each Object argument to NLEKeyframeGraphValue and pass it to the typed
 * public methods (getItem, appendItem, insertItem, setItem, removeAt), which delegate to private
 * native helpers. Operations that change the element count bump modCount first, so AbstractList
 * iterators notice them. The native memory's lifetime is governed by release(), called directly or
 * from finalize().
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEKeyframeValueSPtrConst extends AbstractList implements RandomAccess {
	/**
	 * Native address of the vector, handed unchanged to every JNI call; release() sets it to zero.
	 */
	public transient long swigCPtr;
	/**
	 * When true, release() deletes the native vector; a wrapper built with false only forgets the
	 * address.
	 */
	public transient boolean cMemOwn;
	
	/**
	 * Stores the address as given without copying; cMemoryOwn tells whether this object becomes
	 * responsible for freeing it.
	 */
	public VecNLEKeyframeValueSPtrConst(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		release();
	}
	
	private int sizeNative() {
		return NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEKeyframeValueSPtrConst() {
		// Asks the JNI class for a fresh native vector and takes ownership, so release() will
		// delete it.
		this(NLEEditorJniJNI.new_VecNLEKeyframeValueSPtrConst__SWIG_0(), true);
	}
	
	/**
	 * Synchronized and idempotent: an owning wrapper deletes the vector on the first call, clears
	 * cMemOwn and zeroes swigCPtr, so a second call or a later finalize() sees 0 and does nothing.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEEditorJniJNI.delete_VecNLEKeyframeValueSPtrConst(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public Object get(int place) {
		return getItem(place);
	}
	
	@Override
	public Object remove(int place) {
		return removeAt(place);
	}
	
	private void addNative(NLEKeyframeGraphValue object) {
		NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEKeyframeGraphValue.getCPtr(object), object);
	}
	
	public NLEKeyframeGraphValue getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(Object object) {
		// An argument that is not an NLEKeyframeGraphValue fails this cast with ClassCastException
		// before anything reaches native code.
		return appendItem((NLEKeyframeGraphValue) object);
	}
	
	private NLEKeyframeGraphValue removeNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doRemove(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
	}
	
	private NLEKeyframeGraphValue getNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doGet(swigCPtr, this, place);
		// A zero address becomes null; otherwise a new owning wrapper is built on every call, so
		// get(0) called twice yields two distinct Java objects.
		return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
	}
	
	public NLEKeyframeGraphValue removeAt(int place) {
		// Counts as a structural change, so modCount moves before the native removal and open
		// iterators fail fast.
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEKeyframeGraphValue object) {
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, Object object) {
		insertItem(place, (NLEKeyframeGraphValue) object);
	}
	
	@Override
	public Object set(int place, Object object) {
		return setItem(place, (NLEKeyframeGraphValue) object);
	}
	
	private void insertNative(int place, NLEKeyframeGraphValue object) {
		NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doAdd__SWIG_1(swigCPtr, this, place, NLEKeyframeGraphValue.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEKeyframeGraphValue setItem(int place, NLEKeyframeGraphValue object) {
		return setNative(place, object);
	}
	
	private NLEKeyframeGraphValue setNative(int place, NLEKeyframeGraphValue object) {
		long cPtr = NLEEditorJniJNI.VecNLEKeyframeValueSPtrConst_doSet(swigCPtr, this, place, NLEKeyframeGraphValue.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
	}
	
	public void insertItem(int place, NLEKeyframeGraphValue object) {
		modCount++;
		insertNative(place, object);
	}
	
}
