// Stand-in for Glide: Encoder, writes data to a file; false on failure.
package m1;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
