/*
 * Abstract base for DraftSaveListener that leaves all four callbacks to subclasses and adds a path
 * list and a string-to-string map.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import java.util.ArrayList;
import java.util.HashMap;

@kotlin.Metadata
public abstract class AbstractDraftSaveListener implements DraftSaveListener {

    public final ArrayList<String> pendingPaths = new ArrayList<>();

    public final HashMap<String, String> tempNames = new HashMap<>();
}
