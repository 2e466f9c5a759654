/*
 * Serves the tag picker's three sources: default friend suggestions, user search by keyword and
 * product tag search. Both user methods return cold Observables that do their work in subscribe.
 * Two pieces of state persist between calls: userCount, set from the last friends page, and users,
 * the users found by earlier searches, which is passed into each search and grows as results
 * arrive. A call with loadMore false resets that state when the method is called, not when the
 * Observable is subscribed. FriendsRepository comes from factoryLazy; product tags go straight to
 * TagDataApi.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import bolts.Continuation;
import bolts.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.Datum;
import com.ss.android.ugc.aweme.friends.bean.RichSugUserConverter;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.friends.bean.SugWord;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagDataApi;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagListResponse;
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagSearchApi;
import com.ss.android.ugc.tools.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TagRepositoryImpl implements TagSearchApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createRepository returns a new TagRepositoryImpl on every call, typed as TagSearchApi.
     */
    public static final RepositoryFactory Companion = new RepositoryFactory(null);
    /**
     * Size of the last friends page emitted, at most 20 because of the take below; it is reset to
     * zero by any call with loadMore false.
     */
    public long userCount;
    /**
     * One FriendsRepository per repository, built on first use.
     */
    public final Lazy factoryLazy = LazyKt.lazy(FactoryProvider.INSTANCE);
    /**
     * Users collected from search results since the last search with loadMore false; handed to
     * searchFriends on every search and then appended to.
     */
    public final List<User> users = new ArrayList();

    @Metadata
    public static final class RepositoryFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RepositoryFactory() {
        }

        public final TagSearchApi createRepository() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60693);
            if (result.isSupported) {
                return (TagSearchApi) result.result;
            }
            return new TagRepositoryImpl();
        }

        /**
         * Lets the static Companion field be built with a null marker; it only delegates to the
         * plain constructor.
         */
        public RepositoryFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void resetUserCount() {
        this.userCount = 0;
    }

    private final void clearUsers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60702).isSupported) {
            return;
        }
        this.users.clear();
    }

    /**
     * Static bridge that lets the anonymous ObservableOnSubscribe reach the private getFactory of
     * the outer instance.
     */
    public static final FriendsRepository getFactoryFor(TagRepositoryImpl repository) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{repository}, null, changeQuickRedirect, true, 60700);
        if (result.isSupported) {
            return (FriendsRepository) result.result;
        }
        return repository.getFactory();
    }

    @Override
    public Observable<TagListData> getUserTags(boolean loadMore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60706);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        if (!loadMore) {
            resetUserCount();
        }
        // Captured as final for the anonymous classes; true means load from the start rather than
        // continue.
        final boolean refresh = !loadMore;
        return Observable.create(new ObservableOnSubscribe<TagListData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(final ObservableEmitter<TagListData> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 60695).isSupported) {
                    return;
                }
                // load runs asynchronously, and its continuation is scheduled on
                // Task.UI_THREAD_EXECUTOR, so emission happens on the UI thread whatever thread
                // subscribed.
                TagRepositoryImpl.getFactoryFor(TagRepositoryImpl.this).load(refresh, true).continueWith(new Continuation() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object then(Task task) {
                        return onUsersLoaded(task);
                    }

                    public final Void onUsersLoaded(Task<FriendsRepository.Companion.DefaultFriends> task) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 60694);
                        if (result.isSupported) {
                            return (Void) result.result;
                        }
                        IAccount account = AccountImpl.createIAccountbyMonsterPlugin(false);
                        // A cancelled task or a logged-out account is not treated as an error and
                        // yields an empty page with hasMore false, even if the task also failed.
                        if (!task.isCancelled() && account.isLogin()) {
                            if (task.isFaulted()) {
                                emitter.onError(task.getError());
                            } else {
                                Iterable<User> userList = task.getResult().defaultFriendsList;
                                // Initial capacity is the source size, or 10 if the Iterable is
                                // not a Collection.
                                Collection<SuggestedUser> suggestedUsers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userList, 10));
                                for (User user : userList) {
                                    // Mapping: remark name becomes the title, enterprise verify
                                    // reason becomes the description, and orientation is fixed at
                                    // 0.
                                    suggestedUsers.add(new SuggestedUser(user.getAvatarThumb(), user.getFollowStatus(), user.getRemarkName(), user.getNickname(), user.getEnterpriseVerifyReason(), user.getSecUid(), 0, user.getUid()));
                                }
                                // Keeps the first 20 only. For example, 35 friends give a 20-item
                                // page and userCount 20, while hasMore still comes from the loaded
                                // result, not from this cut.
                                List<SuggestedUser> tagUsers = CollectionsKt.take(suggestedUsers, 20);
                                TagRepositoryImpl.this.userCount = tagUsers.size();
                                emitter.onNext(new TagListData(tagUsers, task.getResult().hasMore));
                            }
                        } else {
                            emitter.onNext(new TagListData(CollectionsKt.emptyList(), false));
                        }
                        // Returns null to satisfy the continuation's Void type.
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }

    @Override
    public Observable<TagListData> searchUserTags(final String keyword, boolean loadMore) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, Byte.valueOf(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60701);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        if (!loadMore) {
            // A new search forgets users from earlier searches; load-more keeps them so they are
            // passed to searchFriends again.
            clearUsers();
        }
        return Observable.create(new ObservableOnSubscribe<TagListData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<TagListData> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 60696).isSupported) {
                    return;
                }
                try {
                    // Runs synchronously on the subscribing thread and asks for 20 results under
                    // the given label. The users list is passed in before this page's users are
                    // added to it.
                    SearchFriendList searchResult = PublishHolder.getPublishService().getSummonFriendService().searchFriends(keyword, TagRepositoryImpl.this.users, 20, "sicily_publish_at_user");
                    List<SuggestedUser> list;
                    // Missing or empty data produces an empty page, not an error.
                    if (CollectionUtils.isCollectionEmpty(searchResult.getData())) {
                        list = null;
                    } else {
                        // Only the first Datum's words are read; any further entries are ignored.
                        Iterable<SugWord> words = searchResult.getData().get(0).getWords();
                        Collection<SuggestedUser> suggestedUsers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                        for (SugWord word : words) {
                            User user = RichSugUserConverter.toUser(word);
                            // Each converted user is remembered, so the next load-more call sends
                            // it to searchFriends.
                            TagRepositoryImpl.this.users.add(user);
                            suggestedUsers.add(new SuggestedUser(user.getAvatarThumb(), user.getFollowStatus(), user.getRemarkName(), user.getNickname(), user.getEnterpriseVerifyReason(), user.getSecUid(), 0, user.getUid()));
                        }
                        list = (List<SuggestedUser>) suggestedUsers;
                    }
                    // hasMore is always true for search pages, whatever number of results came
                    // back.
                    emitter.onNext(new TagListData(list != null ? list : CollectionsKt.emptyList(), true));
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<TagListResponse> searchProductTags(String cityId, String keyword, String poiId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cityId, keyword, poiId}, this, changeQuickRedirect, false, 60698);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Forwards the three inputs together with the fixed arguments 1, 20 and 0; it neither
        // reads nor changes any local state.
        return TagDataApi.INSTANCE.getApi().getProductTagList(cityId, keyword, 1, 20, 0, poiId);
    }

    private final FriendsRepository getFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60699);
        // The first call builds the FriendsRepository through factoryLazy, and later calls return
        // that same instance.
        return (FriendsRepository) (result.isSupported ? result.result : this.factoryLazy.getValue());
    }
}
