/*
 * Gives a native vector of NLEMVResourceBean handles a java.util.List face, but unlike the editor
 * vectors it routes every call through NLEMediaJniJNI rather than NLEEditorJniJNI. Object-typed
 * overrides cast to NLEMVResourceBean and call typed public methods, which forward to private
 * native helpers keyed by swigCPtr. Elements read, replaced or removed come back as new owning
 * wrappers, or null for a zero address. Size-changing methods increment modCount, and release()
 * deletes the native vector at most once when owned.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMVResourceBean extends AbstractList implements RandomAccess {
	/**
	 * Address of the native vector used by every NLEMediaJniJNI call; zero once released.
	 */
	public transient long swigCPtr;
	/**
	 * True means release() deletes the native vector; false leaves it to whoever else holds it.
	 */
	public transient boolean cMemOwn;
	
	public VecNLEMVResourceBean(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		release();
	}
	
	private int sizeNative() {
		return NLEMediaJniJNI.VecNLEMVResourceBean_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEMediaJniJNI.VecNLEMVResourceBean_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEMediaJniJNI.VecNLEMVResourceBean_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEMVResourceBean() {
		// Obtains a new native vector from NLEMediaJniJNI and owns it.
		this(NLEMediaJniJNI.new_VecNLEMVResourceBean__SWIG_0(), true);
	}
	
	/**
	 * Synchronized so concurrent callers cannot double-delete; after the first call swigCPtr is 0
	 * and later calls return immediately, whether or not the vector was owned.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEMediaJniJNI.delete_VecNLEMVResourceBean(swigCPtr);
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
	
	private void addNative(NLEMVResourceBean object) {
		NLEMediaJniJNI.VecNLEMVResourceBean_doAdd__SWIG_0(swigCPtr, this, NLEMVResourceBean.getCPtr(object), object);
	}
	
	public NLEMVResourceBean getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(Object object) {
		// Wrong element types fail the cast with ClassCastException before any native call.
		return appendItem((NLEMVResourceBean) object);
	}
	
	private NLEMVResourceBean removeNative(int place) {
		long cPtr = NLEMediaJniJNI.VecNLEMVResourceBean_doRemove(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEMVResourceBean(cPtr, true);
	}
	
	private NLEMVResourceBean getNative(int place) {
		long cPtr = NLEMediaJniJNI.VecNLEMVResourceBean_doGet(swigCPtr, this, place);
		// Every read creates a new owning wrapper, so identity comparisons between two get results
		// for the same index are false.
		return (cPtr == 0) ? null : new NLEMVResourceBean(cPtr, true);
	}
	
	public NLEMVResourceBean removeAt(int place) {
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEMVResourceBean object) {
		// Appends count as structural changes; the method then always returns true.
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEMediaJniJNI.VecNLEMVResourceBean_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, Object object) {
		insertItem(place, (NLEMVResourceBean) object);
	}
	
	@Override
	public Object set(int place, Object object) {
		return setItem(place, (NLEMVResourceBean) object);
	}
	
	private void insertNative(int place, NLEMVResourceBean object) {
		NLEMediaJniJNI.VecNLEMVResourceBean_doAdd__SWIG_1(swigCPtr, this, place, NLEMVResourceBean.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEMVResourceBean setItem(int place, NLEMVResourceBean object) {
		return setNative(place, object);
	}
	
	private NLEMVResourceBean setNative(int place, NLEMVResourceBean object) {
		// Returns the element previously at place as a new owning wrapper, or null when native
		// code gives back address 0.
		long cPtr = NLEMediaJniJNI.VecNLEMVResourceBean_doSet(swigCPtr, this, place, NLEMVResourceBean.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEMVResourceBean(cPtr, true);
	}
	
	public void insertItem(int place, NLEMVResourceBean object) {
		modCount++;
		insertNative(place, object);
	}
	
}
