/*
 * Hosts the IM session list screen. onCreate checks that ImSaas is initialised, loads the push and
 * session flags from SaasSp, inflates the layout, adds the session fragment, wires the title bar
 * and registers on the event bus so a Toggle event can close the screen. The title bar's right
 * button opens SessionSettingActivity with request code 99 and forwards a copy of the caller's
 * log_extra_bundle; onActivityResult stores the flags that screen returns. Every method first
 * makes a PatchProxy call and skips its body when the result reports isSupported. Lifecycle
 * callbacks report to ActivityLifecycleTracker, and onDestroy undoes the event bus registration
 * and the ImmersionBar setup.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.base.BaseActivity
import com.ss.android.ugc.aweme.im.saas.ImSaas
import com.ss.android.ugc.aweme.im.saas.tools.ReminderDialogUtils
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.Toggle
import com.ss.android.ugc.aweme.im.service.log.ImLog
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper
import org.greenrobot.eventbus.Subscribe

class SessionListActivity : BaseActivity() {

    /**
     * Adds the fragment created by IMService's sessionListFragment into im_saas_session_container
     * under the tag "session". It must run after setContentView so the container exists. A null
     * provider or fragment makes the !! throw a NullPointerException, which onCreate's
     * IllegalArgumentException handler does not catch.
     */
    private fun initFragment() {
        // A supported PatchProxy result returns before any work is done. Every method here opens
        // with the same check, each keyed by its own number.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9825).isSupported) {
            return
        }
        val sessionListFragment = IMService.inst().sessionListFragment
        val fragment = sessionListFragment?.createFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.im_saas_session_container, fragment!!, "session")
        transaction.commit()
    }

    /**
     * Runs after setContentView, because the title bar is found by id and asserted non-null.
     */
    private fun initListener() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9832).isSupported) {
            return
        }
        val imTextTitleBar = findViewById<ImTextTitleBar>(R.id.im_saas_session_title_bar)!!
        imTextTitleBar.setOnTitlebarClickListener(object : ImTextTitleBar.OnTitlebarClickListener {
            override fun onLeftClick() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9817).isSupported) {
                    return
                }
                val pushState = "SessionListActivity: pushEnable = $pushEnable"
                val sessionState = "SessionListActivity: sessionEnable = $sessionEnable"
                finish()
            }

            override fun onRightClick() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9819).isSupported) {
                    return
                }
                // The settings screen is started for a result so that changes to its flags come
                // back to onActivityResult.
                val settingIntent = Intent(this@SessionListActivity, SessionSettingActivity::class.java)
                val sourceIntent = intent
                if (sourceIntent != null) {
                    // This is the bundle built by the companion startActivity, holding one string
                    // per extra entry.
                    val logExtra = sourceIntent.getBundleExtra("log_extra_bundle")
                    // Use the app class loader so the bundle can be unparcelled safely
                    val appContext = BadParcelableCrashOptimizer.getContext()
                    if (logExtra != null && appContext != null) {
                        logExtra.classLoader = appContext.classLoader
                    }
                    if (logExtra != null) {
                        // Copying into a new Bundle forwards the same entries under the same key
                        // without handing over the source intent's Bundle object.
                        val copiedExtra = Bundle()
                        copiedExtra.putAll(logExtra)
                        settingIntent.putExtra("log_extra_bundle", copiedExtra)
                    }
                }
                // onActivityResult accepts only request code 99 before it reads the returned
                // flags.
                startActivityForResult(settingIntent, 99)
            }

            override fun onTitleClick() {
            }

            override fun onRightSecondClick() {
            }

            override fun onLeftSecondClick() {
            }
        })
        // The settings button is hidden when no proxy is set or when the proxy's hideImSwitch is
        // true, so the settings screen is reachable only through a proxy that allows it.
        val proxy = ImSaas.INSTANCE.proxy
        if (proxy == null || proxy.hideImSwitch) {
            imTextTitleBar.rightView?.let { ViewUtils.hide(it) }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9836).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
        // onCreate registers only on its initialised path, so this unregister also has to handle
        // an activity that finished early and never registered.
        EventBusUtils.unregisterIfRegistered(this)
        ImmersionBar.with(this).destroy()
    }

    override fun setStatusBarColor() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9833).isSupported) {
            return
        }
        // Sets the status bar colour and fits the content to the system windows. The ImmersionBar
        // state created here is destroyed in onDestroy.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init()
    }

    /**
     * Both flags start false, are loaded from SaasSp in onCreate and are replaced by the settings
     * screen's result in onActivityResult.
     */
    private var pushEnable: Boolean = false
    private var sessionEnable: Boolean = false

    /**
     * Receives Toggle events only after onCreate has registered the activity. A true flag shows
     * the teen-mode-closed toast and finishes the screen; a false flag is only logged.
     */
    @Subscribe
    fun onTeenageModeChangeEvent(toggle: Toggle) {
        if (PatchProxy.proxy(arrayOf(toggle), this, changeQuickRedirect, false, 9839).isSupported) {
            return
        }
        ImLog.logInfo("SessionListActivity", "onTeenageEvent")
        if (toggle.flag) {
            com.ss.android.ugc.sicily.common.utils.ToastUtils.show(this, getString(R.string.im_saas_teen_mode_closed))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 9823).isSupported) {
            return
        }
        try {
            // On API 26 a translucent or floating activity has its orientation fixed before
            // super.onCreate runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(this)) {
                ActivityOrientationHelper.fixOrientation(this)
            }
            ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
            delegate.setLocalNightMode(1)
            super.onCreate(savedInstanceState)
            // The screen is built only when ImSaas is initialised. The return keeps that path away
            // from the finish below, which closes the activity at once when initialisation has not
            // happened.
            if (ImSaas.INSTANCE.hasInit()) {
                pushEnable = SaasSp.getSaasInnerPushEnable(this)
                sessionEnable = SaasSp.getSaasSessionEnable(this)
                supportRequestWindowFeature(1)
                setContentView(R.layout.im_saas_activity_session_list)
                initFragment()
                initListener()
                // The reminder dialog and the event bus registration come last, after the fragment
                // and the title bar are in place.
                ReminderDialogUtils.INSTANCE.showDialog(this)
                EventBusUtils.registerSafely(this)
                return
            }
            finish()
        } catch (exception: IllegalArgumentException) {
            if (!isFinishing) {
                finish()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 9837).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 199 for request 99 updates the flags. A null intent or a missing extra
        // defaults that flag to true; for example, null data gives pushEnable = true and
        // sessionEnable = true.
        if (resultCode == 199 && requestCode == 99) {
            pushEnable = data?.getBooleanExtra("saas_push_enable", true)
                ?: true
            sessionEnable = data?.getBooleanExtra("saas_session_enable", true) ?: true
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9838).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9834).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9824).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9820).isSupported) {
            return
        }
        // A second, static PatchProxy check with a null receiver also gates the stop work.
        if (!PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 9826).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this)
            super.onStop()
            // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on
            // the decor view after super.onStop. Any Throwable from that pass is swallowed, so it
            // cannot make onStop fail.
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (throwable: Throwable) {
                }

            }
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (PatchProxy.proxy(arrayOf(requestedOrientation), this, changeQuickRedirect, false, 9821).isSupported) {
            return
        }
        try {
            // On API 26 a translucent or floating activity ignores orientation requests entirely.
            // On other versions the request goes to super, and an IllegalArgumentException from it
            // finishes the activity.
            if (if (Build.VERSION.SDK_INT == 26) ActivityOrientationHelper.isTranslucentOrFloating(this) else false) {
                return
            }
            super.setRequestedOrientation(requestedOrientation)
        } catch (exception: IllegalArgumentException) {
            if (!isFinishing) {
                finish()
            }
        }

    }

    companion object {
        /**
         * Shared by every PatchProxy check in the class, both instance and static. It stays null
         * until something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Packs each entry of extra as a string into log_extra_bundle, which the settings button
         * later forwards. A null extra still attaches an empty bundle, so the key is always
         * present on the intent.
         */
        fun startActivity(context: Context, extra: Map<String, String>? = null) {
            if (!PatchProxy.proxy(arrayOf(context, extra), this, changeQuickRedirect, false, 9815).isSupported) {
                val intent = Intent(context, SessionListActivity::class.java)
                val bundle = Bundle()
                extra?.entries?.forEach { bundle.putString(it.key, it.value ?: "") }
                intent.putExtra("log_extra_bundle", bundle)
                context.startActivity(intent)
            }
        }
    }
}
