/*
 * Builds a settings page of system-permission entries and handles taps on them. createModel passes
 * a PageBuilder to a new SettingPage. PageBuilder sets the page title and adds one section built
 * by GroupBuilder, which adds five text items in a fixed order. The first four items show a
 * subtitle, and a tap on one calls showDialogOn, which opens a SettingDialog holding that item's
 * title and subtitle. The dialog result goes to DialogResultCallback, which opens the app
 * permission screen only for result 1; the fifth item opens that screen directly. Most methods
 * first ask PatchProxy, and when it reports isSupported its result replaces the normal body.
 */
package com.ss.android.ugc.sicily.settingpage.impl.systempermission;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.SettingDialog;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItem;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingPage;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SystemPermissionPresenter extends SettingPageContentFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SettingPage createModel() {
        // If the patch hook takes the call, its result is used as the page; otherwise a new
        // SettingPage gets PageBuilder, which supplies the title and the single section.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66675);
        return proxy.isSupported ? (SettingPage) proxy.result : new SettingPage(new PageBuilder(this));
    }

    /**
     * Static bridge used by OpenSettingsItemClick and DialogResultCallback to reach the
     * presenter's getHostActivity(); both pass the result on to FactoryPermissionUtils.openAppPermissionSetting.
     */
    public static final FragmentActivity getHostActivity(SystemPermissionPresenter systemPermissionPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{systemPermissionPresenter}, null, changeQuickRedirect, true, 66672);
        // When no patch takes the call, this falls through to the instance method, so the argument
        // must not be null or the call throws NullPointerException.
        return proxy.isSupported ? (FragmentActivity) proxy.result : systemPermissionPresenter.getHostActivity();
    }

    /**
     * Builds the dialog from the item's current text: title becomes the dialog heading and
     * subtitle the message, so whatever the item builder set is what the user sees.
     */
    private final void showDialog(SettingItem settingItem) {
        if (!PatchProxy.proxy(new Object[]{settingItem}, this, changeQuickRedirect, false, 66673).isSupported) {
            // The dialog is built on the host context, so the presenter must be attached to a host
            // when an item is tapped.
            Context hostContext = getHostContext();
            SettingDialog.Builder builder = new SettingDialog.Builder(hostContext);
            builder.setTitle(settingItem.title);
            builder.setMessage(settingItem.subtitle);
            // The callback keeps this presenter so that a positive result can reach the host
            // activity later, after the dialog closes.
            builder.setResultCallback(new DialogResultCallback(this));
            builder.build().show();
        }
    }

    /**
     * Static entry point that the four click handlers call with their own item; it only forwards
     * to showDialog when no patch takes the call.
     */
    public static final void showDialogOn(SystemPermissionPresenter systemPermissionPresenter, SettingItem settingItem) {
        if (!PatchProxy.proxy(new Object[]{systemPermissionPresenter, settingItem}, null, changeQuickRedirect, true, 66674).isSupported) {
            systemPermissionPresenter.showDialog(settingItem);
        }
    }

    /**
     * Page-level builder: the Function1 bridge invoke(Object) casts its argument to SettingPage,
     * does the work, and returns Unit, as the SettingPage API expects of a one-argument function.
     */
    @Metadata
    static final class PageBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed down to every nested builder so that click handlers created later can still reach
         * the presenter.
         */
        private final SystemPermissionPresenter presenter;

        PageBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            // A non-SettingPage argument makes this cast throw ClassCastException before any work
            // is done.
            invoke((SettingPage) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingPage page) {
            if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 66670).isSupported) {
                return;
            }
            page.setTitle(DisplayUtils.getString(R.string.setting_title));
            // The page gets exactly one section, and all five permission items go into it.
            page.addSection(new GroupBuilder(presenter));
        }
    }

    /**
     * Section builder that fills the single group; the order of its addTextItem calls is the order
     * shown on screen.
     */
    @Metadata
    static final class GroupBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        GroupBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingGroup) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingGroup group) {
            if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66669).isSupported) {
                return;
            }
            // The first four items explain their entry in a dialog; the last one opens the system settings directly.
            group.addTextItem(new FirstItemBuilder(presenter));
            group.addTextItem(new SecondItemBuilder(presenter));
            group.addTextItem(new ThirdItemBuilder(presenter));
            group.addTextItem(new FourthItemBuilder(presenter));
            group.addTextItem(new OpenSettingsItemBuilder(presenter));
        }
    }

    /**
     * Builds the first item: its title and name use the same string resource, its type is set to
     * the subtitle type, and its subtitle comes from the matching description resource.
     */
    @Metadata
    static final class FirstItemBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        FirstItemBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingItem) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66660).isSupported) {
                return;
            }
            item.setTitle(DisplayUtils.getString(R.string.system_permission_first_title));
            item.setName(DisplayUtils.getString(R.string.system_permission_first_title));
            // The type value is read from the item's own typeWithSubtitle field, so the subtitle
            // set next is shown in the row.
            item.setType(item.typeWithSubtitle);
            item.setSubtitle(DisplayUtils.getString(R.string.system_permission_first_desc));
            // The listener captures this same item, so the dialog later shows exactly the title
            // and subtitle set above.
            item.clickListener = new FirstItemClick(presenter, item);
        }
    }

    /**
     * Click handler for the first item; the tapped View is ignored and only the captured item is
     * forwarded.
     */
    @Metadata
    static final class FirstItemClick extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;
        private final SettingItem item;

        FirstItemClick(SystemPermissionPresenter presenter, SettingItem item) {
            super(1);
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((View) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66659).isSupported) {
                return;
            }
            // Goes through the static showDialogOn instead of opening the settings screen, so the
            // user first sees the explanatory dialog.
            SystemPermissionPresenter.showDialogOn(presenter, item);
        }
    }

    /**
     * Same steps as FirstItemBuilder, using the second title and description resources.
     */
    @Metadata
    static final class SecondItemBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        SecondItemBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingItem) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66662).isSupported) {
                return;
            }
            item.setTitle(DisplayUtils.getString(R.string.system_permission_second_title));
            item.setName(DisplayUtils.getString(R.string.system_permission_second_title));
            item.setType(item.typeWithSubtitle);
            item.setSubtitle(DisplayUtils.getString(R.string.system_permission_second_desc));
            item.clickListener = new SecondItemClick(presenter, item);
        }
    }

    /**
     * Same as FirstItemClick, bound to the second item.
     */
    @Metadata
    static final class SecondItemClick extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;
        private final SettingItem item;

        SecondItemClick(SystemPermissionPresenter presenter, SettingItem item) {
            super(1);
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((View) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66661).isSupported) {
                return;
            }
            SystemPermissionPresenter.showDialogOn(presenter, item);
        }
    }

    /**
     * Same steps as FirstItemBuilder, using the third title and description resources.
     */
    @Metadata
    static final class ThirdItemBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        ThirdItemBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingItem) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66664).isSupported) {
                return;
            }
            item.setTitle(DisplayUtils.getString(R.string.system_permission_third_title));
            item.setName(DisplayUtils.getString(R.string.system_permission_third_title));
            item.setType(item.typeWithSubtitle);
            item.setSubtitle(DisplayUtils.getString(R.string.system_permission_third_desc));
            item.clickListener = new ThirdItemClick(presenter, item);
        }
    }

    /**
     * Same as FirstItemClick, bound to the third item.
     */
    @Metadata
    static final class ThirdItemClick extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;
        private final SettingItem item;

        ThirdItemClick(SystemPermissionPresenter presenter, SettingItem item) {
            super(1);
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((View) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66663).isSupported) {
                return;
            }
            SystemPermissionPresenter.showDialogOn(presenter, item);
        }
    }

    /**
     * Same steps as FirstItemBuilder, using the fourth title and description resources.
     */
    @Metadata
    static final class FourthItemBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        FourthItemBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingItem) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66666).isSupported) {
                return;
            }
            item.setTitle(DisplayUtils.getString(R.string.system_permission_fourth_title));
            item.setName(DisplayUtils.getString(R.string.system_permission_fourth_title));
            item.setType(item.typeWithSubtitle);
            item.setSubtitle(DisplayUtils.getString(R.string.system_permission_fourth_desc));
            item.clickListener = new FourthItemClick(presenter, item);
        }
    }

    /**
     * Same as FirstItemClick, bound to the fourth item.
     */
    @Metadata
    static final class FourthItemClick extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;
        private final SettingItem item;

        FourthItemClick(SystemPermissionPresenter presenter, SettingItem item) {
            super(1);
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((View) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66665).isSupported) {
                return;
            }
            SystemPermissionPresenter.showDialogOn(presenter, item);
        }
    }

    /**
     * Builds the last item. Unlike the other four, it sets no type and no subtitle, so it keeps
     * SettingItem's defaults for both.
     */
    @Metadata
    static final class OpenSettingsItemBuilder extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        OpenSettingsItemBuilder(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((SettingItem) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(SettingItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66668).isSupported) {
                return;
            }
            item.setTitle(DisplayUtils.getString(R.string.system_permission_settings));
            item.setName(DisplayUtils.getString(R.string.system_permission_settings));
            // The handler is not given the item, because this entry never opens a dialog.
            item.clickListener = new OpenSettingsItemClick(presenter);
        }
    }

    /**
     * Click handler for the last item; the View argument is ignored.
     */
    @Metadata
    static final class OpenSettingsItemClick extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        OpenSettingsItemClick(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            invoke((View) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66667).isSupported) {
                return;
            }
            // Opens the app permission screen at once with the presenter's host activity, with no
            // dialog in between.
            FactoryPermissionUtils.openAppPermissionSetting(SystemPermissionPresenter.getHostActivity(presenter));
        }
    }

    /**
     * Receives the dialog's integer result through the Function1 bridge.
     */
    @Metadata
    static final class DialogResultCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SystemPermissionPresenter presenter;

        DialogResultCallback(SystemPermissionPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override
        public Object invoke(Object o1) {
            // The argument is unboxed through Number, so any numeric box works; null or a
            // non-Number throws before the check below.
            invoke(((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int i) {
            // The primitive is boxed into an Integer only to build the patch hook's argument
            // array.
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 66671).isSupported) {
                return;
            }
            // Only 1 opens the permission screen; any other value, for example 0, returns without
            // doing anything.
            if (i == 1) {
                FactoryPermissionUtils.openAppPermissionSetting(SystemPermissionPresenter.getHostActivity(presenter));
            }
        }
    }
}
