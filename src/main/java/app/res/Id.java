/*
 * Holds one mutable public static int, nullId, read by name.
 */
package app.res;

public abstract class Id {

	public static int nullId = 2131296256;
}
