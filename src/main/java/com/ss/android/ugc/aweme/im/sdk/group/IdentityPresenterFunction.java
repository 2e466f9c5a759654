/*
 * A stateless function that returns the view model it is given, unchanged. The fragment's
 * createViewModel calls it on the instance obtained from ViewModelProviders and ignores the
 * result.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.invite.CallingInviteFriendViewModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IdentityPresenterFunction
extends Lambda<CallingInviteFriendViewModel>
implements Function1<CallingInviteFriendViewModel, CallingInviteFriendViewModel> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * A single shared instance, used by createViewModel.
     */
    public static final IdentityPresenterFunction INSTANCE = new IdentityPresenterFunction();

    public IdentityPresenterFunction() {
        super(1);
    }

    @Override
    public final CallingInviteFriendViewModel invoke(CallingInviteFriendViewModel viewModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel}, this, quickRedirect, false, 18599);
        if (result.isSupported) {
            return (CallingInviteFriendViewModel) result.result;
        }
        // No setup or conversion happens; the argument is returned as is.
        return viewModel;
    }
}
