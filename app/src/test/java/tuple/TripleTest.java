package tuple;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class TripleTest {
    @Test
    public void equalPartsGroupUnderOneKey() {
        Map<Triple<String, Integer, Integer>, Long> counts = Arrays.<Triple<String, Integer, Integer>>asList(
                        Triple.of("app", 100, 2), Triple.of("app", 100, 2), Triple.of("app", null, 2))
                .stream().collect(Collectors.groupingBy(t -> t, Collectors.counting()));
        assertEquals(2, counts.size());
        assertEquals(Long.valueOf(2), counts.get(Triple.of("app", 100, 2)));
        assertEquals(Long.valueOf(1), counts.get(Triple.of("app", null, 2)));
    }
}
