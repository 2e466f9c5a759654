// Stand-in for the Lynx engine (the Lynx renderer is not served): marks a method of a UI element that a
// page may call by name.
package com.lynx.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface p {
}
