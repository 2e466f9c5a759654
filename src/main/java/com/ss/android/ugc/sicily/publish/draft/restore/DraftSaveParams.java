/*
 * Value holder for one draft save: the draft, its creation model, a file factory, a rename manager
 * and five flags. It is the parameter type of every DraftSaveListener callback and of
 * HandlerRegistry.defaultHandlers. equals, hashCode and toString compare, hash and print all nine
 * fields, and each first lets PatchProxy return a result in place of its own. The references are
 * final, but the constructor stores the objects as given, so changes made to them elsewhere show
 * through.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.PublishFileFactory;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class DraftSaveParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field order here matches the constructor, equals, hashCode and toString; adding a field
     * means updating all four, or two params that differ only in the new field would compare
     * equal.
     */
    public final PublishDraft draft;

    public final CreationModel model;

    public final PublishFileFactory pathService;

    public final RenameManager renameManager;

    public final boolean isManual;

    public final boolean isFromDraft;

    public final boolean isOrganizingOnly;

    public final boolean canvasSupportCutOrSubtitle;

    public final boolean isMultiEditType;

    /**
     * No checks are made, so any reference may be null; equals treats a null field as equal only
     * to null, and hashCode counts it as 0.
     */
    public DraftSaveParams(PublishDraft publishDraft, CreationModel creationModel, PublishFileFactory publishFileFactory, RenameManager renameManager, boolean isManual, boolean isFromDraft, boolean isOrganizingOnly, boolean canvasSupportCutOrSubtitle, boolean isMultiEditType) {
        this.draft = publishDraft;
        this.model = creationModel;
        this.pathService = publishFileFactory;
        this.renameManager = renameManager;
        this.isManual = isManual;
        this.isFromDraft = isFromDraft;
        this.isOrganizingOnly = isOrganizingOnly;
        this.canvasSupportCutOrSubtitle = canvasSupportCutOrSubtitle;
        this.isMultiEditType = isMultiEditType;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55762);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same reference is equal at once; otherwise the other object must be a DraftSaveParams
        // whose object fields are equal by the null-safe Intrinsics.areEqual and whose five flags
        // match exactly.
        if (this != obj) {
            if (!(obj instanceof DraftSaveParams)) {
                return false;
            }
            DraftSaveParams draftSaveParams = (DraftSaveParams) obj;
            if (!Intrinsics.areEqual(this.draft, draftSaveParams.draft) || !Intrinsics.areEqual(this.model, draftSaveParams.model) || !Intrinsics.areEqual(this.pathService, draftSaveParams.pathService) || !Intrinsics.areEqual(this.renameManager, draftSaveParams.renameManager) || this.isManual != draftSaveParams.isManual || this.isFromDraft != draftSaveParams.isFromDraft || this.isOrganizingOnly != draftSaveParams.isOrganizingOnly || this.canvasSupportCutOrSubtitle != draftSaveParams.canvasSupportCutOrSubtitle || this.isMultiEditType != draftSaveParams.isMultiEditType) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55761);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PublishDraft publishDraft = this.draft;
        // Folds the fields in declaration order with multiplier 31, nulls as 0 and flags as 1 or
        // 0. Example with all references null and only isManual true: 31 after isManual, then 961,
        // 29791 and 923521, plus 0 for isMultiEditType gives 923521. Large hashes wrap silently in
        // int arithmetic.
        int result = (publishDraft != null ? publishDraft.hashCode() : 0) * 31;
        CreationModel creationModel = this.model;
        result = (result + (creationModel != null ? creationModel.hashCode() : 0)) * 31;
        PublishFileFactory publishFileFactory = this.pathService;
        result = (result + (publishFileFactory != null ? publishFileFactory.hashCode() : 0)) * 31;
        RenameManager renameManager = this.renameManager;
        result = (result + (renameManager != null ? renameManager.hashCode() : 0)) * 31;
        result = (result + (this.isManual ? 1 : 0)) * 31;
        result = (result + (this.isFromDraft ? 1 : 0)) * 31;
        result = (result + (this.isOrganizingOnly ? 1 : 0)) * 31;
        result = (result + (this.canvasSupportCutOrSubtitle ? 1 : 0)) * 31;
        return result + (this.isMultiEditType ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55763);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints each field by name; string concatenation renders a null reference as "null", and
        // objects use their own toString.
        return "DraftSaveParams(draft=" + this.draft + ", model=" + this.model + ", pathService=" + this.pathService + ", renameManager=" + this.renameManager + ", isManual=" + this.isManual + ", isFromDraft=" + this.isFromDraft + ", isOrganizingOnly=" + this.isOrganizingOnly + ", canvasSupportCutOrSubtitle=" + this.canvasSupportCutOrSubtitle + ", isMultiEditType=" + this.isMultiEditType + ")";
    }
}
