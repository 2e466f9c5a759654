/*
 * Defines the attach contract, in which a Presenter receives a View2 to bind to.
 */
package com.ss.android.ugc.sicily.mention.contract;

import kotlin.Metadata;

@Metadata
public interface Presenter {

    @Metadata
    public interface View2 {
    }

    void attach(View2 view2);
}
