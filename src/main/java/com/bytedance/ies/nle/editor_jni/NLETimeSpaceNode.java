/*
 * Exposes a native node's timing (start, end, duration, measured end) and placement (transform,
 * rotation, scale, mirroring, layer) to Java by forwarding each getter and setter to
 * NLEEditorJniJNI with swigCPtr. Optional values come in pairs: a has method reports whether the
 * native side holds the value, and the matching get reads it. The class sits between NLENode and
 * the concrete editor nodes, each of which keeps its own handle and chains delete back through
 * this one.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETimeSpaceNode extends NLENode {
  public transient long swigCPtr;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public boolean getMirrorY() {
    // Passing this along with the handle keeps the wrapper reachable for the whole native call, so
    // finalize cannot free the handle while the call runs.
    return NLEEditorJniJNI.NLETimeSpaceNode_getMirror_Y(this.swigCPtr, this);
  }

  public int getLayer() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getLayer(this.swigCPtr, this);
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  public long getMeasuredEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getMeasuredEndTime(this.swigCPtr, this);
  }

  public long getStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getStartTime(this.swigCPtr, this);
  }

  public long getDuration() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getDuration(this.swigCPtr, this);
  }

  public boolean hasStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasStartTime(this.swigCPtr, this);
  }

  public boolean hasEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasEndTime(this.swigCPtr, this);
  }

  public long getEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getEndTime(this.swigCPtr, this);
  }

  public boolean hasTransformX() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasTransformX(this.swigCPtr, this);
  }

  public float getTransformX() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getTransformX(this.swigCPtr, this);
  }

  public boolean hasTransformY() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasTransformY(this.swigCPtr, this);
  }

  public float getTransformY() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getTransformY(this.swigCPtr, this);
  }

  /**
   * Unlike X and Y, Z is an int and has no matching has method here.
   */
  public int getTransformZ() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getTransformZ(this.swigCPtr, this);
  }

  public boolean hasRotation() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasRotation(this.swigCPtr, this);
  }

  public float getRotation() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getRotation(this.swigCPtr, this);
  }

  public float getScale() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getScale(this.swigCPtr, this);
  }

  public boolean hasMirrorX() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasMirror_X(this.swigCPtr, this);
  }

  public boolean getMirrorX() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getMirror_X(this.swigCPtr, this);
  }

  public boolean hasMirrorY() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasMirror_Y(this.swigCPtr, this);
  }

  public NLETimeSpaceNode() {
    this(NLEEditorJniJNI.new_NLETimeSpaceNode(), true);
  }

  @Override
  public synchronized void delete() {
    // owned is cleared before the native delete so a repeated or concurrent call, serialised by
    // synchronized, cannot free the same object twice; the handle is zeroed even when not owned,
    // so later calls pass 0 to native.
    if (swigCPtr != 0) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_NLETimeSpaceNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETimeSpaceNode_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getCPtr(NLETimeSpaceNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only X and Y translation can be set through this class; the other placement values are
   * read-only here.
   */
  public void setTransformY(float value) {
    NLEEditorJniJNI.NLETimeSpaceNode_setTransformY(this.swigCPtr, this, value);
  }

  public void setTransformX(float value) {
    NLEEditorJniJNI.NLETimeSpaceNode_setTransformX(this.swigCPtr, this, value);
  }

  public NLETimeSpaceNode(long cPtr, boolean owned) {
    super(NLEEditorJniJNI.NLETimeSpaceNode_SWIGSmartPtrUpcast(cPtr), true);
    this.owned = owned;
    this.swigCPtr = cPtr;
  }
}
