package cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A DAO select whose result is kept in the cache that cacheImplClass (a dao.CacheOperation with a
 * (namespace, cacheKey, valueClass) constructor) names; ":param" in cacheKey takes the argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cachable {
    String cacheKey();

    String namespace();

    Class cacheImplClass();
}
