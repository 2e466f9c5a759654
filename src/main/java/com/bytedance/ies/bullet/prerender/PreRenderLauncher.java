/*
 * Pre-renders any given URI. Each launch builds a new container view on a mutable context wrapper,
 * binds it to the runtime factory, opens a PRE_RENDER session and loads the URI, then reports
 * success or failure once through the callback along with the session. Unlike the key-based
 * renderer, the caller supplies both the resolved and the original URI, no key is set, nothing is
 * logged and the load listener does nothing beyond the callback.
 */
package com.bytedance.ies.bullet.prerender;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.service.base.CacheType;
import com.bytedance.ies.bullet.service.base.IContainerStandardMonitorService;
import com.bytedance.ies.bullet.service.base.LoadResult;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@Metadata
public final class PreRenderLauncher implements Function3 {
   public final Context context;
   public final BulletRuntime.RuntimeFactory runtimeFactory;

   public void launch(Uri uri, Uri originalUri, final Function2<? super Boolean, ? super BulletSession, Unit> callback) {
      Context context = this.context;
      MutableContextWrapper wrapper = new MutableContextWrapper(context);
      BulletContainerView view = new BulletContainerView(wrapper);
      view.bind(this.runtimeFactory);
      // Only uri is loaded below; originalUri is just passed into the session.
      final BulletSession session = new BulletSession(uri, originalUri, view, CacheType.PRE_RENDER);
      BulletContext bulletContext = view.getBulletContext();
      // The monitor metric is recorded only when the view's context, its session id and the
      // monitor service are all present.
      if(bulletContext != null) {
         String sessionId = bulletContext.sessionId;
         if(sessionId != null) {
            IContainerStandardMonitorService service = view.getService(IContainerStandardMonitorService.class);
            if(service != null) {
               service.collect(sessionId, "scene", "2");
            }
         }
      }

      // Only failure and success are overridden here; every other event keeps the base listener's
      // handling.
      view.loadUri(uri, null, null, new LoadListener.EmptyLoadListener() {
         // The callback is reported only once, by whichever result comes first
         private final AtomicBoolean loaded = new AtomicBoolean(false);

         @Override
         public void onLoadFailure(Uri failedUri, Throwable error) {
            if(this.loaded.compareAndSet(false, true)) {
               callback.invoke(false, session);
            }

         }

         @Override
         public void onLoadSuccess(Uri loadedUri, LoadResult result) {
            if(this.loaded.compareAndSet(false, true)) {
               callback.invoke(true, session);
            }

         }
      });
   }

   @Override
   public Object invoke(Object uri, Object originalUri, Object callback) {
      // Unchecked casts: arguments of the wrong type throw ClassCastException here, before any
      // view is created.
      this.launch((Uri)uri, (Uri)originalUri, (Function2)callback);
      return Unit.INSTANCE;
   }

   public PreRenderLauncher(Context context, BulletRuntime.RuntimeFactory runtimeFactory) {
      this.context = context;
      this.runtimeFactory = runtimeFactory;
   }
}
