/*
 * Tests the network-response cache that TaggedDispatcher manages for animation downloads. The
 * tests drive it through CallbackDispatcher.parseStream with in-memory bodies, then inspect the
 * files left in the cache subdirectory. Every parse builds a fresh CallbackDispatcher around the
 * one shared cache, so files from earlier calls in a test stay visible to cached(). The cases
 * cover JSON and zip detection, temporary versus final file names, replacing a plain file that
 * sits at the directory path, and shortening overlong names.
 */
package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import H0.ContextHolder;
import animation.ParseResult;

@RunWith(RobolectricTestRunner.class)
public class AnimationCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaggedDispatcher cache = new TaggedDispatcher(new ContextHolder(context), 0);
    /**
     * The folder the assertions list; it must match the name the cache writes under for the
     * listings to reflect what parseStream and writeToCache produced.
     */
    private final File dir = new File(context.getCacheDir(), "lottie_network_cache");

    private ParseResult parse(String url, byte[] body, String type, String key) throws Exception {
        return new CallbackDispatcher(cache, 0).parseStream(context, url, new ByteArrayInputStream(body), type, key);
    }

    /**
     * Sorting makes the array comparisons independent of the order File.list returns.
     */
    private String[] cached() {
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void jsonIsCachedUnderItsFinalName() throws Exception {
        ParseResult r = parse("https://x.co/a.json", "{\"v\":1}".getBytes(), "application/json", "k");
        assertEquals(1, ((JSONObject) r.value).getInt("v"));
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(new File(dir, "lottie_cache_httpsxcoajson.json").toPath())));
        // With no content type and no key the body still parses, and the listing below holds no
        // file for it.
        assertNotNull(parse("https://x.co/b", "{}".getBytes(), null, null).value);
        // Unparseable JSON comes back as an exception result, and its download is left under the
        // .temp.json name rather than the final one.
        assertNotNull(parse("https://x.co/c", "oops".getBytes(), null, "k").exception);
        assertArrayEquals(new String[]{"lottie_cache_httpsxcoajson.json", "lottie_cache_httpsxcoc.temp.json"}, cached());
    }

    @Test
    public void zipByContentTypeOrLottiePath() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("anim.json"));
            zip.write("{\"v\":5}".getBytes());
        }
        // The .lottie path suffix alone marks the body as a zip when no content type is given; the
        // query string stays in the file name with punctuation dropped, giving httpsxcodlottiev2.
        assertEquals(5, ((JSONObject) parse("https://x.co/d.lottie?v=2", bytes.toByteArray(), null, "k").value).getInt("v"));
        // A zip content type is enough without the suffix, and with no key this body leaves no
        // file behind.
        assertNotNull(parse("https://x.co/e", bytes.toByteArray(), "application/zip", null).value);
        assertArrayEquals(new String[]{"lottie_cache_httpsxcodlottiev2.zip"}, cached());
    }

    @Test
    public void writeToCacheReplacesAPlainFileNamedLikeTheDirectory() throws Exception {
        // A plain file at the directory path must be replaced before the cache folder can be
        // created there.
        assertTrue(dir.createNewFile());
        boolean[] closed = {false};
        InputStream in = new ByteArrayInputStream("{}".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Question.ZIP picks the .zip extension whatever the body holds, and writeToCache by
        // itself leaves the temporary name in place; the stream must also be closed.
        File file = cache.writeToCache("https://x.co/f", in, Question.ZIP);
        assertEquals(new File(dir, "lottie_cache_httpsxcof.temp.zip"), file);
        assertEquals("{}", new String(Files.readAllBytes(file.toPath())));
        assertTrue(closed[0]);
    }

    @Test
    public void longNamesBecomeTheirMd5() {
        // 232 characters is the longest name kept verbatim in the temporary form; at 233 the name
        // becomes a 32-digit hex MD5.
        String fits = "a".repeat(232), tooLong = "a".repeat(233);
        assertEquals("lottie_cache_" + fits + ".temp.json", TaggedDispatcher.cacheFileName(fits, Question.JSON, true));
        assertTrue(TaggedDispatcher.cacheFileName(tooLong, Question.JSON, true).matches("lottie_cache_[0-9a-f]{32}\\.temp\\.json"));
        // Without the temporary flag the same 233-character name is kept as is.
        assertEquals("lottie_cache_" + tooLong + ".json", TaggedDispatcher.cacheFileName(tooLong, Question.JSON, false));
    }
}
