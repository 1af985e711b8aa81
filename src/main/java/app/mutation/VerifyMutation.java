/*
 * Mutation that carries only a key and a precondition. Both apply methods stop at Assert.fail, and
 * if that returns, throw null raises a NullPointerException, so neither ever returns normally. It
 * has no base value, and equality, hashing and toString use only the key and the precondition.
 */
package app.mutation;

import model.DocumentKey;
import model.MaybeDocument;
import time.Timestamp;
import util.Assert;

public final class VerifyMutation extends Mutation {
  public VerifyMutation(DocumentKey key, Precondition precondition) {
    super(key, precondition);
  }

  @Override
  public void applyToRemoteDocument(MaybeDocument maybeDoc, MutationResult mutationResult) {
    Assert.fail("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public FieldMask applyToLocalView(
      MaybeDocument maybeDoc, FieldMask baseMask, Timestamp localWriteTime) {
    Assert.fail("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public FieldMask getBaseValue() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VerifyMutation that = (VerifyMutation) o;
    return hasSameKeyAndPrecondition(that);
  }

  @Override
  public int hashCode() {
    return keyAndPreconditionHashCode();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + keyAndPreconditionToString() + "}";
  }
}
