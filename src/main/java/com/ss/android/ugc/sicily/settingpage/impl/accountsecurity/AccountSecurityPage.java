/*
 * Builds the account and security settings page model through nested builder lambdas. createModel
 * passes a PageBuilder to SettingPage. That builder sets the page title and adds one section,
 * whose builder sets the same title and adds two items. The first item carries id
 * R.id.setting_item_account, which AccountInfoCell uses to find its status text, and it starts
 * certification on click. The second item opens account cancellation only when a phone number is
 * bound. The click handlers reach the host activity and context through the two static accessors.
 */
package com.ss.android.ugc.sicily.settingpage.impl.accountsecurity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.cert.CertServiceProxy;
import com.ss.android.ugc.sicily.account.api.cert.ICertService;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingPage;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;
import com.ss.android.ugc.sicily.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class AccountSecurityPage extends SettingPageContentFragment {
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Static accessor that the certification click handler uses to get the host activity. When the
    * proxy call reports isSupported, its result replaces the lookup.
    */
   public static final FragmentActivity accessHostActivity(AccountSecurityPage page) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, (Object)null, changeQuickRedirect, true, 66394);
      return result.isSupported ? (FragmentActivity) result.result : page.getHostActivity();
   }

   /**
    * Same pattern for the host context. The cancellation handler uses it both for the toast and
    * for routing.
    */
   public static final Context accessHostContext(AccountSecurityPage page) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, (Object)null, changeQuickRedirect, true, 66393);
      return result.isSupported ? (Context) result.result : page.getHostContext();
   }

   @Override
   public SettingPage createModel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66395);
      if (result.isSupported) {
         return (SettingPage) result.result;
      }
      // one section holding the certification entry and the account cancellation entry
      @Metadata
      final class PageBuilder extends Lambda implements Function1 {
         public static ChangeQuickRedirect changeQuickRedirect;

         /**
          * Every builder here is a Kotlin Lambda of arity one. Its untyped invoke casts the
          * argument, delegates to the typed invoke, and returns Unit.
          */
         @Override
         public Object invoke(Object arg) {
            invoke((SettingPage) arg);
            return Unit.INSTANCE;
         }

         /**
          * Receives the page being built. When the proxy takes over, both the title and the
          * section are skipped.
          */
         public final void invoke(SettingPage page) {
            if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 66392).isSupported) {
               return;
            }
            page.setTitle(DisplayUtils.getString(R.string.account_security_title));
            @Metadata
            final class SectionBuilder extends Lambda implements Function1 {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public Object invoke(Object arg) {
                  invoke((SettingGroup) arg);
                  return Unit.INSTANCE;
               }

               /**
                * Runs for the single section. The order of the two addItem calls below fixes the
                * row order: certification first, cancellation second.
                */
               public final void invoke(SettingGroup section) {
                  if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 66391).isSupported) {
                     return;
                  }
                  // The section heading reuses the page title string, not a separate resource.
                  section.setTitle(DisplayUtils.getString(R.string.account_security_title));
                  @Metadata
                  final class CertItemBuilder extends Lambda implements Function1 {
                     public static ChangeQuickRedirect changeQuickRedirect;

                     @Override
                     public Object invoke(Object arg) {
                        invoke((SettingItemBase) arg);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(SettingItemBase item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66388).isSupported) {
                           return;
                        }
                        // This id links the row to AccountInfoCell, which looks up
                        // R.id.setting_item_account to write the verification name. Changing it
                        // here breaks that lookup.
                        item.itemId = R.id.setting_item_account;
                        item.setName(DisplayUtils.getString(R.string.account_security_verify));
                        @Metadata
                        final class CertClickHandler extends Lambda implements Function1 {
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public Object invoke(Object arg) {
                              invoke((View) arg);
                              return Unit.INSTANCE;
                           }

                           public final void invoke(View view) {
                              if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                    66387).isSupported) {
                                 return;
                              }
                              // Starts certification from the host activity through the service's
                              // default-argument helper, passing null for the remaining arguments.
                              ICertService.StartCertDefaults.startCertDefault(CertServiceProxy.instance,
                                    AccountSecurityPage.accessHostActivity(AccountSecurityPage.this), null, null, 4, null);
                           }

                           public CertClickHandler() {
                              super(1);
                           }
                        }
                        // The handler is stored on the item rather than called now. It runs each
                        // time the row is clicked.
                        item.clickListener = new CertClickHandler();
                     }

                     public CertItemBuilder() {
                        super(1);
                     }
                  }
                  // addItem receives the builder itself rather than a finished item.
                  section.addItem(new CertItemBuilder());
                  @Metadata
                  final class CancelAccountItemBuilder extends Lambda implements Function1 {
                     public static ChangeQuickRedirect changeQuickRedirect;

                     @Override
                     public Object invoke(Object arg) {
                        invoke((SettingItemBase) arg);
                        return Unit.INSTANCE;
                     }

                     public final void invoke(SettingItemBase item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66390).isSupported) {
                           return;
                        }
                        // Unlike the certification item, this item sets no itemId.
                        item.setName(DisplayUtils.getString(R.string.account_security_delete));
                        @Metadata
                        final class CancelAccountClickHandler extends Lambda implements Function1 {
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public Object invoke(Object arg) {
                              invoke((View) arg);
                              return Unit.INSTANCE;
                           }

                           public final void invoke(View view) {
                              if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                    66389).isSupported) {
                                 return;
                              }
                              // without a bound phone number only a hint is shown
                              if (StringsKt.isBlank((CharSequence) AccountProxy2.shared.getUserBindMobileNum())) {
                                 // Reached when the bound number is empty or contains only
                                 // whitespace, because isBlank treats both as blank. Only a
                                 // failure toast is shown.
                                 ToastUtils.show(AccountSecurityPage.accessHostContext(AccountSecurityPage.this), R.string.account_security_failed);
                              } else {
                                 // With a non-blank bound number, the router opens the
                                 // cancellation web page in the app's webview route.
                                 SmartRouter.buildRoute(AccountSecurityPage.accessHostContext(AccountSecurityPage.this),
                                       "sslocal://webview?url=https://web.example/falcon/fe_sicily_react/writeoff/index.html?hide_nav_bar=1")
                                       .open();
                              }
                           }

                           public CancelAccountClickHandler() {
                              super(1);
                           }
                        }
                        item.clickListener = new CancelAccountClickHandler();
                     }

                     public CancelAccountItemBuilder() {
                        super(1);
                     }
                  }
                  section.addItem(new CancelAccountItemBuilder());
               }

               public SectionBuilder() {
                  super(1);
               }
            }
            page.addSection(new SectionBuilder());
         }

         public PageBuilder() {
            super(1);
         }
      }
      // The builder is only constructed here and handed to the SettingPage constructor.
      PageBuilder builder = new PageBuilder();
      return new SettingPage(builder);
   }
}
