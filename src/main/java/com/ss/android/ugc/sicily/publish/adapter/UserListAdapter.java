/*
 * Shows a list of users as RecyclerView rows, each with a display name and a round avatar, and
 * reports a tapped row's User through the Kotlin callback given to the adapter.
 * createDataViewHolder wraps that callback and hands it to the UserViewHolder factory, which
 * inflates the row layout. bindDataViewHolder then takes the item at the bound position from the
 * base class's items and calls bind, which fills the views and installs a click listener for that
 * user. Every method first calls PatchProxy.proxy and, when its result is supported, returns that
 * result instead of running its own body.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.proxy.HttpsConverterKt;
import com.ss.android.ugc.sicily.publish.utils.InflateUtilsKt;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;
import com.ss.android.ugc.sicily.publish.utils.StringDefaultsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserListAdapter
  extends BaseListAdapter<User>
{
  public static ChangeQuickRedirect quickRedirect;
  public final Function1<User, Unit> onUserClick;
  
  /**
   * Stores the row-tap callback. The unchecked cast narrows the contravariant Kotlin function
   * type; it holds because the callback is only invoked with User values.
   */
  public UserListAdapter(Function1<? super User, Unit> paramOnUserClick)
  {
    onUserClick = (Function1<User, Unit>) paramOnUserClick;
    setShowFooter(false);
  }
  
  /**
   * Builds the same row holder for any view type, since paramInt is ignored and getDataItemType
   * only reports type 0.
   */
  @Override
  public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt) }, this, quickRedirect, false, 54821);
    if (localPatchProxyResult.isSupported) {
      return (RecyclerView.ViewHolder)localPatchProxyResult.result;
    }
    // Forwards a click on a row to the adapter's callback
    @Metadata
    final class UserClickCallback
      extends Lambda
      implements Function1
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      UserClickCallback()
      {
        super(1);
      }
      
      @Override
      public Object invoke(Object paramObject)
      {
        invoke((User)paramObject);
        return Unit.INSTANCE;
      }
      
      public final void invoke(User paramUser)
      {
        if (PatchProxy.proxy(new Object[] { paramUser }, this, changeQuickRedirect, false, 54819).isSupported) {
          return;
        }
        // Reads the outer adapter's onUserClick at click time, so the callback given to the
        // adapter's constructor receives the tapped user.
        onUserClick.invoke(paramUser);
      }
    }
    // Each holder gets its own new forwarding callback; the factory inflates the row and passes
    // that callback to the UserViewHolder constructor.
    return UserViewHolder.factory.create(paramViewGroup, new UserClickCallback());
  }
  
  @Override
  public final void bindDataViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramViewHolder, Integer.valueOf(paramInt) }, this, quickRedirect, false, 54820).isSupported) {
      return;
    }
    // Holders of any other type are left unbound. The position indexes the base class's items
    // directly.
    if ((paramViewHolder instanceof UserViewHolder)) {
      ((UserViewHolder)paramViewHolder).bind(items.get(paramInt));
    }
  }
  
  /**
   * There is a single row type, so every data position reports 0.
   */
  @Override
  public final int getDataItemType(int paramInt)
  {
    return 0;
  }
  
  /**
   * Holds one inflated row. The click callback and circle options are fixed at construction, while
   * the user shown changes on each bind.
   */
  @Metadata
  public static final class UserViewHolder
    extends RecyclerView.ViewHolder
  {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared stateless factory. The DefaultConstructorMarker argument is only used to reach the
     * no-argument constructor.
     */
    public static final UserViewHolderFactory factory = new UserViewHolderFactory(null);
    public final Function1<User, Unit> onItemClick;
    /**
     * Circle options with a corner radius of 200, built once per holder and reused for every
     * avatar it loads.
     */
    public final CircleOptions imageConfig;
    
    /**
     * Called on every bind, including when a recycled row moves to a new position, so each step
     * overwrites what the previous user set. The name text comes from orDefault, given the remark
     * name with the nickname as its default.
     */
    public final void bind(final User paramUser)
    {
      if (PatchProxy.proxy(new Object[] { paramUser }, this, quickRedirect, false, 54818).isSupported) {
        return;
      }
      ((DmtTextView)itemView.findViewById(R.id.mention_user_name)).setText(StringDefaultsKt.orDefault(paramUser.getRemarkName(), paramUser.getNickname()));
      // The listener is replaced on each bind and captures this bind's user, so a recycled row
      // reports the user it currently shows, not the one it first held.
      itemView.setOnClickListener(new View.OnClickListener()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void onClick(View paramView)
        {
          if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 54817).isSupported) {
            return;
          }
          onItemClick.invoke(paramUser);
        }
      });
      // A null avatar thumb becomes a null image source; otherwise the URL model goes through
      // convertUrlModel first. The image is requested at 56dp by 56dp converted to pixels and
      // clipped with imageConfig before display.
      Lighten.load(ImageModelUtilsKt.toImageSource(paramUser.getAvatarThumb() == null ? null : HttpsConverterKt.convertUrlModel(paramUser.getAvatarThumb()))).resize(ResourceHelpersKt.dpToPx(56), ResourceHelpersKt.dpToPx(56)).circle(imageConfig).into((ImageView)itemView.findViewById(R.id.mention_user_avatar)).display();
    }
    
    public UserViewHolder(View paramView, Function1<? super User, Unit> paramOnItemClick)
    {
      super(paramView);
      onItemClick = (Function1<User, Unit>) paramOnItemClick;
      imageConfig = CircleOptions.newBuilder().cornersRadius(200.0F).build();
    }
    
    @Metadata
    public static final class UserViewHolderFactory
    {
      public static ChangeQuickRedirect quickRedirect;
      
      public UserViewHolderFactory() {}
      
      public UserViewHolderFactory(DefaultConstructorMarker paramMarker)
      {
        this();
      }
      
      /**
       * Inflates item_publish_mention_user against the RecyclerView parent and returns a new
       * holder that uses the given listener.
       */
      public final UserViewHolder create(ViewGroup paramViewGroup, Function1<? super User, Unit> paramListener)
      {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, paramListener }, this, quickRedirect, false, 54816);
        if (localPatchProxyResult.isSupported) {
          return (UserViewHolder)localPatchProxyResult.result;
        }
        View itemView = InflateUtilsKt.inflate(paramViewGroup, R.layout.item_publish_mention_user, false);
        return new UserViewHolder(itemView, paramListener);
      }
    }
  }
}
