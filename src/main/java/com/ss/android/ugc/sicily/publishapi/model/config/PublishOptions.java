/*
 * Plain holder of publish options: a required flag, a Challenge, labels keyed by integer id and a
 * selected index.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class PublishOptions implements ConfigItem2 {
    public boolean required;
    public Challenge challenge;
    public Map<Integer, String> labelsById;
    /**
     * -1 marks no selection.
     */
    public int selectedIndex = -1;
}
