// Stand-in for in-app messaging: ProtoStorageClient, writes a message's bytes to a private app file.
package g5;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

public class G_2 {
    private final Context context;
    public final String fileName;

    public G_2(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** write */
    public void a(com.google.protobuf.w_2 message) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(message.e());
        }
    }
}
