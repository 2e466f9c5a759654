/*
 * Wraps a native vector of NLEMVExternalAlgorithmResult handles behind the java.util.List
 * interface, routing each overridden operation through static NLEEditorJniJNI calls keyed by
 * swigCPtr. Overrides taking Object cast to NLEMVExternalAlgorithmResult and hand off to the typed
 * public methods, which in turn call private native helpers that pass both the address and this
 * wrapper. Element reads and writes build fresh Java wrappers around the addresses the native side
 * returns. Size-changing calls increment modCount first so inherited iterators can detect
 * concurrent modification, and release() frees the native vector once when this object owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMVExternalAlgorithmResultSPtr extends AbstractList implements RandomAccess {
	/**
	 * Address of the native vector; zero means the wrapper has been released and must not be used
	 * for list calls.
	 */
	public transient long swigCPtr;
	/**
	 * Ownership flag consulted only by release(): true deletes the native vector, false just drops
	 * the address.
	 */
	public transient boolean cMemOwn;
	
	/**
	 * Adopts an existing native address; pass true only if no other holder will free the same
	 * vector, since release() would delete it.
	 */
	public VecNLEMVExternalAlgorithmResultSPtr(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		release();
	}
	
	private int sizeNative() {
		return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEMVExternalAlgorithmResultSPtr() {
		// Creates a new native vector through the JNI class and marks it owned, so this wrapper is
		// the one that frees it.
		this(NLEEditorJniJNI.new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_0(), true);
	}
	
	/**
	 * Guarded by the object's lock so two threads cannot both delete; e.g. an owned wrapper
	 * deletes and zeroes swigCPtr on the first call, and every later call finds 0 and returns.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEEditorJniJNI.delete_VecNLEMVExternalAlgorithmResultSPtr(swigCPtr);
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
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_0(swigCPtr, this, NLEMVExternalAlgorithmResult.getCPtr(object), object);
	}
	
	public NLEMVExternalAlgorithmResult getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(Object object) {
		// The cast rejects wrong element types with ClassCastException; appendItem always reports
		// true, as Collection.add expects when the list changed.
		return appendItem((NLEMVExternalAlgorithmResult) object);
	}
	
	private NLEMVExternalAlgorithmResult removeNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doRemove(swigCPtr, this, place);
		// A zero address from native code maps to null; any other address is wrapped in a new
		// object marked as owning it.
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	private NLEMVExternalAlgorithmResult getNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doGet(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	public NLEMVExternalAlgorithmResult removeAt(int place) {
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEMVExternalAlgorithmResult object) {
		// Incremented before the native append so iterators created earlier throw on their next
		// step instead of reading a shifted vector.
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, Object object) {
		insertItem(place, (NLEMVExternalAlgorithmResult) object);
	}
	
	@Override
	public Object set(int place, Object object) {
		// Replacing an element is not structural in AbstractList terms, so this path leaves
		// modCount alone.
		return setItem(place, (NLEMVExternalAlgorithmResult) object);
	}
	
	private void insertNative(int place, NLEMVExternalAlgorithmResult object) {
		NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_1(swigCPtr, this, place, NLEMVExternalAlgorithmResult.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		// AbstractList reaches this from subList(from, to).clear(), adding the sublist's offset to
		// both bounds before the native range removal runs.
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEMVExternalAlgorithmResult setItem(int place, NLEMVExternalAlgorithmResult object) {
		return setNative(place, object);
	}
	
	private NLEMVExternalAlgorithmResult setNative(int place, NLEMVExternalAlgorithmResult object) {
		long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doSet(swigCPtr, this, place, NLEMVExternalAlgorithmResult.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
	}
	
	public void insertItem(int place, NLEMVExternalAlgorithmResult object) {
		modCount++;
		insertNative(place, object);
	}
	
}
