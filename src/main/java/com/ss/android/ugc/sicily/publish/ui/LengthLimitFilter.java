/*
 * Extends the platform length filter with a callback that fires whenever an edit is cut to fit the
 * maximum length. Both text controllers here use it, each with its own limit and message.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class LengthLimitFilter extends InputFilter.LengthFilter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final EditText editText;

  public final Function0<Unit> onLimitReached;

  public LengthLimitFilter(EditText paramEditText, int paramInt, Function0<Unit> paramFunction0) {
    super(paramInt);
    this.editText = paramEditText;
    this.onLimitReached = paramFunction0;
  }

  public CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramSpanned, Integer.valueOf(paramInt3), Integer.valueOf(paramInt4) }, this, changeQuickRedirect, false, 64474);
    if (patchProxyResult.isSupported)
      return (CharSequence)patchProxyResult.result; 
    // The parent returns null when the input fits unchanged, and otherwise the part that fits,
    // possibly empty.
    paramCharSequence = super.filter(paramCharSequence, paramInt1, paramInt2, paramSpanned, paramInt3, paramInt4);
    // Only a non-null result shorter than the source range means characters were dropped: with a
    // limit of 20, 18 characters present and 5 pasted, the parent returns 2 characters, 2 < 5, so
    // the callback runs; with no room left it returns "" and the callback also runs.
    if (paramCharSequence != null && paramCharSequence.length() < paramInt2 - paramInt1)
      this.onLimitReached.invoke(); 
    return paramCharSequence;
  }
}
