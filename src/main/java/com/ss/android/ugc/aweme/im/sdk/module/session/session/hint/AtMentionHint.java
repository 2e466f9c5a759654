/*
 * Builds a coloured label for a session whose identity is a key in the live-room map held by
 * FansGroupLiveInfoViewModel. loadText checks the map and builds the label. As side effects it
 * marks a FoldGroupSession to open on entry, sets the map's value as that session's draft, and
 * registers the identity as pending with the view model before delivering the label. Sessions
 * missing from the map receive null. The constructor gets the view model through its factory from
 * the context, which must be a FragmentActivity.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.FansGroupLiveInfoViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AtMentionHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final Context context;

    public final SessionRequest sessionInfo;

    public final FansGroupLiveInfoViewModel liveInfoViewModel;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22831).isSupported) {
            Map<String, String> liveRooms = this.liveInfoViewModel.getLiveRoomMap().getValue();
            // A null map and an absent key both hand null to the callback and skip every side
            // effect below.
            if (liveRooms == null || !liveRooms.containsKey(this.sessionInfo.getIdentity())) {
                callback.invoke(null);
                return;
            }
            String string = this.context.getString(2131756255);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(string);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour covers only the label
            // text and would not spread to anything appended later.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, 2131099869)), 0, spannableStringBuilder.length(), 33);
            // The map is read a second time; if it is null by now, str stays null.
            Map<String, String> currentLiveRooms = this.liveInfoViewModel.getLiveRoomMap().getValue();
            String str = null;
            if (currentLiveRooms != null) {
                str = currentLiveRooms.get(this.sessionInfo.getIdentity());
            }
            SessionRequest sessionRequest = this.sessionInfo;
            // Only fold-group sessions are changed. openOnEnter is set, and the draft becomes the
            // room value for this identity, or an empty string when that value is null.
            if (sessionRequest instanceof FoldGroupSession) {
                ((FoldGroupSession) sessionRequest).openOnEnter = true;
                FoldGroupSession foldGroupSession = (FoldGroupSession) sessionRequest;
                if (str == null) {
                    str = "";
                }
                foldGroupSession.setDraft(str);
            }
            // Reached on every path that delivers the label, so the view model records each
            // identity that showed it.
            this.liveInfoViewModel.addPendingRoomId(this.sessionInfo.getIdentity());
            callback.invoke(spannableStringBuilder);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return -1;
    }

    public AtMentionHint(Context context, SessionRequest sessionRequest) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        FansGroupLiveInfoViewModel.ViewModelFactory viewModelFactory = FansGroupLiveInfoViewModel.factory;
        Context activityContext = this.context;
        // The cast throws ClassCastException when the context is not a FragmentActivity.
        this.liveInfoViewModel = viewModelFactory.create((FragmentActivity) activityContext);
    }
}
