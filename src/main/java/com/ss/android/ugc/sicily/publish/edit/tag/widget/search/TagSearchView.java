/*
 * Builds a tag-search panel made of a text input, a list of suggested users, and a status area
 * that switches between loading, content, empty and error states. Typing updates searchText and,
 * after a 100 ms debounce on one shared runnable, refresh either loads the default tag list (empty
 * input) or runs a keyword search through the TagStickerController presenter. Results come back
 * through callbacks that fill or append to the TagPanelAdapter. The adapter calls back through
 * TagPanelListener for paging, lazy-mode queries and onChanged, which starts the first load. Child
 * views are looked up through a per-instance id cache, and most methods first offer the call to
 * PatchProxy, returning early with its result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.adapter.StatusFooterAdapter;
import com.ss.android.ugc.sicily.publish.edit.tag.PerImageTagLimit;
import com.ss.android.ugc.sicily.publish.edit.tag.TagPanelListener;
import com.ss.android.ugc.sicily.publish.edit.tag.TotalTagLimit;
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData;
import com.ss.android.ugc.sicily.publish.edit.tag.presenter.ResultCallback2;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.panel.TagPanelAdapter;
import com.ss.android.ugc.sicily.publish.poi.ErrorRetryView;
import com.ss.android.ugc.sicily.publish.utils.CustomToast;
import com.ss.android.ugc.tools.utils.CollectionUtils;
import com.ss.android.ugc.tools.view.style.StyleEditText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Serves as the click listener for its action views and as the TagPanelListener that the adapter
 * calls back into.
 */
@Metadata
public final class TagSearchView extends FrameLayout implements View.OnClickListener, StatusFooterAdapter.RetryCallback, TagPanelListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Lazily created map from a view id to the view found for it; see findCachedView.
    */
   public HashMap _$_findViewCache;
   /**
    * Separately inflated notice layout whose title setupErrorView writes to; it is null until
    * initEmptyView assigns it.
    */
   public View emptyView;
   /**
    * Starts true and is cleared by onChanged after the reset load has started; the adapter reads
    * it through isLazyMode.
    */
   public boolean lazyMode;
   public TagPanelAdapter panelAdapter;
   /**
    * Supplies tag data and performs tag actions; selecting or adding a tag goes through
    * resetState() first.
    */
   public final TagStickerController presenter;
   /**
    * Last text seen by the watcher; it is null when the Editable was null.
    */
   public String rawText;
   /**
    * Null-free copy of rawText used by refresh and by the add-tag clicks; an empty value means no
    * keyword.
    */
   public String searchText;
   /**
    * One SearchRunnable is created on first use, so removeCallbacks can find and cancel the
    * instance posted earlier; a fresh object for each post would leave older searches queued.
    */
   public final Lazy<SearchRunnable> searchRunnable$delegate;

   /**
    * The layout must be inflated before the init methods, since each one looks up child views by
    * id. initPanel comes first so panelAdapter exists before anything else touches it.
    */
   public TagSearchView(Context context, TagStickerController presenter) {
      super(context);
      this.presenter = presenter;
      this.rawText = "";
      this.searchText = "";
      this.searchRunnable$delegate = LazyKt.lazy(new Function0<SearchRunnable>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final SearchRunnable invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60926);
            if (result.isSupported) {
               return (SearchRunnable) result.result;
            }
            return new SearchRunnable();
         }
      });
      this.lazyMode = true;
      LayoutInflater.from(context).inflate(2131493977, this);
      this.initPanel();
      this.initSearchInput();
      this.initEmptyView();
      this.initListeners();
   }

   /**
    * Called through the adapter's add-tag callback set up in initPanel. The installed listener
    * reads searchText when the click happens, not when it is bound, and adds that text as a custom
    * tag of type "user".
    */
   private final void bindAddTagClick() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60932).isSupported) {
         return;
      }
      this.panelAdapter.setAddTagClickListener(new OnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60929).isSupported) {
               return;
            }
            TagSearchView.this.presenter.resetState().addCustomTag(TagSearchView.this.searchText, "user");
         }
      });
   }

   /**
    * Routes the action TextView and the clear button to onClick, and attaches touch and
    * editor-action listeners to the search input.
    */
   private final void initListeners() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60957).isSupported) {
         return;
      }
      ((TextView) this.findCachedView(2131298545)).setOnClickListener(this);
      ((ImageButton) this.findCachedView(R.id.poi_search_clear)).setOnClickListener(this);
      ((StyleEditText) this.findCachedView(2131298854)).setOnTouchListener(new OnTouchListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final boolean onTouch(View view, MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 60915);
            if (result.isSupported) {
               return (Boolean) result.result;
            }
            if (event != null) {
               event.getAction();
            }
            TagSearchView.this.performClick();
            return false;
         }
      });
      ((StyleEditText) this.findCachedView(2131298854)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, actionId, event}, this, changeQuickRedirect, false, 60916);
            if (result.isSupported) {
               return (Boolean) result.result;
            }
            // 3 is the IME "search" action
            if (3 == actionId) {
               TagSearchView.this.dismissKeyboard();
            }
            // Returning false leaves the action unconsumed, so the input's default handling also
            // runs after the keyboard is dismissed.
            return false;
         }
      });
   }

   /**
    * Setting empty text fires the text watcher, which schedules a refresh that falls back to the
    * default tag list.
    */
   private final void clearInput() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60936).isSupported) {
         return;
      }
      ((StyleEditText) this.findCachedView(2131298854)).setText("");
   }

   /**
    * Does nothing when the context is not an Activity, for example a plain ContextWrapper; in that
    * case the keyboard stays up and the input keeps focus.
    */
   private final void dismissKeyboard() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60969).isSupported) {
         return;
      }
      Context context = this.getContext();
      if (context != null && context instanceof Activity) {
         TouchEffectUtils.hideKeyboard((Activity) context, this.findCachedView(2131298854));
         ((StyleEditText) this.findCachedView(2131298854)).clearFocus();
      }
   }

   /**
    * Returns the proxied runnable when patched, otherwise the lazily built shared instance, so
    * every caller gets the same object.
    */
   private final Runnable getSearchRunnable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60938);
      return (Runnable) (result.isSupported ? result.result : this.searchRunnable$delegate.getValue());
   }

   /**
    * Hides both the clear button and the action TextView; used when the input becomes empty.
    */
   private final void hideActions() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60947).isSupported) {
         return;
      }
      ((ImageButton) this.findCachedView(R.id.poi_search_clear)).setVisibility(View.GONE);
      ((TextView) this.findCachedView(2131298545)).setVisibility(View.GONE);
   }

   private final void hideList() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60942).isSupported) {
         return;
      }
      ((RecyclerView) this.findCachedView(R.id.recycler_list)).setVisibility(View.GONE);
   }

   /**
    * Configures the status view. Its empty state is a layout whose button adds the typed text as a
    * custom user tag. Its error state is an ErrorRetryView that shows loading and runs refresh
    * again.
    */
   private final void initEmptyView() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60939).isSupported) {
         return;
      }
      View emptyContent = LayoutInflater.from(this.getContext()).inflate(2131492955, null, false);
      ((DmtTextView) emptyContent.findViewById(2131296805)).setOnClickListener(new OnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60921).isSupported) {
               return;
            }
            TagSearchView.this.presenter.resetState().addCustomTag(TagSearchView.this.searchText, "user");
         }
      });
      TextView hintView = (TextView) emptyContent.findViewById(2131297005);
      String format = this.getResources().getString(2131757818);
      Object[] args = new Object[]{"用户"};
      // The hint is built from a format string resource filled with one fixed argument.
      hintView.setText(String.format(format, Arrays.copyOf(args, args.length)));
      // This notice layout is kept in emptyView for setupErrorView and is not handed to the status
      // config here.
      this.emptyView = LayoutInflater.from(this.getContext()).inflate(2131492949, null, false);
      // Declared final so the retry callback below can capture it.
      final MultipleStatusView statusView = (MultipleStatusView) this.findCachedView(2131298760);
      MultipleStatusView.StatusConfig config = MultipleStatusView.StatusConfig.create(this.getContext())
              .applyDefaults()
              .setEmptyView(emptyContent)
              .setLayoutType(1);
      ErrorRetryView retryView = new ErrorRetryView(this.getContext(), null, 0, 6, null);
      retryView.setRetryListener(new Function0<Unit>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60920).isSupported) {
               return Unit.INSTANCE;
            }
            // Loading is shown before the request starts so the error state is replaced at once;
            // refresh then chooses default or keyword loading from searchText.
            statusView.showLoading();
            TagSearchView.this.refresh();
            return Unit.INSTANCE;
         }
      });
      statusView.setBuilder(config.setErrorView(retryView));
      statusView.setForceDarkTheme(true);
   }

   /**
    * Creates the adapter with select, pick and add-tag callbacks and attaches it to a vertical
    * list. Setting panelListener last lets the adapter reach this view's TagPanelListener methods.
    */
   private final void initPanel() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60968).isSupported) {
         return;
      }
      Function1<SuggestedUser, Unit> selectListener = new Function1<SuggestedUser, Unit>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public Unit invoke(SuggestedUser user) {
            if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 60917).isSupported) {
               return Unit.INSTANCE;
            }
            // Runs the local selection checks before the user is handed to the presenter through
            // resetState().selectTag.
            TagSearchView.this.onTagSelected(user);
            TagSearchView.this.presenter.resetState().selectTag(user);
            return Unit.INSTANCE;
         }
      };
      Function1<SuggestedUser, Unit> pickListener = new Function1<SuggestedUser, Unit>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public Unit invoke(SuggestedUser user) {
            if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 60918).isSupported) {
               return Unit.INSTANCE;
            }
            TagSearchView.this.onTagPicked(user);
            return Unit.INSTANCE;
         }
      };
      Function0<Unit> addTagListener = new Function0<Unit>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public Unit invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60919).isSupported) {
               return Unit.INSTANCE;
            }
            // The adapter triggers this to have the add-tag click listener installed on it.
            TagSearchView.this.bindAddTagClick();
            return Unit.INSTANCE;
         }
      };
      this.panelAdapter = new TagPanelAdapter(selectListener, pickListener, addTagListener);
      ((RecyclerView) this.findCachedView(R.id.recycler_list)).setAdapter(this.panelAdapter);
      Context context = this.getContext();
      LinearLayoutManager manager = new LinearLayoutManager(context);
      manager.setOrientation(RecyclerView.VERTICAL);
      ((RecyclerView) this.findCachedView(R.id.recycler_list)).setLayoutManager(manager);
      this.panelAdapter.panelListener = this;
   }

   private final void initSearchInput() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60965).isSupported) {
         return;
      }
      ((StyleEditText) this.findCachedView(2131298854)).setHint(this.getContext().getString(R.string.tag_search_hint));
      ((StyleEditText) this.findCachedView(2131298854)).setOnFocusChangeListener(new OnFocusChangeListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final void onFocusChange(View view, boolean hasFocus) {
            if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60922).isSupported) {
               return;
            }
            if (hasFocus) {
               ((TextView) TagSearchView.this.findCachedView(2131298545)).setVisibility(View.GONE);
            }
         }
      });
      ((StyleEditText) this.findCachedView(2131298854)).addTextChangedListener(new TextWatcher() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 60923).isSupported) {
               return;
            }
            // rawText mirrors the editable and may become null. searchText is normalised to "" so
            // that refresh can safely call length() on it.
            TagSearchView.this.rawText = editable != null ? editable.toString() : null;
            String text = TagSearchView.this.rawText;
            TagSearchView.this.searchText = text == null ? "" : text;
            // Debounce: restart the pending search on every change
            TagSearchView.this.removeCallbacks(TagSearchView.this.getSearchRunnable());
            // Example: typing "a" at 0 ms posts refresh for 100 ms. Typing "b" at 40 ms cancels
            // that post and reposts for 140 ms, so a single refresh runs with searchText "ab".
            TagSearchView.this.postDelayed(TagSearchView.this.getSearchRunnable(), 100L);
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
   }

   /**
    * True only for non-null text of length zero. A null getText() counts as not empty, so search()
    * then takes the keyword path.
    */
   private final boolean isInputEmpty() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60959);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      CharSequence text = ((StyleEditText) this.findCachedView(2131298854)).getText();
      return text != null && text.length() == 0;
   }

   /**
    * Loads the default tag list with no keyword. isLoadMore true appends the next page; false
    * replaces the whole list.
    */
   private final void loadTags(final boolean isLoadMore) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60953).isSupported) {
         return;
      }
      this.presenter.loadTags(isLoadMore, new ResultCallback2<TagListData>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void onSuccess(TagListData data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 60924).isSupported) {
               return;
            }
            if (isLoadMore) {
               TagSearchView.this.panelAdapter.addItems(data.list);
            } else {
               TagSearchView.this.panelAdapter.setItemsAsync(data.list);
            }
            // The adapter's whole item list, not just this page, decides between showing the
            // results and showing the empty state.
            TagSearchView.this.onTagsLoaded(TagSearchView.this.panelAdapter.items);
            // The footer follows hasMore: when more pages exist the footer status is hidden,
            // otherwise the adapter's loading status is shown.
            if (data.hasMore) {
               TagSearchView.this.panelAdapter.hideStatus();
            } else {
               TagSearchView.this.panelAdapter.showLoading();
            }
         }

         @Override
         public void onError(int code, String message) {
            if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 60925).isSupported) {
               return;
            }
            // A failed next page keeps the loaded items, shows a toast and sets the footer status.
            // A failed first page hides the list, switches the status view to its error state and
            // sets the message.
            if (isLoadMore) {
               CustomToast.makeTextFromResWithType(TagSearchView.this.getContext(), R.string.network_unavailable_title, 0).show();
               TagSearchView.this.panelAdapter.showLoading();
            } else {
               TagSearchView.this.hideList();
               ((MultipleStatusView) TagSearchView.this.findCachedView(2131298760)).showError();
               TagSearchView.this.setupErrorView(message);
            }
         }
      });
   }

   private final void onTagPicked(SuggestedUser user) {
      if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 60966).isSupported) {
         return;
      }
      this.searchText.length();
   }

   private final void onTagSelected(SuggestedUser user) {
      if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 60955).isSupported) {
         return;
      }
      this.presenter.getCurrentTagName();
      if (this.presenter.countTagViews() < TotalTagLimit.getMaxCountTotal()) {
         this.presenter.countMatchingTags();
         PerImageTagLimit.getMaxCountPerImage();
      }
   }

   /**
    * A null or empty list shows the empty state through showError; any other list reveals the
    * results.
    */
   private final void onTagsLoaded(List<SuggestedUser> list) {
      if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 60963).isSupported) {
         return;
      }
      if (list != null && !list.isEmpty()) {
         this.showResults();
      } else {
         this.showError();
      }
   }

   /**
    * Chooses by searchText. With "" it hides the actions and reloads the default list from the
    * first page. With "cat" it runs updateActions and searches "cat" from the first page. Called
    * from the debounced runnable and from the error view's retry.
    */
   private final void refresh() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60956).isSupported) {
         return;
      }
      if (this.searchText.length() == 0) {
         this.hideActions();
         this.loadTags(false);
      } else {
         this.updateActions();
         this.searchTags(this.searchText, false);
      }
   }

   /**
    * Loads the default list from the first page behind the loading state, whatever text is
    * currently typed.
    */
   private final void resetSearch() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60951).isSupported) {
         return;
      }
      this.hideList();
      ((MultipleStatusView) this.findCachedView(2131298760)).showLoading();
      this.loadTags(false);
   }

   /**
    * Keyword search through the presenter, with the same append-or-replace split on isLoadMore as
    * loadTags.
    */
   private final void searchTags(String keyword, final boolean isLoadMore) {
      if (PatchProxy.proxy(new Object[]{keyword, Byte.valueOf(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 60935).isSupported) {
         return;
      }
      System.currentTimeMillis();
      this.presenter.loadTagsByKeyword(keyword, isLoadMore, new ResultCallback2<TagListData>() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void onSuccess(TagListData data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 60927).isSupported) {
               return;
            }
            // Content and footer are shown before the page is checked, so an empty first page then
            // switches straight to the empty state.
            TagSearchView.this.showResults();
            TagSearchView.this.panelAdapter.setShowFooter(true);
            if (isLoadMore) {
               TagSearchView.this.panelAdapter.addItems(data.list);
            } else if (data.list.isEmpty()) {
               TagSearchView.this.showError();
            } else {
               TagSearchView.this.panelAdapter.setItemsAsync(data.list);
            }
            // hideStatus needs both a non-empty page and hasMore. An empty page or the last page
            // shows the loading status.
            if (!CollectionUtils.isCollectionEmpty(data.list) && data.hasMore) {
               TagSearchView.this.panelAdapter.hideStatus();
            } else {
               TagSearchView.this.panelAdapter.showLoading();
            }
         }

         @Override
         public void onError(int code, String message) {
            if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 60928).isSupported) {
               return;
            }
            if (isLoadMore) {
               CustomToast.makeTextFromResWithType(TagSearchView.this.getContext(), R.string.network_unavailable_title, 0).show();
               TagSearchView.this.panelAdapter.showLoading();
            } else {
               TagSearchView.this.hideList();
               ((MultipleStatusView) TagSearchView.this.findCachedView(2131298760)).showError();
               TagSearchView.this.setupErrorView(message);
            }
         }
      });
   }

   /**
    * Writes the error text into emptyView's title, using a fixed fallback string when message is
    * empty. Nothing is written if emptyView or its title view is absent.
    */
   private final void setupErrorView(String message) {
      if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 60962).isSupported) {
         return;
      }
      // Falls back to a generic failure text when no message is given
      if (message.length() == 0) {
         View view = this.emptyView;
         if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.general_notice_title);
            if (textView != null) {
               textView.setText("加载失败");
            }
         }
      } else {
         View view = this.emptyView;
         if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.general_notice_title);
            if (textView != null) {
               textView.setText(message);
            }
         }
      }
   }

   /**
    * Shows the status view's empty state, which holds the add-custom-tag button, and not its error
    * state.
    */
   private final void showError() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60940).isSupported) {
         return;
      }
      this.hideList();
      ((MultipleStatusView) this.findCachedView(2131298760)).showEmpty();
   }

   private final void showList() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60944).isSupported) {
         return;
      }
      ((RecyclerView) this.findCachedView(R.id.recycler_list)).setVisibility(View.VISIBLE);
   }

   /**
    * Reveals the list and switches the status view to its content state.
    */
   private final void showResults() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60931).isSupported) {
         return;
      }
      this.showList();
      ((MultipleStatusView) this.findCachedView(2131298760)).showContent();
   }

   /**
    * Acts only while the row found by this id is shown, and isShown checks the whole ancestor
    * chain. It then shows the clear button and hides the action TextView; this method never hides
    * the clear button.
    */
   public final void updateActions() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60964).isSupported) {
         return;
      }
      if (((LinearLayout) this.findCachedView(2131298599)).isShown()) {
         ((ImageButton) this.findCachedView(R.id.poi_search_clear)).setVisibility(View.VISIBLE);
         ((TextView) this.findCachedView(2131298545)).setVisibility(View.GONE);
      }
   }

   /**
    * Returns the child with this id and caches each hit. A miss stores null, and a stored null
    * reads the same as an absent entry, so the next call searches again and still finds views
    * added later.
    */
   public View findCachedView(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 60941);
      if (result.isSupported) {
         return (View) result.result;
      }
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }
      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }
      return view;
   }

   @Override
   public boolean isLazyMode() {
      return this.lazyMode;
   }

   /**
    * lazyMode is cleared only after the reset load has started, so it still reads true while
    * resetSearch runs.
    */
   @Override
   public void onChanged() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60949).isSupported) {
         return;
      }
      this.resetSearch();
      this.lazyMode = false;
   }

   /**
    * The action TextView branch clears focus, text and actions and dismisses the keyboard. The
    * clear-button branch only clears text and actions, so the keyboard stays open. In both
    * branches, clearing the text leads to a debounced default reload through the watcher.
    */
   @Override
   public void onClick(View view) {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60950).isSupported) {
         return;
      }
      if (view != null) {
         int id = view.getId();
         if (id == 2131298854) {
            this.updateActions();
         } else if (id == 2131298545) {
            ((TextView) this.findCachedView(2131298545)).setVisibility(View.GONE);
            ((StyleEditText) this.findCachedView(2131298854)).clearFocus();
            this.clearInput();
            this.hideActions();
            this.dismissKeyboard();
         } else if (id == R.id.poi_search_clear) {
            this.clearInput();
            this.hideActions();
         }
      }
   }

   public void setLazyMode(boolean lazyMode) {
      this.lazyMode = lazyMode;
   }

   /**
    * Paging entry point. It first sets the adapter to its empty status, then fetches the next page
    * of the default list when the input is empty, or of the keyword results otherwise. Unlike
    * refresh, it reads the input field directly instead of searchText.
    */
   @Override
   public void search() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60954).isSupported) {
         return;
      }
      this.panelAdapter.showEmpty();
      if (this.isInputEmpty()) {
         this.loadTags(true);
      } else {
         this.searchTags(String.valueOf(((StyleEditText) this.findCachedView(2131298854)).getText()), true);
      }
   }

   /**
    * Posted by the text watcher. When it runs it only calls refresh, so whatever searchText holds
    * at that moment is what gets searched.
    */
   @Metadata
   public final class SearchRunnable implements Runnable {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void run() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60914).isSupported) {
            return;
         }
         TagSearchView.this.refresh();
      }
   }
}
