/*
 * Bullet load callback for the search container that does nothing of its own on any load event.
 * Each of its five overrides asks PatchProxy first and then returns whether or not a patch handled
 * the call. As a result, the container-ready, page-start, success and failure notifications end
 * without effect. LynxSearchFragment passes a new instance to its loadUri call.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.core.LoadListener.EmptyLoadListener;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import kotlin.Metadata;

@Metadata
public final class BulletLoadListener extends EmptyLoadListener {
   public static ChangeQuickRedirect changeQuickRedirect;

   @Override
   public void onContainerReady(Uri uri, BulletContainer container) {
      if (PatchProxy.proxy(new Object[]{uri, container}, this, changeQuickRedirect, false, 65957).isSupported) {
         return;
      }
   }

   @Override
   public void onLoadFailure(Uri uri, Throwable error) {
      if (PatchProxy.proxy(new Object[]{uri, error}, this, changeQuickRedirect, false, 65960).isSupported) {
         return;
      }
   }

   @Override
   public void onLoadSuccess(Uri uri, BulletContext context) {
      if (PatchProxy.proxy(new Object[]{uri, context}, this, changeQuickRedirect, false, 65959).isSupported) {
         return;
      }
   }

   @Override
   public void onLoadSuccessWithInfo(Uri uri, BulletContext context, ParamContainer params) {
      if (PatchProxy.proxy(new Object[]{uri, context, params}, this, changeQuickRedirect, false, 65961).isSupported) {
         return;
      }
   }

   @Override
   public void onPageStart(Uri uri, BulletContext context) {
      if (PatchProxy.proxy(new Object[]{uri, context}, this, changeQuickRedirect, false, 65958).isSupported) {
         return;
      }
   }
}
