/*
 * Tests the int ranges and progressions, the default random source and the iterator wrapper with
 * small worked cases. Progressions are read into lists by values, so each expected list names
 * every element visited.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import iterables.IterableWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import random.Random2;

public class SmallLibraryTest {

    private static List<Integer> values(Iterable<Integer> progression) {
        List<Integer> values = new ArrayList<>();
        for (int value : progression) {
            values.add(value);
        }
        return values;
    }

    @Test
    public void progressionsStepUpAndDownToTheLastReachedElement() {
        assertEquals(Arrays.asList(1, 2, 3, 4), values(new IntRange(1, 4)));
        IntProgression up = new IntProgression(0, 10, 3);
        // Stepping by 3 from 0 towards 10 gives 0, 3, 6, 9, and 12 would pass 10, so the last
        // element is 9.
        assertEquals(9, up.endInclusive);
        assertEquals(Arrays.asList(0, 3, 6, 9), values(up));
        IntProgression down = new IntProgression(10, 1, -4);
        // Stepping down by 4 from 10 gives 6 and then 2, and -2 would pass 1, so the last element
        // is 2.
        assertEquals(2, down.endInclusive);
        assertEquals(Arrays.asList(10, 6, 2), values(down));
        // From -7 by 3 the values are -7 and -4, since -1 passes -3.
        assertEquals(Arrays.asList(-7, -4), values(new IntProgression(-7, -3, 3)));
    }

    @Test
    public void emptyRangesIterateNothingAndAreAllEqual() {
        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty());
        Iterator<Integer> iterator = empty.iterator();
        assertFalse(iterator.hasNext());
        // Once hasNext is false, next must throw rather than return a value.
        assertThrows(NoSuchElementException.class, iterator::next);
        assertEquals(empty, new IntRange(1, 0));
        // Every empty range is expected to hash to -1, in line with all empty ranges being equal.
        assertEquals(-1, empty.hashCode());
        assertEquals(new IntRange(2, 3), new IntRange(2, 3));
        assertNotEquals(new IntRange(2, 3), new IntRange(2, 4));
        // A range and a progression with the same bounds and step 1 are expected to differ.
        assertNotEquals(new IntRange(2, 3), new IntProgression(2, 3, 1));
        assertEquals("2..3", new IntRange(2, 3).toString());
    }

    @Test
    public void zeroAndMinimumStepsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, 0));
        // Integer.MIN_VALUE has no positive int counterpart and is expected to be rejected like
        // zero.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, Integer.MIN_VALUE));
    }

    @Test
    public void defaultRandomDrawsFromThePlatformRandom() {
        HashSet<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            drawn.add(Random2.Default.nextInt());
        }
        // More than one distinct value in 20 draws shows the draws are not fixed.
        assertTrue(drawn.size() > 1);
    }

    @Test
    public void iterableWrapperHandsOutItsOneSharedIterator() {
        IterableWrapper wrapper = new IterableWrapper(Arrays.asList("a", "b").iterator());
        // The same iterator comes back each time, so each next call below advances one shared
        // position.
        assertSame(wrapper.iterator(), wrapper.iterator());
        assertEquals("a", wrapper.iterator().next());
        assertEquals("b", wrapper.iterator().next());
        assertFalse(wrapper.iterator().hasNext());
    }
}
