/*
 * Pre-renders one fixed URI under a caller-supplied key. Each call builds a fresh container view
 * on a mutable context wrapper, binds it to the runtime factory, opens a PRE_RENDER session and
 * starts loading. The outcome comes back once through the callback with a success flag and the
 * session, so the caller can keep the session for later. As a two-argument function it can be
 * passed wherever a key-and-callback handler is expected. Logging goes through the ILoggable
 * defaults, backed by a lazily built wrapper around the pool service.
 */
package com.bytedance.ies.bullet.prerender;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.core.BulletEventBuffer;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.service.base.CacheType;
import com.bytedance.ies.bullet.service.base.IContainerStandardMonitorService;
import com.bytedance.ies.bullet.service.base.LoadResult;
import com.bytedance.ies.bullet.service.base.PoolService;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.log.ILoggable;
import com.bytedance.ies.bullet.service.base.log.LoadStage;
import com.bytedance.ies.bullet.service.base.log.LoggerWrapper;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@Metadata
public final class KeyPreRenderer implements ILoggable, Function2 {
   public final Context context;
   /**
    * The logger is created on first use, so ServiceCenter is not queried during construction.
    */
   public final Lazy loggerLazy;
   /**
    * Applied to every new view through bind before its load starts.
    */
   public final BulletRuntime.RuntimeFactory runtimeFactory;
   public final Uri uri;

   @Override
   public LoggerWrapper getLoggerWrapper() {
      return (LoggerWrapper)this.loggerLazy.getValue();
   }

   public void preRender(String key, final Function2<? super Boolean, ? super BulletSession, Unit> callback) {
      Context context = this.context;
      // Wrapping the context in a MutableContextWrapper lets its base context be replaced after
      // the view has been created.
      MutableContextWrapper wrapper = new MutableContextWrapper(context);
      BulletContainerView view = new BulletContainerView(wrapper);
      view.bind(this.runtimeFactory);
      Uri uri = this.uri;
      // The configured URI serves as both the session's URI and its original URI; the key is
      // attached right after.
      final BulletSession session = new BulletSession(uri, uri, view, CacheType.PRE_RENDER);
      session.key = key;
      BulletContext bulletContext = view.getBulletContext();
      // The monitor metric is recorded only when the view has a context, that context has a
      // session id and the monitor service is available; if any of these is missing, the step is
      // skipped without notice.
      if(bulletContext != null) {
         String sessionId = bulletContext.sessionId;
         if(sessionId != null) {
            IContainerStandardMonitorService service = view.getService(IContainerStandardMonitorService.class);
            if(service != null) {
               service.collect(sessionId, "scene", "2");
            }
         }
      }

      ILoggable.DefaultImpls.printLog$default(view, "Create View Success, Start Load uri", null, null, 6, null);
      // Each preRender call issues its own load, so two calls with the same key create two views
      // and two sessions.
      view.loadUri(this.uri, null, null, new BulletEventBuffer() {
         // The callback is reported only once, by whichever result comes first
         private final AtomicBoolean loaded = new AtomicBoolean(false);

         @Override
         public void onContainerReady(Uri readyUri, BulletContainer container) {
            if(container != null) {
               BulletContext readyContext = container.getBulletContext();
               if(readyContext != null) {
                  // Clears the error flag on the ready container's context before the buffer's
                  // default handling sees the event.
                  readyContext.hasError = false;
               }
            }

            super.onContainerReady(readyUri, container);
         }

         @Override
         public void onLoadFailure(Uri failedUri, Throwable error) {
            if(this.loaded.compareAndSet(false, true)) {
               // The callback runs before super, so the caller receives the session before the
               // buffer's own failure handling runs.
               callback.invoke(false, session);
            }

            super.onLoadFailure(failedUri, error);
         }

         @Override
         public void onLoadSuccess(Uri loadedUri, LoadResult result) {
            if(this.loaded.compareAndSet(false, true)) {
               callback.invoke(true, session);
            }

            // Same order as on failure: the caller is told first, then the buffer's default
            // success handling runs.
            super.onLoadSuccess(loadedUri, result);
         }
      });
   }

   @Override
   public void printReject(Throwable throwable, String extra) {
      ILoggable.DefaultImpls.printReject(this, throwable, extra);
   }

   public KeyPreRenderer(Context context, Uri uri, BulletRuntime.RuntimeFactory runtimeFactory) {
      this.context = context;
      this.uri = uri;
      this.runtimeFactory = runtimeFactory;
      this.loggerLazy = LazyKt.lazy(new Function0() {
         @Override
         public final LoggerWrapper invoke() {
            PoolService service = ServiceCenter.instance.get(PoolService.class);
            return new LoggerWrapper(service, "Pool-KeyPreRenderOperation");
         }
      });
   }

   @Override
   public Object invoke(Object key, Object callback) {
      // Unchecked casts: a key that is not a String or a callback that is not a Function2 throws
      // ClassCastException here, before any view is built.
      this.preRender((String)key, (Function2)callback);
      return Unit.INSTANCE;
   }

   @Override
   public void printLog(String message, LoadStage level, String tag) {
      ILoggable.DefaultImpls.printLog(this, message, level, tag);
   }
}
