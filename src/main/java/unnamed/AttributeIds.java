/*
 * Holds six attribute ids as integer constants with consecutive values.
 */
package unnamed;

public final class AttributeIds {

    public static final int unselectedAlpha      = 2130771968;
    public static final int unselectedSaturation = 2130771969;
    public static final int unselectedScale      = 2130771970;
    public static final int maxRotation          = 2130771971;
    public static final int scaleDownGravity     = 2130771972;
    public static final int actionDistance       = 2130771973;
}
