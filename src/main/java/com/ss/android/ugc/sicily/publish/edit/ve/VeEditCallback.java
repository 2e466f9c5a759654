/*
 * Declares no members of its own and only extends EffectFetcher.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.ss.android.ugc.tools.effect.fetch.EffectFetcher;

public interface VeEditCallback extends EffectFetcher {

}
