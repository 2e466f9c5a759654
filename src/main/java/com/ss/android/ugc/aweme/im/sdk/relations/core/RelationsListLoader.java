/*
 * Loads a short relations list by chaining two sources. The first is contacts from one-to-one
 * conversations, narrowed by the view-state conversation filters and kept only when the contact is
 * a valid user with follow status 2. The second is follow-list suggestions with page size 3 and
 * invalid users dropped. A CombinedLoader built lazily in getContacts runs that chain, sends each
 * source's batch through interceptPayload and reports to this object's onLoadSuccess.
 * interceptPayload stores each batch in the shared result map and, for the contact source, saves
 * its uids into cachedUids, which CachedUidsSupplier hands to the suggestion loader; onLoadSuccess
 * passes on at most two contacts.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.CombinedLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactDataSource;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.LoaderChain;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ResultMapUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.SuggestionLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ConversationFilters;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class RelationsListLoader extends ContactListLoader {
  /**
   * Hook checked by the PatchProxy.proxy calls in this class's own methods; when the returned
   * result has isSupported set, its result is returned in place of the local logic.
   */
  public static ChangeQuickRedirect quickRedirect24;
  public static final Companion Companion = new Companion(null);
  /**
   * Suggestion loader over the follow-list key, groups excluded, page size 3, keeping only users
   * InvalidUserFilter accepts and reading cachedUids through CachedUidsSupplier.
   */
  public final SuggestionLoader fetchConfig;
  /**
   * Conversation-backed contact source; interceptPayload compares each batch's source to it by
   * reference to decide when to refresh cachedUids.
   */
  public final ContactDataSource config;
  /**
   * Contact source first, suggestion loader second; getContacts hands this chain to the
   * CombinedLoader.
   */
  public final LoaderChain<IMContact> combinedLoader;
  /**
   * Null until the first getContacts call, then reused so every later caller gets the same
   * CombinedLoader.
   */
  public CombinedLoader<IMContact> loader;

  @Override
  public ContactDataSource getContactSource() {
    return this.config;
  }

  @Override
  public ContactLoader getPager() {
    // Delegates to getContacts, so the pager and getContacts share one lazily built loader.
    return this.getContacts();
  }

  /**
   * Lazily builds the CombinedLoader once and caches it in loader; a supported PatchProxy result
   * is returned without touching the field.
   */
  public CombinedLoader<IMContact> getContacts() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect24, false, 26682);
    if(result.isSupported) {
      return (CombinedLoader)result.result;
    } else {
      if(this.loader != null) {
        CombinedLoader current = this.loader;
        if(this.loader == null) {
          Intrinsics.throwNpe();
        }

        return current;
      } else {
        // First call only: wires the chain, routes each batch through interceptPayload via
        // InterceptReference, and registers this object as the callback so results reach
        // onLoadSuccess.
        this.loader = CombinedLoader.CombinedLoaderBuilder.create()
            .chain(this.combinedLoader)
            .interceptor(new RelationsListLoader.InterceptReference(this))
            .callback(this)
            .loader;
        CombinedLoader created = this.loader;
        if(this.loader == null) {
          Intrinsics.throwNpe();
        }

        return created;
      }
    }
  }

  /**
   * Interceptor for each source batch: records the batch under its source in the shared result
   * map, refreshes cachedUids only for the contact source, and returns a flag based on how many
   * values the whole map holds.
   */
  private final boolean interceptPayload(CombinedLoader.InterceptPayload<IMContact> payload) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{payload}, this, quickRedirect24, false, 26681);
    if(result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      payload.results.put(payload.source, payload.contacts);
      // Reference comparison: only batches from the exact ContactDataSource returned by
      // getContactSource update cachedUids, so CachedUidsSupplier returns these uids from then on.
      if(payload.source == this.getContactSource()) {
        this.cachedUids = this.extractUids(payload.contacts);
      }

      // True while the count ResultMapUtils.extractValues returns for the whole map is 2 or less;
      // e.g. if it returns 3 items, the result is false.
      return ResultMapUtils.extractValues(payload.results).size() <= 2;
    }
  }

  /**
   * Callback from the CombinedLoader built in getContacts; forwards at most the first two contacts
   * to ContactListLoader's handling.
   */
  @Override
  public void onLoadSuccess(List<IMContact> pagerList, boolean needPosition) {
    // needPosition is boxed as a byte, 1 or 0, for the PatchProxy argument array; the local path
    // runs only when the proxy does not take the call.
    if(!PatchProxy.proxy(new Object[]{pagerList, Byte.valueOf(needPosition?(byte)1:(byte)0)}, this, quickRedirect24, false, 26683).isSupported) {
      List<IMContact> visible = pagerList;
      if(pagerList.size() > 2) {
        // subList is a view over the first two entries, e.g. five contacts become indexes 0 and 1;
        // lists of two or fewer pass unchanged.
        visible = pagerList.subList(0, 2);
      }

      // needPosition is dropped here: the superclass always receives false.
      super.onLoadSuccess(visible, false);
    }
  }

  /**
   * Order matters: config must be assigned before the chain is built, because getContactSource
   * returns this.config and adding it earlier would put null in the chain.
   */
  public RelationsListLoader(String selfUid, RelationViewState state) {
    super(selfUid, state);
    ContactDataSource.Builder sourceBuilder = ContactDataSource.Builder.create(selfUid);
    sourceBuilder = sourceBuilder.conversationPredicate(RelationsListLoader.NonGroupChatFilter.INSTANCE);
    sourceBuilder = sourceBuilder.conversationMapper(new RelationsListLoader.ConfigListMapper(state));
    this.config = sourceBuilder.contactPredicate(RelationsListLoader.FollowedUserPredicate.INSTANCE).build();
    SuggestionLoader.Builder loaderBuilder = SuggestionLoader.Builder.create().source(IMUserDatabase.getFollowListKey()).includeGroups(false);
    loaderBuilder = loaderBuilder.cachedUids(new RelationsListLoader.CachedUidsSupplier());
    // CachedUidsSupplier reads cachedUids each time it is invoked rather than once here, so values
    // stored later by interceptPayload are seen.
    this.fetchConfig = loaderBuilder.pageSize(3).filter(RelationsListLoader.InvalidUserFilter.INSTANCE).build();
    this.combinedLoader = LoaderChain.BUILDER.create()
        .add(this.getContactSource())
        .add(this.fetchConfig);
  }

  /**
   * Static entry point InterceptReference uses to run interceptPayload on the receiver it was
   * created with.
   */
  public static final boolean intercept2(RelationsListLoader owner, CombinedLoader.InterceptPayload payload) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{owner, payload}, (Object)null, quickRedirect24, true, 26680);
    if(result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      return owner.interceptPayload(payload);
    }
  }

  /**
   * Conversation mapper for the contact source: on each call builds a fresh filter from
   * ConversationFilters.factory with the stored view state and returns the filtered list.
   */
  @Metadata
  public static final class ConfigListMapper extends Lambda<List<? extends Conversation>>
      implements Function1<List<? extends Conversation>, List<? extends Conversation>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RelationViewState state;

    @Override
    public final List<Conversation> invoke(List<? extends Conversation> conversations) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{conversations}, this, changeQuickRedirect, false, 26676);
      if(result.isSupported) {
        return (List)result.result;
      } else {
        return ConversationFilters.factory.create(this.state).filter(conversations);
      }
    }

    public ConfigListMapper(RelationViewState state) {
      super(1);
      this.state = state;
    }
  }

  /**
   * Suggestion filter: true for users whose uid IMUser.isInvalidUser does not flag; one shared
   * stateless INSTANCE.
   */
  @Metadata
  public static final class InvalidUserFilter extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RelationsListLoader.InvalidUserFilter INSTANCE = new RelationsListLoader.InvalidUserFilter();

    @Override
    public Object invoke(Object it) {
      // Generic Function1 entry point; the argument is cast to IMUser, so any other type raises
      // ClassCastException.
      return invoke((IMUser)it);
    }

    public final boolean invoke(IMUser it) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26674);
      if(result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      } else {
        return !IMUser.isInvalidUser(it.getUid());
      }
    }

    public InvalidUserFilter() {
      super(1);
    }
  }

  /**
   * Contact predicate for the contact source, shared as one stateless INSTANCE.
   */
  @Metadata
  public static final class FollowedUserPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RelationsListLoader.FollowedUserPredicate INSTANCE = new RelationsListLoader.FollowedUserPredicate();

    @Override
    public Object invoke(Object it) {
      return invoke((IMContact)it);
    }

    public final boolean invoke(IMContact it) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26677);
      if(result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      } else {
        boolean matches;
        // Only valid users with follow status 2 pass
        if(it instanceof IMUser) {
          // The ^ true negates the check; e.g. a valid user with follow status 1 fails, as does
          // any contact that is not an IMUser.
          if(IMUser.isInvalidUser(((IMUser)it).getUid()) ^ true && ((IMUser)it).getFollowStatus() == 2) {
            matches = true;
            return matches;
          }
        }

        matches = false;
        return matches;
      }
    }

    public FollowedUserPredicate() {
      super(1);
    }
  }

  /**
   * Kotlin function reference bound to a RelationsListLoader receiver, passed to the
   * CombinedLoader as its interceptor.
   */
  @Metadata
  final class InterceptReference extends FunctionReference implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke(Object p1) {
      return invoke((CombinedLoader.InterceptPayload)p1);
    }

    public final boolean invoke(CombinedLoader.InterceptPayload<IMContact> p1) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{p1}, this, changeQuickRedirect, false, 26678);
      // Goes through intercept2 with the bound receiver, so the interceptor's result is
      // interceptPayload's boolean.
      return result.isSupported?((Boolean)result.result).booleanValue():RelationsListLoader.intercept2((RelationsListLoader)(this.receiver), p1);
    }

    /**
     * getName, getOwner and getSignature only supply Kotlin function-reference metadata; invoke
     * does not use them.
     */
    @Override
    public final String getName() {
      return "intercept";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26679);
      return result.isSupported?(KDeclarationContainer)result.result:Reflection.getOrCreateKotlinClass(RelationsListLoader.class);
    }

    @Override
    public final String getSignature() {
      return "intercept(Lcom/ss/android/ugc/aweme/im/sdk/relations/core/core/CombinedLoader$InterceptPayload;)Z";
    }

    InterceptReference(RelationsListLoader target) {
      super(1, target);
    }
  }

  /**
   * Conversation predicate for the contact source: true for conversations whose isGroupChat is
   * false.
   */
  @Metadata
  public static final class NonGroupChatFilter extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RelationsListLoader.NonGroupChatFilter INSTANCE = new RelationsListLoader.NonGroupChatFilter();

    @Override
    public Object invoke(Object conversation) {
      return invoke((Conversation)conversation);
    }

    public final boolean invoke(Conversation conversation) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 26675);
      if(result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      } else {
        return conversation.isGroupChat() ^ true;
      }
    }

    public NonGroupChatFilter() {
      super(1);
    }
  }

  /**
   * Inner class bound to the enclosing loader; each invoke returns the current cachedUids field,
   * whatever interceptPayload last stored or its inherited initial value.
   */
  @Metadata
  final class CachedUidsSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26673);
      return result.isSupported?(List)result.result:RelationsListLoader.this.cachedUids;
    }

    public CachedUidsSupplier() {
      super(0);
    }
  }

  /**
   * Empty companion; the DefaultConstructorMarker overload only forwards to the no-arg
   * constructor.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
