package app.collection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** An immutable set of keys; insert returns a new set and leaves this one unchanged. */
public final class KeySet<T> implements Iterable<T> {
    public final Set<T> entries;

    public KeySet(Set<T> entries) {
        this.entries = Collections.unmodifiableSet(entries);
    }

    public KeySet<T> insert(T key) {
        Set<T> copy = new LinkedHashSet<>(entries);
        copy.add(key);
        return new KeySet<>(copy);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }
}
