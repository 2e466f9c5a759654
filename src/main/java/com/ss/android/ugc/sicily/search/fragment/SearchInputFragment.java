/*
 * Connects a search EditText and its clear button to a SearchViewModel shared through the host
 * fragment, and reports the typed query to a bridge. Each text change takes two paths.
 * handleQueryChange reads the current stage from secondaryEventData and writes a new stage to
 * eventData. The text is also pushed into querysubject, which after a 300 ms debounce dispatches a
 * "searchTextChange" BridgeEvent. shouldHide finds the views and registers the listeners, the
 * subscription and the stage observer. onDetach undoes the watchers and the subscription, so it
 * relies on shouldHide having run first, because only shouldHide sets disposable.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.event.BridgeEvent;
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher;
import com.bytedance.ies.xbridge.platform.lynx.value.MapBridgeConverter;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.sicily.common.utils.ClickDebouncer;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * This is Search Input Page.
 */
public final class SearchInputFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    // query text subject fed by textWatcher and stage changes
    public final io.reactivex.subjects.PublishSubject<String> querysubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Both views are assigned only in shouldHide; until then these fields and their getters return
     * null.
     */
    public EditText editText;
    public View clearButton;

    // disposable of querysubject
    public io.reactivex.disposables.Disposable disposable;

    /**
     * text change watcher
     */
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterTextChanged(Editable s) {
            // When the PatchProxy result reports isSupported, the method skips its normal body;
            // every proxied method below follows this pattern.
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 65919).isSupported) {
                return;
            }
            // The stage is switched synchronously first, and this can call onBackPressed. Only
            // then is the raw text queued for the debounced bridge post.
            handleQueryChange(String.valueOf(s));
            querysubject.onNext(String.valueOf(s));
        }
    };

    /**
     * text change visibility watcher
     */
    public final SimpleTextWatcher visibilityWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 65909).isSupported) {
                return;
            }
            // isBlank treats whitespace-only text as empty, so "  " hides the clear button.
            // handleQueryChange checks only length, so "  " still counts as a query and moves the
            // stage to SUGGEST.
            if (StringsKt.isBlank(String.valueOf(s))) {
                getClearButton().setVisibility(View.GONE);
            } else {
                getClearButton().setVisibility(View.VISIBLE);
            }
        }
    };

    // input area click listener, only for recommend or result stage
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 65915).isSupported) {
                return;
            }
            // Rapid repeated clicks on the same view are dropped before any stage change.
            if (ClickDebouncer.INSTANCE.isRapidClick(v)) {
                return;
            }
            // The stage is read from secondaryEventData but written to eventData. Any stage other
            // than RECOMMEND or RESULT leaves the stage untouched.
            Object stage = getSearchViewModel().secondaryEventData.getValue();
            if (stage == SearchStage.RECOMMEND) {
                getSearchViewModel().eventData.setValue(SearchStage.HISTORY);
            } else if (stage == SearchStage.RESULT) {
                getSearchViewModel().eventData.setValue(SearchStage.SUGGEST);
            }
        }
    };

    // starts a search when the enter key is released with non-blank text
    public final View.OnKeyListener keyListener = new View.OnKeyListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // A supported patch result replaces the listener's boolean return value.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(keyCode), event}, this,
                    changeQuickRedirect, false, 65916);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Only the key release of ENTER is handled. The ENTER press and every other key fall
            // through to return false.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                Editable text = getEditText().getText();
                // A null or blank query submits nothing and returns false. A non-blank one is
                // submitted as "normal_search" and the key-up is consumed.
                if (text != null && !StringsKt.isBlank(text)) {
                    getSearchViewModel().submitQuery(getHostActivity(),
                            getEditText().getText().toString(),
                            "normal_search");
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * lazily gets the SearchViewModel shared through the host fragment
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SearchViewModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SearchViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65914);
            if (result.isSupported) {
                return (SearchViewModel) result.result;
            }
            ViewModelProvider viewModelProvider = ViewModelProviders.of(hostFragmentOf());
            return viewModelProvider.get(SearchViewModel.class);
        }
    });

    /**
     * The first call creates the view model through the lazy value; later calls return the same
     * instance.
     */
    private final SearchViewModel requireViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65923);
        return (SearchViewModel) (result.isSupported ? result.result : viewModel.getValue());
    }


    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 65920).isSupported) {
            return;
        }
        super.shouldHide(countable);

        editText =  ((EditText) (getViewFinder().findView(R.id.editText).getView()));
        clearButton =  getViewFinder().findView(R.id.clear_btn).getView();

        editText.addTextChangedListener(textWatcher);
        editText.addTextChangedListener(visibilityWatcher);
        editText.setOnClickListener(clickListener);
        editText.setOnKeyListener(keyListener);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 65910).isSupported) {
                    return;
                }
                // Setting "" fires both watchers. This hides the button, passes an empty query to
                // handleQueryChange (which can change the stage or go back), and pushes "" to
                // querysubject.
                getEditText().setText("");
            }
        });

        // Only the last value after 300 ms of quiet is posted. For example, "a", "ab" and "abc"
        // typed within 300 ms post only "abc". debounce without a scheduler emits on RxJava's
        // computation scheduler, so postSearchText runs off the main thread.
        disposable = querysubject
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void accept(String it) {
                        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 65911)
                                .isSupported) {
                            return;
                        }
                        postSearchText(it);
                    }
                }, ErrorLogger.INSTANCE);

        SearchViewModel viewModel = requireViewModel();
        // The observer is bound to getLifecycleOwner. Whenever secondaryEventData becomes SUGGEST,
        // it re-emits the current text, so the bridge gets the query even when the stage changed
        // without typing.
        viewModel.secondaryEventData.observe(getLifecycleOwner(),
                new Observer<SearchStage>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void handleStage(SearchStage stage) {
                        if (PatchProxy.proxy(new Object[]{stage}, this, changeQuickRedirect, false, 65913)
                                .isSupported) {
                            return;
                        }
                        if (stage == SearchStage.SUGGEST) {
                            querysubject.onNext(getEditText().getText().toString());
                        }
                    }

                    @Override
                    public void onChanged(SearchStage searchStage) {
                        handleStage(searchStage);
                    }
                });
    }

    private final void postSearchText(String searchText) {
        if (PatchProxy.proxy(new Object[]{searchText}, this, changeQuickRedirect, false, 65931).isSupported) {
            return;
        }
        // The payload is a single-entry map {"searchText": text}. It is converted to BridgeParams
        // and sent as a "searchTextChange" event stamped with the current wall-clock time in
        // milliseconds.
        Map<String, Object> params = new HashMap<>();
        params.put("searchText",searchText);
        BridgeParams p = MapBridgeConverter.instance.toBridgeValue(params);
        long timestamp = System.currentTimeMillis();
        BridgeEvent event = new BridgeEvent("searchTextChange", timestamp, p);
        BridgeEventDispatcher.dispatch(event);
    }

    private EditText getEditText() {
        return this.editText;
    }

    private View getClearButton() {
        return this.clearButton;
    }

    private SearchViewModel getSearchViewModel() {
        return this.requireViewModel();
    }

    private Fragment hostFragmentOf() {
        return this.getHostFragment();
    }

    // switches the search stage to match whether the query is empty
    private void handleQueryChange(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 65929).isSupported) {
            return;
        }
        Object stage = requireViewModel().secondaryEventData.getValue();
        // For a null or empty query, SUGGEST goes to HISTORY and RESULT is handled below. For a
        // non-empty query, only RECOMMEND or HISTORY move to SUGGEST, and SUGGEST and RESULT stay
        // as they are.
        if (query == null || query.length() == 0) {
            if (stage == SearchStage.SUGGEST) {
                requireViewModel().eventData.setValue(SearchStage.HISTORY);
            } else if (stage == SearchStage.RESULT) {
                // With fewer than two child fragments in the host, the stage switches to HISTORY.
                // Otherwise a back press is sent. For example, clearing "abc" in RESULT with 3
                // child fragments calls onBackPressed.
                if (getHostFragment().getChildFragmentManager().getFragments().size() < 2) {
                    requireViewModel().eventData.setValue(SearchStage.HISTORY);
                } else {
                    getHostActivity().onBackPressed();
                }
            }
        } else {
            if (stage == SearchStage.RECOMMEND || stage == SearchStage.HISTORY) {
                requireViewModel().eventData.setValue(SearchStage.SUGGEST);
            }
        }
    }


    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65927).isSupported) {
            return;
        }
        // The EditText is looked up again through the view finder, not read from the field, before
        // both watchers are removed.
        EditText editText = ((EditText) (getViewFinder().findView(R.id.editText).getView()));
        editText.removeTextChangedListener(this.textWatcher);
        editText.removeTextChangedListener(this.visibilityWatcher);
        // Disposing here drops any query still waiting in the debounce, so no bridge event fires
        // after detach; super.onDetach runs last.
        this.disposable.dispose();
        super.onDetach();
    }
}
