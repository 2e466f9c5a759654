// Stand-in for the maker's settings SDK (news common settings), which is absent: told each time
// the settings are updated, with the new settings data.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.settings.api.e;

public interface f {
    void a(e settings);
}
