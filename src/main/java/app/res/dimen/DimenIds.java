/*
 * Integer constants for two dimension resources, referenced by name.
 */
package app.res.dimen;

/** Resource IDs. */
public final class DimenIds {

	public static final int
		padding = 2131165276,
		gutter = 2131165277;
}
