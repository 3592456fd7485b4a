/*
 * Shared static width and height, both 0 until some code assigns them.
 */
package unnamed;

/**
 * Size in pixels of the real screen, set from the display metrics when a download screen is
 * attached to the manager.
 */
public final class ScreenMetrics {
	public static int width;
	public static int height;
}
