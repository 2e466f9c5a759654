// Stand-in for the maker's settings SDK (news common settings), which is absent: marks an
// interface whose getters and setters are kept in local storage.
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
