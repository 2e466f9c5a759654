/*
 * Runs block and unblock requests for a user and publishes the outcome. showBlockDialog asks for
 * confirmation before calling blockUser, while unblockUser sends its request at once. Both
 * requests subscribe on the IO scheduler, deliver on the main thread, and are handed to
 * addDisposable. On success each shows a toast, flips the block flag on the passed UserStruct and
 * emits that same object on blockSubject. On failure a separate error consumer shows the error
 * instead.
 */
package com.ss.android.ugc.core.profile.block;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.profile.api.ProfileApi;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.ui.dialog.PromptDialog;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BlockUserController extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Emits the user each time their block state has been changed.
    public final PublishSubject<UserStruct> blockSubject;

    public BlockUserController() {
        // A PublishSubject delivers only to observers subscribed at the moment of emission, so
        // late subscribers miss earlier block changes.
        this.blockSubject = PublishSubject.create();
    }

    /**
     * Called here only through access$blockUser, from the confirm action of showBlockDialog.
     */
    private final void blockUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43015).isSupported) {
            return;
        }
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOnMainThread brings the response back, so the toast and the subject emission run
        // on the main thread.
        addDisposable(ViewUtilsKt.observeOnMainThread(ProfileApi.INSTANCE.block(userStruct.getUid(), userStruct.getSecUid()).subscribeOn(Schedulers.io())).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onBlocked((SicilyBffBasicClient.UserBlockResponse) obj);
            }

            // The response contents are not read; any successful emission counts as a block.
            public final void onBlocked(SicilyBffBasicClient.UserBlockResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43009).isSupported) {
                    return;
                }
                ToastUtils.show(ActivityTracker.Companion.getInstance().getTopActivity(), R.string.block_user_success);
                // The flag is set on the caller's own UserStruct before emitting, so subscribers
                // reading the emitted user see block set to true.
                userStruct.setBlock(true);
                BlockUserController.this.blockSubject.onNext(userStruct);
            }
        }, BlockErrorHandler.INSTANCE));
    }

    public final void showBlockDialog(final UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43017).isSupported) {
            return;
        }
        @Metadata
        final class ConfirmBlockAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43013).isSupported) {
                    return;
                }
                BlockUserController.access$blockUser(BlockUserController.this, userStruct);
            }

            @Override
            public Object invoke() {
                doRetry();
                return Unit.INSTANCE;
            }

            public ConfirmBlockAction() {
                super(0);
            }
        }
        // Each call builds a new ConfirmBlockAction bound to this userStruct, so confirming a
        // dialog blocks the user it was opened for. NoOpAction fills the other action slot.
        new PromptDialog(ActivityTracker.Companion.getInstance().getTopActivity(), userStruct.getAvatarMedium(), R.string.block_user_title, null, R.string.block_user_confirm, NoOpAction.INSTANCE, new ConfirmBlockAction()).show();
    }

    public final void unblockUser(final UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43014).isSupported) {
            return;
        }
        // No confirmation step here; the request starts as soon as this is called. On failure
        // UnblockErrorHandler shows the error, the flag is left unchanged and blockSubject emits
        // nothing.
        addDisposable(ViewUtilsKt.observeOnMainThread(ProfileApi.INSTANCE.unblock(userStruct.getUid(), userStruct.getSecUid()).subscribeOn(Schedulers.io())).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onUnblocked((SicilyBffBasicClient.UserBlockResponse) obj);
            }

            public final void onUnblocked(SicilyBffBasicClient.UserBlockResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43011).isSupported) {
                    return;
                }
                ToastUtils.show(ActivityTracker.Companion.getInstance().getTopActivity(), R.string.unblock_user_success);
                // Mirrors onBlocked with the flag cleared. Subscribers tell a block from an
                // unblock by the flag on the emitted user.
                userStruct.setBlock(false);
                BlockUserController.this.blockSubject.onNext(userStruct);
            }
        }, UnblockErrorHandler.INSTANCE));
    }

    // Entry point used by the confirm action of the block dialog.
    public static final void access$blockUser(BlockUserController controller, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{controller, userStruct}, null, changeQuickRedirect, true, 43016).isSupported) {
            return;
        }
        controller.blockUser(userStruct);
    }
}
