/*
 * Assembles the contact list for a relation picker by chaining several loaders and reshaping each
 * loader's result as it arrives. The constructor picks which sources go into the chain from
 * RelationViewState. performSearch builds one CombinedLoader around that chain, with intercept as
 * its interceptor and this object as its callback. intercept routes each payload by its source:
 * recent, contact-source and recommended-fans payloads are retyped and stored under their own
 * source, and any other payload goes through buildContactList, which merges mutual friends and
 * letter-sorted contacts into one list. Meanwhile the lazily created lists behind refreshSearch()
 * and getContacts() grow in step, one section label and one section size per entry, and refresh
 * clears both before reloading.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelOneGateB;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeChecker;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.CombinedLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.CombinedLoader.InterceptPayload;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.BaseLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.LoaderChain;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.RecentContactLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.RecommendFansLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.SuggestionLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public class ContactRelationLoader extends ContactSearchPresenter {
   /**
    * Static hook checked at the start of most methods here: when the PatchProxy call reports
    * isSupported, its result is returned and the method body is skipped.
    */
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Recent contact source, filtered by RelationFilter and ContactFilter. intercept recognises its
    * payloads by equality with this field.
    */
   public final RecentContactLoader recentSource;
   /**
    * Suggestion source read from listKey with pageSize -1. It is always added to the chain last,
    * and intercept has no branch naming it.
    */
   public final SuggestionLoader contactSource2;
   public final RecommendFansLoader recommendKey;
   /**
    * Follow list key when the state is anonymous, the default list key otherwise.
    */
   public final String listKey;
   /**
    * Loader chain fixed in the constructor. performSearch hands it to the CombinedLoader.
    */
   public final LoaderChain<IMContact> chainedLoader;

   /**
    * Null until the first performSearch call, which builds it and then returns the same instance
    * on every later call.
    */
   public CombinedLoader<IMContact> combinedLoader;
   public static final ContactRelationLoader.Companion companion = new ContactRelationLoader.Companion((DefaultConstructorMarker) null);
   /**
    * Section sizes, kept parallel to the label list: entry i holds the item count of the section
    * named by entry i of refreshSearch(). The list is created on first access.
    */
   public final Lazy contacts$delegate = LazyKt.lazy(IntegerListFactory.INSTANCE);
   /**
    * Section labels: "recommend_fans", "recent", "Friend" or initial letters, appended in the
    * order buildContactList produces them.
    */
   public final Lazy refreshSearch$delegate = LazyKt.lazy(StringListFactory.INSTANCE);

   @Override
   public ContactLoader getPager() {
      // Returns the cached combined loader, building it on the first call.
      return this.performSearch();
   }

   @Override
   public Unit refresh() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26733);
      if (result.isSupported) {
         return (Unit) result.result;
      } else {
         // Both section lists are cleared before the reload. Without this step, labels and sizes
         // from the previous load would stay at the front of the lists, ahead of the new ones.
         this.refreshSearch().clear();
         this.getContacts().clear();
         return super.refresh();
      }
   }

   public CombinedLoader<IMContact> performSearch() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26725);
      if (result.isSupported) {
         return (CombinedLoader) result.result;
      } else {
         CombinedLoader<IMContact> existing = this.combinedLoader;
         if (existing != null) {
            if (existing == null) {
               Intrinsics.throwNpe();
            }

            return existing;
         } else {
            // Function reference to intercept(InterceptPayload)
            @Metadata
            final class InterceptFunction extends FunctionReference implements Function1 {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public Object invoke(Object payload) {
                  return invoke((InterceptPayload) payload);
               }

               public final boolean invoke(InterceptPayload<IMContact> payload) {
                  PatchProxyResult invokeResult = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, 26718);
                  if (invokeResult.isSupported) {
                     return (Boolean) invokeResult.result;
                  }
                  return ContactRelationLoader.invokeIntercept((ContactRelationLoader) receiver, payload);
               }

               public InterceptFunction(ContactRelationLoader owner) {
                  super(1, owner);
               }

               @Override
               public final String getName() {
                  return "intercept";
               }

               @Override
               public final KDeclarationContainer getOwner() {
                  PatchProxyResult ownerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26719);
                  if (ownerResult.isSupported) {
                     return (KDeclarationContainer) ownerResult.result;
                  }
                  return Reflection.getOrCreateKotlinClass(ContactRelationLoader.class);
               }

               @Override
               public final String getSignature() {
                  return "intercept(Lcom/ss/android/ugc/aweme/im/sdk/relations/core/core/CombinedLoader$InterceptPayload;)Z";
               }
            }

            // The chain, the interceptor and this object as callback are wired together once here.
            // The field then short-circuits all later calls.
            this.combinedLoader = CombinedLoader.CombinedLoaderBuilder.create().chain(this.chainedLoader).interceptor(new InterceptFunction(this)).callback(this).loader;
            CombinedLoader<IMContact> created = this.combinedLoader;
            if (created == null) {
               Intrinsics.throwNpe();
            }

            return created;
         }
      }
   }

   /**
    * Static bridge through which the function reference reaches the private intercept method.
    */
   public static final boolean invokeIntercept(ContactRelationLoader owner, InterceptPayload payload) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{owner, payload}, (Object) null, quickRedirect, true, 26732);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else {
         return owner.intercept(payload);
      }
   }

   /**
    * Forwards the payload unchanged to buildContactList.
    */
   private final void processPayload(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26724).isSupported) {
         this.buildContactList(payload);
      }

   }

   // Returns true when the payload was fully handled here
   private final boolean intercept(InterceptPayload<IMContact> payload) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26729);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else if (Intrinsics.areEqual(payload.source, this.recentSource)) {
         this.putFollowingSection(payload);
         return true;
      } else if (payload.source == this.getContactSource()) {
         this.dedupeAgainstRecent(payload);
         return true;
      } else if (Intrinsics.areEqual(payload.source, this.recommendKey)) {
         this.applyInviteTypes(payload);
         return true;
      } else {
         // Payloads from every other source are merged by buildContactList, and false is returned,
         // unlike the three branches above.
         this.processPayload(payload);
         return false;
      }
   }

   /**
    * Returns cloned copies of mutual followers (follow status 2) for the friend section and
    * retypes every original in place. The copies let the friend section and the full list carry
    * different types for the same user.
    */
   private final List<IMContact> filterMutualFollowers(List<IMContact> contacts) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{contacts}, this, quickRedirect, false, 26728);
      if (result.isSupported) {
         return (List) result.result;
      } else {
         List<IMContact> friends = new ArrayList<>();
         int limit;
         // Caps the friend section at 10 clones when limitMutualFriends is set. Otherwise there is
         // no cap.
         if (ContactConfig.limitMutualFriends) {
            limit = 10;
         } else {
            limit = Integer.MAX_VALUE;
         }

         int size = contacts.size();
         for (int index = 0; index < size; ++index) {
            Object item = contacts.get(index);
            // A null item throws TypeCastException, and an item that is not an IMUser throws
            // ClassCastException at the cast.
            if (item == null) {
               throw new TypeCastException("null cannot be cast to non-null type");
            }

            IMUser user = (IMUser) item;
            // Mutual followers are copied into the friend section
            if (user.getFollowStatus() == 2 && !ContactConfig.hideMutualFriends && friends.size() < limit) {
               IMContact copy = user.clone();
               if (friends.isEmpty()) {
                  // Clone types: the first friend gets 5 and each later friend gets 6.
                  copy.setType(5);
               } else {
                  copy.setType(6);
               }

               friends.add(copy);
            }

            // Every original, mutual or not, is retyped: the first gets 3 and the rest get 0.
            // Example: follow statuses 2, 1, 2 with no cap give friend clones typed 5, 6 and
            // originals typed 3, 0, 0.
            if (index == 0) {
               user.setType(3);
            } else {
               user.setType(0);
            }
         }

         return friends;
      }
   }

   // Collects the initial-letter sections and their sizes
   private final void buildSectionIndex(List<IMContact> contacts) {
      if (!PatchProxy.proxy(new Object[]{contacts}, this, quickRedirect, false, 26731).isSupported) {
         String previousLetter = null;
         int count = 0;
         int size = contacts.size();

         for (int index = 0; index < size; ++index) {
            Object item = contacts.get(index);
            if (item == null) {
               throw new TypeCastException("null cannot be cast to non-null type");
            }

            // Entries with an empty letter are skipped and not counted. The closing section is
            // recorded after the last entry. Worked example: letters A, A,
            // B, C, C give sections A:2, B:1, C:2.
            String letter = ((IMUser) item).getInitialLetter();
            if (!TextUtils.isEmpty(letter)) {
               // A section is split only when the letter changes, so non-adjacent repeats form
               // separate sections. For example, A, B, A gives A:1, B:1, A:1.
               if (previousLetter != null && !TextUtils.equals(letter, previousLetter)) {
                  this.refreshSearch().add(previousLetter);
                  this.getContacts().add(count);
                  count = 1;
               } else {
                  ++count;
               }

               previousLetter = letter;
            }
         }

         // previousLetter stays null when every letter is empty, and then no section is added.
         if (previousLetter != null) {
            this.refreshSearch().add(previousLetter);
            this.getContacts().add(count);
         }
      }

   }

   /**
    * Adds one label and size pair for each non-empty list stored under recentSource, then under
    * getContactSource(), in that order. Missing or empty lists add nothing.
    */
   private final void addRecentSections(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26730).isSupported) {
         List<IMContact> recent = payload.results.get(this.recentSource);
         if (recent != null && !recent.isEmpty()) {
            this.refreshSearch().add("recent");
            this.getContacts().add(recent.size());
         }

         List<IMContact> defaults = payload.results.get(this.getContactSource());
         if (defaults != null && !defaults.isEmpty()) {
            this.refreshSearch().add("recent");
            this.getContacts().add(defaults.size());
         }

      }
   }

   /**
    * Assigns invite types to recommended fans. The first fan gets 20, the fifth gets 21 only when
    * there are more than 5 fans, and all others get 22. For example, 7 fans give 20, 22, 22, 22,
    * 21, 22, 22, while exactly 5 give 20, 22, 22, 22, 22.
    */
   private final void applyInviteTypes(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26727).isSupported) {
         int total = payload.contacts.size();
         if (total == 0) {
            return;
         }

         int size = payload.contacts.size();
         for (int index = 0; index < size; ++index) {
            if (index == 0) {
               payload.contacts.get(index).setType(20);
               // Only the first fan carries the remaining invite count, taken from
               // recommendKey.inviteNumLeft.
               payload.contacts.get(index).putExtra("leftInviteNum", this.recommendKey.inviteNumLeft);
            } else if (index != 4) {
               payload.contacts.get(index).setType(22);
            } else if (total > 5) {
               payload.contacts.get(index).setType(21);
            } else {
               payload.contacts.get(index).setType(22);
            }
         }

         // Stores the whole retyped list under its source, with no size limit applied here.
         payload.results.put(payload.source, payload.contacts);
      }
   }

   /**
    * Types the recent section: the first entry gets 2 and every later entry gets 1.
    */
   private final void putFollowingSection(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26726).isSupported) {
         int index = 0;

         for (int size = payload.contacts.size(); index < size; ++index) {
            if (index == 0) {
               payload.contacts.get(index).setType(2);
            } else {
               payload.contacts.get(index).setType(1);
            }
         }

         Map results = payload.results;
         BaseLoader<?, IMContact> loader = payload.source;
         List<IMContact> items = payload.contacts;
         List<IMContact> section;
         // Only the first getMaxListSize() items are stored: with a max of 20, 30 items store 20.
         // The subList is a view backed by payload.contacts.
         if (items.size() > ListSizeConfig.INSTANCE.getMaxListSize()) {
            section = items.subList(0, ListSizeConfig.INSTANCE.getMaxListSize());
         } else {
            section = items;
         }

         results.put(loader, section);
      }
   }

   // Drops entries that already appear in the recent section
   private final void dedupeAgainstRecent(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26722).isSupported) {
         int index = 0;

         for (int size = payload.contacts.size(); index < size; ++index) {
            // The first entry gets type 2 only when no recent section exists or it is empty.
            // Otherwise every entry, the first included, gets type 1.
            if (index == 0) {
               List<IMContact> recent = payload.results.get(this.recentSource);
               if (recent == null || recent.isEmpty()) {
                  payload.contacts.get(index).setType(2);
                  continue;
               }
            }

            payload.contacts.get(index).setType(1);
         }

         Collection<IMContact> kept = new ArrayList<>();
         // Users are matched on uid and conversations on conversation id, both through null-safe
         // equality, and any other contact type is kept. Example: recent uids 1 and 2 against
         // contact uids 2 and 3 keep only 3. Each contact scans the whole recent list.
         for (IMContact contact : payload.contacts) {
            Object match = null;
            if (contact instanceof IMUser) {
               IMUser user = (IMUser) contact;
               List<IMContact> recent = payload.results.get(this.recentSource);
               if (recent != null) {
                  for (IMContact recentContact : recent) {
                     IMUser recentUser = recentContact instanceof IMUser ? (IMUser) recentContact : null;
                     if (Intrinsics.areEqual(recentUser != null ? (Object) recentUser.getUid() : (Object) null, (Object) user.getUid())) {
                        match = recentContact;
                        break;
                     }
                  }

                  if (match != null) {
                     continue;
                  }
               }
            } else if (contact instanceof IMConversation) {
               IMConversation conversation = (IMConversation) contact;
               List<IMContact> recent = payload.results.get(this.recentSource);
               if (recent != null) {
                  for (IMContact recentContact : recent) {
                     IMConversation recentConversation = recentContact instanceof IMConversation ? (IMConversation) recentContact : null;
                     if (Intrinsics.areEqual(recentConversation != null ? (Object) recentConversation.getConversationId() : (Object) null,
                             (Object) conversation.getConversationId())) {
                        match = recentContact;
                        break;
                     }
                  }

                  if (match != null) {
                     continue;
                  }
               }
            }

            kept.add(contact);
         }

         List<IMContact> list = CollectionsKt.toMutableList(kept);
         // The kept list is cut to getMaxListSize() items before it is stored, in the same way as
         // the recent section.
         payload.results.put(payload.source, list.size() > ListSizeConfig.INSTANCE.getMaxListSize() ? list.subList(0, ListSizeConfig.INSTANCE.getMaxListSize()) : list);
      }

   }

   /**
    * Merges the friend section and the full contact list into one list stored under the payload's
    * source, and appends their section labels and sizes. It also decides whether the
    * contact-source results are shown or dropped.
    */
   private final void buildContactList(InterceptPayload<IMContact> payload) {
      if (!PatchProxy.proxy(new Object[]{payload}, this, quickRedirect, false, 26734).isSupported) {
         List<IMContact> sections = new ArrayList<>();
         // This call also retypes payload.contacts, which are appended below with those types.
         List<IMContact> friends = this.filterMutualFollowers(payload.contacts);
         boolean largeList;
         // largeList is never set under limitMutualFriends. Under onlyMutualFriends it compares
         // the friend count with 10, and otherwise the contact count: with 11 contacts the list is
         // large, with 10 it is not.
         if (ContactConfig.limitMutualFriends) {
            largeList = false;
         } else if (ContactConfig.onlyMutualFriends) {
            largeList = friends.size() > 10;
         } else {
            largeList = payload.contacts.size() > 10;
         }

         // With the level-one gate on, the recommended-fans label comes first. Those fans stay
         // stored under recommendKey and are not added to the merged list.
         if (ImLevelOneGateB.isLevelOne()) {
            List<IMContact> fans = payload.results.get(this.recommendKey);
            if (fans != null && !fans.isEmpty()) {
               this.refreshSearch().add("recommend_fans");
               this.getContacts().add(fans.size());
            }
         }

         // For a small list that has contact-source results, those results are removed. Because
         // the removal happens first, the friend dedupe below then finds no default list and drops
         // nothing against it.
         if (largeList || !payload.results.containsKey(this.getContactSource())) {
            this.addRecentSections(payload);
         } else {
            payload.results.remove(this.getContactSource());
         }

         if (!friends.isEmpty()) {
            Iterable<IMContact> candidates;
            // With dedupeFriends set, friends whose uid also appears in the default list, then in
            // the recent list, are dropped. Friends that are not IMUser are kept.
            if (ContactConfig.dedupeFriends) {
               Collection<IMContact> notInDefault = new ArrayList<>();
               for (IMContact contact : friends) {
                  IMUser user = contact instanceof IMUser ? (IMUser) contact : null;
                  if (user != null) {
                     List<IMContact> defaults = payload.results.get(this.getContactSource());
                     if (defaults != null) {
                        Object match = null;
                        for (IMContact other : defaults) {
                           IMUser otherUser = other instanceof IMUser ? (IMUser) other : null;
                           if (Intrinsics.areEqual(otherUser != null ? (Object) otherUser.getUid() : (Object) null, (Object) user.getUid())) {
                              match = other;
                              break;
                           }
                        }

                        if (match != null) {
                           continue;
                        }
                     }
                  }

                  notInDefault.add(contact);
               }

               candidates = CollectionsKt.toMutableList(notInDefault);
            } else {
               candidates = friends;
            }

            if (ContactConfig.dedupeFriends) {
               Collection<IMContact> notInRecent = new ArrayList<>();
               for (IMContact contact : candidates) {
                  IMUser user = contact instanceof IMUser ? (IMUser) contact : null;
                  if (user != null) {
                     List<IMContact> recent = payload.results.get(this.recentSource);
                     if (recent != null) {
                        Object match = null;
                        for (IMContact other : recent) {
                           IMUser otherUser = other instanceof IMUser ? (IMUser) other : null;
                           if (Intrinsics.areEqual(otherUser != null ? (Object) otherUser.getUid() : (Object) null, (Object) user.getUid())) {
                              match = other;
                              break;
                           }
                        }

                        if (match != null) {
                           continue;
                        }
                     }
                  }

                  notInRecent.add(contact);
               }

               friends = CollectionsKt.toMutableList(notInRecent);
            }

            // Under onlyMutualFriends the friends get letter sections. Otherwise they form one
            // section labelled "Friend".
            if (ContactConfig.onlyMutualFriends) {
               this.buildSectionIndex(friends);
            } else {
               this.refreshSearch().add("Friend");
               this.getContacts().add(friends.size());
            }

            // Friends go first in the merged list, ahead of the full contact list.
            sections.addAll(friends);
         }

         // The full, retyped contact list is appended with its letter sections, unless only mutual
         // friends are shown.
         if (!ContactConfig.onlyMutualFriends && !payload.contacts.isEmpty()) {
            this.buildSectionIndex(payload.contacts);
            sections.addAll(payload.contacts);
         }

         // Replaces the source's stored results with the merged list. The "recommend_fans" and
         // "recent" labels refer to lists kept under other sources.
         payload.results.put(payload.source, sections);
      }

   }

   /**
    * Lazily created list of section sizes, paired by index with refreshSearch().
    */
   public final List<Integer> getContacts() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26721);
      return result.isSupported ? (List) result.result : (List) this.contacts$delegate.getValue();
   }

   /**
    * Lazily created list of section labels, paired by index with getContacts().
    */
   public final List<String> refreshSearch() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26723);
      return result.isSupported ? (List) result.result : (List) this.refreshSearch$delegate.getValue();
   }

   public ContactRelationLoader(String key, RelationViewState state) {
      super(key, state);
      // Anonymous states read the follow list and all other states read the default list.
      this.listKey = state.isAnonymous ? IMUserDatabase.getFollowListKey() : IMUserDatabase.getDefaultListKey();
      this.recentSource = (RecentContactLoader) new RecentContactLoader(key)
              .filter(new RelationFilter(state)).contactFilter(new ContactFilter(state));
      // The ConversationFilter is applied to this source's contacts.
      this.contactSource2 = (SuggestionLoader) SuggestionLoader.Builder.create()
              .source(this.listKey).pageSize(-1).build().contactFilter(new ConversationFilter(state));
      // Fans are kept only when NonEmptyMemberFilter accepts them.
      this.recommendKey = (RecommendFansLoader) RecommendFansLoader.Companion.createFactory().getInstance().filter(NonEmptyMemberFilter.INSTANCE);
      // Chain order: recommended fans, recent, contact source and then contactSource2, each
      // present only under its condition.
      LoaderChain chain = LoaderChain.BUILDER.create();
      if (state.isFollowing) {
         chain.add(this.recommendKey);
      }

      if (ImModeChecker.INSTANCE.isNever()) {
         Integer status = state.status;
         // A null status, or any status outside 0, 1, 20, 22 and 23, leaves the recent source out
         // of the chain.
         if (status != null && (status.intValue() == 0 || status.intValue() == 1 || status.intValue() == 20
                 || status.intValue() == 22 || status.intValue() == 23)) {
            chain.add(this.recentSource);
         }
      }

      // Blocked states leave the contact source out of the chain.
      if (!state.isBlocked) {
         chain.add(this.getContactSource());
      }

      // contactSource2 is always added last. add returns the chain, which is kept as
      // chainedLoader.
      this.chainedLoader = chain.add(this.contactSource2);
   }

   @Metadata
   public static final class Companion {
      /**
       * Empty companion with no members.
       */
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
