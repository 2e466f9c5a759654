/*
 * Configures SmartRouter with the app's URL schemes, its path-to-activity routes and its route
 * interceptors, then opens schema strings through it. openSchema runs initSmartRouter on first
 * use, guarded by hasInit, before it builds and opens the route. A static factory returns a
 * service registered with ServiceLookup or, failing that, one shared instance created under a
 * class lock.
 */
package com.ss.android.ugc.sicily.schema;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.lucky.api.ILuckyService;
import com.ss.android.ugc.sicily.schema.api.ISchemaService;
import com.ss.android.ugc.sicily.schema.interceptor.MainActivityInterceptor;
import com.ss.android.ugc.sicily.schema.interceptor.ProfileRouteInterceptor;
import com.ss.android.ugc.sicily.schema.interceptor.WebViewRouteInterceptor;

import kotlin.Metadata;

@Metadata
public final class SchemaServiceImpl implements ISchemaService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true only when initSmartRouter reaches its last line; if registration throws earlier
     * or a PatchProxy result ends the call, the flag stays false and openSchema tries again.
     */
    public boolean hasInit;

    @Override // com.ss.android.ugc.sicily.schema.api.ISchemaService
    public void initSmartRouter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65702).isSupported) {
            return;
        }
        SmartRouter.init(AppInfo2.instance.getContext());
        // The primary scheme is "snssdk" followed by the app type, so a type of 1 gives "snssdk1";
        // sslocal, http, https, sicily and aweme are accepted as well.
        SmartRouter.configRouter("snssdk" + AppInfo2.instance.getType()).withOtherSchemes(new String[]{"sslocal", "http", "https", "sicily", "aweme"});
        // Each route maps a path to an activity class name given as a string, and paths may share
        // a class: both combinepage paths use CombinePageActivity, and //webview and //lynxview
        // both use SicilyBulletActivity.
        SmartRouter.addRoute("//main", "com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity");
        SmartRouter.addRoute("//video/detail", "com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity");
        SmartRouter.addRoute("//slides/detail", "com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity");
        SmartRouter.addRoute("//search/main", "com.ss.android.ugc.sicily.search.ui.activity.SearchActivity");
        SmartRouter.addRoute("//combinepage/poi", "com.ss.android.ugc.sicily.combinepage.impl.CombinePageActivity");
        SmartRouter.addRoute("//combinepage/topic", "com.ss.android.ugc.sicily.combinepage.impl.CombinePageActivity");
        SmartRouter.addRoute("//setting/main", "com.ss.android.ugc.sicily.settingpage.impl.setting.SettingActivity");
        SmartRouter.addRoute("//setting/account", "com.ss.android.ugc.sicily.settingpage.impl.accountsecurity.SettingAccountActivity");
        SmartRouter.addRoute("//setting/privacy", "com.ss.android.ugc.sicily.settingpage.impl.privacy.SettingPrivacyActivity");
        SmartRouter.addRoute("//setting/system/permission", "com.ss.android.ugc.sicily.settingpage.impl.systempermission.SettingSystemPermissionActivity");
        SmartRouter.addRoute("//message/notice", "com.ss.android.ugc.sicily.message.activity.NoticeFragmentActivity");
        SmartRouter.addRoute("//user/header/preview", "com.ss.android.ugc.core.profile.avatar.HeaderDetailActivity");
        SmartRouter.addRoute("//profile", "com.ss.android.ugc.core.profile.UserProfileActivity");
        SmartRouter.addRoute("//webview", "com.ss.android.ugc.sicily.bullet.impl.page.SicilyBulletActivity");
        SmartRouter.addRoute("//lynxview", "com.ss.android.ugc.sicily.bullet.impl.page.SicilyBulletActivity");
        SmartRouter.addRoute("//emoji_manager", "com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiManagerActivity");
        // Interceptors are added in this order: web view, profile, main activity, then the
        // lucky-service one.
        SmartRouter.addInterceptor(new WebViewRouteInterceptor());
        SmartRouter.addInterceptor(new ProfileRouteInterceptor());
        SmartRouter.addInterceptor(new MainActivityInterceptor());
        // The lucky service may return no interceptor, in which case nothing more is added.
        IInterceptor schemaInterceptor = ILuckyService.Companion.getService().schemaInterceptor();
        if (schemaInterceptor != null) {
            SmartRouter.addInterceptor(schemaInterceptor);
        }
        this.hasInit = true;
    }

    // Returns the registered implementation, or a lazily created shared instance.
    public static ISchemaService createISchemaServicebyMonsterPlugin(boolean enablePlugin) {
        // A service registered with ServiceLookup for this interface takes precedence, and
        // enablePlugin is passed through to that lookup.
        Object registered = ServiceLookup.getService(ISchemaService.class, enablePlugin);
        if (registered != null) {
            return (ISchemaService) registered;
        }
        // The unlocked check skips the lock once the instance exists, and the check inside the
        // lock stops two threads that both saw null from each creating one.
        if (ServiceLookup.schemaService == null) {
            synchronized (ISchemaService.class) {
                if (ServiceLookup.schemaService == null) {
                    ServiceLookup.schemaService = new SchemaServiceImpl();
                }
            }
        }
        return (SchemaServiceImpl) ServiceLookup.schemaService;
    }

    @Override // com.ss.android.ugc.sicily.schema.api.ISchemaService
    public void openSchema(Context context, String schema) {
        if (PatchProxy.proxy(new Object[]{context, schema}, this, changeQuickRedirect, false, 65703).isSupported) {
            return;
        }
        if (!this.hasInit) {
            initSmartRouter();
        }
        // Interceptors registered above, such as WebViewRouteInterceptor, can rewrite the route
        // URL in matchInterceptRules before it opens.
        SmartRouter.buildRoute(context, schema).open();
    }
}
