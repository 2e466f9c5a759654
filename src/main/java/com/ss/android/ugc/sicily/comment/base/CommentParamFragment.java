/*
 * Keeps a comment request across fragment recreation and caches looked-up child views. The request
 * lives in the subclass's CommentInputViewModel. onSaveInstanceState writes getParam() into the
 * bundle under saved_param, and onCreate reads it back and passes it to restoreInput. restoreInput
 * applies it only when the view model has no request yet. findCachedView fills viewCache lazily
 * and onDestroyView empties it, so entries are dropped with the view they came from.
 */
package com.ss.android.ugc.sicily.comment.base;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class CommentParamFragment<Param extends BaseRequest<Param>> extends BaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final CommentParamFragment.Companion companion = new CommentParamFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Maps boxed view ids to views. It stays null until the first lookup, which clearViewCache
    * tolerates.
    */
   public HashMap viewCache;

   @Override
   public void clearViewCache() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47087).isSupported) {
         HashMap cache = this.viewCache;
         if(cache != null) {
            cache.clear();
         }
      }

   }

   public final Param getParam() {
      Object param;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47090);
      if(proxyResult.isSupported) {
         param = proxyResult.result;
      } else {
         param = this.getViewModel().getInput();
      }

      return (Param)param;
   }

   @Override
   public List<ViewItem> getPages() {
      // Returns null rather than an empty list, so callers of getPages must accept null.
      return null;
   }

   public abstract CommentInputViewModel<Param> getViewModel();

   // Views are looked up once per id and kept until the view is destroyed
   @Override
   public View findCachedView(int id) {
      Object result;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 47089);
      if(proxyResult.isSupported) {
         result = proxyResult.result;
      } else {
         if(this.viewCache == null) {
            this.viewCache = new HashMap();
         }

         View view = (View)this.viewCache.get(Integer.valueOf(id));
         // A failed findViewById is stored as null, and a null entry lands here again. Ids with no
         // view are therefore looked up on every call.
         if(view == null) {
            View root = getView();
            if(root == null) {
               // With no root view, as before onCreateView or after onDestroyView, nothing is
               // cached and null is returned.
               return (View)null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
         }

         result = view;
      }

      return (View)result;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 47088).isSupported) {
         super.onCreate(savedInstanceState);
         // getViewModel is called from onCreate, so subclasses must be able to supply their view
         // model this early.
         CommentInputViewModel viewModel = this.getViewModel();
         Serializable saved;
         if(savedInstanceState != null) {
            saved = savedInstanceState.getSerializable("saved_param");
         } else {
            saved = null;
         }

         // instanceof is false for null, so a missing key and a value of another type both become
         // null, and restoreInput then does nothing.
         if(!(saved instanceof BaseRequest)) {
            saved = null;
         }

         viewModel.restoreInput((BaseRequest)saved);
      }

   }

   @Override
   public void onDestroyView() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47092).isSupported) {
         super.onDestroyView();
         this.clearViewCache();
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      if(!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 47091).isSupported) {
         super.onSaveInstanceState(outState);
         // If no request was ever set, getParam returns null and null is stored, which onCreate
         // turns back into a no-op restore.
         outState.putSerializable("saved_param", this.getParam());
      }

   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
