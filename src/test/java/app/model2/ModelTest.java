/*
 * Checks value semantics and matching rules in the model2 package: equality and text of
 * FieldDescriptor and CacheKey, the NOT_IN filter on records, and dependency collection in
 * ItemSourceBase. The dependency test fills ItemRegistry's public maps by hand. It maps an index
 * to an entry and, optionally, to groups whose state holds a key set, then asks the resolver which
 * keys that index depends on.
 */
package app.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collection.KeySet;
import app.data.DataRecord;
import app.data.FieldRef;
import app.data.ItemKey;
import app.data.ValueUtils;
import app.model.FieldDescriptor;
import app.proto.DataValue;

public class ModelTest {
    private static final FieldRef LEVEL = new FieldRef("stats.level");

    @Test
    public void fieldDescriptorComparesNameAndProperties() {
        FieldDescriptor d = new FieldDescriptor("score", Map.of(Integer.class, 5));
        assertEquals(d, new FieldDescriptor("score", Map.of(Integer.class, 5)));
        assertEquals(d.hashCode(), new FieldDescriptor("score", Map.of(Integer.class, 5)).hashCode());
        assertNotEquals(d, FieldDescriptor.of("score"));
        assertNotEquals(d, new FieldDescriptor("coins", Map.of(Integer.class, 5)));
        // toString lists only the property values, not their class keys.
        assertEquals("FieldDescriptor{name=score, properties=[5]}", d.toString());
    }

    @Test
    public void cacheKeyComparesSignAndOperand() {
        // The int acts as a sign: 1 prints the path alone and -1 prefixes a minus.
        CacheKey k = new CacheKey(1, LEVEL);
        assertEquals(k, new CacheKey(1, new FieldRef("stats.level")));
        assertEquals(k.hashCode(), new CacheKey(1, new FieldRef("stats.level")).hashCode());
        assertNotEquals(k, new CacheKey(-1, LEVEL));
        assertNotEquals(k, new CacheKey(1, new FieldRef("score")));
        assertEquals("stats.level", k.toString());
        assertEquals("-stats.level", new CacheKey(-1, LEVEL).toString());
        // A null field is accepted at construction but makes hashCode throw.
        assertThrows(NullPointerException.class, () -> new CacheKey(1, null).hashCode());
    }

    private static ValueFilter notIn(DataValue... values) {
        return new ValueFilter(LEVEL, FieldCondition.Operator.NOT_IN, new DataValue(Arrays.asList(values)));
    }

    @Test
    public void notInMatchesPresentFieldsOutsideTheList() {
        DataValue one = new DataValue(1L), two = new DataValue(2L);
        ValueFilter filter = notIn(one, two);
        assertTrue(filter.matches(new DataRecord(Map.of(LEVEL, new DataValue(3L)))));
        assertFalse(filter.matches(new DataRecord(Map.of(LEVEL, new DataValue(2L)))));
        // A record without the field does not match, so NOT_IN holds only for a present value
        // outside the list.
        assertFalse(filter.matches(new DataRecord(Map.of())));
        // If the list contains the null value, even a present value outside the list fails to
        // match.
        assertFalse(notIn(one, ValueUtils.NULL_VALUE).matches(new DataRecord(Map.of(LEVEL, new DataValue(3L)))));
    }

    private static ItemRegistry.GroupState group(String... paths) {
        // Each insert returns the set that is kept for the next step.
        KeySet<ItemKey> keys = ItemKey.EMPTY_KEYS;
        for (String p : paths) {
            keys = keys.insert(new ItemKey(p));
        }
        return new ItemRegistry.GroupState(new ItemRegistry.GroupView(keys));
    }

    @Test
    public void dependenciesAreTheResolvedEntryOrTheGroupsUnion() {
        ItemSourceBase source = new ItemSourceBase();
        ItemRegistry r = source.getRegistry();
        ItemSourceBase.DependencyResolver resolver = source.new DependencyResolver();
        ItemKey a = new ItemKey("a");
        r.entriesByIndex.put(1, new ItemRegistry.Entry(a, true));
        // An entry flagged true resolves to just its own key.
        assertEquals(Set.of(a), resolver.collectDependencies(1).entries);
        ItemGroup g1 = new ItemGroup(), g2 = new ItemGroup(), g3 = new ItemGroup(), g4 = new ItemGroup();
        // With the flag false the entry's own key x is left out and the result is the union of its
        // groups' keys; g3 has no state and adds nothing, and a, present twice, appears once.
        r.entriesByIndex.put(2, new ItemRegistry.Entry(new ItemKey("x"), false));
        r.groupsByIndex.put(2, List.of(g1, g2, g3, g4));
        r.statesByGroup.put(g1, group("b"));
        r.statesByGroup.put(g2, group("a", "c", "d"));
        r.statesByGroup.put(g4, group("e"));
        assertEquals(Set.of(a, new ItemKey("b"), new ItemKey("c"), new ItemKey("d"), new ItemKey("e")),
                resolver.collectDependencies(2).entries);
        // An index with no entry gives an empty set.
        assertTrue(resolver.collectDependencies(3).entries.isEmpty());
    }
}
