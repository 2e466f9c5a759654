/*
 * Shows the conditions for upgrading a group conversation and lets the user request the upgrade.
 * Companion.start launches it for a result with a Conversation extra. onCreate goes through
 * onCreateSafely to doCreate, which inflates the layout, calls setupViews to wire the title bar
 * and the loading observer, and then calls initConversation to read the conversation and get its
 * member manager. Every onResume calls loadGroupUpgradeInfo; a successful load stores the info in
 * groupUpgradeInfo and calls showGroupItems, which fills the list and sets the confirm button. A
 * successful submitUpgrade sets resultCode to 1, and finish hands that back to the caller through
 * setResult.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.DetailItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupUpgradeInfo;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApi;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.exview.ExTextView;
import com.ss.android.ugc.network.ApiServiceLocator;
import com.ss.android.ugc.network.ResponseCallback;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Every method first passes its id and arguments to PatchProxy.proxy. When the returned result is
 * supported, the method returns that result, or just returns, without running its body. The rest
 * of each body therefore runs only when no replacement is registered for that id.
 */
@Metadata
public final class GroupUpgradeActivity
  extends ChatActivity2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final GroupUpgradeActivity.Companion Companion = new GroupUpgradeActivity.Companion(null);
  /**
   * Set from the intent in initConversation. Until then it is null, and readers fall back to a
   * null conversation id or a short id of 0.
   */
  public Conversation conversation;
  /**
   * Replaced on every successful load. showGroupItems and the page-show event both read the
   * current value.
   */
  public GroupUpgradeInfo groupUpgradeInfo;
  /**
   * Makes sure the page-show event is logged only on the first successful load, even though
   * onResume reloads every time.
   */
  public boolean initialized;
  public final Lazy iconViewLazy;
  /**
   * True while the first load is pending. setupViews sets it to true, and either load callback
   * sets it to false; the observer in setupViews turns the value into progress bar visibility.
   * Because setValue is used, every write has to happen on the main thread.
   */
  public final androidx.lifecycle.MutableLiveData<Boolean> loadingLiveData = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Set only when the conversation id is non-empty. onDestroy refreshes it if it is present.
   */
  public ConversationMemberManager memberManager;
  public final Lazy progressBarLazy;
  /**
   * Starts at 0 and becomes 1 after a successful upgrade request. finish returns it as the
   * activity result, and showGroupItems keeps the button disabled once it is non-zero.
   */
  public int resultCode;
  public final Lazy statusViewLazy;
  public final Lazy titleBarLazy;
  /**
   * Maps a view id to the view found for it. It is created on the first findCachedView call.
   */
  public HashMap viewCache;
  public final Lazy confirmViewLazy;
  
  public GroupUpgradeActivity()
  {
    // Each view lookup is wrapped in Lazy, so no findViewById runs before setContentView in
    // doCreate. Each provider resolves its view on the first getValue, and Lazy keeps that value
    // from then on.
    Lazy localLazy = LazyKt.lazy(new TitleBarProvider());
    this.titleBarLazy = localLazy;
    localLazy = LazyKt.lazy(new ConfirmViewProvider());
    this.confirmViewLazy = localLazy;
    localLazy = LazyKt.lazy(new StatusViewProvider());
    this.statusViewLazy = localLazy;
    localLazy = LazyKt.lazy(new IconViewProvider());
    this.iconViewLazy = localLazy;
    localLazy = LazyKt.lazy(new ProgressBarProvider());
    this.progressBarLazy = localLazy;
  }
  
  private final boolean checkAvailability()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18168);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // Reports only whether a network is available, checked through the application context. The
    // confirm click checks it before it submits anything.
    return NetworkUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext());
  }
  
  private final ExTextView getConfirmView()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18182);
    if (localPatchProxyResult.isSupported) {
      return (ExTextView)localPatchProxyResult.result;
    }
    return (ExTextView)this.confirmViewLazy.getValue();
  }
  
  private final DmtTextView getStatusView()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18185);
    if (localPatchProxyResult.isSupported) {
      return (DmtTextView)localPatchProxyResult.result;
    }
    return (DmtTextView)this.statusViewLazy.getValue();
  }
  
  private final ImTextTitleBar getTitleBar()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18192);
    if (localPatchProxyResult.isSupported) {
      return (ImTextTitleBar)localPatchProxyResult.result;
    }
    return (ImTextTitleBar)this.titleBarLazy.getValue();
  }
  
  /**
   * Needs an intent that carries a Serializable "conversation" extra. If the intent or the extra
   * is null, the method throws TypeCastException. A conversation whose id is null or empty is
   * logged and the activity finishes, and memberManager stays null.
   */
  public final void initConversation()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18176).isSupported) {
      return;
    }
    Intent localIntent = getIntent();
    CharSequence localConversationId = null;
    if (localIntent != null)
    {
      Serializable localSerializable = localIntent.getSerializableExtra("conversation");
      if (localSerializable != null)
      {
        this.conversation = ((Conversation)localSerializable);
        Conversation localConversation = this.conversation;
        if (localConversation != null) {
          localConversationId = localConversation.getConversationId();
        }
        // Treats a null id and a zero-length id the same way, so both lead to the log-and-finish
        // branch below.
        if ((localConversationId != null) && (localConversationId.length() != 0))
        {
          ConversationMemberManager.Companion localCompanion = ConversationMemberManager.Companion;
          Conversation localCheckedConversation = this.conversation;
          if (localCheckedConversation == null) {
            Intrinsics.throwNpe();
          }
          String str = localCheckedConversation.getConversationId();
          if (str == null) {
            Intrinsics.throwNpe();
          }
          this.memberManager = localCompanion.getConversation(str);
          return;
        }
        ImLog.logInfo("GroupUpgradeActivity", "conversationIdIsNullOrEmpty");
        finish();
        return;
      }
    }
    throw new TypeCastException("null cannot be cast to non-null type");
  }
  
  /**
   * Requests upgrade info for the conversation's short id, or 0 when conversation is null, and
   * subscribes the callback below. It is called from onResume and from reloadInfo, so both a
   * resume and a rejected submit lead to a fresh request.
   */
  private final void loadGroupUpgradeInfo()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18181).isSupported) {
      return;
    }
    ImApi localImApi = ImApiUtil.getImApi();
    Conversation localConversation = this.conversation;
    ApiServiceLocator.subscribe(localImApi.getGroupUpgradeInfoResponse(localConversation != null
            ? Long.valueOf(localConversation.getConversationShortId()) : Long.valueOf(0L)),
            new ResponseCallback<GroupUpgradeInfo>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousThrowable }, this, changeQuickRedirect, false, 18150).isSupported) {
          return;
        }
        // Only clears the loading flag. showGroupItems is not called, so the list and the button
        // stay as they were.
        super.onError(paramAnonymousThrowable);
        GroupUpgradeActivity.this.loadingLiveData.setValue(Boolean.valueOf(false));
      }
      
      @Override
      public void onSuccess(GroupUpgradeInfo paramAnonymousGroupUpgradeInfo)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousGroupUpgradeInfo }, this, changeQuickRedirect, false, 18151).isSupported) {
          return;
        }
        GroupUpgradeActivity localActivity = GroupUpgradeActivity.this;
        // The info is stored before the loading flag is cleared and before showGroupItems reads
        // it.
        localActivity.groupUpgradeInfo = paramAnonymousGroupUpgradeInfo;
        localActivity.loadingLiveData.setValue(Boolean.valueOf(false));
        if (!GroupUpgradeActivity.this.initialized)
        {
          GroupUpgradeActivity localTrackedActivity = GroupUpgradeActivity.this;
          localTrackedActivity.initialized = true;
          GroupUpgradeInfo localLoadedInfo = localTrackedActivity.groupUpgradeInfo;
          Integer localUpgradeStatus = null;
          List<DetailItem> localItems;
          // If the info or its items list is null on the first load, Intrinsics.throwNpe throws a
          // NullPointerException.
          if (localLoadedInfo != null)
          {
            localItems = localLoadedInfo.items;
            if (localItems == null) {
              Intrinsics.throwNpe();
            }
          }
          else
          {
            localItems = null;
            Intrinsics.throwNpe();
          }
          // Collect the names of all conditions that are not yet met
          String str1 = "";
          // j counts the items whose status is not 1, and a null status counts as unmet. str1
          // joins their names with a comma before each name after the first. Example: items A
          // (status 1), B (status 0) and C (status null) give j = 2 and str1 = "B,C".
          int j = 0;
          for (DetailItem localDetailItem : localItems)
          {
            Integer localStatus = localDetailItem.status;
            if ((localStatus == null) || (localStatus.intValue() != 1))
            {
              if (++j > 1) {
                str1 = str1 + ",";
              }
              str1 = str1 + localDetailItem.name;
            }
          }
          Conversation localConversation = GroupUpgradeActivity.this.conversation;
          String localConversationId = localConversation != null ? localConversation.getConversationId() : null;
          GroupUpgradeInfo localCurrentInfo = GroupUpgradeActivity.this.groupUpgradeInfo;
          if (localCurrentInfo != null)
          {
            Iterable<DetailItem> localAllItems = localCurrentInfo.items;
            if (localAllItems != null)
            {
              Iterator<DetailItem> localIterator = localAllItems.iterator();
              Integer localType;
              DetailItem localFoundItem;
              // Finds the first item whose type equals 1 and takes its status as the status to
              // report. If no item matches, the status stays null, and String.valueOf turns it
              // into the text "null" in the event.
              do
              {
                if (!localIterator.hasNext())
                {
                  localFoundItem = null;
                  break;
                }
                localFoundItem = localIterator.next();
                localType = localFoundItem.type;
              } while ((localType == null) || (localType.intValue() != 1));
              if (localFoundItem != null) {
                localUpgradeStatus = localFoundItem.status;
              }
            }
          }
          ImEventTracker.logUpgradePageShow(localConversationId, String.valueOf(localUpgradeStatus), j, str1);
        }
        // Runs after every successful load, not only the first. The list and the button are
        // rebuilt after each resume and each reload.
        GroupUpgradeActivity.this.showGroupItems();
      }
    });
  }
  
  /**
   * The arguments are a string resource for the label, color resources for the background and the
   * text, and the enabled flag. Both colors go through getResources().getColor, so they must be
   * color resource ids, not color values.
   */
  public final void setConfirmButton(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    // The boolean is boxed as the byte 1 or 0 in the proxy argument array.
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3), Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 18177).isSupported) {
      return;
    }
    getConfirmView().setText(paramInt1);
    getConfirmView().setBackgroundColor(getResources().getColor(paramInt2));
    getConfirmView().setTextColor(getResources().getColor(paramInt3));
    getConfirmView().setEnabled(paramBoolean);
  }
  
  /**
   * Sets the loading flag to true before it registers the observer. LiveData delivers the current
   * value to an observer once its owner is active, so the progress bar shows from the start
   * without a separate call.
   */
  public final void setupViews()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18165).isSupported) {
      return;
    }
    this.loadingLiveData.setValue(Boolean.valueOf(true));
    getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onLeftClick()
      {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18155).isSupported) {
          return;
        }
        // Goes through the overridden finish, so the back arrow also delivers resultCode to the
        // caller.
        GroupUpgradeActivity.this.finish();
      }
      
      @Override
      public void onTitleClick() {}
      
      @Override
      public void onLeftTextClick() {}
      
      @Override
      public void onRightTextClick() {}
      
      @Override
      public void onRightClick() {}
    });
    this.loadingLiveData.observe(this, new Observer()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onChanged(Object paramAnonymousObject)
      {
        // Casts the untyped Observer value back to Boolean.
        onLoadingChanged((Boolean)paramAnonymousObject);
      }
      
      public final void onLoadingChanged(Boolean paramAnonymousBoolean)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousBoolean }, this, changeQuickRedirect, false, 18156).isSupported) {
          return;
        }
        // areEqual treats null as not true, so a null value hides the bar just as false does.
        if (Intrinsics.areEqual(paramAnonymousBoolean, Boolean.valueOf(true))) {
          GroupUpgradeActivity.getProgressBarOf(GroupUpgradeActivity.this).setVisibility(View.VISIBLE);
        } else {
          GroupUpgradeActivity.getProgressBarOf(GroupUpgradeActivity.this).setVisibility(View.GONE);
        }
      }
    });
  }
  
  public final void showGroupItems()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18180).isSupported) {
      return;
    }
    // A new layout manager and a new adapter are set on the same RecyclerView on every call, so
    // each load rebuilds the list from scratch.
    LinearLayoutManager localLayoutManager = new LinearLayoutManager(this);
    ((RecyclerView)findCachedView(2131297316)).setLayoutManager(localLayoutManager);
    GroupUpgradeInfo localInfo = this.groupUpgradeInfo;
    List<DetailItem> localItems;
    // A missing info or a missing items list becomes an empty list, so the adapter never gets
    // null.
    if ((localInfo == null) || ((localItems = localInfo.items) == null)) {
      localItems = new ArrayList<>();
    }
    DetailAdapter localAdapter = new DetailAdapter(localItems, this, false, 4, null);
    ((RecyclerView)findCachedView(2131297316)).setAdapter(localAdapter);
    GroupUpgradeInfo localCurrentInfo = this.groupUpgradeInfo;
    // Upgrade is only possible when every condition item has status 1
    boolean bool2;
    // An empty items list gives true, because no item fails. A null info or null items gives
    // false. Example: statuses [1, 1] give true, and [1, null] give false.
    check:
    {
      Iterable<DetailItem> localConditionItems;
      if ((localCurrentInfo != null) && ((localConditionItems = localCurrentInfo.items) != null))
      {
        scan:
        {
          if (!(localConditionItems instanceof Collection) || !((Collection<?>)localConditionItems).isEmpty())
          {
            Iterator<DetailItem> localIterator = localConditionItems.iterator();
            Integer localStatus;
            do
            {
              if (!localIterator.hasNext()) {
                break scan;
              }
              localStatus = localIterator.next().status;
            } while ((localStatus != null) && (localStatus.intValue() == 1));
            bool2 = false;
            break check;
          }
        }
        bool2 = true;
      }
      else
      {
        bool2 = false;
      }
    }
    // The status text, the icon and the button are made visible in every case, before the label
    // and the state are chosen.
    getStatusView().setVisibility(View.VISIBLE);
    getIconView().setVisibility(View.VISIBLE);
    getConfirmView().setVisibility(View.VISIBLE);
    // The button is enabled only when three tests pass: getMemberLimit for the conversation is
    // below 500, no upgrade has succeeded here (resultCode is 0), and all items pass. If the limit
    // test or the resultCode test fails, the button gets the other label, the same one set after a
    // successful submit.
    if ((ImCoreUtils.getMemberLimit(this.conversation) < 500) && (this.resultCode == 0))
    {
      if (bool2)
      {
        setConfirmButton(2131756476, R.color.primary_red, R.color.notice_sub_tab_text, true);
        getConfirmView().setOnClickListener(new View.OnClickListener()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public final void onClick(View paramAnonymousView)
          {
            if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 18159).isSupported) {
              return;
            }
            // Checks the network when the button is clicked. When there is none, a short toast
            // appears and no request is sent.
            if (!GroupUpgradeActivity.checkAvailabilityOf(GroupUpgradeActivity.this))
            {
              DmtToast.makeTextWithDuration(GroupUpgradeActivity.this.getApplicationContext(), 2131756474, Toast.LENGTH_SHORT).show();
              return;
            }
            GroupUpgradeActivity.this.submitUpgrade();
          }
        });
        return;
      }
      // The click listener is attached only in the enabled branch. In this branch and the next, a
      // listener from an earlier call may stay attached, but setEnabled(false) keeps the button
      // from receiving clicks.
      setConfirmButton(2131756476, R.color.divider_light, 2131099884, false);
      return;
    }
    setConfirmButton(2131756471, R.color.divider_light, 2131099884, false);
  }
  
  /**
   * Logs the click, then sends the update request for the short id (0 without a conversation) with
   * the fixed arguments 1 and an empty string.
   */
  public final void submitUpgrade()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18183).isSupported) {
      return;
    }
    Conversation localConversation = this.conversation;
    ImEventTracker.logUpgradeClick(localConversation != null ? localConversation.getConversationId() : null);
    ImApi localImApi = ImApiUtil.getImApiV1();
    Conversation localRequestConversation = this.conversation;
    ApiServiceLocator.subscribe(localImApi.sendGroupUpdateRequest(localRequestConversation != null
            ? Long.valueOf(localRequestConversation.getConversationShortId()) : Long.valueOf(0L), 1, ""),
            new ResponseCallback<BaseResponse>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onSuccess(BaseResponse paramAnonymousBaseResponse)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousBaseResponse }, this, changeQuickRedirect, false, 18149).isSupported) {
          return;
        }
        // A null response is ignored: no toast appears and the button stays as it was.
        if (paramAnonymousBaseResponse != null)
        {
          if (paramAnonymousBaseResponse.status_code == 0)
          {
            GroupUpgradeActivity localActivity = GroupUpgradeActivity.this;
            // Setting resultCode to 1 makes finish report 1. It also makes later showGroupItems
            // calls, such as the one after the next resume, keep the disabled label.
            localActivity.resultCode = 1;
            DmtToast.makeText(localActivity, 2131756477).show();
            GroupUpgradeActivity.this.setConfirmButton(2131756471, R.color.divider_light, 2131099884, false);
          }
          else
          {
            // A non-zero status_code shows the server message, disables the button and reloads the
            // info. resultCode is still 0, so showGroupItems can enable the button again if all
            // conditions still pass.
            DmtToast.makeText(GroupUpgradeActivity.this, paramAnonymousBaseResponse.status_msg).show();
            GroupUpgradeActivity.getConfirmViewOf(GroupUpgradeActivity.this).setEnabled(false);
            GroupUpgradeActivity.reloadInfo(GroupUpgradeActivity.this);
          }
        }
      }
      
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousThrowable }, this, changeQuickRedirect, false, 18148).isSupported) {
          return;
        }
        // Only ApiCallback errors carry a server message and trigger a reload. Any other error
        // shows the same generic toast as the offline check, and the button stays enabled.
        if ((paramAnonymousThrowable instanceof ApiCallback))
        {
          DmtToast.makeText(GroupUpgradeActivity.this, ((ApiCallback)paramAnonymousThrowable).getErrorMsg()).show();
          GroupUpgradeActivity.getConfirmViewOf(GroupUpgradeActivity.this).setEnabled(false);
          GroupUpgradeActivity.reloadInfo(GroupUpgradeActivity.this);
        }
        else
        {
          DmtToast.makeText(GroupUpgradeActivity.this, 2131756474).show();
        }
      }
    });
  }
  
  /**
   * These static bridges let the anonymous callbacks reach the private members. Each one only
   * delegates after the proxy check.
   */
  public static final ProgressBar getProgressBarOf(GroupUpgradeActivity paramActivity)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActivity }, null, changeQuickRedirect, true, 18191);
    if (localPatchProxyResult.isSupported) {
      return (ProgressBar)localPatchProxyResult.result;
    }
    return paramActivity.getProgressBar();
  }
  
  public static final ExTextView getConfirmViewOf(GroupUpgradeActivity paramActivity)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActivity }, null, changeQuickRedirect, true, 18188);
    if (localPatchProxyResult.isSupported) {
      return (ExTextView)localPatchProxyResult.result;
    }
    return paramActivity.getConfirmView();
  }
  
  public static final void reloadInfo(GroupUpgradeActivity paramActivity)
  {
    if (PatchProxy.proxy(new Object[] { paramActivity }, null, changeQuickRedirect, true, 18167).isSupported) {
      return;
    }
    paramActivity.loadGroupUpgradeInfo();
  }
  
  public static final boolean checkAvailabilityOf(GroupUpgradeActivity paramActivity)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramActivity }, null, changeQuickRedirect, true, 18171);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    return paramActivity.checkAvailability();
  }
  
  /**
   * Runs the real stop first. Then, only when EnterTransitionCrashOptimizer has a context, it
   * forces a pre-draw dispatch on the decor view, and any throwable from that dispatch is
   * swallowed so onStop cannot fail there.
   */
  public static void performStopSafely(GroupUpgradeActivity paramActivity)
  {
    if (PatchProxy.proxy(new Object[] { paramActivity }, null, changeQuickRedirect, true, 18184).isSupported) {
      return;
    }
    paramActivity.performStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try
      {
        paramActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      }
      catch (Throwable localThrowable) {}
    }
  }
  
  /**
   * Reached from setRequestedOrientation. If applying the orientation throws
   * IllegalArgumentException, the activity finishes unless it is already finishing.
   */
  public static void setOrientationSafely(GroupUpgradeActivity paramActivity, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramActivity, Integer.valueOf(paramInt) }, null, changeQuickRedirect, true, 18166).isSupported) {
      return;
    }
    try
    {
      // On API 26, when the window is translucent or floating, the requested
      // orientation is silently ignored.
      if ((Build.VERSION.SDK_INT == 26) && (ActivityOrientationHelper.isTranslucentOrFloating(paramActivity))) {
        return;
      }
      paramActivity.applyOrientation(paramInt);
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      if (!paramActivity.isFinishing()) {
        paramActivity.finish();
      }
    }
  }
  
  /**
   * On API 26 with a translucent or floating window, it calls fixOrientation before creating. An
   * IllegalArgumentException thrown anywhere in doCreate, including in super.onCreate, finishes
   * the activity instead of crashing it.
   */
  public static void onCreateSafely(GroupUpgradeActivity paramActivity, Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramActivity, paramBundle }, null, changeQuickRedirect, true, 18175).isSupported) {
      return;
    }
    try
    {
      if ((Build.VERSION.SDK_INT == 26) && (ActivityOrientationHelper.isTranslucentOrFloating(paramActivity))) {
        ActivityOrientationHelper.fixOrientation(paramActivity);
      }
      paramActivity.doCreate(paramBundle);
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      if (!paramActivity.isFinishing()) {
        paramActivity.finish();
      }
    }
  }
  
  private final AutoRTLImageView getIconView()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18179);
    if (localPatchProxyResult.isSupported) {
      return (AutoRTLImageView)localPatchProxyResult.result;
    }
    return (AutoRTLImageView)this.iconViewLazy.getValue();
  }
  
  private final ProgressBar getProgressBar()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18178);
    if (localPatchProxyResult.isSupported) {
      return (ProgressBar)localPatchProxyResult.result;
    }
    return (ProgressBar)this.progressBarLazy.getValue();
  }
  
  /**
   * A null lookup result is stored too. Because get then returns null, findViewById runs again on
   * the next call for that id. Cached views are never cleared, so they only hold for the current
   * content view.
   */
  @Override
  public View findCachedView(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 18169);
    if (localPatchProxyResult.isSupported) {
      return (View)localPatchProxyResult.result;
    }
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView = (View)this.viewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  /**
   * Calls the superclass directly, so the overridden setRequestedOrientation is not entered again.
   */
  public void applyOrientation(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 18163).isSupported) {
      return;
    }
    super.setRequestedOrientation(paramInt);
  }
  
  /**
   * The order matters. super.onCreate and setContentView run before setupViews, which touches the
   * title bar and progress bar lazies. ImSdkCore.ensureInit runs before anything uses the
   * conversation. initConversation runs last, so a finish there happens after the views are wired.
   */
  public void doCreate(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, changeQuickRedirect, false, 18187).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityCreated(this, paramBundle);
    super.onCreate(paramBundle);
    setContentView(2131493152);
    ImSdkCore.ensureInit();
    ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    setupViews();
    initConversation();
  }
  
  @Override
  public void finish()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18190).isSupported) {
      return;
    }
    // Every finish, including the back arrow and the empty-id case, returns resultCode with the
    // original intent. The caller gets 0 unless an upgrade succeeded.
    Intent localIntent = getIntent();
    setResult(this.resultCode, localIntent);
    super.finish();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, changeQuickRedirect, false, 18161).isSupported) {
      return;
    }
    onCreateSafely(this, paramBundle);
  }
  
  @Override
  public void onDestroy()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18170).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
    // Runs after super.onDestroy. The refresh happens only when initConversation found a non-empty
    // id.
    ConversationMemberManager localConversationMemberManager = this.memberManager;
    if (localConversationMemberManager != null) {
      localConversationMemberManager.refresh();
    }
  }
  
  @Override
  public void onPause()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18189).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18186).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
    // Loading here rather than in onCreate means the conditions are fetched again each time the
    // screen comes back. The loading flag is not set to true again, so later loads and reloads do
    // not show the progress bar.
    loadGroupUpgradeInfo();
  }
  
  @Override
  public void onStart()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18162).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18160).isSupported) {
      return;
    }
    // Goes through performStopSafely, so the tracker and super.onStop run in performStop, followed
    // by the guarded pre-draw dispatch.
    performStopSafely(this);
  }
  
  public void performStop()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18172).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    // Calls super.onStop directly. Calling onStop here would loop back into performStopSafely.
    super.onStop();
  }
  
  @Override
  public void setRequestedOrientation(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 18173).isSupported) {
      return;
    }
    // Goes through setOrientationSafely, which may skip the request or finish the activity.
    setOrientationSafely(this, paramInt);
  }
  
  /**
   * Each provider is the initializer for one of the Lazy view fields and looks up its view by id
   * through findCachedView. It only runs on the first getValue after setContentView.
   */
  @Metadata
  final class ConfirmViewProvider
    extends Lambda<ExTextView>
    implements Function0<ExTextView>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    ConfirmViewProvider()
    {
      super(0);
    }
    
    @Override
    public final ExTextView invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18152);
      if (localPatchProxyResult.isSupported) {
        return (ExTextView)localPatchProxyResult.result;
      }
      return (ExTextView)GroupUpgradeActivity.this.findCachedView(2131297317);
    }
  }
  
  @Metadata
  final class IconViewProvider
    extends Lambda<AutoRTLImageView>
    implements Function0<AutoRTLImageView>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    IconViewProvider()
    {
      super(0);
    }
    
    @Override
    public final AutoRTLImageView invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18154);
      if (localPatchProxyResult.isSupported) {
        return (AutoRTLImageView)localPatchProxyResult.result;
      }
      return (AutoRTLImageView)GroupUpgradeActivity.this.findCachedView(2131297319);
    }
  }
  
  @Metadata
  final class ProgressBarProvider
    extends Lambda<ProgressBar>
    implements Function0<ProgressBar>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    ProgressBarProvider()
    {
      super(0);
    }
    
    @Override
    public final ProgressBar invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18157);
      if (localPatchProxyResult.isSupported) {
        return (ProgressBar)localPatchProxyResult.result;
      }
      return (ProgressBar)GroupUpgradeActivity.this.findCachedView(2131298323);
    }
  }
  
  @Metadata
  final class StatusViewProvider
    extends Lambda<DmtTextView>
    implements Function0<DmtTextView>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    StatusViewProvider()
    {
      super(0);
    }
    
    @Override
    public final DmtTextView invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18153);
      if (localPatchProxyResult.isSupported) {
        return (DmtTextView)localPatchProxyResult.result;
      }
      return (DmtTextView)GroupUpgradeActivity.this.findCachedView(2131297318);
    }
  }
  
  @Metadata
  final class TitleBarProvider
    extends Lambda<ImTextTitleBar>
    implements Function0<ImTextTitleBar>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    TitleBarProvider()
    {
      super(0);
    }
    
    @Override
    public final ImTextTitleBar invoke()
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18158);
      if (localPatchProxyResult.isSupported) {
        return (ImTextTitleBar)localPatchProxyResult.result;
      }
      return (ImTextTitleBar)GroupUpgradeActivity.this.findCachedView(R.id.im_title_bar);
    }
  }
  
  @Metadata
  public static final class Companion
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    /**
     * Launches with request code 0, and the caller's onActivityResult receives the resultCode that
     * finish sets. The conversation goes under the "conversation" key that initConversation reads.
     * A null conversation leads initConversation to throw.
     */
    public final void start(Activity paramActivity, Conversation paramConversation)
    {
      if (PatchProxy.proxy(new Object[] { paramActivity, paramConversation }, this, changeQuickRedirect, false, 18147).isSupported) {
        return;
      }
      Intent localIntent = new Intent(paramActivity, GroupUpgradeActivity.class);
      localIntent.putExtra("conversation", paramConversation);
      paramActivity.startActivityForResult(localIntent, 0);
    }
  }
}
