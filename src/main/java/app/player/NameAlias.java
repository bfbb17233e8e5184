/*
 * Runtime-retained annotation for fields or methods, giving a primary name and optional alternate
 * names, empty by default.
 */
package app.player;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface NameAlias {
    String value();

    String[] alternate() default {};
}
