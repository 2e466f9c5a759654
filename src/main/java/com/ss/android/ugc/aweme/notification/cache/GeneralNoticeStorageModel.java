/*
 * Holds one cached general notice (group id, notice id, creation time and display text) as an
 * immutable value, and converts it to and from the other forms it travels in. Factory.fromNotice
 * builds a model from a received BaseNotice, taking its text from NoticeSessionConverter. parse
 * rebuilds a model from four text columns read back from storage. toNotice, toBean and
 * toGroupCount turn a stored model back into a notice, a record or a group count. Most methods
 * first consult the redirect proxy and return its result instead when it reports isSupported; the
 * constructors and toGroupCount do not.
 */
package com.ss.android.ugc.aweme.notification.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeRecord;
import com.ss.android.ugc.aweme.notification.fetch.NoticeSessionConverter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class GeneralNoticeStorageModel {
    /**
     * Shared by every proxied method in this class: when the proxy call reports isSupported, that
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Single shared Factory; the null argument selects the synthetic constructor, which only
     * delegates to the no-argument one.
     */
    public static final Factory factory = new Factory(null);
    // Placeholder model used when no stored notice exists.
    public static final GeneralNoticeStorageModel EMPTY = new GeneralNoticeStorageModel(-1, "empty", -1L, "");
    /**
     * Map key for the cache; NoticeMemoryCache.putAll stores each model under this value.
     */
    public final int groupId;
    /**
     * Kept as text. toBean converts it to a long and falls back to 0 when it is not numeric.
     */
    public final String nid;
    /**
     * Copied unchanged into BaseNotice.setCreateTime and NoticeRecord.createTime.
     */
    public final long noticeCreateTime;
    /**
     * Already rendered display text; toNotice feeds it back as the first argument of a new
     * GeneralNoticeStruct2.
     */
    public final String showContent;

    /**
     * Stores arguments as given with no null checks; Factory.create is the path that rejects a
     * null nid or showContent.
     */
    public GeneralNoticeStorageModel(int groupId, String nid, long noticeCreateTime, String showContent) {
        this.groupId = groupId;
        this.nid = nid;
        this.noticeCreateTime = noticeCreateTime;
        this.showContent = showContent;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 34915);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference short-circuits to true. Otherwise the other object must be this type
        // and match on all four fields, where Intrinsics.areEqual treats two null strings as
        // equal.
        if (this != obj) {
            if (obj instanceof GeneralNoticeStorageModel) {
                GeneralNoticeStorageModel generalNoticeStorageModel = (GeneralNoticeStorageModel) obj;
                if (this.groupId == generalNoticeStorageModel.groupId && Intrinsics.areEqual((Object) this.nid, (Object) generalNoticeStorageModel.nid) && this.noticeCreateTime == generalNoticeStorageModel.noticeCreateTime && Intrinsics.areEqual((Object) this.showContent, (Object) generalNoticeStorageModel.showContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34914);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields in declaration order with multiplier 31, and a null string adds 0. For
        // example, groupId 1, null nid, time 0 and null showContent give ((1*31+0)*31+0)*31+0 =
        // 29791.
        int hashCode = Integer.hashCode(this.groupId) * 31;
        String str = this.nid;
        int hashCode2 = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.noticeCreateTime)) * 31;
        String str2 = this.showContent;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34916);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "GeneralNoticeStorageModel(groupId=" + this.groupId + ", nid=" + this.nid + ", noticeCreateTime=" + this.noticeCreateTime + ", showContent=" + this.showContent + ")";
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        /**
         * Returns null instead of throwing when nid or showContent is null. groupId and time are
         * not checked, so -1 values such as EMPTY's pass through.
         */
        public final GeneralNoticeStorageModel create(int groupId, String nid, long noticeCreateTime, String showContent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(groupId), nid, Long.valueOf(noticeCreateTime), showContent}, this, quickRedirect, false, 34910);
            if (proxy.isSupported) {
                return (GeneralNoticeStorageModel) proxy.result;
            }
            if (nid != null && showContent != null) {
                return new GeneralNoticeStorageModel(groupId, nid, noticeCreateTime, showContent);
            }
            return null;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final GeneralNoticeStorageModel emptyModel() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34912);
            return proxy.isSupported ? (GeneralNoticeStorageModel) proxy.result : GeneralNoticeStorageModel.EMPTY;
        }

        /**
         * Returns null at the first missing or unparsable value. For example ("3", "100", "1700",
         * "hi") yields create(3, "100", 1700L, "hi"), while a group id of "3a" or a time of "x9"
         * makes toIntOrNull or toLongOrNull return null, and the whole result is null.
         */
        public final GeneralNoticeStorageModel parse(String groupIdText, String nid, String createTimeText, String showContent) {
            Long parsedTime;
            Integer parsedGroupId;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupIdText, nid, createTimeText, showContent}, this, quickRedirect, false, 34913);
            if (!proxy.isSupported) {
                if (groupIdText != null && (parsedGroupId = StringsKt.toIntOrNull(groupIdText)) != null) {
                    int intValue = parsedGroupId.intValue();
                    // nid is only null-checked, not parsed, so a non-numeric id is kept as text
                    // here.
                    if (nid != null && createTimeText != null && (parsedTime = StringsKt.toLongOrNull(createTimeText)) != null) {
                        long longValue = parsedTime.longValue();
                        if (showContent != null) {
                            return create(intValue, nid, longValue, showContent);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            return (GeneralNoticeStorageModel) proxy.result;
        }

        /**
         * Copies group id, nid and time into a fresh NoticeRecord and drops showContent. The model
         * must be non-null, because it is read without a check.
         */
        public final NoticeRecord toBean(GeneralNoticeStorageModel generalNoticeStorageModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{generalNoticeStorageModel}, this, quickRedirect, false, 34911);
            if (proxy.isSupported) {
                return (NoticeRecord) proxy.result;
            }
            NoticeRecord record = new NoticeRecord();
            record.groupId = generalNoticeStorageModel.groupId;
            // A nid that is not a decimal long, such as "n12", becomes 0 rather than throwing.
            Long nidValue = StringsKt.toLongOrNull(generalNoticeStorageModel.nid);
            record.nid = nidValue != null ? nidValue.longValue() : 0L;
            record.createTime = generalNoticeStorageModel.noticeCreateTime;
            return record;
        }

        /**
         * A request for the latest notice of the stored group; count keeps its default of 1.
         */
        public final NoticeGroupCount toGroupCount(GeneralNoticeStorageModel generalNoticeStorageModel) {
            NoticeGroupCount groupCount = new NoticeGroupCount();
            // The model must be non-null; only its groupId is read.
            groupCount.group = generalNoticeStorageModel.groupId;
            return groupCount;
        }

        /**
         * Null in gives null out. Otherwise a new BaseNotice receives the nid, the create time and
         * a GeneralNoticeStruct2 built from showContent.
         */
        public final BaseNotice toNotice(GeneralNoticeStorageModel generalNoticeStorageModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{generalNoticeStorageModel}, this, quickRedirect, false, 34907);
            if (proxy.isSupported) {
                return (BaseNotice) proxy.result;
            }
            if (generalNoticeStorageModel != null) {
                BaseNotice baseNotice = new BaseNotice();
                // Only showContent is supplied and every other passed argument is null or 0, so
                // nothing else from the notice the model was made from comes back.
                GeneralNoticeStruct2 generalNoticeStruct2 = new GeneralNoticeStruct2(generalNoticeStorageModel.showContent, null, null, null, null, null, null, null, null, null, 0, null, 4094, null);
                baseNotice.setGeneralNoticeStruct(generalNoticeStruct2);
                baseNotice.setNid(generalNoticeStorageModel.nid);
                baseNotice.setCreateTime(generalNoticeStorageModel.noticeCreateTime);
                return baseNotice;
            }
            return null;
        }

        /**
         * Returns null when the notice, its general struct or its nid is null. Otherwise it pairs
         * the caller's group id i with the notice's nid and create time, and stores the text
         * NoticeSessionConverter derives from the struct rather than the struct itself.
         */
        public final GeneralNoticeStorageModel fromNotice(int i, BaseNotice baseNotice) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseNotice}, this, quickRedirect, false, 34909);
            if (proxy.isSupported) {
                return (GeneralNoticeStorageModel) proxy.result;
            }
            if (baseNotice != null) {
                GeneralNoticeStruct2 generalNoticeStruct = baseNotice.getGeneralNoticeStruct();
                if (generalNoticeStruct == null || baseNotice.getNid() == null) {
                    return null;
                }
                return new GeneralNoticeStorageModel(i, baseNotice.getNid(), baseNotice.getCreateTime(), NoticeSessionConverter.INSTANCE.getDisplayText(generalNoticeStruct));
            }
            return null;
        }
    }
}
