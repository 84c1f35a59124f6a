// Stands in for the SPI library's provider annotation: marks an implementation of an SPI interface
// (listed in META-INF/services), optionally under an alias that ServiceLoader.load(Class, alias) picks.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    Class<?> service() default Object.class;

    String alias() default "";
}
