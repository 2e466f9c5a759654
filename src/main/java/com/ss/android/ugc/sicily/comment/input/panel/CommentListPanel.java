/*
 * Input bar at the bottom of the comment list. Its edit text only mirrors shared text, and taps on
 * it, on the emoji button or on the comment_list_close view open the shared input panel with
 * different flags. It tracks the current SicilyStruct from CommentViewModel and takes MobExtra
 * from that view model's input; both feed the request built in BaseInputPanel.showInputPanel.
 * Extra views are bound during the base setup, after the edit text exists, so the send view can be
 * handed that edit text.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.MobExtra;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.comment.widget.CommentSendView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class CommentListPanel
  extends BaseInputPanel
{
  public static ChangeQuickRedirect patchRedirect33;
  /**
   * The holder lookup for CommentViewModel waits until the first getListViewModel call, which
   * comes from getMobExtra or observeData. After that the same instance is reused.
   */
  public final Lazy listViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CommentViewModel>()
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public final CommentViewModel invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47254);
      if (localPatchProxyResult.isSupported) {
        return (CommentViewModel)localPatchProxyResult.result;
      }
      return CommentListPanel.this.getViewModelHolder().get(CommentViewModel.class);
    }
  });
  public View bottomView;
  public CommentSendView sendView;
  
  private final CommentViewModel getListViewModel()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect33, false, 47260);
    return (CommentViewModel)(localPatchProxyResult.isSupported ? localPatchProxyResult.result : listViewModel$delegate.getValue());
  }
  
  @Override
  public void bindExtraViews()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect33, false, 47257);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    super.bindExtraViews();
    // Runs from the base setupViews after initMentionEditText, so getMentionEditText below already
    // returns the bound field. A missing bottom_view or send_view in the layout would surface
    // here.
    bottomView = findFluentView(R.id.bottom_view);
    sendView = ((CommentSendView)findFluentView(R.id.send_view));
    // The send view is anchored to bottom_view and given the mirrored edit text, which ties it to
    // the same text the bar displays.
    sendView.setAnchorView(bottomView);
    sendView.setEditText(getMentionEditText());
    sendView.setOperator(new CommentSendView.OnSendListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onSend(CharSequence paramAnonymousCharSequence, List<TextExtraStruct> paramAnonymousList)
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramAnonymousCharSequence, paramAnonymousList }, this, changeQuickRedirect, false, 47251);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        // The only effect of a send through this listener is setting the keyword on the shared
        // CommentInputViewModel.
        getCommentViewModel().setKeyword("list_input_bar");
      }
    });
    ViewClickKt.setDebouncedClickListener$default(findView(R.id.comment_list_close), null, new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onClick(View paramView)
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 47252);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        // Mask 1 forces the first flag to false and the second stays true. This opens the panel as
        // showInputPanel(false, true), with the @-list shown and no emoji panel.
        BaseInputPanel.showInputPanel$default(CommentListPanel.this, false, true, 1, null);
      }
    }, 1, null);
    ViewClickKt.setDebouncedClickListener$default(findView(R.id.emoji_button), null, new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onClick(View paramView)
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 47253);
        if (localPatchProxyResult.isSupported) {
          return;
        }
        // Mask 2 forces the second flag to false and the first stays true. This opens the panel as
        // showInputPanel(true, false), with the emoji panel shown.
        BaseInputPanel.showInputPanel$default(CommentListPanel.this, true, false, 2, null);
      }
    }, 1, null);
  }
  
  @Override
  public MobExtra getMobExtra()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect33, false, 47256);
    if (localPatchProxyResult.isSupported) {
      return (MobExtra)localPatchProxyResult.result;
    }
    // Read fresh from the list view model's current input each time a panel request is built.
    return getListViewModel().getInput().getMobExtra();
  }
  
  @Override
  public void observeData()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect33, false, 47259);
    if (localPatchProxyResult.isSupported) {
      return;
    }
    // The observer is bound to the lifecycle owner, so struct updates reach the panel only while
    // that owner is active.
    getListViewModel().observeStruct(getLifecycleOwner(), new InputDataObserver());
  }
  
  private final class InputDataObserver
    implements Observer<SicilyStruct>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public InputDataObserver()
    {
      super();
    }
    
    @Override
    public void onChanged(SicilyStruct paramSicilyStruct)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramSicilyStruct }, this, changeQuickRedirect, false, 47250);
      if (localPatchProxyResult.isSupported) {
        return;
      }
      // Writes the inherited field, so the next showInputPanel call builds its request from the
      // most recent struct.
      sicilyStruct = paramSicilyStruct;
    }
  }
}
