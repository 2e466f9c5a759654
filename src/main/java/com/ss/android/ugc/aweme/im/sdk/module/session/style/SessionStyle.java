/*
 * Holds the shared look of session rows as static state. A default text color, icon, badge and
 * stroke sizes, and a fallback icon are computed lazily on first read, while the badge icon is
 * built once when the class loads. The Init classes supply the lazy values, and initialize forces
 * them all at once. updateReadShareAwemeIndex separately records in a conversation's ext map how
 * far its shared-aweme messages have been read, and pushes that change through
 * ConversationMemberManager.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.MapsKt;

@Metadata
public final class SessionStyle
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final SessionStyle INSTANCE;
  public static final Lazy defaultColor;
  public static final Lazy iconSize;
  public static final Lazy badgeSize;
  public static final Lazy strokeWidth;
  public static final HashMap<Long, WeakReference<Drawable>> drawableCache;
  public static final HashSet<Integer> supportedTypes;
  /**
   * Built during class loading with the application context, so it does not depend on an activity.
   */
  public static final Drawable badgeIcon;
  public static final Lazy fallbackIcon;
  
  static
  {
    // INSTANCE and the size lazies are assigned before createBadgeIcon runs below, because it
    // reads both through INSTANCE; moving badgeIcon above them would hit nulls during class
    // loading.
    INSTANCE = new SessionStyle();
    defaultColor = LazyKt.lazy(DefaultColorInit.INSTANCE);
    iconSize = LazyKt.lazy(IconSizeInit.INSTANCE);
    badgeSize = LazyKt.lazy(BadgeSizeInit.INSTANCE);
    strokeWidth = LazyKt.lazy(StrokeWidthInit.INSTANCE);
    drawableCache = new HashMap<>();
    HashSet<Integer> typeSet = new HashSet<>();
    typeSet.add(0);
    typeSet.add(20);
    typeSet.add(1);
    typeSet.add(2);
    supportedTypes = typeSet;
    // This call forces the iconSize and badgeSize lazies at class load.
    badgeIcon = createBadgeIcon();
    fallbackIcon = LazyKt.lazy(FallbackIconInit.INSTANCE);
  }
  
  // Stores the newest read shared-aweme message index in the conversation ext, only moving it forward.
  public static final void updateReadShareAwemeIndex(Conversation conversation, long index)
  {
    if (PatchProxy.proxy(new Object[] { conversation, Long.valueOf(index) }, null, changeQuickRedirect, true, 23023).isSupported) {
      return;
    }
    if ((conversation != null) && (conversation.getConversationId() != null))
    {
      ConversationSetting settingInfo = conversation.getSettingInfo();
      Map<String, String> ext;
      Map<String, String> map;
      // The ext is copied with toMutableMap, so the setting's own map stays untouched until
      // setExt. A missing setting, a missing ext or an empty ext starts a fresh LinkedHashMap
      // instead.
      if ((settingInfo == null) || ((ext = settingInfo.getExt()) == null) || ((map = MapsKt.toMutableMap(ext)) == null)
          || (map.isEmpty())) {
        map = new LinkedHashMap<>();
      }
      String storedIndex = map.get("a:read_share_aweme_msg_index");
      // A missing key counts as 0, and the value is written only when it grows. A stored 40 with
      // index 42 writes 42, while an index of 40 or less changes nothing, so an index of 0 or
      // below is never written to an ext without the key.
      if ((storedIndex != null ? CoreUtils.parseLongOrZero(storedIndex) : 0L) < index)
      {
        map.put("a:read_share_aweme_msg_index", String.valueOf(index));
        // The local setting is updated first so readers of this object see the new index; then the
        // same map is sent to the conversation looked up by id.
        ConversationSetting currentSetting = conversation.getSettingInfo();
        if (currentSetting != null) {
          currentSetting.setExt(map);
        }
        ConversationMemberManager.Companion.getConversation(conversation.getConversationId()).updateConversation(map, null);
      }
    }
  }
  
  private final int getIconSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23011);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return ((Number) iconSize.getValue()).intValue();
  }
  
  private final int getBadgeSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23016);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return ((Number) badgeSize.getValue()).intValue();
  }
  
  private final float getStrokeWidth()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23008);
    if (result.isSupported) {
      return (Float) result.result;
    }
    return ((Number) strokeWidth.getValue()).floatValue();
  }
  
  private final Drawable getFallbackIcon()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23012);
    // Kotlin's lazy keeps the first result, so a null from createFallbackIcon when no main
    // activity exists stays null afterwards.
    return (Drawable) (result.isSupported ? result.result : fallbackIcon.getValue());
  }
  
  public static final int getDefaultColor()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23014);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // The first read runs DefaultColorInit, which goes through loadDefaultColor to
    // resolveDefaultColor; later reads return the cached color.
    return ((Number) defaultColor.getValue()).intValue();
  }
  
  public static final Drawable loadFallbackIcon()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23020);
    if (result.isSupported) {
      return (Drawable) result.result;
    }
    return createFallbackIcon();
  }
  
  public static final Drawable createFallbackIcon()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23022);
    if (result.isSupported) {
      return (Drawable) result.result;
    }
    Activity mainActivity = ActivityStack.getMainActivity();
    if (mainActivity != null)
    {
      Drawable drawable = ContextCompat.getDrawable(mainActivity, R.drawable.im_session_fallback_icon);
      if (drawable != null) {
        // The bounds are a square from the origin, iconSize pixels wide.
        drawable.setBounds(0, 0, INSTANCE.getIconSize(), INSTANCE.getIconSize());
      }
      return drawable;
    }
    return null;
  }
  
  // Resolves the lazy values up front.
  public static final boolean initialize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23017);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Each getter triggers its lazy's initializer on the first call only, and the return value is
    // always true unless the patch guard answers.
    getDefaultColor();
    INSTANCE.getIconSize();
    INSTANCE.getBadgeSize();
    INSTANCE.getStrokeWidth();
    INSTANCE.getFallbackIcon();
    return true;
  }
  
  public static final int loadDefaultColor()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23009);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return resolveDefaultColor();
  }
  
  public static final int resolveDefaultColor()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23013);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // A missing main activity is only logged; the color then comes from the application context
    // instead.
    if (ActivityStack.getMainActivity() == null) {
      ImLog.logError("getDefaultColor", "no activity");
    }
    Context mainActivity = ActivityStack.getMainActivity();
    return ContextCompat.getColor(mainActivity == null ? AppContextManager.INSTANCE.getApplicationContext() : mainActivity,
        R.color.text_primary);
  }
  
  // The badge is centered inside the icon bounds.
  public static final Drawable createBadgeIcon()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23010);
    if (result.isSupported) {
      return (Drawable) result.result;
    }
    Drawable drawable = ContextCompat.getDrawable(AppContextManager.INSTANCE.getApplicationContext(), R.drawable.im_session_badge_icon);
    // Integer division rounds the offset down: a 60px icon and a 33px badge give (60 - 33) / 2 =
    // 13, so the bounds run from 13 to 46 on both axes.
    int offset = (INSTANCE.getIconSize() - INSTANCE.getBadgeSize()) / 2;
    if (drawable != null) {
      drawable.setBounds(offset, offset, INSTANCE.getBadgeSize() + offset, INSTANCE.getBadgeSize() + offset);
    }
    return drawable;
  }
  
  @Metadata
  public interface SessionStyleCallback {}
}
