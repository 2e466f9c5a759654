/*
 * Holds one request of type Param for a comment input and publishes that request's struct through
 * structLiveData. setInput stores a new request, then calls the subclass hook onInputUpdated with
 * the request it replaced. restoreInput brings back a saved request without touching the LiveData
 * or the hook. trySubmit puts setInput behind the subclass check canSubmit and then hasValidText.
 */
package com.ss.android.ugc.sicily.comment.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public abstract class CommentInputViewModel<Param extends BaseRequest<Param>> extends DisposableViewModel {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Null until setInput or restoreInput assigns it; hasInput is only a null test on this field.
    */
   public Param input;
   /**
    * Written only by setInput, so a request set through restoreInput does not reach observers
    * until a later setInput.
    */
   public final MutableLiveData<SicilyStruct> structLiveData = new MutableLiveData<>();

   private final boolean hasInput() {
      boolean result;
      if(this.input != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Param getInput() {
      Object value;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47105);
      if(proxyResult.isSupported) {
         value = proxyResult.result;
      } else {
         value = this.input;
      }

      return (Param)value;
   }

   public boolean hasValidText(Context context, Param param) {
      Object valid;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, 47102);
      if(proxyResult.isSupported) {
         valid = proxyResult.result;
      } else if(context != null) {
         // A null context always fails. Otherwise param must be non-null, and the id of its item,
         // which keys its comments, must be non-null and rejected by StringsKt.isBlank.
         String text = FeedStructKt.getAwemeId(param.getSicily());
         // For example, an id of three spaces is non-null but blank, so this yields false.
         valid = text != null && !StringsKt.isBlank((CharSequence)text);
      } else {
         valid = false;
      }

      return ((Boolean)valid).booleanValue();
   }

   public abstract void onInputUpdated(Param previous);

   // Only restores when no input is set yet, refreshing the struct from the cache
   public final void restoreInput(Param saved) {
      if(!PatchProxy.proxy(new Object[]{saved}, this, changeQuickRedirect, false, 47103).isSupported) {
         // restoreSicily receives the cache entry looked up by the request's sid, replacing
         // whatever struct was serialized with it.
         if(!this.hasInput() && saved != null) {
            saved.restoreSicily(ISicilyCacheService.Companion.getInstance().get(saved.getSid()));
            this.input = saved;
         }
      }

   }

   public final void setInput(Param input) {
      if(!PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47100).isSupported) {
         // previous is null on the first call, so onInputUpdated implementations must accept null.
         Param previous;
         if(this.hasInput()) {
            previous = this.input;
         } else {
            previous = null;
         }

         this.input = input;
         // input must be non-null, since getSicily is called on it. The struct is pushed before
         // onInputUpdated runs.
         ViewUtilsKt.setValueIfChanged(this.structLiveData, input.getSicily());
         this.onInputUpdated(previous);
      }

   }

   public abstract boolean canSubmit(Param param);

   public final boolean trySubmit(Context context, Param param) {
      Object submitted;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, 47106);
      if(proxyResult.isSupported) {
         submitted = proxyResult.result;
      } else if(!this.canSubmit(param)) {
         submitted = false;
      } else if(!this.hasValidText(context, param)) {
         submitted = false;
      } else {
         this.setInput(param);
         submitted = true;
      }

      return ((Boolean)submitted).booleanValue();
   }

   public final void observeStruct(LifecycleOwner owner, Observer<SicilyStruct> observer) {
      if(!PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47104).isSupported) {
         // LiveData binds the observer to owner's lifecycle: it is removed when owner is destroyed
         // and gets the current value on becoming active.
         this.structLiveData.observe(owner, observer);
      }

   }
}
