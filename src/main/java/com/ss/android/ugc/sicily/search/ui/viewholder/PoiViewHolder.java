/*
 * Shows one point-of-interest search result. onBind takes the SimplePoiInfoStruct out of a
 * SearchItem, stores it in poiInfo and fills in the name, popularity count, an address-and-cost
 * subtitle and a rounded cover image. A click anywhere on the item opens the "//combinepage/poi"
 * route with the stored id, name and address. These values are read at click time, so they reflect
 * the latest bind. The cover's corner rounding comes from CircleOptions, built lazily from an 8 dp
 * radius and applied at construction and on every image load.
 */
package com.ss.android.ugc.sicily.search.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.AddressStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SearchItem;
import com.ss.android.ugc.sicily.gateway.sicily.SimplePoiInfoStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SimplePoiInfoWithPositionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PoiViewHolder
  extends DisposableViewHolder<SearchItem>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null before the first bind, and null after binding an item with no poi; every reader checks it
   * before use.
   */
  public SimplePoiInfoStruct poiInfo;
  /**
   * Eight dp converted to pixels. Field initialisers run after super(itemView), so context is
   * already set at this point.
   */
  public final int spacing = ViewUtilsKt.dp2px(context, 8);
  public final TextView nameView;
  public final SmartImageView coverView;
  public final TextView addressView;
  public final TextView popularityView;
  /**
   * Created with LazyThreadSafetyMode.NONE; in this class it is read only from the constructor and
   * onBind.
   */
  public final Lazy optionsDelegate;
  
  public PoiViewHolder(View itemView)
  {
    super(itemView);
    this.nameView = ((TextView)itemView.findViewById(2131299011));
    this.coverView = ((SmartImageView)itemView.findViewById(2131297524));
    this.addressView = ((TextView)itemView.findViewById(2131299010));
    this.popularityView = ((TextView)itemView.findViewById(2131299017));
    final class OptionsInitializer
      extends Lambda<CircleOptions>
      implements Function0<CircleOptions>
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final CircleOptions invoke()
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66206);
        if (result.isSupported) {
          return (CircleOptions) result.result;
        }
        // The corner radius is the outer holder's spacing, which is already computed because field
        // initialisers ran before this lazy value is first read.
        return new CircleOptions.Builder().cornersRadius(PoiViewHolder.this.spacing).build();
      }
      
      public OptionsInitializer()
      {
        super(0);
      }
    }
    this.optionsDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OptionsInitializer());
    // getOptions forces the lazy value at this point, so the options are built during construction
    // rather than at the first bind.
    this.coverView.setCircleOptions(getOptions());
    ViewClickKt.setDebouncedClickListener$default(itemView, null, new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onClick(View view)
      {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 66205).isSupported) {
          return;
        }
        SmartRoute route = SmartRouter.buildRoute(PoiViewHolder.this.context, "//combinepage/poi");
        SimplePoiInfoStruct info = PoiViewHolder.this.poiInfo;
        // With no poiInfo, the id and name parameters are null, and the address parameter is the
        // empty string returned by getAddress.
        SmartRoute routeWithId = route.withParam("id", info != null ? info.getPoiId() : null);
        SimplePoiInfoStruct currentInfo = PoiViewHolder.this.poiInfo;
        routeWithId.withParam("name", currentInfo != null ? currentInfo.getPoiName() : null).withParam("address", PoiViewHolder.addressOf(PoiViewHolder.this)).open();
      }
    }, 1, null);
  }
  
  private final CircleOptions getOptions()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66210);
    return (CircleOptions) (result.isSupported ? result.result : this.optionsDelegate.getValue());
  }
  
  // Prefers the short address and falls back to the full one.
  private final String getAddress()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66211);
    if (result.isSupported) {
      return (String) result.result;
    }
    SimplePoiInfoStruct info = this.poiInfo;
    AddressStruct addressInfo;
    String simpleAddr;
    if (info != null && (addressInfo = info.getAddressInfo()) != null) {
      simpleAddr = addressInfo.getSimpleAddr();
    } else {
      simpleAddr = null;
    }
    // Blank counts as missing. For example, a simpleAddr of "  " falls through to the full
    // address. If the full address or the address info is absent, the result is "" rather than
    // null. A blank full address is returned unchanged.
    if (simpleAddr == null || StringsKt.isBlank((CharSequence) simpleAddr))
    {
      SimplePoiInfoStruct currentInfo = this.poiInfo;
      if (currentInfo != null)
      {
        AddressStruct currentAddressInfo = currentInfo.getAddressInfo();
        if (currentAddressInfo != null)
        {
          simpleAddr = currentAddressInfo.getAddress();
          if (simpleAddr != null) {
            return simpleAddr;
          }
        }
      }
      simpleAddr = "";
    }
    return simpleAddr;
  }
  
  /**
   * Static accessor that lets the click listener reach the private getAddress.
   */
  public static final String addressOf(PoiViewHolder holder)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { holder }, null, changeQuickRedirect, true, 66207);
    if (result.isSupported) {
      return (String) result.result;
    }
    return holder.getAddress();
  }
  
  /**
   * Unlike getAddress, this never falls back to the full address: a missing short address
   * contributes "", and null info returns "". For example, short address "A" with cost 50 gives
   * "A", a middle dot, a fixed label and "¥ 50".
   */
  private final String buildSubtitle(SimplePoiInfoStruct info)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 66209);
    if (result.isSupported) {
      return (String) result.result;
    }
    StringBuilder builder = new StringBuilder("");
    if (info != null)
    {
      AddressStruct addressInfo = info.getAddressInfo();
      String simpleAddr;
      if (addressInfo == null || (simpleAddr = addressInfo.getSimpleAddr()) == null) {
        simpleAddr = "";
      }
      builder.append(simpleAddr);
      // Only a positive cost is appended, so a null or zero cost leaves just the short address,
      // which may itself be empty.
      if (info.getCost() != null && info.getCost() > 0) {
        builder.append("\u00b7\u4eba\u5747\u00a5 " + info.getCost());
      }
    }
    return builder.toString();
  }
  
  @Override
  public void onBind(SearchItem item, int position, List<Object> payloads)
  {
    if (PatchProxy.proxy(new Object[] { item, new Integer(position), payloads }, this, changeQuickRedirect, false, 66208).isSupported) {
      return;
    }
    SimplePoiInfoWithPositionStruct poi = item.getPoi();
    UrlStruct cover = null;
    // poiInfo is overwritten on every bind, even with null, so the click listener never sees an
    // earlier item's data.
    this.poiInfo = poi != null ? poi.getSimplePoiInfo() : null;
    TextView nameView = this.nameView;
    SimplePoiInfoStruct info = this.poiInfo;
    nameView.setText(info != null ? info.getPoiName() : null);
    TextView popularityView = this.popularityView;
    SimplePoiInfoStruct popularityInfo = this.poiInfo;
    String popularity;
    long parsedPopularity;
    // Popularity arrives as a string and is parsed to a long; a missing poi or a null string shows
    // 0.
    if (popularityInfo != null && (popularity = popularityInfo.getPopularity()) != null) {
      parsedPopularity = Long.parseLong(popularity);
    } else {
      parsedPopularity = 0L;
    }
    ViewUtilsKt.setCountText(popularityView, 2131757990, Long.valueOf(parsedPopularity));
    String subtitle = buildSubtitle(this.poiInfo);
    // A blank subtitle hides the address view. Otherwise the view is made visible again, which
    // matters because a recycled holder may have hidden it for an earlier item.
    if (StringsKt.isBlank((CharSequence) subtitle)) {
      ViewUtilsKt.setGone(this.addressView);
    } else {
      ViewUtilsKt.setVisible(this.addressView);
      this.addressView.setText(subtitle);
    }
    SimplePoiInfoStruct coverInfo = this.poiInfo;
    // cover stays null, so with no poiInfo toImageSource receives null. Every load sets the same
    // circle options and placeholder.
    ImageRequestBuilder request = Lighten.load(ImageModelUtilsKt.toImageSource(coverInfo != null ? coverInfo.getCover() : cover)).circle(getOptions());
    request.placeholder(2131099973).into(this.coverView).display();
  }
}
