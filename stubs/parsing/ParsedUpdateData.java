// Stand-in for Firebase Firestore: ParsedUpdateData, the document data, its field mask and the field transforms.
package parsing;

import java.util.List;

import model.DocumentKey;
import model.ObjectValue;
import mutation.FieldMask;
import mutation.PatchMutation;
import mutation.Precondition;

public final class ParsedUpdateData {
    public final ObjectValue data;
    public final FieldMask fieldMask;
    public final List<Object> fieldTransforms;

    public ParsedUpdateData(ObjectValue data, FieldMask fieldMask, List<Object> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }

    public PatchMutation toMutation(DocumentKey key, Precondition precondition) {
        return new PatchMutation(key, data, fieldMask, precondition, fieldTransforms);
    }
}
