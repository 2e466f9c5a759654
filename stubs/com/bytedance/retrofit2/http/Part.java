// Stand-in for the maker's retrofit2 fork (served over TTNet).
// One part of a @Multipart request, named value; a TypedOutput is sent as it is, anything else
// as its text. Null values are left out.
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface Part {
    String value();
}
