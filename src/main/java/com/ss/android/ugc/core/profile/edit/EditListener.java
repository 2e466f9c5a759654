/*
 * Receives each profile update's result or error, keyed by an int type, plus busy-state changes.
 */
package com.ss.android.ugc.core.profile.edit;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

public interface EditListener {
    void onUpdateSuccess(UserStruct userStruct, int type);

    void onUpdateError(Exception exception, int type);

    void onUpdatingChanged(boolean updating);
}
