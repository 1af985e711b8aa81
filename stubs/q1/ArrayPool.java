// Stand-in for Glide: LruArrayPool; get gives a pooled array of at least size (at most 8x), else a new one; put keeps arrays up to 4 MB.
package q1;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A full pool drops the array being put, where Glide's LruArrayPool evicts older arrays; the limit
 * here counts elements, not bytes.
 */
public class ArrayPool {
    private static final int MAX_SIZE = 4 * 1024 * 1024;
    private final Map<Class<?>, TreeMap<Integer, ArrayDeque<Object>>> pools = new HashMap<>();
    private int currentSize;

    public synchronized <T> T get(int size, Class<T> arrayType) {
        TreeMap<Integer, ArrayDeque<Object>> pool = pools.get(arrayType);
        Map.Entry<Integer, ArrayDeque<Object>> entry = pool == null ? null : pool.ceilingEntry(size);
        if (entry != null && entry.getKey() <= size * 8) {
            Object array = entry.getValue().poll();
            if (entry.getValue().isEmpty()) {
                pool.remove(entry.getKey());
            }
            currentSize -= entry.getKey();
            return arrayType.cast(array);
        }
        return arrayType.cast(Array.newInstance(arrayType.getComponentType(), size));
    }

    public synchronized void put(Object array) {
        int length = Array.getLength(array);
        if (currentSize + length > MAX_SIZE) {
            return;
        }
        pools.computeIfAbsent(array.getClass(), key -> new TreeMap<>())
                .computeIfAbsent(length, key -> new ArrayDeque<>()).add(array);
        currentSize += length;
    }
}
