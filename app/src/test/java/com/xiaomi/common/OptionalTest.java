package com.xiaomi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class OptionalTest {
    @Test
    public void nullGivesEmptyOnlyThroughOfNullable() {
        assertFalse(Optional.ofNullable(null).isPresent());
        assertEquals(Optional.empty(), Optional.ofNullable(null));
        assertEquals(Optional.empty(), Optional.absent());
        assertThrows(NullPointerException.class, () -> Optional.of(null));
        assertThrows(NoSuchElementException.class, () -> Optional.empty().get());
    }

    @Test
    public void setValueIsPresentAndEqualByValue() {
        Optional<String> set = Optional.of("slot");
        assertTrue(set.isPresent());
        assertEquals("slot", set.get());
        assertEquals(Optional.of("slot"), set);
        assertNotEquals(Optional.empty(), set);
    }
}
