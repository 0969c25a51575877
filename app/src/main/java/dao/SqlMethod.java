/*
 * Reads a method annotated with Sql once and turns each call's arguments into finished SQL text.
 * The constructor records the return and exception types and whether the statement is a select. It
 * also notes whether the last parameter is a RowConverter callback or a Class, and such a trailing
 * parameter is left out of the SQL parameters. Every other parameter needs SqlParam, stored as
 * ':name'. buildSql maps each argument to literal text with toSqlValue, and the token replacer
 * then substitutes those names.
 */
package dao;

import com.xiaomi.miliao.utils.ReflectUtil;
import com.xiaomi.miliao.utils.StringTokenReplacer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

import dbproxy.RowConverter;
import sql.SqlStrings;
import util.Assert;
import util.Escapes;
import org.apache.commons.lang3.StringUtils;
import util.Values;

final class SqlMethod {
	private final Method method;
	private final Sql sqlAnnotation;
	private final SqlOptions tableOption;
	private final Class<?>[] returnClasses;
	private final Class<?> returnType;
	private final List<Class<?>> exceptionTypes;
	private final boolean select;
	private final boolean callback;
	private final boolean classArg;

	private final String[] paramNames;
	private final Class<?>[] paramTypes;
	private final StringTokenReplacer tokenReplacer;

	private SqlMethod(Method method) {
		this.method = method;
		sqlAnnotation = method.getAnnotation(Sql.class);
		Assert.notNull(sqlAnnotation, String.format("Method %s must have SQL annotation.", method));
		tableOption = method.getAnnotation(SqlOptions.class);

		returnClasses = new ReflectUtil().getActualClasses(method.getGenericReturnType());
		returnType = method.getReturnType();
		exceptionTypes = Arrays.asList(method.getExceptionTypes());
		// The check trims and ignores case, so ' SELECT x' counts, but a statement starting with
		// another keyword does not.
		select = StringUtils.startsWithIgnoreCase(sqlAnnotation.value().trim(), "Select");

		Class[] methodParamTypes = method.getParameterTypes();
		callback = methodParamTypes.length > 0 && RowConverter.class.isAssignableFrom(methodParamTypes[methodParamTypes.length - 1]);

		classArg = methodParamTypes.length > 0 && methodParamTypes[methodParamTypes.length - 1] == Class.class;

		Annotation[][] paramAnnos = method.getParameterAnnotations();

		if (methodParamTypes.length > 0) {
			Assert.notEmpty(paramAnnos, "Parameters of " + method + " must have SQLParam annotation.");
		}

		// A trailing callback or Class is skipped, e.g. (long id, RowConverter c) yields one SQL
		// parameter.
		int length = hasTrailingArg() ? methodParamTypes.length - 1 : methodParamTypes.length;
		paramNames = new String[length];
		paramTypes = new Class[length];

		for (int i = 0; i < length; i++) {
			SqlParam sqlParam = findSqlParam(paramAnnos[i]);
			Assert.notNull(sqlParam, String.format("Parameter %d of %s must have SQLParam annotation.", i, method));
			paramNames[i] = ":" + sqlParam.value();
			paramTypes[i] = methodParamTypes[i];
		}

		// Descending order puts each name before any shorter name it starts with, e.g. ':idx'
		// before ':id'.
		String[] sortedParamNames = paramNames.clone();
		Arrays.sort(sortedParamNames, Collections.reverseOrder());
		tokenReplacer = new StringTokenReplacer(Arrays.asList(sortedParamNames));
	}

	/**
	 * Null becomes '' for a declared CharSequence or Collection type and NULL otherwise; a byte
	 * array becomes x'...' hex; an empty collection becomes ''.
	 */
	private static String toSqlValue(Object o, Class<?> sourceType) {
		if (o == null) {
			if (CharSequence.class.isAssignableFrom(sourceType) || Collection.class.isAssignableFrom(sourceType)) {
				return "";
			}
			return "NULL";
		} else if (o instanceof CharSequence) {
			return SqlStrings.quote(o.toString());
		} else if (o instanceof byte[]) {
			return "x'" + Hex.encodeHexString((byte[]) o) + "'";
		} else if (o instanceof Collection) {
			Collection<?> collection = (Collection<?>) o;
			if (collection.size() == 0) {
				return "";
			}
			Iterator iter = collection.iterator();
			Object firstItem = iter.next();
			// The first item decides the branch: with a text first item, ['a','b'] gives 'a','b'
			// and null items are dropped; otherwise each item goes through toSqlLiteral, so [1,
			// null] gives 1,NULL.
			if (firstItem instanceof CharSequence) {
				if (!iter.hasNext()) {
					return StringUtils.join(new Object[] { "'", Escapes.escape(Values.asString(firstItem)), "'" });
				} else {
					Iterator iter2 = collection.iterator();
					List<String> collectionValueList = new ArrayList<>();
					while (iter2.hasNext()) {
						Object item = iter2.next();
						if (item != null) {
							collectionValueList.add(StringUtils.join(new Object[] { "'", Escapes.escape(Values.asString(item)), "'" }));
						}
					}
					return StringUtils.join(collectionValueList, ",");
				}
			} else {
				List<String> collectionValueList = new ArrayList<>();
				for (Object item : collection) {
					collectionValueList.add(toSqlLiteral(item));
				}
				return StringUtils.join(collectionValueList, ",");
			}
		} else {
			return toSqlLiteral(o);
		}
	}

	/**
	 * Numbers and booleans stay bare, e.g. 3 or true; anything else is escaped and single-quoted
	 * from String.valueOf.
	 */
	private static String toSqlLiteral(Object item) {
		if (item == null) {
			return "NULL";
		}
		if (item instanceof Number || item instanceof Boolean) {
			return item.toString();
		}
		return StringUtils.join(new Object[] { "'", Escapes.escape(String.valueOf(item)), "'" });
	}

	/**
	 * Returns the first SqlParam among one parameter's annotations, or null; CacheSupport uses it
	 * too.
	 */
	SqlParam findSqlParam(Annotation[] paramAnno) {
		for (Annotation annotation : paramAnno) {
			if (annotation.annotationType() == SqlParam.class) {
				return (SqlParam) annotation;
			}
		}
		return null;
	}

	/**
	 * args must hold only the non-trailing arguments, in order; e.g. 'select * from t where
	 * id=:id' with (5) gives id=5.
	 */
	public String buildSql(Object[] args) {
		Assert.isTrue(args.length == paramNames.length, "Args length is not equals to SQLParam annotions length");

		String result = sqlAnnotation.value();
		Map<String, CharSequence> parameterValues = new HashMap<String, CharSequence>();
		for (int i = 0; i < args.length; i++) {
			parameterValues.put(paramNames[i], toSqlValue(args[i], paramTypes[i]));
		}

		return tokenReplacer.replace(result, parameterValues);
	}

	/**
	 * Builds a new SqlMethod on each call; nothing is cached here.
	 */
	public static SqlMethod of(Method method) {
		return new SqlMethod(method);
	}

	public List<Class<?>> getExceptionTypes() {
		return exceptionTypes;
	}

	public Method getMethod() {
		return method;
	}

	public Class<?>[] getReturnClasses() {
		return returnClasses;
	}

	public Class<?> getReturnType() {
		return returnType;
	}

	public SqlOptions getTableOption() {
		return tableOption;
	}

	public boolean isClassArg() {
		return classArg;
	}

	public boolean hasCallback() {
		return callback;
	}

	public boolean isSelect() {
		return select;
	}

	/**
	 * True when the last parameter is a Class or a RowConverter, which buildSql's arguments must
	 * then leave out.
	 */
	public boolean hasTrailingArg() {
		return classArg || callback;
	}
}
