/*
 * Declares the three factories that mention code asks for: a presenter built from type, source
 * type, text and a ModelDefaults; a MentionMarker model for a source type; and a
 * MentionRemoteSource.
 */
package com.ss.android.ugc.sicily.mention.service;

import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;

public interface IFamiliarService {

    ContractDefaults getMentionPresenter(
            int type, int sourceType, String text, ModelDefaults
                                                  modelDefaults);

    MentionMarker getSummonFriendModel(int sourceType);

    MentionRemoteSource getSummonFriendService();
}
