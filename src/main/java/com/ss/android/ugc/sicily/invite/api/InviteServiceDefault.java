/*
 * Answers false to both invite queries, so callers see no bound invite and no invite page shown
 * this time.
 */
package com.ss.android.ugc.sicily.invite.api;

import kotlin.Metadata;

@Metadata
public final class InviteServiceDefault implements IInviteService {
    @Override // com.ss.android.ugc.sicily.invite.api.IInviteService
    public boolean hasInvited() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.invite.api.IInviteService
    public boolean showedInvitePageThisTime() {
        return false;
    }
}
