/*
 * Declares the engine's nine boolean experiment flags as shared constants, each bound to its key
 * string with a default of false. It also collects them all in one list, which allFlags hands out
 * to code that has to visit every flag.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;

/** The measurement engine's experiment flags, each with its key and default. */
public final class ExperimentFlags {
    /**
     * Each flag's first argument is its key, the second is its default of false, and both trailing
     * constructor arguments are null.
     */
    public static final FlagCache<Boolean> DEDUPLICATE_LIST_VALUES =
            new FlagCache<>("measurement.audience.deduplicate_list_values", false, null, null);

    public static final FlagCache<Boolean> LOG_NESTED_VALUES =
            new FlagCache<>("measurement.log.nested_values", false, null, null);

    public static final FlagCache<Boolean> BACKGROUND_FLAG =
            new FlagCache<>("measurement.session.background_flag", false, null, null);

    public static final FlagCache<Boolean> DEFAULT_PARAMS_FLAG =
            new FlagCache<>("measurement.session.default_params_on_background", false, null, null);

    public static final FlagCache<Boolean> STORE_ENGAGEMENT_TIME =
            new FlagCache<>("measurement.engagement.store_time", false, null, null);

    public static final FlagCache<Boolean> ENGAGEMENT_FROM_LAST_TICK =
            new FlagCache<>("measurement.engagement.from_last_tick", false, null, null);

    public static final FlagCache<Boolean> ENGAGEMENT_FROM_TIMESTAMP =
            new FlagCache<>("measurement.engagement.from_timestamp", false, null, null);

    public static final FlagCache<Boolean> SKIP_FOREGROUND_ENGAGEMENT =
            new FlagCache<>("measurement.engagement.skip_foreground", false, null, null);

    public static final FlagCache<Boolean> RESTRICT_SCREEN_INFO =
            new FlagCache<>("measurement.engagement.restrict_screen_info", false, null, null);

    /**
     * A constant must also be listed here, or allFlags leaves it out; List.of throws on null
     * elements, but the constants above are initialized first in textual order, so they are all
     * set by this point.
     */
    private static final List<FlagCache> ALL = List.of(DEDUPLICATE_LIST_VALUES, LOG_NESTED_VALUES, BACKGROUND_FLAG,
            DEFAULT_PARAMS_FLAG, STORE_ENGAGEMENT_TIME, ENGAGEMENT_FROM_LAST_TICK, ENGAGEMENT_FROM_TIMESTAMP,
            SKIP_FOREGROUND_ENGAGEMENT, RESTRICT_SCREEN_INFO);

    private ExperimentFlags() {
    }

    /**
     * Callers get a read-only list in the order declared above, and any add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<FlagCache> allFlags() {
        return Collections.unmodifiableList(ALL);
    }
}
