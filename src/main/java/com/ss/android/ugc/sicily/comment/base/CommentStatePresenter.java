/*
 * Turns struct changes from the input view model into three overridable hooks. shouldHide
 * registers an observer on the struct LiveData of getInputViewModel(). Each struct delivered is
 * stored in struct, and the initialized flag chooses the path. The first delivery calls
 * onInitialized then onStructReady, and every later one calls onStructUpdated. Subclasses read the
 * current request through getParam.
 */
package com.ss.android.ugc.sicily.comment.base;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public abstract class CommentStatePresenter<Param extends BaseRequest<Param>> extends CommentServiceHolder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set by the first struct delivery and never cleared in this class, so onInitialized runs once
    * per fragment instance unless this is reset from outside.
    */
   public boolean initialized;
   /**
    * Latest struct delivered, null until the first one; it is stored before any hook runs so hooks
    * can read it.
    */
   public SicilyStruct struct;

   public final SicilyStruct getStruct() {
      Object result;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47095);
      if(proxyResult.isSupported) {
         result = proxyResult.result;
      } else {
         result = this.struct;
      }

      return (SicilyStruct)result;
   }

   public final void setStruct(SicilyStruct struct) {
      if(!PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 47097).isSupported) {
         this.struct = struct;
      }

   }

   public abstract CommentInputViewModel<Param> getInputViewModel();

   public void onInitialized() {
   }

   public void onStructReady() {
   }

   public void onStructUpdated() {
   }

   public final Param getParam() {
      Object param;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47096);
      if(proxyResult.isSupported) {
         param = proxyResult.result;
      } else {
         param = this.getInputViewModel().getInput();
      }

      return (Param)param;
   }

   @Override
   public final void shouldHide(Countable countable) {
      if(!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 47094).isSupported) {
         super.shouldHide(countable);
         // Every shouldHide call adds another observer, so each call makes every later struct
         // reach the hooks one more time. getLifecycleOwner decides when the observer is removed.
         this.getInputViewModel().observeStruct(this.getLifecycleOwner(), (Observer)(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The first struct initializes the presenter, later ones are updates
            public final void handleStruct(SicilyStruct struct) {
               if(!PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 47093).isSupported) {
                  CommentStatePresenter.this.setStruct(struct);
                  if(CommentStatePresenter.this.initialized) {
                     CommentStatePresenter.this.onStructUpdated();
                  } else {
                     CommentStatePresenter<Param> presenter = CommentStatePresenter.this;
                     // The flag is set before onInitialized runs, so a struct delivered from
                     // inside that hook goes to onStructUpdated.
                     presenter.initialized = true;
                     presenter.onInitialized();
                     CommentStatePresenter.this.onStructReady();
                  }
               }

            }

            @Override
            public void onChanged(Object value) {
               // The raw Observer receives Object, cast here to SicilyStruct; a null value passes
               // through and is stored as the struct.
               this.handleStruct((SicilyStruct)value);
            }
         }));
      }

   }
}
