/*
 * Holds another user's fans-group list for a screen to observe. fetchOtherFansGroup sets
 * loadingState and asks ImApiUtil to post the reply to a WeakHandler, whose handleMsg turns it
 * into errorState, emptyState or fansGroupList. onViewClick reads the GroupInfo a row button was
 * tagged with. A joined group goes to the listener's onItemUpdated; any other group is sent to
 * IIMService.requestJoinImGroup, and the reply goes to the listener with the row's position in the
 * current list. The listener and enterFrom are read when used, so they must be set before clicks.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupListResponse;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;
import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Another user's fans groups: loads the list for a sec uid and joins the group whose row button
 * was clicked, reporting the outcome to the listener (the list adapter).
 */
@Metadata
public final class OtherFansGroupViewModel extends ViewModel implements WeakHandler.IHandler {
    /**
     * The only message code handleMsg accepts; any other what value is ignored.
     */
    private static final int MSG_FETCH_OTHER_GROUPS = 1;
    /** The key under which GroupInfoViewHolder tags its button with the row's GroupInfo. */
    private static final int TAG_GROUP_INFO = 67108864;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<GroupInfo>> fansGroupList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public String fromUserId;
    public Integer followStatus;
    public String enterFrom = "";
    public OtherFansGroupCallback listener;
    /**
     * Receives the fetch reply and passes it to handleMsg.
     */
    private final WeakHandler handler = new WeakHandler(this);

    /**
     * Told of each join outcome for the row at position.
     */
    @Metadata
    public interface OtherFansGroupCallback {
        void onItemUpdated(Long groupId);

        void onFailure(ErrorInfo errorInfo, Long groupId, int position, String from);

        void onMessage(String msg);

        void onJoinDenied(Long groupId, int position, String from);
    }

    public final void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public final void setListener(OtherFansGroupCallback listener) {
        this.listener = listener;
    }

    public final void fetchOtherFansGroup(String secUid) {
        ImLog.logInfo("OtherFansGroupViewModel", "fetch other fans group");
        // Set before the request and cleared in handleMsg, whatever the reply holds.
        loadingState.setValue(true);
        ImApiUtil.queryFansGroupByString(handler, secUid, MSG_FETCH_OTHER_GROUPS);
    }

    @Override
    public void handleMsg(Message msg) {
        // Anything other than a fetch reply leaves all state untouched, including loadingState.
        if (msg == null || msg.what != MSG_FETCH_OTHER_GROUPS) {
            return;
        }
        loadingState.setValue(false);
        // A reply that is not a GroupListResponse, null or any other object, counts as an error.
        // fansGroupList keeps its earlier value.
        if (!(msg.obj instanceof GroupListResponse)) {
            errorState.setValue(true);
            return;
        }
        List<GroupInfo> groups = ((GroupListResponse) msg.obj).groupList;
        // A null or empty list sets emptyState and leaves fansGroupList as it was. Only a
        // non-empty list clears emptyState.
        if (groups == null || groups.isEmpty()) {
            emptyState.setValue(true);
            return;
        }
        emptyState.setValue(false);
        fansGroupList.setValue(groups);
    }

    /**
     * A joined group opens its chat; any other group is asked to be joined, and the answer goes
     * to the listener with the row's position.
     */
    public final void onViewClick(View view) {
        // A missing view, or a view with no GroupInfo under the tag key, is ignored.
        Object tag = view != null ? view.getTag(TAG_GROUP_INFO) : null;
        if (!(tag instanceof GroupInfo)) {
            return;
        }
        final GroupInfo groupInfo = (GroupInfo) tag;
        final Long groupId = groupInfo.groupId;
        // A joined group needs no request. Its id, which may be null, goes straight to
        // onItemUpdated.
        if (groupInfo.isJoined()) {
            if (listener != null) {
                listener.onItemUpdated(groupId);
            }
            return;
        }
        List<GroupInfo> groups = fansGroupList.getValue();
        // The position is the group's index in the current list, found by equals. It is -1 when
        // the list is null or no longer holds that group.
        final int position = groups != null ? groups.indexOf(groupInfo) : -1;
        // No request is sent without both an id and a known position, since the callback reports
        // both.
        if (groupId == null || position < 0) {
            return;
        }
        // groupId is sent as its decimal string, so 123 becomes "123". The two nulls are passed as
        // they are.
        ImServiceLocator.getService(IIMService.class).requestJoinImGroup(String.valueOf(groupId), enterFrom, null, null, new Function1<FansGroupErrorResponse, Unit>() {
            @Override
            public Unit invoke(FansGroupErrorResponse response) {
                // The reply's extra field is parsed from JSON into ErrorInfo, and a null reply
                // gives a null ErrorInfo. enterFrom is read when the reply arrives, not when the
                // click happened.
                ErrorInfo errorInfo = response != null ? GsonHelper.fromJson(response.extra, ErrorInfo.class) : null;
                if (listener != null) {
                    listener.onFailure(errorInfo, groupId, position, enterFrom);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
