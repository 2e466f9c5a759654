/*
 * Describes the challenge detail page for the combined-page screen. parseArguments must run first:
 * it fills challengeName and challengeId from the argument bundle, and the other methods read
 * those fields. createFeed builds a feed backed by TagDetailFeedRepository, whose interceptor
 * stores the INIT response in basicResponse. buildPublishParams takes its impr_id from that
 * response and returns null until it has arrived. buildSchemaUrl appends the name and id to a
 * fixed schema URL for the Bullet container.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.challenge;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.core.feedapi.data.FeedRequest;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.CombinePageType;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@Metadata
public final class TagDetailCombinePage implements CombinePageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the feed interceptor on an INIT load and read by buildPublishParams; null until
     * then.
     */
    public SicilyBffBasicClient.ChallengeAwemeResponse basicResponse;

    /**
     * Null before parseArguments runs, and never null after it, since missing values become empty
     * strings.
     */
    public String challengeName;
    public String challengeId;

    public final CombinePageType pageType = CombinePageType.TOPIC;

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public int getLayoutId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46922);
        // Without the proxy, uses the interface's default layout.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : CombinePageProvider.DefaultImpls.getLayoutId(this);
    }

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public String getPageName() {
        return "tag_detail";
    }

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public ShootPageParams buildPublishParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46920);
        if (proxy.isSupported) {
            return (ShootPageParams) proxy.result;
        } else if (basicResponse == null) {
            return null;
        } else {
            // Builds a fresh Challenge on every call from the name and id that parseArguments
            // stored.
            Challenge challenge = new Challenge();
            challenge.setChallengeName(this.challengeName);
            challenge.setCid(this.challengeId);
            challenge.type = 0;
            SicilyBffBasicClient.ChallengeAwemeResponse challengeAwemeResponse = basicResponse;
            LogPbStruct logPb;
            String imprId;
            // impr_id falls back to an empty string when the stored response has no logPb or no
            // id, so the extra map always holds exactly that one key.
            if (challengeAwemeResponse == null || (logPb = challengeAwemeResponse.logPb) == null || (imprId = logPb.getImprId()) == null) {
                imprId = "";
            }
            Map<String, String> extra = MapsKt.mapOf(new Pair<>("impr_id", imprId));
            // The page name tag_detail matches getPageName and the feed's enter_from value.
            ShootPageParams shootPageParams = new ShootPageParams(challenge, null, "tag_detail", extra, 2, null);
            return shootPageParams;
        }
    }

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public String buildSchemaUrl(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 46919);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // appendQueryParameter encodes the values: for name "cats" and id "123" the fixed URL
        // gains &ch_name=cats&cid=123, and empty fields still add ch_name= and cid=.
        Uri.Builder appendQueryParameter = Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/poi_card/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fstatic-source%2Fies%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Fpoi_card%2Ftemplate.js&dynamic=1").buildUpon().appendQueryParameter("ch_name", this.challengeName).appendQueryParameter("cid", this.challengeId);
        String uri = appendQueryParameter.build().toString();
        return uri;
    }

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public boolean parseArguments(Bundle args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 46923);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing bundle or key becomes an empty string, so both fields are non-null after this
        // call.
        String str = "";
        String string = args == null ? null : args.getString("name");
        if (string != null) {
            str = string;
        }
        this.challengeName = str;
        String string2 = args == null ? null : args.getString("id");
        this.challengeId = string2 != null ? string2 : "";
        // The arguments are valid when either value is present: name "cats" with no id gives true,
        // while both missing gives false.
        return this.challengeId.length() != 0 || this.challengeName.length() != 0;
    }

    @Override // com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider
    public FeedDataSource<? extends BaseResponse, ? extends UrlParams> createFeed(Bundle bundle) {
        FeedDataSource build;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 46921);
        if (proxy.isSupported) {
            return (FeedDataSource) proxy.result;
        }
        // The page name is the challenge name with a topic_ prefix, for example topic_cats.
        FeedRequest.Builder pageName = new FeedRequest.Builder<>().pageName("topic_" + this.challengeName).pageSize(R.id.simple_nested_linear_layout);
        // The repository takes the id and name as they are now and reads challengeId's length in
        // its constructor, so parseArguments must already have run; a later parseArguments does
        // not change an existing feed.
        build = pageName.fetcher(new TagDetailFeedRepository(this.challengeId, this.challengeName)).loadFirst(true).normalItem(new Interceptor<SicilyStruct, SicilyBffBasicClient.ChallengeAwemeResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bytedance.ies.fluent.b.Interceptor
            public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, SicilyBffBasicClient.ChallengeAwemeResponse> chain) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 46917);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                // Only INIT responses are kept, so refresh and load-more responses never replace
                // basicResponse, and buildPublishParams keeps the first page's impr_id.
                if (chain.getLoadType() == LoadType.INIT) {
                    TagDetailCombinePage.this.basicResponse = chain.getResponse();
                }
                // Items pass through unchanged; the interceptor only observes the response.
                return chain.proceed(chain.getItems());
            }
        }).extraParam("enter_from", "tag_detail").logPbProvider(LogPbExtractor.INSTANCE).build();
        return build;
    }
}
