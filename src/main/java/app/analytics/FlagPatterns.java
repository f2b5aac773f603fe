package app.analytics;

import java.util.regex.Pattern;

/** The texts a flag store uses for true and false. */
public final class FlagPatterns {
    public static final Pattern bypassPattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
}
