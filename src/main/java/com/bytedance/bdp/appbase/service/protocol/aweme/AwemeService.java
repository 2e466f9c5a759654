/*
 * Defines what a sandbox app context needs from the host's follow and profile features; every
 * method is abstract and bound to a SandboxAppContext.
 */
package com.bytedance.bdp.appbase.service.protocol.aweme;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

@Metadata
public abstract class AwemeService extends ContextService<SandboxAppContext> {
    public AwemeService(SandboxAppContext context) {
        super(context);
    }

    public abstract boolean hasAwemeDepend();

    public abstract boolean hasLogin();

    public abstract void getFollowAwemeModel(AwemeCallback callback);

    /**
     * The result comes back through the callback, either as a subscribed flag or as an error code
     * and message.
     */
    public abstract void checkFollowAwemeState(String uid, String roomId, FollowAwemeCallback callback);

    public abstract void openAwemeUserProfile(Activity activity, String uid, String push,
                                              boolean hasFollowUI, FollowAwemeCallback callback);

    /**
     * The outcome is reported through the incentive-card callback rather than as a return value.
     */
    public abstract void showIncentiveCard(FragmentActivity activity, AwemeIncentiveCardCallback callback);

}
