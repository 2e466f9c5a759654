/*
 * Static helpers for lists of ItemTab: find the first tab flagged as default, find a tab by id,
 * check that a tab has a non-empty name and id, and compare values and lists with null treated as
 * a value. Each method first passes its arguments to PatchProxy.proxy and returns that result when
 * isSupported is set; otherwise it runs the body shown. Both list searches return -1 for a null or
 * empty list and when nothing matches.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

public class TabUtils {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only the first tab whose isDefaultItem() is true counts; for tabs [a, b(default), c(default)]
   * the result is 1.
   */
  public static int findDefaultTabIndex(List<? extends ItemTab> tabList) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tabList}, null, changeQuickRedirect, true, 53364);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if (CollectionUtils.isEmpty(tabList)) return -1;
    for (int i = 0; i < tabList.size(); i++) {
      ItemTab tab = tabList.get(i);
      if (tab.isDefaultItem()) {
        return i;
      }
    }
    return -1;
  }

  public static boolean isValidTab(ItemTab tab) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 53366);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (tab == null) {
      return false;
    }
    // The name is read through getName() and the id straight from the field; a null tab, or an
    // empty value in either one, makes the tab invalid.
    return !StringUtils.isEmpty(tab.getName()) && !TextUtils.isEmpty(tab.id);
  }

  public static int indexOfTabById(String targetTabId, List<? extends ItemTab> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{targetTabId, list}, null, changeQuickRedirect, true, 53362);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // A null or empty target id returns -1 at once, so an empty id never matches a tab whose id is
    // also empty.
    if (CollectionUtils.isEmpty(list) || TextUtils.isEmpty(targetTabId)) return -1;
    for (int i = 0; i < list.size(); i++) {
      ItemTab tab = list.get(i);
      // Calling equals on targetTabId means a tab whose getId() is null is skipped rather than
      // throwing.
      if (targetTabId.equals(tab.getId())) return i;
    }
    return -1;
  }

  public static <T> boolean equalOrBothNull(T left, T right) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{left, right}, null, changeQuickRedirect, true, 53368);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Two nulls are equal, exactly one null is unequal, and otherwise left.equals(right) decides.
    if (left == null && right == null) {
      return true;
    }
    if (left != null && right != null) {
      return left.equals(right);
    }
    return false;
  }

  public static <T> boolean listsEqual(List<T> left, List<T> right) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{left, right}, null, changeQuickRedirect, true, 53367);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (left == null && right == null) {
      return true;
    }
    // The same list reference short-circuits without walking the elements.
    if (left == right) {
      return true;
    }
    // Lists of different size, or with one side null, are unequal; lists of equal size compare
    // pairwise through equalOrBothNull, so [null, "a"] equals [null, "a"].
    if (left != null && right != null && left.size() == right.size()) {
      for (int i = 0; i < left.size(); i++) {
        if (!equalOrBothNull(left.get(i), right.get(i))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
}
