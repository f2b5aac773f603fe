package app.measurement;

/** The engine's own event names and their full forms, index for index. */
public final class EventNames {
    public static final String[] shortNames = {"_ab", "_e"};
    public static final String[] fullNames = {"app_background", "user_engagement"};
}
