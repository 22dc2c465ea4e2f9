/*
 * Marker annotation that may only be placed on types. It is recorded in class files but is not
 * visible through reflection at runtime.
 */
package com.drareNix.tingche.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
