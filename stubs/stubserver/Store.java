/*
 * Stand-in for the app's own backend (which cannot be had): the record store behind
 * stubserver.BackendServer. Holds collections of records (JSON objects), single documents
 * (a seed entry given as an object instead of an array) and uploaded blobs (OSS PUTs, multipart
 * files). Collection names are case-insensitive. The seed's pictures, named at http://img.example/NAME, are kept at
 * the stand-in's own address (BackendServer serves each as a placeholder picture unless one was uploaded there).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
    /** Where the seed names its pictures; they are the stand-in's own (see pictures). */
    static final String PICTURE_HOST = "http://img.example/";
    private final Map<String, List<JsonObject>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, JsonObject> docs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** Names given by the seed file or by a test; only these answer actions that carry no verb. */
    private final Set<String> given = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, byte[]> blobs = new TreeMap<>();
    private final Map<String, String> blobTypes = new TreeMap<>();
    /** The stand-in's address of the seed's pictures: a record's PICTURE_HOST + name is kept as pictures + name. */
    private String pictures = PICTURE_HOST;

    /** Empties the store and loads the seed file (collection name -> array of records, or -> one object), its pictures
     *  named at the stand-in's address pictures. */
    synchronized void load(File seed, String pictures) throws IOException {
        this.pictures = pictures;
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
            docs.put(name, rebase(value.getAsJsonObject().deepCopy()).getAsJsonObject());
        } else if (value.isJsonArray()) {
            List<JsonObject> list = table(name);
            for (JsonElement e : value.getAsJsonArray()) if (e.isJsonObject()) list.add(rebase(e.getAsJsonObject().deepCopy()).getAsJsonObject());
        }
    }

    /** The value with its picture addresses (PICTURE_HOST + name) at the stand-in's (pictures + name), each of a list
     *  ("a;b") too. */
    private JsonElement rebase(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains(PICTURE_HOST))
            return new JsonPrimitive(e.getAsString().replace(PICTURE_HOST, pictures));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(rebase(x.getValue()));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, rebase(e.getAsJsonArray().get(i)));
        return e;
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
