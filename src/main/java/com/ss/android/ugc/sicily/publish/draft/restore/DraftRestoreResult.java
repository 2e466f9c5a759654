/*
 * Immutable outcome of one draft-restore step: a result code, optional toast text, a priority,
 * whether restoring may continue, optional failed ids and an error message. CONTINUE_RESULT is
 * shared, with code 0, priority -1 and canContinue true. STOP_RESULT is also shared, with code 1
 * and priority 0, built through createResult$default. Companion.createResult builds further
 * results from only a code and the continue flag. DraftRestoreException reads toastString as its
 * message.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DraftRestoreResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must stay declared above STOP_RESULT, because static fields initialize in textual order.
     * STOP_RESULT's initializer passes this instance to createResult$default, which calls
     * createResult on it, so a Companion declared later would still be null at that point.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 48 (0x30) sets both drop bits, so failedIds and errorMsg end up null whatever was
     * passed.
     */
    public static final DraftRestoreResult CONTINUE_RESULT = new DraftRestoreResult(0, null, -1, true, null, null, 48, null);
    public static final DraftRestoreResult STOP_RESULT = Companion.createResult$default(Companion, 1, false, 2, null);

    public final boolean canContinue;
    public final List<String> failedIds;
    public final String errorMsg;
    public final int priority;
    public final int resultCode;
    public final String toastString;

    public DraftRestoreResult(int resultCode, String toastString, int priority, boolean canContinue, List<String> failedIds, String errorMsg) {
        this.resultCode = resultCode;
        this.toastString = toastString;
        this.priority = priority;
        this.canContinue = canContinue;
        this.failedIds = failedIds;
        this.errorMsg = errorMsg;
    }

    // bit 0x10 of mask drops failedIds, bit 0x20 drops errorMsg
    public DraftRestoreResult(int resultCode, String toastString, int priority, boolean canContinue, List<String> failedIds, String errorMsg, int mask, DefaultConstructorMarker marker) {
        this(resultCode, toastString, priority, canContinue, (mask & 0x10) != 0 ? null : failedIds, (mask & 0x20) != 0 ? null : errorMsg);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55754);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            // All six fields take part. The strings and the list are compared by value through
            // null-safe areEqual, and the ints and the flag with ==.
            return (obj instanceof DraftRestoreResult) && this.resultCode == ((DraftRestoreResult) obj).resultCode && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.toastString, (Object) ((DraftRestoreResult) obj).toastString) && this.priority == ((DraftRestoreResult) obj).priority && this.canContinue == ((DraftRestoreResult) obj).canContinue && kotlin.jvm.internal.Intrinsics.areEqual(this.failedIds, ((DraftRestoreResult) obj).failedIds) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.errorMsg, (Object) ((DraftRestoreResult) obj).errorMsg);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55753);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The same 31-multiplier fold runs over the six fields in constructor order, using 0 for
        // null references and 1 or 0 for canContinue. For example, resultCode 1 starts the running
        // value at 31.
        int hashCode = Integer.hashCode(this.resultCode) * 31;
        String toast = this.toastString;
        int hashCode2 = ((hashCode + (toast != null ? toast.hashCode() : 0)) * 31 + Integer.hashCode(this.priority)) * 31;
        int hashCode3 = (hashCode2 + (this.canContinue ? 1 : 0)) * 31;
        List<String> ids = this.failedIds;
        int hashCode4 = (hashCode3 + (ids != null ? ids.hashCode() : 0)) * 31;
        String error = this.errorMsg;
        return hashCode4 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55757);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "DraftRestoreResult(resultCode=" + this.resultCode + ", toastString=" + this.toastString + ", priority=" + this.priority + ", canContinue=" + this.canContinue + ", failedIds=" + this.failedIds + ", errorMsg=" + this.errorMsg + ")";
    }

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only bit 2 of mask is read. When it is set, the passed canContinue is replaced by true.
         * For example, mask 2 with false yields createResult(code, true), while mask 0 keeps
         * false.
         */
        public static DraftRestoreResult createResult$default(Companion companion, int resultCode, boolean canContinue, int mask, Object marker) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{companion, Integer.valueOf(resultCode), new Byte(canContinue ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 55748);
            if (proxyResult.isSupported) {
                return (DraftRestoreResult) proxyResult.result;
            }
            if ((mask & 2) != 0) {
                canContinue = true;
            }
            return companion.createResult(resultCode, canContinue);
        }

        public final DraftRestoreResult createResult(int resultCode, boolean canContinue) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resultCode), new Byte(canContinue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 55749);
            if (proxyResult.isSupported) {
                return (DraftRestoreResult) proxyResult.result;
            }
            // Results built here always have a null toast, priority 0, and null failedIds and
            // errorMsg, since mask 48 clears the last two.
            return new DraftRestoreResult(resultCode, null, 0, canContinue, null, null, 48, null);
        }

        public final DraftRestoreResult getContinueResult() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55751);
            if (proxyResult.isSupported) {
                return (DraftRestoreResult) proxyResult.result;
            }
            // Apart from the proxy path, this returns the one shared instance rather than a new
            // object, so repeated calls give the identical reference.
            return DraftRestoreResult.CONTINUE_RESULT;
        }

        public final DraftRestoreResult getStopResult() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55752);
            if (proxyResult.isSupported) {
                return (DraftRestoreResult) proxyResult.result;
            }
            return DraftRestoreResult.STOP_RESULT;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
