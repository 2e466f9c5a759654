/*
 * Retrofit endpoints for fans-group member activity: a GET scan that returns one page of records
 * starting from a cursor, and a form-encoded POST that returns records for the given member ids.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;

import kotlin.Metadata;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.Query;

@Metadata
public interface ImFansGroupActiveApi {
    /**
     * cursor and needConfig are sent as query parameters, and the response's nextCursor has the
     * same Long type as cursor.
     */
    @GET("/aweme/v1/im/group/active_info/scan")
    Call<ActiveInfoPageResponse> getFansGroupActiveInfoPage(@Query("group_id") String groupId,
                                                            @Query("cursor") Long cursor,
                                                            @Query("need_config") int needConfig);

    @POST("/aweme/v1/im/group/active_info/get")
    @FormUrlEncoded
    Call<ActiveInfoResponse> getFansGroupActiveInfo(@Field("group_id") String groupId,
                                                    @Field("sec_member_ids") String memberSecIds);

}
