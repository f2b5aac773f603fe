/*
 * Float geometry helpers; maxDistanceToCorner feeds four corner distances into max4 to find the
 * farthest rectangle corner from a point.
 */
package app.geometry2;

public final class GeometryUtils {
	/**
	 * True once the next step would hit or pass max, e.g. value 9, velocity 1, max 10 gives true.
	 */
	public static boolean reaches(float value, float max, float velocity) {
		return value + velocity >= max;
	}

	/**
	 * Linear interpolation: (1 - t) * a + t * b
	 */
	public static float lerp(float a, float b, float t) {
		return (1 - t) * a + t * b;
	}

	public static float maxDistanceToCorner(float cx, float cy, float left, float top, float right, float bottom) {
		return max4(
			distance(cx, cy, left, top),
			distance(cx, cy, right, top),
			distance(cx, cy, right, bottom),
			distance(cx, cy, left, bottom)
		);
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/**
	 * Ties fall through to a later argument: (1, 3, 3, 2) returns c, still 3.
	 */
	public static float max4(float a, float b, float c, float d) {
		if (a > b && a > c && a > d){
			return a;
		}

		if (b > c && b > d){
			return b;
		}

		if (c > d){
			return c;
		}
		return d;
	}
}
