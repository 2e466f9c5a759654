package com.ss.android.ugc.aweme.im.sdk.relations.c;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Base of the member list view models: the loaded members, the search results, the section
 * index and the members picked so far, each as LiveData the list screens observe.
 */
public abstract class MemberListPresenter<T> extends ViewModel {
    /** What the list shows (recent contacts, group members, ...); read by the subclasses. */
    public int memberListType;
    public int currentSelectMode;
    public int currentSearchMode;
    public final MutableLiveData<List<IMContact>> mMemberList = new MutableLiveData<>();
    public final MutableLiveData<List<IMContact>> mSearchList = new MutableLiveData<>();
    public final MutableLiveData<List<IMContact>> mSelectedMember = new MutableLiveData<>();
    public final MutableLiveData<String> mCurrentKeyword = new MutableLiveData<>();
    public final MutableLiveData<Pair<List<String>, List<Integer>>> mSectionIndexer = new MutableLiveData<>();
    /** True asks the search box to close the soft keyboard; the search box watches it. */
    public final MutableLiveData<Boolean> hideSearchSoftKeyboard = new MutableLiveData<>();
    /** Which status marks the rows show ("active", "inRoom"...). */
    public List<String> statusFields = new ArrayList<>();

    /** Reloads the member list. */
    public abstract void refresh();

    /** Filters the loaded members by display name into the search list. */
    public void search(String keyword) {
        mCurrentKeyword.setValue(keyword);
        List<IMContact> result = new ArrayList<>();
        List<IMContact> members = mMemberList.getValue();
        if (members != null && !TextUtils.isEmpty(keyword)) {
            for (IMContact contact : members) {
                String name = contact.getDisplayName();
                if (name != null && name.contains(keyword)) {
                    result.add(contact);
                }
            }
        }
        mSearchList.setValue(result);
    }

    /** How many members the list holds. */
    public int getMemberListCount() {
        List<IMContact> members = mMemberList.getValue();
        return members != null ? members.size() : 0;
    }

    public String getKeyword() {
        return mCurrentKeyword.getValue();
    }

    public boolean isSearch() {
        return !TextUtils.isEmpty(getKeyword());
    }

    public void setCurrentSearchMode(int mode) {
        this.currentSearchMode = mode;
    }

    public void setCurrentSelectMode(int mode) {
        this.currentSelectMode = mode;
    }

    /** Mode 3 picks several members; the others pick one or none. */
    public boolean isMultiSelect() {
        return currentSelectMode == 3;
    }

    public List<IMContact> getSelectMemberList() {
        return mSelectedMember.getValue();
    }

    public int getSelectedMemberCount() {
        List<IMContact> selected = mSelectedMember.getValue();
        return selected != null ? selected.size() : 0;
    }

    /** Adds the contact to the picked members, or takes it out when it is already there. */
    public void setSelectedMember(IMContact contact) {
        List<IMContact> selected = mSelectedMember.getValue() != null ? new ArrayList<>(mSelectedMember.getValue()) : new ArrayList<IMContact>();
        if (!selected.remove(contact)) {
            if (!isMultiSelect()) {
                selected.clear();
            }
            selected.add(contact);
        }
        mSelectedMember.setValue(selected);
    }

    /** Drops the member picked last. */
    public void deleteSelectMember() {
        List<IMContact> selected = mSelectedMember.getValue();
        if (selected != null && !selected.isEmpty()) {
            List<IMContact> rest = new ArrayList<>(selected);
            rest.remove(rest.size() - 1);
            mSelectedMember.setValue(rest);
        }
    }

    public void setStatusFields(List<String> fields) {
        this.statusFields = fields;
    }

    /** Asks the search box to close the keyboard (true) or withdraws the request (false). */
    public void hideKeyboard(boolean hide) {
        hideSearchSoftKeyboard.setValue(hide);
    }

    /** The keyboard was closed: the request is done. */
    public void hideKeyboard() {
        hideKeyboard(false);
    }

    /** The search box took focus: a new search starts from an empty keyword. */
    public void onSearchViewGetFocus() {
        mCurrentKeyword.setValue("");
    }
}
