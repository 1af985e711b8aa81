package app.data;

/** Names a field of a record by its dotted path, e.g. "a.b". */
public final class FieldRef {
    public final String path;

    public FieldRef(String path) {
        this.path = path;
    }

    public String asString() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldRef && path.equals(((FieldRef) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
