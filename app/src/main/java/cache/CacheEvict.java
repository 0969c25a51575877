package cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A DAO update that evicts the cached entry from the cache that cacheImplClass (a dao.CacheOperation with a
 * (namespace, cacheKey, valueClass) constructor) names; ":param" in cacheKey takes the argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheEvict {
    String cacheKey();

    String namespace();

    Class cacheImplClass();
}
