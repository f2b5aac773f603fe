/*
 * Tests MemoizedSupplier.memoize and InstanceSupplier.of. The delegate runs on the first get only,
 * and later calls return that same instance. A supplier that is already memoized or fixed is
 * handed back as it is. Nulls are refused with a NullPointerException.
 */
package supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Provider;
import org.junit.Test;

public class MemoizedSupplierTest {

    @Test
    public void callsTheDelegateOnceAndKeepsItsInstance() {
        AtomicInteger calls = new AtomicInteger();
        Provider<Object> memoized = MemoizedSupplier.memoize(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        Object first = memoized.get();
        assertSame(first, memoized.get());
        assertEquals(1, calls.get());
        // Memoizing an already memoized supplier gives back the same object rather than adding a
        // second layer.
        assertSame(memoized, MemoizedSupplier.memoize(memoized));
        Supplier<String> fixed = InstanceSupplier.of("x");
        assertSame(fixed, MemoizedSupplier.memoize(fixed));
    }

    @Test
    public void refusesNulls() {
        try {
            MemoizedSupplier.memoize(() -> null).get();
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            InstanceSupplier.of(null);
            fail();
        } catch (NullPointerException expected) {
            // The exact message is checked, so changing it breaks this test.
            assertEquals("instance cannot be null", expected.getMessage());
        }
    }
}
