/*
 * Marks types only, and SOURCE retention keeps it out of class files, so it cannot be seen at
 * runtime.
 */
package com.kf.universal.base.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Registered {
}
