// Stand-in for the maker's settings SDK (news common settings), which is absent: names the
// storage of a local settings interface (a) and the settings it belongs to (b).
package com.bytedance.news.common.settings.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a_2 {
    String a();

    String b() default "";
}
