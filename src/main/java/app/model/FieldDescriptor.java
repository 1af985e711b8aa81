package app.model;

import java.util.Collections;
import java.util.Map;

/**
 * Name of a field together with its properties, keyed by the class of each property.
 */
public final class FieldDescriptor {
    /** The name of the field */
    public final String name;
    /** The properties of the field, keyed by their class */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Creates a new FieldDescriptor with the given name and no properties. */
    public static FieldDescriptor of(final String name) { return new FieldDescriptor(name, Collections.emptyMap()); }

    /**
     * Equality uses the name and the whole properties map. Two descriptors with the same name but
     * different properties are not equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof FieldDescriptor)) { return false; }
        final FieldDescriptor other = (FieldDescriptor) o;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    /**
     * Built from the same two fields as equals, so equal descriptors always hash alike.
     */
    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    /**
     * Prints only the property values, not their class keys.
     */
    @Override
    public final String toString() { return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}"; }
}
