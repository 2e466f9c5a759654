/*
 * Base type for session cell hints: each subclass gives a hint type, hands its text to a callback
 * and may list downward hints. It also holds three state flags that reset clears together.
 * getDownwardHints and toString ask PatchProxy first and otherwise use createDownwardHints.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public abstract class SessionHint {
    public static ChangeQuickRedirect quickRedirect;

    public boolean beenGet;

    public boolean beenShown;

    public boolean beenConsumed;

    /**
     * Defaults to true; ContentHint overrides this and returns false only for its own type.
     */
    public boolean isAirborne() {
        return true;
    }

    public abstract int getHintType();

    public void onHintShown() {
    }

    /**
     * Clears all three flags together, so a hint can run through getting, showing and consuming
     * again.
     */
    public void reset() {
        this.beenGet = false;
        this.beenShown = false;
        this.beenConsumed = false;
    }

    // Hints that may be shown below this one; null when there are none.
    public Set<DownwardHint> createDownwardHints() {
        return null;
    }

    public abstract void loadText(Function1<? super CharSequence, Unit> callback);

    public final Set<DownwardHint> getDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22802);
        return proxy.isSupported ? (Set) proxy.result : createDownwardHints();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22803);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Calls getDownwardHints, so in the subclasses that use setOf each call to toString builds
        // a new set.
        return "(mDownwardList=" + getDownwardHints() + ", mBeenGet=" + this.beenGet + ")";
    }
}
