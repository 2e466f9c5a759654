/*
 * Declares how a sandboxed app context tracks moving to and from the background. It offers state
 * queries, a check for staying in the background past a time limit, and listener registration for
 * the matching events. DefaultForeBackgroundListener implements every callback with an empty body,
 * so callers can extend it and override only the events they need.
 */
package com.bytedance.bdp.appbase.service.protocol.forebackground;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

@Metadata
public abstract class ForeBackgroundService extends ContextService<SandboxAppContext> {
    public ForeBackgroundService(SandboxAppContext sandboxAppContext) {
        super(sandboxAppContext);
    }

    public abstract boolean isBackground();

    /**
     * Answers whether the background stay has passed the limit time; the limit itself is not set
     * through this class.
     */
    public abstract boolean isStayBackgroundOverLimitTime();

    public abstract void registerForeBackgroundListener(ForeBackgroundListener foreBackgroundListener);

    @Metadata
    public interface ForeBackgroundListener {
        void onBackground();

        void onBackgroundOverLimitTime();

        void onForeground();

        void onTriggerHomeOrRecentApp();
    }

    @Metadata
    public static class DefaultForeBackgroundListener implements ForeBackgroundListener {
        @Override // com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService.ForeBackgroundListener
        public void onBackground() {
        }

        @Override // com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService.ForeBackgroundListener
        public void onBackgroundOverLimitTime() {
        }

        @Override // com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService.ForeBackgroundListener
        public void onForeground() {
        }

        @Override // com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService.ForeBackgroundListener
        public void onTriggerHomeOrRecentApp() {
        }
    }
}
