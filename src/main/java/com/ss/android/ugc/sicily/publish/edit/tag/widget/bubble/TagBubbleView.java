/*
 * Draws a tag bubble for one InteractItem and works out where it sits over a content area. The
 * constructor runs initView, which inflates the bubble layout, fills in the title and type icon,
 * and picks the collapsed or expanded child from the item's visible flag. toggle flips that flag
 * and requests a new layout. The compute methods turn the item's x and y into pixel edges: they
 * scale by a given size and add offsets taken from measured widths and heights. Their results
 * therefore make sense only after the view has been measured.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.preview.InteractItem;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;

import kotlin.Metadata;

@Metadata
public final class TagBubbleView
  extends FrameLayout
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The item this bubble shows; toggle writes its visible flag directly, so every holder of the
   * same item sees the change.
   */
  public InteractItem bean;
  /**
   * setExpanded shows the collapsed and expanded children one at a time.
   */
  public View collapsedView;
  public View expandedView;
  public View rootView;
  public TextView titleView;
  
  /**
   * Horizontal shift from the anchor to the bubble's left edge. When the item is visible, the
   * bubble moves left by its real width minus 8dp; otherwise it moves left by 6dp. For example, a
   * real width of 200px with 8dp at 16px gives -184.
   */
  public final int getOffsetX()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61061);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    InteractItem localInteractItem = bean;
    int j;
    if (localInteractItem.visible) {
      j = getRealWidth() - ResourceHelpersKt.dpToPx(8);
    } else {
      j = ResourceHelpersKt.dpToPx(6);
    }
    return -j;
  }
  
  /**
   * Moves the bubble up by half its measured height so it is centred vertically on the anchor;
   * unary minus binds first, so a height of 41 gives -41 / 2 = -20 through integer division.
   */
  public final int getOffsetY()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61059);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    return -rootView.getMeasuredHeight() / 2;
  }
  
  /**
   * The width used for the right edge and the visible-state offset, normally the root's measured
   * width. When the root measures the full screen width, it is instead the title width plus the
   * expanded child's width plus 18dp, with a missing view counting as 0.
   */
  private final int getRealWidth()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61053);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    // A bubble stretched to the screen width is measured by its content instead.
    if (rootView.getMeasuredWidth() == ScreenUtils.getScreenWidth(getContext()))
    {
      TextView localTextView = titleView;
      int i = 0;
      int j;
      if (localTextView != null)
      {
        j = localTextView.getMeasuredWidth();
      }
      else
      {
        j = 0;
      }
      View localView = expandedView;
      if (localView != null) {
        i = localView.getMeasuredWidth();
      }
      return j + i + ResourceHelpersKt.dpToPx(18);
    }
    return rootView.getMeasuredWidth();
  }

  /**
   * Builds the bubble once, from the constructor; it must run before any compute method, because
   * those read bean and rootView.
   */
  private final void initView(InteractItem paramInteractItem) {
    if (PatchProxy.proxy(new Object[] { paramInteractItem }, this, changeQuickRedirect, false, 61057).isSupported) {
      return;
    }
    bean = paramInteractItem;
    // Inflated without a parent; the root is attached by addView at the end of this method.
    rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_tag_bubble, null, false);

    View localView = rootView;
    if (localView != null) {
      expandedView = localView.findViewById(R.id.bubble_expanded);
    } else {
      expandedView = null;
    }
    localView = rootView;
    if (localView != null) {
      collapsedView = localView.findViewById(R.id.bubble_collapsed);
    } else {
      collapsedView = null;
    }
    localView = rootView;
    if (localView != null) {
      titleView = (TextView)localView.findViewById(R.id.bubble_title);
    } else {
      titleView = null;
    }
    TextView localTextView = titleView;
    if (localTextView != null) {
      localTextView.setText(bean.text);
    }

    Drawable localDrawable = null;
    boolean hasIcon = false;
    // Only the TAG_INTERACTION_USER, TAG_INTERACTION_POI and TAG_INTERACTION_PRODUCT types get an
    // icon; a null type or any other value leaves hasIcon false.
    TagInteractionType localType = bean.tag;
    if (localType != null) {
      switch (localType) {
        case TAG_INTERACTION_USER:
          localDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.tag_bubble_user_icon, getContext().getTheme());
          hasIcon = true;
          break;
        case TAG_INTERACTION_POI:
          localDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.tag_bubble_poi_icon, getContext().getTheme());
          hasIcon = true;
          break;
        case TAG_INTERACTION_PRODUCT:
          localDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.tag_bubble_product_icon, getContext().getTheme());
          hasIcon = true;
          break;
        default:
          break;
      }
    }

    if (hasIcon)
    {
      // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
      // intrinsic size here first.
      if (localDrawable != null) {
        localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
      }
    }
    else
    {
      // Without a type icon the title gets its own left padding.
      TextView paddedView = titleView;
      if (paddedView != null)
      {
        // Only the left padding changes, to 8dp; top, right and bottom keep their current values.
        int i = ResourceHelpersKt.dpToPx(8);
        TextView localTextView2 = titleView;
        int k;
        if (localTextView2 != null) {
          k = localTextView2.getPaddingTop();
        } else {
          k = 0;
        }
        localTextView2 = titleView;
        int n;
        if (localTextView2 != null) {
          n = localTextView2.getPaddingRight();
        } else {
          n = 0;
        }
        localTextView2 = titleView;
        int i1;
        if (localTextView2 != null) {
          i1 = localTextView2.getPaddingBottom();
        } else {
          i1 = 0;
        }
        paddedView.setPadding(i, k, n, i1);
      }
    }
    localTextView = titleView;
    if (localTextView != null) {
      // When no icon was chosen, the null drawable clears any left drawable the layout had.
      localTextView.setCompoundDrawables(localDrawable, null, null, null);
    }

    // A visible item shows the collapsed child, and a hidden item shows the expanded child.
    setExpanded(!bean.visible);
    addView(rootView);
  }

  /**
   * Shows exactly one of the two children: true makes the expanded view VISIBLE and the collapsed
   * view GONE, and false does the reverse; a missing child is skipped.
   */
  public final void setExpanded(boolean paramBoolean)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte)(paramBoolean ? 1 : 0)) }, this, changeQuickRedirect, false, 61050).isSupported) {
      return;
    }
    View localView = expandedView;
    int j = 8;
    if (localView != null) {
      int i;
      if (paramBoolean) {
        i = 0;
      } else {
        i = 8;
      }
      localView.setVisibility(i);
    }
    localView = collapsedView;
    if (localView != null)
    {
      int i = j;
      if (!paramBoolean) {
        i = 0;
      }
      localView.setVisibility(i);
    }
  }
  
  public final InteractItem getBean()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61055);
    if (localPatchProxyResult.isSupported) {
      return (InteractItem)localPatchProxyResult.result;
    }
    return bean;
  }
  
  /**
   * The bottom edge is the top edge plus the root's measured height.
   */
  public final int computeBottom(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 61049);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    return computeTop(paramInt) + rootView.getMeasuredHeight();
  }
  
  /**
   * Left edge in pixels: x is scaled by the given size, the offset is added, and the cast
   * truncates the result. For example, x 0.5, size 1080 and offset -184 give 356.
   */
  public final int computeLeft(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 61058);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    paramInt = (int)(bean.x * paramInt + getOffsetX());
    return paramInt;
  }
  
  /**
   * Adds the real width rather than the measured one, so a root stretched to screen width still
   * gives an edge that matches its content.
   */
  public final int computeRight(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 61051);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    return computeLeft(paramInt) + getRealWidth();
  }
  
  /**
   * Top edge: y is scaled by the given size and the upward half-height offset is added. For
   * example, y 0.25, size 1920 and height 41 give 480 - 20 = 460.
   */
  public final int computeTop(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 61060);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    return (int)(bean.y * paramInt + getOffsetY());
  }
  
  /**
   * Only replaces the item reference; the title and icon stay as initView built them, and toggle
   * and setExpanded change only which child is shown.
   */
  public final void setBean(InteractItem paramInteractItem)
  {
    if (PatchProxy.proxy(new Object[] { paramInteractItem }, this, changeQuickRedirect, false, 61056).isSupported) {
      return;
    }
    bean = paramInteractItem;
  }
  
  /**
   * Flips the item's visible flag, shows the matching child and requests a layout, because
   * getOffsetX depends on both the flag and the real width.
   */
  public final void toggle()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61052).isSupported) {
      return;
    }
    InteractItem localInteractItem = bean;
    boolean bool;
    if (!localInteractItem.visible) {
      bool = true;
    } else {
      bool = false;
    }
    localInteractItem.visible = bool;
    setExpanded(!bean.visible);
    requestLayout();
  }

  public TagBubbleView(Context paramContext, InteractItem paramInteractItem)
  {
    super(paramContext);
    initView(paramInteractItem);
  }
}
