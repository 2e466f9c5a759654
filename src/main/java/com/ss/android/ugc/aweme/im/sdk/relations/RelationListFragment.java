/*
 * Drives a contact list screen with an alphabetical side index. initViews wires up the
 * RecyclerView, the search field and one of two index views, chosen by ImAbEnabledGate.
 * showContacts turns the model's section letters and start positions into adapter section data and
 * a header decoration, while showSearchResult switches to search mode and removes the headers.
 * updateIndexView reads searchMode to hide the index during search and refill it otherwise.
 * Scrolling keeps the highlighted letter in step with the first visible row, and tapping a letter
 * scrolls to that section; both directions offset positions by the adapter's empty count.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.d.KeyboardUtils2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationIndexBaseAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.SectionIndexData;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import imsaas.com.ss.android.ugc.aweme.common.widget.DividerDecoration;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

public class RelationListFragment extends RelationBaseFragment {
  public static ChangeQuickRedirect patchRedirect;
  public TextView indexLetterTv;
  public SectionHeaderDecoration sectionHeaderDecoration;
  public IndexView indexView;
  public IndexViewNew indexViewNew;
  public LinearLayoutManager layoutManager;
  public View searchContainer;
  /**
   * Height in pixels of the top band whose touches the list intercepts. It is set from 32 dp in
   * the constructor, so at a density of 3 it is 96 px.
   */
  public float touchThreshold;

  public RelationListFragment(Context paramContext, View paramView,
      boolean isSearchable) {
    super(paramContext, paramView, isSearchable);
    this.touchThreshold = UIUtils2.dpToPx(paramContext, 32.0F);
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26118)
        .isSupported) {
      return;
    }
    super.onDestroyView();
    // Clears a static field on SectionIndexData, which would otherwise keep the last sections
    // after this view is gone.
    SectionIndexData.sLastSections = null;
  }

  @Override
  public void updateIndexView() {
    if (PatchProxy
        .proxy(new Object[0], this, patchRedirect, false, 26117).isSupported) {
      return;
    }
    super.updateIndexView();
    // Only the index view matching ImAbEnabledGate was assigned in initViews, and the other field
    // stays null. This therefore relies on the gate giving the same answer it gave there.
    if (this.searchMode) {
      if (ImAbEnabledGate.isAbEnabled()) {
        this.indexViewNew.setVisibility(View.GONE);
      } else {
        this.indexView.setVisibility(View.GONE);
      }
    } else if (ImAbEnabledGate.isAbEnabled()) {
      // The cast assumes the presenter's model is a ContactRelationLoader, which RelationPresenter
      // builds only when its first flag is true; any other model type throws ClassCastException.
      this.indexViewNew.setIndexLetters(((ContactRelationLoader) ((RelationPresenter) this.presenter).model).refreshSearch());
      this.indexViewNew.setVisibility(View.VISIBLE);
    } else {
      this.indexView.setIndexLetters(((ContactRelationLoader) ((RelationPresenter) this.presenter).model).refreshSearch());
      this.indexView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initViews() {
    if (PatchProxy
        .proxy(new Object[0], this, patchRedirect, false, 26115).isSupported) {
      return;
    }
    this.titleBar = (ImTextTitleBar) rootView.findViewById(R.id.im_title_bar);
    this.statusView = (DmtStatusView) rootView.findViewById(R.id.dmt_status_view);
    this.recyclerView = ((RecyclerView) rootView.findViewById(R.id.content_recycler));
    Context localObject = getContext();
    this.layoutManager = new LinearLayoutManager(localObject);
    this.recyclerView.setLayoutManager(this.layoutManager);
    this.recyclerView.addOnScrollListener(new DividerDecoration(this.context) {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void onScrollStateChanged(RecyclerView paramRecyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{paramRecyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 26110).isSupported) {
          return;
        }
        super.onScrollStateChanged(paramRecyclerView, newState);
        // Converts the adapter position of the first visible row into a data position by
        // subtracting the empty rows at the top. For example, first visible 5 with 2 empty rows
        // gives 3.
        int i = RelationListFragment.this.layoutManager.findFirstVisibleItemPosition() - RelationListFragment.this.adapter.getEmptyCount();
        int sectionForPosition = ((RelationIndexBaseAdapter) RelationListFragment.this.adapter).getSectionForPosition(i);
        List<String> refreshSearch = ((ContactRelationLoader) ((RelationPresenter) RelationListFragment.this.presenter).model).refreshSearch();
        // The section index is used only if it falls inside the letter list, so a negative or
        // out-of-range section leaves the highlight unchanged.
        if ((refreshSearch != null) && (refreshSearch.size() != 0) && (sectionForPosition >= 0) && (sectionForPosition < refreshSearch.size())) {
          if (ImAbEnabledGate.isAbEnabled()) {
            RelationListFragment.this.indexViewNew.setCurrentIndex(refreshSearch.get(sectionForPosition));
          } else {
            RelationListFragment.this.indexView.setCurrentIndex(refreshSearch.get(sectionForPosition));
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{paramRecyclerView, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, this, patchRedirect, false, 26111).isSupported) {
          return;
        }
        super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
        // Only a scroll toward the end of the list (positive dy) of more than 10 dp within a
        // single callback hides the keyboard. Small movements and scrolls back toward the start
        // keep it open.
        if (paramInt2 > UIUtils2.dpToPx(RelationListFragment.this.context, 10.0F)) {
          KeyboardUtils2.hideKeyboard(RelationListFragment.this.getActivity(), RelationListFragment.this.searchEditText);
        }
      }
    });
    this.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      public static ChangeQuickRedirect patchRedirect;

      // Intercepts touches that start within the top area of the list.
      @Override
      public boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramRecyclerView, paramMotionEvent}, this, patchRedirect, false, 26112);
        if (result.isSupported) {
          return (Boolean) result.result;
        }
        // Returning true claims the gesture for onTouchEvent, which is empty here, so rows under
        // the top band receive no touch. With touchThreshold at 96 px, a press at y = 50 is
        // consumed and one at y = 120 reaches the rows.
        return paramMotionEvent.getY() < RelationListFragment.this.touchThreshold;
      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean paramAnonymousBoolean) {
      }

      @Override
      public void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
      }
    });
    // The search field and clear icon are looked up inside this container rather than in the root
    // view.
    this.searchContainer = this.rootView.findViewById(2131298567);
    this.searchEditText = ((EditText) this.searchContainer.findViewById(R.id.editText));
    this.searchEditText.setTag("relation_search_tag");
    this.searchClearIcon = ((ImageView) this.searchContainer.findViewById(R.id.im_search_clear));
    this.indexLetterTv = ((TextView) this.rootView.findViewById(R.id.member_list_hint));
    if (ImAbEnabledGate.isAbEnabled()) {
      this.indexViewNew = ((IndexViewNew) this.rootView.findViewById(R.id.member_index_view));
      this.indexViewNew.setIndexViewConfig(new IndexViewNew.IndexViewConfig(getContext()).setHintView(this.indexLetterTv).setListener(new IndexViewNew.OnLetterSelectedListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onLetterChanged(String letter, int position) {
          if (PatchProxy.proxy(new Object[]{letter, Integer.valueOf(position)}, this, patchRedirect, false, 26113).isSupported) {
            return;
          }
          // Inverse of the scroll mapping: the section's first data position plus the empty rows
          // gives the adapter position. A section starting at 14 with 1 empty row scrolls to 15,
          // and offset 0 puts that row at the top.
          int i = ((RelationIndexBaseAdapter) RelationListFragment.this.adapter).getPositionForSection(position) + RelationListFragment.this.adapter.getEmptyCount();
          RelationListFragment.this.layoutManager.scrollToPositionWithOffset(i, 0);
          ChatLogUtils.logIndexBarClick();
        }
      }));
    } else {
      this.indexView = ((IndexView) this.rootView.findViewById(R.id.im_member_index_view_old));
      this.indexView.setOnLetterTouchListener(new IndexView.OnLetterTouchListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onLetterChanged(String letter, int position) {
          if (PatchProxy.proxy(new Object[]{letter, Integer.valueOf(position)}, this, patchRedirect, false, 26114).isSupported) {
            return;
          }
          // Same section-to-position mapping as the new index view's listener, and it also logs
          // the index bar click.
          int i = ((RelationIndexBaseAdapter) RelationListFragment.this.adapter).getPositionForSection(position) + RelationListFragment.this.adapter.getEmptyCount();
          RelationListFragment.this.layoutManager.scrollToPositionWithOffset(i, 0);
          ChatLogUtils.logIndexBarClick();
        }
      });
      // The old index view gets the same letter hint TextView that the new view receives through
      // setHintView.
      this.indexView.setIndexLetterTv(this.indexLetterTv);
    }
  }

  @Override
  public void showContacts(List<IMContact> contacts) {
    if (PatchProxy.proxy(new Object[]{contacts}, this, patchRedirect, false, 26119)
        .isSupported) {
      return;
    }
    // Cleared first so that the updateIndexView call at the end shows the index instead of hiding
    // it.
    this.searchMode = false;
    List<String> localObject1 = ((ContactRelationLoader) ((RelationPresenter) this.presenter).model).refreshSearch();
    List<Integer> localObject2 = ((ContactRelationLoader) ((RelationPresenter) this.presenter).model).getContacts();
    // With no letters or no section positions, the method returns before the adapter, decoration
    // or index are touched, so the contacts passed in are not shown by this call.
    if ((localObject1.isEmpty()) || (localObject2.isEmpty())) {
      return;
    }
    SectionIndexData sectionIndexData = createSectionData(localObject1, localObject2);
    ((RelationIndexBaseAdapter) this.adapter).setSectionData(sectionIndexData);
    this.adapter.setContacts(contacts);
    // The previous header decoration is removed before a new one is added; otherwise each load
    // would add another decoration drawing section headers.
    if (this.sectionHeaderDecoration != null) {
      this.recyclerView.removeItemDecoration(this.sectionHeaderDecoration);
    }
    Context localContext = this.context;
    this.sectionHeaderDecoration = new SectionHeaderDecoration(localContext, localObject1, localObject2);
    this.recyclerView.addItemDecoration(this.sectionHeaderDecoration);
    updateIndexView();
  }

  @Override
  public void showSearchResult(List<IMContact> paramList, CharSequence paramCharSequence) {
    if (PatchProxy.proxy(new Object[]{paramList, paramCharSequence}, this, patchRedirect, false, 26120).isSupported) {
      return;
    }
    this.searchMode = true;
    // Section headers are dropped while search results are shown. The field still holds the
    // decoration, so the next showContacts removes it again before adding a new one.
    if (this.sectionHeaderDecoration != null) {
      this.recyclerView.removeItemDecoration(this.sectionHeaderDecoration);
    }
    this.adapter.setSearchResults(paramList, paramCharSequence);
    updateIndexView();
  }

  private SectionIndexData createSectionData(List<String> paramList, List<Integer> paramList1) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramList, paramList1}, this, patchRedirect, false, 26116);
    if (result.isSupported) {
      return (SectionIndexData) result.result;
    }
    // Unboxes the positions into an int array; a null element throws NullPointerException here.
    final int[] arrayOfInt = new int[paramList1.size()];
    for (int i = 0; i < paramList1.size(); ++i) {
      arrayOfInt[i] = paramList1.get(i);
    }
    String[] array = new String[paramList.size()];
    paramList.toArray(array);
    return new SectionIndexData(array, arrayOfInt);
  }
};
