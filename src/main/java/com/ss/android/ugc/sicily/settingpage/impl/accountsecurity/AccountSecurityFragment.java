/*
 * Hosts the account and security settings screen as a fragment. getContentFragment supplies a new
 * AccountSecurityPage for the list of items. getExtraPresenters adds one AccountInfoCell, which
 * fills in the verification name on that list. findCachedView memoizes view lookups by id in
 * viewCache, and onDestroyView clears that map so views from a destroyed hierarchy are not handed
 * out again. toString reports the fragment class, the host activity class and the inherited
 * string.
 */
package com.ss.android.ugc.sicily.settingpage.impl.accountsecurity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class AccountSecurityFragment extends SettingPageFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Map from view id to the found view. It stays null until the first findCachedView call creates
    * it.
    */
   public HashMap viewCache;

   public static String describe(AccountSecurityFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, (Object)null, changeQuickRedirect, true, 66403);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         String superString = fragment.superToString();
         FragmentActivity activity = fragment.getActivity();
         // getActivity returns null before attach or after detach, and in that case the literal
         // "null" is printed in place of a class name.
         String activityName = activity != null ? activity.getClass().getName() : "null";
         return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
      }
   }

   @Override
   public SettingPageContentFragment getContentFragment() {
      return this.newPage();
   }

   @Override
   public View findCachedView(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 66397);
      if (result.isSupported) {
         return (View) result.result;
      } else {
         if (this.viewCache == null) {
            this.viewCache = new HashMap();
         }

         View view = (View) this.viewCache.get(Integer.valueOf(id));
         // A cache miss, or a null cached by an earlier failed lookup, leads to a fresh
         // findViewById.
         if (view == null) {
            View root = getView();
            // With no root view, nothing is cached, so a later call made once the view exists can
            // still find the child.
            if (root == null) {
               return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
         }

         return view;
      }
   }

   @Override
   public void clearViewCache() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66396).isSupported) {
         HashMap cache = this.viewCache;
         if (cache != null) {
            cache.clear();
         }

      }
   }

   public AccountSecurityPage newPage() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66400);
      return result.isSupported ? (AccountSecurityPage) result.result : new AccountSecurityPage();
   }

   @Override
   public List<BasePresenter> getExtraPresenters() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66401);
      if (result.isSupported) {
         return (List) result.result;
      } else {
         // Exactly one extra presenter is returned, and this list is how AccountInfoCell gets
         // attached to this screen.
         ArrayList<BasePresenter> items = new ArrayList<>();
         items.add(new AccountInfoCell());
         return items;
      }
   }

   /**
    * Exposes the inherited toString so the static describe helper can include it without calling
    * back into this class's own toString, which would recurse.
    */
   public String superToString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66399);
      return result.isSupported ? (String) result.result : super.toString();
   }

   @Override
   public void onDestroyView() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66402).isSupported) {
         super.onDestroyView();
         // The cache is cleared after the parent tears the view down, so a recreated view gets
         // fresh lookups instead of references into the old hierarchy.
         this.clearViewCache();
      }

   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66398);
      return result.isSupported ? (String) result.result : describe(this);
   }
}
