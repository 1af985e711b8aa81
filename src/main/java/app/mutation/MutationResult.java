package app.mutation;

/** The backend's result for one applied mutation; only named as a type. */
public final class MutationResult {
}
