// Stand-in for Firebase Firestore: DeleteMutation, removes the document.
package mutation;

import java.util.Collections;

import model.DocumentKey;
import model.ObjectValue;

public class DeleteMutation extends Mutation {
    public DeleteMutation(DocumentKey key, Precondition precondition) {
        super(key, precondition, Collections.emptyList());
    }

    @Override
    protected ObjectValue applyTo(ObjectValue current) {
        return null;
    }
}
