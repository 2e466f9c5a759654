/*
 * Coordinates the search sub-pages (history, suggest, result) inside the host fragment's child
 * fragment manager, driven by SearchViewModel LiveData. shouldHide caches the result container and
 * overlay, registers the back-press callback, fills tabStates, and then starts observing. Each
 * eventData value requests a move to a stage, and switchTab builds the matching transaction.
 * secondaryEventData is read as the current stage; it drives scrolling, overlay visibility and
 * back-press handling. tabStates records which fragment instance belongs to each stage.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.model.SearchSubPageConfig;
import com.ss.android.ugc.sicily.search.ui.page.SearchHistoryFragment;
import com.ss.android.ugc.sicily.search.ui.page.SearchSuggestFragment;
import com.ss.android.ugc.sicily.search.ui.widget.SearchNestedConstraintLayout;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchTabsFragment extends SicilyBaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Created enabled; observeBackPress toggles it from enabledState, and handleBackPress disables
    * it before finishing the activity so later back presses go to the dispatcher's other handlers.
    */
   public final BackPressCallback backPressCallback = new BackPressCallback();
   public View overlayView;
   public SearchNestedConstraintLayout resultContainer;
   /**
    * Holds one entry per stage from initTabStates. switchTab stores each created fragment in the
    * stage's config, and the code reads those fragments back to hide, show or remove them. A
    * lookup for a stage with no entry, including a null current stage, returns null and is
    * skipped.
    */
   public final HashMap<SearchStage, SearchSubPageConfig> tabStates = new HashMap<>();
   /**
    * Created with LazyThreadSafetyMode.NONE, so the view model must first be read from a single
    * thread; it is scoped to the host fragment rather than to this object.
    */
   public final Lazy viewModelLazy$delegate;

   public SearchTabsFragment() {
      @Metadata
      final class ViewModelInitializer extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final SearchViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65936);
            if (result.isSupported) {
               return (SearchViewModel) result.result;
            }
            return ViewModelProviders.of(SearchTabsFragment.access$getHostFragment(SearchTabsFragment.this)).get(SearchViewModel.class);
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
   }

   /**
    * These static accessors give the anonymous observers and BackPressCallback access to private
    * state; each defers to a supported patch result first.
    */
   public static final SearchNestedConstraintLayout access$getResultContainer$p(SearchTabsFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65937);
      if (result.isSupported) {
         return (SearchNestedConstraintLayout) result.result;
      }
      return fragment.resultContainer;
   }

   public static final View access$getOverlayView$p(SearchTabsFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65943);
      if (result.isSupported) {
         return (View) result.result;
      }
      return fragment.overlayView;
   }

   public static final void access$invokeBackPress(SearchTabsFragment fragment) {
      if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65945).isSupported) {
         return;
      }
      fragment.handleBackPress();
   }

   public static final Fragment access$getHostFragment(SearchTabsFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65942);
      if (result.isSupported) {
         return (Fragment) result.result;
      }
      return fragment.getHostFragment();
   }

   public static final void access$switchTab(SearchTabsFragment fragment, SearchStage stage) {
      if (PatchProxy.proxy(new Object[]{fragment, stage}, null, changeQuickRedirect, true, 65947).isSupported) {
         return;
      }
      fragment.switchTab(stage);
   }

   private final SearchViewModel getSearchViewModel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65938);
      return (SearchViewModel) (result.isSupported ? result.result : this.viewModelLazy$delegate.getValue());
   }

   /**
    * Decides the back action from the host's child fragment count and the current stage. It
    * finishes the activity when there are fewer than two children or the stage is HISTORY. It also
    * finishes on SUGGEST when the fragment below is the history page. Otherwise, on SUGGEST or
    * RESULT, it removes that stage's fragment and shows the one below it. A null stage, a stage
    * without a config, or RECOMMEND does nothing.
    */
   private final void handleBackPress() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65940).isSupported) {
         return;
      }
      int fragmentCount = this.getHostFragment().getChildFragmentManager().getFragments().size();
      // Example: a single child, such as only the history page, leaves nothing to return to inside
      // the flow, so the whole screen closes with its exit transition.
      if (fragmentCount < 2) {
         this.backPressCallback.setEnabled(false);
         this.getHostActivity().supportFinishAfterTransition();
      } else {
         Object currentStage = this.getSearchViewModel().secondaryEventData.getValue();
         if (currentStage != null) {
            SearchSubPageConfig config = this.tabStates.get(currentStage);
            if (config != null) {
               if (currentStage == SearchStage.HISTORY) {
                  this.backPressCallback.setEnabled(false);
                  this.getHostActivity().supportFinishAfterTransition();
                  return;
               }

               if (currentStage == SearchStage.SUGGEST) {
                  List<Fragment> fragments = this.getHostFragment().getChildFragmentManager().getFragments();
                  // fragmentCount - 2 is the entry before the last in getFragments; with three
                  // children it is index 1.
                  int previousIndex = fragmentCount - 2;
                  if (fragments.get(previousIndex) instanceof SearchHistoryFragment) {
                     this.backPressCallback.setEnabled(false);
                     this.getHostActivity().supportFinishAfterTransition();
                     return;
                  }

                  FragmentTransaction transaction = this.getHostFragment().getChildFragmentManager().beginTransaction();
                  Fragment currentFragment = config.searchSubFragment;
                  if (currentFragment != null) {
                     transaction.remove(currentFragment);
                  }

                  // The list is read again here, but the remove is only queued and not yet
                  // committed, so previousIndex still points at the same fragment when show is
                  // queued.
                  transaction.show(this.getHostFragment().getChildFragmentManager().getFragments().get(previousIndex));
                  transaction.commitAllowingStateLoss();
               } else if (currentStage == SearchStage.RESULT) {
                  FragmentTransaction transaction = this.getHostFragment().getChildFragmentManager().beginTransaction();
                  Fragment currentFragment = config.searchSubFragment;
                  if (currentFragment != null) {
                     transaction.remove(currentFragment);
                  }

                  transaction.show(this.getHostFragment().getChildFragmentManager().getFragments().get(fragmentCount - 2));
                  transaction.commitAllowingStateLoss();
               }
            }
         }
      }
   }

   /**
    * Registers a config for each of the four stages. The trailing int and null follow Kotlin's
    * default-argument constructor form, where the mask marks which parameters keep their defaults.
    * Only the boolean arguments differ: SUGGEST sets the first flag, and RESULT sets the second
    * and third. Calling this again replaces every config and drops the stored fragments.
    */
   private final void initTabStates() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65941).isSupported) {
         return;
      }
      this.tabStates.put(SearchStage.RECOMMEND, new SearchSubPageConfig(SearchStage.RECOMMEND, null, false, false, false, 30, null));
      this.tabStates.put(SearchStage.HISTORY, new SearchSubPageConfig(SearchStage.HISTORY, null, false, false, false, 30, null));
      this.tabStates.put(SearchStage.SUGGEST, new SearchSubPageConfig(SearchStage.SUGGEST, null, true, false, false, 24, null));
      this.tabStates.put(SearchStage.RESULT, new SearchSubPageConfig(SearchStage.RESULT, null, false, true, true, 4, null));
   }

   /**
    * The callback is tied to the lifecycle owner, so the dispatcher drops it when that owner is
    * destroyed; each enabledState change then overrides the initial enabled flag.
    */
   private final void observeBackPress() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65939).isSupported) {
         return;
      }
      this.getHostActivity().getOnBackPressedDispatcher().addCallback(this.getLifecycleOwner(), this.backPressCallback);
      this.getSearchViewModel().enabledState.observe(this.getLifecycleOwner(), new Observer() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void onChanged(Object value) {
            this.bindBackPress((Boolean) value);
         }

         public final void bindBackPress(Boolean state) {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 65932).isSupported) {
               return;
            }
            // The callback only intercepts back presses while the state is false.
            SearchTabsFragment.this.backPressCallback.setEnabled(!state);
         }
      });
   }

   /**
    * Every eventData value, including a repeat of the current stage, runs switchTab and so builds
    * and commits a new transaction.
    */
   private final void observeResultTab() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65946).isSupported) {
         return;
      }
      this.getSearchViewModel().eventData.observe(this.getLifecycleOwner(), new Observer() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void onChanged(Object value) {
            this.onTabSelected((SearchStage) value);
         }

         public final void onTabSelected(SearchStage stage) {
            if (PatchProxy.proxy(new Object[]{stage}, this, changeQuickRedirect, false, 65933).isSupported) {
               return;
            }
            SearchTabsFragment.access$switchTab(SearchTabsFragment.this, stage);
         }
      });
   }

   /**
    * Applies a stage's layout settings. Without nested scroll, the result container is scrolled
    * back to the top and the overlay is shown. With nested scroll, the overlay is hidden. Stages
    * lacking a config change nothing.
    */
   private final void observeTabStates() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65949).isSupported) {
         return;
      }
      this.getSearchViewModel().secondaryEventData.observe(this.getLifecycleOwner(), new Observer() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void onChanged(Object value) {
            this.applyTabState((SearchStage) value);
         }

         public final void applyTabState(SearchStage stage) {
            if (PatchProxy.proxy(new Object[]{stage}, this, changeQuickRedirect, false, 65935).isSupported) {
               return;
            }
            SearchSubPageConfig config = SearchTabsFragment.this.tabStates.get(stage);
            if (config != null) {
               if (!config.supportNestedScroll) {
                  SearchTabsFragment.access$getResultContainer$p(SearchTabsFragment.this).scrollTo(0, 0);
               }
               SearchTabsFragment.access$getOverlayView$p(SearchTabsFragment.this).setVisibility(config.supportNestedScroll ? View.GONE : View.VISIBLE);
               SearchTabsFragment.access$getResultContainer$p(SearchTabsFragment.this).setSupportNestScroll(config.supportNestedScroll);
            }
         }
      });
   }

   /**
    * Builds and commits one child transaction from the current stage to targetStage. HISTORY
    * always replaces the container content with a fresh history page. SUGGEST hides the current
    * page and then shows the stored suggest page, adds it back, or creates a new one. RESULT
    * always creates a new result page; it removes the old page when coming from SUGGEST or RESULT
    * and only hides it otherwise. Any other stage commits an empty transaction.
    */
   private final void switchTab(SearchStage targetStage) {
      if (PatchProxy.proxy(new Object[]{targetStage}, this, changeQuickRedirect, false, 65948).isSupported) {
         return;
      }
      // Read before the transaction, this is the stage being left; it is null until a secondary
      // value has been set.
      SearchStage currentStage = this.getSearchViewModel().secondaryEventData.getValue();
      // The transition description is built but not used.
      new StringBuilder().append("forward: ").append(currentStage != null ? currentStage.name() : null).append("  ").append(targetStage.name()).toString();

      FragmentTransaction transaction = this.getHostFragment().getChildFragmentManager().beginTransaction();
      switch (targetStage) {
      case HISTORY: {
         SearchHistoryFragment historyFragment = new SearchHistoryFragment();
         SearchSubPageConfig config = this.tabStates.get(targetStage);
         if (config != null) {
            config.searchSubFragment = historyFragment;
         }

         // replace removes every fragment in the container, including suggest and result pages,
         // while their configs still hold the earlier references.
         transaction.replace(R.id.search_page_container, historyFragment);
         break;
      }
      case SUGGEST: {
         SearchSubPageConfig currentConfig = this.tabStates.get(currentStage);
         if (currentConfig != null) {
            Fragment currentFragment = currentConfig.searchSubFragment;
            if (currentFragment != null) {
               transaction.hide(currentFragment);
            }
         }

         SearchSubPageConfig targetConfig = this.tabStates.get(targetStage);
         if (targetConfig != null) {
            Fragment targetFragment = targetConfig.searchSubFragment;
            if (targetFragment != null) {
               // A stored suggest page that is still added was only hidden, so it is shown again
               // with its state. One that was removed, as happens when moving on to RESULT, is
               // added back as the same instance.
               if (targetFragment.isAdded()) {
                  transaction.show(targetFragment);
                  break;
               }

               transaction.add(R.id.search_page_container, targetFragment);
               break;
            }
         }

         SearchSuggestFragment suggestFragment = new SearchSuggestFragment();
         SearchSubPageConfig newConfig = this.tabStates.get(targetStage);
         if (newConfig != null) {
            newConfig.searchSubFragment = suggestFragment;
         }

         transaction.add(R.id.search_page_container, suggestFragment);
         break;
      }
      case RESULT: {
         // From SUGGEST, the suggest page is removed rather than hidden, so a back press from the
         // result lands on the page below it; any result page still attached is removed too.
         if (currentStage == SearchStage.SUGGEST) {
            SearchSubPageConfig currentConfig = this.tabStates.get(currentStage);
            if (currentConfig != null) {
               Fragment currentFragment = currentConfig.searchSubFragment;
               if (currentFragment != null) {
                  transaction.remove(currentFragment);
               }
            }

            SearchSubPageConfig targetConfig = this.tabStates.get(targetStage);
            if (targetConfig != null) {
               Fragment targetFragment = targetConfig.searchSubFragment;
               if (targetFragment != null && targetFragment.isAdded()) {
                  transaction.remove(targetFragment);
               }
            }

            // This is the page-level SearchTabsFragment from the ui.page package, not this class.
            Fragment resultFragment = new com.ss.android.ugc.sicily.search.ui.page.SearchTabsFragment();
            SearchSubPageConfig newConfig = this.tabStates.get(targetStage);
            if (newConfig != null) {
               newConfig.searchSubFragment = resultFragment;
            }

            transaction.add(R.id.search_page_container, resultFragment);
            break;
         }

         // RESULT to RESULT swaps the stored result fragment for a new one, so the child count
         // stays the same.
         if (currentStage == SearchStage.RESULT) {
            SearchSubPageConfig currentConfig = this.tabStates.get(currentStage);
            if (currentConfig != null) {
               Fragment currentFragment = currentConfig.searchSubFragment;
               if (currentFragment != null) {
                  transaction.remove(currentFragment);
               }
            }

            Fragment resultFragment = new com.ss.android.ugc.sicily.search.ui.page.SearchTabsFragment();
            SearchSubPageConfig newConfig = this.tabStates.get(currentStage);
            if (newConfig != null) {
               newConfig.searchSubFragment = resultFragment;
            }

            transaction.add(R.id.search_page_container, resultFragment);
            break;
         }

         // From any other stage, such as HISTORY, the current page is only hidden, so
         // handleBackPress can show it again after removing the result.
         SearchSubPageConfig currentConfig = this.tabStates.get(currentStage);
         if (currentConfig != null) {
            Fragment currentFragment = currentConfig.searchSubFragment;
            if (currentFragment != null) {
               transaction.hide(currentFragment);
            }
         }

         Fragment resultFragment = new com.ss.android.ugc.sicily.search.ui.page.SearchTabsFragment();
         SearchSubPageConfig newConfig = this.tabStates.get(targetStage);
         if (newConfig != null) {
            newConfig.searchSubFragment = resultFragment;
         }

         transaction.add(R.id.search_page_container, resultFragment);
         break;
      }
      default:
         break;
      }
      transaction.commitAllowingStateLoss();
   }

   /**
    * Order matters here: the container and overlay must be set before observeTabStates, whose
    * observer dereferences them. tabStates must also be filled before any observer looks a stage
    * up. This is because LiveData can deliver its current value as soon as the owner is active.
    */
   @Override
   public void shouldHide(Countable args) {
      if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 65944).isSupported) {
         return;
      }
      super.shouldHide(args);
      this.resultContainer = (SearchNestedConstraintLayout) this.getContentHolder().find(R.id.search_main_container).getView();
      this.overlayView = this.getContentHolder().find(R.id.search_overlay).getView();
      this.observeBackPress();
      this.initTabStates();
      this.observeResultTab();
      this.observeTabStates();
   }

   /**
    * Starts enabled and sends each back press it receives to handleBackPress through the static
    * accessor.
    */
   @Metadata
   final class BackPressCallback extends OnBackPressedCallback {
      public static ChangeQuickRedirect changeQuickRedirect;

      BackPressCallback() {
         super(true);
      }

      @Override
      public void handleOnBackPressed() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65934).isSupported) {
            return;
         }
         SearchTabsFragment.access$invokeBackPress(SearchTabsFragment.this);
      }
   }
}
