// Stand-in for Lottie: parses a composition (its JSON document) from a stream or from the first .json entry of a zip; results are cached by key.
package animation;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class CompositionParser {
    /**
     * Unbounded and holds raw JSON objects, where Lottie's cache is size-limited and holds parsed
     * LottieComposition objects.
     */
    private static final Map<String, Object> cache = new HashMap<>();

    private CompositionParser() {
    }

    /** Parses and closes the stream. */
    public static ParseResult fromJson(InputStream stream, String cacheKey) {
        try {
            return parse(stream, cacheKey);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static ParseResult fromZip(Context context, ZipInputStream stream, String cacheKey) {
        try {
            for (ZipEntry entry; (entry = stream.getNextEntry()) != null; ) {
                // Returns at the first .json entry and ignores the context and any image entries,
                // where Lottie reads every entry and attaches its images.
                if (entry.getName().endsWith(".json")) {
                    return parse(stream, cacheKey);
                }
            }
            return new ParseResult(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new ParseResult(null, e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static ParseResult parse(InputStream stream, String cacheKey) {
        synchronized (cache) {
            if (cacheKey != null && cache.containsKey(cacheKey)) {
                return new ParseResult(cache.get(cacheKey), null);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            JSONObject composition = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (cacheKey != null) {
                synchronized (cache) {
                    cache.put(cacheKey, composition);
                }
            }
            return new ParseResult(composition, null);
        } catch (Exception e) {
            return new ParseResult(null, e);
        }
    }
}
