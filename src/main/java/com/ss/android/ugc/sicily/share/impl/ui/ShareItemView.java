/*
 * A vertical tile that shows one share action's icon and title and runs that action when tapped.
 * The constructor inflates view_share_item into the view itself and finds the title and icon
 * views; bind then stores the SharePanel and fills both views from its ActionUiInfo resources. The
 * click listener calls doAction with the clicked view's context, onDetachedFromWindow calls
 * release, and each skips its call while no action is bound.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.api.SharePanel;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShareItemView extends LinearLayout {
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Null until bind; read by the click listener and on detach.
   */
  public SharePanel action;

  public ImageView iconView;

  public TextView titleView;

  public ShareItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    View.inflate(paramContext, getLayoutId(), this);
    setOrientation(LinearLayout.VERTICAL);
    // Both lookups are stored as found, and bind checks each field for null before using it.
    this.titleView = (TextView)findViewById(R.id.title_text);
    this.iconView = (ImageView)findViewById(R.id.share_item_icon);
    setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect quickRedirect;

          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, quickRedirect, false, 67241).isSupported)
              return; 
            SharePanel sharePanel = ShareItemView.this.action;
            if (sharePanel != null)
              sharePanel.doAction(param1View.getContext()); 
          }
        });
  }

  // Default-arguments form: bit 2 drops the attribute set, bit 4 the style attribute.
  public ShareItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker) {
    this(paramContext, ((paramInt2 & 0x2) != 0) ? null : paramAttributeSet, ((paramInt2 & 0x4) != 0) ? 0 : paramInt1);
  }

  public void bind(SharePanel paramSharePanel) {
    if (PatchProxy.proxy(new Object[] { paramSharePanel }, this, quickRedirect, false, 67245).isSupported)
      return; 
    this.action = paramSharePanel;
    // The action is stored before the views are filled, so a tap works even if a view is missing.
    ActionUiInfo actionUiInfo = paramSharePanel.getUiInfo();
    TextView textView = this.titleView;
    if (textView != null)
      textView.setText(getResources().getText(actionUiInfo.titleRes)); 
    ImageView imageView = this.iconView;
    if (imageView != null)
      imageView.setImageResource(actionUiInfo.iconRes); 
  }

  @Override
  public void onDetachedFromWindow() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67244).isSupported)
      return; 
    super.onDetachedFromWindow();
    // release runs each time the view leaves the window, while the action stays stored in the
    // field.
    SharePanel sharePanel = this.action;
    if (sharePanel != null)
      sharePanel.release(); 
  }

  public int getLayoutId() {
    return R.layout.view_share_item;
  }
}
