/*
 * Holds a mutable static default mode string that starts as "normal".
 */
package app.settings;

public class SettingsString {

    public static String defaultMode = "normal";
}
