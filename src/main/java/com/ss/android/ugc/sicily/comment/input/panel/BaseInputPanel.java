/*
 * Base for comment input bars that display text but send real typing to a separate input panel
 * opened through ICommentService. Binding goes through shouldHide. After the superclass call it
 * sets up the edit text and extra views, then lets the subclass observe its data, then mirrors the
 * shared editable text into the edit text. That order matters because the mirror writes into
 * mentionEditText, which is only assigned during setup. Two view models are fetched lazily from
 * the view model holder, and subclasses supply the SicilyStruct and MobExtra that go into each
 * panel request. Most methods first offer the call to PatchProxy and return the proxied result
 * when it is supported.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.comment.base.CommentServiceHolder;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.widget.CommentMentionEditText;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public abstract class BaseInputPanel extends CommentServiceHolder
{
  public static ChangeQuickRedirect patchRedirect;
  public final Lazy commentViewModel$delegate;
  /**
   * Null until initMentionEditText runs inside setupViews, so getMentionEditText returns null
   * before the panel is bound.
   */
  public CommentMentionEditText mentionEditText;
  /**
   * Assigned by subclasses as data arrives and passed as-is into each CommentInputRequest, so a
   * request built before the first assignment carries whatever value the field still holds.
   */
  public SicilyStruct sicilyStruct;
  public final Lazy viewModel$delegate;
  
  public BaseInputPanel()
  {
    // LazyThreadSafetyMode.NONE gives no locking, so each delegate is meant to be first read from
    // one thread. The holder lookup runs on the first getValue, and later reads return the cached
    // instance.
    this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LiveEventViewModel>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final LiveEventViewModel invoke()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47232);
        if (localPatchProxyResult.isSupported) {
          return (LiveEventViewModel)localPatchProxyResult.result;
        }
        return BaseInputPanel.this.getViewModelHolder().get(LiveEventViewModel.class);
      }
    });
    this.commentViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CommentInputViewModel>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final CommentInputViewModel invoke()
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47234);
        if (localPatchProxyResult.isSupported) {
          return (CommentInputViewModel)localPatchProxyResult.result;
        }
        return BaseInputPanel.this.getViewModelHolder().get(CommentInputViewModel.class);
      }
    });
  }
  
  /**
   * The edit text is found before the listener is attached because the listener goes on
   * mentionEditText. bindExtraViews comes last so that subclasses can already use
   * getMentionEditText there.
   */
  private final void setupViews()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47235);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    initMentionEditText();
    // A debounced tap on the edit text opens the shared input panel with neither the emoji panel
    // nor the @-list.
    ViewClickKt.setDebouncedClickListener$default(mentionEditText, null, new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onClick(View paramView)
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 47231);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        BaseInputPanel.this.openInputPanel();
      }
    }, 1, null);
    bindExtraViews();
  }
  
  public final CommentMentionEditText getMentionEditText()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47236);
    if (localPatchProxyResult.isSupported) {
      return (CommentMentionEditText)localPatchProxyResult.result;
    }
    return mentionEditText;
  }
  
  public int getMentionColor()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47247);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    // Resolved from the host context on each call. Subclasses can override it, and
    // initMentionEditText reads it once when styling mentions.
    return ContextCompat.getColor(getHostContext(), R.color.link_text);
  }
  
  public abstract MobExtra getMobExtra();
  
  public final LiveEventViewModel getDataCenter()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47245);
    // The first call that is not proxied triggers the holder lookup for LiveEventViewModel, and
    // later calls reuse that instance.
    return (LiveEventViewModel)(localPatchProxyResult.isSupported ? localPatchProxyResult.result : viewModel$delegate.getValue());
  }
  
  public final CommentInputViewModel getCommentViewModel()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47242);
    return (CommentInputViewModel)(localPatchProxyResult.isSupported ? localPatchProxyResult.result : commentViewModel$delegate.getValue());
  }
  
  public void initMentionEditText()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47238);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // Precondition: the layout must contain comment_input_edit_text as a CommentMentionEditText,
    // or the cast throws ClassCastException.
    mentionEditText = ((CommentMentionEditText)findFluentView(R.id.comment_input_edit_text));
    mentionEditText.setMentionTextColor(getMentionColor());
    // When input is disabled, the field cannot take focus and has input type 0
    // (InputType.TYPE_NULL), so it shows text without being edited in place. Taps then reach the
    // click listener that opens the panel.
    if (!isInputEnabled()) {
      mentionEditText.setFocusable(false);
      mentionEditText.setFocusableInTouchMode(false);
      mentionEditText.setInputType(0);
    }
  }
  
  /**
   * Defaults to false, which makes the bar a read-only mirror. An override returning true keeps a
   * real editable field and skips the mirroring in observeEditText.
   */
  public boolean isInputEnabled()
  {
    return false;
  }
  
  /**
   * Hook run at the end of setupViews, once mentionEditText exists.
   */
  public void bindExtraViews()
  {
  }
  
  /**
   * Called from shouldHide after setupViews and before observeEditText.
   */
  public abstract void observeData();
  
  public void observeEditText()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47248);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // Panels without their own input mirror the shared editable text
    if (!isInputEnabled()) {
      // The observer is tied to the lifecycle owner. Each emitted Editable replaces the text shown
      // in mentionEditText.
      getCommentViewModel().observeEditable(getLifecycleOwner(), new EditableObserver());
    }
  }
  
  public void openInputPanel()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47240);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // Mask 3 clears both flags, so this call becomes showInputPanel(false, false).
    showInputPanel$default(this, false, false, 3, null);
  }
  
  /**
   * The first flag maps to showEmojiPanel and the second to showAtList. For PatchProxy, the
   * booleans are packed as bytes 1 or 0.
   */
  public final void showInputPanel(boolean paramBoolean1, boolean paramBoolean2)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean1 ? (byte)1 : (byte)0), Byte.valueOf(paramBoolean2 ? (byte)1 : (byte)0) }, this, patchRedirect, false, 47244);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    ICommentService localCommentService = ICommentService.Companion.get();
    Context localContext = getHostContext();
    SicilyStruct localSicilyStruct = this.sicilyStruct;
    // The request is built from the current sicilyStruct and the subclass's getMobExtra at the
    // moment of the call, so later updates to either do not affect a request that was already
    // sent.
    localCommentService.showInputPanel(localContext, new CommentInputRequest(localSicilyStruct).mobExtra(getMobExtra()).showEmojiPanel(paramBoolean1).showAtList(paramBoolean2));
  }
  
  // Bit 0 of the mask resets the emoji flag, bit 1 resets the @-list flag to false
  public static void showInputPanel$default(BaseInputPanel paramPanel, boolean paramBoolean1, boolean paramBoolean2, int paramMask, Object paramMarker)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramPanel, Byte.valueOf(paramBoolean1 ? (byte)1 : (byte)0), Byte.valueOf(paramBoolean2 ? (byte)1 : (byte)0), Integer.valueOf(paramMask), paramMarker }, null, patchRedirect, true, 47241);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // Only a null marker is accepted. Any other value throws UnsupportedOperationException before
    // the panel is shown.
    if (paramMarker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInputPanel");
    }
    // Example: the emoji button passes (true, false) with mask 2. Bit 1 forces the second flag to
    // false and the first stays true, giving showInputPanel(true, false).
    paramPanel.showInputPanel((paramMask & 1) != 0 ? false : paramBoolean1, (paramMask & 2) != 0 ? false : paramBoolean2);
  }
  
  @Override
  public final void shouldHide(Countable paramBindParams)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramBindParams }, this, patchRedirect, false, 47239);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // The superclass handling runs first, then views, then subclass data, then text mirroring.
    // Reordering the last two steps before setupViews would let the mirror call setText on a null
    // field.
    super.shouldHide(paramBindParams);
    setupViews();
    observeData();
    observeEditText();
  }
  
  private final class EditableObserver
    implements Observer<Editable>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public EditableObserver()
    {
      super();
    }
    
    @Override
    public void onChanged(Editable paramEditable)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramEditable }, this, changeQuickRedirect, false, 47233);
      if (localPatchProxyResult.isSupported) {
        return;
      }
      // Sets the shared Editable on the edit text fetched through the getter. This relies on
      // setupViews having assigned it earlier in shouldHide.
      getMentionEditText().setText(paramEditable);
    }
  }
}
