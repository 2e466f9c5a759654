/*
 * Adapts a native vector of NLEMVExternalAlgorithmResult handles to java.util.List, sending each
 * overridden list call to a matching static method on NLEEditorJniJNI with swigCPtr and this
 * wrapper. Raw Object-typed overrides cast their argument and defer to typed public methods, which
 * call private native helpers; results come back as addresses that are wrapped in new owning
 * objects, or null for zero. Insertions and removals bump modCount before touching native memory,
 * so AbstractList's iterators fail fast. release() frees the vector at most once and only when
 * cMemOwn is set; finalize() calls it as a fallback.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMVExternalAlgorithmResultSPtrConst extends AbstractList implements RandomAccess {
	/**
	 * Native vector address shared by every JNI call in this class; reset to zero by release().
	 */
	public transient long swigCPtr;
	/**
	 * Decides whether release() deletes the native vector or merely detaches from it.
	 */
	public transient boolean cMemOwn;
	
	public VecNLEMVExternalAlgorithmResultSPtrConst(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		// Runs release() when the collector finalizes this object, so an owned vector that was
		// never released explicitly is still freed.
		release();
	}
	
	private int sizeNative() {
		return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEMVExternalAlgorithmResultSPtrConst() {
		// Builds a new native vector via the JNI class and owns it, making this wrapper
		// responsible for its deletion.
		this(NLEEditorJniJNI.new_VecNLEMVExternalAlgorithmResultSPtrConst__SWIG_0(), true);
	}
	
	/**
	 * Clearing cMemOwn before the delete and zeroing swigCPtr afterwards means repeated calls, say
	 * one explicit and one from finalize(), delete the native vector only once.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEEditorJniJNI.delete_VecNLEMVExternalAlgorithmResultSPtrConst(swigCPtr);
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
	
	private void addNative(NLEMVExternalAlgorithmResult object) {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEMVExternalAlgorithmResult.getCPtr(object), object);
	}
	
	public NLEMVExternalAlgorithmResult getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(Object object) {
		// Casting here means a mismatched element type throws ClassCastException and the native
		// vector stays unchanged.
		return appendItem((NLEMVExternalAlgorithmResult) object);
	}
	
	private NLEMVExternalAlgorithmResult removeNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doRemove(swigCPtr, this, place);
		// The removed element is handed back as a fresh owning wrapper, or null when native code
		// returns address 0.
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	private NLEMVExternalAlgorithmResult getNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doGet(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	public NLEMVExternalAlgorithmResult removeAt(int place) {
		// Removal shrinks the list, so modCount is bumped ahead of the native call to invalidate
		// existing iterators.
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEMVExternalAlgorithmResult object) {
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, Object object) {
		insertItem(place, (NLEMVExternalAlgorithmResult) object);
	}
	
	@Override
	public Object set(int place, Object object) {
		return setItem(place, (NLEMVExternalAlgorithmResult) object);
	}
	
	/**
	 * The two-argument native add inserts at the given place, unlike the append used by addNative;
	 * both pass the element's address together with the element itself.
	 */
	private void insertNative(int place, NLEMVExternalAlgorithmResult object) {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doAdd__SWIG_1(swigCPtr, this, place, NLEMVExternalAlgorithmResult.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		// Called by AbstractList for subList(from, to).clear() with bounds already shifted by the
		// sublist offset; modCount moves first like every other size change here.
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEMVExternalAlgorithmResult setItem(int place, NLEMVExternalAlgorithmResult object) {
		return setNative(place, object);
	}
	
	private NLEMVExternalAlgorithmResult setNative(int place, NLEMVExternalAlgorithmResult object) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtrConst_doSet(swigCPtr, this, place, NLEMVExternalAlgorithmResult.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	public void insertItem(int place, NLEMVExternalAlgorithmResult object) {
		modCount++;
		insertNative(place, object);
	}
	
}
