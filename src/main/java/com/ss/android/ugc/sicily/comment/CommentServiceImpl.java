/*
 * Exposes the comment features through one interface object, where each method hands its call to a
 * comment fragment companion or builds a model. Callers use it to open, close and query the
 * comment panel and the input panel. Every overridden method except getCommentStatusManager first
 * calls PatchProxy.proxy with its arguments and a distinct integer. When the returned result
 * reports isSupported, that result is returned instead of the body running.
 * createICommentServicebyMonsterPlugin supplies the instance and prefers whatever ServiceLookup
 * already holds for ICommentService.
 */
package com.ss.android.ugc.sicily.comment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.PanelType;
import com.ss.android.ugc.sicily.comment.api.listener.CommentEventMarker;
import com.ss.android.ugc.sicily.comment.api.listener.CommentStatsService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.input.panel.InputPanelConfig;
import com.ss.android.ugc.sicily.comment.input.fragment.CommentInputFragment;
import com.ss.android.ugc.sicily.comment.panel.CommentPanelFragment;
import com.ss.android.ugc.sicily.comment.panel.comment.CommentListFragment;
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository;

import kotlin.Metadata;

@Metadata
public final class CommentServiceImpl implements ICommentService {
   /**
    * Shared by all instances and passed unchanged to each PatchProxy.proxy call in this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   // Uses the registered service if any, else a lazily created shared instance
   public static ICommentService createICommentServicebyMonsterPlugin(boolean lookupFlag) {
      // lookupFlag goes through to ServiceLookup.getService as is, and a non-null result is
      // returned in place of the shared fallback.
      Object service = ServiceLookup.getService(ICommentService.class, lookupFlag);
      ICommentService result;
      if(service != null) {
         result = (ICommentService)service;
      } else {
         // Double-checked creation: the outer null test avoids locking once ServiceLookup.instance
         // is set, and the inner test stops two threads that both saw null from each creating an
         // instance. Any other code locking on ICommentService.class shares this lock.
         if(ServiceLookup.instance == null) {
            synchronized(ICommentService.class) {
               if(ServiceLookup.instance == null) {
                  ServiceLookup.instance = new CommentServiceImpl();
               }
            }
         }

         // The cast requires ServiceLookup.instance to hold a CommentServiceImpl; an object of any
         // other type stored there makes this throw ClassCastException.
         result = (CommentServiceImpl)ServiceLookup.instance;
      }

      return result;
   }

   @Override
   public boolean checkCloseFragments(Context context) {
      Object closed;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46974);
      if(proxyResult.isSupported) {
         closed = proxyResult.result;
      } else if(CommentInputFragment.Companion.isPanelShowing(context)) {
         // Goes through hideInputPanel rather than the companion, so that method's own PatchProxy
         // check applies here too.
         hideInputPanel(context);
         closed = true;
      } else if(CommentPanelFragment.Companion.isShowing(context)) {
         hideCommentPanel(context);
         closed = true;
      } else {
         // false only when neither companion reports its panel showing for this context.
         closed = false;
      }

      // Unboxing throws NullPointerException if a proxied result is null and ClassCastException if
      // it is not a Boolean.
      return ((Boolean)closed).booleanValue();
   }

   @Override
   public Fragment getCommentListFragment(Context context, CommentListRequest request) {
      Object fragment;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, request}, this, changeQuickRedirect, false, 46969);
      if(proxyResult.isSupported) {
         fragment = proxyResult.result;
      } else {
         fragment = CommentListFragment.Companion.createInstance(context, request);
      }

      return (Fragment)fragment;
   }

   @Override
   public CommentStatusManager getCommentStatusManager() {
      // Returns the repository's static instance directly, with no PatchProxy check, unlike every
      // other overridden method here.
      return CommentStatsRepository.instance;
   }

   @Override
   public ViewItem getCommentInputModule(PanelType panelType, int index) {
      Object module;
      // index is boxed because PatchProxy takes its arguments as an Object array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panelType, new Integer(index)}, this, changeQuickRedirect, false, 46972);
      if(proxyResult.isSupported) {
         module = proxyResult.result;
      } else {
         // A new InputPanelConfig is built on each call, so callers never share one ViewItem.
         module = new InputPanelConfig(panelType, index);
      }

      return (ViewItem)module;
   }

   @Override
   public void hideCommentPanel(Context context) {
      if(!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46971).isSupported) {
         CommentPanelFragment.Companion.dismiss(context);
      }

   }

   @Override
   public void hideInputPanel(Context context) {
      if(!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46970).isSupported) {
         CommentInputFragment.Companion.hideInput(context);
      }

   }

   @Override
   public CommentStatsService showCommentPanel(Context context, CommentRefreshRequest request) {
      Object panel;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, request}, this, changeQuickRedirect, false, 46973);
      if(proxyResult.isSupported) {
         panel = proxyResult.result;
      } else {
         // The companion's return value is cast to CommentStatsService, and any value of another
         // type fails here with ClassCastException.
         panel = CommentPanelFragment.Companion.show(context, request);
      }

      return (CommentStatsService)panel;
   }

   @Override
   public CommentEventMarker showInputPanel(Context context, CommentInputRequest request) {
      Object panel;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, request}, this, changeQuickRedirect, false, 46975);
      if(proxyResult.isSupported) {
         panel = proxyResult.result;
      } else {
         panel = CommentInputFragment.Companion.showInput(context, request);
      }

      return (CommentEventMarker)panel;
   }
}
