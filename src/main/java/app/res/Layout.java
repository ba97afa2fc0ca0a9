/*
 * Holds one mutable public static int, nullLayout, its value below every other table's.
 */
package app.res;

public abstract class Layout {

	public static int nullLayout = 2130903064;
}
