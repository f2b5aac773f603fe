package app.measurement;

/** The origins of logged data and their full forms, index for index: "auto" marks the engine's own events. */
public final class OriginNames {
    public static final String[] shortNames = {"auto"};
    public static final String[] fullNames = {"automatic"};
}
