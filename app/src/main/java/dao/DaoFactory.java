/*
 * Hands out one dynamic proxy per pair of DAO interface and DbRole, each backed by a
 * DaoInvocationHandler. Proxies are cached in a HashMap that only the two synchronized getters
 * touch. A static listener registered with MultiCounterHook replaces the counter in counterRef,
 * and every handler shares that same reference, so handlers see later counters.
 */
package dao;

import com.xiaomi.miliao.common.DataUpdateListener;
import com.xiaomi.miliao.counter.AbstractMultiCounter;
import com.xiaomi.miliao.counter.MultiCounterHook;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.lunar.Pair2;
import util.Assert;

public class DaoFactory {
	private static final Map<Pair2<Class, DbRole>, Object> daoCache = new HashMap<Pair2<Class, DbRole>, Object>();

	private static volatile AtomicReference<AbstractMultiCounter> counterRef = new AtomicReference<AbstractMultiCounter>();

	static {
		MultiCounterHook.addCounterChangeListener(new DataUpdateListener<AbstractMultiCounter>() {
			@Override
			protected void updateImmediately(String namespace, AbstractMultiCounter counter, Object... arguments) {
				counterRef.set(counter);
			}

			@Override
			protected AbstractMultiCounter loadValue(String namespace, Object... arguments) {
				return MultiCounterHook.getCounter();
			}
		});
	}

	private static <T> T createProxy(Class<T> dao, DbRole dbRole) {
		Dao2 daoAnnotation = dao.getAnnotation(Dao2.class);
		Assert.notNull(daoAnnotation, "The input " + dao + " should have DAO annotation.");

		DaoInvocationHandler handler = new DaoInvocationHandler(dao, counterRef, dbRole);
		// noinspection unchecked
		return (T) Proxy.newProxyInstance(dao.getClassLoader(), new Class[] { dao }, handler);
	}

	public static final synchronized <T> T getDaoForRole(Class cls, DbRole dbRole) {
		Object proxy = daoCache.get(Pair2.of(cls, dbRole));
		if (proxy == null) {
			proxy = createProxy(cls, dbRole);
			daoCache.put(Pair2.of(cls, dbRole), proxy);
		}
		// noinspection unchecked
		return (T) proxy;
	}

	/**
	 * Uses a null role, cached apart from the MASTER and SLAVE proxies of the same interface.
	 */
	public static final synchronized <T> T getDao(Class<T> dao) {
		return getDaoForRole(dao, null);
	}
}
