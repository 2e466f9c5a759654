/*
 * Value object pairing a compile parameter with the Kotlin callback that receives its
 * CompileResult. Equality, hash code and string form are all derived from both fields, so two
 * tasks match only when their parameters are equal and their callback objects are equal. Each
 * method may instead return a PatchProxy-supplied result.
 */
package com.ss.android.ugc.aweme.im.sdk.media.compile;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.services.compile.CompileModels;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CompileTask {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function1<CompileModels.CompileResult, Unit> callback;
  
  public final CompileModels.CompileParam compileParam;
  
  @SuppressWarnings("unchecked")
  public CompileTask(CompileModels.CompileParam paramCompileParam, Function1<? super CompileModels.CompileResult, Unit> paramCallback) {
    this.compileParam = paramCompileParam;
    // The cast drops the ? super wildcard; invoking still works, since a function that accepts any
    // supertype of CompileResult also accepts a CompileResult.
    this.callback = (Function1<CompileModels.CompileResult, Unit>) paramCallback;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 21909);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    // The same reference returns true at once; otherwise both fields are compared with
    // null-tolerant equality, and any argument that is not a CompileTask gives false.
    if (this != paramObject) {
      if (paramObject instanceof CompileTask) {
        CompileTask other = (CompileTask)paramObject;
        if (Intrinsics.areEqual(this.compileParam, other.compileParam) && Intrinsics.areEqual(this.callback, other.callback))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public final int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21908);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    CompileModels.CompileParam compileParam2 = this.compileParam;
    int i = (compileParam2 != null) ? compileParam2.hashCode() : 0;
    Function1<CompileModels.CompileResult, Unit> callback2 = this.callback;
    // Combines the two hashes with multiplier 31 and counts a null field as 0, so parameter hash 2
    // and callback hash 5 give 2*31+5 = 67, consistent with equals.
    return i * 31 + ((callback2 != null) ? callback2.hashCode() : 0);
  }
  
  @Override
  public final String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21911);
    return result.isSupported ? (String)result.result : ("CompileTask(compileParam=" + this.compileParam + ", callback=" + this.callback + ")");
  }
}
