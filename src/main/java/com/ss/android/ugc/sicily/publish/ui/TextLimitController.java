/*
 * Manages a title field found inside a container: it caps input at 20 characters, keeps a counter
 * view showing the current length over the limit, pre-fills the field and hands an Enter callback
 * to the field. The constructor installs the watcher and filter before setting the initial text,
 * so that text already updates the counter and passes through the filter. getTrimmedText is how
 * callers read the result.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt;
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt;
import com.ss.android.ugc.sicily.publish.view.TouchWatcherDmtEditText;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class TextLimitController {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ViewGroup container;

  public final TouchWatcherDmtEditText editText;

  /**
   * Shared by the counter and the length filter, so changing it moves both.
   */
  public final int maxLength = 20;

  public TextLimitController(ViewGroup paramViewGroup, String paramString, final Function0<Unit> onEnter) {
    this.container = paramViewGroup;
    // The container must hold a view with id et_title of this type, or the cast fails.
    this.editText = (TouchWatcherDmtEditText)this.container.findViewById(R.id.et_title);
    TouchWatcherDmtEditText touchWatcherDmtEditText = this.editText;
    touchWatcherDmtEditText.addTextChangedListener(new TextWatcher() {
          public static ChangeQuickRedirect changeQuickRedirect;

          // Shows min(length, maxLength)/maxLength, so 7 characters show 7/20 and the count never
          // displays more than 20.
          public void afterTextChanged(Editable param1Editable) {
            if (PatchProxy.proxy(new Object[] { param1Editable }, this, changeQuickRedirect, false, 64475).isSupported)
              return; 
            ((TextView)container.findViewById(R.id.tv_title_count)).setText(Math.min(TextLimitController.this.maxLength, String.valueOf(param1Editable).length()) + "/" + TextLimitController.this.maxLength);
          }

          public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}

          public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {}
        });
    InputFilter[] arrayOfInputFilter = touchWatcherDmtEditText.getFilters();
    TextLimitToastCallback textLimitToastCallback = new TextLimitToastCallback();
    // Appends to the existing filters rather than replacing them, so filters already on the field
    // keep working and the new one runs last.
    touchWatcherDmtEditText.setFilters(ArraysKt.plus(arrayOfInputFilter, new LengthLimitFilter(this.editText, this.maxLength, textLimitToastCallback)));
    // TextView runs input filters on setText, so an initial string longer than 20 is cut to 20 and
    // the limit message appears.
    this.editText.setText(paramString);
    ViewAnimationsKt.setOnEnterListener(this.editText, onEnter);
  }

  public final String getTrimmedText() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64477);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    Editable editable = this.editText.getText();
    if (editable != null) {
      // Leading and trailing whitespace are stripped; a missing Editable gives the empty string.
      CharSequence trimmed = StringsKt.trim(editable);
      if (trimmed != null)
        return trimmed.toString(); 
    } 
    return "";
  }

  @Metadata
  final class TextLimitToastCallback extends Lambda<Unit> implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextLimitToastCallback() {
      super(0);
    }

    @Override
    public Unit invoke() {
      showLimitToast();
      return Unit.INSTANCE;
    }

    public final void showLimitToast() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64476).isSupported)
        return; 
      // Uses the container's context to show a fixed message.
      ToastUtilsKt.showToast(TextLimitController.this.container.getContext(), "已超出最大字数限制");
    }
  }
}
