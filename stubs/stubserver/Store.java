/*
 * Stand-in for the app's own backend (which cannot be had): the record store behind
 * stubserver.BackendServer. Holds collections of records (JSON objects), single documents
 * (a seed entry given as an object instead of an array) and uploaded blobs (OSS PUTs, multipart
 * files). Collection names are case-insensitive.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Store {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, JsonObject> docs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Names given by the seed file or by a test; only these answer actions that carry no verb. */
    private final Set<String> given = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, byte[]> blobs = new TreeMap<>();
    private final Map<String, String> blobTypes = new TreeMap<>();

    /** Empties the store and loads the seed file (collection name -> array of records, or -> one object). */
    synchronized void load(File seed) throws IOException {
        tables.clear();
        docs.clear();
        given.clear();
        blobs.clear();
        blobTypes.clear();
        if (seed == null) return;
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) put(e.getKey(), e.getValue());
        }
    }

    /** Adds seed-like data: an array of records (appended) or an object (a document, replacing). */
    synchronized void put(String name, JsonElement value) {
        given.add(name);
        if (value.isJsonObject()) {
            docs.put(name, value.getAsJsonObject().deepCopy());
        } else if (value.isJsonArray()) {
            List<JsonObject> list = table(name);
            for (JsonElement e : value.getAsJsonArray()) if (e.isJsonObject()) list.add(e.getAsJsonObject().deepCopy());
        }
    }

    synchronized boolean isGiven(String name) {
        return given.contains(name);
    }

    synchronized JsonObject doc(String name) {
        return docs.get(name);
    }

    /** The live list of a collection (created empty when absent). Callers hold the store's lock. */
    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> copy(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name)) out.add(o.deepCopy());
        return out;
    }

    synchronized void putBlob(String path, byte[] data, String type) {
        blobs.put(path, data);
        blobTypes.put(path, type == null ? "application/octet-stream" : type);
    }

    synchronized byte[] blob(String path) {
        return blobs.get(path);
    }

    synchronized String blobType(String path) {
        return blobTypes.get(path);
    }

    synchronized int blobCount() {
        return blobs.size();
    }
}
