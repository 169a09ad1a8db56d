/*
 * Collects int-keyed values in a builder and freezes them into a read-only ValueSet whose getters
 * answer by type. build copies the map, so one builder can take more puts and build again without
 * changing sets already built. EMPTY is one shared set with no keys, for calls that carry no
 * values.
 */
package values;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds ValueSets for Bridge calls: put values under int keys, then build a set that answers
 * them. Keys never put answer 0, false or null.
 */
public final class ValueSets {
    public static final ValueSet EMPTY = builder().build();
    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSets builder() {
        return new ValueSets();
    }

    public ValueSets put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = built.get(key);
                // Any Number narrows here, so a put of 7L reads back as 7 and 3.9 as 3. A String
                // or a Bridge at the key reads as 0.
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object value = built.get(key);
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            }

            @Override
            public boolean booleanValue(int key) {
                // Only a real Boolean.TRUE counts: a put of the String "true" answers false.
                return Boolean.TRUE.equals(built.get(key));
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = built.get(key);
                // A value of the wrong type answers null, not an exception. For example, a String
                // at a key asked for as a Bundle gives null.
                return cls.isInstance(value) ? cls.cast(value) : null;
            }
        };
    }
}
