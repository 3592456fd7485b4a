/*
 * Final class holding one public int constant, app_name.
 */
package unnamed;

public final class StringResources {
    public static final int app_name = 2131034112;
}
