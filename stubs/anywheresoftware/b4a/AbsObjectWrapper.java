// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a;

/** A wrapper around the Android or Java object that does the work. */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
