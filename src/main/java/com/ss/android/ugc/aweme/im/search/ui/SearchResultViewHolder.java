/*
 * Binds one IM search result row, which may be a contact, a group or a recent-chat match, into a
 * shared set of views, opens a chat or a narrower sub-search when tapped, and reports click and
 * show analytics. bind stores the item and adapter position in fields that the click listeners,
 * onQueryResult and reportResultShow read later, so bind must run before any of them. Section
 * titles, the "more" link and the divider depend on the activity-scoped view model's searchType
 * and section positions. Recent chats without a loaded user trigger an asynchronous user query
 * whose answer is applied only if it still matches the bound item. Highlighted text is computed
 * once and cached on each result object.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.search.model.RecentChatItem;
import com.ss.android.ugc.aweme.im.search.result.GroupResult;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.search.ui.sub.ImSubSearchActivity;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索结果的 ViewHolder
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements UserQueryCallback {
  /**
   * Adapter position from the last bind. The click handler passes it to the conversation action
   * and turns it into the section rank, and reportResultShow reports it as the rank.
   */
  public int position;

  public ViewGroup contentContainer;
  public AvatarImageView avatarView;
  public View activeStatusView;
  public DmtTextView titleView;
  public DmtTextView moreResultView;
  public DmtTextView nameText;
  public View divider;
  public DmtTextView summaryText;
  public DmtTextView timeText;
  public ImageView arrowIcon;

  /**
   * Item last reported by reportResultShow. Comparing against it stops repeated show events for
   * the same item while the holder keeps showing it.
   */
  public HighlightHolder lastReportedData;
  /**
   * Item currently bound. The click listeners and onQueryResult read it at call time, not at
   * construction time.
   */
  public HighlightHolder searchData;

  /**
   * Shared per activity, so every holder sees the same keyword, searchType and section results.
   */
  public ImSearchViewModel viewModel;

  /**
   * Used both as the LengthFilter on nameText and as the limit passed to ellipsizeHighlight for
   * name text. summaryMaxLength plays the same two roles for summary text.
   */
  public final int nameMaxLength = 20;
  public final int summaryMaxLength = 23;

  public SearchResultViewHolder(View itemView) {
    super(itemView);
    contentContainer = (ViewGroup) itemView.findViewById(R.id.result_container);
    avatarView = (AvatarImageView) itemView.findViewById(R.id.avatar);
    activeStatusView = itemView.findViewById(R.id.active_status);
    titleView = (DmtTextView) itemView.findViewById(R.id.section_title);
    moreResultView = (DmtTextView) itemView.findViewById(R.id.tv_more_result);
    nameText = (DmtTextView) itemView.findViewById(R.id.title);
    divider = itemView.findViewById(R.id.list_view_divider);
    summaryText = (DmtTextView) itemView.findViewById(R.id.summary);
    timeText = (DmtTextView) itemView.findViewById(R.id.im_list_item_time);
    arrowIcon = (ImageView) itemView.findViewById(R.id.arrow);
    // The item view's context must be a FragmentActivity or this cast throws. Scoping to the
    // activity gives all rows one ImSearchViewModel.
    viewModel = ViewModelProviders.of((FragmentActivity) itemView.getContext()).get(ImSearchViewModel.class);
    ViewUtils.setClickListener(moreResultView, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View v) {
        // The sub-search type comes from the bound item's class: 1 for contacts, 2 for groups, 3
        // for recent chats. Any other class leaves the type unset.
        AbsChatSearchActivity.SearchParams params = new AbsChatSearchActivity.SearchParams((Activity) itemView.getContext());
        if (searchData instanceof ContactResult) {
          params.setType(1);
        } else if (searchData instanceof GroupResult) {
          params.setType(2);
        } else if (searchData instanceof RecentChatItem) {
          params.setType(3);
        }
        // A null keyword is passed as an empty string.
        params.setKeys(viewModel.keyword != null ? viewModel.keyword : "");
        params.setFrom("click_more_result");
        ImSubSearchActivity.Companion.start(params);
        return Unit.INSTANCE;
      }
    });
    ViewUtils.setClickListener(contentContainer, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View v) {
        // Each branch below both opens a target and fills these event fields. A field no branch
        // sets stays null and is reported as null.
        String tokenType = null;
        String conversationId = null;
        String toUserId = null;
        Number elapsedMinutes = null;
        Integer chatType = null;
        if (searchData instanceof ContactResult) {
          ContactResult contactResult = (ContactResult) searchData;
          // A contact backed by an imConversation runs that conversation's action with this row's
          // position and is reported as "notice", instead of opening a chat room.
          if (contactResult != null && contactResult.imConversation != null) {
            tokenType = "notice";
            chatType = ConversationType2.PRIVATE;
            conversationId = contactResult != null && contactResult.imConversation != null ? contactResult.imConversation.getIdentity() : null;
            if (contactResult != null && contactResult.imConversation != null && contactResult.imConversation.action != null) {
              contactResult.imConversation.action.doAction(v.getContext(), contactResult.imConversation, 1, position);
            }
          } else {
            tokenType = "person";
            chatType = ConversationType2.PRIVATE;
            // A plain person result derives its conversation id from the uid and opens a private
            // chat with the contact's imUser.
            conversationId = ConversationMemberManager.Companion.getConversationUuid(contactResult.uid);
            toUserId = contactResult.uid;
            ChatRoomParams params = ChatRoomParams.Companion.newBuilder(v.getContext(), contactResult.imUser)
                .setEnterFrom("message")
                .setFollowStatus(contactResult.imUser != null ? contactResult.imUser.getFollowStatus() : -1)
                .setEnterMethod("click_im_search_result").params;
            ChatRoomActivity.start(params);
          }
        } else if (searchData instanceof GroupResult) {
          tokenType = "group";
          GroupResult groupResult = (GroupResult) searchData;
          chatType = ConversationType2.GROUP;
          // Groups are identified by their short id both in the event and when building the chat
          // room params.
          conversationId = groupResult.conversationShortId;
          ChatRoomParams params = ChatRoomParams.Companion.newBuilder(v.getContext(), 3, groupResult.conversationShortId)
              .setEnterFrom("message")
              .setEnterMethod("click_im_search_result").params;
          ChatRoomActivity.start(params);
        } else if (searchData instanceof RecentChatItem) {
          RecentChatItem recentChatItem = (RecentChatItem) searchData;
          // With no search results the list shows recommended chats, so the token type follows the
          // chat type, and only private chats report elapsed minutes. A real search result is
          // always reported as "history".
          if (viewModel.hasNoResults()) {
            if (recentChatItem.typeFlags == ConversationType2.PRIVATE) {
              tokenType = "person";
              elapsedMinutes = recentChatItem.getElapsedMinutes();
            } else if (recentChatItem.typeFlags == ConversationType2.GROUP) {
              tokenType = "group";
            } else {
              tokenType = "history";
            }
          } else {
            tokenType = "history";
          }
          // content is used as the conversation id and hint as the target user id, both for the
          // event and for opening the chat below.
          chatType = recentChatItem.typeFlags;
          conversationId = recentChatItem.content;
          toUserId = recentChatItem.hint;
          // More than one matching message opens a sub-search of type 4 inside that conversation,
          // unless the view model is already at searchType 4. For example, unreadCount 3 with
          // searchType 0 opens the sub-search, while unreadCount 1 opens the chat directly.
          if (recentChatItem.unreadCount > 1 && viewModel.searchType != 4) {
            String conversationKey = recentChatItem.content;
            // If content holds no conversation id, the key is taken from getConversationUuid on
            // hint.
            if (TextUtils.isEmpty(conversationKey)) {
              conversationKey = ConversationMemberManager.Companion.getConversationUuid(recentChatItem.hint);
            }
            AbsChatSearchActivity.SearchParams params = new AbsChatSearchActivity.SearchParams((Activity) itemView.getContext());
            params.setType(4);
            params.setKeys(viewModel.keyword != null ? viewModel.keyword : "");
            params.setConversationId(conversationKey);
            ImSubSearchActivity.Companion.start(params);
          } else if (!TextUtils.isEmpty(recentChatItem.content)) {
            if (recentChatItem.typeFlags == ConversationType2.GROUP) {
              ChatRoomParams params = ChatRoomParams
                  .Companion
                  .newBuilder(v.getContext(), 3, recentChatItem.content)
                  .setEnterFrom("message")
                  .setEnterMethod("click_im_search_result")
                  .setTargetMsgOrderIndex(recentChatItem.createdTime)
                  .params;
              ChatRoomActivity.start(params);
            } else {
              ChatRoomParams params = ChatRoomParams
                  .Companion
                  .newBuilder(v.getContext(), 0, recentChatItem.content)
                  .setEnterFrom("message")
                  .setEnterMethod("click_im_search_result")
                  .setTargetMsgOrderIndex(recentChatItem.createdTime)
                  .params;
              ChatRoomActivity.start(params);
            }
          } else if (recentChatItem.user != null) {
            ChatRoomParams params = ChatRoomParams
                .Companion
                .newBuilder(v.getContext(), recentChatItem.user)
                .setEnterFrom("message")
                .setEnterMethod("click_im_search_result")
                .setTargetMsgOrderIndex(recentChatItem.createdTime)
                .params;
            ChatRoomActivity.start(params);
          }
        }

        // Maps searchType 0 to 4 to the reported label. Any other value leaves search_type null.
        String instance = null;
        if (viewModel.searchType == 0) {
          instance = "general";
        } else if (viewModel.searchType == 1) {
          instance = "person";
        } else if (viewModel.searchType == 2) {
          instance = "group";
        } else if (viewModel.searchType == 3) {
          instance = "history";
        } else if (viewModel.searchType == 4) {
          instance = "history_detail";
        }

        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("search_type", instance);
        eventParams.put("token_type", tokenType);
        // The rank is the position within its section, not the raw adapter position.
        eventParams.put("rank", String.valueOf(viewModel.toSectionPosition(position)));
        eventParams.put("conversation_id", conversationId);
        // Only an explicit PRIVATE chatType is reported as "private". A null chatType, such as a
        // click that matched no branch, is reported as "group".
        eventParams.put("chat_type", chatType != null && chatType == ConversationType2.PRIVATE ? "private" : "group");
        if (toUserId != null) {
          eventParams.put("to_user_id", toUserId);
        }
        // Marks the click as coming from the recommended list shown when there are no results.
        eventParams.put("is_recommended", viewModel.hasNoResults() ? "1" : "0");
        if (elapsedMinutes != null) {
          eventParams.put("online_status_timediff", String.valueOf(elapsedMinutes.intValue()));
        }
        EventReporter.onEvent("im_search_result_click", eventParams);
        return Unit.INSTANCE;
      }
    });

    // TextView applies these filters on setText, so displayed text is cut at 20 characters for the
    // name and 23 for the summary, the same limits given to ellipsizeHighlight.
    nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameMaxLength)});
    summaryText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(summaryMaxLength)});
  }

  /**
   * A null url shows the default avatar resource. Otherwise the url is loaded, with the default
   * avatar used as the failure image.
   */
  private void loadAvatar(String url) {
    if (url != null) {
      ImFrescoHelper.displayWithLighten(new ImageLoadBuilder(avatarView).setUrl(url)
          .setFailureImage(ContextCompat.getDrawable(avatarView.getContext(), R.drawable.im_default_useravatar)).config);
    } else {
      ImageLoadConfig config = new ImageLoadConfig(avatarView);
      config.res = R.drawable.im_default_useravatar;
      ImFrescoHelper.displayWithFresco(config);
    }
  }

  // 绑定搜索群聊的结果
  private void bindGroupResult(GroupResult groupResult, int position) {
    // Rows are recycled, so the title and "more" link are hidden first and re-shown only on the
    // first row of a section.
    titleView.setVisibility(View.GONE);
    moreResultView.setVisibility(View.GONE);
    // In general search (searchType 0) the first group in its section shows the group title, plus
    // the "more" link when viewModel.contactResult reports hasMore.
    if (viewModel.searchType == 0) {
      if (viewModel.toSectionPosition(position) == 0) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(itemView.getContext().getString(R.string.im_search_group_chat));
        if (viewModel.contactResult != null && viewModel.contactResult.hasMore) {
          moreResultView.setVisibility(View.VISIBLE);
          moreResultView.setText(itemView.getContext().getString(R.string.im_search_more_group));
        }
      }
    } else if (viewModel.searchType == 2) {
      if (position == 0) {
        titleView.setText(itemView.getContext().getString(R.string.im_search_group_chat));
      }
    }

    // The avatar url is read from the group's ext map under "a:ab_avatar". If the group, its ext
    // or the key is missing, loadAvatar shows the default avatar.
    loadAvatar(groupResult != null && groupResult.group != null && groupResult.group.getExt() != null ? groupResult.group.getExt().get("a:ab_avatar") : null);

    summaryText.setVisibility(View.GONE);
    // The highlighted name is built once from the group name and the keyword and then cached on
    // the result, so later binds reuse it without recomputing.
    if (groupResult.highlight == null) {
      groupResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(nameText, groupResult.group != null ? groupResult.group.getName() : null, 0, viewModel.keyword, nameMaxLength);
      nameText.setText(groupResult.highlight);
    } else {
      nameText.setText(groupResult.highlight);
    }
  }

  /**
   * Binds a recent-chat match, either as a contact row (avatar, name and activity dot) or as a
   * conversation row, followed by a summary line.
   */
  private void bindConversationResult(RecentChatItem recentChatItem, int position) {
    titleView.setVisibility(View.GONE);
    moreResultView.setVisibility(View.GONE);
    if (viewModel.searchType == 0) {
      // On the no-results recommended list, conversation rows get no section title.
      if (!viewModel.hasNoResults() && viewModel.toSectionPosition(position) == 0) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(itemView.getContext().getString(R.string.im_search_active_session));
        if (viewModel.messageResult != null && viewModel.messageResult.hasMore) {
          moreResultView.setVisibility(View.VISIBLE);
          moreResultView.setText(itemView.getContext().getString(R.string.im_search_more_session));
        }
      }
    } else if (viewModel.searchType == 3) {
      if (position == 0) {
        titleView.setText(itemView.getContext().getString(R.string.im_search_active_session));
      }
    }

    {
      // An item with a user, hint or title is shown as a contact. A loaded user binds immediately.
      // Otherwise IMUserCache is queried by hint and title with this holder as callback, and the
      // answer arrives in onQueryResult. Items with none of these show the conversation's own
      // avatar and name.
      if (recentChatItem != null && recentChatItem.user != null || (recentChatItem != null && !TextUtils.isEmpty(recentChatItem.hint) && recentChatItem.hint.length() > 0)
          || (recentChatItem != null && !TextUtils.isEmpty(recentChatItem.title) && recentChatItem.title.length() > 0)) {
        if (recentChatItem != null && recentChatItem.user != null) {
          bindContact(recentChatItem);
        } else {
          IMUserCache.queryUser(recentChatItem != null ? recentChatItem.hint : null, recentChatItem.title, "SearchResultContactVH-bind", this);
        }

      } else {
        loadAvatar(recentChatItem != null && recentChatItem.conversation != null && recentChatItem.conversation.getExt() != null ? recentChatItem.conversation.getExt().get("a:ab_avatar") : null);
        nameText.setText(recentChatItem != null && recentChatItem.conversation != null ? recentChatItem.conversation.getName() : null);
      }
    }

    summaryText.setVisibility(View.GONE);
    // The recommended list shows no time and leaves the summary hidden. A single hit with atText
    // shows the highlighted snippet plus " · " and a compact time built from shortId. Otherwise
    // the summary shows the hit count, e.g. unreadCount 3 gives "3条相关聊天记录".
    if (viewModel.hasNoResults()) {
      timeText.setVisibility(View.GONE);
    } else if (recentChatItem != null && recentChatItem.unreadCount == 1 && recentChatItem.atText != null) {
      // 仅命中一条聊天记录时，展示命中的摘要和时间
      summaryText.setText(ImSearchHelper.INSTANCE.ellipsizeHighlight(nameText, recentChatItem.atText, 0, viewModel.keyword, summaryMaxLength));
      // Runs EmojiAnimator on the summary view once its text is set.
      EmojiAnimator.animate(summaryText);
      summaryText.setVisibility(View.VISIBLE);
      timeText.setVisibility(View.VISIBLE);
      String sessionTimeCompact = ImDateUtils.formatSessionTimeCompact(timeText.getContext(), recentChatItem.shortId);
      timeText.setText(" · " + sessionTimeCompact);
    } else {
      summaryText.setText(recentChatItem.unreadCount + "条相关聊天记录");
      summaryText.setVisibility(View.VISIBLE);
    }
  }

  // 搜索联系人的列表项目
  private void bindContactResult(ContactResult contactResult, int position) {
    titleView.setVisibility(View.GONE);
    moreResultView.setVisibility(View.GONE);
    if (viewModel.searchType == 0) {
      if (viewModel.toSectionPosition(position) == 0) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(itemView.getContext().getString(R.string.im_search_active_contact));
        if (viewModel.sessionResult != null && viewModel.sessionResult.hasMore) {
          moreResultView.setVisibility(View.VISIBLE);
          moreResultView.setText(itemView.getContext().getString(R.string.im_search_more_contact));
        }
      }
    } else if (viewModel.searchType == 1) {
      if (position == 0) {
        titleView.setText(itemView.getContext().getString(R.string.im_search_active_contact));
      }
    }

    // The conversation payload's type picks the avatar loader: UrlModel, ImageSourceModel, or an
    // Integer taken as a drawable resource. Any other payload, or no conversation at all, loads
    // nothing here. Rows without a conversation get their avatar from imUser further down.
    if (!(contactResult.imConversation != null && contactResult.imConversation.payload instanceof UrlModel)) {
      if (!(contactResult.imConversation != null && contactResult.imConversation.payload instanceof ImageSourceModel)) {
        if ((contactResult.imConversation != null && contactResult.imConversation.payload instanceof Integer)) {
          ImageLoadConfig config = new ImageLoadConfig(avatarView);
          config.res = (Integer) contactResult.imConversation.payload;
          ImFrescoHelper.displayWithFresco(config);
        }
      } else {
        ImFrescoHelper.loadFrescoImage(avatarView, (ImageSourceModel) contactResult.imConversation.payload);
      }
    } else {
      ImFrescoHelper.loadImageFromModel(avatarView, (UrlModel) contactResult.imConversation.payload);
    }

    // A conversation-backed contact shows its highlighted title, converted to a string. The
    // summary stays hidden.
    if (contactResult.imConversation != null) {
      summaryText.setVisibility(View.GONE);
      if (contactResult.highlight == null) {
        contactResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(nameText, contactResult.imConversation != null ? java.util.Objects.toString(contactResult.imConversation.getTitle(), null) : null, 0, viewModel.keyword, nameMaxLength);
        nameText.setText(contactResult.highlight);
      } else {
        nameText.setText(contactResult.highlight);
      }
    } else {
      ImFrescoHelper.bindAvatar(avatarView, contactResult.imUser != null ? contactResult.imUser.getDisplayAvatar() : null);
      summaryText.setVisibility(View.GONE);
      // hitType selects the matched field: 0 highlights the remark name, 1 the nickname, 2 the
      // unique id. The highlight cached on the result belongs to whichever view that case uses.
      if (contactResult.hitType == 0) {
        if (contactResult.highlight == null) {
          contactResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(nameText, contactResult.imUser != null ? contactResult.imUser.getRemarkName() : null, 0, viewModel.keyword, nameMaxLength);
          nameText.setText(contactResult.highlight);
        } else {
          nameText.setText(contactResult.highlight);
        }
      } else if (contactResult.hitType == 1) {
        // When a remark name exists it stays plain in the name line, and the matched nickname goes
        // in the summary behind a label prefix. The prefix length is passed where the other calls
        // pass 0.
        if (contactResult.imUser != null && !TextUtils.isEmpty(contactResult.imUser.getRemarkName())) {
          nameText.setText(contactResult.imUser != null ? contactResult.imUser.getRemarkName() : null);
          summaryText.setVisibility(View.VISIBLE);
          if (contactResult.highlight == null) {
            String prefix = itemView.getContext().getString(R.string.im_search_contact_nick_name);
            contactResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(summaryText, prefix + (contactResult.imUser != null ? contactResult.imUser.getNickName() : null), prefix.length(), viewModel.keyword, summaryMaxLength);
            summaryText.setText(contactResult.highlight);
          } else {
            summaryText.setText(contactResult.highlight);
          }
        } else {
          if (contactResult.highlight == null) {
            contactResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(nameText, contactResult.imUser != null ? contactResult.imUser.getNickName() : null, 0, viewModel.keyword, nameMaxLength);
            nameText.setText(contactResult.highlight);
          } else {
            nameText.setText(contactResult.highlight);
          }
        }
      } else if (contactResult.hitType == 2) {
        nameText.setText(contactResult.imUser != null ? contactResult.imUser.getDisplayName() : null);
        summaryText.setVisibility(View.VISIBLE);
        if (contactResult.highlight == null) {
          // Falls back to the short id when the unique id is empty, then labels it with the
          // contact-id prefix, passing the prefix length the same way.
          String uniqueId = contactResult.imUser != null ? contactResult.imUser.getUniqueId() : null;
          if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = contactResult.imUser != null ? contactResult.imUser.getShortId() : null;
          }
          String prefix = itemView.getContext().getString(R.string.im_search_contact_id);
          contactResult.highlight = ImSearchHelper.INSTANCE.ellipsizeHighlight(summaryText, prefix + uniqueId, prefix.length(), viewModel.keyword, summaryMaxLength);
          summaryText.setText(contactResult.highlight);
        } else {
          summaryText.setText(contactResult.highlight);
        }
      }
    }
  }

  /**
   * Resets the recycled text color and the optional views, then delegates by item type. After that
   * it sets the accessibility description from the name and decides the divider and arrow.
   */
  public final void bind(HighlightHolder searchData, int position, SearchResultAdapter adapter) {
    nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), R.color.ucrop_color_black));
    this.searchData = searchData;
    this.position = position;

    activeStatusView.setVisibility(View.GONE);
    timeText.setVisibility(View.GONE);
    arrowIcon.setVisibility(View.GONE);

    if (searchData instanceof ContactResult) {
      bindContactResult((ContactResult) searchData, position);
    } else if (searchData instanceof GroupResult) {
      bindGroupResult((GroupResult) searchData, position);
    } else if (searchData instanceof RecentChatItem) {
      bindConversationResult((RecentChatItem) searchData, position);
    }
    AccessibilityUtils.setContentDescription(contentContainer, nameText.getText().toString());
    // At searchType 4 the first row carries the divider and arrow with its summary hidden.
    // Elsewhere a divider appears after the last row of each section except the list's final row.
    if (position == 0 && viewModel.searchType == 4) {
      divider.setVisibility(View.VISIBLE);
      arrowIcon.setVisibility(View.VISIBLE);
      summaryText.setVisibility(View.GONE);
    } else if (viewModel.isLastInSection(position) && position != adapter.getItemCount() - 1) {
      divider.setVisibility(View.VISIBLE);
    } else {
      divider.setVisibility(View.GONE);
    }
  }

  /**
   * Holds no resources, so there is nothing to release.
   */
  public final void release() {

  }

  @Override
  public void onQueryResult(IMUser imUser) {
    // The query can finish after the holder has been rebound to another item. The user is applied
    // only if its uid equals the bound item's hint or its secUid equals its title. Storing the
    // user on the item lets later binds skip the query.
    if (searchData instanceof RecentChatItem && ((imUser != null && imUser.getUid() != null && imUser.getUid().equals(((RecentChatItem) searchData).hint))
        || (imUser != null && imUser.getSecUid() != null && imUser.getSecUid().equals(((RecentChatItem) searchData).title)))) {
      if (((RecentChatItem) searchData) != null) {
        ((RecentChatItem) searchData).user = imUser;
      }
      bindContact((RecentChatItem) searchData);
    }
  }

  private void bindContact(RecentChatItem searchData) {
    ImFrescoHelper.bindAvatar(avatarView, searchData.user != null ? searchData.user.getDisplayAvatar() : null);
    nameText.setText(searchData != null && searchData.user != null ? searchData.user.getDisplayName() : null);

    // minutes*60*1000L < 5*60*1000L reduces to minutes < 5, done in long arithmetic. For example,
    // 4 shows the active dot and 5 hides it, and ActiveStatusManager must also be enabled.
    Integer minutes = searchData.getElapsedMinutes();
    if (minutes != null && minutes * 60 * 1000L < 5 * 60 * 1000L && ActiveStatusManager.isEnabled()) {
      activeStatusView.setVisibility(View.VISIBLE);
    } else {
      activeStatusView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onQueryError(Throwable e) {

  }

  public final void reportResultShow() {
    // Reports each recommended item once per holder binding. The cast expects that the no-results
    // list holds only RecentChatItem entries.
    if (viewModel.hasNoResults() && !Intrinsics.areEqual(lastReportedData, searchData)) {
      // 在无结果页面，上报每一个item埋点
      lastReportedData = searchData;
      RecentChatItem recentChatItem = (RecentChatItem) searchData;
      HashMap<String, String> map = new HashMap<>();
      // Unlike the click event, this rank is the raw adapter position.
      map.put("rank", String.valueOf(position));
      map.put("conversation_id", recentChatItem.content);
      int privateConversationType = ConversationType2.PRIVATE;
      // Any typeFlags other than PRIVATE is reported as "group".
      map.put("chat_type", recentChatItem.typeFlags == privateConversationType ? "private" : "group");
      map.put("to_user_id", recentChatItem != null ? recentChatItem.hint : null);
      if (recentChatItem != null) {
        Number elapsedMinutes = recentChatItem.getElapsedMinutes();
        if (elapsedMinutes != null) {
          // Added only when the item has elapsed minutes, reported as a whole number.
          map.put("online_status_timediff", String.valueOf(elapsedMinutes.intValue()));
        }
      }
      EventReporter.onEvent("im_search_result_show", map);
    }
  }
}
