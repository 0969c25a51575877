/*
 * Runtime-retained method annotation whose single attribute is an action key string, empty unless
 * set, readable through reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ActionBinding {
    String actionKey() default "";
}
