/*
 * Holds the privacy options chosen for one post as a mutable bean: integer codes for comment,
 * download, duet, visibility and search hiding, string values for download type and sharing, a
 * list of excluded users, and two boolean flags. Fields carry Gson @SerializedName keys, and the
 * class is Serializable. Getters and setters touch the public fields directly and check nothing,
 * and defaults come from the mask constructor that the no-argument constructor calls.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PrivacySettings implements Serializable {

    @SerializedName("item_comment")
    public int itemComment;
    @SerializedName("item_download")
    public int itemDownload;
    /**
     * Defaults to -1 under the mask constructor, while the other int codes default to 0.
     */
    @SerializedName("item_duet")
    public int itemDuet;
    @SerializedName("private_type")
    public int privateType;
    @SerializedName("dont_share")
    public boolean dontShare;
    @SerializedName("video_hide_search")
    public int videoHideSearch;
    /**
     * Gets a new empty ArrayList by default; the full constructor and the setter keep whatever
     * list or null they are given.
     */
    @SerializedName("exclude_user_list")
    public List<User> excludeUserList;
    @SerializedName("download_type")
    public String downloadType;
    @SerializedName("item_share")
    public String itemShare;
    @SerializedName("should_hide_in_my_works")
    public boolean shouldHideInMyWorks;

    public final boolean getDontShare() {
        return dontShare;
    }

    public final String getDownloadType() {
        return downloadType;
    }

    public final List<User> getExcludeUserList() {
        return excludeUserList;
    }

    public final int getItemComment() {
        return itemComment;
    }

    public final int getItemDownload() {
        return itemDownload;
    }

    public final int getItemDuet() {
        return itemDuet;
    }

    public final String getItemShare() {
        return itemShare;
    }

    public final int getPrivateType() {
        return privateType;
    }

    public final boolean getShouldHideInMyWorks() {
        return shouldHideInMyWorks;
    }

    public final int getVideoHideSearch() {
        return videoHideSearch;
    }

    public final void setDontShare(boolean dontShare) {
        this.dontShare = dontShare;
    }

    public final void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public final void setExcludeUserList(List<User> excludeUserList) {
        this.excludeUserList = excludeUserList;
    }

    public final void setItemComment(int itemComment) {
        this.itemComment = itemComment;
    }

    public final void setItemDownload(int itemDownload) {
        this.itemDownload = itemDownload;
    }

    public final void setItemDuet(int itemDuet) {
        this.itemDuet = itemDuet;
    }

    public final void setItemShare(String itemShare) {
        this.itemShare = itemShare;
    }

    public final void setPrivateType(int privateType) {
        this.privateType = privateType;
    }

    public final void setShouldHideInMyWorks(boolean shouldHideInMyWorks) {
        this.shouldHideInMyWorks = shouldHideInMyWorks;
    }

    public final void setVideoHideSearch(int videoHideSearch) {
        this.videoHideSearch = videoHideSearch;
    }

    public PrivacySettings(int itemComment, int itemDownload, int itemDuet, int privateType, boolean dontShare, int videoHideSearch, List<User> excludeUserList, String downloadType, String itemShare, boolean shouldHideInMyWorks) {
        this.itemComment = itemComment;
        this.itemDownload = itemDownload;
        this.itemDuet = itemDuet;
        this.privateType = privateType;
        this.dontShare = dontShare;
        this.videoHideSearch = videoHideSearch;
        this.excludeUserList = excludeUserList;
        this.downloadType = downloadType;
        this.itemShare = itemShare;
        this.shouldHideInMyWorks = shouldHideInMyWorks;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PrivacySettings(int itemComment, int itemDownload, int itemDuet, int privateType, boolean dontShare, int videoHideSearch, List<User> excludeUserList, String downloadType, String itemShare, boolean shouldHideInMyWorks, int mask, DefaultConstructorMarker marker) {
        // Bit n, counted from 0, maps to the n-th parameter, from 0x1 for itemComment to 0x200 for
        // shouldHideInMyWorks. The last operand tests == 0 with its branches swapped, which has
        // the same effect as the others. For example, mask 0x44 sets itemDuet to -1 and
        // excludeUserList to an empty list.
        this((mask & 1) != 0 ? 0 : itemComment, (mask & 2) != 0 ? 0 : itemDownload, (mask & 4) != 0 ? -1 : itemDuet,
                (mask & 8) != 0 ? 0 : privateType, (mask & 0x10) != 0 ? false : dontShare,
                (mask & 0x20) != 0 ? 0 : videoHideSearch, (mask & 0x40) != 0 ? new ArrayList<User>() : excludeUserList,
                (mask & 0x80) != 0 ? null : downloadType, (mask & 0x100) != 0 ? null : itemShare,
                (mask & 0x200) == 0 ? shouldHideInMyWorks : false);
    }

    public PrivacySettings() {
        // 1023 is 2^10 − 1, so all ten arguments are replaced. The 0 passed for itemDuet ends up
        // as -1, and the null passed for the user list becomes an empty list.
        this(0, 0, 0, 0, false, 0, null, null, null, false, 1023, (DefaultConstructorMarker) null);
    }
}
