// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;

/** Makes objects and calls methods by name, with parameter types named as strings. */
public class Reflection {
	public Object Target;

	/** "java.lang.int" and "java.lang.boolean" name the primitive types. */
	private static Class<?> type(String name) throws ClassNotFoundException {
		// Other primitive names, such as java.lang.float or java.lang.long, fall through to
		// Class.forName here and fail, while the Reflection library maps every primitive type.
		switch (name) {
			case "java.lang.int": return int.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(name);
		}
	}

	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = type(names[i]);
		return types;
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		try {
			return Class.forName(className).getConstructor(types(types)).newInstance(args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		try {
			return Target.getClass().getMethod(method, types(types)).invoke(Target, args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}
}
