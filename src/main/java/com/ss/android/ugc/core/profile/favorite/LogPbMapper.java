/*
 * Single shared one-argument function that FavoriteFragment gives the feed builder as its log pb
 * provider. invoke casts its argument to a favorite response and forwards it to convert.
 */
package com.ss.android.ugc.core.profile.favorite;

import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LogPbMapper extends Lambda implements Function1 {
    public static final LogPbMapper INSTANCE = new LogPbMapper();

    @Override
    public Object invoke(Object obj) {
        return convert((SicilyBffBasicClient.FavoriteResponse) obj);
    }

    public LogPbMapper() {
        // Declares an arity of one, matching Function1.
        super(1);
    }

    // Favorite responses are always mapped to no log pb.
    public final LogPbStruct convert(SicilyBffBasicClient.FavoriteResponse favoriteResponse) {
        return null;
    }
}
