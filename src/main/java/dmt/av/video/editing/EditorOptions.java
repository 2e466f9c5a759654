/*
 * Holds per-editor settings as public mutable fields; both check functions default to shared
 * lambdas that answer false, and maxRetries starts at 3.
 */
package dmt.av.video.editing;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

/**
 * 编辑结构配置信息，定制业务逻辑通用entry
 */
@Metadata
public final class EditorOptions {
    public final void setEnabledCheck(Function0<Boolean> enabledCheck) {
        this.enabledCheck = enabledCheck;
    }

    public boolean trimEnabled;
    public boolean loopEnabled;
    public boolean debugLogging;
    public Function0<Boolean> audioMutedCheck = AudioMutedDefault.INSTANCE;
    public int maxRetries = 3;
    public Function0<Boolean> enabledCheck = EnabledCheckDefault.INSTANCE;

}
