/*
 * Checks an int-keyed map's ordering, growth past its key array, tombstone handling, clone
 * independence and toString in one test.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IntObjectMapTest {

    @Test
    public void keepsKeysInOrderAndReusesTombstones() {
        IntObjectMap<Object> map = new IntObjectMap<>();
        map.put(9, "nine");
        map.put(2, "two");
        map.put(5, "five");
        assertEquals("{2=two, 5=five, 9=nine}", map.toString());

        int capacity = map.keyVector.length;
        // Appends capacity + 1 keys on top of the three already there, so the key array must grow.
        for (int key = 10; key <= 10 + capacity; key++) {
            map.append(key, key);
        }
        assertEquals(3 + capacity + 1, map.size());
        assertEquals(10 + capacity, map.valueAt(map.size() - 1));
        // 3 is smaller than the last key, yet append still places it in order, at index 1 after 2.
        map.append(3, "three");
        assertEquals("three", map.valueAt(1));

        assertEquals("none", map.getOrDefault(4, "none"));
        map.put(5, IntObjectMap.TOMBSTONE);
        assertEquals("none", map.getOrDefault(5, "none"));
        int size = map.size();
        // The size stays the same: 4 is expected to take the slot that the tombstoned 5 left.
        map.put(4, "four");
        assertEquals(size, map.size());
        assertEquals("four", map.getOrDefault(4, "none"));
        assertEquals("none", map.getOrDefault(5, "none"));

        IntObjectMap<Object> copy = map.clone();
        copy.put(2, "changed");
        copy.put(1, "one");
        assertEquals("two", map.getOrDefault(2, "none"));
        assertEquals(size, map.size());

        IntObjectMap<Object> self = new IntObjectMap<>();
        // A map holding itself prints "(this Map)" rather than recursing.
        self.put(1, self);
        assertEquals("{1=(this Map)}", self.toString());
        assertEquals("{}", new IntObjectMap<>().toString());
    }
}
