// Stand-in for the maker's retrofit2 fork (served over TTNet).
// An object carried with the request to the interceptors (Request.getExtraInfo); not sent.
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface ExtraInfo {
}
