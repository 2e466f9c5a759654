/*
 * Holds birthday wish state at activity scope: LiveData for the movie list and wish visibility, an
 * Rx subscription, and paging counters. Companion.from returns the activity's instance, so callers
 * with the same activity share this state. onCleared disposes the subscription and zeroes the
 * counters when the ViewModel is cleared.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BirthdayWishViewModel extends ViewModel {
   public static ChangeQuickRedirect redirector;
   public static final BirthdayWishViewModel.Companion Companion = new BirthdayWishViewModel.Companion((DefaultConstructorMarker) null);
   public Disposable disposable;
   /**
    * lastPosition and pageCount both start at 0 and return to 0 through reset.
    */
   public int lastPosition;
   public final MutableLiveData<List<BirthdayWishMovie>> movies;
   public int pageCount;
   public final MutableLiveData<Boolean> wishVisible = new MutableLiveData<>();

   public BirthdayWishViewModel() {
      this.movies = new MutableLiveData<>();
   }

   public final void reset() {
      this.lastPosition = 0;
      this.pageCount = 0;
   }

   @Override
   public void onCleared() {
      if (PatchProxy.proxy(new Object[0], this, redirector, false, 13577).isSupported) {
         return;
      }
      super.onCleared();
      Disposable current = this.disposable;
      // dispose runs only for a non-null subscription that is not already disposed.
      if (current != null && !current.isDisposed()) {
         Disposable toDispose = this.disposable;
         if (toDispose != null) {
            toDispose.dispose();
         }
      }

      // Counters are zeroed after disposal, so a cleared instance holds no paging state.
      this.reset();
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect redirector;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final BirthdayWishViewModel from(FragmentActivity activity) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, redirector, false, 13576);
         if (result.isSupported) {
            return (BirthdayWishViewModel) result.result;
         }
         // ViewModelProviders creates the instance on the first call for this activity and returns
         // that same one on later calls while the activity's ViewModel store lives.
         return ViewModelProviders.of(activity).get(BirthdayWishViewModel.class);
      }
   }
}
