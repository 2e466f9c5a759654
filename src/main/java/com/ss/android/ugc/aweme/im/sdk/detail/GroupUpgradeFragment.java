/*
 * Shows the conditions a group chat must meet to become a super group and lets the user send the
 * upgrade request. initViews reads the conversation and the half-screen flag from the arguments,
 * and closes the screen when the conversation id is missing. initListeners turns on the loading
 * spinner. Each onResume fetches the upgrade info; on success setupTouchListener rebuilds the list
 * and decides whether the action button is enabled. A click on the enabled button sends the
 * request through setupInputView, and a success records upgradeStatus, which is handed to the
 * closer when the screen is left. All view lookups go through an id-to-view cache that is cleared
 * in onDestroyView.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.ActionCallback;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.detail.model.DetailItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupUpgradeInfo;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.ss.android.ugc.exview.ExTextView;
import com.ss.android.ugc.network.ApiServiceLocator;
import com.ss.android.ugc.network.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 普通群升级成超级群界面的 Fragment
 */
public final class GroupUpgradeFragment extends BaseInputFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Last successful response from loadGroupInfo, null until the first success;
     * setupTouchListener reads it to fill the list and to decide the button state.
     */
    public GroupUpgradeInfo groupInfo;
    /**
     * Comes from the "conversation" argument; while it is null every request uses short id 0.
     */
    public Conversation conversation;
    /**
     * Set to 1 only when the upgrade request returns status_code 0; passed to triggerClose on
     * close and keeps setupTouchListener from re-enabling the button.
     */
    public int upgradeStatus; // 是否完成升级，1代表已完成
    /**
     * Read from the "isHalf" argument; selects the half-screen title bar style and is passed to
     * DetailAdapter.
     */
    public boolean isHalf;
    /**
     * Keeps the show event to one log per fragment instance, even though loadGroupInfo runs on
     * every resume and after each rejected upgrade.
     */
    public boolean hasLoadedInfo;

    public GroupUpgradeFragment(Closer closer, ActionCallback callback) {
        super(closer, callback);
    }

    /**
     * Obtained in initViews only for a non-empty conversation id, so it stays null when the screen
     * closed early, hence the check in onDestroy.
     */
    public ConversationMemberManager conversationObserver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversationObserver != null) {
            conversationObserver.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means returning to the screen re-fetches the conditions and
        // rebuilds the list and button.
        loadGroupInfo();
    }

    private void loadGroupInfo() {
        // Both callbacks clear the loading flag; onError leaves groupInfo, the list and the button
        // as they were.
        ApiServiceLocator.subscribe(ImApiUtil.getImApi().getGroupUpgradeInfoResponse(conversation != null ? conversation.getConversationShortId() : 0), new ResponseCallback<GroupUpgradeInfo>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingLiveData.setValue(false);
            }

            @Override
            public void onSuccess(GroupUpgradeInfo groupUpgradeInfo) {
                groupInfo = groupUpgradeInfo;
                loadingLiveData.setValue(false);
                if (!hasLoadedInfo) {
                    hasLoadedInfo = true;
                    StringBuilder sb = new StringBuilder("");
                    int superGroupCount = 0;
                    // Counts the items whose status is not 1 and joins their names with commas;
                    // e.g. statuses A=1, B=null, C=0 give count 2 and "B,C".
                    for (DetailItem item : groupInfo != null && groupInfo.items != null ? groupInfo.items : new ArrayList<DetailItem>()) {
                        if (item.status == null || item.status != 1) {
                            superGroupCount++;
                            // The comma is added only from the second match on, so the joined text
                            // never starts with one.
                            if (superGroupCount > 1) {
                                sb.append(",");
                            }
                            sb.append(item.name);
                        }
                    }
                    // Ends up as the status of the first item with type 1, or null if there is
                    // none; String.valueOf then logs the text "null".
                    Integer selector = null;
                    // Holds the conversation id that is logged with the show event.
                    String shouldShow = conversation != null ? conversation.getConversationId() : null;
                    if (groupInfo != null) {
                        List<DetailItem> detailItems = groupInfo.items;
                        if (detailItems != null) {
                            for (DetailItem detailItem : detailItems) {
                                if (detailItem.type != null && detailItem.type == 1) {
                                    selector = detailItem.status;
                                    break;
                                }
                            }
                        }
                    }
                    ImEventTracker.logUpgradeInfoShow(shouldShow, String.valueOf(selector), superGroupCount, sb.toString());
                }
                // Runs on every success, including the reloads after a rejected upgrade, so the
                // button can change state again.
                setupTouchListener();
            }
        });
    }

    private boolean isNetworkConnected() {
        // Uses the application context, so the check works even while the fragment is detached.
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        boolean isNetworkAvailable = com.ss.android.ugc.aweme.utils.ActivityUtils.isNetworkAvailable(context);
        return isNetworkAvailable;
    }

    @Override
    public void initViews() {
        Bundle bundle = this.getArguments();
        this.conversation = (Conversation) (bundle != null ? bundle.getSerializable("conversation") : null);
        this.isHalf = bundle != null && bundle.getBoolean("isHalf");
        // A null conversation, null id or empty id all count as missing; the closer then receives
        // upgradeStatus, still 0 here.
        if (this.conversation == null || this.conversation.getConversationId() == null
                || this.conversation.getConversationId().length() == 0) {
            ImLog.logInfo("GroupUpdradeFragment", "conversationIdIsNullOrEmpty");
            if (this.sessionParams != null) {
                this.sessionParams.triggerClose(this.upgradeStatus, null);
            }
        } else {
            this.conversationObserver = ConversationMemberManager.Companion.getConversation(this.conversation.getConversationId());
        }

    }

    @Override
    public void initListeners() {
        // The spinner stays on until a loadGroupInfo callback sets the flag to false; LiveData
        // hands this latest value to the observer once it is active.
        loadingLiveData.setValue(true);
        getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            @Override
            public void onLeftClick() {
                if (sessionParams != null) {
                    // Passing upgradeStatus lets the closer learn whether the upgrade finished
                    // before the user went back.
                    sessionParams.triggerClose(upgradeStatus, null);
                }
            }

            @Override
            public void onTitleClick() {
                // 暂不处理
            }

            @Override
            public void onRightClick() {
                // 暂不处理
            }

            @Override
            public void onSecondRightClick() {
                // 暂不处理
            }

            @Override
            public void onThirdRightClick() {
                // 暂不处理
            }
        });

        // The fragment is the lifecycle owner, so the observer is removed when the fragment is
        // destroyed.
        this.loadingLiveData.observe(GroupUpgradeFragment.this, new Observer<Boolean>() {
            public void updateVisibility(Boolean loading) {
                // areEqual tolerates null, so a null value hides the bar like false does.
                if (Intrinsics.areEqual(loading, true)) {
                    getLoadingBar().setVisibility(View.VISIBLE);
                } else {
                    getLoadingBar().setVisibility(View.GONE);
                }
            }

            @Override
            public void onChanged(Boolean loading) {
                updateVisibility(loading);
            }
        });

        if (isHalf) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    /**
     * Logs the click, then asks the server to upgrade using the short id with the arguments 1 and
     * "". Status_code 0 marks the upgrade done and shows "upgraded" on a disabled button. A
     * non-zero status_code or an ApiCallback error shows the message, disables the button and
     * reloads the info, which may enable it again. Any other error only shows the network toast
     * and leaves the button enabled. A null response does nothing.
     */
    public final void setupInputView() {
        ImEventTracker.logUpgradeClick(this.conversation != null ? this.conversation.getConversationId() : null);
        ApiServiceLocator.subscribe(ImApiUtil.getImApiV1().sendGroupUpdateRequest(this.conversation != null ? this.conversation.getConversationShortId() : 0, 1, ""),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof ApiCallback) {
                            DmtToast.makeText(AppContextHolder.getContext(), ((ApiCallback) throwable).getErrorMsg()).show();
                            if (getActionButton() != null) {
                                getActionButton().setEnabled(false);
                            }
                            loadGroupInfo();
                        } else {
                            DmtToast.makeText(AppContextHolder.getContext(), R.string.profile_network_error).show();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.status_code == 0) {
                                upgradeStatus = 1;
                                DmtToast.makeText(AppContextHolder.getContext(), R.string.im_notice_upgraded).show();
                                setButton(R.string.im_upgraded, R.color.white, R.color.app_main_color_new, false);
                            } else {
                                DmtToast.makeText(AppContextHolder.getContext(), baseResponse.status_msg).show();
                                if (getActionButton() != null) {
                                    getActionButton().setEnabled(false);
                                }
                                loadGroupInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Binds the conditions list to the RecyclerView and sets up the action button from groupInfo,
     * upgradeStatus and the member limit. It returns early when the list view cannot be found,
     * such as after the view is destroyed.
     */
    public final void setupTouchListener(){
        Context context;
        RecyclerView recycleView;
        LinearLayoutManager layoutManager;
        List<DetailItem> detailItems;
        DetailAdapter detailAdapter;
        boolean flag;

        context = this.getContext();
        recycleView = (RecyclerView) this.findCachedViewById(R.id.listview_group_upgrade_notice);
        if (recycleView == null) {
            return;
        }
        layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        if(this.groupInfo != null){
            detailItems = this.groupInfo.items;
        } else {
            detailItems = null;
        }
        // A null groupInfo or null item list gives the adapter an empty list, so the RecyclerView
        // always gets an adapter.
        if(detailItems == null) {
            detailItems = new ArrayList<>();
        }

        Context realCtx = this.getContext();
        if(realCtx == null) {
            // A null context throws a NullPointerException here instead of reaching the adapter.
            Intrinsics.throwNpe();
        }
        detailAdapter = new DetailAdapter(detailItems, realCtx, this.isHalf);
        recycleView = (RecyclerView) this.findCachedViewById(R.id.listview_group_upgrade_notice);

        recycleView.setAdapter(detailAdapter);
        // 所有条目的 status 都为 1 时才允许升级
        if(this.groupInfo != null ) {
            List<DetailItem> tmpDetailItems = this.groupInfo.items;
            if(tmpDetailItems != null) {
                Iterator<DetailItem> iterator = tmpDetailItems.iterator();
                do {
                    if(iterator.hasNext()) {
                        DetailItem detailItem = iterator.next();
                        Integer detailFlag = detailItem.status;
                        if(detailFlag == null || detailFlag != 1) {
                            flag = false;
                            break;
                        }
                    } else {
                        flag = true;
                        break;
                    }
                } while(true);
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        getHintText().setVisibility(View.VISIBLE);
        getBackIcon().setVisibility(View.VISIBLE);
        getActionButton().setVisibility(View.VISIBLE);

        // The button is enabled only when the member limit is below 500, upgradeStatus is 0 and
        // every condition is met. Unmet conditions keep the upgrade text on a disabled button, and
        // a limit of 500 or more, or a finished upgrade, shows "upgraded".
        if (ImCoreUtils.getMemberLimit(this.conversation) < 500 && upgradeStatus == 0) {
            if(flag) {
                setButton(R.string.im_upgrade_to_super_group, R.color.app_bg_color_d, R.color.hint_text_color, true);
                getActionButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Offline clicks show a toast and send no request.
                        boolean isAvailable = isNetworkConnected();
                        if(!isAvailable) {
                            DmtToast.makeToast(AppContextHolder.getContext(), R.string.profile_network_error, Toast.LENGTH_SHORT).show();
                        } else {
                            setupInputView();
                        }
                    }
                });
            }else {
                setButton(R.string.im_upgrade_to_super_group, R.color.white, R.color.app_main_color_new, false);
            }
        } else {
            setButton(R.string.im_upgraded, R.color.white, R.color.app_main_color_new, false);
        }
    }

    /**
     * Arguments are resource ids: a string and two colors, which are resolved through getResources
     * before they are applied.
     */
    public final void setButton(int textResId, int bgColorId, int textColorId, boolean isEnabled) {
        // The request callbacks may land after the view is gone; there is no button to update then.
        if (getActionButton() == null) {
            return;
        }
        getActionButton().setText(textResId);
        getActionButton().setBackgroundColor(getResources().getColor(bgColorId));
        getActionButton().setTextColor(getResources().getColor(textColorId));
        getActionButton().setEnabled(isEnabled);
    }

    public final Lazy titleBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ImTextTitleBar>() {
        public final ImTextTitleBar invoke() {
            return (ImTextTitleBar) findCachedViewById(R.id.tb_group_upgrade);
        }
    });

    private final ImTextTitleBar getTitleBar() {
        return (ImTextTitleBar) findCachedViewById(R.id.tb_group_upgrade);
    }

    public final Lazy actionButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ExTextView>() {
        public final ExTextView invoke() {
            return (ExTextView) findCachedViewById(R.id.btn_upgrade_group_info);
        }
    });

    private final ExTextView getActionButton() {
        return (ExTextView) findCachedViewById(R.id.btn_upgrade_group_info);
    }

    public final Lazy hintText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DmtTextView>() {
        public final DmtTextView invoke() {
            return (DmtTextView) findCachedViewById(R.id.upgrade_hint_text);
        }
    });

    private final DmtTextView getHintText() {
        return (DmtTextView) findCachedViewById(R.id.upgrade_hint_text);
    }

    public final Lazy backIcon = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AutoRTLImageView>() {
        public final AutoRTLImageView invoke() {
            return (AutoRTLImageView) findCachedViewById(R.id.upgrade_back_icon);
        }
    });

    private final AutoRTLImageView getBackIcon() {
        return (AutoRTLImageView) findCachedViewById(R.id.upgrade_back_icon);
    }

    /**
     * Set to true in initListeners and to false by both loadGroupInfo callbacks; the observer in
     * initListeners maps it to the progress bar.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final Lazy loadingBar = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ProgressBar>() {
        public final ProgressBar invoke() {
            return (ProgressBar) findCachedViewById(R.id.loading_progress_bar);
        }
    });

    private final ProgressBar getLoadingBar() {
        return (ProgressBar) findCachedViewById(R.id.loading_progress_bar);
    }

    /**
     * Maps view ids to views found in the current root view; emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<Integer, View>();
        }
        View ret = (View) _$_findViewCache.get(id);
        if (ret == null) {
            if (getView() == null) {
                return null;
            }
            ret = getView().findViewById(id);
            _$_findViewCache.put(id, ret);
        }
        return ret;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_fragment_group_upgrade;
    }

    @Override
    public void clearViewCache() {
        // Clearing here stops lookups after the view is recreated from returning views of the
        // destroyed hierarchy.
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class has finished its own teardown.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Gives describe access to the inherited toString; calling toString directly would loop back
     * into describe.
     */
    public String superToString() {
        return super.toString();
    }

    /**
     * Builds a debug string with the fragment class name, the activity class name or "null" when
     * detached, and the inherited toString.
     */
    public static String describe(GroupUpgradeFragment fragment) {
        String superString = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    @Override
    public String toString() {
        return describe(this);
    }

    /**
     * Has no members besides its two constructors; the marker argument is ignored and the call
     * goes to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
