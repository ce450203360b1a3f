// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a;

/** A B4A class module; its instance holds its own BA. */
public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
