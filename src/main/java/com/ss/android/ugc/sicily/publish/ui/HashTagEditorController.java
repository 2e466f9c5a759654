/*
 * Drives a hashtag-and-mention edit field: it holds the field and its activity, pushes text,
 * extras and a creation id into the field, and reads back plain text and hashtag structs. The
 * creation id lives in an observable property whose change callback forwards each new value to the
 * field. setup reads prefix and fixLengthInFront once, so they must be set before it runs; it then
 * installs a 980-character limit filter and a newline filter. The limit filter's callback shows a
 * toast only while toastEnabled is true, and refreshExtras clears that flag around a text refresh.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.TextValidator;
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt;
import com.ss.android.ugc.sicily.publish.view.HashTagMentionEditText;
import com.ss.android.ugc.sicily.publish.view.MentionEditTextParam;
import com.ss.android.ugc.sicily.publish.view.MentionInserter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

@Metadata
public final class HashTagEditorController {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Property reference handed to the creationId delegate; index 0 is its only entry, filled in the
   * static block.
   */
  public static final KProperty[] $$delegatedProperties;

  public static final Companion Companion;

  public final FragmentActivity activity;

  public final ReadWriteProperty creationIdDelegate;

  public final HashTagMentionEditText editText;

  /**
   * Its length is passed to the field by setup when fixLengthInFront is true, so it must be
   * non-null in that case.
   */
  public String prefix;

  public boolean fixLengthInFront;

  /**
   * Gates the max-length toast; it is true by default and false only while refreshExtras
   * re-renders the text.
   */
  public boolean toastEnabled;

  /**
   * Replaced by a new tracker on each setup call and bound to the field there.
   */
  public InputDiffTracker watcher;

  /**
   * Fetched once in the constructor from the activity-scoped provider, so controllers built on the
   * same activity share one instance.
   */
  public PublishViewModel viewModel;

  static {
    KProperty[] arrayOfKProperty = new KProperty[1];
    arrayOfKProperty[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(HashTagEditorController.class, "creationId", "getCreationId()Ljava/lang/String;", 0));
    $$delegatedProperties = arrayOfKProperty;
    Companion = new Companion(null);
  }

  public HashTagEditorController(FragmentActivity paramFragmentActivity, HashTagMentionEditText paramHashTagMentionEditText) {
    this.activity = paramFragmentActivity;
    this.editText = paramHashTagMentionEditText;
    // Starts as the empty string; afterChange runs on each setValue, not at creation, so the field
    // receives only values set later.
    this.creationIdDelegate = new ObservableProperty<String>("") {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterChange(KProperty<?> param1KProperty, String param1String1, String param1String2) {
          if (PatchProxy.proxy(new Object[] { param1KProperty, param1String1, param1String2 }, this, changeQuickRedirect, false, 64460).isSupported)
            return; 
          HashTagEditorController.this.editText.setCreationId(param1String2);
        }
      };
    this.toastEnabled = true;
    this.viewModel = PublishViewModel.Companion.get(this.activity);
  }

  /**
   * Overload carrying a Kotlin default-constructor marker, which it ignores; the Companion's
   * create calls this one.
   */
  public HashTagEditorController(FragmentActivity paramFragmentActivity, HashTagMentionEditText paramHashTagMentionEditText, DefaultConstructorMarker paramDefaultConstructorMarker) {
    this(paramFragmentActivity, paramHashTagMentionEditText);
  }

  public final String getPlainText() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64473);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    return String.valueOf(this.editText.getActualText());
  }

  public final List<TextExtraStruct> getHashTagStructs() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64466);
    return patchProxyResult.isSupported ? (List<TextExtraStruct>)patchProxyResult.result : this.editText.getTextExtraStructListWithHashTag();
  }

  public final void refreshExtras() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64467).isSupported)
      return; 
    // Turned off around refreshText so that any length cut made while the field re-renders shows
    // no toast, then turned back on.
    this.toastEnabled = false;
    this.editText.refreshText();
    this.toastEnabled = true;
  }

  public final void focusAtEnd() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64472).isSupported)
      return; 
    this.editText.requestFocus();
    Editable editable = this.editText.getText();
    // Puts the caret after the last character; a missing Editable puts it at 0.
    this.editText.setSelection(editable != null ? editable.length() : 0);
  }

  public final void setCreationId(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 64469).isSupported)
      return; 
    this.creationIdDelegate.setValue(this, $$delegatedProperties[0], paramString);
  }

  public final void setText(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 64468).isSupported)
      return; 
    this.editText.setText((CharSequence)paramString);
  }

  public final void setTextExtras(List<? extends TextExtraStruct> paramList) {
    if (PatchProxy.proxy(new Object[] { paramList }, this, changeQuickRedirect, false, 64471).isSupported)
      return; 
    // The whole list goes to the field first, then each struct's trimmed "#name" is recorded as an
    // externally added hashtag unless TextValidator rejects it; the list must be non-null because
    // it is iterated.
    this.editText.setAVTextExtraList(paramList);
    for (TextExtraStruct textExtraStruct : paramList) {
      String hashTag = ("#" + textExtraStruct.getHashTagName()).trim();
      if (!TextValidator.isInvalid(hashTag))
        this.editText.getExternalAddedHashTagList().add(hashTag); 
    } 
  }

  public final boolean insertMention(User paramUser) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramUser }, this, changeQuickRedirect, false, 64465);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    Editable editable = this.editText.getText();
    if (editable != null) {
      int selectionStart = this.editText.getSelectionStart();
      // drop the typed "@..." query before inserting the mention
      int atIndex = StringsKt.lastIndexOf(editable.toString(), "@", selectionStart - 1, false);
      if (atIndex >= 0 && selectionStart > atIndex)
        editable.delete(atIndex, selectionStart); 
      // The result is whatever MentionInserter reports for a mention built from the user's
      // nickname, uid and secUid.
      return MentionInserter.insertMention(this.editText, new MentionEditTextParam(0, paramUser.getNickname(), paramUser.getUid(), paramUser.getSecUid(), null, false, 0, 48, null));
    } 
    // Without an Editable nothing is deleted or inserted.
    return false;
  }

  public final void setup() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64470).isSupported)
      return; 
    this.watcher = new InputDiffTracker();
    InputDiffTracker inputDiffTracker = this.watcher;
    inputDiffTracker.bindEditText(this.editText);
    // Passes the prefix length to the field only when the flag is set; otherwise prefix is not
    // read.
    if (this.fixLengthInFront)
      this.editText.setFixLengthInFront(this.prefix.length()); 
    HashTagMentionEditText hashTagMentionEditText = this.editText;
    MaxLengthToastCallback maxLengthToastCallback = new MaxLengthToastCallback();
    // Caps the field at 980 characters; when input is cut, MaxLengthToastCallback decides whether
    // the toast appears.
    hashTagMentionEditText.addInputFilter(new LengthLimitFilter(hashTagMentionEditText, 980, maxLengthToastCallback));
    this.editText.addInputFilter(new NewlineCollapseFilter());
  }

  @Metadata
  final class MaxLengthToastCallback extends Lambda<Unit> implements Function0<Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MaxLengthToastCallback() {
      super(0);
    }

    @Override
    public Unit invoke() {
      showToastIfEnabled();
      return Unit.INSTANCE;
    }

    public final void showToastIfEnabled() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64462).isSupported)
        return; 
      if (HashTagEditorController.this.toastEnabled)
        ToastUtilsKt.showToast(HashTagEditorController.this.activity, HashTagEditorController.this.activity.getString(R.string.publish_text_max_length)); 
    }
  }

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {}

    public Companion(DefaultConstructorMarker param1DefaultConstructorMarker) {
      this();
    }

    /**
     * Goes through the marker constructor, so the result matches the two-argument constructor.
     */
    public final HashTagEditorController create(FragmentActivity param1FragmentActivity, HashTagMentionEditText param1HashTagMentionEditText) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1FragmentActivity, param1HashTagMentionEditText }, this, changeQuickRedirect, false, 64461);
      return patchProxyResult.isSupported ? (HashTagEditorController)patchProxyResult.result : new HashTagEditorController(param1FragmentActivity, param1HashTagMentionEditText, null);
    }
  }
}
