package app.model2;

/** A source of items; its registry records the known entries and groups. */
public class ItemSource {
    public final ItemRegistry registry = new ItemRegistry();

    public ItemRegistry getRegistry() {
        return registry;
    }
}
