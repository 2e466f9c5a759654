// Stand-in for the maker's retrofit2 fork (served over TTNet).
// Parts of a @Multipart request from a map of part names to values; null values are left out.
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface PartMap {
}
