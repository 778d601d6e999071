package com.rennofen.store.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the store's server, which is not here. It answers the paths of the app's
 * StoreApi (retrofit) on 127.0.0.1 so that runs and tests never reach a real host.
 *
 * Run: {@code java stubs/server/StoreServer.java 8080} from the project folder (port 0 = a free
 * port; data folder: stubs/server/data), then point the app at http://127.0.0.1:8080/StoreClient/
 * (system property store.api). Uses only the JDK (com.sun.net.httpserver), no class path.
 *
 * Every request, whatever its method:
 * - path: the request path without its leading "/StoreClient/", e.g. "storeboss/login".
 * - data file: data/<path>.json; if there is none, the path's last segment, then its last two,
 *   and so on (never the first), are replaced by "_" (a retrofit @Path value):
 *   storeinfo/store/7 -> data/storeinfo/store/7.json, then data/storeinfo/store/_.json, ...; at each
 *   step a file for the request's method comes first: DELETE goodstype/type/9 ->
 *   data/goodstype/type/_.DELETE.json before data/goodstype/type/_.json.
 * - answer: if the file holds an object with a "code" key, it is the whole answer
 *   ({"code":..,"msg":..,"datas":..}, so a file can answer code 500 with a msg); anything else is
 *   the datas of {"code":200,"msg":"ok","datas":<file>}. No file: {"code":404,"msg":"no stand-in
 *   data for <path>","datas":null}. Always HTTP 200, application/json; charset=utf-8.
 * - request fields: query parameters, url-encoded form fields, multipart text parts (a file part by
 *   its file name), and an application/json body's fields (top-level ones by name, nested ones by
 *   their path: "noCodeGoods.0.price"; an array or object there also as a whole); the first of a
 *   name counts. "_" is the path's last segment (a retrofit @Path value, for .../_.json files);
 *   "@today", "@month" and "@now" are this server's date (2026-12-15), month (2026-12) and time
 *   (2026-12-15 09:30:00).
 * - "$name": a string "$name" anywhere in the file is replaced by the request's field name as sent
 *   (a text that is a JSON array or object, such as a form field holding one, as that value), or
 *   null when the request has no such field.
 * - record sets: a set is a list of records (objects) that lives as long as this server. It starts
 *   as the "@records" of data/@sets/<name>.json, whose "@id" names the records' id key ("id" when
 *   there is no such file). A file's top-level "@add", "@set", "@update" and "@delete" change sets before
 *   the answer is made (in the file's order) and are left out of the answer:
 *   {"@add": {"<set>": {record}}} puts the record ("$name" values filled) first in the set; with no
 *   id (null) it gets the next free number (1 + the largest number among the set's ids; a text when
 *   those ids are texts). "@update" merges the record's non-null fields into the record of the same
 *   id; when no record has that id, the answer is the not-found answer below. "@set" merges as
 *   "@update" does, or adds the record as "@add" does when no record has that id (a store's own
 *   settings). A value {"@merge": [...], "@by": "key"}
 *   merges those items into the record's array (an item replaces the one with the same value under
 *   key, others are appended). The record added or changed gives its fields as "$name" values to the
 *   rest of the file (the answer carries a new id). A record's value may itself be an "@records" read
 *   (below), to take a field of another set's record (a goods' type name from its type id).
 *   {"@delete": {"<set>": {"key": "$field", ..}}}
 *   removes the records that have every value given (a value "1,2,3" stands for each of 1, 2 and 3).
 *   A field that the set's records hold as a number is kept as one (a text that is no number as null,
 *   as a typed column would). A test may add a record itself: add(name, json).
 * - "@records": {"@records": [...], "@match": {"<recordKey>": "<requestField>", ...}} anywhere in the
 *   file is replaced by the first record whose recordKey equals the request's field, for every entry
 *   (a record's array value matches when one of its elements does). An item "@<name>" stands for the
 *   records of set name, in the set's order. "@where": {"<recordKey>": value} keeps only records with
 *   that value. "@as": {template} answers the template for the record found, its "$name" values taken
 *   from the record's fields first, then the request's ("$@" is the record itself). None matches:
 *   "@else" beside it is answered in its place; with no "@else" the whole answer is the not-found
 *   answer {"code":404,"msg":"记录不存在","datas":null} (code not 200: the app's callers take it as an
 *   error and show its msg); "@none": "<msg>" beside "@records" gives its own msg. A file whose
 *   record carries "code" is the whole answer, as above.
 * - "@list": {"@list": [...], "@match": {...}, "@search": {"<requestField>": ["key1", "key2"]}} is
 *   replaced by the items that match, as for "@records" but a request field that is absent or empty
 *   does not filter; "@search" keeps the items where one of the keys contains the field's value.
 *   "@where" and "@as" as for "@records".
 * - echo: the request's form/query/multipart fields replace, as strings, the values of the keys of
 *   the same name in datas (an object, or each object of an array). Keys not in the file are not added.
 * - log: one line "METHOD path name=value ..." (a file part as name=<file filename>; a JSON body as
 *   sent) printed to stdout and kept in requests().
 */
public class StoreServer {

    private static final String PREFIX = "/StoreClient/";
    private static final List<String> CHANGES = Arrays.asList("@add", "@set", "@update", "@delete");

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The record sets by name, each loaded from data/@sets/<name>.json when first used; lock for all. */
    private final Map<String, List<Object>> sets = new LinkedHashMap<String, List<Object>>();
    /** Each set's id key. */
    private final Map<String, String> idKeys = new LinkedHashMap<String, String>();

    private StoreServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static StoreServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StoreServer s = new StoreServer(http, dataDir);
        http.createContext("/", exchange -> {
            try {
                s.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The log lines of the requests so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoreServer s = start(port, Paths.get("stubs", "server", "data"));
        System.out.println("StoreServer on http://127.0.0.1:" + s.port() + PREFIX);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);

        // name/value pairs in the order sent; a file part's value is its file name
        List<String[]> fields = new ArrayList<String[]>();
        StringBuilder line = new StringBuilder(ex.getRequestMethod()).append(' ').append(path);
        parseForm(ex.getRequestURI().getRawQuery(), fields, line);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields, line);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, fields, line);
        }
        // the names a "$name" value may take: the fields above, then a JSON body's fields
        Map<String, Object> named = new LinkedHashMap<String, Object>();
        for (String[] f : fields) {
            named.putIfAbsent(f[0], f[1]);
        }
        if (type != null && type.startsWith("application/json")) {
            String json = new String(body, StandardCharsets.UTF_8);
            line.append(' ').append(json); // logged as sent, not echoed
            if (!json.trim().isEmpty()) {
                flatten("", new Json(json).value(), named);
            }
        }
        String[] segs = path.split("/");
        named.put("_", segs[segs.length - 1]);
        named.put("@today", LocalDate.now().toString());
        named.put("@month", LocalDate.now().toString().substring(0, 7));
        named.put("@now", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        System.out.println(line);
        requests.add(line.toString());

        Object answer;
        String file = readData(ex.getRequestMethod(), path);
        Object data = null;
        String none = null;
        if (file != null) {
            data = new Json(file).value();
            synchronized (sets) {
                try {
                    change(data, named);
                    data = pick(fill(data, named), named);
                } catch (NoSuchElementException e) {
                    none = e.getMessage();
                }
            }
        }
        if (file == null || none != null) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("code", new BigDecimal(404));
            m.put("msg", file == null ? "no stand-in data for " + path : none);
            m.put("datas", null);
            answer = m;
        } else {
            if (data instanceof Map && ((Map<?, ?>) data).containsKey("code")) {
                answer = data;
            } else {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("code", new BigDecimal(200));
                m.put("msg", "ok");
                m.put("datas", data);
                answer = m;
            }
            Object datas = ((Map<?, ?>) answer).get("datas");
            if (datas instanceof List) {
                for (Object o : (List<?>) datas) {
                    echo(o, fields);
                }
            } else {
                echo(datas, fields);
            }
        }

        StringBuilder out = new StringBuilder();
        Json.write(answer, out);
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    @SuppressWarnings("unchecked")
    private static void echo(Object datas, List<String[]> fields) {
        if (!(datas instanceof Map)) {
            return;
        }
        Map<String, Object> m = (Map<String, Object>) datas;
        for (String[] f : fields) {
            if (m.containsKey(f[0])) {
                m.put(f[0], f[1]);
            }
        }
    }

    /**
     * A JSON body's fields into named: the top-level ones by name, nested ones by path ("goods.0.price"),
     * an array or object also as a whole.
     */
    private static void flatten(String name, Object v, Map<String, Object> named) {
        if (!name.isEmpty() && (v instanceof Map || v instanceof List)) {
            named.putIfAbsent(name, v);
        }
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                flatten(name.isEmpty() ? String.valueOf(e.getKey()) : name + "." + e.getKey(), e.getValue(), named);
            }
        } else if (v instanceof List) {
            for (int k = 0; k < ((List<?>) v).size(); k++) {
                flatten(name + "." + k, ((List<?>) v).get(k), named);
            }
        } else if (v != null) {
            named.putIfAbsent(name, text(v));
        }
    }

    /** A scalar as the text a request would send it in: 12, 12.50, true, text. */
    private static String text(Object v) {
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : String.valueOf(v);
    }

    /**
     * v with every string "$name" replaced by named's value (a copy; a text that is a JSON array or object
     * as that value; null when named has none). An "@as" template is left for pick to fill per record.
     */
    @SuppressWarnings("unchecked")
    private static Object fill(Object v, Map<String, Object> named) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (!e.getKey().equals("@as")) {
                    e.setValue(fill(e.getValue(), named));
                }
            }
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int k = 0; k < l.size(); k++) {
                l.set(k, fill(l.get(k), named));
            }
        } else if (v instanceof String && ((String) v).length() > 1 && ((String) v).startsWith("$")) {
            Object value = named.get(((String) v).substring(1));
            String t = value instanceof String ? ((String) value).trim() : "";
            if (t.startsWith("[") && t.endsWith("]") || t.startsWith("{") && t.endsWith("}")) {
                try {
                    return new Json(t).value();
                } catch (RuntimeException notJson) {
                    return value;
                }
            }
            return copy(value);
        }
        return v;
    }

    /** A deep copy of a JSON value. */
    @SuppressWarnings("unchecked")
    private static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                m.put(e.getKey(), copy(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<Object>();
            for (Object o : (List<Object>) v) {
                l.add(copy(o));
            }
            return l;
        }
        return v;
    }

    /** The set called name (its shipped records on first use); the caller holds the sets lock. */
    @SuppressWarnings("unchecked")
    private List<Object> set(String name) {
        List<Object> set = sets.get(name);
        if (set == null) {
            set = new ArrayList<Object>();
            idKeys.put(name, "id");
            Path f = dataDir.resolve("@sets").resolve(name + ".json");
            if (Files.isRegularFile(f)) {
                try {
                    Map<String, Object> shipped = (Map<String, Object>) new Json(
                            new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).value();
                    idKeys.put(name, String.valueOf(shipped.get("@id")));
                    set.addAll((List<Object>) shipped.get("@records"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            sets.put(name, set);
        }
        return set;
    }

    /** A file's "@add", "@set", "@update" and "@delete" (header comment), done and taken out of it. */
    @SuppressWarnings("unchecked")
    private void change(Object file, Map<String, Object> named) {
        if (!(file instanceof Map)) {
            return;
        }
        for (Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) file).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> change = it.next();
            if (!CHANGES.contains(change.getKey())) {
                continue;
            }
            it.remove();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) change.getValue()).entrySet()) {
                Map<String, Object> record = (Map<String, Object>) pick(fill(e.getValue(), named), named);
                if (change.getKey().equals("@delete")) {
                    delete(e.getKey(), record);
                } else {
                    Map<String, Object> kept = save(e.getKey(), record, !change.getKey().equals("@add"));
                    if (kept == null && change.getKey().equals("@update")) {
                        throw new NoSuchElementException("记录不存在");
                    }
                    named.putAll(kept == null ? save(e.getKey(), record, false) : kept);
                }
            }
        }
    }

    /**
     * Adds record (a JSON object's text) to the set called name, as a data file's "@add" does; a test's own
     * call, e.g. add("paid", "{\"orderSn\":\"ORD0001\",\"ispay\":1}").
     */
    @SuppressWarnings("unchecked")
    public void add(String name, String record) {
        synchronized (sets) {
            save(name, (Map<String, Object>) new Json(record).value(), false);
        }
    }

    /**
     * "@add" (update false) of record to the set called name, or its merge into the record of its id (update
     * true; null when no record has that id); a copy of the record as kept.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> save(String name, Map<String, Object> record, boolean update) {
        List<Object> set = set(name);
        String key = idKeys.get(name);
        for (Map.Entry<String, Object> e : record.entrySet()) {
            for (Object o : e.getValue() instanceof String ? set : Collections.emptyList()) {
                if (((Map<?, ?>) o).get(e.getKey()) instanceof BigDecimal) {
                    String t = ((String) e.getValue()).trim();
                    e.setValue(t.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(t) : null);
                    break;
                }
            }
        }
        Object id = record.get(key);
        for (Object o : update && id != null ? set : Collections.emptyList()) {
            Map<String, Object> kept = (Map<String, Object>) o;
            if (text(id).equals(text(kept.get(key)))) {
                for (Map.Entry<String, Object> e : record.entrySet()) {
                    if (e.getValue() != null) {
                        kept.put(e.getKey(), merged(kept.get(e.getKey()), e.getValue()));
                    }
                }
                return (Map<String, Object>) copy(kept);
            }
        }
        if (update) {
            return null;
        }
        if (id == null) {
            BigDecimal max = BigDecimal.ZERO;
            boolean texts = false;
            for (Object o : set) {
                Object other = ((Map<?, ?>) o).get(key);
                texts |= other instanceof String;
                if (other != null && text(other).matches("-?\\d+")) {
                    max = max.max(new BigDecimal(text(other)));
                }
            }
            BigDecimal next = max.add(BigDecimal.ONE);
            record.put(key, texts ? next.toPlainString() : next);
        }
        for (Map.Entry<String, Object> e : record.entrySet()) {
            e.setValue(merged(null, e.getValue()));
        }
        set.add(0, record);
        return (Map<String, Object>) copy(record);
    }

    /** value as merged into had: a {"@merge": items, "@by": key} into had's array, anything else in its place. */
    @SuppressWarnings("unchecked")
    private static Object merged(Object had, Object value) {
        if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey("@merge")) {
            return value;
        }
        Object items = ((Map<?, ?>) value).get("@merge");
        if (!(had instanceof List) || !(items instanceof List)) {
            return items;
        }
        String by = String.valueOf(((Map<?, ?>) value).get("@by"));
        List<Object> into = (List<Object>) had;
        for (Object item : (List<Object>) items) {
            int at = -1;
            for (int k = 0; k < into.size() && at < 0; k++) {
                Object have = ((Map<?, ?>) into.get(k)).get(by);
                at = have != null && item instanceof Map && have.equals(((Map<?, ?>) item).get(by)) ? k : -1;
            }
            if (at < 0) {
                into.add(item);
            } else {
                into.set(at, item);
            }
        }
        return into;
    }

    /** "@delete": the records of the set called name that have each of match's values go. */
    private void delete(String name, Map<String, Object> match) {
        for (Iterator<Object> it = set(name).iterator(); it.hasNext(); ) {
            Map<?, ?> kept = (Map<?, ?>) it.next();
            boolean all = true;
            for (Map.Entry<String, Object> e : match.entrySet()) {
                all &= e.getValue() != null && kept.get(e.getKey()) != null
                        && Arrays.asList(text(e.getValue()).split(",")).contains(text(kept.get(e.getKey())));
            }
            if (all) {
                it.remove();
            }
        }
    }

    /** v with each {"@records": ..} and {"@list": ..} object replaced by what the request picks (header comment). */
    @SuppressWarnings("unchecked")
    private Object pick(Object v, Map<String, Object> named) {
        if (v instanceof Map && (((Map<?, ?>) v).containsKey("@records") || ((Map<?, ?>) v).containsKey("@list"))) {
            Map<String, Object> m = (Map<String, Object>) v;
            boolean records = m.containsKey("@records");
            List<Object> items = new ArrayList<Object>();
            for (Object o : (List<Object>) m.get(records ? "@records" : "@list")) {
                if (o instanceof String && ((String) o).startsWith("@")) {
                    for (Object r : set(((String) o).substring(1))) {
                        items.add(copy(r));
                    }
                } else {
                    items.add(o);
                }
            }
            List<Object> kept = new ArrayList<Object>();
            for (Object item : items) {
                if (matches(item, (Map<String, Object>) m.get("@match"), (Map<String, Object>) m.get("@search"), named, records)
                        && matches(item, (Map<String, Object>) m.get("@where"), null, null, true)) {
                    if (m.containsKey("@as")) {
                        Map<String, Object> own = new LinkedHashMap<String, Object>(named);
                        own.putAll(item instanceof Map ? (Map<String, Object>) item : Collections.<String, Object>emptyMap());
                        own.put("@", item);
                        item = fill(copy(m.get("@as")), own);
                    }
                    if (records) {
                        return pick(item, named);
                    }
                    kept.add(pick(item, named));
                }
            }
            if (records && m.containsKey("@else")) {
                return pick(m.get("@else"), named);
            }
            if (records) {
                throw new NoSuchElementException(m.containsKey("@none") ? String.valueOf(m.get("@none")) : "记录不存在");
            }
            return kept;
        }
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                e.setValue(pick(e.getValue(), named));
            }
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int k = 0; k < l.size(); k++) {
                l.set(k, pick(l.get(k), named));
            }
        }
        return v;
    }

    /**
     * Whether item has, for each "@match" entry, the request's field's value under its key (or in the array
     * there; in a list an absent or empty field does not filter) and, for each "@search" entry, that value
     * in one of its keys. With named null, match's values are the values themselves ("@where").
     */
    private static boolean matches(Object item, Map<String, Object> match, Map<String, Object> search,
                                   Map<String, Object> named, boolean records) {
        Map<?, ?> m = item instanceof Map ? (Map<?, ?>) item : Collections.emptyMap();
        for (Map.Entry<String, Object> e : match == null ? Collections.<String, Object>emptyMap().entrySet() : match.entrySet()) {
            Object value = named == null ? e.getValue() : named.get(String.valueOf(e.getValue()));
            String want = value == null ? null : text(value);
            if (!records && (want == null || want.isEmpty())) {
                continue;
            }
            Object have = m.get(e.getKey());
            boolean found = false;
            for (Object o : have instanceof List ? (List<?>) have : Collections.singletonList(have)) {
                found |= o != null && text(o).equals(want);
            }
            if (!found) {
                return false;
            }
        }
        for (Map.Entry<String, Object> e : search == null ? Collections.<String, Object>emptyMap().entrySet() : search.entrySet()) {
            Object value = named.get(e.getKey());
            String want = value == null ? null : text(value);
            if (want == null || want.isEmpty()) {
                continue;
            }
            boolean found = false;
            for (Object key : (List<?>) e.getValue()) {
                found |= m.get(key) != null && text(m.get(key)).contains(want);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The text of the data file for path, by the rule in the header comment, or null. */
    private String readData(String method, String path) throws IOException {
        String[] segs = path.split("/");
        for (int k = 0; k < segs.length; k++) {
            StringBuilder p = new StringBuilder();
            for (int i = 0; i < segs.length; i++) {
                p.append(i == 0 ? "" : "/").append(i >= segs.length - k ? "_" : segs[i]);
            }
            for (String name : new String[]{p + "." + method + ".json", p + ".json"}) {
                Path f = dataDir.resolve(name);
                if (Files.isRegularFile(f)) {
                    return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, List<String[]> fields, StringBuilder line)
            throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.add(new String[]{name, value});
            line.append(' ').append(name).append('=').append(value);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String type, List<String[]> fields, StringBuilder line) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so indexes in the string are indexes in the body
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String disposition = "";
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition:")) {
                    disposition = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            Matcher n = NAME.matcher(disposition);
            Matcher f = FILENAME.matcher(disposition);
            if (n.find()) {
                String name = n.group(1);
                if (f.find()) {
                    String filename = new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    fields.add(new String[]{name, filename});
                    line.append(' ').append(name).append("=<file ").append(filename).append('>');
                } else {
                    String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    fields.add(new String[]{name, value});
                    line.append(' ').append(name).append('=').append(value);
                }
            }
            at = next + 2;
        }
    }

    /** A minimal JSON reader and writer: Map (object), List (array), String, BigDecimal, Boolean, null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') {
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<Object>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i++) == ']') {
                        return l;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            return new BigDecimal(s.substring(start, i));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                c = s.charAt(i++);
                switch (c) {
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(c); // " \ /
                }
            }
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) {
                throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        static void write(Object v, StringBuilder out) {
            if (v instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    out.append(first ? "" : ",");
                    first = false;
                    write(e.getKey(), out);
                    out.append(':');
                    write(e.getValue(), out);
                }
                out.append('}');
            } else if (v instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    out.append(first ? "" : ",");
                    first = false;
                    write(o, out);
                }
                out.append(']');
            } else if (v instanceof String) {
                String s = (String) v;
                out.append('"');
                for (int k = 0; k < s.length(); k++) {
                    char c = s.charAt(k);
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(v); // BigDecimal, Boolean or null
            }
        }
    }
}
