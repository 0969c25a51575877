/*
 * Ties the Cachable and CacheEvict annotations on a SqlMethod to a CacheOperation built anew for
 * each call. createCache checks the annotations, fills the key template from the call's arguments
 * and builds the configured implementation by reflection. loadCached reads through a Cachable
 * method's cache, and updateCache either stores into it or evicts for a CacheEvict method.
 */
package dao;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

import cache.CacheEvict;
import cache.Cachable;
import util.Assert;

class CacheSupport {

	/**
	 * Fails if both annotations are present, or if the present one has a blank cacheKey or
	 * namespace; returns true when either is present.
	 */
	public static <T> boolean hasCacheAnnotation(SqlMethod sqlMethod) {

		Cachable cachable = sqlMethod.getMethod().getAnnotation(Cachable.class);
		CacheEvict cacheEvict = sqlMethod.getMethod().getAnnotation(CacheEvict.class);

		// CacheEvict 和 Cachable 不能同时使用
		Assert.isTrue(cachable == null || cacheEvict == null, "Cachable and CacheEvict can't be used at same time.");

		if (cachable != null) {
			// cachable 的 cacheKey和namespace必须同时配置
			Assert.hasText(cachable.cacheKey(), "cacheKey is required for Cachable");
			Assert.hasText(cachable.namespace(), "namespace is required for Cachable");
		} else if (cacheEvict != null) {
			// evict 的 cacheKey和namespace必须同时配置
			Assert.hasText(cacheEvict.cacheKey(), "cacheKey is required for CacheEvict");
			Assert.hasText(cacheEvict.namespace(), "namespace is required for CacheEvict");
		}

		return cachable != null || cacheEvict != null;
	}

	private static <T> CacheOperation<T> newCacheInstance(Class<? extends CacheOperation<T>> impl, String cacheKey,
			String namespace, Class<T> valueClass) {
		try {
			// The implementation needs a public constructor taking (String, String, Class), which
			// receives the namespace first, then the resolved key, then the value class; any
			// lookup or construction failure becomes UnsupportedOperationException.
			Constructor<? extends CacheOperation<T>> constructor = impl.getConstructor(String.class, String.class,
					Class.class);
			return constructor.newInstance(namespace, cacheKey, valueClass);
		} catch (Exception e) {
			throw new UnsupportedOperationException("class:" + impl + " init failed", e);
		}
	}

	/**
	 * The value class is the raw return type, so a method returning List<String> gives List.class;
	 * Cachable is checked before CacheEvict.
	 */
	@SuppressWarnings("unchecked")
	private static <T> CacheOperation<T> createCache(SqlMethod sqlMethod, T value, Object[] args) {
		// 判断method中是否有cache配置
		Assert.isTrue(hasCacheAnnotation(sqlMethod), "Cachable or CacheEvict is required for " + sqlMethod.getMethod());

		// value的类型 T Class<T>
		Class<T> valueReturnClass = (Class<T>) sqlMethod.getReturnType();
		// cachable
		Cachable cachable = sqlMethod.getMethod().getAnnotation(Cachable.class);
		if (cachable != null) {
			// 替换变量参数
			String cacheKey = resolveCacheKey(cachable.cacheKey(), sqlMethod, args);
			return newCacheInstance(cachable.cacheImplClass(), cacheKey, cachable.namespace(), valueReturnClass);
		}

		CacheEvict cacheEvict = sqlMethod.getMethod().getAnnotation(CacheEvict.class);
		if (cacheEvict != null) {
			// updateCache passes its value here, so for a CacheEvict method that value must be
			// null or this assertion throws.
			Assert.isTrue(value == null, "cache object should be null");
			// 替换变量参数
			String cacheKey = resolveCacheKey(cacheEvict.cacheKey(), sqlMethod, args);
			return newCacheInstance(cacheEvict.cacheImplClass(), cacheKey, cacheEvict.namespace(), valueReturnClass);
		}

		throw new UnsupportedOperationException("Never happens");
	}

	private static <T> String resolveCacheKey(String cacheKey, SqlMethod sqlMethod, Object[] args) {
		Annotation[][] parameterAnnotations = sqlMethod.getMethod().getParameterAnnotations();

		Assert.isTrue(args.length == parameterAnnotations.length,
				"all parameters should have SQLParam annotation");

		boolean replaced = false;
		for (int i = 0; i < args.length; ++i) {
			SqlParam sqlParam = sqlMethod.findSqlParam(parameterAnnotations[i]);
			Assert.notNull(sqlParam, String.format("Parameter %d of %s must have SQLParam annotation.", i, sqlMethod));
			String expression = ":" + sqlParam.value();
			if (cacheKey.contains(expression)) {
				cacheKey = cacheKey.replace(expression, String.valueOf(args[i]));
				replaced = true;
			}
		}

		// A template with no substituted placeholder would map every call to one key, so it is
		// rejected.
		if (!replaced) {
			Assert.isTrue(
					false,
					String.format(
							"cacheKey attribute:%s format error. should include a sql parameter to map to different key",
							cacheKey));
		}
		return cacheKey;
	}

	/**
	 * Null means either no Cachable on the method or a null result from load.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T loadCached(SqlMethod sqlMethod, Object[] args) {
		if (sqlMethod.getMethod().getAnnotation(Cachable.class) != null) {
			return (T) createCache(sqlMethod, null, args).load();
		}
		return null;
	}

	/**
	 * Returns false when the method has neither annotation, otherwise the result of store or
	 * evict.
	 */
	@SuppressWarnings("unchecked")
	public static <T> boolean updateCache(SqlMethod sqlMethod, Object[] args, T value) {
		if (sqlMethod.getMethod().getAnnotation(Cachable.class) != null) {
			return createCache(sqlMethod, value, args).store(value);
		} else if (sqlMethod.getMethod().getAnnotation(CacheEvict.class) != null) {
			return createCache(sqlMethod, value, args).evict();
		}
		return false;
	}
}
