// Stand-in for Firebase Firestore: ParsedSetData, the document data, its field mask (null overwrites the document)
// and the field transforms.
package parsing;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;
import mutation.FieldMask;
import mutation.Mutation;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;

public final class ParsedSetData {
    public final ObjectValue data;
    public final FieldMask fieldMask;
    public final List<Object> fieldTransforms;

    public ParsedSetData(ObjectValue data, FieldMask fieldMask, List<Object> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }

    /** The parsed set data as a mutation: a patch of the masked fields, or a set replacing the document. */
    public Mutation toMutation(DocumentKey key, Precondition precondition) {
        return fieldMask != null ? new PatchMutation(key, data, fieldMask, precondition, fieldTransforms)
                : new SetMutation(key, data, precondition, fieldTransforms);
    }
}
