/*
 * Shows a list of requests to join a group chat, one row per ApplyModel, and lets the viewer
 * approve or reject each request. The adapter inflates a single row type, and ApplyViewHolder.bind
 * fills it from the model, reporting an exposure event once per item. The avatar and name open the
 * applicant's profile. The action button approves through ConversationApplyManager.handleApply,
 * and the delete icon rejects a pending request or drops a settled one. Rows are removed from the
 * adapter's items list, and that list is then pushed into the lazily fetched
 * GroupReviewViewModel.applyModels, so the adapter and the view model share one list.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.proto.ApplyStatusCode;
import com.bytedance.im.core.proto.ConversationApplyInfo;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.im.sugar.apply.ConversationApplyManager;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFlagTwoGate;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.exview.ExTextView;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Items are ApplyModel entries. Every position reports view type 1, so only ApplyViewHolder rows
 * are created.
 */
public final class EnterGroupReviewAdapter extends EmojiSectionAdapter<ApplyModel> {
   public static final EnterGroupReviewAdapter.Companion Companion = new EnterGroupReviewAdapter.Companion((DefaultConstructorMarker)null);
   public static ChangeQuickRedirect patchRedirect;
   /**
    * The activity that scopes the view model. GroupReviewViewModel comes from this activity's
    * provider, so other code scoped to the same activity sees the same applyModels.
    */
   public final FragmentActivity fragment;
   /**
    * The view model is resolved on the first getViewModel call, not in the constructor. It is
    * first needed when a removal pushes the list back.
    */
   public final Lazy<GroupReviewViewModel> viewModel$delegate;

   public EnterGroupReviewAdapter(FragmentActivity fragment) {
      this.fragment = fragment;
      this.viewModel$delegate = LazyKt.lazy(new EnterGroupReviewAdapter.ViewModelInitializer());
   }

   /**
    * Reads the integer "apply_status" field from the JSON in an ImError's extra text. It returns
    * ApplyStatusCode.INVALID's value when the JSON parses to null, has no such key, or the value
    * cannot be read as an int. For example, {"apply_status":"x"} makes getAsInt throw, the
    * exception is caught and printed, and INVALID's value is returned.
    */
   private final int parseApplyStatus(String json) {
      // When the PatchProxy redirect reports isSupported, its boxed result is returned in place of
      // the body. Most methods in this adapter open with the same check, each under its own id.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 20169);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         JsonObject object = JsonUtils.GSON.fromJson(json, JsonObject.class);
         if(object != null && object.get("apply_status") != null) {
            try {
               int status = object.get("apply_status").getAsInt();
               return status;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         return ApplyStatusCode.INVALID.getValue();
      }
   }

   /**
    * Static bridges like this one let the inner holder and callback classes reach the adapter's
    * private members. Each bridge passes its own id to PatchProxy before delegating.
    */
   public static final GroupReviewViewModel access$getViewModel(EnterGroupReviewAdapter adapter) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter}, null, patchRedirect, true, 20171);
      if(result.isSupported) {
         return (GroupReviewViewModel)result.result;
      }
      return adapter.getViewModel();
   }

   public static final int access$parseApplyStatus(EnterGroupReviewAdapter adapter, String json) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, json}, null, patchRedirect, true, 20173);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      }
      return adapter.parseApplyStatus(json);
   }

   public static final void access$reportCellShow(EnterGroupReviewAdapter adapter, ApplyModel item, ApplyModel current) {
      if(PatchProxy.proxy(new Object[]{adapter, item, current}, null, patchRedirect, true, 20170).isSupported) {
         return;
      }
      adapter.reportCellShow(item, current);
   }

   /**
    * Unwraps the lazy delegate. The first call runs ViewModelInitializer, and later calls return
    * the cached instance.
    */
   private final GroupReviewViewModel getViewModel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20172);
      GroupReviewViewModel viewModel;
      if(result.isSupported) {
         viewModel = (GroupReviewViewModel)result.result;
      } else {
         viewModel = this.viewModel$delegate.getValue();
      }

      return viewModel;
   }

   /**
    * Builds and sends the row exposure event. to_user_id is String.valueOf(item.uid), so a null
    * uid is sent as "null". label_type comes from current's fansTagTrack, or null when current is
    * null. 30d_ecorder_cnt is added only when orderCount30d is set, so with 5 orders the params
    * carry 30d_ecorder_cnt=5, and with none the key is absent. bind passes the same model as both
    * arguments.
    */
   private final void reportCellShow(ApplyModel item, ApplyModel current) {
      if(!PatchProxy.proxy(new Object[]{item, current}, this, patchRedirect, false, 20168).isSupported) {
         EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("to_user_id", String.valueOf(item.uid)).appendParam("label_type", current != null ? current.fansTagTrack : null);
         if(item.orderCount30d != null) {
            Integer orderCount = item.orderCount30d;
            if(orderCount == null) {
               Intrinsics.throwNpe();
            }

            builder.appendParam("30d_ecorder_cnt", orderCount.intValue());
         }

         // Sends the accumulated params under the cell-show event name.
         EventReporter.report("apply_enter_group_chat_cell_show", builder.params);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 20174);
      RecyclerView.ViewHolder holder;
      if(result.isSupported) {
         holder = (RecyclerView.ViewHolder)result.result;
      } else {
         View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493223, parent, false);
         holder = new EnterGroupReviewAdapter.ApplyViewHolder(view);
      }

      return holder;
   }

   @Override
   public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 20167);
      if(!result.isSupported) {
         getBasicItemViewType(position);
         this.items.get(position);
         if(holder instanceof EnterGroupReviewAdapter.ApplyViewHolder) {
            ((EnterGroupReviewAdapter.ApplyViewHolder)holder).bind(this.items.get(position), position);
         }
      }

   }

   @Override
   public int getBasicItemViewType(int position) {
      return 1;
   }

   /**
    * Holds one row's views and the model currently bound to it. The listeners installed in the
    * constructor read applyItem when a click happens, not when the holder is built, so a recycled
    * holder acts on whatever item it shows now.
    */
   public final class ApplyViewHolder extends RecyclerView.ViewHolder {
      public static ChangeQuickRedirect patchRedirect;
      /**
       * Null until the first bind. Every click listener checks it and does nothing while it is
       * null.
       */
      public ApplyModel applyItem;
      public AvatarImageView avatarView;
      public ExTextView actionButton;
      public ImageView deleteView;
      public DmtTextView firstTagView;
      public DmtTextView messageView;
      public DmtTextView nameView;
      public int position;
      public DmtTextView secondTagView;
      public ConstraintLayout rootLayout;
      public DmtTextView timeView;

      /**
       * Looks up the row's views once, then installs click listeners on the avatar, name, action
       * button and delete icon. It also gives the delete icon an accessibility label.
       */
      public ApplyViewHolder(View itemView) {
         super(itemView);
         this.rootLayout = (ConstraintLayout)itemView.findViewById(2131297028);
         this.avatarView = (AvatarImageView)itemView.findViewById(R.id.im_relation_avatar);
         this.nameView = (DmtTextView)itemView.findViewById(R.id.profile_action_name);
         this.messageView = (DmtTextView)itemView.findViewById(2131296395);
         this.timeView = (DmtTextView)itemView.findViewById(2131298911);
         this.actionButton = (ExTextView)itemView.findViewById(2131296364);
         this.deleteView = (ImageView)itemView.findViewById(2131298403);
         this.firstTagView = (DmtTextView)itemView.findViewById(2131296396);
         this.secondTagView = (DmtTextView)itemView.findViewById(2131296397);
         // Avatar click. If the bound item has a non-null uid, it opens that user's profile, then
         // reports a profile entry with the uid, the follow status as text, the
         // "apply_enter_group" source, the fans tag track and "click_head" as the method. A
         // missing user makes the follow status text "null".
         ViewUtils.setClickListener(this.avatarView, new Function1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view) {
               this.invoke((View)view);
               return Unit.INSTANCE;
            }

            public final void invoke(View view) {
               if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20148).isSupported) {
                  ApplyModel item = ApplyViewHolder.this.applyItem;
                  if(item != null) {
                     String uid = item.uid;
                     if(uid != null) {
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        ImUserProfileNavigator.INSTANCE.openProfile(uid);
                        ImEventTracker tracker = ImEventTracker.getInstance();
                        ApplyModel current = ApplyViewHolder.this.applyItem;
                        // applyItem is read again here rather than reusing item. String.valueOf
                        // turns a null into the text "null" instead of throwing.
                        String userId = String.valueOf(current != null ? current.uid : null);
                        current = ApplyViewHolder.this.applyItem;
                        IMUser user;
                        Integer followStatus;
                        if(current != null && (user = current.user) != null) {
                           followStatus = user.getFollowStatus();
                        } else {
                           followStatus = null;
                        }

                        String followStatusText = String.valueOf(followStatus);
                        current = ApplyViewHolder.this.applyItem;
                        tracker.reportEnterProfile(userId, followStatusText, "apply_enter_group", current != null ? current.fansTagTrack : null, "click_head");
                     }
                  }
               }

            }
         });
         // Name click. The flow is the same as the avatar click, but the reported method is
         // "click_name", so the two entry points can be told apart in the events.
         ViewUtils.setClickListener(this.nameView, new Function1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view) {
               this.invoke((View)view);
               return Unit.INSTANCE;
            }

            public final void invoke(View view) {
               if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20149).isSupported) {
                  ApplyModel item = ApplyViewHolder.this.applyItem;
                  if(item != null) {
                     String uid = item.uid;
                     if(uid != null) {
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        ImUserProfileNavigator.INSTANCE.openProfile(uid);
                        ImEventTracker tracker = ImEventTracker.getInstance();
                        ApplyModel current = ApplyViewHolder.this.applyItem;
                        String userId = String.valueOf(current != null ? current.uid : null);
                        current = ApplyViewHolder.this.applyItem;
                        IMUser user;
                        Integer followStatus;
                        if(current != null && (user = current.user) != null) {
                           followStatus = user.getFollowStatus();
                        } else {
                           followStatus = null;
                        }

                        String followStatusText = String.valueOf(followStatus);
                        current = ApplyViewHolder.this.applyItem;
                        tracker.reportEnterProfile(userId, followStatusText, "apply_enter_group", current != null ? current.fansTagTrack : null, "click_name");
                     }
                  }
               }

            }
         });
         // Approve click. When the item belongs to a conversation with an id, it first reports a
         // confirm event according to the viewer's role in that group. An owner sends extended
         // params, a manager sends role, label and uid, and other roles send nothing. The approve
         // request is sent whether or not a report was made.
         ViewUtils.setClickListener(this.actionButton, new Function1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view) {
               this.invoke((View)view);
               return Unit.INSTANCE;
            }

            public final void invoke(View view) {
               if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20152).isSupported) {
                  final ApplyModel item = ApplyViewHolder.this.applyItem;
                  if(item != null) {
                     Conversation conversation = item.conversation;
                     Integer orderCount = null;
                     if(conversation != null && conversation.getConversationId() != null) {
                        GroupManager groupManager = GroupManager.Companion.getInstance();
                        Conversation groupConversation = item.conversation;
                        if(groupConversation == null) {
                           Intrinsics.throwNpe();
                        }

                        // Looks up the current user's own membership in the applicant's group,
                        // identified by both user id and sec user id. The last argument is a
                        // caller tag.
                        FansGroupMember groupMember = groupManager.getGroupMember(groupConversation.getConversationId(), ImUserUtils.getCurrentUserId(), ImUserUtils.getCurSecUserId(), "EnterGroupReviewAdapter-init");
                        ConversationParticipant member;
                        if(groupMember != null && (member = groupMember.getMember()) != null && member.getRole() == GroupRole.OWNER.getValue()) {
                           // The owner event carries chat_authority, the applicant's label type
                           // and uid, plus the applicant_ec flag set below.
                           EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("chat_authority", "group_owner").appendParam("label_type", item.fansTagTrack).appendParam("to_user_id", item.uid);
                           ApplyModel current = ApplyViewHolder.this.applyItem;
                           // applicant_ec depends on whether the order count is known. With
                           // orderCount30d = 3, the params get 30d_ecorder_cnt=3 and
                           // applicant_ec=1. With a null count, only applicant_ec=2 is added.
                           if((current != null ? current.orderCount30d : null) != null) {
                              ApplyModel latest = ApplyViewHolder.this.applyItem;
                              if(latest == null || (orderCount = latest.orderCount30d) == null) {
                                 Intrinsics.throwNpe();
                              }

                              builder.appendParam("30d_ecorder_cnt", orderCount.intValue());
                              builder.appendParam("applicant_ec", 1);
                           } else {
                              builder.appendParam("applicant_ec", 2);
                           }

                           EventReporter.report("im_confirm_apply_enter_group", builder.params);
                        } else if(groupMember != null) {
                           ConversationParticipant otherMember = groupMember.getMember();
                           if(otherMember != null && otherMember.getRole() == GroupRole.MANAGER.getValue()) {
                              EventReporter.report("im_confirm_apply_enter_group", EventParamsBuilder.newBuilder().appendParam("chat_authority", "group_manager").appendParam("label_type", item.fansTagTrack).appendParam("to_user_id", item.uid).params);
                           }
                        }
                     }

                     // Passing true approves the request. item is captured as final, so the
                     // callback updates the model the click was made on even if the holder is
                     // rebound before the reply arrives.
                     ConversationApplyManager.getInstance().handleApply(item.applyId, true, new ResultCallback2<ConversationApplyInfo>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(ConversationApplyInfo info) {
                           if(!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 20151).isSupported) {
                              // Stores the server's status on the model and redraws this holder's
                              // button directly, using the same mapping as bind. Only APPLYING
                              // leaves the button enabled. A null info gives a null status, which
                              // falls to the last branch, so the button is disabled with the
                              // fallback label.
                              item.applyStatus = info != null ? info.apply_status : null;
                              if(item.applyStatus == ApplyStatusCode.APPLYING) {
                                 ApplyViewHolder.this.actionButton.setEnabled(true);
                                 ApplyViewHolder.this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755944));
                              } else if(item.applyStatus == ApplyStatusCode.AGREE) {
                                 ApplyViewHolder.this.actionButton.setEnabled(false);
                                 ApplyViewHolder.this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755945));
                              } else if(item.applyStatus == ApplyStatusCode.DENY) {
                                 ApplyViewHolder.this.actionButton.setEnabled(false);
                                 ApplyViewHolder.this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755947));
                              } else {
                                 ApplyViewHolder.this.actionButton.setEnabled(false);
                                 ApplyViewHolder.this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755946));
                              }
                           }

                        }

                        @Override
                        public void onFailure(ImError error) {
                           if(!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20150).isSupported) {
                              // Code 7 marks the item AGREE and redraws it at its current index
                              // in the list. Code 6 only shows a toast. Code 1 parses
                              // error.extra and removes the item only when it reads DENY. Any
                              // other error, including a null one, goes to showStatusToast.
                              if(error != null && error.code == 7) {
                                 DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756451).show();
                                 item.applyStatus = ApplyStatusCode.AGREE;
                                 // indexOf returns -1 when the item has already left the list. In
                                 // that case no row is notified.
                                 int index = EnterGroupReviewAdapter.this.items.indexOf(item);
                                 if(index >= 0) {
                                    EnterGroupReviewAdapter.this.notifyItemChanged(index);
                                 }
                              } else if(error != null && error.code == 6) {
                                 DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756454).show();
                              } else if(error != null && error.code == 1) {
                                 // Reads apply_status from error.extra with parseApplyStatus. Only
                                 // a DENY value leads to the removal below. Any other value,
                                 // including INVALID from unreadable JSON, shows a different toast
                                 // and keeps the row.
                                 if(EnterGroupReviewAdapter.access$parseApplyStatus(EnterGroupReviewAdapter.this, error.extra) == ApplyStatusCode.DENY.getValue()) {
                                    DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756450).show();
                                    item.applyStatus = ApplyStatusCode.DENY;
                                    // The item is removed from the adapter's own list, and that
                                    // same list is then set on the view model applyModels.
                                    EnterGroupReviewAdapter.this.items.remove(item);
                                    EnterGroupReviewAdapter.access$getViewModel(EnterGroupReviewAdapter.this).applyModels.setValue(EnterGroupReviewAdapter.this.items);
                                 } else {
                                    DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756453).show();
                                 }
                              } else {
                                 // Every remaining case, including a null error, is handed to
                                 // GroupActionHelper to choose the toast.
                                 GroupActionHelper.showStatusToast(ImageModuleProvider.getAppContext(), error);
                              }
                           }

                        }
                     });
                  }
               }

            }
         });
         // Delete click. When the item has a conversation id, it reports a delete event carrying
         // only chat_authority, and only for an owner or manager. It then either rejects the
         // request on the server or simply drops the row, depending on the current status.
         ViewUtils.setClickListener(this.deleteView, new Function1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view) {
               this.invoke((View)view);
               return Unit.INSTANCE;
            }

            public final void invoke(View view) {
               if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20155).isSupported) {
                  final ApplyModel item = ApplyViewHolder.this.applyItem;
                  if(item != null) {
                     Conversation conversation = item.conversation;
                     if(conversation != null && conversation.getConversationId() != null) {
                        GroupManager groupManager = GroupManager.Companion.getInstance();
                        Conversation groupConversation = item.conversation;
                        if(groupConversation == null) {
                           Intrinsics.throwNpe();
                        }

                        // Same membership lookup as the approve path, with its own caller tag.
                        FansGroupMember groupMember = groupManager.getGroupMember(groupConversation.getConversationId(), ImUserUtils.getCurrentUserId(), ImUserUtils.getCurSecUserId(), "EnterGroupReviewAdapter-refuseIv-click");
                        ConversationParticipant member;
                        if(groupMember != null && (member = groupMember.getMember()) != null && member.getRole() == GroupRole.OWNER.getValue()) {
                           EventReporter.report("im_delete_apply_enter_group", EventParamsBuilder.newBuilder().appendParam("chat_authority", "group_owner").params);
                        } else if(groupMember != null) {
                           ConversationParticipant otherMember = groupMember.getMember();
                           if(otherMember != null && otherMember.getRole() == GroupRole.MANAGER.getValue()) {
                              EventReporter.report("im_delete_apply_enter_group", EventParamsBuilder.newBuilder().appendParam("chat_authority", "group_manager").params);
                           }
                        }
                     }

                     // Only a pending request is sent to the server, with false meaning reject. A
                     // model that is AGREE, DENY, another status or null is removed locally with
                     // no server call.
                     if(item.applyStatus == ApplyStatusCode.APPLYING) {
                        ConversationApplyManager.getInstance().handleApply(item.applyId, false, new ResultCallback2<ConversationApplyInfo>() {
                           public static ChangeQuickRedirect patchRedirect;

                           @Override
                           public void onSuccess(ConversationApplyInfo info) {
                              if(!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 20154).isSupported) {
                                 // On a successful rejection, the model takes the returned status,
                                 // leaves the adapter's list, and the list is set on the view
                                 // model.
                                 item.applyStatus = info != null ? info.apply_status : null;
                                 EnterGroupReviewAdapter.this.items.remove(item);
                                 EnterGroupReviewAdapter.access$getViewModel(EnterGroupReviewAdapter.this).applyModels.setValue(EnterGroupReviewAdapter.this.items);
                              }

                           }

                           @Override
                           public void onFailure(ImError error) {
                              if(!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 20153).isSupported) {
                                 // The toast choice mirrors the approve failure path. Here, code 7
                                 // does not mark the model AGREE, and a DENY payload under code 1
                                 // only records DENY on the model.
                                 if(error != null && error.code == 7) {
                                    DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756451).show();
                                 } else if(error != null && error.code == 6) {
                                    DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756454).show();
                                 } else if(error != null && error.code == 1) {
                                    if(EnterGroupReviewAdapter.access$parseApplyStatus(EnterGroupReviewAdapter.this, error.extra) == ApplyStatusCode.DENY.getValue()) {
                                       DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756450).show();
                                       item.applyStatus = ApplyStatusCode.DENY;
                                    } else {
                                       DmtToast.makeText(ImageModuleProvider.getAppContext(), 2131756453).show();
                                    }
                                 } else {
                                    GroupActionHelper.showStatusToast(ImageModuleProvider.getAppContext(), error);
                                 }

                                 // After any failure branch, the item is removed and the list is
                                 // pushed. The row therefore disappears even when the rejection
                                 // did not go through.
                                 EnterGroupReviewAdapter.this.items.remove(item);
                                 EnterGroupReviewAdapter.access$getViewModel(EnterGroupReviewAdapter.this).applyModels.setValue(EnterGroupReviewAdapter.this.items);
                              }

                           }
                        });
                     } else {
                        // A non-pending request is dropped from the list and the list is pushed,
                        // without contacting the server.
                        EnterGroupReviewAdapter.this.items.remove(item);
                        EnterGroupReviewAdapter.access$getViewModel(EnterGroupReviewAdapter.this).applyModels.setValue(EnterGroupReviewAdapter.this.items);
                     }
                  }
               }

            }
         });
         // Marks the delete icon as a button with a spoken label. It has no text of its own for
         // accessibility services to read.
         AccessibilityUtils.setButtonDescription(this.deleteView, "删除");
      }

      /**
       * Fills the row from item and records it as applyItem for the listeners. The name is set
       * first because the row's accessibility description starts from the name text. The gate then
       * chooses between the tag layout and the time layout. The action button state and the root
       * description are set last.
       */
      public final void bind(ApplyModel item, int position) {
         if(!PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, patchRedirect, false, 20161).isSupported) {
            this.applyItem = item;
            this.position = position;
            DmtTextView nameText = this.nameView;
            IMContact contact;
            String displayName;
            if(item != null && (contact = item.user) != null) {
               displayName = contact.getDisplayName();
            } else {
               displayName = null;
            }

            nameText.setText(displayName);
            AvatarImageView avatar = this.avatarView;
            IMContact avatarContact;
            UrlModel displayAvatar;
            if(item != null && (avatarContact = item.user) != null) {
               displayAvatar = avatarContact.getDisplayAvatar();
            } else {
               displayAvatar = null;
            }

            ImFrescoHelper.bindAvatar(avatar, displayAvatar);
            DmtTextView messageText = this.messageView;
            Context context = ImageModuleProvider.getAppContext();
            Object[] formatArgs = new Object[1];
            Conversation conversation;
            ConversationCoreInfo coreInfo;
            String groupName;
            // If any link from item to conversation to core info to name is missing, an empty
            // group name is used, so the format string still receives its one argument.
            if(item == null || (conversation = item.conversation) == null || (coreInfo = conversation.getCoreInfo()) == null || (groupName = coreInfo.getName()) == null) {
               groupName = "";
            }

            formatArgs[0] = groupName;
            messageText.setText(context.getString(2131756921, formatArgs));
            // The name is read back from the view rather than from the model. A null display name
            // shows as empty text, so the description starts empty.
            String name = this.nameView.getText().toString();
            StringBuilder description = new StringBuilder(name);
            // With the gate open, the time is hidden and fans tags are shown instead. A null or
            // empty tag list hides both tag views and allows two message lines. One tag shows the
            // first view, and two tags show both views, each with the message on one line.
            if(ImFlagTwoGate.instance.isGateOpen()) {
               this.timeView.setVisibility(View.GONE);
               if(item != null && item.fansTags != null) {
                  List<String> tags;
                  if(item != null && (tags = item.fansTags) != null && tags.size() == 0) {
                     this.firstTagView.setVisibility(View.GONE);
                     this.secondTagView.setVisibility(View.GONE);
                     this.messageView.setMaxLines(2);
                  } else {
                     List<String> singleTags;
                     if(item != null && (singleTags = item.fansTags) != null && singleTags.size() == 1) {
                        this.firstTagView.setVisibility(View.VISIBLE);
                        this.secondTagView.setVisibility(View.GONE);
                        List<String> firstTags = item.fansTags;
                        this.firstTagView.setText(firstTags != null ? firstTags.get(0) : null);
                        this.messageView.setMaxLines(1);
                        // The description joins its parts with a full-width comma. Name "A", tag
                        // "T" and message "M" give "A，T，M".
                        description.append(new StringBuilder().append('，').append(this.firstTagView.getText()).append('，').append(this.messageView.getText()).toString());
                     } else if(item != null) {
                        List<String> doubleTags = item.fansTags;
                        if(doubleTags != null && doubleTags.size() == 2) {
                           this.firstTagView.setVisibility(View.VISIBLE);
                           this.secondTagView.setVisibility(View.VISIBLE);
                           List<String> firstTags = item.fansTags;
                           // String.valueOf turns a null tag entry into the text "null". The
                           // single-tag branch passes a possible null straight to setText.
                           this.firstTagView.setText(String.valueOf(firstTags != null ? firstTags.get(0) : null));
                           List<String> secondTags = item.fansTags;
                           this.secondTagView.setText(String.valueOf(secondTags != null ? secondTags.get(1) : null));
                           this.messageView.setMaxLines(1);
                           description.append(new StringBuilder().append('，').append(this.firstTagView.getText()).append('，').append(this.secondTagView.getText()).append('，').append(this.messageView.getText()).toString());
                        }
                     }
                  }
               } else {
                  this.firstTagView.setVisibility(View.GONE);
                  this.secondTagView.setVisibility(View.GONE);
                  this.messageView.setMaxLines(2);
               }

               // Report the cell exposure only once per item.
               ApplyModel current = this.applyItem;
               // The handled flag is the once-only marker. It is set before reporting, so a rebind
               // of the same item skips the report. Exposure is only reported with the gate open
               // and only for items that have a conversation.
               if(current != null && !current.handled && item != null && item.conversation != null) {
                  ApplyModel shown = this.applyItem;
                  if(shown != null) {
                     shown.handled = true;
                  }

                  if(item != null) {
                     item.handled = true;
                  }

                  // At this point item and applyItem are the same object, set at the top of bind,
                  // so the exposure event reads its uid and label from this model.
                  EnterGroupReviewAdapter.access$reportCellShow(EnterGroupReviewAdapter.this, item, this.applyItem);
               }
            } else {
               // With the gate closed, both tag views are hidden and the message is kept to one
               // line. The time view shows createTime formatted as a session time, or is hidden
               // when the item or its createTime is null.
               this.firstTagView.setVisibility(View.GONE);
               this.secondTagView.setVisibility(View.GONE);
               this.messageView.setMaxLines(1);
               if(item != null) {
                  Long createTime = item.createTime;
                  if(createTime != null) {
                     this.timeView.setText(ImDateUtils.formatSessionTime(ImageModuleProvider.getAppContext(), createTime.longValue()));
                     this.timeView.setVisibility(View.VISIBLE);
                  } else {
                     this.timeView.setVisibility(View.GONE);
                  }
               } else {
                  this.timeView.setVisibility(View.GONE);
               }
            }

            // Maps the request status to the action button. Only APPLYING leaves it enabled, so
            // approval can only be sent for a pending request. AGREE and DENY each have their own
            // disabled label. Any other value, including null, uses the fallback disabled label.
            if((item != null ? item.applyStatus : null) == ApplyStatusCode.APPLYING) {
               this.actionButton.setEnabled(true);
               this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755944));
            } else if((item != null ? item.applyStatus : null) == ApplyStatusCode.AGREE) {
               this.actionButton.setEnabled(false);
               this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755945));
            } else if((item != null ? item.applyStatus : null) == ApplyStatusCode.DENY) {
               this.actionButton.setEnabled(false);
               this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755947));
            } else {
               this.actionButton.setEnabled(false);
               this.actionButton.setText(ImageModuleProvider.getAppContext().getString(2131755946));
            }

            // Set after the gate branch, so the description includes the tags and message appended
            // there. With the gate closed, or with no tags, it is just the name.
            AccessibilityUtils.setContentDescription(this.rootLayout, description.toString());
         }

      }
   }

   /**
    * The companion carries no members. The constructor taking a DefaultConstructorMarker only
    * delegates to the no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Supplies the lazy view model value. It asks ViewModelProviders for GroupReviewViewModel
    * scoped to the adapter's activity, so repeated calls and other users in the same activity get
    * one shared instance along with its applyModels.
    */
   final class ViewModelInitializer extends Lambda<GroupReviewViewModel> implements Function0<GroupReviewViewModel> {
      public static ChangeQuickRedirect changeQuickRedirect;

      ViewModelInitializer() {
         super(0);
      }

      @Override
      public final GroupReviewViewModel invoke() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20166);
         GroupReviewViewModel viewModel;
         if(result.isSupported) {
            viewModel = (GroupReviewViewModel)result.result;
         } else {
            viewModel = ViewModelProviders.of(EnterGroupReviewAdapter.this.fragment).get(GroupReviewViewModel.class);
         }

         return viewModel;
      }
   }
}
