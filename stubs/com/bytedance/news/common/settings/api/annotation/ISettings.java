// Stand-in for the maker's settings SDK (news common settings), which is absent: a settings
// interface whose values come from the server; its generated $$Impl takes each update.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.e;

public interface ISettings {
    void updateSettings(e settings);
}
