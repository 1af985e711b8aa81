// Stand-in for Firebase Firestore: SetMutation, replaces the whole document.
package mutation;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;

public class SetMutation extends Mutation {
    public final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
    }

    @Override
    protected ObjectValue applyTo(ObjectValue current) {
        // The precondition is ignored here, unlike Firestore, which skips a failing SetMutation.
        return value.copy();
    }
}
