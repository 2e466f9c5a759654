/*
 * Exposes a native vector of NLEMask handles as a typed List<NLEMask> backed by NLEEditorJniJNI
 * calls on swigCPtr. Because the class is generic, the list overrides take and return NLEMask
 * directly and forward to the public typed methods without casts, which then call private native
 * helpers. Reads and removals wrap returned addresses in new owning NLEMask objects, or give null
 * for zero. Structural changes bump modCount so inherited iterators fail fast, and release() frees
 * the native vector once if owned.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMaskSPtr extends AbstractList<NLEMask> implements RandomAccess {
	/**
	 * Native vector address; zero after release().
	 */
	public transient long swigCPtr;
	/**
	 * Ownership flag read by release() to choose between deleting the vector and only detaching.
	 */
	public transient boolean cMemOwn;
	
	public VecNLEMaskSPtr(long cPtr, boolean cMemoryOwn) {
		cMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	@Override
	public void finalize() {
		// Fallback cleanup: finalization calls release(), which does nothing if the wrapper was
		// already released.
		release();
	}
	
	private int sizeNative() {
		return NLEEditorJniJNI.VecNLEMaskSPtr_doSize(swigCPtr, this);
	}
	
	@Override
	public void clear() {
		NLEEditorJniJNI.VecNLEMaskSPtr_clear(swigCPtr, this);
	}
	
	@Override
	public boolean isEmpty() {
		return NLEEditorJniJNI.VecNLEMaskSPtr_isEmpty(swigCPtr, this);
	}
	
	@Override
	public int size() {
		return sizeNative();
	}
	
	public VecNLEMaskSPtr() {
		this(NLEEditorJniJNI.new_VecNLEMaskSPtr__SWIG_0(), true);
	}
	
	/**
	 * Synchronized and idempotent: an owned wrapper deletes the vector and zeroes swigCPtr on the
	 * first call, and every later call sees 0 and skips the native delete.
	 */
	public synchronized void release() {
		if (swigCPtr != 0) {
			if (cMemOwn) {
				cMemOwn = false;
				NLEEditorJniJNI.delete_VecNLEMaskSPtr(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public NLEMask get(int place) {
		return getItem(place);
	}
	
	@Override
	public NLEMask remove(int place) {
		return removeAt(place);
	}
	
	private void addNative(NLEMask object) {
		NLEEditorJniJNI.VecNLEMaskSPtr_doAdd__SWIG_0(swigCPtr, this, NLEMask.getCPtr(object), object);
	}
	
	public NLEMask getItem(int place) {
		return getNative(place);
	}
	
	@Override
	public boolean add(NLEMask object) {
		return appendItem(object);
	}
	
	private NLEMask removeNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtr_doRemove(swigCPtr, this, place);
		// A zero address becomes null; anything else is wrapped in a new NLEMask marked as owning.
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	private NLEMask getNative(int place) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtr_doGet(swigCPtr, this, place);
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	public NLEMask removeAt(int place) {
		modCount++;
		return removeNative(place);
	}
	
	public boolean appendItem(NLEMask object) {
		// modCount is bumped before the append so iterators opened earlier throw on their next
		// step.
		modCount++;
		addNative(object);
		return true;
	}
	
	private void removeRangeNative(int start, int end) {
		NLEEditorJniJNI.VecNLEMaskSPtr_doRemoveRange(swigCPtr, this, start, end);
	}
	
	@Override
	public void add(int place, NLEMask object) {
		insertItem(place, object);
	}
	
	@Override
	public NLEMask set(int place, NLEMask object) {
		return setItem(place, object);
	}
	
	private void insertNative(int place, NLEMask object) {
		NLEEditorJniJNI.VecNLEMaskSPtr_doAdd__SWIG_1(swigCPtr, this, place, NLEMask.getCPtr(object), object);
	}
	
	@Override
	public void removeRange(int start, int end) {
		// AbstractList calls this from subList(from, to).clear() with offset-adjusted bounds; the
		// native call does the actual removal.
		modCount++;
		removeRangeNative(start, end);
	}
	
	public NLEMask setItem(int place, NLEMask object) {
		return setNative(place, object);
	}
	
	private NLEMask setNative(int place, NLEMask object) {
		long cPtr = NLEEditorJniJNI.VecNLEMaskSPtr_doSet(swigCPtr, this, place, NLEMask.getCPtr(object), object);
		return (cPtr == 0) ? null : new NLEMask(cPtr, true);
	}
	
	public void insertItem(int place, NLEMask object) {
		modCount++;
		insertNative(place, object);
	}
	
}
