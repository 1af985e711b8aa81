package app.model2;

/** Names what an ItemSourceBase creates a filter, target or source for. */
public final class Key {
}
