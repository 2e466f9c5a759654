/*
 * Declares two boolean queries on invite binding and invite-page display.
 */
package com.ss.android.ugc.sicily.invite.api;

import kotlin.Metadata;

@Metadata
public interface IInviteService {
    public boolean hasInvited();
    
    public boolean showedInvitePageThisTime();
}
