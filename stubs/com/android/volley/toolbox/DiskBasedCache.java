// Stand-in for Volley: DiskBasedCache, one file per URL (expiry time, then body) in the supplied directory.
package com.android.volley.toolbox;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskBasedCache {
    /** A cached response. */
    public static class Entry {
        public final byte[] data;
        public final long expires;

        public Entry(byte[] data, long expires) {
            this.data = data;
            this.expires = expires;
        }
    }

    private final B2.j0_2 dirSupplier;

    public DiskBasedCache(B2.j0_2 dirSupplier) {
        this.dirSupplier = dirSupplier;
    }

    public synchronized void initialize() {
        File dir = dirSupplier.get();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private File file(String key) {
        // The key itself is never stored, so URLs with equal hash codes share one file; Volley
        // keeps the key and rejects a mismatch.
        return new File(dirSupplier.get(), Integer.toHexString(String.valueOf(key).hashCode()));
    }

    /** The entry for key, or null. */
    public synchronized Entry get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expires = in.readLong();
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return new Entry(data, expires);
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** Stores the entry under key. */
    public synchronized void put(String key, Entry entry) {
        // No size cap or pruning, where Volley evicts entries past its maximum size.
        initialize();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(entry.expires);
            out.write(entry.data);
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
