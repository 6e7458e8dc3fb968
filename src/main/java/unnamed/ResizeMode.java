/*
 * Four resize modes, plus a shared static LazyValue held in serializer.
 */
package unnamed;

public enum ResizeMode {

	AUTO,
	RESIZE,
	SCALE,
	NONE;

	public static final LazyValue serializer = new LazyValue((byte) 23);
}
