package app.measurement;

/** The engine's own parameter names and their full forms, index for index. */
public final class ParamNames {
    public static final String[] shortNames = {"_et"};
    public static final String[] fullNames = {"engagement_time_msec"};
}
