package com.ss.android.ugc.aweme.im.sdk.module.session;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a session's long-press menu in the order they were added: each item's label for
 * the dialog, and its action code for the index the user picked.
 */
public final class DialogItemStore {
    private final List<DialogItem> items = new ArrayList<>();

    public static final class DialogItem {
        public final int actionType;
        public final String actionInfo;

        public DialogItem(int actionType, String actionInfo) {
            this.actionType = actionType;
            this.actionInfo = actionInfo;
        }
    }

    public void addItem(DialogItem item) {
        items.add(item);
    }

    /** The labels, in the order the items were added. */
    public List<String> getActionInfos() {
        List<String> infos = new ArrayList<>(items.size());
        for (DialogItem item : items) {
            infos.add(item.actionInfo);
        }
        return infos;
    }

    /** The action code of the item at the picked index; -1 for an index outside the menu. */
    public int getActionType(int index) {
        return index >= 0 && index < items.size() ? items.get(index).actionType : -1;
    }
}
