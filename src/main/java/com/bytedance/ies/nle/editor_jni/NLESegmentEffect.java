/*
 * Wraps a native effect segment: the resource it applies, its name, tag and engine type all come
 * from native code on each call. The constructor gives NLESegment the upcast pointer and keeps
 * this one, delete releases them from this layer up, and castEffect gives the typed view of a node
 * whose native object is an effect.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentEffect extends NLESegment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegmentEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentEffect_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegmentEffect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLEResourceNode getEffectSDKEffect() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_getEffectSDKEffect(this.swigCPtr, this);
    // A 0 pointer, no resource attached, becomes null; otherwise the wrapper owns its handle and
    // frees it on delete.
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public String getEffectName() {
    return NLEEditorJniJNI.NLESegmentEffect_getEffectName(this.swigCPtr, this);
  }

  /**
   * The composer tag the effect is applied with; empty when it has none.
   */
  public String getEffectTag() {
    return NLEEditorJniJNI.NLESegmentEffect_getEffectTag(this.swigCPtr, this);
  }

  /**
   * 2 when the effect runs on the amazing engine.
   */
  public int getEngineType() {
    return NLEEditorJniJNI.NLESegmentEffect_getEngineType(this.swigCPtr, this);
  }

  /**
   * Returns null for a node that is not an effect segment.
   */
  public static NLESegmentEffect castEffect(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_dynamicCast(NLENode.getCPtr(node), node);
    // A non-zero result is wrapped in a new owning NLESegmentEffect; the node passed keeps its own
    // wrapper.
    return (cPtr == 0) ? null : new NLESegmentEffect(cPtr, true);
  }
}
