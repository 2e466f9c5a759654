/*
 * Fills the account row of the settings list with the user's verification display name. When
 * shouldHide runs, it first calls the parent, then subscribes to the user auth status stream. Each
 * emitted status is written into the account_info_status text view under the setting_item_account
 * row. Stream errors go to ErrorConsumer, and the subscription is handed to addDisposable.
 */
package com.ss.android.ugc.sicily.settingpage.impl.accountsecurity;

import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.stub.ViewFinder;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class AccountInfoCell extends SicilyBaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Static accessor that the inner consumer uses to reach this cell's view finder. When the proxy
    * call reports isSupported, its result is returned instead.
    */
   public static final ViewFinder accessViewFinder(AccountInfoCell cell) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{cell}, (Object)null, changeQuickRedirect, true, 66407);
      return result.isSupported ? (ViewFinder) result.result : cell.getViewFinder();
   }

   @Override
   public void shouldHide(Countable countable) {
      if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 66406).isSupported) {
         super.shouldHide(countable);
         // shows the verified display name once the auth status arrives
         this.addDisposable(AccountProxy2.shared.getUserAuthStatus().subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object value) {
               // Each emitted value is cast to VerifyStatus, so a value of any other type would
               // throw ClassCastException here.
               showDisplayName((VerifyStatus) value);
            }

            public final void showDisplayName(VerifyStatus status) {
               // The lookup walks from the row with id R.id.setting_item_account down to its
               // status text view. That row id is assigned in AccountSecurityPage, so both places
               // must agree.
               if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 66404).isSupported) {
                  ((TextView) AccountInfoCell.accessViewFinder(AccountInfoCell.this).findView(R.id.setting_item_account).findView(R.id.account_info_status).getView()).setText(status.getDisplayName());
               }

            }
         }, ErrorConsumer.INSTANCE));
      }

   }
}
