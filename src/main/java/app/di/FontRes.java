/*
 * Holds four named, mutable static int identifiers in rising order; 2131296258 is skipped.
 */
package app.di;

public abstract class FontRes {

	public static int poppins_medium = 2131296257;
	public static int robotobold = 2131296259;
	public static int robotolight = 2131296260;
	public static int robotolightitalic = 2131296261;

}
