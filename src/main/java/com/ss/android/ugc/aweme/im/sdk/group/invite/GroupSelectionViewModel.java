package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection shared by the host screen, the member rows and the picked-members panel while
 * contacts are picked to join a group: the group's present members (memberList, for the size
 * limit) and the contacts picked so far (contacts, kept with the selection). The candidate list
 * is put into mMemberList by the host.
 */
public final class GroupSelectionViewModel extends MemberListPresenter<Object> {
    public List<IMContact> memberList = new ArrayList<>();
    public final List<IMContact> contacts = new ArrayList<>();

    /** Shows the candidates the host gave again. */
    @Override
    public void refresh() {
        mMemberList.setValue(mMemberList.getValue());
    }

    @Override
    public void setSelectedMember(IMContact contact) {
        super.setSelectedMember(contact);
        contacts.clear();
        List<IMContact> selected = getSelectMemberList();
        if (selected != null) {
            contacts.addAll(selected);
        }
    }
}
