/*
 * Adapts a native vector of NLEMask handles to a raw java.util.List, sending every overridden
 * operation through NLEEditorJniJNI with swigCPtr and this wrapper. Since the list is not generic,
 * Object-typed overrides cast to NLEMask and call the typed public methods, which forward to
 * private native helpers. Returned addresses are wrapped in new owning NLEMask objects, or mapped
 * to null for zero. Inserts and removals increment modCount before reaching native code, and
 * release() deletes the vector once when cMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMaskSPtrConst extends AbstractList implements RandomAccess {
	/**
	 * Address of the native vector passed to each JNI call; set to zero by release().
	 */
	public transient long swigCPtr;
	/**
	 * When true, release() deletes the native vector; otherwise it only drops the address.
	 */
	public transient boolean cMemOwn;
	
	public VecNLEMaskSPtrConst(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		release();
	}
	
	private int sizeNative() {
		return NLEEditorJniJNI.VecNLEMaskSPtrConst_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEEditorJniJNI.VecNLEMaskSPtrConst_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEEditorJniJNI.VecNLEMaskSPtrConst_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEMaskSPtrConst() {
		// Requests a new native vector from the JNI class and owns it, so release() frees it.
		this(NLEEditorJniJNI.new_VecNLEMaskSPtrConst__SWIG_0(), true);
	}
	
	/**
	 * Locking plus clearing cMemOwn and zeroing swigCPtr make repeated calls harmless; only the
	 * first call on an owned wrapper reaches the native delete.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEEditorJniJNI.delete_VecNLEMaskSPtrConst(swigCPtr);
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
	
	private void addNative(NLEMask object) {
		NLEEditorJniJNI.VecNLEMaskSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEMask.getCPtr(object), object);
	}
	
	public NLEMask getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(Object object) {
		// A non-NLEMask argument throws ClassCastException here, leaving the native vector
		// untouched.
		return appendItem((NLEMask) object);
	}
	
	private NLEMask removeNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtrConst_doRemove(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	private NLEMask getNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtrConst_doGet(swigCPtr, this, place);
		// Each read builds a new owning NLEMask around the returned address; a zero address yields
		// null.
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	public NLEMask removeAt(int place) {
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEMask object) {
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEEditorJniJNI.VecNLEMaskSPtrConst_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, Object object) {
		insertItem(place, (NLEMask) object);
	}
	
	@Override
	public Object set(int place, Object object) {
		return setItem(place, (NLEMask) object);
	}
	
	private void insertNative(int place, NLEMask object) {
		NLEEditorJniJNI.VecNLEMaskSPtrConst_doAdd__SWIG_1(swigCPtr, this, place, NLEMask.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEMask setItem(int place, NLEMask object) {
		return setNative(place, object);
	}
	
	private NLEMask setNative(int place, NLEMask object) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtrConst_doSet(swigCPtr, this, place, NLEMask.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	public void insertItem(int place, NLEMask object) {
		// Insertion is structural, so modCount moves before the native insert.
		modCount++;
		insertNative(place, object);
	}
	
}
