/*
 * Keeps the interactive and fans notice sessions current. It maps the primary and secondary notice
 * codes to session keys, stores each code's last update time in a per-user Keva repository, and
 * builds a session's one-line subtitle from the latest notice. markSessionUpdated saves the time
 * through saveLastUpdateTime, which never moves a stored time backward, then gives the matching
 * session from NoticeSessionManager that timestamp and index 0. fillNoticeText joins a truncated
 * user name and an action string for each sub-notice present, and saves the result to the session
 * subtitle and NoticeAccountPrefs.
 */
package com.ss.android.ugc.aweme.notification.interactive.session;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.api.abtest.FollowTabFlags;
import com.ss.android.ugc.aweme.notice.repo.list.bean.AtMe;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.CommentNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.DiggNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.ForwardNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.RecommendNoticeStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.ViewNoticeStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.VisitorNoticeStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.VoteNoticeStruct;
import com.ss.android.ugc.aweme.notification.NoticeAccountPrefs;
import com.ss.android.ugc.aweme.notification.interactive.config.InteractiveExperiment;
import com.ss.android.ugc.aweme.notification.interactive.follow.FollowActionHelper;
import com.ss.android.ugc.aweme.notification.interactive.follow.NoticeTypeHelper;
import com.ss.android.ugc.aweme.notification.session.BaseNoticeSession;
import com.ss.android.ugc.aweme.notification.session.NoticeSessionManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeSessionHelper {
   /**
    * Passed to every PatchProxy.proxy call here; when a call's result isSupported, that result
    * replaces the method body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final NoticeSessionHelper INSTANCE = new NoticeSessionHelper();
   /**
    * Pairs the last repository opened with the user id it was opened for, so getRepo can reuse it
    * until the current user id changes.
    */
   public static Pair<String, ? extends Keva> repoCache;

   /**
    * Does nothing for a null user; otherwise appends the user's IM display name, shortened by
    * truncateText with maxLength as the limit.
    */
   private final void appendUserName(User user, StringBuilder builder, int maxLength) {
      if (!PatchProxy.proxy(new Object[]{user, builder, Integer.valueOf(maxLength)}, this, changeQuickRedirect, false, 34627).isSupported) {
         if (user != null) {
            String userText = IMUser.fromUser(user).getDisplayName();
            builder.append(INSTANCE.truncateText(userText, maxLength));
         }
      }
   }

   /**
    * Repositories are named after the current user id, so update times are kept separately per
    * account.
    */
   private final Keva getRepo() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34623);
      if (result.isSupported) {
         return (Keva) result.result;
      } else {
         String curUserId = AccountServices.getUserService().getCurUserId();
         Pair<String, ? extends Keva> cached = repoCache;
         // A cache hit needs both a matching user id and a non-null stored repository.
         if (cached != null && Intrinsics.areEqual(cached.getFirst(), curUserId)) {
            if (cached != null) {
               Keva cachedRepo = cached.getSecond();
               if (cachedRepo != null) {
                  return cachedRepo;
               }
            }
         }

         // On a miss the repository is opened and repoCache is replaced, so switching to another
         // account and back reopens the first account's repository.
         Keva repo = Keva.getRepo("interactive_notice_update_time_repo_" + curUserId);
         repoCache = new Pair<>(curUserId, repo);
         return repo;
      }
   }

   /**
    * The primary code maps to "interactive_session" and the secondary code to "fans_session", the
    * identity FansSessionItem reports; any other code yields the empty string.
    */
   public static final String getSessionKey(int noticeType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType)}, (Object) null, changeQuickRedirect, true, 34626);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         String sessionKey;
         if (noticeType == NoticeCodes.getPrimaryCode()) {
            sessionKey = "interactive_session";
         } else if (noticeType == NoticeCodes.getSecondaryCode()) {
            sessionKey = "fans_session";
         } else {
            sessionKey = "";
         }

         return sessionKey;
      }
   }

   /**
    * Reads from the current user's repository, where both keys default to 0; any code other than
    * primary or secondary returns 0 without reading storage.
    */
   public static final long getLastUpdateTime(int noticeType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType)}, (Object) null, changeQuickRedirect, true, 34620);
      if (result.isSupported) {
         return ((Long) result.result).longValue();
      } else {
         long lastUpdateTime = 0L;
         if (noticeType == NoticeCodes.getPrimaryCode()) {
            NoticeSessionHelper helper = INSTANCE;
            lastUpdateTime = helper.getRepo().getLong("key_interactive_last_update_time", 0L);
         } else if (noticeType == NoticeCodes.getSecondaryCode()) {
            NoticeSessionHelper helper = INSTANCE;
            lastUpdateTime = helper.getRepo().getLong("key_fans_last_update_time", 0L);
         }

         return lastUpdateTime;
      }
   }

   /**
    * Returns the value it stores. Example: stored 500 and updateTime 300 gives 500, which is
    * written back and returned; updateTime 900 gives 900. For a code other than primary or
    * secondary the stored value reads as 0, so the result is the larger of 0 and updateTime, and
    * nothing is stored.
    */
   public static final long saveLastUpdateTime(int noticeType, long updateTime) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType), Long.valueOf(updateTime)}, (Object) null, changeQuickRedirect, true, 34621);
      if (result.isSupported) {
         return ((Long) result.result).longValue();
      } else {
         // Combines the stored time with the given one before saving it
         updateTime = kotlin.ranges.RangesKt.coerceAtLeast(getLastUpdateTime(noticeType), updateTime);
         if (noticeType == NoticeCodes.getPrimaryCode()) {
            INSTANCE.getRepo().storeLong("key_interactive_last_update_time", updateTime);
         } else if (noticeType == NoticeCodes.getSecondaryCode()) {
            INSTANCE.getRepo().storeLong("key_fans_last_update_time", updateTime);
         }

         return updateTime;
      }
   }

   public static final void markSessionUpdated(int noticeType) {
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType)}, (Object) null, changeQuickRedirect, true, 34629).isSupported) {
         // Acts only when a follow flag and the interactive experiment are both enabled, and then
         // only for the primary or secondary code; other codes are ignored.
         if (FollowTabFlags.isAnyFollowEnabled()) {
            if (InteractiveExperiment.isEnabled()) {
               if (noticeType == NoticeCodes.getPrimaryCode()) {
                  INSTANCE.updateSessionTimestamp(noticeType, "interactive_session");
               } else if (noticeType == NoticeCodes.getSecondaryCode()) {
                  INSTANCE.updateSessionTimestamp(noticeType, "fans_session");
               }

            }
         }
      }
   }

   // Shortens text that is at least maxLength long, counting wide characters twice
   private final String truncateText(String text, int maxLength) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{text, Integer.valueOf(maxLength)}, this, changeQuickRedirect, false, 34622);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         // Null text and text shorter than maxLength characters are returned as is. Otherwise
         // width grows by 2 for each wide character and by 1 for any other, and the text is cut
         // once the width reaches maxLength * 2. Example: maxLength 8 with 20 narrow characters
         // gives the first 16 plus "..."; 10 narrow characters are kept whole. If only the last
         // character brings the width to the limit, the full text is returned without "...".
         if (text != null && text.length() >= maxLength) {
            int index = 0;
            int end = 0;
            int width = 0;
            while (index < text.length()) {
               char ch = text.charAt(index);
               int next = end + 1;
               // end always equals index at this point, so the cut keeps exactly the characters
               // already counted.
               if (width >= maxLength * 2) {
                  return text.substring(0, end) + "...";
               }
               if (NoticeImServiceFacade.getImService().getFamiliarService().isWideChar(ch)) {
                  width += 2;
               } else {
                  width++;
               }
               index++;
               end = next;
            }
         }

         return text;
      }
   }

   /**
    * One notice can carry several sub-notices; their texts go into one builder in a fixed order
    * (follow, digg, view, comment, forward, vote, at, recommend, visitor) with no separator
    * between parts. Most parts are a sender name truncated with maxLength 8, followed by a space
    * and an action string.
    */
   public static final void fillNoticeText(int noticeType, BaseNoticeSession session, BaseNotice notice) {
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType), session, notice}, (Object) null, changeQuickRedirect, true, 34624).isSupported) {
         if (notice == null) {
            NoticeAccountPrefs.putString(String.valueOf(noticeType), "");
            session.subtitle = "";
            return;
         }

         Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
         StringBuilder builder = new StringBuilder();
         FollowNotice followNotice = notice.getFollowNotice();
         DiggNotice diggNotice = notice.getDiggNotice();
         ViewNoticeStruct viewNotice = notice.getViewNotice();
         CommentNotice commentNotice = notice.getCommentNotice();
         ForwardNotice forwardNotice = notice.getForwardNotice();
         AtMe atMe = notice.getAtMe();
         VoteNoticeStruct voteNotice = notice.getVoteNotice();
         RecommendNoticeStruct recommendNoticeStruct = notice.recommendNoticeStruct;
         VisitorNoticeStruct visitorNoticeStruct = notice.visitorNoticeStruct;
         // Besides the text, this branch sets the session's sender name, only when the user is
         // non-null, and its action text, storing a null action text as an empty string.
         if (followNotice != null) {
            appendUserName$default(INSTANCE, followNotice.getUser(), builder, 0, 4, null);
            String actionText = FollowActionHelper.getStatusText(notice.getType(),
                  followNotice.getUser().getFollowerStatus(), followNotice, applicationContext);
            builder.append(" " + actionText);
            User user = followNotice.getUser();
            if (user != null) {
               session.setSenderName(IMUser.fromUser(user).getDisplayName());
            }
            session.setActionText(actionText == null ? "" : actionText);
         }
         if (diggNotice != null) {
            // Only the first user's name is shown, and nothing is appended for the name when the
            // list is null or empty.
            List<User> users = diggNotice.getUsers();
            User user = users != null ? CollectionsKt.firstOrNull(users) : null;
            int mergeCount = diggNotice.getMergeCount();
            appendUserName$default(INSTANCE, user, builder, 0, 4, null);
            // With mergeCount 1, digg types 3 and 6 use the comment string, type 5 the forward
            // string and other types the default string. With any other count, types 3 and 6 use
            // the merged comment string formatted with the count, type 5 still uses the forward
            // string with no count, and other types use the merged string formatted with the
            // count.
            if (mergeCount == 1) {
               if (diggNotice.getDiggType() != 3 && diggNotice.getDiggType() != 6) {
                  if (diggNotice.getDiggType() == 5) {
                     builder.append(" " + applicationContext.getString(R.string.notice_digg_forward));
                  } else {
                     builder.append(" " + applicationContext.getString(R.string.notice_digg_default));
                  }
               } else {
                  builder.append(" " + applicationContext.getString(R.string.notice_digg_comment));
               }
            } else if (diggNotice.getDiggType() != 3 && diggNotice.getDiggType() != 6) {
               if (diggNotice.getDiggType() == 5) {
                  builder.append(" " + applicationContext.getString(R.string.notice_digg_forward));
               } else {
                  builder.append(" " + applicationContext.getString(R.string.notice_digg_merged, Integer.valueOf(mergeCount)));
               }
            } else {
               builder.append(" " + applicationContext.getString(R.string.notice_digg_comment_merged, Integer.valueOf(mergeCount)));
            }
         }
         viewText: {
            if (viewNotice != null) {
               List<User> users = viewNotice.getUsers();
               User user = users != null ? CollectionsKt.firstOrNull(users) : null;
               int mergeCount = viewNotice.getMergeCount();
               appendUserName$default(INSTANCE, user, builder, 0, 4, null);
               List<User> viewers = viewNotice.getUsers();
               int size;
               if (viewers != null) {
                  size = viewers.size();
               } else {
                  size = 0;
               }
               singleView: {
                  // The single-view string is used when mergeCount is 1, or when it is 0 with
                  // exactly one user. With mergeCount 0 and several users a string with no count
                  // is used; every other case, such as mergeCount 4, or 0 with no users, uses the
                  // string formatted with mergeCount.
                  if (mergeCount != 1) {
                     if (size == 1) {
                        if (mergeCount == 0) {
                           break singleView;
                        }
                     } else if (size > 1 && mergeCount == 0) {
                        builder.append(" " + applicationContext.getString(2131757181));
                        break viewText;
                     }
                     builder.append(" " + applicationContext.getString(2131757251, Integer.valueOf(mergeCount)));
                     break viewText;
                  }
               }
               builder.append(" " + applicationContext.getString(2131757250));
            }
         }
         if (commentNotice != null) {
            Comment comment = commentNotice.getComment();
            // A null comment adds nothing. Status 0 selects a fixed string, the same one the at
            // branch uses when its comment status is 0; other statuses take the title resource for
            // the comment type from NoticeTypeHelper.
            if (comment != null) {
               User user = comment.getUser();
               appendUserName$default(INSTANCE, user, builder, 0, 4, null);
               if (comment.getStatus() == 0) {
                  builder.append(" " + applicationContext.getString(2131757385));
               } else {
                  builder.append(" "
                        + applicationContext.getString(NoticeTypeHelper.getTitleRes(commentNotice.getCommentType())));
               }
            }
         }
         // Always appends the mention title string, read through the application context's
         // resources.
         if (forwardNotice != null) {
            User user = forwardNotice.user;
            appendUserName$default(INSTANCE, user, builder, 0, 4, null);
            builder.append(" " + AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.notice_title_mention));
         }
         if (voteNotice != null) {
            List users = voteNotice.users;
            // Only the first voter's name is shown, followed by a fixed string.
            User user = users != null ? (User) CollectionsKt.firstOrNull(users) : null;
            appendUserName$default(INSTANCE, user, builder, 0, 4, null);
            builder.append(" " + applicationContext.getString(2131757989));
         }
         atText: {
            if (atMe != null) {
               // Sub types 1 and 6 append the name plus the repost string for 6 or another fixed
               // string for 1; types 2 and 5 append the name plus a string picked by comment
               // status; 7 and 8 append the title alone, with no name or leading space; 10 appends
               // the name and a fixed string; any other sub type appends nothing.
               int subType = atMe.getSubType();
               if (subType != 1) {
                  if (subType == 2 || subType == 5) {
                     appendUserName$default(INSTANCE, atMe.getUser(), builder, 0, 4, null);
                     if (atMe.getCommentStatus() == 0) {
                        builder.append(" " + applicationContext.getString(2131757385));
                        break atText;
                     }
                     builder.append(" " + applicationContext.getString(R.string.notice_at_in_comment));
                     break atText;
                  }
                  if (subType != 6) {
                     if (subType != 7 && subType != 8) {
                        if (subType != 10) {
                           break atText;
                        }
                        appendUserName$default(INSTANCE, atMe.getUser(), builder, 0, 4, null);
                        builder.append(" " + applicationContext.getString(2131756592));
                        break atText;
                     }
                     builder.append(atMe.getTitle());
                     break atText;
                  }
               }
               appendUserName$default(INSTANCE, atMe.getUser(), builder, 0, 4, null);
               if (atMe.getSubType() == 6) {
                  builder.append(" " + applicationContext.getString(R.string.notice_at_in_repost));
               } else {
                  builder.append(" " + applicationContext.getString(2131756593));
               }
            }
         }
         if (recommendNoticeStruct != null) {
            User recommendUser = recommendNoticeStruct.user;
            // Recommendation names get maxLength 4, so they are cut at width 8, half the width
            // allowed elsewhere; the content follows after one space.
            INSTANCE.appendUserName(recommendUser, builder, 4);
            builder.append(" ");
            builder.append(recommendNoticeStruct.content);
         }
         if (visitorNoticeStruct != null) {
            // Visitor content is appended directly, with no name and no separating space.
            builder.append(visitorNoticeStruct.content);
         }
         // Empty text leaves the previous session.subtitle and saved text untouched, unlike a null
         // notice, which clears them.
         if (!TextUtils.isEmpty(builder.toString())) {
            // The subtitle and the string saved under the notice type's decimal text always hold
            // the same value.
            session.subtitle = builder.toString();
            NoticeAccountPrefs.putString(String.valueOf(noticeType), builder.toString());
         }
      }
   }

   /**
    * Uses the value saveLastUpdateTime returns, which can be a later stored time rather than now.
    * A found session gets that timestamp and index 0 and is passed back to addMessage; when none
    * is found, only the time is saved.
    */
   private final void updateSessionTimestamp(int noticeType, String sessionKey) {
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(noticeType), sessionKey}, this, changeQuickRedirect, false, 34625).isSupported) {
         long updateTime = saveLastUpdateTime(noticeType, System.currentTimeMillis());
         SessionRequest session = NoticeSessionManager.findMessage(sessionKey);
         if (session != null) {
            session.setTimestamp(updateTime);
            session.setIndex(0);
            NoticeSessionManager.addMessage(session);
         }

      }
   }

   // Uses a max length of 8 when bit 4 of the mask is set
   public static void appendUserName$default(NoticeSessionHelper helper, User user, StringBuilder builder, int maxLength, int mask, Object marker) {
      if (!PatchProxy.proxy(new Object[]{helper, user, builder, Integer.valueOf(maxLength), Integer.valueOf(mask), marker}, (Object) null, changeQuickRedirect, true, 34628).isSupported) {
         // The caller's maxLength is ignored whenever bit 4 of the mask is set, and every call in
         // this file passes mask 4, so those names are always cut with limit 8.
         helper.appendUserName(user, builder, (mask & 4) != 0 ? 8 : maxLength);
      }
   }
}
