// Stand-in for Firebase Firestore: UserData.ParseContext, the field mask, transforms and field path of a parse.
package core;

import java.util.List;
import java.util.Set;

import model.DocumentFieldPath;

public final class ParseContext {
    public final Set<DocumentFieldPath> fieldMask;
    public final List<Object> fieldTransforms;
    public final DocumentFieldPath path;

    public ParseContext(Set<DocumentFieldPath> fieldMask, List<Object> fieldTransforms, DocumentFieldPath path) {
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
        this.path = path;
    }

    public void addToFieldMask(DocumentFieldPath field) {
        fieldMask.add(field);
    }

    public ParseContext childContext(DocumentFieldPath field) {
        // Unlike Firestore, which gives a child of a null path a null path, this throws when path
        // is null.
        return new ParseContext(fieldMask, fieldTransforms, path.append(field));
    }
}
