/*
 * Shows suggested users as avatar rows in a panel list, with a status view and footer handled by
 * BaseListAdapter. Each row's holder loads a circular avatar, shows the title or nickname, and
 * shows a badge when the user has a description. It then reports the bound user through
 * onItemBound, and a tap reports the user through onItemClick. onAttached runs each time the
 * footer is bound.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.panel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.adapter.BaseListAdapter;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;
import com.ss.android.ugc.tools.sticker.popup.DimensionsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class TagPanelAdapter
  extends BaseListAdapter<SuggestedUser>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Invoked on every footer bind, not only the first.
   */
  public final Function0<Unit>               onAttached;
  public final Function1<SuggestedUser, Unit> onItemBound;
  public final Function1<SuggestedUser, Unit> onItemClick;
  
  public TagPanelAdapter(Function1<? super SuggestedUser, Unit> paramFunction1, Function1<? super SuggestedUser, Unit> paramFunction2, Function0<Unit> paramFunction0)
  {
    // The callbacks are stored with exact types by an unchecked cast; both are only ever invoked
    // with a SuggestedUser.
    onItemClick = (Function1<SuggestedUser, Unit>)paramFunction1;
    onItemBound = (Function1<SuggestedUser, Unit>)paramFunction2;
    onAttached = paramFunction0;
  }
  
  @Override
  public final void bindFooterViewHolder(RecyclerView.ViewHolder paramViewHolder)
  {
    if (PatchProxy.proxy(new Object[] { paramViewHolder }, this, changeQuickRedirect, false, 60988).isSupported) {
      return;
    }
    // The base footer binding runs before the callback.
    super.bindFooterViewHolder(paramViewHolder);
    onAttached.invoke();
  }
  
  @Override
  public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 60991);
    if (localPatchProxyResult.isSupported) {
      return (RecyclerView.ViewHolder)localPatchProxyResult.result;
    }
    Context localContext;
    if (paramViewGroup != null) {
      localContext = paramViewGroup.getContext();
    } else {
      localContext = null;
    }
    // The view type is used directly as the layout resource to inflate; getDataItemType returns
    // the same value for every position, so all rows share one layout.
    View localView = LayoutInflater.from(localContext).inflate(paramInt, paramViewGroup, false);
    return new PanelItemViewHolder(localView, onItemClick, onItemBound);
  }

  @Override
  public final void bindDataViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramViewHolder, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 60987).isSupported) {
      return;
    }
    // Only PanelItemViewHolder rows are bound here; any other holder type is ignored.
    if (paramViewHolder instanceof PanelItemViewHolder) {
      ((PanelItemViewHolder)paramViewHolder).bind(items.get(paramInt));
    }
  }
  
  /**
   * Every data position reports the same view type, which createDataViewHolder inflates as a
   * layout id.
   */
  @Override
  public final int getDataItemType(int paramInt)
  {
    return 2131493976;
  }
  
  @Override
  public final int getStatusLayoutId()
  {
    return R.layout.poi_search_header;
  }
  
  @Override
  public final void onStatusViewInflated()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60989).isSupported) {
      return;
    }
    // Gravity.LEFT | Gravity.CENTER_VERTICAL
    statusTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
  }
  
  @Metadata
  public static final class PanelItemViewHolder
    extends RecyclerView.ViewHolder
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three child views are looked up once in the constructor and reused on every bind.
     */
    public final View badgeView;
    public final SmartImageView iconImage;
    
    public final TextView nameText;
    public final Function1<SuggestedUser, Unit> onItemClick;
    public final Function1<SuggestedUser, Unit> onItemBound;
    /**
     * The user most recently bound to this holder, set in bind.
     */
    public SuggestedUser tag;
    
    public PanelItemViewHolder(View paramView, Function1<? super SuggestedUser, Unit> paramFunction1, Function1<? super SuggestedUser, Unit> paramFunction2)
    {
      super(paramView);
      onItemClick = (Function1<SuggestedUser, Unit>)paramFunction1;
      onItemBound = (Function1<SuggestedUser, Unit>)paramFunction2;
      iconImage = ((SmartImageView)paramView.findViewById(2131298292));
      nameText = ((TextView)paramView.findViewById(2131298125));
      badgeView = paramView.findViewById(2131296853);
    }

    private final void bindData(SuggestedUser suggestedUser) {
      if (PatchProxy.proxy(new Object[] { suggestedUser }, this, changeQuickRedirect, false, 60985).isSupported) {
        return;
      }
      // The avatar is requested at 48dp by 48dp, centre-cropped and drawn as a circle with the
      // border from createImageOptions.
      UrlModel localUrlModel = suggestedUser.avatar;
      Lighten.load(ImageModelUtilsKt.toImageSource(localUrlModel))
          .resize(ResourceHelpersKt.dpToPx(48), ResourceHelpersKt.dpToPx(48))
          .scaleType(ScaleType.CENTER_CROP)
          .intoTarget((ImageDisplayTarget)iconImage)
          .circle(createImageOptions(itemView.getContext()))
          .display();

      nameText.setText(TextUtils.isEmpty(suggestedUser.title) ? suggestedUser.nickname : suggestedUser.title);
      // The badge shows only for a non-empty description; a null or empty description hides it
      // with GONE, which also frees its space.
      if (TextUtils.isEmpty(suggestedUser.description)) {
        badgeView.setVisibility(View.GONE);
      } else {
        badgeView.setVisibility(View.VISIBLE);
      }
    }

    private final CircleOptions createImageOptions(Context paramContext) {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramContext }, this, changeQuickRedirect, false, 60984);
      if (localPatchProxyResult.isSupported) {
        return (CircleOptions)localPatchProxyResult.result;
      }
      // A new options object is built on each bind; the border colour is parsed from its ARGB
      // string, and the width is 1dp at the given context's density.
      return CircleOptions.newBuilder().border(Color.parseColor("#14FFFFFF"), DimensionsKt.dpToPx(paramContext, 1.0F)).roundAsCircle(true).build();
    }
    
    /**
     * Binds one user in order: it replaces the click listener so taps report this user, stores the
     * user, and fills the views. Only then is onItemBound called, so the callback sees a fully
     * filled row.
     */
    public final void bind(final SuggestedUser tag)
    {
      if (PatchProxy.proxy(new Object[] { tag }, this, changeQuickRedirect, false, 60986).isSupported) {
        return;
      }
      itemView.setOnClickListener(new View.OnClickListener()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void onClick(View paramAnonymousView)
        {
          if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 60983).isSupported) {
            return;
          }
          onItemClick.invoke(tag);
        }
      });
      this.tag = tag;
      bindData(tag);
      onItemBound.invoke(tag);
    }
  }
}
