/*
 * Resolves a CommentViewModel lazily for fragment subclasses. commentService is a kotlin Lazy
 * whose initializer, CommentServiceLazy, asks the ViewModelHolder returned by getHelper for that
 * model. The static getPriority is the path the inner class uses to reach getHelper on the outer
 * fragment.
 */
package com.ss.android.ugc.sicily.comment.base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class CommentServiceHolder extends SicilyBaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race with another
    * thread. After that access the computed value is reused.
    */
   public final Lazy commentService = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new CommentServiceHolder.CommentServiceLazy()));

   public static final ViewModelHolder getPriority(CommentServiceHolder holder) {
      Object result;
      // As a static method it passes null as the target and true, where instance methods pass this
      // and false.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, (Object)null, changeQuickRedirect, true, 47084);
      if(proxyResult.isSupported) {
         result = proxyResult.result;
      } else {
         result = holder.getHelper();
      }

      return (ViewModelHolder)result;
   }

   public final CommentViewModel getCommentService() {
      Object result;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47085);
      if(proxyResult.isSupported) {
         result = proxyResult.result;
      } else {
         // The first call runs CommentServiceLazy.invoke, so getHelper must already return a
         // usable holder at that point.
         result = this.commentService.getValue();
      }

      return (CommentViewModel)result;
   }

   // Resolves the view model through the fragment's view model holder on first use
   @Metadata
   final class CommentServiceLazy extends Lambda<CommentViewModel> implements Function0<CommentViewModel> {
      public static ChangeQuickRedirect changeQuickRedirect;

      public CommentServiceLazy() {
         super(0);
      }

      @Override
      public final CommentViewModel invoke() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47083);
         if(proxyResult.isSupported) {
            return (CommentViewModel)proxyResult.result;
         }
         return CommentServiceHolder.getPriority(CommentServiceHolder.this).get(CommentViewModel.class);
      }
   }
}
