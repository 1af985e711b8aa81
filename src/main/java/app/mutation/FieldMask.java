package app.mutation;

/** The fields a mutation changed; only named as a type. */
public final class FieldMask {
}
