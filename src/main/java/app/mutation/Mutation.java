/*
 * Abstract write to one document, identified by its key and guarded by its precondition. Besides
 * the apply hooks, it gives subclasses shared pieces for equals, hashCode and toString.
 */
package app.mutation;

import model.DocumentKey;
import model.MaybeDocument;
import time.Timestamp;

/**
 * A write to one document, guarded by a precondition. Subclasses compare, hash and print through
 * the key-and-precondition helpers.
 */
public abstract class Mutation {
  public final DocumentKey key;
  public final Precondition precondition;

  public Mutation(DocumentKey key, Precondition precondition) {
    this.key = key;
    this.precondition = precondition;
  }

  public abstract void applyToRemoteDocument(MaybeDocument maybeDoc, MutationResult mutationResult);

  public abstract FieldMask applyToLocalView(
      MaybeDocument maybeDoc, FieldMask baseMask, Timestamp localWriteTime);

  public abstract FieldMask getBaseValue();

  /**
   * Both parts must match. Two mutations without a precondition compare equal here, because
   * Precondition compares exists with Objects.equals.
   */
  public boolean hasSameKeyAndPrecondition(Mutation other) {
    return key.equals(other.key) && precondition.equals(other.precondition);
  }

  public int keyAndPreconditionHashCode() {
    // For example, a key hashing to 5 with no precondition (hash 0) gives 31 * 5 + 0 = 155.
    return 31 * key.hashCode() + precondition.hashCode();
  }

  public String keyAndPreconditionToString() {
    return "key=" + key + ", precondition=" + precondition;
  }
}
