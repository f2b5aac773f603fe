package app.measurement;

import java.util.Collections;
import java.util.List;

/** The measurement engine's experiment flags, each with its key and default. */
public final class ExperimentFlags {
    public static final FlagCache<Boolean> DEDUPLICATE_LIST_VALUES =
            new FlagCache<>("measurement.audience.deduplicate_list_values", false, null, null);

    public static final FlagCache<Boolean> LOG_NESTED_VALUES =
            new FlagCache<>("measurement.log.nested_values", false, null, null);

    private static final List<FlagCache> ALL = List.of(DEDUPLICATE_LIST_VALUES, LOG_NESTED_VALUES);

    private ExperimentFlags() {
    }

    public static List<FlagCache> allFlags() {
        return Collections.unmodifiableList(ALL);
    }
}
