/*
 * A settings screen with two switches, one for in-app push notifications and one for sessions,
 * each backed by a flag stored in SaasSp. onCreate continues only if ImSaas is initialized; it
 * then loads both flags into fields and switches, wires the listeners and logs a show event using
 * the log extras from the intent. Tapping a row flips its switch, which fires onCheckedChanged,
 * which then persists the new value through changePushEnable or changeSessionEnable. Back and the
 * title bar's left button both return the two flags as the result. Every lifecycle callback
 * reports to ActivityLifecycleTracker before calling super.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker
import com.bytedance.ies.dmt.ui.common.ThemeConfig
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.BaseActivity
import com.ss.android.ugc.aweme.im.ImDebugLog
import com.ss.android.ugc.aweme.im.ImEventLogger
import com.ss.android.ugc.aweme.im.saas.DouyinImProxyImpl
import com.ss.android.ugc.aweme.im.saas.ImSaas
import com.ss.android.ugc.aweme.im.saas.setting.SaasSettingPresenter
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper
import androidx.appcompat.widget.SwitchCompat

class SessionSettingActivity : BaseActivity(), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    //进入场景
    private var enterFrom = ""
    /**
     * Read from the intent's log bundle and passed unchanged to every event logger call, so it may
     * stay null.
     */
    private var isNotifyPopSet: String? = null
    /**
     * These lazy lookups end in !!, so they throw if first touched before setContentView in
     * onCreate; after the first access the view is cached.
     */
    private val title_bar by lazy { findViewById<ImTextTitleBar>(R.id.title_bar)!! }
    private val switch_push_notify by lazy { findViewById<SwitchCompat>(R.id.switch_push_notify)!! }
    private val switch_session by lazy { findViewById<SwitchCompat>(R.id.switch_session)!! }
    private val rl_switch_push by lazy { findViewById<View>(R.id.rl_switch_push)!! }
    private val rl_switch_session by lazy { findViewById<View>(R.id.rl_switch_session)!! }
    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    /**
     * Mirrors of the stored flags, loaded in onCreate, changed only by the change methods and sent
     * back as the activity result.
     */
    private var pushEnable: Boolean = false
    private var sessionEnable: Boolean = false
    companion object {
        /**
         * The context is cast to BaseActivity, so any other kind of context throws
         * ClassCastException here.
         */
        fun startActivityForResult(
            context: Context,
            requestCode: Int,
            enterFrom: String? = null,
            isNotifyPopSet: String? = null
        ) {
            val intent = Intent(context, SessionSettingActivity::class.java)
            val bundle = Bundle()
            bundle.putString("enter_from", enterFrom)
            bundle.putString("is_notify_pop_set", isNotifyPopSet)
            // Both strings travel nested in one bundle under "log_extra_bundle"; onCreate reads
            // them back through getBundleExtraWithClassLoader.
            intent.putExtra("log_extra_bundle", bundle)
            (context as BaseActivity).startActivityForResult(intent, requestCode)
        }
    }

    override fun onBackPressed() {
        val intent = Intent();
        intent.putExtra("saas_push_enable", pushEnable);
        intent.putExtra("saas_session_enable", sessionEnable);
        // The caller receives both current flags with result code 199, the same as from the title
        // bar's left button.
        setResult(199, intent);
        this.finish();
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.colorStatusBar).fitsSystemWindows(true).init()
    }

    private fun initListener() {
        // The left click repeats onBackPressed so both exits return the same result.
        title_bar.setOnTitlebarClickListener(object : ImTextTitleBar.TitleBarClickListener {
            override fun onLeftClick() {
                val intent = Intent();
                intent.putExtra("saas_push_enable", pushEnable);
                intent.putExtra("saas_session_enable", sessionEnable);
                setResult(199, intent);
                this@SessionSettingActivity.finish();
            }

            fun onFirstClick() {

            }

            fun onSecondClick() {

            }

            fun onThirdClick() {
            }

            override fun onRightClick() {
            }

        })
        // Listeners are attached after initView has set the initial checked states, so loading
        // those states does not call the change methods or write to storage.
        switch_push_notify.setOnCheckedChangeListener(this)
        switch_session.setOnCheckedChangeListener(this)
        rl_switch_push.setOnClickListener(this)
        rl_switch_session.setOnClickListener(this)
        // The row's accessibility description combines the switch text and its checked state;
        // onClick refreshes it after each toggle.
        AccessibilityUtils.setAccessibilityDescription(rl_switch_push, switch_push_notify.text.toString(), switch_push_notify.isChecked)
        AccessibilityUtils.setAccessibilityDescription(rl_switch_session, switch_session.text.toString(), switch_session.isChecked)
    }

    private fun initView() {
        // Track and thumb colours are picked from day or night colour lists, and both switches
        // share them.
        val thumbTravelSelector =
                if (ThemeConfig.isNightMode()) R.color.thumb_travel_night else R.color.thumb_travel_common
        val thumbUnTravelSelector =
                if (ThemeConfig.isNightMode()) R.color.thumb_unTravel_night else R.color.thumb_unTravel_common
        switch_push_notify.trackTintList =
                AppCompatResources.getColorStateList(this, thumbTravelSelector)
        switch_push_notify.thumbTintList =
                AppCompatResources.getColorStateList(this, thumbUnTravelSelector)
        switch_session.trackTintList =
                AppCompatResources.getColorStateList(this, thumbTravelSelector)
        switch_session.thumbTintList =
                AppCompatResources.getColorStateList(this, thumbUnTravelSelector)
        // Both switches read the same SaasSp values that onCreate just loaded into the fields, so
        // each switch and its field start in agreement.
        switch_push_notify.isChecked = SaasSp.getSaasInnerPushEnable(AppContextManager.getApplicationContext())
        switch_session.isChecked = SaasSp.getSaasSessionEnable(AppContextManager.getApplicationContext())
    }

    private fun changePushEnable(isEnable: Boolean) {
            // Because equal values return early, the toggle below always ends at isEnable. For
            // example, pushEnable false with isEnable true becomes true, is stored, and is passed
            // to the proxy.
            if (isEnable == pushEnable) {
                return
            }
        pushEnable = !pushEnable
        // After storing, the proxy is updated only when it is a DouyinImProxyImpl; otherwise the
        // change is only saved.
        SaasSp.setSaasInnerPushEnable(AppContextManager.getApplicationContext(), pushEnable)
        (ImSaas.INSTANCE.proxy as? DouyinImProxyImpl)?.updateEnablePush(pushEnable)
        ImDebugLog.logAssert("XYZ store pushEnable = $pushEnable")
    }

    private fun changeSessionEnable(isEnable: Boolean) {
            if (isEnable == sessionEnable) {
                return
            }
        sessionEnable = !sessionEnable
        SaasSp.setSaasSessionEnable(AppContextManager.getApplicationContext(), sessionEnable)
        // This runs on every accepted change, whether the session switch is turned on or off.
        SaasSettingPresenter.onTurnOffSetting()
        ImDebugLog.logAssert("XYZ store sessionEnable = $sessionEnable")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // On API 26 a translucent or floating activity gets its orientation fixed before
            // super.onCreate; setRequestedOrientation skips requests under the same condition.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(this)) {
                ActivityOrientationHelper.fixOrientation(this);
            }
            ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
            // The local night mode is set before super.onCreate so that it applies when the
            // activity is created.
            delegate.setLocalNightMode(1)
            super.onCreate(savedInstanceState)
            // When ImSaas is not initialized the screen closes at once without loading flags or a
            // layout.
            if (ImSaas.INSTANCE.hasInit()) {
                pushEnable = SaasSp.getSaasInnerPushEnable(AppContextManager.getApplicationContext())
                sessionEnable = SaasSp.getSaasSessionEnable(AppContextManager.getApplicationContext())
                // The window feature must be requested before setContentView, because Android
                // throws if it is requested after content is added.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.activity_setting_saas)
                initView()
                initListener()
                val bundle =
                    this.intent?.getBundleExtraWithClassLoader("log_extra_bundle")
                enterFrom = bundle?.getString("enter_from")?:""
                // This stays null when the extra or the key is missing.
                isNotifyPopSet = this.intent?.getBundleExtraWithClassLoader("log_extra_bundle")?.getString("is_notify_pop_set")

                ImEventLogger.INSTANCE.logChatOnOffSetShow(enterFrom, isNotifyPopSet)
            } else {
                this.finish()
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from any step above closes the activity, unless it is
            // already finishing.
            if (!isFinishing) finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_switch_push -> {
                // Setting isChecked fires onCheckedChanged, which persists the flag; the click
                // event name is taken from the new state.
                switch_push_notify.isChecked = !switch_push_notify.isChecked
                AccessibilityUtils.setAccessibilityDescription(v, switch_push_notify.text.toString(), switch_push_notify.isChecked)
                val eventName = if (switch_push_notify.isChecked) {
                    "app_in_notify_open"
                } else {
                    "app_in_notify_close"
                }
                ImEventLogger.INSTANCE.logChatOnOffSetClick(enterFrom, eventName, isNotifyPopSet)
            }
            R.id.rl_switch_session -> {
                switch_session.isChecked = !switch_session.isChecked
                AccessibilityUtils.setAccessibilityDescription(v, switch_session.text.toString(), switch_session.isChecked)
                val eventName2 = if (switch_session.isChecked) {
                    "chat_switch_open"
                } else {
                    "chat_switch_close"
                }
                ImEventLogger.INSTANCE.logChatOnOffSetClick(enterFrom, eventName2, isNotifyPopSet)
            }
        }
    }

    // Reads a bundle extra and gives it the app's class loader so its parcelables can be unpacked
    private fun Intent.getBundleExtraWithClassLoader(name: String): Bundle? {
        val bundle = this.getBundleExtra(name)
        val context = BadParcelableCrashOptimizer.getContext()
        // The class loader is replaced only when both the bundle and the optimizer's context
        // exist; otherwise the bundle is returned unchanged, or null.
        if (bundle != null && context != null) {
            bundle.classLoader = context.classLoader
        }
        return bundle
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null view cannot be matched to a switch, so it is ignored.
        if (buttonView == null) {
            return
        }
        when(buttonView.id) {
            R.id.switch_push_notify -> changePushEnable(isChecked)
            R.id.switch_session -> changeSessionEnable(isChecked)
        }
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onStart() {
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        ActivityLifecycleTracker.onActivityStopped(this)
        super.onStop()

        // A pre-draw pass is dispatched on stop only while the optimizer holds a context, and any
        // error it throws is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            // On API 26 the orientation request is skipped for activities that need the fix
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(this)) {
            } else {
                // Every other case passes the request on, and an IllegalArgumentException from it
                // closes the activity.
                super.setRequestedOrientation(requestedOrientation);
            }
        } catch (e: IllegalArgumentException) {
            if (!isFinishing) finish()
        }
    }
}
