package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Suggests users from the local user store, page by page: the list named by its source key, minus
 * the users the filter rejects, the signed-in user and those whose uid the cached-uid supplier gives
 * (already listed by another source), then reordered by the mapper. mode counts the pages read since
 * the last reset, so it is 1 for the first page.
 */
public final class SuggestionLoader extends BaseLoader<IMUser, IMContact> {
    private String source;
    private boolean includeGroups;
    private int pageSize;
    private Function1<? super IMUser, Boolean> filter;
    private Function1<? super List<IMUser>, ? extends List<? extends IMUser>> mapper;
    private Function0<? extends List<String>> cachedUids;
    public int mode;
    private boolean lastPageFull;

    private static final Function1<IMUser, IMContact> CONVERTER = new Function1<IMUser, IMContact>() {
        @Override
        public IMContact invoke(IMUser user) {
            return user;
        }
    };

    @Override
    public Function1<IMUser, IMContact> getConverter() {
        return CONVERTER;
    }

    @Override
    public boolean hasMore() {
        return super.hasMore() || lastPageFull;
    }

    @Override
    public void reset() {
        super.reset();
        mode = 0;
        lastPageFull = false;
    }

    @Override
    public List<IMUser> loadItems() {
        return readPage();
    }

    @Override
    public List<IMUser> initialItems() {
        return readPage();
    }

    /**
     * The store holds users only, so group conversations never come from here whatever
     * includeGroups says.
     */
    private List<IMUser> readPage() {
        List<IMUser> users = IMUserDatabase.getInstance().queryUsers(null, pageSize, mode * Math.max(pageSize, 0), source);
        mode++;
        lastPageFull = pageSize > 0 && users.size() == pageSize;
        List<String> excluded = cachedUids != null ? cachedUids.invoke() : null;
        List<IMUser> kept = new ArrayList<>();
        for (IMUser user : users) {
            if (filter != null && !filter.invoke(user)) {
                continue;
            }
            if (TextUtils.equals(user.getUid(), ImUserUtils.getCurrentUid()) || excluded != null && excluded.contains(user.getUid())) {
                continue;
            }
            kept.add(user);
        }
        return mapper != null ? new ArrayList<IMUser>(mapper.invoke(kept)) : kept;
    }

    public static final class Builder {
        private final SuggestionLoader loader = new SuggestionLoader();

        public static Builder create() {
            return new Builder();
        }

        public Builder source(String source) {
            loader.source = source;
            return this;
        }

        public Builder includeGroups(boolean includeGroups) {
            loader.includeGroups = includeGroups;
            return this;
        }

        public Builder pageSize(int pageSize) {
            loader.pageSize = pageSize;
            return this;
        }

        public Builder filter(Function1<? super IMUser, Boolean> filter) {
            loader.filter = filter;
            return this;
        }

        public Builder map(Function1<? super List<IMUser>, ? extends List<? extends IMUser>> mapper) {
            loader.mapper = mapper;
            return this;
        }

        public Builder cachedUids(Function0<? extends List<String>> cachedUids) {
            loader.cachedUids = cachedUids;
            return this;
        }

        public SuggestionLoader build() {
            return loader;
        }
    }
}
