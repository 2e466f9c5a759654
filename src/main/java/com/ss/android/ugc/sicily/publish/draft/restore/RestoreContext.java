/*
 * Holds the shared state of one draft restore run: the parameters, the handler lists, a cancel
 * flag, the next action, a progress dialog and a listener, all passed in by the caller, plus a
 * per-handler map of task details created here. Handlers report through applyResult, which
 * collects failed ids and keeps an error code per handler name, and through updateTaskState, which
 * fills that name's detail record field by field depending on a stage value. Each method, but not
 * the constructor, first offers the call to PatchProxy with the redirector and returns early, or
 * returns the proxied result, when the proxy reports it supported. equals, hashCode and toString
 * cover every constructor field but leave out taskStates.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.app.ProgressDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DraftMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RestoreContext {
    /**
     * Passed to every PatchProxy call; a method runs its own body only when the returned result is
     * not supported.
     */
    public static ChangeQuickRedirect redirector;

    public final ProgressDialog dialog;

    /**
     * Handler name to its latest nonzero result code; applyResult removes the name again when a
     * later result has code 0, so only handlers whose most recent result failed stay here.
     */
    public final Map<String, Integer> errorHandlerToErrCode;

    /**
     * Grows with each result's failedIds; nothing in this class removes entries or drops
     * duplicates.
     */
    public final List<String> failedIds;

    /**
     * Stored as passed, so any holder of the same AtomicBoolean reads and sets the same cancel
     * state.
     */
    public final AtomicBoolean hasCanceled;

    /**
     * Not final: setHandlers can swap the list after construction, which also changes what equals
     * and hashCode see.
     */
    public List<HandlerWrapper<DraftHandler>> handlers;

    public final DraftMetadata listener;

    public Runnable nextAction;

    public final List<HandlerWrapper<DraftHandler>> needToDownloadTask;

    public final DraftRestoreParams params;
    public final long startTime;

    /**
     * Created empty in the constructor, keyed by handler name and filled only through
     * updateTaskState; it is not part of equals, hashCode or toString.
     */
    public final HashMap<String, DraftRestoreHandlerDetail> taskStates;

    /**
     * Merges one handler's result into the shared collections, keyed by the wrapper's name, so two
     * wrappers with the same name share one error entry.
     */
    public final void applyResult(HandlerWrapper<DraftHandler> paramHandlerWrapper, DraftRestoreResult paramDraftRestoreResult) {
        if (PatchProxy.proxy(new Object[] { paramHandlerWrapper, paramDraftRestoreResult }, this, redirector, false, 55818).isSupported)
            return ; 
        // A result with null failedIds adds nothing.
        List<String> list = paramDraftRestoreResult.failedIds;
        if (list != null)
            this.failedIds.addAll(list); 
        // Code 0 clears any earlier error for that name: a handler reporting 3 and then 0 ends
        // with no entry, while 0 and then 3 leaves 3.
        if (paramDraftRestoreResult.resultCode == 0) {
            this.errorHandlerToErrCode.remove(paramHandlerWrapper.name);
            return;
        } 
        this.errorHandlerToErrCode.put(paramHandlerWrapper.name, Integer.valueOf(paramDraftRestoreResult.resultCode));
    }

    public final void setHandlers(List<HandlerWrapper<DraftHandler>> paramList) {
        if (PatchProxy.proxy(new Object[] { paramList }, this, redirector, false, 55812).isSupported)
            return ; 
        this.handlers = paramList;
    }

    /**
     * Finds or creates the detail record for the wrapper's name, then paramInt2 decides which
     * fields paramInt1 and paramLong are written to.
     */
    public final void updateTaskState(HandlerWrapper<DraftHandler> paramHandlerWrapper, int paramInt1, long paramLong, int paramInt2, String paramString1, String paramString2, List<String> paramList) {
        if (PatchProxy.proxy(new Object[] { paramHandlerWrapper, Integer.valueOf(paramInt1), Long.valueOf(paramLong), Integer.valueOf(paramInt2), paramString1, paramString2, paramList }, this, redirector, false, 55820).isSupported)
            return ; 
        DraftRestoreHandlerDetail draftRestoreHandlerDetail;
        if (!this.taskStates.containsKey(paramHandlerWrapper.name)) {
            HashMap<String, DraftRestoreHandlerDetail> hashMap = this.taskStates;
            String str = paramHandlerWrapper.name;
            draftRestoreHandlerDetail = new DraftRestoreHandlerDetail(str);
            hashMap.put(paramHandlerWrapper.name, draftRestoreHandlerDetail);
        } else {
            draftRestoreHandlerDetail = this.taskStates.get(paramHandlerWrapper.name);
        } 
        // Stage 0 sets restoreCode and startTime, stage 1 sets priority, endTime and toastText,
        // stage 2 sets only status; any other value writes none of these, though the record is
        // still created and the ids and message below still apply. Example: a call with 5, t and
        // stage 0 gives restoreCode 5 and startTime t.
        switch (paramInt2) {
            case 2:
                draftRestoreHandlerDetail.status = paramInt1;
                break;
            case 1:
                draftRestoreHandlerDetail.priority = paramInt1;
                draftRestoreHandlerDetail.endTime = paramLong;
                draftRestoreHandlerDetail.toastText = paramString2;
                break;
            case 0:
                draftRestoreHandlerDetail.restoreCode = paramInt1;
                draftRestoreHandlerDetail.startTime = paramLong;
                break;
        }  
        // Ids are appended, so repeated calls for the same name pile up in pendingIds.
        if (paramList != null)
            draftRestoreHandlerDetail.pendingIds.addAll(paramList); 
        // A null or empty message keeps the earlier errorMsg instead of clearing it.
        if (paramString1 != null && paramString1.length() != 0)
            draftRestoreHandlerDetail.errorMsg = paramString1; 
    }

    /**
     * Stores every argument by reference with no checks; only taskStates is built here.
     */
    public RestoreContext(long paramLong, DraftRestoreParams paramDraftRestoreParams, List<HandlerWrapper<DraftHandler>> paramList1, List<HandlerWrapper<DraftHandler>> paramList2, AtomicBoolean paramAtomicBoolean, Runnable paramRunnable, Map<String, Integer> paramMap, List<String> paramList, ProgressDialog paramProgressDialog, DraftMetadata paramDraftMetadata) {
        this.startTime = paramLong;
        this.params = paramDraftRestoreParams;
        this.handlers = paramList1;
        this.needToDownloadTask = paramList2;
        this.hasCanceled = paramAtomicBoolean;
        this.nextAction = paramRunnable;
        this.errorHandlerToErrCode = paramMap;
        this.failedIds = paramList;
        this.dialog = paramProgressDialog;
        this.listener = paramDraftMetadata;
        this.taskStates = new HashMap<String, DraftRestoreHandlerDetail>();
    }

    // Default-argument bridge: arguments flagged in the mask are replaced by null.
    public static void updateTaskState$default(RestoreContext paramRestoreContext, HandlerWrapper paramHandlerWrapper, int paramInt1, long paramLong, int paramInt2, String paramString1, String paramString2, List paramList, int paramInt3, Object paramObject) {
        if (PatchProxy.proxy(new Object[] { paramRestoreContext, paramHandlerWrapper, Integer.valueOf(paramInt1), Long.valueOf(paramLong), Integer.valueOf(paramInt2), paramString1, paramString2, paramList, Integer.valueOf(paramInt3), paramObject }, null, redirector, true, 55814).isSupported)
            return ; 
        // Example: mask 0x30 passes null for both strings but keeps the list; the wrapper and the
        // three numeric arguments always pass through unchanged.
        paramRestoreContext.updateTaskState(paramHandlerWrapper, paramInt1, paramLong, paramInt2, (paramInt3 & 0x10) != 0 ? null : paramString1, (paramInt3 & 0x20) != 0 ? null : paramString2, (paramInt3 & 0x40) != 0 ? null : paramList);
    }

    @Override
    public boolean equals(Object paramObject) {
        // Starts true so that the same reference returns true without comparing fields.
        boolean bool = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[] { paramObject }, this, redirector, false, 55816);
        if (result.isSupported) {
            bool = ((Boolean)result.result).booleanValue();
        } else if (this != paramObject) {
            if (paramObject instanceof RestoreContext) {
                // startTime is compared by value and the other nine constructor fields with the
                // null-aware areEqual; taskStates is not compared.
                if (this.startTime != ((RestoreContext)paramObject).startTime || !Intrinsics.areEqual(this.params, ((RestoreContext)paramObject).params) || !Intrinsics.areEqual(this.handlers, ((RestoreContext)paramObject).handlers) || !Intrinsics.areEqual(this.needToDownloadTask, ((RestoreContext)paramObject).needToDownloadTask) || !Intrinsics.areEqual(this.hasCanceled, ((RestoreContext)paramObject).hasCanceled) || !Intrinsics.areEqual(this.nextAction, ((RestoreContext)paramObject).nextAction) || !Intrinsics.areEqual(this.errorHandlerToErrCode, ((RestoreContext)paramObject).errorHandlerToErrCode) || !Intrinsics.areEqual(this.failedIds, ((RestoreContext)paramObject).failedIds) || !Intrinsics.areEqual(this.dialog, ((RestoreContext)paramObject).dialog) || !Intrinsics.areEqual(this.listener, ((RestoreContext)paramObject).listener))
                    bool = false; 
            } else {
                // Any other type, and null, fails the instanceof test and gives false.
                return false;
            } 
        } 
        return bool;
    }

    @Override
    public int hashCode() {
        int j = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 55813);
        if (result.isSupported)
            return ((Integer)result.result).intValue(); 
        // Starts from Long.hashCode(startTime) and folds in each further field as h * 31 +
        // fieldHash in constructor order, with null fields counting as 0; lists and maps hash by
        // content, so the value changes once applyResult adds entries.
        int k = Long.hashCode(this.startTime);
        DraftRestoreParams draftRestoreParams = this.params;
        int m = j;
        if (draftRestoreParams != null)
            m = draftRestoreParams.hashCode(); 
        int n = (k * 31 + m) * 31;
        List<HandlerWrapper<DraftHandler>> list = this.handlers;
        if (list != null) {
            m = list.hashCode();
        } else {
            m = 0;
        } 
        k = (n + m) * 31;
        list = this.needToDownloadTask;
        if (list != null) {
            m = list.hashCode();
        } else {
            m = 0;
        } 
        m = (k + m) * 31;
        AtomicBoolean atomicBoolean = this.hasCanceled;
        if (atomicBoolean != null) {
            k = atomicBoolean.hashCode();
        } else {
            k = 0;
        } 
        m = (m + k) * 31;
        Runnable runnable = this.nextAction;
        if (runnable != null) {
            k = runnable.hashCode();
        } else {
            k = 0;
        } 
        m = (m + k) * 31;
        Map<String, Integer> map = this.errorHandlerToErrCode;
        if (map != null) {
            k = map.hashCode();
        } else {
            k = 0;
        } 
        k = (m + k) * 31;
        List<String> list1 = this.failedIds;
        if (list1 != null) {
            m = list1.hashCode();
        } else {
            m = 0;
        } 
        m = (k + m) * 31;
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) {
            k = progressDialog.hashCode();
        } else {
            k = 0;
        } 
        k = (m + k) * 31;
        DraftMetadata draftMetadata = this.listener;
        m = j;
        if (draftMetadata != null)
            m = draftMetadata.hashCode(); 
        return k + m;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 55819);
        if (result.isSupported)
            return (String)result.result; 
        // Prints the same ten fields that equals compares; taskStates is not shown.
        return "RestoreContext(startTime=" + this.startTime + ", " + "params=" + this.params + ", " + "handlers=" + this.handlers + ", " + "needToDownloadTask=" + this.needToDownloadTask + ", " + "hasCanceled=" + this.hasCanceled + ", " + "nextAction=" + this.nextAction + ", " + "errorHandlerToErrCode=" + this.errorHandlerToErrCode + ", " + "failedIds=" + this.failedIds + ", " + "dialog=" + this.dialog + ", " + "listener=" + this.listener + ")";
    }
}
