/*
 * Shows a hint line built from two keywords: the string delivered by
 * SearchPageViewModel.keywordLiveData, and the model's own keyword field. shouldHide registers an
 * observer, and each delivered value runs applyKeyword. applyKeyword formats the hint, colours
 * each occurrence of the delivered string and makes each occurrence of the model keyword
 * clickable. A click on that keyword turns correction off on the same view model, and a null or
 * empty delivered value hides the hint.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.viewmodel.SearchPageViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SearchHintFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The model is scoped to the host fragment, created on first access and then cached. Mode NONE
     * takes no lock, so the first access must come from a single thread.
     */
    public final Lazy searchViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new Function0<SearchPageViewModel>() {
            public static ChangeQuickRedirect quickRedirect;

            public final SearchPageViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65975);
                if (proxy.isSupported) {
                    return (SearchPageViewModel) proxy.result;
                }
                return ViewModelProviders.of(SearchHintFragment.hostFragmentOf(SearchHintFragment.this)).get(SearchPageViewModel.class);
            }
        });

    private final SearchPageViewModel getSearchViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65978);
        return (SearchPageViewModel) (proxy.isSupported ? proxy.result : this.searchViewModel$delegate.getValue());
    }

    /**
     * Rebuilds the whole hint on each call. Any earlier text is replaced only when the new text is
     * not blank.
     */
    private final void applyKeyword(String str) {
        boolean isEmpty;
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65980).isSupported) {
            return;
        }
        TextView hintView = (TextView) getQuery().find(R.id.search_hint).getView();
        // Returning early on null or empty also keeps the first pattern non-empty. An empty
        // pattern would match at every index.
        if (str != null && str.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            ViewUtilsKt.setGone(hintView);
            return;
        }
        // str2 is read from the field at the moment the observer fires, not from the LiveData, so
        // the hint uses whatever keyword the model holds then.
        String str2 = getSearchViewModel().keyword;
        // The format resource receives str as its first argument and str2 as its second. Where
        // each one lands in the hint depends on that resource.
        String hint = getHostContext().getString(R.string.search_hint_format, str, str2);
        SpannableString hintText = new SpannableString(hint);
        // Both keywords are matched literally, not as regular expressions
        Matcher matcher = Pattern.compile(Pattern.quote(str)).matcher(hint);
        // Each match of str is coloured with one extra character on either side, where the text
        // has one. For str at 5..8 the span covers 4..9.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            hintText.setSpan(
                new ForegroundColorSpan(DisplayUtils.getColor2(R.color.search_hint_keyword)), Math.max(0, start - 1),
                Math.min(hint.length(), end + 1), 33);
        }
        // Unlike the colour spans, each clickable span covers exactly its match. For str2 at
        // 10..14, the span is 10..14.
        Matcher matcher2 = Pattern.compile(Pattern.quote(str2)).matcher(hint);
        while (matcher2.find()) {
            int start2 = matcher2.start();
            int end2 = matcher2.end();
            hintText.setSpan(
                new ClickableSpan() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 65972).isSupported) {
                            return;
                        }
                        // A click only turns the model's correction flag off; the hint is not
                        // rebuilt here.
                        SearchHintFragment.requireViewModel(SearchHintFragment.this).setCorrectionEnabled(false);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        if (PatchProxy.proxy(new Object[]{textPaint}, this, quickRedirect, false, 65973).isSupported) {
                            return;
                        }
                        super.updateDrawState(textPaint);
                        // Removes the default link underline and link colour that super applied,
                        // so the keyword is drawn in the search_hint_text colour.
                        textPaint.setUnderlineText(false);
                        textPaint.setColor(DisplayUtils.getColor2(R.color.search_hint_text));
                    }
                }, start2, end2, 33);
        }
        // LinkMovementMethod is what lets clicks reach the ClickableSpan. When the result is
        // blank, the view's text and visibility stay as they were.
        if (!StringsKt.isBlank(hintText)) {
            hintView.setMovementMethod(LinkMovementMethod.getInstance());
            hintView.setText(hintText);
            ViewUtilsKt.show(hintView);
        }
    }

    /**
     * Gives the anonymous observer access to the private applyKeyword.
     */
    public static final void setKeyword(SearchHintFragment searchHintFragment, String str) {
        if (PatchProxy.proxy(new Object[]{searchHintFragment, str}, null, changeQuickRedirect, true, 65977).isSupported) {
            return;
        }
        searchHintFragment.applyKeyword(str);
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 65976).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Because it observes with the lifecycle owner, values arrive only while that owner is
        // active, and observing stops once the owner is destroyed. A value the LiveData already
        // holds is delivered when the owner becomes active.
        getSearchViewModel().keywordLiveData.observe(getLifecycleOwner(), new Observer<String>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onChanged(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 65974).isSupported) {
                    return;
                }
                SearchHintFragment.setKeyword(SearchHintFragment.this, str);
            }
        });
    }

    /**
     * Lets the clickable span reach the lazily created model.
     */
    public static final SearchPageViewModel requireViewModel(SearchHintFragment searchHintFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchHintFragment}, null, changeQuickRedirect, true, 65979);
        if (proxy.isSupported) {
            return (SearchPageViewModel) proxy.result;
        }
        return searchHintFragment.getSearchViewModel();
    }

    /**
     * The host fragment returned here is the scope of searchViewModel.
     */
    public static final Fragment hostFragmentOf(SearchHintFragment searchHintFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchHintFragment}, null, changeQuickRedirect, true, 65981);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return searchHintFragment.getHostFragment();
    }
}
