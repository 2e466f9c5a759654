package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.comment.input.at.SugAtUserApi;
import com.ss.android.ugc.sicily.comment.input.at.data.AtListState;
import com.ss.android.ugc.sicily.friends.api.SummonFriendApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Users for the @ list of the publish text: the default list right after "@", and the search
 * results for the text typed after it. Results arrive on the main thread.
 */
public final class MentionRepository {
    public static final Companion Companion = new Companion();

    // Users asked for per request.
    private static final int PAGE_SIZE = 20;

    public static final class Companion {
        private Companion() {
        }

        public final Observable<List<User>> loadDefaultUsers() {
            return SummonFriendApi.defaultService.queryFollowFriends4At(PAGE_SIZE, 0)
                    .map(bean -> bean.userList == null ? (List<User>) new ArrayList<User>() : new ArrayList<User>(bean.userList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /**
         * Each query is a first page, so the search cache of earlier queries is dropped first.
         */
        public final Observable<List<User>> searchUsers(String query) {
            return Observable.fromCallable(() -> {
                SugAtUserApi.INSTANCE.clearCache();
                FriendSuggestionResponse response = SugAtUserApi.INSTANCE.searchFriends(new AtListState().setQuery(query).setCount(PAGE_SIZE).setPenetrateParam(""));
                List<User> users = new ArrayList<>();
                if (response.userList != null) {
                    for (RecommendUserItem item : response.userList) {
                        if (item.user != null) {
                            users.add(item.user);
                        }
                    }
                }
                return users;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
