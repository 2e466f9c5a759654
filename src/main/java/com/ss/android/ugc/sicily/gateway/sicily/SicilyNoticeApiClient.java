/*
 * Declares the notice service's HTTP GET endpoints as a Retrofit-style interface. Each method
 * turns its arguments into named query parameters and returns a Call whose body Gson maps onto a
 * nested response type. Those response classes extend BaseResponse and add JSON fields through
 * @SerializedName. Their equals, hashCode and toString cover every instance field in one fixed
 * order. Each of those overrides, and both static helpers, first passes its arguments to
 * PatchProxy.proxy with the class's static patchRedirect field, returns the proxy's result when it
 * reports isSupported, and runs its own body only otherwise. The helper class lets callers pass a
 * bit mask that sets chosen optional arguments to null before delegating to the interface.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface SicilyNoticeApiClient {
  /**
   * Paged notice list. max_time, min_time and count are primitives, so a caller must always supply
   * them, while isMarkRead and noticeGroup are boxed Integers that may be passed as null.
   */
  @com.bytedance.retrofit2.http.GET("/sicily/v1/notice/")
  Call<NoticeResponse2> sicilyV1Notice(
      @Query("max_time") long maxTime,
      @Query("min_time") long minTime,
      @Query("count") int count,
      @Query("is_mark_read") Integer isMarkRead,
      @Query("notice_group") Integer noticeGroup);
  
  /**
   * Fetches several notice groups in one request. groupList holds NoticeGroupStruct objects, so
   * how each element becomes query text depends on how the client turns that type into a string;
   * interactiveTag and fetchAll are nullable.
   */
  @com.bytedance.retrofit2.http.GET("/sicily/v1/notice/multi/")
  Call<NoticeMultiResponse> sicilyV1NoticeMulti(
      @Query("group_list") List<NoticeGroupStruct> groupList,
      @Query("interactive_tag") Integer interactiveTag,
      @Query("fetch_all") Integer fetchAll);
  
  /**
   * Sends an action on one notice. Every parameter is a reference type, so any of them may be
   * null, including the two struct values itemDisable and noticeDisable sent as query parameters.
   */
  @GET("/sicily/v1/notice/action/dispatch/")
  Call<NoticeActionDispatchResponse> sicilyV1NoticeActionDispatch(
      @Query("notice_id") Long noticeId,
      @Query("request_tag") String requestTag,
      @Query("request_extra") String requestExtra,
      @Query("request_button") String requestButton,
      @Query("action_type") Integer actionType,
      @Query("item_disable") ItemDisableStruct itemDisable,
      @Query("notice_disable") NoticeDisableStruct noticeDisable);
  
  /**
   * This method and sicilyV1FollowRequestApprove are the two with mask-based helpers in
   * SicilyNoticeApiClientDefaultsKt. The mask bits there follow this parameter order, from 1 for
   * source up to 8 for addressBookAccess.
   */
  @GET("/sicily/v1/notice/count/")
  Call<NoticeCountResponse> sicilyV1NoticeCount(
      @Query("source") Integer source,
      @Query("second_tab_type") Integer secondTabType,
      @Query("need_social_count") Integer needSocialCount,
      @Query("address_book_access") Integer addressBookAccess);
  
  /**
   * Accepts both a single noticeId and a noticeIds list, and both are nullable. Its response type
   * adds no fields beyond BaseResponse.
   */
  @GET("/sicily/v1/notice/del/")
  Call<NoticeDelResponse> sicilyV1NoticeDel(
      @Query("notice_id") Long noticeId,
      @Query("group") Integer group,
      @Query("action_type") Integer actionType,
      @Query("notice_ids") List<Long> noticeIds);
  
  /**
   * The time bounds and count are primitives that must be given, as in sicilyV1Notice, but the
   * order here is min_time before max_time, the reverse of sicilyV1Notice. Positional arguments
   * must not be copied between the two calls.
   */
  @GET("/sicily/v1/notice/digg/list/")
  Call<NoticeDiggListResponse> sicilyV1NoticeDiggList(
      @Query("notice_id") long noticeId,
      @Query("min_time") long minTime,
      @Query("max_time") long maxTime,
      @Query("count") int count,
      @Query("notice_type") Integer noticeType);
  
  /**
   * fromUserId is a String rather than a numeric id. The helper
   * sicilyV1FollowRequestApproveDefault can set from to null but never fromUserId.
   */
  @GET("/sicily/v1/commit/follow/request/approve/")
  Call<FollowRequestApproveResponse> sicilyV1FollowRequestApprove(
      @Query("from_user_id") String fromUserId, @Query("from") Integer from);
  
  /**
   * Body of sicilyV1Notice; max_time and min_time carry the same names as that call's request
   * parameters. When the JSON omits them, the primitive total, maxTime and minTime read as 0,
   * while the boxed fields stay null, so only the boxed ones can tell an absent value from zero.
   */
  @Metadata
  public static final class NoticeResponse2
    extends BaseResponse
  {
    /**
     * This static field is shared by every instance. The three overrides below pass it to
     * PatchProxy.proxy, and a supported proxy result replaces the method's own result.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("has_more")
    public MoreFlag hasMore;
    
    @SerializedName("total")
    public int total;
    
    @SerializedName("max_time")
    public long maxTime;
    
    @SerializedName("min_time")
    public long minTime;
    
    @SerializedName("last_read_time")
    public Long lastReadTime;
    
    @SerializedName("vcd_merge_total")
    public Long vcdMergeTotal;
    
    @SerializedName("vcd_toast_text")
    public String vcdToastText;
    
    @SerializedName("notice_list_v2")
    public List<BaseNoticeStructV2> noticeListV2;
    
    @SerializedName("name")
    public String name;
    
    @SerializedName("image_url")
    public UrlStruct imageUrl;
    
    @SerializedName("notice_tab")
    public List<BaseNoticeTabStruct> noticeTab;
    
    @SerializedName("notice_disturb")
    public List<BaseNoticeDisturbStruct> noticeDisturb;
    
    @SerializedName("notice_config")
    public List<BaseNoticeConfigStruct> noticeConfig;
    
    @SerializedName("notice_option")
    public List<BaseNoticeOptionStruct> noticeOption;
    
    @SerializedName("notice_subscribe")
    public List<BaseNoticeSubscribeStruct> noticeSubscribe;
    
    @SerializedName("pinned")
    public Integer pinned;
    
    @SerializedName("disturb")
    public Integer disturb;
    
    @SerializedName("can_disturb")
    public Integer canDisturb;
    
    @Override
    public final boolean equals(Object object)
    {
      // The proxy receives the argument array, this instance, the redirect field, false and a
      // per-method integer. A supported result is cast to Boolean and unboxed, so it must be a
      // non-null Boolean.
      PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 52596);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
      // Identity short-circuit: the same reference counts as equal without comparing fields and
      // reaches the final return true.
      if (this != object)
      {
        // instanceof is false for null, so equals(null) reaches return false.
        if ((object instanceof NoticeResponse2))
        {
          NoticeResponse2 other = (NoticeResponse2)object;
          // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists
          // compare element by element using their element types' own equality, while primitive
          // fields use ==. The && chain stops at the first mismatch.
          if ((Intrinsics.areEqual(hasMore, other.hasMore)) && (total == other.total) && (maxTime == other.maxTime) && (minTime == other.minTime) && (Intrinsics.areEqual(lastReadTime, other.lastReadTime)) && (Intrinsics.areEqual(vcdMergeTotal, other.vcdMergeTotal)) && (Intrinsics.areEqual(vcdToastText, other.vcdToastText)) && (Intrinsics.areEqual(noticeListV2, other.noticeListV2)) && (Intrinsics.areEqual(name, other.name)) && (Intrinsics.areEqual(imageUrl, other.imageUrl)) && (Intrinsics.areEqual(noticeTab, other.noticeTab)) && (Intrinsics.areEqual(noticeDisturb, other.noticeDisturb)) && (Intrinsics.areEqual(noticeConfig, other.noticeConfig)) && (Intrinsics.areEqual(noticeOption, other.noticeOption)) && (Intrinsics.areEqual(noticeSubscribe, other.noticeSubscribe)) && (Intrinsics.areEqual(pinned, other.pinned)) && (Intrinsics.areEqual(disturb, other.disturb)) && (Intrinsics.areEqual(canDisturb, other.canDisturb))) {
            return true;
          }
        }
        // Reached for an argument of another type or after any field mismatch.
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52594);
      if (result.isSupported) {
        return ((Integer)result.result).intValue();
      }
      // Starts from the first field's hash and folds in each later field as hash * 31 + next, with
      // null counting as 0 and int overflow wrapping. Example: if only total is 2 and everything
      // else is null or 0, the hash goes 0, 2, 62, 1922 through the time fields, and each later
      // field multiplies it by 31 again.
      int hash = hasMore != null ? hasMore.hashCode() : 0;
      hash = hash * 31 + Integer.hashCode(total);
      hash = hash * 31 + Long.hashCode(maxTime);
      hash = hash * 31 + Long.hashCode(minTime);
      hash = hash * 31 + (lastReadTime != null ? lastReadTime.hashCode() : 0);
      hash = hash * 31 + (vcdMergeTotal != null ? vcdMergeTotal.hashCode() : 0);
      hash = hash * 31 + (vcdToastText != null ? vcdToastText.hashCode() : 0);
      hash = hash * 31 + (noticeListV2 != null ? noticeListV2.hashCode() : 0);
      hash = hash * 31 + (name != null ? name.hashCode() : 0);
      hash = hash * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
      hash = hash * 31 + (noticeTab != null ? noticeTab.hashCode() : 0);
      hash = hash * 31 + (noticeDisturb != null ? noticeDisturb.hashCode() : 0);
      hash = hash * 31 + (noticeConfig != null ? noticeConfig.hashCode() : 0);
      hash = hash * 31 + (noticeOption != null ? noticeOption.hashCode() : 0);
      hash = hash * 31 + (noticeSubscribe != null ? noticeSubscribe.hashCode() : 0);
      hash = hash * 31 + (pinned != null ? pinned.hashCode() : 0);
      hash = hash * 31 + (disturb != null ? disturb.hashCode() : 0);
      hash = hash * 31 + (canDisturb != null ? canDisturb.hashCode() : 0);
      return hash;
    }
    
    @Override
    public final String toString()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52598);
      if (result.isSupported) {
        return (String)result.result;
      }
      // The printed label is SicilyV1NoticeResponse, not the class name, so searches of logged
      // output should use that label. Nested lists and structs print through their own toString.
      return "SicilyV1NoticeResponse(hasMore=" + hasMore + ", total=" + total + ", maxTime=" + maxTime + ", minTime=" + minTime + ", lastReadTime=" + lastReadTime + ", vcdMergeTotal=" + vcdMergeTotal + ", vcdToastText=" + vcdToastText + ", noticeListV2=" + noticeListV2 + ", name=" + name + ", imageUrl=" + imageUrl + ", noticeTab=" + noticeTab + ", noticeDisturb=" + noticeDisturb + ", noticeConfig=" + noticeConfig + ", noticeOption=" + noticeOption + ", noticeSubscribe=" + noticeSubscribe + ", pinned=" + pinned + ", disturb=" + disturb + ", canDisturb=" + canDisturb + ")";
    }
  }
  
  /**
   * Body of sicilyV1NoticeActionDispatch. itemDisable and noticeDisable come back as nullable
   * Booleans, although the request sent them as struct values.
   */
  @Metadata
  public static final class NoticeActionDispatchResponse
    extends BaseResponse
  {
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("notice_id")
    public Long noticeId;
    
    @SerializedName("action_status")
    public ActionType actionStatus;
    
    @SerializedName("action_response")
    public ActionResponse actionResponse;
    
    @SerializedName("item_disable")
    public Boolean itemDisable;
    
    @SerializedName("notice_disable")
    public Boolean noticeDisable;
    
    @SerializedName("fail_groups")
    public List<Long> failGroups;
    
    @Override
    public final boolean equals(Object object)
    {
      // A supported proxy result is returned without comparing any fields.
      PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 52573);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
      if (this != object)
      {
        if ((object instanceof NoticeActionDispatchResponse))
        {
          NoticeActionDispatchResponse other = (NoticeActionDispatchResponse)object;
          // Uses the same null-tolerant field-by-field rule as NoticeResponse2.equals, over all
          // six fields in declaration order.
          if ((Intrinsics.areEqual(noticeId, other.noticeId)) && (Intrinsics.areEqual(actionStatus, other.actionStatus)) && (Intrinsics.areEqual(actionResponse, other.actionResponse)) && (Intrinsics.areEqual(itemDisable, other.itemDisable)) && (Intrinsics.areEqual(noticeDisable, other.noticeDisable)) && (Intrinsics.areEqual(failGroups, other.failGroups))) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52572);
      if (result.isSupported) {
        return ((Integer)result.result).intValue();
      }
      // If every field is null, each step is hash * 31 + 0, so the result is 0.
      int hash = noticeId != null ? noticeId.hashCode() : 0;
      hash = hash * 31 + (actionStatus != null ? actionStatus.hashCode() : 0);
      hash = hash * 31 + (actionResponse != null ? actionResponse.hashCode() : 0);
      hash = hash * 31 + (itemDisable != null ? itemDisable.hashCode() : 0);
      hash = hash * 31 + (noticeDisable != null ? noticeDisable.hashCode() : 0);
      hash = hash * 31 + (failGroups != null ? failGroups.hashCode() : 0);
      return hash;
    }
    
    @Override
    public final String toString()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52575);
      if (result.isSupported) {
        return (String)result.result;
      }
      // Labelled SicilyV1NoticeActionDispatchResponse rather than by the class name.
      return "SicilyV1NoticeActionDispatchResponse(noticeId=" + noticeId + ", actionStatus=" + actionStatus + ", actionResponse=" + actionResponse + ", itemDisable=" + itemDisable + ", noticeDisable=" + noticeDisable + ", failGroups=" + failGroups + ")";
    }
  }
  
  /**
   * Declares no fields or overrides, so equality, hashing and text come from whatever BaseResponse
   * supplies.
   */
  @Metadata
  public static final class NoticeDelResponse
    extends BaseResponse
  {}
  
  /**
   * Body of sicilyV1NoticeCount: a single list of NoticeCountStruct, the same shape as the
   * notice_count field of NoticeMultiResponse.
   */
  @Metadata
  public static final class NoticeCountResponse
    extends BaseResponse
  {
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("notice_count")
    public List<NoticeCountStruct> noticeCount;
    
    @Override
    public final boolean equals(Object object)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 52578);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
      if (this != object)
      {
        if ((object instanceof NoticeCountResponse))
        {
          NoticeCountResponse other = (NoticeCountResponse)object;
          if (Intrinsics.areEqual(noticeCount, other.noticeCount)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52577);
      if (result.isSupported) {
        return ((Integer)result.result).intValue();
      }
      // Reads the field once into a local and returns that list's hash, or 0 when it is null.
      // Under the List contract an empty list hashes to 1, so null and empty give different
      // hashes.
      List<NoticeCountStruct> counts = noticeCount;
      if (counts != null) {
        return counts.hashCode();
      }
      return 0;
    }
    
    @Override
    public final String toString()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52580);
      if (result.isSupported) {
        return (String)result.result;
      }
      // Labelled SicilyV1NoticeCountResponse rather than by the class name.
      return "SicilyV1NoticeCountResponse(noticeCount=" + noticeCount + ")";
    }
  }
  
  /**
   * Body of sicilyV1NoticeMulti: the notice lists for the requested groups plus the same
   * notice_count list that NoticeCountResponse carries.
   */
  @Metadata
  public static final class NoticeMultiResponse
    extends BaseResponse
  {
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("notice_lists")
    public List<BaseNoticeListStruct> noticeLists;
    
    @SerializedName("notice_count")
    public List<NoticeCountStruct> noticeCount;
    
    @Override
    public final boolean equals(Object object)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 52589);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
      if (this != object)
      {
        if ((object instanceof NoticeMultiResponse))
        {
          NoticeMultiResponse other = (NoticeMultiResponse)object;
          // Both lists must match, and null equals only null.
          if ((Intrinsics.areEqual(noticeLists, other.noticeLists)) && (Intrinsics.areEqual(noticeCount, other.noticeCount))) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52588);
      if (result.isSupported) {
        return ((Integer)result.result).intValue();
      }
      // Example: with noticeLists null and noticeCount an empty list, the hash is 0 * 31 + 1 = 1.
      int hash = noticeLists != null ? noticeLists.hashCode() : 0;
      hash = hash * 31 + (noticeCount != null ? noticeCount.hashCode() : 0);
      return hash;
    }
    
    @Override
    public final String toString()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52591);
      if (result.isSupported) {
        return (String)result.result;
      }
      return "SicilyV1NoticeMultiResponse(noticeLists=" + noticeLists + ", noticeCount=" + noticeCount + ")";
    }
  }
  
  /**
   * Body of sicilyV1NoticeDiggList. Unlike in NoticeResponse2, total here is a boxed Integer and
   * is null when absent, while minTime and maxTime stay primitive and read as 0.
   */
  @Metadata
  public static final class NoticeDiggListResponse
    extends BaseResponse
  {
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("user_list")
    public List<UserStruct> userList;
    
    @SerializedName("min_time")
    public long minTime;
    
    @SerializedName("max_time")
    public long maxTime;
    
    @SerializedName("has_more")
    public MoreFlag hasMore;
    
    @SerializedName("total")
    public Integer total;
    
    @SerializedName("vcd_text")
    public String vcdText;
    
    @Override
    public final boolean equals(Object object)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, patchRedirect, false, 52583);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
      if (this != object)
      {
        if ((object instanceof NoticeDiggListResponse))
        {
          NoticeDiggListResponse other = (NoticeDiggListResponse)object;
          // The primitive times compare with ==, and the other fields go through
          // Intrinsics.areEqual.
          if ((Intrinsics.areEqual(userList, other.userList)) && (minTime == other.minTime) && (maxTime == other.maxTime) && (Intrinsics.areEqual(hasMore, other.hasMore)) && (Intrinsics.areEqual(total, other.total)) && (Intrinsics.areEqual(vcdText, other.vcdText))) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52582);
      if (result.isSupported) {
        return ((Integer)result.result).intValue();
      }
      // Uses the same 31-multiplier fold as the other response classes, with Long.hashCode for the
      // two primitive times.
      int hash = userList != null ? userList.hashCode() : 0;
      hash = hash * 31 + Long.hashCode(minTime);
      hash = hash * 31 + Long.hashCode(maxTime);
      hash = hash * 31 + (hasMore != null ? hasMore.hashCode() : 0);
      hash = hash * 31 + (total != null ? total.hashCode() : 0);
      hash = hash * 31 + (vcdText != null ? vcdText.hashCode() : 0);
      return hash;
    }
    
    @Override
    public final String toString()
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52586);
      if (result.isSupported) {
        return (String)result.result;
      }
      // Labelled SicilyV1NoticeDiggListResponse rather than by the class name.
      return "SicilyV1NoticeDiggListResponse(userList=" + userList + ", minTime=" + minTime + ", maxTime=" + maxTime + ", hasMore=" + hasMore + ", total=" + total + ", vcdText=" + vcdText + ")";
    }
  }
  
  /**
   * Declares nothing of its own, so a sicilyV1FollowRequestApprove caller gets only what
   * BaseResponse maps.
   */
  @Metadata
  public static final class FollowRequestApproveResponse
    extends BaseResponse
  {}
  
  // Default-argument bridges: a set bit in mask replaces the matching argument with null.
  @Metadata
  static final class SicilyNoticeApiClientDefaultsKt
  {
    /**
     * The same redirect hook as in the response classes, consulted by both static helpers before
     * they delegate.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * client is the interface implementation that receives the call, mask chooses which arguments
     * are set to null, and handler must be null.
     */
    public static Call sicilyV1FollowRequestApproveDefault(SicilyNoticeApiClient client, String fromUserId, Integer from, int mask, Object handler)
    {
      // The method is static, so null is passed as the instance and the flag is true. mask is
      // boxed so it fits the Object array.
      PatchProxyResult result = PatchProxy.proxy(new Object[] { client, fromUserId, from, new Integer(mask), handler }, null, patchRedirect, true, 52570);
      if (result.isSupported) {
        return (Call)result.result;
      }
      // A non-null handler fails with UnsupportedOperationException before the client is called,
      // so callers must pass null.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sicilyV1FollowRequestApprove");
      }
      // Only bit 2 is checked: mask 2 or 3 sends null for from, and mask 0 or 1 keeps it.
      // fromUserId always passes through unchanged, and bit 1 has no effect.
      return client.sicilyV1FollowRequestApprove(fromUserId, (mask & 2) != 0 ? null : from);
    }
    
    public static Call sicilyV1NoticeCountDefault(SicilyNoticeApiClient client, Integer source, Integer secondTabType, Integer needSocialCount, Integer addressBookAccess, int mask, Object handler)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { client, source, secondTabType, needSocialCount, addressBookAccess, new Integer(mask), handler }, null, patchRedirect, true, 52567);
      if (result.isSupported) {
        return (Call)result.result;
      }
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sicilyV1NoticeCount");
      }
      // Each bit maps to one argument in parameter order: 1 source, 2 secondTabType, 4
      // needSocialCount, 8 addressBookAccess. Example: mask 5 (1 + 4) sends null for source and
      // needSocialCount and keeps the other two. Bits above 8 are ignored.
      return client.sicilyV1NoticeCount((mask & 1) != 0 ? null : source, (mask & 2) != 0 ? null : secondTabType, (mask & 4) != 0 ? null : needSocialCount, (mask & 8) != 0 ? null : addressBookAccess);
    }
  }
}
