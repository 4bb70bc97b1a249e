/*
 * Converts beans to nested maps and maps back to beans using reflection. describeBean reads each
 * readable property that has a matching setter, and describeBeanArray turns array values into
 * lists of maps. mapToObject instantiates a class from its name. It swaps each array field's list
 * entry for a typed array built by listToObjectArray, and then BeanUtils copies the map onto the
 * new bean.
 */
package com.vellelia.dee.webservies;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class MapAndBeanConvertUtil {

	public static List<Map<String, Object>> describeBeanArray(Object[] objects) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Object obj : objects) {
			list.add(describeBean(obj));
		}

		return list;
	}

	public static Map<String, Object> describeBean(Object value) {
		Map<String, Object> properties = new HashMap<String, Object>();

		// getMethods also returns inherited public methods, so getClass is seen here too. It is
		// dropped below because no setClass exists.
		for (Method method : value.getClass().getMethods()) {
			if (method.getName().startsWith("get") || method.getName().startsWith("is")) {
				String name;
				if (method.getName().startsWith("is"))
					name = method.getName().substring(2);
				else {
					name = method.getName().substring(3);
				}

				// only properties that also have a matching setter are described
				String setName = "set" + name;
				try {
					value.getClass().getMethod(setName, method.getReturnType());
				} catch (NoSuchMethodException e) {
					continue;
				}

				// Example: getTaskid gives "Taskid", which becomes the key "taskid".
				name = name.substring(0, 1).toLowerCase() + name.substring(1);
				try {
					Object o = method.invoke(value);
					// A null property value makes o.getClass() throw. The empty catch swallows
					// that, so null properties are absent from the map, as are getters that fail
					// when invoked.
					if (o.getClass().isArray())
						properties.put(name, describeBeanArray((Object[]) o));
					else
						properties.put(name, o);
				} catch (Exception e) {
				}
			}
		}
		return properties;
	}

	public static <T> T[] listToObjectArray(String classPath, List list) throws Exception {
		int size = list.size();

		Class cls = Class.forName(classPath);
		// Array.newInstance creates an array whose runtime component type is the named class,
		// which is why the returned T[] is really typed.
		Object result[] = (Object[]) Array.newInstance(cls, size);
		for (int i = 0; i < size; i++) {
			result[i] = mapToObject(classPath, (Map) list.get(i));
		}

		return (T[]) result;
	}

	public static Object mapToObject(String classPath, Map map) throws Exception {
		Class cls = Class.forName(classPath);
		Object obj = cls.newInstance();

		for (Field field : cls.getDeclaredFields()) {
			field.setAccessible(true);
			// An array field must have a List of maps under its field name. That list is replaced
			// in the caller's map before populate runs, so BeanUtils receives a typed array.
			if (field.getType().isArray()) {
				map.put(field.getName(),
						listToObjectArray(field.getType().getComponentType().getName(), (List) map.get(field.getName())));
			}

		}

		BeanUtils.populate(obj, map);
		return obj;
	}
}
