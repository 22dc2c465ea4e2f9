/*
 * Runtime-retained scope annotation; a component declaring it keeps one instance of each binding
 * marked this way.
 */
package com.renmevik.base.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ParkServiceComponentScope {}
