package app.store;

/** A filter an ItemSourceBase creates for a key; only named as a type. */
public interface StoreFilter {
}
