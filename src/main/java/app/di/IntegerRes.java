/*
 * Holds four named, mutable static int identifiers, rising with gaps from 2131427335 to
 * 2131427402.
 */
package app.di;

public abstract class IntegerRes {

	public static int daily_edt_max = 2131427335;
	public static int injury_hor_spacing_end = 2131427343;
	public static int injury_hor_spacing_start = 2131427344;
	public static int related_post_max_char = 2131427402;

}
