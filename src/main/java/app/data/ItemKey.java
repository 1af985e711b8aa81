package app.data;

import app.collection.KeySet;

import java.util.Collections;

/** Identifies an item by its path; EMPTY_KEYS is the empty key set new sets grow from. */
public final class ItemKey {
    public static final KeySet<ItemKey> EMPTY_KEYS = new KeySet<>(Collections.emptySet());

    public final String path;

    public ItemKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemKey && path.equals(((ItemKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
