// Stand-in for Firebase platform info: LibraryVersionComponent's version extractor type.
package v5;

public final class e_2 {
    private e_2() {
    }

    /** VersionExtractor: c(context) reads the version. */
    public interface a_2 {
        String c(android.content.Context context);
    }
}
