/*
 * Single shared ILaunchTimeTracker that hands every enterStage call to a delegate, created once
 * from LaunchTimeTrackerImpl with false. If PatchProxy.proxy reports the call as supported, the
 * method returns without reaching the delegate.
 */
package com.ss.android.ugc.sicily.homepage.api.launch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.launch.LaunchTimeTrackerImpl;

import kotlin.Metadata;

@Metadata
public final class LaunchTimeTrackerProxy implements ILaunchTimeTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final LaunchTimeTrackerProxy instance = new LaunchTimeTrackerProxy();

    public final ILaunchTimeTracker delegate = LaunchTimeTrackerImpl.createILaunchTimeTrackerbyMonsterPlugin(false);

    @Override
    public void enterStage(LaunchStage launchStage) {
        if (PatchProxy.proxy(new Object[]{launchStage}, this, changeQuickRedirect, false, 53154).isSupported) {
            return;
        }
        delegate.enterStage(launchStage);
    }
}
