package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageFragment;

/**
 * Privacy settings screen: the setting page whose content is PrivacySettingFragment.
 */
public final class PrivacySettingFragment2 extends SettingPageFragment {

    @Override
    public SettingPageContentFragment getContentFragment() {
        return new PrivacySettingFragment();
    }
}
