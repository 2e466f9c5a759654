package com.ss.android.ugc.aweme.common.c;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.BaseListModel;

import java.util.List;

/**
 * sendRequest() maps mode 1 to onRefresh and mode 4 to loadMore. The binder reads mode, refreshing and
 * host.
 */
public abstract class BaseListPresenter<T, K> extends BaseListModel<K> {
    public static ChangeQuickRedirect patchRedirect;
    public boolean refreshing;
    public int mode = 1;

    /**
     * check if the data is empty
     *
     * @return true if empty, else false
     */
    public boolean isListEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4149);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return com.bytedance.common.utility.collection.CollectionUtils.isEmpty(getItems2());
    }

    /**
     * Override to return false so that args[0] sets the mode even when the list is empty.
     */
    public boolean isEmptyCheckEnabled() {
        return true;
    }

    @Override
    public boolean sendRequest(Object... args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 4152);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // A refused load leaves mode as it was and returns false.
        if (!super.sendRequest(args)) {
            return false;
        }
        mode = computeMode(args);
        switch (mode) {
            case 1:
                onRefresh(args);
                break;

            case 4:
                loadMore(args);
                break;

            // Any other mode, such as 2, still returns true without calling onRefresh or loadMore.
            default:
                break;
        }
        return true;
    }

    public abstract List<T> getItems2();

    public abstract void onRefresh(Object... args);

    public abstract void loadMore(Object... args);

    public abstract boolean hasMore();

    public void onFinish(Object... args) {
    }

    /**
     * Unless the empty check forces 1, args[0] must be an Integer, and empty args throw. For
     * example, sendRequest(4) on an empty list gives mode 1 and calls onRefresh, not loadMore.
     */
    public int computeMode(Object[] args) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 4154);
        if (proxy2.isSupported) {
            return (Integer) proxy2.result;
        }
        //when the empty check is enabled, an empty list is always loaded as a first load
        return isEmptyCheckEnabled() && isListEmpty()
                ? 1 : (Integer) args[0];
    }
}
