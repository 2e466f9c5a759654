package com.ss.android.ugc.aweme.common.c;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.common.BaseListModel;
import com.ss.android.ugc.aweme.common.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the arguments of the last load until its result has been dispatched.
 */
public class ListPresenter<T extends BaseListModel, K extends BaseView> extends AsyncRequest<T, K> {
    public static ChangeQuickRedirect patchRedirect2 = null;
    public List<Object> args = null;

    /**
     * super.handleSuccess() runs first so code handling the result can still read args; they are
     * dropped only afterwards.
     */
    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect2, false, 4146).isSupported) {
            return;
        }
        super.handleSuccess();
        args = null;
    }

    @Override
    public boolean load(Object... args) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, patchRedirect2, false, 4147);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The parameter shadows the field, and a null array fails here. The copy is made even when
        // super.load refuses the call, and it stays until the next handleSuccess.
        int len = args.length;
        this.args = new ArrayList<Object>();
        for (int i = 0; i < len; i++) {
            this.args.add(args[i]);
        }
        return super.load(args);
    }
}
