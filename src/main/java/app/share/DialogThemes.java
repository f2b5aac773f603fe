/*
 * Holds two int constants named for a dark and a light theme.
 */
package app.share;

public final class DialogThemes {
    public static final int themeDark = 2131886880;
    public static final int themeLight = 2131886879;
}
