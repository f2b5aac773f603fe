/*
 * Holds a mutable static default count that starts at 1.
 */
package app.settings;

public class SettingsInt {

    public static int defaultCount = 1;
}
