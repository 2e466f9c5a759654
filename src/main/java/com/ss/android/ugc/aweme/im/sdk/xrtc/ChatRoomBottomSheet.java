/*
 * Shows a bottom sheet dialog that lets the current user choose who may join a new chat room and
 * then start it. Views are looked up in onCreate, which Dialog.show runs on the first display, and
 * setupViews then loads the avatar and nickname and wires the close, option and create listeners.
 * applyMode restyles both options and records the choice in currentMode; show, setupViews and the
 * option clicks (through switchMode) all reach it. Tapping create runs the optional
 * createClickListener, logs a create_chat_room event, and asks the IIMXRtcProxy service to create
 * the room with a callback that dismisses the sheet.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sharer.ui.util.SharerUiHelper;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * bottom sheet弹窗包含两个功能：
 * 1.展示发起聊天室的入口
 * 2.入群模式（全部/仅邀请）设置
 */
public final class ChatRoomBottomSheet extends BottomSheetDialog {
    /**
     * Static hook passed, with a per-method number, to each PatchProxy.proxy guard in this class;
     * a guarded method returns without running its body when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional hook set from outside; when non-null it runs first on each create-button tap, with
     * createButton as the view, before the event is logged and the room is requested.
     */
    public View.OnClickListener createClickListener;

    /** 当前选中的模式 */
    public RoomInviteMode currentMode;

    /** 根视图 */
    public View rootView;
    /** 关闭按钮 */
    public AppCompatImageView closeButton;
    /** 头像 */
    public AvatarImageView avatarView;
    /** 昵称 */
    public DmtTextView nicknameView;
    /** 全部入群选项 */
    public View allOptionView;
    /** 仅邀请入群选项 */
    public View inviteOptionView;
    /** 全部入群图标 */
    public AppCompatImageView allIconView;
    /** 仅邀请入群图标 */
    public AppCompatImageView inviteIconView;
    /** 全部入群文本 */
    public DmtTextView allLabelView;
    /** 仅邀请入群文本 */
    public DmtTextView inviteLabelView;
    /** 发起聊天按钮 */
    public AppCompatButton createButton;

    /**
     * 入群模式
     */
    public enum RoomInviteMode {
        /**
         * ALL maps to privacy_setting "all" and allMode true in the create request; INVITE maps to
         * "invite" and false.
         */
        ALL,
        INVITE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only hands the context to BottomSheetDialog; the view fields stay null until onCreate runs
     * on the first show.
     */
    protected ChatRoomBottomSheet(Context context) {
        super(context);
    }

    /**
     * Resets the sheet to ALL every time it is shown, so a choice from an earlier showing is not
     * kept, then logs a click event.
     */
    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30786).isSupported) {
            return;
        }
        // super.show() must come first: on the first show it triggers onCreate, which binds the
        // views applyMode styles; before that every view field is null and applyMode would only
        // set currentMode.
        super.show();
        this.applyMode(RoomInviteMode.ALL);
        // Flags 28 = 4 | 8 | 16 make the helper drop privacy_setting and has_online_dot and use a
        // new JSONObject, so only enter_from "homepage_message" and event_type "click" are sent.
        ChatRoomEventHelper.logCreateChatRoomDefault(ChatRoomEventHelper.instance, "homepage_message", "click", null, null, null, 28, null);
    }

    /**
     * Called from onCreate after the view fields are looked up; each listener is attached only if
     * its view was found, so a missing id drops that control's behavior without an error.
     */
    private final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30782).isSupported) {
            return;
        }
        AppCompatImageView appCompatImageView = this.closeButton;
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30775).isSupported) {
                        ChatRoomBottomSheet.this.dismiss();
                    }
                }
            });
        }

        // 加载头像
        AvatarImageView avatarImageView = avatarView;
        ImageLoadBuilder imageLoadBuilder = new ImageLoadBuilder(avatarImageView);
        // With no current user the avatar gets a null URL model and the nickname is set to null
        // text.
        User user = ImUserUtils.getCurrentUser();
        ImFrescoHelper.displayWithFresco(imageLoadBuilder.setUrlModel(user == null ? null : user.getAvatarMedium()).config);

        // 填充昵称
        DmtTextView dmtTextView = nicknameView;
        if (dmtTextView != null) {
            User currentUser = ImUserUtils.getCurrentUser();
            dmtTextView.setText(currentUser == null ? null : currentUser.getNickname());
        }

        // 默认选中全部入群
        this.applyMode(RoomInviteMode.ALL);

        // 全部入群点击事件
        View view = allOptionView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    // A tap on the option already selected returns early, so applyMode only runs
                    // when the mode actually changes.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30776).isSupported || ChatRoomBottomSheet.this.currentMode == RoomInviteMode.ALL) {
                        return;
                    } else {
                        ChatRoomBottomSheet.switchMode(ChatRoomBottomSheet.this, RoomInviteMode.ALL);
                    }
                }
            });
        }

        // 仅邀请入群点击事件
        View view2 = this.inviteOptionView;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    // Same guard for INVITE: tapping it again while selected does nothing.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30777).isSupported || ChatRoomBottomSheet.this.currentMode == RoomInviteMode.INVITE) {
                        return;
                    } else {
                        ChatRoomBottomSheet.switchMode(ChatRoomBottomSheet.this, RoomInviteMode.INVITE);
                    }
                }
            });
        }

        // 发起按钮触摸监听
        AppCompatButton appCompatButton = this.createButton;
        if (appCompatButton != null) {
            appCompatButton.setOnTouchListener(new TouchAlphaListener());
        }

        // 点击事件
        AppCompatButton appCompatButton2 = this.createButton;
        if (appCompatButton2 != null) {
            appCompatButton2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30779).isSupported) {
                        return;
                    }
                    // Runs before logging and room creation; skipped when no hook was set.
                    View.OnClickListener listener = ChatRoomBottomSheet.this.createClickListener;
                    if (listener != null) {
                        listener.onClick(ChatRoomBottomSheet.this.createButton);
                    }

                    // Any value other than ALL, including an unset null, is reported as "invite".
                    String str = ChatRoomBottomSheet.this.currentMode == RoomInviteMode.ALL ? "all" : "invite";
                    // Flags 24 = 8 | 16 keep privacy_setting and drop only has_online_dot and the
                    // JSON argument; e.g. in INVITE mode the event carries enter_from
                    // "homepage_message", event_type "create" and privacy_setting "invite".
                    ChatRoomEventHelper.logCreateChatRoomDefault(ChatRoomEventHelper.instance, "homepage_message", "create", str, null, null, 24, null);
                    // If no IIMXRtcProxy service is found, no room is requested and the sheet
                    // stays open, though the create event has already been logged.
                    IIMXRtcProxy proxy = ServiceLocator.getInstance().getService(IIMXRtcProxy.class);
                    if (proxy != null) {
                        boolean allMode = ChatRoomBottomSheet.this.currentMode == RoomInviteMode.ALL;
                        String entrance = EntranceType.CREATE_ICON.getValue();
                        Context context = ChatRoomBottomSheet.this.getContext();
                        // The dialog's context is passed only when it is an Activity, otherwise
                        // null. This handler never dismisses the sheet itself; that is left to
                        // DismissAction, handed to createChatRoom as its callback.
                        proxy.createChatRoom(allMode, entrance, context instanceof Activity ? (Activity) context : null, (Function0) new DismissAction());
                    }
                }
            });
        }
    }

    /**
     * 关闭弹窗的回调
     */
    private final class DismissAction extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
         */
        DismissAction() {
            super(0);
        }

        /**
         * Dismisses the enclosing sheet unless the PatchProxy guard intercepts.
         */
        public final void invokeAction() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30778).isSupported) {
                ChatRoomBottomSheet.this.dismiss();
            }
        }

        @Override
        public Object invoke() {
            // Function0.invoke must return an object; Unit.INSTANCE stands for Kotlin's no-result
            // value.
            invokeAction();
            return Unit.INSTANCE;
        }
    }

    /**
     * 应用对应模式下的视觉效果
     */
    private final void applyMode(RoomInviteMode modeVar) {
        if (PatchProxy.proxy(new Object[]{modeVar}, this, changeQuickRedirect, false, 30784).isSupported) {
            return;
        }

        // Any mode other than ALL, null included, takes the INVITE styling.
        if (modeVar == RoomInviteMode.ALL) {
            AppCompatImageView appCompatImageView = this.allIconView;
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(View.VISIBLE);
            }
            AppCompatImageView appCompatImageView2 = this.inviteIconView;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(View.GONE);
            }
            View view = allOptionView;
            if (view != null) {
                // The selected option gets the b5k background and bla text color while the other
                // loses its background and gets blh; the else branch mirrors this for INVITE.
                view.setBackgroundResource(R.drawable.b5k);
            }
            DmtTextView dmtTextView = allLabelView;
            if (dmtTextView != null) {
                dmtTextView.setTextColor(this.getContext().getResources().getColor(R.color.bla));
            }
            View view2 = this.inviteOptionView;
            if (view2 != null) {
                view2.setBackground((Drawable) null);
            }
            DmtTextView dmtTextView2 = this.inviteLabelView;
            if (dmtTextView2 != null) {
                dmtTextView2.setTextColor(this.getContext().getResources().getColor(R.color.blh));
            }
            // currentMode is written after the views, and is written even when every view is still
            // null.
            this.currentMode = RoomInviteMode.ALL;
        } else {
            AppCompatImageView appCompatImageView = this.allIconView;
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(View.GONE);
            }
            AppCompatImageView appCompatImageView2 = this.inviteIconView;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(View.VISIBLE);
            }
            View view = this.inviteOptionView;
            if (view != null) {
                view.setBackgroundResource(R.drawable.b5k);
            }
            DmtTextView dmtTextView = this.inviteLabelView;
            if (dmtTextView != null) {
                dmtTextView.setTextColor(getContext().getResources().getColor(R.color.bla));
            }
            View view2 = allOptionView;
            if (view2 != null) {
                view2.setBackground((Drawable) null);
            }
            DmtTextView dmtTextView2 = allLabelView;
            if (dmtTextView2 != null) {
                dmtTextView2.setTextColor(getContext().getResources().getColor(R.color.blh));
            }
            this.currentMode = RoomInviteMode.INVITE;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // If the guard intercepts, super.onCreate and all view lookups are skipped, leaving every
        // view field null.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 30783).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        this.setContentView(R.layout.bg9);
        this.rootView = this.findViewById(R.id.df_);
        View view = this.rootView;
        if (view != null) {
            // Skipped when the layout has no df_ view.
            SharerUiHelper.Companion.attach$default(SharerUiHelper.Companion, this, view, false, 4, null);
        }

        // 初始化控件引用
        this.closeButton = this.findViewById(R.id.g1u);
        this.avatarView = this.findViewById(R.id.g15);
        this.nicknameView = this.findViewById(R.id.g1x);
        this.allOptionView = this.findViewById(R.id.eds);
        this.inviteOptionView = this.findViewById(R.id.edt);
        this.allIconView = this.findViewById(R.id.ee1);
        this.inviteIconView = this.findViewById(R.id.ee2);
        this.allLabelView = this.findViewById(R.id.g1n);
        this.inviteLabelView = findViewById(R.id.g1o);
        this.createButton = findViewById(R.id.g1v);

        // 行为相关初始化
        View view2 = rootView;
        if (view2 != null) {
            // Posting defers the peek-height change to the view's message queue, after the current
            // layout work, so getMeasuredHeight reflects the inflated content instead of 0.
            view2.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void run() {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30780).isSupported) {
                      View view = ChatRoomBottomSheet.this.rootView;
                      if (view != null) {
                          ViewParent parent = view.getParent();
                          if (parent != null) {
                              // BottomSheetBehavior.from needs a view whose layout params carry a
                              // BottomSheetBehavior, here the root view's direct parent in the
                              // dialog's sheet container; otherwise it throws
                              // IllegalArgumentException.
                              BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) parent);
                              if (behavior != null) {
                                  View view2 = ChatRoomBottomSheet.this.rootView;
                                  // Peek height equals the content's measured height, so the
                                  // collapsed sheet shows all of it; e.g. a 600 px root gives a
                                  // 600 px peek.
                                  behavior.setPeekHeight(view2 != null ? view2.getMeasuredHeight() : 0);
                              }
                              return;
                          }
                      }
                      // Reached when rootView or its parent is null at the time the runnable runs.
                      throw new TypeCastException("null cannot be cast to non-null type");
                  }
                }
            });
        }
        // Wiring runs only after every field has been looked up, since setupViews reads them all.
        this.setupViews();
    }

    /**
     * Public static route to the private applyMode, used by both option click listeners; it does
     * nothing when the PatchProxy guard intercepts.
     */
    public static final void switchMode(ChatRoomBottomSheet sheet, RoomInviteMode mode) {
        if (PatchProxy.proxy(new Object[]{sheet, mode}, null, changeQuickRedirect, true, 30781).isSupported) {
            return;
        }
        sheet.applyMode(mode);
    }
}
