/*
 * Unit tests check that read-only lists and built maps act like the java.util collections in
 * equality, hashing, iteration, sublists and bounds, and that they refuse every change. They also
 * test a multi-value map's backing map, a memoizing supplier wrapper and the mapping of a Kotlin
 * primitive class to its Java wrapper type. A multi-value map's backing map is compared with a
 * HashMap after each step. The two helpers at the end run a lambda and pass only when it throws
 * the named exception.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import supplier.Supplier;

public class ImmutableCollectionsTest {

    @Test
    public void listsCompareHashIterateAndRefuseChanges() {
        ImmutableList<String> list = ImmutableList.fromArray(new Object[] {"a", "b", "c", "d"});
        // Equality is checked both ways, because equals must be symmetric with an ordinary List.
        assertEquals(Arrays.asList("a", "b", "c", "d"), list);
        assertEquals(list, Arrays.asList("a", "b", "c", "d"));
        // The hash must match the one List's contract gives for the same elements in the same
        // order.
        assertEquals(Arrays.asList("a", "b", "c", "d").hashCode(), list.hashCode());
        // subList(1, 3) covers indices 1 and 2, so it holds "b" and "c".
        List<?> middle = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), middle);
        // Nested sublist indices count from the sublist's own start, so index 1 of middle is "c".
        assertEquals(Arrays.asList("c"), middle.subList(1, 2));
        assertEquals(new ArrayList<>(Arrays.asList("b", "c")), new ArrayList<>(middle));
        assertEquals(ImmutableList.singleton("x"), Arrays.asList("x"));
        // listIterator(2) starts just before index 2, so the first next() gives "c".
        Iterator<?> it = list.listIterator(2);
        assertEquals("c", it.next());
        assertEquals("d", it.next());
        assertFalse(it.hasNext());
        assertRefused(() -> list.add("e"));
        assertRefused(() -> list.set(0, "e"));
        assertRefused(() -> list.iterator().remove());
        // Index 4 equals the size of 4, one past the last element.
        assertOutOfBounds(() -> list.get(4));
        // A fromIndex above the toIndex is refused, not read as an empty range.
        assertOutOfBounds(() -> list.subList(3, 2));
        // The sublist has size 2, so index 2 is refused even though the backing list has "d"
        // there.
        assertOutOfBounds(() -> middle.get(2));
        assertOutOfBounds(() -> middle.subList(0, 3));
    }

    @Test
    public void builtMapComparesWithAnyMapAndRefusesChanges() {
        StringMap<String, Integer> map = new StringMapBuilder<String, Integer>().put("one", 1).put("two", 2).put("three", 3).build();
        Map<String, Integer> expected = new HashMap<>();
        expected.put("one", 1);
        expected.put("two", 2);
        expected.put("three", 3);
        assertEquals(expected, map);
        assertEquals(map, expected);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(expected.entrySet(), map.entrySet());
        assertEquals(expected.entrySet().hashCode(), map.entrySet().hashCode());
        // Keys come back in insertion order, which a HashMap would not promise.
        assertEquals(Arrays.asList("one", "two", "three"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(map.values()));
        // contains matches the value as well as the key, so ("two", 3) is not found.
        assertTrue(map.entrySet().contains(new HashMap.SimpleEntry<>("two", 2)));
        assertFalse(map.entrySet().contains(new HashMap.SimpleEntry<>("two", 3)));
        assertEquals("{one=1, two=2, three=3}", map.toString());
        assertRefused(() -> map.put("four", 4));
        assertRefused(() -> map.keySet().iterator().remove());
        // The flag result follows only the supplier's answer; the name "any" makes no difference.
        assertFalse(new BuildFlags(() -> false).isEnabled("any"));
        assertTrue(new BuildFlags(() -> true).isEnabled("any"));
    }

    @Test
    public void multiValueMapKeepsEntriesThroughPutsAndRemoves() {
        MultiValueMap<Integer, String> multi = new MultiValueMap<>();
        Map<Integer, java.util.Collection<String>> map = multi.map;
        Map<Integer, java.util.Collection<String>> expected = new HashMap<>();
        for (int i = 0; i < 100; i++) {
            // Keys are i % 37 * 64, so later rounds reuse keys. For example, i = 40 gives 192
            // again and replaces the list stored at i = 3.
            map.put(i % 37 * 64, new ArrayList<>(Arrays.asList("v" + i)));
            expected.put(i % 37 * 64, Arrays.asList("v" + i));
            if (i % 3 == 0) {
                // Every third round removes i % 11 * 64, which may be absent. Both maps must then
                // return the same old value or null.
                assertEquals(expected.remove(i % 11 * 64), map.remove(i % 11 * 64));
            }
            assertEquals(expected, map);
        }
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(expected.keySet(), map.keySet());
        // Key 2304 (64 * 36) is present, so the first remove returns true and the second returns
        // false.
        assertTrue(map.keySet().remove(64 * 36));
        assertFalse(map.keySet().remove(64 * 36));
        expected.remove(64 * 36);
        Iterator<Map.Entry<Integer, java.util.Collection<String>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, java.util.Collection<String>> e = it.next();
            // Keys divisible by 128 are removed through the iterator, and every other entry is
            // overwritten through setValue.
            if (e.getKey() % 128 == 0) {
                it.remove();
                expected.remove(e.getKey());
            } else {
                e.setValue(Arrays.asList("set"));
                expected.put(e.getKey(), Arrays.asList("set"));
            }
        }
        assertEquals(expected, map);
        // Copying into a LinkedHashSet makes the comparison use ordinary Set equality.
        assertEquals(expected.entrySet(), new LinkedHashSet<>(map.entrySet()));
        Iterator<Integer> keys = map.keySet().iterator();
        keys.next();
        // Adding the new key -1 changes the map's structure, so the open key iterator must then
        // fail fast.
        map.put(-1, null);
        try {
            keys.next();
            fail("iterator went on after the map changed");
        } catch (java.util.ConcurrentModificationException expectedFailure) {
        }
        map.clear();
        assertTrue(map.isEmpty());
        assertNull(map.get(0));
    }

    @Test
    public void memoizingSupplierCallsItsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The counter counts delegate calls, so two get() calls that both give 1 show the delegate
        // ran once.
        Supplier<Integer> memo = Wrappers.ensureSerializable(calls::incrementAndGet);
        assertEquals(Integer.valueOf(1), memo.get());
        assertEquals(Integer.valueOf(1), memo.get());
        assertEquals(1, calls.get());
        // Wrapping a supplier that is already wrapped returns that same instance.
        assertSame(memo, Wrappers.ensureSerializable(memo));
    }

    @Test
    public void primitiveKotlinClassMapsToItsWrapper() {
        assertSame(Integer.class, app.reflect.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int.class)));
    }

    /**
     * Only UnsupportedOperationException is caught. The AssertionError from fail() and any other
     * exception still fail the test.
     */
    static void assertRefused(Runnable change) {
        try {
            change.run();
            fail("change was not refused");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /**
     * Works like assertRefused but expects IndexOutOfBoundsException.
     */
    static void assertOutOfBounds(Runnable call) {
        try {
            call.run();
            fail("bad bounds were not refused");
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
