/*
 * Checks that VerifyMutation compares, hashes and prints by its document key and its precondition
 * together. It also checks that applying it to a remote document or to a local view fails with an
 * assertion error, since the mutation is only meant for transactions.
 */
package app.mutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import model.BasePath;
import model.DocumentKey;
import model.MaybeDocument;
import time.Timestamp;

public class VerifyMutationTest {
    /**
     * Builds a mutation from a slash-separated path; a null exists flag gives a precondition that
     * differs from one with true.
     */
    private static VerifyMutation verify(String path, Boolean exists) {
        return new VerifyMutation(new DocumentKey(BasePath.of(path)), new Precondition(exists));
    }

    @Test
    public void equalityHashAndText() {
        VerifyMutation m = verify("USERS/u1", true);
        assertEquals(m, verify("USERS/u1", true));
        assertEquals(m.hashCode(), verify("USERS/u1", true).hashCode());
        assertNotEquals(m, verify("USERS/u2", true));
        assertNotEquals(m, verify("USERS/u1", null));
        // A mutation never equals its own key, even though the key is part of its equality.
        assertNotEquals(m, m.key);
        assertEquals("VerifyMutation{key=USERS/u1, precondition=Precondition{exists=true}}", m.toString());
    }

    @Test
    public void applyingFails() {
        VerifyMutation m = verify("USERS/u1", null);
        AssertionError e = assertThrows(AssertionError.class,
                () -> m.applyToRemoteDocument(new MaybeDocument(), new MutationResult()));
        assertEquals("INTERNAL ASSERTION FAILED: VerifyMutation should only be used in Transactions.", e.getMessage());
        assertThrows(AssertionError.class, () -> m.applyToLocalView(new MaybeDocument(), new FieldMask(), new Timestamp()));
    }
}
