/*
 * Runs contact search over two sources chained in order: the contact source from
 * ContactSearchPresenter, then a suggestion loader sorted by follow status. The suggestion loader
 * reads the follow-list key when the view state is anonymous and the default list key otherwise,
 * paging 100 users at a time. getPager lazily builds one CombinedLoader over that chain, with this
 * object as callback and interceptPayload as interceptor. interceptPayload trims contact-source
 * batches, stores each batch in the shared result map, tags the first entry of some batches with a
 * type, and keeps cachedUids in step with the contact source.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.CombinedLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.LoaderChain;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.SuggestionLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class SearchRelationsLoader extends ContactSearchPresenter {
  /**
   * Hook for the PatchProxy.proxy calls in the outer class's methods; a supported result replaces
   * the local logic.
   */
  public static ChangeQuickRedirect quickRedirect25;
  public static final Companion Companion = new Companion(null);
  /**
   * List key chosen once in the constructor from state.isAnonymous; it becomes the suggestion
   * loader's source.
   */
  public final String sourceConfig;
  /**
   * Suggestion loader, compared by reference in interceptPayload to recognize its batches.
   */
  public final SuggestionLoader pageLoaderConfig;
  public final LoaderChain<IMContact> combinedLoader;
  /**
   * Built on the first getPager call and reused afterwards.
   */
  public CombinedLoader<IMContact> loader;

  @Override
  public ContactLoader<IMContact> getPager() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect25, false, 26688);
    if(result.isSupported) {
      return (ContactLoader)result.result;
    } else {
      if(this.loader != null) {
        CombinedLoader current = this.loader;
        if(this.loader == null) {
          Intrinsics.throwNpe();
        }

        return current;
      } else {
        // First call only: chains both sources, intercepts every batch through InterceptReference,
        // and sends results to this presenter's callback methods.
        this.loader = CombinedLoader.CombinedLoaderBuilder.create()
            .chain(this.combinedLoader)
            .interceptor(new SearchRelationsLoader.InterceptReference(this))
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
   * Interceptor for each source batch; returns true only for a non-empty contact-source batch and
   * false for every other batch.
   */
  private final boolean interceptPayload(CombinedLoader.InterceptPayload<IMContact> payload) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{payload}, this, quickRedirect25, false, 26689);
    if(result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      List items;
      // The contact source keeps at most 15 entries
      if(payload.source == this.getContactSource() && payload.contacts.size() > 15) {
        // E.g. 20 contacts keep indexes 0 to 14 as a subList view; 15 or fewer pass unchanged, and
        // suggestion batches are never trimmed here.
        items = payload.contacts.subList(0, 15);
      } else {
        items = payload.contacts;
      }

      // The map stores the trimmed list, so it never holds more than 15 contact-source entries
      // from one batch.
      payload.results.put(payload.source, items);
      // A non-empty contact-source batch gets its first contact set to type 2, mutating that
      // shared contact object, and its uids become cachedUids. An empty one falls through and
      // returns false without updating cachedUids.
      if(payload.source == this.getContactSource() && (items.isEmpty() ^ true)) {
        ((IMContact)items.get(0)).setType(2);
        this.cachedUids = this.extractUids(items);
        return true;
      } else {
        // Suggestion batches get their first user set to type 3 only when the loader's mode is 1
        // and the batch is non-empty; the cast to SuggestionLoader holds because the reference
        // check comes first.
        if(payload.source == this.pageLoaderConfig && ((SuggestionLoader)payload.source).mode == 1 && (items.isEmpty() ^ true)) {
          ((IMContact)items.get(0)).setType(3);
        }

        return false;
      }
    }
  }

  /**
   * Chooses the list key, then builds the suggestion loader and the chain; the chain's first entry
   * is whatever the inherited getContactSource returns at this point.
   */
  public SearchRelationsLoader(String selfUid, RelationViewState state) {
    super(selfUid, state);
    String sourceName;
    if(state.isAnonymous) {
      sourceName = IMUserDatabase.getFollowListKey();
    } else {
      sourceName = IMUserDatabase.getDefaultListKey();
    }

    this.sourceConfig = sourceName;
    SuggestionLoader.Builder loaderBuilder = SuggestionLoader.Builder.create();
    String source = this.sourceConfig;
    this.pageLoaderConfig = loaderBuilder.source(source).includeGroups(false).pageSize(100).map(SearchRelationsLoader.FollowStatusSorter.INSTANCE).build();
    LoaderChain chainBuilder = LoaderChain.BUILDER.create().add(this.getContactSource());
    SuggestionLoader pageLoader = this.pageLoaderConfig;
    this.combinedLoader = chainBuilder.add(pageLoader);
  }

  public static final boolean intercept3(SearchRelationsLoader owner, CombinedLoader.InterceptPayload payload) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{owner, payload}, (Object)null, quickRedirect25, true, 26690);
    if(result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    } else {
      return owner.interceptPayload(payload);
    }
  }

  /**
   * Mapper for suggestion pages: returns a new list sorted with FollowStatusComparator, leaving
   * the input list as it was.
   */
  @Metadata
  public static final class FollowStatusSorter extends Lambda<List<? extends IMUser>>
      implements Function1<List<? extends IMUser>, List<? extends IMUser>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SearchRelationsLoader.FollowStatusSorter INSTANCE = new SearchRelationsLoader.FollowStatusSorter();

    @Override
    public final List<IMUser> invoke(List<? extends IMUser> imUsers) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{imUsers}, this, changeQuickRedirect, false, 26685);
      if(result.isSupported) {
        return (List)result.result;
      } else {
        // sortedWith is a stable sort, so users with equal follow status keep their loaded order.
        return CollectionsKt.sortedWith((Iterable)imUsers, (Comparator)new FollowStatusComparator());
      }
    }

    public FollowStatusSorter() {
      super(1);
    }

    // Orders users by follow status, highest first
    @Metadata
    public static final class FollowStatusComparator<T> implements Comparator<T> {
      public static ChangeQuickRedirect quickRedirect;

      @Override
      public final int compare(T first, T second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, quickRedirect, false, 26684);
        if(result.isSupported) {
          return (Integer)result.result;
        } else {
          // Arguments are swapped to sort descending: for first status 1 and second status 2,
          // compareValues(2, 1) is positive, so the status-2 user comes first; both arguments must
          // be IMUser or the cast fails.
          return ComparisonsKt.compareValues(Integer.valueOf(((IMUser)second).getFollowStatus()),
              Integer.valueOf(((IMUser)first).getFollowStatus()));
        }
      }
    }
  }

  /**
   * Kotlin function reference bound to this presenter; CombinedLoader calls it as the interceptor,
   * while its name, owner and signature methods only supply reference metadata.
   */
  @Metadata
  final class InterceptReference extends FunctionReference implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object invoke(Object p1) {
      return invoke((CombinedLoader.InterceptPayload)p1);
    }

    public final boolean invoke(CombinedLoader.InterceptPayload<IMContact> p1) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{p1}, this, changeQuickRedirect, false, 26686);
      // Delegates through intercept3 with the bound receiver.
      return result.isSupported?((Boolean)result.result).booleanValue():SearchRelationsLoader.intercept3((SearchRelationsLoader)(this.receiver), p1);
    }

    @Override
    public final String getName() {
      return "intercept";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26687);
      return result.isSupported?(KDeclarationContainer)result.result:Reflection.getOrCreateKotlinClass(SearchRelationsLoader.class);
    }

    @Override
    public final String getSignature() {
      return "intercept(Lcom/ss/android/ugc/aweme/im/sdk/relations/core/core/CombinedLoader$InterceptPayload;)Z";
    }

    InterceptReference(SearchRelationsLoader target) {
      super(1, target);
    }
  }

  /**
   * Empty companion; the DefaultConstructorMarker overload just calls the no-arg constructor.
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
