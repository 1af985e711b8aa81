// Stand-in for Firebase Firestore: ParseAccumulator, collects the field mask and transforms while data is parsed.
package parsing;

import java.util.ArrayList;
import java.util.HashSet;

import core.DataSource;
import model.DocumentFieldPath;
import core.ParseContext;

public final class ParseAccumulator {
    public final DataSource source;
    public final HashSet<DocumentFieldPath> fieldMask = new HashSet<>();
    public final ArrayList<Object> fieldTransforms = new ArrayList<>();

    public ParseAccumulator(DataSource source) {
        this.source = source;
    }

    public ParseContext rootContext() {
        return new ParseContext(fieldMask, fieldTransforms, DocumentFieldPath.EMPTY);
    }
}
