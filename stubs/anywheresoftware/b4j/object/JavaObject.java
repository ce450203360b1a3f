// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes an object by class name and calls its methods by name. A method matches when it takes as
 * many parameters as given and each argument fits its type, a boxed number or boolean fitting the
 * primitive type too.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
				return this;
			}
		}
		throw new NoSuchMethodException(className + " constructor");
	}

	public Object RunMethod(String method, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
				try {
					return m.invoke(getObject(), args);
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(method);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive())
				t = java.lang.invoke.MethodType.methodType(t).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
