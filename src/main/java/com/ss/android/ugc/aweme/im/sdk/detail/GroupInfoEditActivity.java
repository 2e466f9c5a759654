/*
 * Hosts a full-screen editor for a group chat's announcement (type 1) or description (types 2 and
 * 3), seeded from the launching Intent's starting text, conversation id, source and type. Creation
 * runs readIntent, then initViews, then setupListeners; from then on the edit box's watcher keeps
 * the text within getMaxLength, refreshes the remaining-character counter and enables the title
 * bar's right action only when the trimmed text differs from editInfo. Submitting routes by type:
 * type 3 hands the text back through setResult, type 2 checks the member's role and saves with
 * saveGroupDesc, and other types confirm in a dialog before saveAnnouncementReal. A back press
 * with changed text opens an exit dialog instead of closing. Almost every method first asks the
 * PatchProxy hook and returns its result instead when the hook reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.NavigationBarUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// 该类用于编辑群公告、群描述的编辑页面
public final class GroupInfoEditActivity extends ChatActivity2
    implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Redirect slot passed to every PatchProxy.proxy call made by the activity and its inner
   * listeners; when a call comes back with isSupported set, the method returns the proxied result
   * and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Single holder of the launch helpers start, startForResult and startWithDefaults, built once
   * when the class loads.
   */
  public static final Companion Companion = new Companion(null);

  // 判断在使用过程中键盘是否弹起的一个变量
  public boolean keyboardVisible;

  // conversationId, 会话id
  public String conversationId;

  // rawEditInfo 编辑之前的原始内容
  public String editInfo;

  /**
   * Entry label read from the "enterFrom" extra; it is only passed on to the announcement-save
   * tracking call in showSaveDialog, and startWithDefaults puts "setting" here when its mask has
   * bit 0x20.
   */
  public String enterFrom;

  // GlobalLayoutListener 需要
  public ViewGroup contentView;

  // 由调用方传递的来源
  public String source;

  // 页面类型 1:群公告 2:群描述 3:群描述（结果返回给调用方）
  public int type = 1;

  /**
   * Each Lazy holder calls its provider once, on the first getter call, and keeps whatever
   * findCachedView returned, null included; none may be read before setContentView in
   * onCreateImpl, or a null view would be kept for the life of the activity.
   */
  public final Lazy titleBar = LazyKt.lazy(new TitleBarProvider());
  public final Lazy editText = LazyKt.lazy(new EditTextProvider());
  public final Lazy countView = LazyKt.lazy(new CountViewProvider());
  public final Lazy keyboardLayout = LazyKt.lazy(new KeyboardLayoutProvider());
  public final Lazy labelView = LazyKt.lazy(new LabelViewProvider());
  public final Lazy confirmButton = LazyKt.lazy(new ConfirmButtonProvider());
  public final Lazy hintView = LazyKt.lazy(new HintViewProvider());
  public final Lazy statusView = LazyKt.lazy(new StatusViewProvider());

  // 群聊信息管理类
  public ConversationMemberManager conversationMemberManager;

  /**
   * Id-to-view map behind findCachedView, created on the first lookup; it can hold null entries
   * for ids absent from the layout.
   */
  public HashMap viewCache;

  /**
   * Title bar getter: the hook's result when supported, otherwise the lazily found view; every
   * view getter below has this same shape.
   */
  private final ImTextTitleBar getTitleBar() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17683);
    return (ImTextTitleBar) (result.isSupported ? result.result : this.titleBar.getValue());
  }

  /**
   * Provider for the titleBar Lazy; it resolves the view through findCachedView, so the lookup is
   * also stored in viewCache.
   */
  final class TitleBarProvider extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {

    TitleBarProvider() {
      super(0);
    }

    @Override
    public final ImTextTitleBar invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17653);
      if (result.isSupported) {
        return (ImTextTitleBar) result.result;
      }
      return (ImTextTitleBar) GroupInfoEditActivity.this.findCachedView(R.id.im_title_bar);
    }
  }

  /**
   * Edit box getter used by the watchers, the save paths and the keyboard helpers; every text this
   * page submits or returns is read from this view.
   */
  private final DmtEditText getEditText() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17699);
    return (DmtEditText) (result.isSupported ? result.result : this.editText.getValue());
  }

  final class EditTextProvider extends Lambda<DmtEditText> implements Function0<DmtEditText> {

    EditTextProvider() {
      super(0);
    }

    @Override
    public final DmtEditText invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17629);
      if (result.isSupported) {
        return (DmtEditText) result.result;
      }
      return (DmtEditText) GroupInfoEditActivity.this.findCachedView(2131296939);
    }
  }

  /**
   * Counter view getter; updateCounter is the only method that reads it.
   */
  private final DmtTextView getCountView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17663);
    return (DmtTextView) (result.isSupported ? result.result : this.countView.getValue());
  }

  final class CountViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    CountViewProvider() {
      super(0);
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17628);
      if (result.isSupported) {
        return (DmtTextView) result.result;
      }
      return (DmtTextView) GroupInfoEditActivity.this.findCachedView(2131299109);
    }
  }

  /**
   * Keyboard layout getter, exposed as ViewGroup although its provider casts to RelativeLayout;
   * onGlobalLayout is the only place that toggles its visibility.
   */
  private final ViewGroup getKeyboardLayout() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17666);
    return (ViewGroup) (result.isSupported ? result.result : this.keyboardLayout.getValue());
  }

  final class KeyboardLayoutProvider extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {

    KeyboardLayoutProvider() {
      super(0);
    }

    @Override
    public final RelativeLayout invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17651);
      if (result.isSupported) {
        return (RelativeLayout) result.result;
      }
      return (RelativeLayout) GroupInfoEditActivity.this.findCachedView(2131297884);
    }
  }

  /**
   * Label above the edit box; updateLabels sets its text according to type.
   */
  private final DmtTextView getLabelView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17695);
    return (DmtTextView) (result.isSupported ? result.result : this.labelView.getValue());
  }

  final class LabelViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    LabelViewProvider() {
      super(0);
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17652);
      if (result.isSupported) {
        return (DmtTextView) result.result;
      }
      return (DmtTextView) GroupInfoEditActivity.this.findCachedView(2131299204);
    }
  }

  /**
   * Confirm button getter; setupListeners wires its click to appendDefaultText, so this button
   * inserts the default text rather than submitting.
   */
  private final DmtTextView getConfirmButton() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17686);
    return (DmtTextView) (result.isSupported ? result.result : this.confirmButton.getValue());
  }

  final class ConfirmButtonProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    ConfirmButtonProvider() {
      super(0);
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17650);
      if (result.isSupported) {
        return (DmtTextView) result.result;
      }
      return (DmtTextView) GroupInfoEditActivity.this.findCachedView(2131299206);
    }
  }

  /**
   * Hint view that shows getDefaultText, the same string the confirm button appends.
   */
  private final DmtTextView getHintView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17700);
    return (DmtTextView) (result.isSupported ? result.result : this.hintView.getValue());
  }

  final class HintViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {

    HintViewProvider() {
      super(0);
    }

    @Override
    public final DmtTextView invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17649);
      if (result.isSupported) {
        return (DmtTextView) result.result;
      }
      return (DmtTextView) GroupInfoEditActivity.this.findCachedView(2131299205);
    }
  }

  /**
   * Status view that shows a loading state while a save request is in flight; both the success and
   * failure callbacks of each save hide it again.
   */
  private final DmtStatusView getStatusView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17673);
    return (DmtStatusView) (result.isSupported ? result.result : this.statusView.getValue());
  }

  final class StatusViewProvider extends Lambda<DmtStatusView> implements Function0<DmtStatusView> {

    StatusViewProvider() {
      super(0);
    }

    @Override
    public final DmtStatusView invoke() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          GroupInfoEditActivity.changeQuickRedirect,
          false,
          17648);
      if (result.isSupported) {
        return (DmtStatusView) result.result;
      }
      return (DmtStatusView) GroupInfoEditActivity.this.findCachedView(R.id.dmt_status_view);
    }
  }

  /**
   * Creation body, reached through onCreate(Bundle) and the static onCreate wrapper. The order
   * matters: setContentView must come before any view getter, readIntent before initViews because
   * initViews reads editInfo and type, and setupListeners after initViews, so the text set from
   * editInfo does not pass through the watchers and initViews refreshes the counter and button
   * itself.
   */
  public void onCreateImpl(Bundle bundle) {
    if (PatchProxy.proxy(
        new Object[]{bundle},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17677).isSupported) {
      return;
    }
    // 对Activity的生命周期进行跟踪
    ActivityLifecycleTracker.onActivityCreated(this, bundle);
    // 调用父类 ChatActivity2 的 onCreate 方法
    super.onCreate(bundle);
    // 设置当前页面布局的资源id
    this.setContentView(2131493141);
    // Runs before readIntent, which asks ConversationMemberManager for the conversation.
    ImSdkCore.ensureInit();
    // 读取传递进来的数据
    this.readIntent();
    // 初始化页面内的所有控件，并进行初始化设置
    this.initViews();
    // 页面交互事件监听器的一些设置
    this.setupListeners();
    // When ImModeAbFlag reports a matched level, the window mode is set and the keyboard is raised
    // at once; otherwise focus and the keyboard wait 200 ms on the edit box's message queue.
    if (ImModeAbFlag.instance.isLevelMatched()) {
      // 输入法弹出时平移窗口
      this.getWindow().setSoftInputMode(32);
      // 弹起输入法
      ImDensityUtils.INSTANCE.showSoftInput(this.getEditText(), 0);
    } else {
      // 延迟200毫秒后设置输入框获得焦点，并弹起输入法
      this.getEditText().postDelayed(new Runnable() {

        @Override
        public final void run() {
          if (PatchProxy.proxy(
              new Object[0],
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17636).isSupported) {
            return;
          }
          // The delayed task reaches the private edit box through the static getEditTextOf bridge.
          GroupInfoEditActivity.getEditTextOf(GroupInfoEditActivity.this).requestFocus();
          ImDensityUtils.INSTANCE.showSoftInput(GroupInfoEditActivity.getEditTextOf(GroupInfoEditActivity.this), 0);
        }
      }, 200L);
    }

    // Logs the conversation id and starting text after setup; either may be null when the Intent
    // lacked the extra.
    AppLogger.log((new StringBuilder("GroupAnnEditActivity onCreate: conversationId="))
        .append(this.conversationId)
        .append(", rawEditInfo=")
        .append(this.editInfo)
        .toString());
  }

  /**
   * Asks the user to confirm publishing or clearing the announcement, with isClear picking both
   * the title and the confirm string. Confirming records a tracking event for type 1 and then runs
   * checkPermission, whose callback forwards the member's role, the text and isClear to
   * saveAnnouncementReal. If checkPermission cannot resolve the user or conversation, nothing is
   * saved.
   */
  private final void showSaveDialog(String text, boolean isClear) {
    if (PatchProxy.proxy(
        new Object[]{text, Byte.valueOf(isClear ? (byte) 1 : (byte) 0)},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17705).isSupported) {
      return;
    }
    // 清空公告与发布公告使用不同的提示文案
    int titleRes = isClear ? 2131755408 : 2131755416;
    int confirmRes = isClear ? 2131755409 : 2131755420;
    (new AlertDialogBuilder(this))
        .setTitle(titleRes)
        .setNegativeButton(R.string.common_cancel, null)
        .setPositiveButton(confirmRes, new DialogInterface.OnClickListener() {

          @Override
          public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.proxy(
                new Object[]{dialog, Integer.valueOf(which)},
                this,
                GroupInfoEditActivity.changeQuickRedirect,
                false,
                17647).isSupported) {
              return;
            }
            // Tracking applies only to announcements with a known conversation id; the permission
            // check and save below run either way.
            if (GroupInfoEditActivity.this.type == 1) {
              String id = GroupInfoEditActivity.this.conversationId;
              if (id != null) {
                ImEventTracker.getInstance().trackAnnouncementSave(id, isClear, GroupInfoEditActivity.this.enterFrom);
              }
            }

            // Adapts the role callback to saveAnnouncementReal, capturing text and isClear from
            // the enclosing showSaveDialog call.
            final class SaveAnnouncementCallback extends Lambda implements Function1 {

              SaveAnnouncementCallback() {
                super(1);
              }

              @Override
              public Object invoke(Object role) {
                // The untyped entry point casts the argument to Integer and delegates to the typed
                // invoke, returning Unit as Function1 requires.
                this.invoke((Integer) role);
                return Unit.INSTANCE;
              }

              public final void invoke(Integer role) {
                if (PatchProxy.proxy(
                    new Object[]{role},
                    this,
                    GroupInfoEditActivity.changeQuickRedirect,
                    false,
                    17646).isSupported) {
                  return;
                }

                GroupInfoEditActivity.saveAnnouncementRealOf(
                    GroupInfoEditActivity.this,
                    role,
                    text,
                    isClear);
              }
            }

            GroupInfoEditActivity.checkPermissionOf(
                GroupInfoEditActivity.this,
                new SaveAnnouncementCallback());
          }
        })
        .create()
        .show();
  }

  /**
   * Looks up the current user's role in this group through GroupManager.getMemberRole and hands it
   * to callback on the same thread. If the conversation id or the user id is null, it only logs
   * and returns, so callback is never called and no save starts. The role itself may be null; both
   * save methods treat null as lacking permission.
   */
  private final void checkPermission(Function1<? super Integer, Unit> callback) {
    if (PatchProxy.proxy(
        new Object[]{callback},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17696).isSupported) {
      return;
    }

    // 从ImUserUtils类中拿uid
    CharSequence userIdSequence = ImUserUtils.getCurrentUserId();
    String userId;
    // ImUserUtils returns a CharSequence that may be null; it is turned into a String, or left
    // null, for the role lookup.
    if (userIdSequence != null) {
      userId = userIdSequence.toString();
    } else {
      userId = null;
    }
    AppLogger.log((new StringBuilder("GroupAnnEditActivity checkPermission: ")).append(this.conversationId).append(", ").append(userId).toString());
    if (this.conversationId == null || userId == null) {
      return;
    }
    GroupManager groupManager = GroupManager.Companion.getInstance();
    // 查询本用户在该群聊中的角色并回调
    callback.invoke(groupManager.getMemberRole(this.conversationId, userId));
  }

  /**
   * Permission gate and sender for the announcement. When ImCoreUtils.isMemberLimitExceeded is
   * true for the conversation info, owners and managers may publish; otherwise only the owner may,
   * and anyone else gets a negative toast. Allowed calls show the loading view and pass text to
   * conversationMemberManager.joinConversation; isClear only reaches the log line.
   */
  private final void saveAnnouncementReal(Integer role, String text, boolean isClear) {
    if (PatchProxy.proxy(
        new Object[]{role, text, Byte.valueOf(isClear ? (byte) 1 : (byte) 0)},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17688).isSupported) {
      return;
    }

    // 在群公告发布前需要进行权限判断
    AppLogger.log((new StringBuilder("GroupAnnEditActivity saveAnnouncementReal: ")).append(role).append(", ").append(this.conversationId).append(", ").append(text).append(", ").append(isClear).toString());
    // Example: a role equal to GroupRole.MANAGER passes here when the limit check is true, but the
    // same role is refused by the else branch below, with a different toast.
    if (ImCoreUtils.isMemberLimitExceeded((this.conversationMemberManager != null) ?
            this.conversationMemberManager.getConversationInfo() : null)) {
      if (role == null || (GroupRole.OWNER.getValue() != role.intValue() && GroupRole.MANAGER.getValue() != role.intValue())) {
        AppLogger.log("GroupAnnEditActivity not group owner or manager");
        DmtToast.makeNegativeToast(((Context) this), 2131756019).show();
        return;
      }
    }
    else if (role == null || GroupRole.OWNER.getValue() != role.intValue()) {
      AppLogger.log("GroupAnnEditActivity not group owner");
      DmtToast.makeNegativeToast(((Context) this), 2131755424).show();
      return;
    }

    // Loading is shown here and hidden again by whichever callback below runs.
    this.getStatusView().showLoading();
    ConversationMemberManager manager = this.conversationMemberManager;
    if (manager != null) {
      // Success and failure both arrive through ResultCallback2; each first hides the status view
      // before logging.
      manager.joinConversation(text, new ResultCallback2<Conversation>() {

        @Override
        public void onFailure(ImError error) {
          if (PatchProxy.proxy(
              new Object[]{error},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17637).isSupported) {
            return;
          }
          GroupInfoEditActivity.getStatusViewOf(GroupInfoEditActivity.this).setVisibility(View.GONE);
          // The failure detail is flattened into one log line; a null error appends the word null.
          AppLogger.log((new StringBuilder("GroupAnnEditActivity onFailure: ")).append((error) != null ? error.code + ", " + error.statusCode + ", " + error.logId + ", " + error.errorMessage + ", " + error.extraInfo : null).toString());
          // The user-facing message is left to GroupActionHelper.showStatusToast, which receives
          // the error as is.
          GroupActionHelper.showStatusToast(GroupInfoEditActivity.this, error);
        }

        @Override
        public void onSuccess(Conversation conversation) {
          if (PatchProxy.proxy(
              new Object[]{conversation},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17638).isSupported) {
            return;
          }
          GroupInfoEditActivity.getStatusViewOf(GroupInfoEditActivity.this).setVisibility(View.GONE);
          ConversationCoreInfo coreInfo;
          String noticeInfo;
          // Logs the "a:s_notice" ext entry next to the core notice of the returned conversation,
          // or null when there is no core info.
          if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null) {
            noticeInfo = coreInfo.getExt().get("a:s_notice") + ", " + coreInfo.getNotice();
          } else {
            noticeInfo = null;
          }
          AppLogger.log((new StringBuilder("GroupAnnEditActivity onSuccess: ")).append(noticeInfo).toString());
          // A returned conversation leads to a success toast and then either the fans-group exit,
          // which finishes this page, or the group chat detail page; a null conversation just
          // finishes.
          if (conversation != null) {
            DmtToast.makePositiveToast(GroupInfoEditActivity.this, 2131755421).show();
            if (GroupInfoEditActivity.handleFansGroupExitOf(GroupInfoEditActivity.this)) {
              GroupInfoEditActivity.this.finish();
            }
            else {
              GroupChatDetailActivity.Companion.start(GroupInfoEditActivity.this, conversation);
            }
          }
          else {
            GroupInfoEditActivity.this.finish();
          }
        }
      });
    }
  }

  /**
   * Character limit by type: 30 for description types 2 and 3, 500 otherwise. updateCounter,
   * trimToMaxLength and appendDefaultText all read it, so changing it moves all three together.
   */
  private final int getMaxLength() {
    return (this.type == 2 || this.type == 3) ? 30 : 500;
  }

  /**
   * Static bridge so listeners and delayed tasks reach the private getEditText; like each *Of
   * method below, it consults PatchProxy first.
   */
  public static final DmtEditText getEditTextOf(GroupInfoEditActivity activity) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{activity},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17697);
    if (result.isSupported) {
      return (DmtEditText) result.result;
    }
    return activity.getEditText();
  }

  /**
   * Reports destruction to the lifecycle tracker, runs the parent teardown, then destroys the
   * ImmersionBar state that setStatusBarColor set up.
   */
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17694).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
    com.gyf.barlibrary.ImmersionBar.with(this).destroy();
  }

  /**
   * Wires three inputs: the title bar's left and right actions, the edit box watcher and the
   * confirm button. Title, extra-left and extra-right clicks do nothing.
   */
  private final void setupListeners() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17662).isSupported) {
      return;
    }
    this.getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {

      @Override
      public void onTitleClick() {
      }

      @Override
      public void onExtraLeftClick() {
      }

      @Override
      public void onExtraRightClick() {
      }

      @Override
      public void onLeftClick() {
        if (PatchProxy.proxy(
            new Object[0],
            this,
            GroupInfoEditActivity.changeQuickRedirect,
            false,
            17631).isSupported) {
          return;
        }
        // The keyboard is hidden first and onBackPressed is posted 200 ms later on the title bar,
        // so the back logic, which may open a dialog, runs after the hide request.
        ImDensityUtils.INSTANCE.hideSoftInput(GroupInfoEditActivity.this, GroupInfoEditActivity.getEditTextOf(GroupInfoEditActivity.this));
        GroupInfoEditActivity.getTitleBarOf(GroupInfoEditActivity.this).postDelayed(new Runnable() {

          @Override
          public final void run() {
            if (PatchProxy.proxy(
                new Object[0],
                this,
                GroupInfoEditActivity.changeQuickRedirect,
                false,
                17630).isSupported) {
              return;
            }
            GroupInfoEditActivity.this.onBackPressed();
          }
        }, 200L);
      }

      // The right action is the submit path; updateConfirmState enables it or greys it out as the
      // text changes.
      @Override
      public void onRightClick() {
        if (PatchProxy.proxy(
            new Object[0],
            this,
            GroupInfoEditActivity.changeQuickRedirect,
            false,
            17632).isSupported) {
          return;
        }
        GroupInfoEditActivity.submitOf(GroupInfoEditActivity.this);
      }
    });

    // onTextChanged trims first, then afterTextChanged refreshes the button and counter from the
    // final text. When trimming replaces the text, setText fires this watcher again for the
    // shortened text, which is within the limit and is not cut again.
    this.getEditText().addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(
            new Object[]{editable},
            this,
            GroupInfoEditActivity.changeQuickRedirect,
            false,
            17634).isSupported) {
          return;
        }
        GroupInfoEditActivity.updateConfirmStateOf(GroupInfoEditActivity.this);
        GroupInfoEditActivity.updateCounterOf(GroupInfoEditActivity.this);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (PatchProxy.proxy(
            new Object[]{sequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)},
            this,
            GroupInfoEditActivity.changeQuickRedirect,
            false,
            17633).isSupported) {
          return;
        }
        GroupInfoEditActivity.trimToMaxLengthOf(GroupInfoEditActivity.this);
      }
    });

    this.getConfirmButton().setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        if (PatchProxy.proxy(
            new Object[]{view},
            this,
            GroupInfoEditActivity.changeQuickRedirect,
            false,
            17635).isSupported) {
          return;
        }

        // The confirm button does not submit; it inserts the default text through
        // appendDefaultText.
        GroupInfoEditActivity.appendDefaultTextOf(GroupInfoEditActivity.this);
      }
    });
  }

  /**
   * Resource string chosen by type, one for description types 2 and 3 and another for every other
   * type; the hint view shows it and appendDefaultText inserts it.
   */
  private final String getDefaultText() {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17672);
    if (result.isSupported) {
      return (String) result.result;
    }

    if (this.type == 2 || this.type == 3) {
      return this.getResources().getString(2131756354);
    }
    return this.getResources().getString(2131755411);
  }

  /**
   * Returns true only when source is "live_fans_group" or "creator_fans_group"; callers then
   * finish the page instead of opening a follow-up screen.
   */
  private final boolean handleFansGroupExit() {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17682);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // 粉丝群来源时收起键盘并发出事件，由调用方直接关闭页面
    if (Intrinsics.areEqual((Object) this.source, (Object) "live_fans_group") || Intrinsics.areEqual((Object) this.source, (Object) "creator_fans_group")) {
      ImDensityUtils.INSTANCE.hideSoftInput(this, this.getEditText());
      EventBusUtils.postEvent(FansGroupEditEvent.INSTANCE);
      return true;
    }
    return false;
  }

  /**
   * Leaves at once when the edit box matches editInfo character for character, without trimming;
   * any difference opens showExitDialog, and so does a null editInfo against an empty box, since
   * the two are not equal.
   */
  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17693).isSupported) {
      return;
    }

    String originalText = this.editInfo;
    Editable currentText = this.getEditText().getText();
    if (TextUtils.equals(originalText, ((CharSequence) currentText))) {
      super.onBackPressed();
      return;
    }
    // 内容有改动时弹窗提示是否退出
    this.showExitDialog();
  }

  /**
   * Runs on every layout pass of the content view; keyboardVisible keeps the last result, so the
   * keyboard layout only changes visibility on a transition between shown and hidden.
   */
  @Override
  public void onGlobalLayout() {
    // 根据键盘是否弹起切换布局的显示
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17708).isSupported) {
      return;
    }

    boolean visible = this.isKeyboardVisible();
    if (this.keyboardVisible == visible) {
      return;
    }

    this.keyboardVisible = visible;
    if (visible) {
      this.getKeyboardLayout().setVisibility(View.VISIBLE);
      return;
    }
    else {
      this.getKeyboardLayout().setVisibility(View.GONE);
      return;
    }
  }

  /**
   * Replaces the parent's status bar setup with the status_bar_bg color and fitsSystemWindows;
   * onDestroy destroys the same ImmersionBar.
   */
  @Override
  public void setStatusBarColor() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17709).isSupported) {
      return;
    }

    com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
  }

  /**
   * Tracker notification and parent onStop, run by stopSafely before its extra pre-draw dispatch.
   */
  public void onStopHook() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17665).isSupported) {
      return;
    }

    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }

  /**
   * Bridge used by the confirm button's click listener.
   */
  public static final void appendDefaultTextOf(GroupInfoEditActivity activity) {
    if (PatchProxy.proxy(
        new Object[]{activity},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17670).isSupported) {
      return;
    }

    activity.appendDefaultText();
  }

  /**
   * Bridge used by the save callbacks and the exit dialog; a true result tells the caller to
   * finish.
   */
  public static final boolean handleFansGroupExitOf(GroupInfoEditActivity activity) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{activity},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17706);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return activity.handleFansGroupExit();
  }

  /**
   * Compares the part of the decor view below the visible frame with the existing 30% threshold,
   * net of navigation and status bars. Example: decor 2000, frame bottom 1100, navigation 100,
   * status 50 gives 2000 − 1100 − 100 + 50 = 850 against (1850 / 10) × 3 = 555, so true; with the
   * frame bottom at 1900 it gives −50, so false. Integer division rounds the threshold down to a
   * multiple of 3.
   */
  private final boolean isKeyboardVisible() {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17675);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    Rect visibleFrame = new Rect();
    this.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
    int decorHeight = this.getWindow().getDecorView().getHeight();
    int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(this);
    int statusBarHeight = ScreenUtils.getStatusBarHeight();
    // 被遮挡的高度不小于可用高度的30%时认为键盘已弹起
    return decorHeight - visibleFrame.bottom - navigationBarHeight + statusBarHeight >= (decorHeight - navigationBarHeight - statusBarHeight) / 10 * 3;
  }

  /**
   * On API 26, a translucent or floating activity skips the orientation request entirely;
   * otherwise it goes to setOrientation. An IllegalArgumentException from that call finishes the
   * activity unless it is already finishing.
   */
  public static void setOrientationSafely(
      GroupInfoEditActivity activity,
      int orientation) {
    if(PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17684).isSupported) {
      return;
    }
    try {
      if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }
      // 设置页面的方向
      activity.setOrientation(orientation);
    }
    catch(IllegalArgumentException e) {
      if(!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * Each orientation request made on this activity is routed through setOrientationSafely.
   */
  @Override
  public void setRequestedOrientation(int orientation) {
    if (PatchProxy.proxy(
        new Object[]{Integer.valueOf(orientation)},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17701).isSupported) {
      return;
    }

    GroupInfoEditActivity.setOrientationSafely(this, orientation);
  }

  /**
   * Wraps onCreateImpl: on API 26 a translucent or floating activity first gets
   * ActivityOrientationHelper.fixOrientation, and an IllegalArgumentException anywhere in creation
   * finishes the activity instead of propagating.
   */
  public static void onCreate(GroupInfoEditActivity activity, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{activity, bundle}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17707).isSupported) {
      return;
    }
    try {
      if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.onCreateImpl(bundle);
    }
    catch(IllegalArgumentException e) {
      if(!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * Bridge used by the title bar's right action.
   */
  public static final void submitOf(GroupInfoEditActivity activity) {
    if(PatchProxy.proxy(new Object[]{activity}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17674).isSupported) {
      return;
    }

    activity.submit();
  }

  /**
   * Bridge used by the save callbacks to hide the loading view.
   */
  public static final DmtStatusView getStatusViewOf(GroupInfoEditActivity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17680);
    if(result.isSupported) {
      return (DmtStatusView) result.result;
    }

    return activity.getStatusView();
  }

  /**
   * Bridge used by the left action to post the delayed back press.
   */
  public static final ImTextTitleBar getTitleBarOf(GroupInfoEditActivity activity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17668);
    if(result.isSupported) {
      return (ImTextTitleBar) result.result;
    }

    return activity.getTitleBar();
  }

  /**
   * Bridge called from onTextChanged on every edit.
   */
  public static final void trimToMaxLengthOf(GroupInfoEditActivity activity) {
    if(PatchProxy.proxy(new Object[]{activity}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17698).isSupported) {
      return;
    }

    activity.trimToMaxLength();
  }

  /**
   * Bridge called from afterTextChanged on every edit.
   */
  public static final void updateConfirmStateOf(GroupInfoEditActivity activity) {
    if (PatchProxy.proxy(
        new Object[]{activity},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17661).isSupported) {
      return;
    }

    activity.updateConfirmState();
  }

  /**
   * Returns the view for id, calling findViewById only when the cache has no non-null entry, so a
   * view that was not found is looked up again on the next call. Calls made before setContentView
   * return null.
   */
  @Override
  public View findCachedView(int id) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{Integer.valueOf(id)},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17667);
    if (result.isSupported) {
      return (View) result.result;
    }
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  /**
   * Calls the parent's setRequestedOrientation directly; calling this class's override here would
   * route back through setOrientationSafely and loop.
   */
  public void setOrientation(int orientation) {
    if (PatchProxy.proxy(
        new Object[]{Integer.valueOf(orientation)},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17704).isSupported) {
      return;
    }

    super.setRequestedOrientation(orientation);
  }

  /**
   * Platform entry point; defers to the static onCreate wrapper, which guards creation and then
   * calls onCreateImpl.
   */
  @Override
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(
        new Object[]{bundle},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17656).isSupported) {
      return;
    }

    GroupInfoEditActivity.onCreate(this, bundle);
  }

  /**
   * Tracker first, then the parent's onPause.
   */
  @Override
  public void onPause() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17681).isSupported) {
      return;
    }

    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }

  /**
   * Tracker first, then the parent's onResume.
   */
  @Override
  public void onResume() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17678).isSupported) {
      return;
    }

    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }

  /**
   * Tracker first, then the parent's onStart.
   */
  @Override
  public void onStart() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17687).isSupported) {
      return;
    }

    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }

  /**
   * Defers to stopSafely, which calls onStopHook for the tracker and the parent's onStop.
   */
  @Override
  public void onStop() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17655).isSupported) {
      return;
    }

    GroupInfoEditActivity.stopSafely(this);
  }

  /**
   * Bridge used by showSaveDialog, submit and the exit dialog to run the role lookup with a typed
   * callback.
   */
  public static final void checkPermissionOf(GroupInfoEditActivity activity, Function1 callback) {
    if(PatchProxy.proxy(new Object[]{activity, callback}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17691).isSupported) {
      return;
    }

    activity.checkPermission(callback);
  }

  /**
   * Bridge used by afterTextChanged.
   */
  public static final void updateCounterOf(GroupInfoEditActivity activity) {
    if(PatchProxy.proxy(new Object[]{activity}, null,
            GroupInfoEditActivity.changeQuickRedirect, true, 17689).isSupported) {
      return;
    }

    activity.updateCounter();
  }

  /**
   * Bridge from the announcement dialog's role callback into saveAnnouncementReal.
   */
  public static final void saveAnnouncementRealOf(
      GroupInfoEditActivity activity,
      Integer role,
      String text,
      boolean isClear) {
    if (PatchProxy.proxy(
        new Object[]{activity, role, text, Byte.valueOf(isClear ? (byte) 1 : (byte) 0)},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17692).isSupported) {
      return;
    }

    activity.saveAnnouncementReal(role, text, isClear);
  }

  // 未指定的参数使用默认值
  public static void showSaveDialogOf(
      GroupInfoEditActivity activity,
      String text,
      boolean isClear,
      int defaultMask,
      Object marker) {
    if (PatchProxy.proxy(
        new Object[]{activity, text, Byte.valueOf(isClear ? (byte) 1 : (byte) 0), Integer.valueOf(defaultMask), marker},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17710).isSupported) {
      return;
    }

    // Bit 2 of defaultMask forces isClear to false. Example: mask 2 with isClear true still passes
    // false, while mask 0 keeps the caller's value; submit passes mask 2, so it always opens the
    // publish form of the dialog here.
    activity.showSaveDialog(text, (defaultMask & 2) != 0 ? false : isClear);
  }

  /**
   * Bridge used by both description callbacks, from submit and from the exit dialog.
   */
  public static final void saveGroupDescOf(
      GroupInfoEditActivity activity,
      Integer role,
      String desc) {
    if (PatchProxy.proxy(
        new Object[]{activity, role, desc}, null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17676
    ).isSupported) {
      return;
    }

    activity.saveGroupDesc(role, desc);
  }

  /**
   * Saves the group description. Only the group owner may, with no member-limit exception as in
   * saveAnnouncementReal; others get a negative toast. Allowed calls show loading and pass desc to
   * conversationMemberManager.removeConversation, whose success opens GroupManagerSettingActivity
   * unless the fans-group exit applies.
   */
  private final void saveGroupDesc(Integer role, String desc) {
    if (PatchProxy.proxy(
        new Object[]{role, desc},
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17690).isSupported) {
      return;
    }

    AppLogger.log((new StringBuilder("GroupAnnEditActivity saveGroupDesc: ")).append(role).append(", ").append(this.conversationId).append(", ").append(desc).toString());
    if (role == null || GroupRole.OWNER.getValue() != role.intValue()) {
      AppLogger.log("GroupAnnEditActivity not group owner");
      DmtToast.makeNegativeToast(((Context) this), 2131756352).show();
      return;
    }

    this.getStatusView().showLoading();
    ConversationMemberManager manager = this.conversationMemberManager;
    if (manager != null) {
      manager.removeConversation(desc, new ResultCallback2<Conversation>() {

        @Override
        public void onSuccess(Conversation conversation) {
          if (PatchProxy.proxy(
              new Object[]{conversation},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17640).isSupported) {
            return;
          }
          GroupInfoEditActivity.getStatusViewOf(GroupInfoEditActivity.this).setVisibility(View.GONE);
          ConversationCoreInfo coreInfo;
          String newDesc;
          // Logs the description held by the returned conversation's core info, or null when there
          // is none.
          if (conversation != null && (coreInfo = conversation.getCoreInfo()) != null) {
            newDesc = coreInfo.getDesc();
          } else {
            newDesc = null;
          }
          AppLogger.log((new StringBuilder("GroupAnnEditActivity onSuccess: ")).append(newDesc).toString());
          // A null conversation finishes the page without a toast; otherwise the toast shows
          // before either exit path.
          if(conversation != null) {
            DmtToast.makePositiveToast(GroupInfoEditActivity.this, 2131756406).show();
            if(GroupInfoEditActivity.handleFansGroupExitOf(GroupInfoEditActivity.this)) {
              GroupInfoEditActivity.this.finish();
            }
            else {
              GroupManagerSettingActivity.Companion.launchWithConversation(GroupInfoEditActivity.this, conversation);
            }
          }
          else {
            GroupInfoEditActivity.this.finish();
          }
        }

        @Override
        public void onFailure(ImError error) {
          if (PatchProxy.proxy(
              new Object[]{error},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17639).isSupported) {
            return;
          }
          GroupInfoEditActivity.getStatusViewOf(GroupInfoEditActivity.this).setVisibility(View.GONE);
          AppLogger.log((new StringBuilder("GroupAnnEditActivity onFailure: ")).append((error) != null ? error.code + ", " + error.statusCode + ", " + error.logId + ", " + error.errorMessage + ", " + error.extraInfo : null).toString());
          GroupActionHelper.showStatusToast(GroupInfoEditActivity.this, error);
        }
      });
    }
  }

  /**
   * Runs onStopHook, then, when EnterTransitionCrashOptimizer has a context, forces a pre-draw
   * dispatch on the decor view's tree observer; anything that dispatch throws is caught, so it
   * does not escape onStop.
   */
  public static void stopSafely(GroupInfoEditActivity activity) {
    if (PatchProxy.proxy(
        new Object[]{activity},
        null,
        GroupInfoEditActivity.changeQuickRedirect,
        true,
        17664).isSupported) {
      return;
    }

    activity.onStopHook();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      }
      catch(Throwable ignored_on_purpose) {
      }
    }
  }

  /**
   * Registers the activity as a global layout listener on the content view for keyboard tracking,
   * fills the edit box from editInfo, sets the title by type and prepares the default loading
   * state. It then refreshes the button, counter and labels once, because the watchers are
   * attached only afterwards.
   */
  private final void initViews() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false, 17658).isSupported) {
      return;
    }

    this.contentView = ((ViewGroup) this.findViewById(android.R.id.content));
    this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) this));

    String initString = this.editInfo;
    if(initString != null && initString.length() > 0 && initString != null) {
        this.getEditText().setText(((CharSequence) initString));
        // The cursor goes to the end of the starting text.
        this.getEditText().setSelection(initString.length());
    }

    // Titles follow the same split as getMaxLength: one string for description types 2 and 3,
    // another for every other type.
    if(this.type != 2 && this.type != 3) {
        this.getTitleBar().setTitle(2131755405);
    }else{
        this.getTitleBar().setTitle(2131756350);
    }

    // The status view gets its default loading state here, before any save can call showLoading.
    this.getStatusView().setBuilder(DmtStatusView.Builder.create(this).withDefaultLoading());
    this.updateConfirmState();
    this.updateCounter();
    this.updateLabels();
    return;
  }

  /**
   * Chooses label and hint strings by type, using the same 2/3-versus-other split as getMaxLength
   * and getDefaultText, then shows the default text in the hint view.
   */
  private final void updateLabels() {  // 修改UI数据的
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17679).isSupported) {
      return;
    }

    if (this.type == 2 || this.type == 3) {
      this.getLabelView().setText(this.getResources().getString(2131756353));
      this.getEditText().setHint(2131756351);
    }
    else {
      this.getLabelView().setText(this.getResources().getString(2131755410));
      this.getEditText().setHint(2131755413);
    }

    this.getHintView().setText(this.getDefaultText());
  }

  /**
   * Compares editInfo and the current text after StringUtils.trim on both, with a null editInfo
   * treated as an empty string and a null Editable as empty text.
   */
  private final void updateConfirmState() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17669).isSupported) {
      return;
    }

    String originalText = this.editInfo;
    String currentText = "";
    String trimmedOriginal = StringUtils.trim(originalText == null ? "" : originalText);
    Editable editable = this.getEditText().getText();
    if(editable != null) {
        String editableText = editable.toString();
        if(editableText != null) {
            currentText = editableText;
        }
    }

    boolean changed = !TextUtils.equals(((CharSequence) trimmedOriginal), ((CharSequence) StringUtils.trim(currentText)));
    // The enabled state and the alpha move together: 1 when the text changed, 0.34 when it did
    // not.
    DmtTextView rightTextView = this.getTitleBar().getRightTexView();
    // 内容没有变化时右侧按钮不可点击
    rightTextView.setEnabled(changed);
    // 设置该组件的透明度，提示是否可以交互
    rightTextView.setAlpha(changed ? 1f : 0.34f);
  }

  /**
   * Remaining count is getMaxLength minus the current length. Four or fewer left shows the number
   * in primary_red, five to nine in text_primary, ten or more hides the view with empty text.
   * Example for a description (limit 30): 26 characters leave 4 and show a red "4"; 22 leave 8 in
   * the normal color; 20 leave 10 and hide it.
   */
  private final void updateCounter() {  // 剩余字数不多时显示剩余字数
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false, 17660).isSupported) {
      return;
    }

    DmtTextView counter = this.getCountView();
    Editable editable = this.getEditText().getText();
    int length = editable != null ? editable.length() : 0;
    int remaining = this.getMaxLength() - length;
    String counterText;
    if (remaining <= 4) {
      counter.setVisibility(View.VISIBLE);
      counter.setTextColor(counter.getResources().getColor(R.color.primary_red));
      counterText = String.valueOf(remaining);
    }else if (remaining <= 9) {
      counter.setVisibility(View.VISIBLE);
      counter.setTextColor(counter.getResources().getColor(R.color.text_primary));
      counterText = String.valueOf(remaining);
    }else{
      counter.setVisibility(View.GONE);
      counterText = "";
    }

    counter.setText(((CharSequence) counterText));
  }

  /**
   * Cuts the text to its first getMaxLength characters after a negative toast, then restores the
   * cursor clamped to the new length. Example with limit 30: a paste reaching 34 characters with
   * the cursor at 34 leaves 30 characters and the cursor at 30; a cursor at 12 stays at 12.
   */
  private final void trimToMaxLength() {  // 超出最大字数时提示并截断
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17659).isSupported) {
      return;
    }

    Editable editable = this.getEditText().getText();
    if (editable != null && editable.length() > this.getMaxLength()) {
        DmtToast.makeNegativeToast(this, this.getString(2131755415)).show();
        // The cursor is read before setText, because replacing the text resets the selection.
        int selectionEnd = Selection.getSelectionEnd(editable);
        String text = editable.toString();
        String trimmed = text.substring(0, this.getMaxLength());
        this.getEditText().setText(((CharSequence) trimmed));
        Editable newEditable = this.getEditText().getText();
        if (newEditable == null) {
          return;
        }

        int selection = selectionEnd > newEditable.length() ? newEditable.length() : selectionEnd;
        Selection.setSelection(newEditable, selection);
        return;
    }
    return;
  }

  /**
   * Copies the extras into fields, with a missing "type" falling back to 1; with no Intent, every
   * field keeps its default.
   */
  private final void readIntent() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17703).isSupported) {
      return;
    }

    Intent intent = this.getIntent();
    if (intent != null) {
      this.editInfo = intent.getStringExtra("editInfo");
      this.conversationId = intent.getStringExtra("conversationId");
      this.source = intent.getStringExtra("source");
      this.type = intent.getIntExtra("type", 1);
      this.enterFrom = intent.getStringExtra("enterFrom");
    }
    // 群公告和群描述需要会话信息
    if (this.type == 1 || this.type == 2) {
      String id = this.conversationId;
      if (id != null) {
        this.conversationMemberManager = ConversationMemberManager.Companion.getConversation(id);
      }
    }
  }

  /**
   * Reads the edit box trimmed on both ends with Kotlin's trim and returns early when that equals
   * editInfo; for example, editInfo "abc" and a typed " abc " both give "abc", so nothing happens.
   * Otherwise type 3 returns the text as "group_desc" with RESULT_OK (-1) and finishes, type 2
   * checks permission, reports chat_intro_submit with enter_method click_button and saves the
   * description, and any other type is handled as an announcement.
   */
  private final void submit() {
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17671).isSupported) {
      return;
    }

    Editable editable = this.getEditText().getText();
    String text = "";
    if(editable != null) {
        String editableText = editable.toString();
        if(editableText != null) {
            // 去掉两侧空白
            text = StringsKt.trim((CharSequence) editableText).toString();
            if(text == null) {
                text = "";
            }
        }
    }

    if(TextUtils.equals(((CharSequence) this.editInfo), ((CharSequence) text))) {
        return;
    }

    if(this.type == 3) {
        this.setResult(-1, new Intent().putExtra("group_desc", text));
        this.finish();
    }else if(this.type == 2) {
        String desc = text;

        // Captures desc so the role callback can report the event and save it once checkPermission
        // has the role.
        final class SubmitIntroCallback extends Lambda implements Function1 {

          public final void invoke(Integer role) {
            if (PatchProxy.proxy(
                new Object[]{role},
                this,
                GroupInfoEditActivity.changeQuickRedirect,
                false,
                17641).isSupported) {
              return;
            }

            EventReporter.onEvent("chat_intro_submit", EventParamsBuilder.newBuilder()
                .appendParam("conversation_id", GroupInfoEditActivity.this.conversationId)
                .appendParam("enter_method", "click_button").params);
            GroupInfoEditActivity.saveGroupDescOf(
                GroupInfoEditActivity.this,
                role,
                desc);
          }

          SubmitIntroCallback() {
            super(1);
          }

          @Override
          public Object invoke(Object role) {
            this.invoke(((Integer) role));
            return Unit.INSTANCE;
          }
        }

        GroupInfoEditActivity.checkPermissionOf(
            this,
            new SubmitIntroCallback());
    }else{  // 群公告
      // StringUtils.trim decides whether the announcement counts as empty; an empty result takes
      // the clear path with "" as the text.
      CharSequence trimmedText = StringUtils.trim(text);
      if(trimmedText != null && trimmedText.length() != 0) {
          GroupInfoEditActivity.showSaveDialogOf(
              this,
              text,
              false,
              2,
              null);
      }else{
        // 内容为空时按清空公告处理
        this.showSaveDialog("", true);
      }
    }
    return;
  }

  /**
   * Builds one of two dialogs by type. For description types 2 and 3, the positive button keeps
   * the edit: type 3 returns the current untrimmed text as "group_desc", and type 2 checks
   * permission, reports chat_intro_submit with enter_method click_popup and saves; the negative
   * button just finishes. For announcements, the positive button has no listener, and the negative
   * one finishes or opens the group chat detail page.
   */
  private final void showExitDialog() {
    // 内容有改动时确认是否保存或退出
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17654).isSupported) {
      return;
    }

    if (this.type == 2 || this.type == 3) {
      (new AlertDialogBuilder(((Activity) this))).setTitle(R.string.discard_changes_title).setPositiveButton(R.string.dialog_discard, new DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
          if (PatchProxy.proxy(
              new Object[]{dialog, Integer.valueOf(which)},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17643).isSupported) {
            return;
          }

          Editable editable = GroupInfoEditActivity.getEditTextOf(GroupInfoEditActivity.this).getText();
          String text;
          if (editable == null || (text = editable.toString()) == null) {
            text = "";
          }
          // Type 3 hands the text back and finishes; type 2 goes on to the permission check, and
          // any other type returns without action.
          if (GroupInfoEditActivity.this.type == 3) {
            GroupInfoEditActivity.this.setResult(-1, new Intent().putExtra("group_desc", text));
            GroupInfoEditActivity.this.finish();
            return;
          }
          if (GroupInfoEditActivity.this.type != 2) {
            return;
          }

          String desc = text;

            final class ExitSaveCallback extends Lambda implements Function1 {

              public final void invoke(Integer role) {
                if (PatchProxy.proxy(
                    new Object[]{role},
                    this,
                    GroupInfoEditActivity.changeQuickRedirect,
                    false,
                    17642).isSupported) {
                  return;
                }

                EventReporter.onEvent(
                    "chat_intro_submit",
                    EventParamsBuilder.newBuilder().appendParam("conversation_id", GroupInfoEditActivity.this.conversationId).appendParam("enter_method", "click_popup").params);
                GroupInfoEditActivity.saveGroupDescOf(GroupInfoEditActivity.this, role, desc);
              }

              ExitSaveCallback() {
                super(1);
              }

              @Override
              public Object invoke(Object role) {
                this.invoke(((Integer) role));
                return Unit.INSTANCE;
              }
            }

          GroupInfoEditActivity.checkPermissionOf(GroupInfoEditActivity.this, new ExitSaveCallback());
        }
      }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
          if (PatchProxy.proxy(
              new Object[]{dialog, Integer.valueOf(which)},
              this,
              GroupInfoEditActivity.changeQuickRedirect,
              false,
              17644).isSupported) {
            return;
          }

          GroupInfoEditActivity.this.finish();
        }
      }).create().show();
      return;
    }

    (new AlertDialogBuilder(((Activity) this))).setTitle(2131755419).setPositiveButton(R.string.dialog_exit, null).setNegativeButton(
        2131755418,
        new DialogInterface.OnClickListener() {

          @Override
          public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.proxy(
                new Object[]{dialog, Integer.valueOf(which)},
                this,
                GroupInfoEditActivity.changeQuickRedirect,
                false,
                17645).isSupported) {
              return;
            }

            // The conversation comes from the manager, which is null when readIntent had no
            // conversation id or the type was 3; with no conversation the page just finishes.
            Conversation conversation = GroupInfoEditActivity.this.conversationMemberManager != null ? GroupInfoEditActivity.this.conversationMemberManager.getConversationInfo() : null;
            if (conversation == null) {
              GroupInfoEditActivity.this.finish();
              return;
            }

            if (GroupInfoEditActivity.handleFansGroupExitOf(GroupInfoEditActivity.this)) {
              GroupInfoEditActivity.this.finish();
              return;
            }

            GroupChatDetailActivity.Companion.start(GroupInfoEditActivity.this, conversation);
          }
        }).create().show();
  }

  /**
   * An empty box receives the default text alone, and any excess is cut by the watcher that
   * setText fires; a box already at the limit gets only a toast. Example with limit 30 and a
   * 10-character default: 25 characters become 25 + 1 newline + 10 = 36, cut to 30, so only the
   * first 4 default characters fit. The cursor then moves to the end and the counter is refreshed.
   */
  private final void appendDefaultText() {
    // 在已有内容后追加默认文案，超出最大字数时截断
    if (PatchProxy.proxy(
        new Object[0],
        this,
        GroupInfoEditActivity.changeQuickRedirect,
        false,
        17657).isSupported) {
      return;
    }

    Editable editable = this.getEditText().getText();
    String text;
    if (editable != null) {
      text = editable.toString();
    } else {
      text = null;
    }
    String newText;
    if (text != null && text.length() != 0) {
      if (text.length() >= this.getMaxLength()) {
        DmtToast.makeNegativeToast(this, this.getString(2131755415)).show();
        return;
      }
      newText = text + "\n" + this.getDefaultText();
      if (newText.length() > this.getMaxLength()) {
        newText = newText.substring(0, this.getMaxLength());
      }
    } else {
      newText = this.getDefaultText();
    }
    this.getEditText().setText(newText);
    Editable newEditable = this.getEditText().getText();
    if (newEditable != null) {
      Selection.setSelection(newEditable, newEditable.length());
    }
    this.updateCounter();
  }

  /**
   * Launch helpers that pack the extras readIntent reads back under the same keys.
   */
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Launches with request code 1 and no source or enterFrom, so those fields read null; with
     * type 3, the activity returns its text through setResult to this caller.
     */
    public final void startForResult(Activity activity, String conversationId, String editInfo, int type) {
      if (PatchProxy.proxy(
          new Object[]{activity, conversationId, editInfo, Integer.valueOf(type)},
          this,
          changeQuickRedirect,
          false,
          17627).isSupported) {
        return;
      }

      Intent intent = new Intent(activity, GroupInfoEditActivity.class);
      intent.putExtra("conversationId", conversationId);
      intent.putExtra("editInfo", editInfo);
      intent.putExtra("type", type);
      activity.startActivityForResult(intent, 1);
    }

    /**
     * Plain launch carrying all five extras; startActivity delivers no result back to the caller.
     */
    public final void start(Context context, String conversationId, String editInfo, String source, int type, String enterFrom) {
      if (PatchProxy.proxy(
          new Object[]{context, conversationId, editInfo, source, Integer.valueOf(type), enterFrom},
          this,
          changeQuickRedirect,
          false,
          17626).isSupported) {
        return;
      }

      Intent intent = new Intent(context, GroupInfoEditActivity.class);
      intent.putExtra("conversationId", conversationId);
      intent.putExtra("editInfo", editInfo);
      intent.putExtra("source", source);
      intent.putExtra("type", type);
      intent.putExtra("enterFrom", enterFrom);
      context.startActivity(intent);
    }

    // 未指定的参数使用默认值
    public static void startWithDefaults(Companion companion, Context context, String conversationId, String editInfo,
        String source, int type, String enterFrom, int defaultMask, Object marker) {
      if (PatchProxy.proxy(
          new Object[]{companion, context, conversationId, editInfo, source, Integer.valueOf(type), enterFrom, Integer.valueOf(defaultMask), marker},
          null,
          changeQuickRedirect,
          true,
          17625).isSupported) {
        return;
      }

      // Mask bits pick defaults: 8 sets source to "", 0x10 sets type to 1, 0x20 sets enterFrom to
      // "setting". Example: mask 0x30 keeps the given source but launches type 1 with enterFrom
      // "setting".
      companion.start(context, conversationId, editInfo, (defaultMask & 8) != 0 ? "" : source,
          (defaultMask & 0x10) != 0 ? 1 : type, (defaultMask & 0x20) != 0 ? "setting" : enterFrom);
    }
  }

}
