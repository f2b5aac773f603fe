/*
 * Covers how many times Chain.applyRepeatedly runs and when it stops, and the file filters and
 * comparators in app.files, using files in a temporary folder. The retry test counts function
 * calls through a shared counter that is reset between cases.
 */
package app.retry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.files.DefaultFilenameFilter;
import app.files.FileAttributeComparator;
import app.files.FileNameComparator;
import app.files.FlaggedFilenameFilter;
import app.files.PatternFileFilter;
import app.files.PatternFilenameFilter;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RetryAndFileFiltersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void applyRepeatedlyRunsAtMostTheGivenTimesAndStopsOnSuccess() {
        AtomicInteger calls = new AtomicInteger();
        ThrowingFunction<Integer, Integer, RuntimeException> next = x -> {
            calls.incrementAndGet();
            return x + 1;
        };
        // Three runs starting from 0 give 3, each run taking the previous output as input.
        assertEquals(Integer.valueOf(3), Chain.applyRepeatedly(3, 0, next, (in, out) -> out));
        assertEquals(3, calls.get());

        calls.set(0);
        // The combiner answers null once the result counts as a success.
        assertEquals(Integer.valueOf(2), Chain.applyRepeatedly(5, 0, next, (in, out) -> out >= 2 ? null : out));
        // It stops after the second call, when out reaches 2, and returns that output rather than
        // the combiner's null.
        assertEquals(2, calls.get());

        calls.set(0);
        // A count of 0 still runs the function once.
        assertEquals(Integer.valueOf(1), Chain.applyRepeatedly(0, 0, next, (in, out) -> out));
        assertEquals(1, calls.get());
    }

    @Test
    public void filtersAndComparatorsSelectAndOrderFilesByTheirNames() throws Exception {
        File dir = folder.getRoot();
        File b = folder.newFile("b.log");
        File a = folder.newFile("a.log_");
        // A dot file, which the default filter leaves out.
        folder.newFile(".hidden");
        // b is modified earlier than a, so ordering by attribute reverses the name order.
        b.setLastModified(1_000_000L);
        a.setLastModified(2_000_000L);

        String[] visible = dir.list(DefaultFilenameFilter.getInstance());
        Arrays.sort(visible);
        assertArrayEquals(new String[] {"a.log_", "b.log"}, visible);
        // Of the three files, only a.log_ passes the flagged filter.
        assertArrayEquals(new String[] {"a.log_"}, dir.list(FlaggedFilenameFilter.getInstance()));
        // Patterns are Java regular expressions matched against the whole file name.
        assertArrayEquals(new String[] {"b.log"}, dir.list(PatternFilenameFilter.patternFilter("b\\..*")));
        assertArrayEquals(new File[] {a}, dir.listFiles(PatternFileFilter.patternFilter(".*_")));

        File[] files = {b, a};
        Arrays.sort(files, FileNameComparator.getInstance());
        assertArrayEquals(new File[] {a, b}, files);
        Arrays.sort(files, FileAttributeComparator.getInstance());
        // Ordered by attribute, b comes first because it was modified earlier.
        assertArrayEquals(new File[] {b, a}, files);
    }
}
