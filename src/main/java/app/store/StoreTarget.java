package app.store;

/** A target an ItemSourceBase creates for a key; only named as a type. */
public interface StoreTarget {
}
