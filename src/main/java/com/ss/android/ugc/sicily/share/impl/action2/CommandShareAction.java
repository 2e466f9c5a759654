/*
 * Shares an item as a text command. It asks the share API to generate a command for the item's
 * share type and id, and keeps only responses whose command text is non-empty. That text is copied
 * to the clipboard on the main thread and passed to the callback. The pending subscription is the
 * only shared state, and it stops a second call from starting a parallel request while one is
 * still running. Empty responses, and errors that remain after the retries, end the stream without
 * touching the clipboard or the callback.
 */
package com.ss.android.ugc.sicily.share.impl.action2;

import android.content.ClipData;
import android.content.Context;

import com.ss.android.ugc.sicily.common.utils.ClipboardUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.share.api.SharePlatform;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowManagerProxy;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * 口令分享操作
 */
public final class CommandShareAction implements ShareAction {
    @Override
    public SharePlatform getShareType() {
        return SharePlatform.COMMAND;
    }

    /**
     * Created once per action instance, so every request made by this action goes through the same
     * client.
     */
    public final SicilyShareApiClient apiClient = (SicilyShareApiClient) INetwork.NetworkDefaults.createService2(
            NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyShareApiClient.class, null, 2, null);
    /**
     * Holds the subscription of the latest request and stays null until share() first subscribes.
     */
    public Disposable pendingRequest;

    @Override
    public boolean share(ShareItem shareItem, Context context, ShareResultCallback callback) {
        CharSequence shareId = shareItem.getShareId();
        // Without a share id there is nothing to request, so false tells the caller that no share
        // was started.
        if (shareId == null || shareId.length() == 0) {
            return false;
        }
        //已有进行中的口令请求时不再重复请求
        if (pendingRequest != null && !pendingRequest.isDisposed()) return true;

        // retry(2) resubscribes to the API observable up to two more times on error. The filter
        // turns an empty command into a quiet completion rather than an error, so that case is not
        // retried. Returning true only means the request started, and the text arrives later
        // through the callback.
        pendingRequest = RxCallAdapter.toObservable(apiClient.sicilyV1CommandGen(shareItem.getShareType(), shareItem.getShareId(), null))
                .filter(CommandTextPredicate.INSTANCE)
                .map(CommandTextMapper.INSTANCE)
                .retry(2L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommandCopyConsumer(callback), CommandErrorConsumer.INSTANCE);
        return true;
    }

    static final class CommandTextPredicate<T> implements Predicate {
        static final CommandTextPredicate INSTANCE = new CommandTextPredicate();

        @Override
        public boolean test(Object arg) {
            return isNonEmpty(((SicilyShareApiClient.CommandGenResponse) arg));
        }

        /**
         * A null or zero-length command drops the response, so nothing downstream runs for it.
         */
        public final boolean isNonEmpty(SicilyShareApiClient.CommandGenResponse command) {
            return command.command != null && command.command.length() > 0;
        }
    }

    static final class CommandTextMapper<T, R> implements Function {

        static final CommandTextMapper INSTANCE = new CommandTextMapper();

        @Override
        public Object apply(Object arg) {
            return extractCommand(((SicilyShareApiClient.CommandGenResponse) arg));
        }

        public final String extractCommand(SicilyShareApiClient.CommandGenResponse command) {
            return command.command;
        }

    }

    static final class CommandCopyConsumer<T> implements Consumer<String> {
        private final ShareResultCallback callback;

        @Override
        public void accept(String arg) {
            copyCommand(arg);
        }

        /**
         * Runs on the main thread. The clipboard entry is labelled "command", and the same text is
         * registered with the backflow proxy before the callback, which may be null, receives it.
         */
        public final void copyCommand(String command) {
            ClipboardUtils.INSTANCE.setPrimaryClip(ClipData.newPlainText("command", command));
            BackflowManagerProxy.INSTANCE.markLocalCommand(command);
            if (callback != null) {
                callback.onResult(new ShareEvent(command));
            }
        }

        CommandCopyConsumer(ShareResultCallback callback) {
            this.callback = callback;
        }
    }

    static final class CommandErrorConsumer<T> implements Consumer<Throwable> {
        static final CommandErrorConsumer INSTANCE = new CommandErrorConsumer();

        @Override
        public void accept(Throwable arg) {
            ignoreError(arg);
        }

        /**
         * Does nothing, so a failed request reaches neither the clipboard nor the callback.
         */
        public final void ignoreError(Throwable error) {
        }

    }

}
