/*
 * Drives the search page header from the search stage held in a shared SearchViewModel. shouldHide
 * binds the container, back button, search button and text field, then observes the view model's
 * secondaryEventData, so each emitted SearchStage reaches applyMode through dispatchMode.
 * applyMode sets button visibility, field text, cursor and keyboard for the RESULT, HISTORY,
 * RECOMMEND and SUGGEST stages. The view model is looked up lazily and is scoped to the fragment
 * returned by getHostFragment, not to this one. In this class the view fields are assigned only in
 * shouldHide, so applyMode and the listeners rely on that call having run first. Every method
 * first asks PatchProxy and skips its own body when the returned result reports isSupported.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.KeyboardUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.ui.widget.SearchWrapperFrameLayout;
import com.ss.android.ugc.sicily.search.ui.widget.TouchInterceptor;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class SearchFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Query field, written by setSearchText and applyMode and read by the search-button listener
     * and the touch interceptor.
     */
    public EditText editText;
    public View backButton;
    /**
     * Lazy holder for the SearchViewModel: the first getValue runs ViewModelInitializer, and later
     * calls return the cached instance.
     */
    public final Lazy viewModelLazy;
    public View searchButton;
    public SearchWrapperFrameLayout searchWrapper;

    /**
     * RESULT shows only the back button, fills in the last query and hides the keyboard. HISTORY
     * and SUGGEST show both buttons, a visible cursor and the keyboard. RECOMMEND hides both
     * buttons and the keyboard. Any other stage falls to default and changes nothing.
     */
    private final void applyMode(SearchStage searchStage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchStage}, this, changeQuickRedirect, false, 65893);
        if (!proxy.isSupported) {
            switch (searchStage) {
                case RESULT:
                    ViewUtilsKt.show(this.backButton);
                    ViewUtilsKt.setGone(this.searchButton);
                    // The last query goes into the field first, so the StringsKt.trim comparison below works
                    // on that text and not on what was typed.
                    setSearchText(getSearchViewModel().lastQuery);
                    EditText editText2 = this.editText;
                    editText2.setCursorVisible(false);
                    Editable text = this.editText.getText();
                    CharSequence trimmed = StringsKt.trim(text);
                    // Only rewrite the field when the processed text differs
                    if (!text.equals(trimmed)) {
                        this.editText.setText(trimmed);
                    }
                    KeyboardUtils2.hideKeyboard(this.editText);
                    break;
                case HISTORY:
                    ViewUtilsKt.show(this.backButton);
                    ViewUtilsKt.show(this.searchButton);
                    // Passing null takes setSearchText's empty branch, which clears the field and
                    // restores the default hint.
                    setSearchText(null);
                    EditText editText4 = this.editText;
                    editText4.setCursorVisible(true);
                    EditText editText5 = this.editText;
                    KeyboardUtils2.showKeyboardDelayed(editText5);
                    break;
                case RECOMMEND:
                    ViewUtilsKt.setGone(this.backButton);
                    ViewUtilsKt.setGone(this.searchButton);
                    setSearchText(null);
                    EditText editText6 = this.editText;
                    editText6.setCursorVisible(false);
                    EditText editText7 = this.editText;
                    KeyboardUtils2.hideKeyboard(editText7);
                    break;
                case SUGGEST:
                    ViewUtilsKt.show(this.backButton);
                    ViewUtilsKt.show(this.searchButton);
                    // Unlike HISTORY and RECOMMEND, there is no setSearchText call here, so the
                    // text being typed stays in the field.
                    EditText editText8 = this.editText;
                    editText8.setCursorVisible(true);
                    EditText editText9 = this.editText;
                    KeyboardUtils2.showKeyboardDelayed(editText9);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null and empty strings both take the first branch: the text is set to empty and the hint
     * comes from R.string.search_hint. Any other string, including whitespace, replaces the text
     * and leaves the hint unchanged. For example, "cats" sets the text to "cats", while "" and
     * null both give an empty field that shows the hint.
     */
    private final void setSearchText(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65900);
        if (!proxy.isSupported) {
            if (str == null || str.length() == 0) {
                EditText editText2 = this.editText;
                editText2.setText("");
                EditText editText3 = this.editText;
                editText3.setHint(DisplayUtils.getString(R.string.search_hint));
                return;
            }
            EditText editText4 = this.editText;
            editText4.setText(str);
        }
    }

    @Override
    public void shouldHide(Countable countable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 65892);
        if (!proxy.isSupported) {
            super.shouldHide(countable);
            // The casts assume search_page_container is a SearchWrapperFrameLayout and editText is
            // an EditText; any other view type throws ClassCastException here.
            this.searchWrapper = (SearchWrapperFrameLayout) getViewFinder().find(R.id.search_page_container).getView();
            this.backButton = getViewFinder().find(R.id.search_back).getView();
            this.searchButton = getViewFinder().find(R.id.search_button).getView();
            this.editText = (EditText) getViewFinder().find(R.id.editText).getView();
            SearchWrapperFrameLayout searchWrapperFrameLayout = this.searchWrapper;
            // A null event, or any action other than ACTION_DOWN such as ACTION_MOVE or ACTION_UP,
            // is ignored, so each gesture triggers at most one hide.
            TouchInterceptor touchInterceptor = new TouchInterceptor() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTouchIntercept(MotionEvent motionEvent) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 65887);
                    if (!proxy.isSupported) {
                        // Hide the keyboard as soon as a touch goes down
                        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            KeyboardUtils2.hideKeyboard(getEditText(SearchFragment.this));
                        }
                    }
                }
            };
            searchWrapperFrameLayout.addTouchInterceptor(touchInterceptor);
            // LiveData delivers values on the main thread and only while getLifecycleOwner is
            // active; when it becomes active it also receives the current value, so the header
            // takes on a stage that was set earlier.
            getSearchViewModel().secondaryEventData.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object obj) {
                    // The cast assumes secondaryEventData carries only SearchStage values. A null
                    // value would reach the switch in applyMode, and switching on a null enum
                    // throws NullPointerException.
                    onStageChanged((SearchStage) obj);
                }

                public final void onStageChanged(SearchStage searchStage) {
                    if (!PatchProxy.proxy(new Object[]{searchStage}, this, changeQuickRedirect, false, 65888).isSupported) {
                        dispatchMode(SearchFragment.this, searchStage);
                    }
                }
            });
            ViewClickKt.setDebouncedClickListener$default(this.backButton, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 65889).isSupported) {
                        // Back goes to the host activity's onBackPressed; this fragment does not
                        // change the stage itself.
                        getHostActivity(SearchFragment.this).onBackPressed();
                    }
                }
            }, 1, null);
            ViewClickKt.setDebouncedClickListener$default(this.searchButton, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 65890).isSupported) {
                        // The text is read from the field when the button is clicked, not from
                        // lastQuery, so edits made during SUGGEST are what gets searched. For
                        // example, "  cats " is sent untrimmed, while "   " sends nothing.
                        String obj = getEditText(SearchFragment.this).getText().toString();
                        // A query is submitted only when StringsKt.isBlank returns false for the typed text; the
                        // raw text is sent with the "normal_search" source tag.
                        if (!StringsKt.isBlank((CharSequence) obj)) {
                            getSearchViewModel(SearchFragment.this).submitQuery(getHostActivity(SearchFragment.this), obj, "normal_search");
                        }
                    }
                }
            }, 1, null);
        }
    }

    /**
     * The first call from any path, such as observer setup, a click or applyMode, makes the lazy
     * create the view model; later calls reuse it.
     */
    private final SearchViewModel getSearchViewModel() {
        Object obj;
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65897);
        if (proxy2.isSupported) {
            obj = proxy2.result;
        } else {
            obj = this.viewModelLazy.getValue();
        }
        return (SearchViewModel) obj;
    }

    /**
     * Only builds the lazy holder, so constructing the fragment neither touches getHostFragment
     * nor looks up the view model.
     */
    public SearchFragment() {
        // Resolves the view model from the host fragment on first access
        @Metadata
        final class ViewModelInitializer extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SearchViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65891);
                if (proxy.isSupported) {
                    return (SearchViewModel) proxy.result;
                }
                // ViewModelProviders returns the instance already stored for that fragment when
                // there is one, so every caller that uses the same fragment shares this view
                // model.
                return ViewModelProviders.of(getFragment(SearchFragment.this)).get(SearchViewModel.class);
            }

            public ViewModelInitializer() {
                // super(0) gives the Lambda an arity of zero, matching Function0.
                super(0);
            }
        }
        // NONE mode does no locking, so two threads reaching getSearchViewModel() at once could each run
        // the initializer.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    /**
     * Static bridge that lets the anonymous observer reach the private applyMode. The static
     * accessors below likewise give the anonymous listeners access to this fragment's field and
     * methods.
     */
    public static final void dispatchMode(SearchFragment searchFragment, SearchStage searchStage) {
        if (!PatchProxy.proxy(new Object[]{searchFragment, searchStage}, null, changeQuickRedirect, true, 65898).isSupported) {
            searchFragment.applyMode(searchStage);
        }
    }

    public static final EditText getEditText(SearchFragment searchFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFragment}, null, changeQuickRedirect, true, 65894);
        if (proxy.isSupported) {
            return (EditText) proxy.result;
        }
        return searchFragment.editText;
    }

    /**
     * Takes the fragment explicitly and resolves to the private instance getSearchViewModel, not
     * to itself.
     */
    public static final SearchViewModel getSearchViewModel(SearchFragment searchFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFragment}, null, changeQuickRedirect, true, 65895);
        if (proxy.isSupported) {
            return (SearchViewModel) proxy.result;
        }
        return searchFragment.getSearchViewModel();
    }

    /**
     * Returns getHostFragment's result, which ViewModelInitializer uses as the ViewModelProviders
     * scope.
     */
    public static final Fragment getFragment(SearchFragment searchFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFragment}, null, changeQuickRedirect, true, 65896);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return searchFragment.getHostFragment();
    }

    /**
     * Used by both click listeners: back calls onBackPressed on it, and search passes it to
     * submitQuery.
     */
    public static final FragmentActivity getHostActivity(SearchFragment searchFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFragment}, null, changeQuickRedirect, true, 65899);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        return searchFragment.getHostActivity();
    }
}
