/*
 * Adapter registered with VESDK as its log listener: each onLog call is forwarded to dispatch,
 * which picks the AVLogger method from the integer level.
 */
package com.ss.android.ugc.asve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VELogListener;

import kotlin.Metadata;

@Metadata
public final class VELogCallback implements VELogListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once in the constructor; VESDKInitializer passes the camera config logger.
     */
    public final AVLogger logger;

    // Maps the SDK's log level to the logger: 0 and 1 error, 2 debug, 3 info, 4 warn.
    public final void dispatch(int i, String str) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, quickRedirect, false, 14).isSupported) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            // Any level outside 0 to 4, such as 5 or -1, matches no branch, so the
                            // message is dropped.
                            if (i == 4) {
                                this.logger.warn(str);
                            }
                        } else {
                            this.logger.info(str);
                        }
                    } else {
                        this.logger.debug(str);
                    }
                } else {
                    this.logger.error(str);
                }
            } else {
                this.logger.error(str);
            }
        }
    }

    public VELogCallback(AVLogger aVLogger) {
        this.logger = aVLogger;
    }

    @Override
    public void onLog(int i, String str) {
        dispatch(i, str);
    }
}
