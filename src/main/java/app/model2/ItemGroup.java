package app.model2;

/** A group of items; the registry keys group states by its identity. */
public final class ItemGroup {
}
