package app.mutation;

import java.util.Objects;

/**
 * What must hold before a mutation applies: nothing (exists is null), or that the document exists
 * (true) or does not (false).
 */
public final class Precondition {
  public final Boolean exists;

  public Precondition(Boolean exists) {
    this.exists = exists;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Precondition && Objects.equals(exists, ((Precondition) o).exists);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(exists);
  }

  @Override
  public String toString() {
    return exists == null ? "Precondition{<none>}" : "Precondition{exists=" + exists + "}";
  }
}
