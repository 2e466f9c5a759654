/*
 * Cached activity record for one member of one group, stored in the FANS_GROUP_MEMBER_ACTIVE_INFO
 * table through ActiveInfoDao. Companion.create builds a record from a server MemberActiveInfo and
 * stamps it with today's date. activeInfoValid compares that stamp with the current date, so a
 * cached record stops counting once the local calendar day changes. getActiveTag turns the
 * member's active-day count into tag text, using the configuration held by FansGroupActiveManager.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.db;

import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveTagConf;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.MemberActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.FansGroupActiveManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ActiveInfo implements Serializable {

    public static final Companion Companion = new Companion();
    /**
     * formatDate uses this one formatter both to stamp records and to check them, so both sides
     * produce the same yyyy-MM-dd text in the device's default time zone.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public String groupId;
    public String memberSecId;
    public Integer activeDays;
    public Long inactiveTime;
    public String ext;
    /**
     * Day the record was fetched, in formatDate's yyyy-MM-dd form; activeInfoValid compares it as
     * text.
     */
    public String lastPullDate;

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }


    public final String getMemberSecId() {
        return this.memberSecId;
    }

    public final void setMemberSecId(String str) {
        this.memberSecId = str;
    }


    public final Integer getActiveDays() {
        return this.activeDays;
    }

    public final void setActiveDays(Integer num) {
        this.activeDays = num;
    }


    public final Long getInactiveTime() {
        return this.inactiveTime;
    }

    public final void setInactiveTime(Long l) {
        this.inactiveTime = l;
    }


    public final String getExt() {
        return this.ext;
    }

    public final void setExt(String str) {
        this.ext = str;
    }


    public final String getLastPullDate() {
        return this.lastPullDate;
    }

    public final void setLastPullDate(String str) {
        this.lastPullDate = str;
    }

    // the cached info only counts when it was pulled today
    public final boolean activeInfoValid() {
        return Intrinsics.areEqual(Companion.formatDate(System.currentTimeMillis()), lastPullDate);
    }

    // picks the first tag whose day threshold is above the member's active days,
    // otherwise the last configured tag
    public final String getActiveTag() {
        Integer days = activeDays;
        int dayCount = days != null ? days.intValue() : 0;
        // With no configuration loaded, tagConfs stays null and the method returns the empty
        // string.
        ActiveConfigResponse config = FansGroupActiveManager.INSTANCE.getActiveInfo();
        List<ActiveTagConf> tagConfs;
        if (config != null) {
            tagConfs = config.activeTagConf;
        } else {
            tagConfs = null;
        }
        if (ImUtils.isNotEmpty(tagConfs)) {
            for (ActiveTagConf conf : tagConfs) {
                Integer threshold = conf.activeDays;
                // Rules are checked in list order. With thresholds 3, 7 and 30, a member with 5
                // active days fails 5 < 3, passes 5 < 7 and gets the second tag. A member with 40
                // days passes none and falls through to the last tag. A null threshold counts as
                // 0, so it never matches a non-negative day count.
                if (dayCount < (threshold != null ? threshold.intValue() : 0)) {
                    String tag = conf.activeTag;
                    return tag == null ? "" : tag;
                }
            }
            String lastTag = CollectionsKt.last(tagConfs).activeTag;
            return lastTag == null ? "" : lastTag;
        }
        return "";
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public final String formatDate(long time) {
            Date date = new Date(time);
            return ActiveInfo.simpleDateFormat.format(date);
        }

        /**
         * groupId is passed in separately because MemberActiveInfo carries none; ext is left null.
         */
        public final ActiveInfo create(String groupId, MemberActiveInfo memberInfo) {
            ActiveInfo info = new ActiveInfo();
            info.setGroupId(groupId);
            info.setMemberSecId(memberInfo.secUid);
            info.setActiveDays(memberInfo.activeDays);
            info.setInactiveTime(memberInfo.inactiveTime);
            info.setLastPullDate(formatDate(System.currentTimeMillis()));
            return info;
        }
    }

}
