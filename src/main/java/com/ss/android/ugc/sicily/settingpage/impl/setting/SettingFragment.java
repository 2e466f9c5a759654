/*
 * Builds the settings page model and runs the logout flow. createModel returns a SettingPage whose
 * configuring lambda sets the title, adds five sections in order (account, cache, about, debug,
 * logout) and a version header; groups and items are described by lambdas, most of them shared
 * singletons from this package. The account and logout groups and the personal-information item
 * follow LoginStatePredicate, the debug group DebugModePredicate. Tapping logout goes through the
 * static onItemClicked bridge to getPriority, which shows a confirmation dialog and, on choice 1,
 * keeps the logout subscription in disposable so onDetach can dispose it.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.localtest.api.LocalTestServiceProxy;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingDialog;
import com.ss.android.ugc.sicily.settingpage.impl.model.GroupHeader;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItem;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingPage;
import com.ss.android.ugc.sicily.R;

import io.reactivex.disposables.Disposable;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class SettingFragment extends SettingPageContentFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subscription from the latest confirmed logout; null until the user confirms one, and written
     * only by LogoutChoiceHandler.
     */
    public Disposable disposable;

    // Cancels a logout request that is still running.
    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66578).isSupported) {
            return;
        }

        // Read into a local once so the null check and the dispose call act on the same reference.
        Disposable pending = this.disposable;
        if (pending != null) {
            pending.dispose();
        }

        // The pending logout is disposed before the base class runs its own onDetach().
        super.onDetach();
    }

    @Override
    public SettingPage createModel() {
        // When PatchProxy reports the call as supported, its result becomes the whole model and
        // nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66579);
        if (result.isSupported) {
            return (SettingPage) result.result;
        }
        // One predicate object, captured by the local classes below and shared by the account
        // group, the personal-information item and the logout group.
        Function0 loginPredicate = LoginStatePredicate.INSTANCE;
        // Configuring lambda handed to the SettingPage constructor; its invoke sets the title,
        // appends the sections in the order of the addSection calls and finally sets the header.
        @Metadata
        final class PageConfig extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object p1) {
                invoke((SettingPage) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(SettingPage page) {
                // When PatchProxy reports the call as supported, the page is left unconfigured: no
                // title, sections or header are set.
                if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 66572).isSupported) {
                    return;
                }
                page.setTitle(DisplayUtils.getString(R.string.setting_title));
                // Account group: titled with the general-group string, visible per loginPredicate,
                // and holding the account and privacy items in that order.
                @Metadata
                final class AccountSection extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object p1) {
                        invoke((SettingGroup) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SettingGroup group) {
                        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66553).isSupported) {
                            return;
                        }
                        group.setTitle(DisplayUtils.getString(R.string.setting_group_general));
                        // The predicate object is stored, not its current value, so the login
                        // state is not read at this point.
                        group.setVisibility(loginPredicate);
                        group.addItem(AccountItemConfig.INSTANCE);
                        group.addItem(PrivacyItemConfig.INSTANCE);
                    }

                    public AccountSection() {
                        super(1);
                    }
                }
                // A fresh AccountSection is created for each page configuration because it
                // captures loginPredicate; the cache section captures nothing and reuses its
                // singleton.
                page.addSection(new AccountSection());
                page.addSection(CacheGroupConfig.INSTANCE);
                // About group: no visibility is set, and it receives eight items in order, six
                // shared singletons, the local PersonalInfoItem, then RecommendSwitchItemConfig.
                @Metadata
                final class CommunitySection extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object p1) {
                        invoke((SettingGroup) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SettingGroup group) {
                        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66564).isSupported) {
                            return;
                        }
                        group.setTitle(DisplayUtils.getString(R.string.setting_group_about));
                        group.addItem(FeedbackItemConfig.INSTANCE);
                        group.addItem(CommunityRulesItemConfig.INSTANCE);
                        group.addItem(UserAgreementItemConfig.INSTANCE);
                        group.addItem(PrivacyPolicyItemConfig.INSTANCE);
                        group.addItem(PermissionItemConfig.INSTANCE);
                        group.addItem(ThirdPartySdkItemConfig.INSTANCE);
                        // The only item in this group with its own visibility, tied to
                        // loginPredicate, so it follows the login state while this group sets no
                        // visibility of its own.
                        @Metadata
                        final class PersonalInfoItem extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object p1) {
                                invoke((SettingItemBase) p1);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(SettingItemBase item) {
                                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66562).isSupported) {
                                    return;
                                }
                                item.setVisibility(loginPredicate);
                                item.setName(DisplayUtils.getString(R.string.setting_item_account));
                                // Unlike the other about items, the address is written inline here
                                // instead of in a shared config class.
                                item.setDescription("https://web.example/ucenter_web/xixili/personal_information_v2?hide_nav_bar=1");
                            }

                            public PersonalInfoItem() {
                                super(1);
                            }
                        }
                        group.addItem(new PersonalInfoItem());
                        group.addItem(RecommendSwitchItemConfig.INSTANCE);
                    }

                    public CommunitySection() {
                        super(1);
                    }
                }
                page.addSection(new CommunitySection());
                // Debug group: no title is set, its visibility follows DebugModePredicate and it
                // holds a single Debug Test item.
                @Metadata
                final class DebugSection extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object p1) {
                        invoke((SettingGroup) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SettingGroup group) {
                        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66568).isSupported) {
                            return;
                        }
                        group.setVisibility(DebugModePredicate.INSTANCE);
                        @Metadata
                        final class DebugTestItem extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object p1) {
                                invoke((SettingItemBase) p1);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(SettingItemBase item) {
                                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66567).isSupported) {
                                    return;
                                }
                                // The name is a literal, not a string resource, so it is not
                                // localized.
                                item.setName("Debug Test");
                                @Metadata
                                final class DebugTestClick extends Lambda implements Function1 {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public Object invoke(Object p1) {
                                        invoke((View) p1);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(View view) {
                                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                                66566).isSupported) {
                                            return;
                                        }
                                        // The activity is looked up through the static
                                        // getHostActivity bridge at click time, not when the item
                                        // is configured, using the SettingFragment.this captured
                                        // by this local class.
                                        LocalTestServiceProxy.instance.goLocalTestPage(SettingFragment.getHostActivity(SettingFragment.this));
                                    }

                                    public DebugTestClick() {
                                        super(1);
                                    }
                                }
                                // A new click handler per configuration, bound to the fragment of
                                // the createModel call that built it.
                                item.clickListener = new DebugTestClick();
                            }

                            public DebugTestItem() {
                                super(1);
                            }
                        }
                        group.addItem(new DebugTestItem());
                    }

                    public DebugSection() {
                        super(1);
                    }
                }
                page.addSection(new DebugSection());
                // Logout group: visible per loginPredicate, with one entry added through
                // addTextItem, so its lambda receives a SettingItem that holds the dialog fields
                // set below.
                @Metadata
                final class LogoutSection extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object p1) {
                        invoke((SettingGroup) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SettingGroup group) {
                        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66571).isSupported) {
                            return;
                        }
                        group.setVisibility(loginPredicate);
                        @Metadata
                        final class LogoutItem extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke(Object p1) {
                                invoke((SettingItem) p1);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(SettingItem item) {
                                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66570).isSupported) {
                                    return;
                                }
                                item.setName(DisplayUtils.getString(R.string.setting_item_logout));
                                item.setTitle(DisplayUtils.getString(R.string.setting_logout_title));
                                // The nickname is read once, when the item is configured; a later
                                // change of user does not reach the subtitle until the item is
                                // configured again.
                                UserStruct user = AccountProxy2.shared.currentUser();
                                String nickname;
                                // A missing user and a null nickname both become an empty
                                // subtitle; for example, with no current user the subtitle is ""
                                // and getPriority later returns without showing a dialog.
                                if (user == null || (nickname = user.getNickname()) == null) {
                                    nickname = "";
                                }
                                item.setSubtitle(nickname);
                                // Footer and detail hold the labels that getPriority passes to the
                                // dialog as its positive and negative button texts.
                                item.setFooter(DisplayUtils.getString(R.string.dialog_confirm));
                                item.setDetail(DisplayUtils.getString(R.string.setting_logout_cancel));
                                @Metadata
                                final class LogoutClick extends Lambda implements Function1 {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public Object invoke(Object p1) {
                                        invoke((View) p1);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(View view) {
                                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                                66569).isSupported) {
                                            return;
                                        }
                                        // The click hands over the same item this listener was
                                        // attached to, so the dialog uses the title, subtitle,
                                        // footer and detail set above.
                                        SettingFragment.onItemClicked(SettingFragment.this, item);
                                    }

                                    public LogoutClick() {
                                        super(1);
                                    }
                                }
                                item.clickListener = new LogoutClick();
                            }

                            public LogoutItem() {
                                super(1);
                            }
                        }
                        group.addTextItem(new LogoutItem());
                    }

                    public LogoutSection() {
                        super(1);
                    }
                }
                // The logout group is appended last, after the debug group.
                page.addSection(new LogoutSection());
                // The header carries the version line, and its groupId is the debug_info_view id.
                GroupHeader header = new GroupHeader();
                // Format arguments are the app-name string and AppInfo2's outer version name, in
                // that order.
                header.setTitle(DisplayUtils.getFormattedString(R.string.setting_version_format, DisplayUtils.getString(R.string.setting_app_name), AppInfo2.instance.getOuterVersionName()));
                header.groupId = R.id.debug_info_view;
                page.setHeader(header);
            }

            public PageConfig() {
                super(1);
            }
        }
        // A new PageConfig per call, so each model captures this fragment and that call's
        // loginPredicate.
        PageConfig config = new PageConfig();
        return new SettingPage(config);
    }

    // Shows the logout confirmation dialog; choice 1 confirms the logout.
    private final void getPriority(SettingItem updatedItem) {
        // When PatchProxy reports the call as supported, no dialog is shown.
        if (PatchProxy.proxy(new Object[]{updatedItem}, this, changeQuickRedirect, false, 66577).isSupported) {
            return;
        }

        // Blank means empty or whitespace only; such a subtitle produces no dialog, which covers
        // the no-user case where LogoutItem stores "".
        if (StringsKt.isBlank((CharSequence) updatedItem.subtitle)) {
            return;
        }

        // All dialog text comes from the item: title, subtitle as the message, footer as the
        // positive text and detail as the negative text.
        Context context = getHostContext();
        SettingDialog.Builder choice = new SettingDialog.Builder(context);
        choice.setTitle(updatedItem.title);
        choice.setMessage(updatedItem.subtitle);
        choice.setPositiveText(updatedItem.footer);
        choice.setNegativeText(updatedItem.detail);
        @Metadata
        final class LogoutChoiceHandler extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object p1) {
                // The boxed result is unboxed through Number, so any boxed numeric type is
                // accepted and reduced with intValue().
                invoke(((Number) p1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                if (PatchProxy.proxy(new Object[]{new Integer(it)}, this, changeQuickRedirect, false, 66574).isSupported) {
                    return;
                }
                // Any result other than 1 does nothing, so no subscription is created and
                // disposable keeps its previous value.
                if (it == 1) {
                    // Storing the subscription lets onDetach dispose it; a second confirmation
                    // replaces the stored reference with the new one.
                    SettingFragment.this.disposable = IAccount.LogoutDefaults.logoutWithDefaults(AccountProxy2.shared,
                            LogoutReason.NORMAL, null, 2, null).subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE);
                }
            }

            public LogoutChoiceHandler() {
                super(1);
            }
        }
        choice.setResultCallback(new LogoutChoiceHandler());
        // The dialog is built and shown at once; the logout itself starts only from the result
        // callback.
        choice.build().show();
    }

    /**
     * Static entry used by LogoutClick, with no instance passed to PatchProxy; it forwards to the
     * private getPriority on the given fragment.
     */
    public static final void onItemClicked(SettingFragment fragment, SettingItem item) {
        if (PatchProxy.proxy(new Object[]{fragment, item}, null, changeQuickRedirect, true, 66580).isSupported) {
            return;
        }
        fragment.getPriority(item);
    }

    /**
     * Static bridge used by DebugTestClick. It returns the FragmentActivity from fragment.getHostActivity()
     * unless PatchProxy supplies one.
     */
    public static final FragmentActivity getHostActivity(SettingFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 66576);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return fragment.getHostActivity();
    }
}
