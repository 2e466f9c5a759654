/*
 * Starts the Helios SDK during the main launch stage and keeps its two scene rules in step with
 * app state. run gets the Application from the context and passes it to initHelios. initHelios
 * first subscribes two observers to the privacy-agreement and teen-mode streams, then initialises
 * Helios with a callback and a HeliosConfig. Each observer forwards stream emissions to
 * Helios.ruleChangeNotify. When Helios calls refreshRules, notifyRuleChanges reads both current
 * states and resends them.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks

import android.app.Application
import android.content.Context
import io.reactivex.functions.Consumer
import com.bytedance.helios.api.Helios
import com.bytedance.helios.api.config.AbstractSettingsModel
import com.bytedance.helios.api.config.HeliosCallback
import com.bytedance.helios.api.config.HeliosConfig
import com.bytedance.helios.api.config.SettingsListener
import com.bytedance.helios.api.event.RuleEvent
import com.bytedance.ttnet.utils.TTNetUtils
import com.ss.android.ugc.aweme.lego.LegoStage
import com.ss.android.ugc.aweme.lego.LegoTypedTask
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate
import com.ss.android.ugc.sicily.common.utils.FirstLaunchChecker
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy
import com.ss.android.ugc.sicily.foundationlauncher.HeliosSettingsHolder
import java.util.Locale

class SkyEyeTask : LegoTypedTask {
    override fun type(): LegoStage = LegoStage.MAIN
    override fun run(context: Context?) {
        // A null context ends the task without starting Helios. A non-null application context
        // must be an Application, because this plain cast throws otherwise.
        val application = context?.applicationContext as Application? ?: return
        initHelios(application)
    }

    /**
     * Each emission from the privacy-agreement stream notifies the agreement scene with false,
     * whatever value was emitted.
     */
    object PrivacyAgreementObserver : Consumer<Boolean> {
        private fun onAgreementChanged(agreed: Boolean?) {
            Helios.getInstance().ruleChangeNotify("app_agreement_scene", false)
        }

        override fun accept(agreed: Boolean?) =
            onAgreementChanged(agreed)
    }

    /**
     * Each teen-mode emission becomes the on/off state of the kids mode scene.
     */
    object KidsModeObserver : Consumer<Boolean> {
        private fun onTeenModeChanged(teenMode: Boolean) {
            Helios.getInstance().ruleChangeNotify("kids_mode_scene", teenMode)
        }

        override fun accept(teenMode: Boolean?) =
            onTeenModeChanged(teenMode!!)
    }

    /**
     * Pushes the current state of both scenes in one pass. The agreement scene is the negation of
     * consent, so a user who has agreed gives false.
     */
    private fun notifyRuleChanges() {
        Helios.getInstance().ruleChangeNotify(
            "app_agreement_scene",
            !PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()
        )
        Helios.getInstance().ruleChangeNotify(
            "kids_mode_scene", ComplianceProxy.instance
                .isCurrentTeenMode()
        )
    }

    /**
     * The subscriptions are made before Helios.init, so any later change in either stream is
     * forwarded from this point on.
     */
    private fun initHelios(application: Application) {
        PrivacyPolicyAgreementProxy.instance.observeAgreePrivacyPolicy()
            .subscribe(PrivacyAgreementObserver)
        ComplianceProxy.instance.teenModeObservable()
            .subscribe(KidsModeObserver)
        Helios.getInstance().init(
            object : HeliosCallback {
                override fun refreshRules() {
                    notifyRuleChanges()
                }

                override fun getRegion(): String? {
                    // Lowercases with the default locale. A null region stays null.
                    return TTNetUtils.getRegion()?.lowercase(Locale.getDefault())
                }

                override fun getDeviceId(): String? {
                    return ApplogDelegate.INSTANCE
                        .getDeviceID()
                }

                // Always returns the shared holder's settings model. The listener is not stored or
                // called.
                override fun getSettings(listener: SettingsListener): AbstractSettingsModel? {
                    return HeliosSettingsHolder
                        .heliosSettings
                }

                override fun log(event: RuleEvent) {
                    // Log levels are recognised, but nothing is printed
                    when (event.key) {
                        "d" -> {

                        }
                        "e" -> {

                        }
                        "i" -> {

                        }
                        "w" -> {

                        }
                    }
                }
            }, HeliosConfig(
                application,
                AppInfo2.channel,
                FirstLaunchChecker.checkFirstLaunch(),
                325528
            )
        )

    }
}
