/*
 * Abstract serializable base for contacts shown in relation lists. Subclasses supply the names,
 * avatar, sec uid and a uid string. This class holds the list item type, a stick-top flag and an
 * optional map of extra values. putExtra creates the map on first use, and getExtra returns null
 * until something has been stored.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 联系人类
 */
public abstract class SaasIMContact implements Serializable {

  public static ChangeQuickRedirect changeQuickRedirect;

  public int relationListItemType;

  public boolean isStickTop;

  /**
   * Stays null until the first accepted putExtra; values should be serializable so the contact as
   * a whole stays serializable.
   */
  public Map<String, Object> extra;

  public abstract String getDisplayName();

  public abstract String getDisplayAvatar();

  public abstract String getUserName();

  public abstract String getNickName();

  public abstract String getSecUid();

  public int getType() {
    return relationListItemType;
  }

  public abstract String toUidString();

  public boolean isStickTop() {
    return isStickTop;
  }

  public void setStickTop(boolean stickTop) {
    isStickTop = stickTop;
  }

  public void setType(int relationListItemType) {
    this.relationListItemType = relationListItemType;
  }

  public Object getExtra(String key) {
    // When a hotfix patch is installed, its result is returned instead of the map lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9964);
    if (result.isSupported) {
      return result.result;
    }
    if (extra == null) {
      return null;
    }
    return extra.get(key);
  }

  /**
   * 添加SaasIMContact的属性，其中key和value不能为空
   *
   * @param o 需要保证对象可序列化
   */

  public void putExtra(String key, Object o) {
    if (PatchProxy.proxy(new Object[]{key, o}, this, changeQuickRedirect, false, 9965).isSupported) {
      return;
    }
    // A null key or value is silently dropped, so the map never holds nulls and a null from
    // getExtra means the key is absent.
    if (key == null || o == null) {
      return;
    }
    // The map is created only on first use, so contacts without extras carry no map.
    if (extra == null) {
      extra = new HashMap<>();
    }
    extra.put(key, o);
  }

}
