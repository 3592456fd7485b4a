/*
 * Final class holding one public int constant, auto.
 */
package unnamed;

public final class IdResources {
	public static final int auto = 2131361801;
}
