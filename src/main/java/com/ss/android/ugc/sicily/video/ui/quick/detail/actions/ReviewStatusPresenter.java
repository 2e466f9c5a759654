/*
 * Shows two optional labels on a video detail page: a review-status label when the item's review
 * result is anything but a pass, and a risk label when the video's risk info sets warn without
 * vote. onSicilyChanged recomputes both from the item on every call and shows or hides each
 * TextView. The review text comes from a JSON extra field, or from a string resource while the
 * item is under review. For other results with a detail URL, a debounced click opens that URL
 * through SmartRouter. onDetach hides both labels and clears the review click.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResultStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyPermissionStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyRiskStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStatusStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;

public final class ReviewStatusPresenter extends BaseDetailFragment {
    public TextView reviewTextView;
    public TextView riskTextView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 68634).isSupported) {
            return;
        }
        this.riskTextView = (TextView) findFluentView(R.id.risk_text_view);
        this.reviewTextView = (TextView) findFluentView(R.id.review_text_view);
    }

    @Override
    public final void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68633).isSupported) {
            return;
        }
        super.onDetach();
        // Both labels stay hidden until the next onSicilyChanged shows them again.
        this.riskTextView.setVisibility(View.GONE);
        this.reviewTextView.setVisibility(View.GONE);
        this.reviewTextView.setOnClickListener(null);
    }

    /**
     * A static accessor so the anonymous click listener can reach the host context.
     */
    public static final Context getHostContext(ReviewStatusPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68632);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return presenter.getHostContext();
    }

    @Override
    public final void onSicilyChanged(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 68635).isSupported) {
            return;
        }
        SicilyRiskStruct riskInfos = null;
        SicilyVideo video;
        if (sicilyStruct != null) {
            video = sicilyStruct.getVideo();
        } else {
            video = null;
        }
        SicilyPermissionStruct permission;
        SicilyStatusStruct status;
        ReviewResultStruct reviewResultStruct;
        ReviewResult reviewResult;
        // Walks from the item through permission and status to the review result; a null at any
        // step leaves reviewResult null, which hides the review label below.
        if (sicilyStruct != null && (permission = FeedStructKt.getPermission(sicilyStruct)) != null
                && (status = permission.getStatus()) != null) {
            reviewResultStruct = status.getReviewResult();
            if (reviewResultStruct != null) {
                reviewResult = reviewResultStruct.getReviewStatus();
            } else {
                reviewResult = null;
            }
        } else {
            reviewResultStruct = null;
            reviewResult = null;
        }
        // A pass or a missing result hides the label; every other status tries to show it.
        if (reviewResult != null && reviewResult != ReviewResult.ResultPass) {
            String str;
            try {
                // reviewResultStruct is non-null here, because a non-null reviewResult can only
                // come from it. A parse failure, a non-object root or a missing status_desc_notice
                // key leaves str null, and the catch also covers getAsJsonObject or getAsString
                // throwing on JSON of an unexpected shape.
                JsonElement parseJson = JsonUtils.INSTANCE.parseJson(reviewResultStruct.getExtra());
                if (parseJson != null) {
                    JsonObject asJsonObject = parseJson.getAsJsonObject();
                    if (asJsonObject != null) {
                        JsonElement noticeElement = asJsonObject.get("status_desc_notice");
                        if (noticeElement != null) {
                            str = noticeElement.getAsString();
                        } else {
                            str = null;
                        }
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } catch (Exception e) {
                str = null;
            }
            // While the item is under review, the resource text replaces whatever the JSON gave,
            // so that status always has text.
            if (reviewResult == ReviewResult.UnderReviewing) {
                str = getHostContext().getResources().getString(R.string.review_status_text);
            }
            // Null or empty text hides the label even for a failing review. Example: a rejected
            // status whose extra lacks status_desc_notice gives a null str, and the label goes
            // GONE.
            if (str != null && str.length() != 0) {
                int iconRes;
                // UnderReviewing gets the review status icon; every other non-pass result gets the
                // risk icon.
                switch (reviewResult) {
                    case UnderReviewing:
                        iconRes = R.drawable.review_status_icon;
                        break;
                    default:
                        iconRes = R.drawable.review_risk_icon;
                        break;
                }
                this.reviewTextView.setVisibility(View.VISIBLE);
                PoiLabelPresenter.Companion.setLabelText(this.reviewTextView, str, iconRes);
                final String detailUrl = reviewResultStruct.getDetailUrl();
                // Pending reviews and missing or empty URLs get no click handler, and the listener
                // is cleared so that a click set for an earlier item does not survive rebinding.
                if (reviewResult != ReviewResult.UnderReviewing && detailUrl != null && detailUrl.length() != 0) {
                    // The null and 1 follow Kotlin's $default calling convention, letting the
                    // debounce helper use its default for the argument passed as null.
                    ViewClickKt.setDebouncedClickListener$default(this.reviewTextView, null, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68631).isSupported) {
                                return;
                            }
                            // detailUrl is captured from this binding, so the click opens the URL
                            // of the item that was bound when the listener was set.
                            SmartRouter.buildRoute(ReviewStatusPresenter.getHostContext(ReviewStatusPresenter.this), detailUrl).open();
                        }
                    }, 1, null);
                } else {
                    this.reviewTextView.setOnClickListener(null);
                }
            } else {
                this.reviewTextView.setVisibility(View.GONE);
            }
        } else {
            this.reviewTextView.setVisibility(View.GONE);
        }
        if (video != null) {
            riskInfos = video.getRiskInfos();
        }
        // The risk label shows only when warn is true and vote is false; a null video or a null
        // risk struct hides it.
        if (riskInfos != null && riskInfos.getWarn() && !riskInfos.getVote()) {
            this.riskTextView.setVisibility(View.VISIBLE);
            String content = riskInfos.getContent();
            // Missing or empty content falls back to the review_risk_text resource.
            String riskText = content == null || content.length() == 0 ? getHostContext().getResources().getString(R.string.review_risk_text) : content;
            PoiLabelPresenter.Companion.setLabelText(this.riskTextView, riskText, R.drawable.review_risk_icon);
        } else {
            this.riskTextView.setVisibility(View.GONE);
        }
    }
}
