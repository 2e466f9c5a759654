/*
 * Maps each PanelType to the layout and the presenter used for it. The constructor picks the
 * layout resource and createPresenter builds the matching panel, both through a switch over the
 * same four types. Any other value throws NoWhenBranchMatchedException, and a null type throws
 * NullPointerException at the constructor's switch.
 */
package com.ss.android.ugc.sicily.comment.input.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.base.LayoutItem;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.PanelType;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata
public final class InputPanelConfig
  extends LayoutItem
{
  public static ChangeQuickRedirect patchRedirect;
  public final PanelType panelType;
  public final int layoutRes;
  
  public InputPanelConfig(PanelType paramPanelType, int paramInt)
  {
    // paramInt goes to the superclass, but getLayoutRes returns the layout chosen from the panel
    // type rather than this argument.
    super(paramInt);
    panelType = paramPanelType;
    int j;
    switch (panelType)
    {
    case COMMENT_INPUT_PANEL: 
      j = R.layout.comment_input_panel_bar;
      break;
    case COMMENT_LIST_BOTTOM: 
      j = R.layout.comment_list_bottom_panel;
      break;
    case VIDEO_DETAIL_BOTTOM: 
      j = R.layout.video_detail_bottom_panel;
      break;
    case SLIDES_DETAIL_BOTTOM: 
      j = R.layout.slides_detail_bottom_panel;
      break;
    default: 
      throw new NoWhenBranchMatchedException();
    }
    layoutRes = j;
  }
  
  @Override
  public ViewPresenter createPresenter()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47249);
    if (localPatchProxyResult.isSupported) {
      return (ViewPresenter)localPatchProxyResult.result;
    }
    // Builds a new presenter on every call. For example, COMMENT_LIST_BOTTOM yields a
    // CommentListPanel, which pairs with the comment_list_bottom_panel layout chosen in the
    // constructor.
    PanelType localPanelType = panelType;
    switch (localPanelType)
    {
    case COMMENT_INPUT_PANEL: 
      return new CommentInputPanel();
    case COMMENT_LIST_BOTTOM: 
      return new CommentListPanel();
    case VIDEO_DETAIL_BOTTOM: 
      return new VideoCommentInputPanel();
    case SLIDES_DETAIL_BOTTOM: 
      return new SicilyInputPanel();
    default: 
      throw new NoWhenBranchMatchedException();
    }
  }
  
  @Override
  public int getLayoutRes()
  {
    return layoutRes;
  }
}
