package com.rennofen.store.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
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
 *   storeinfo/store/7 -> data/storeinfo/store/7.json, then data/storeinfo/store/_.json, ...
 * - answer: if the file holds an object with a "code" key, it is the whole answer
 *   ({"code":..,"msg":..,"datas":..}, so a file can answer code 500 with a msg); anything else is
 *   the datas of {"code":200,"msg":"ok","datas":<file>}. No file: {"code":404,"msg":"no stand-in
 *   data for <path>","datas":null}. Always HTTP 200, application/json; charset=utf-8.
 * - request fields: query parameters, url-encoded form fields, multipart text parts (a file part by
 *   its file name), and an application/json body's fields (top-level ones by name, nested ones by
 *   their path: "noCodeGoods.0.price"); the first of a name counts. "_" is the path's last segment
 *   (a retrofit @Path value, for .../_.json files).
 * - "$name": a string "$name" anywhere in the file is replaced by the request's field name as sent,
 *   or null when the request has no such field.
 * - "@set"/"@add" (keys of the file's top-level object, left out of the answer):
 *   {"@add": {"<name>": {record}}} adds the record (its "$name" values filled) to the records saved
 *   under name in this server; "@set" makes it the only one. A test may add one itself: add(name, json).
 * - "@records": {"@records": [...], "@match": {"<recordKey>": "<requestField>", ...}} anywhere in the
 *   file is replaced by the first record whose recordKey equals the request's field, for every entry
 *   (a record's array value matches when one of its elements does). An item "@<name>" stands for the
 *   records saved under name, in the order saved. None matches: the whole answer is the not-found
 *   answer {"code":404,"msg":"记录不存在","datas":null} (code not 200: the app's callers take it as an
 *   error and show its msg); "@none": "<msg>" beside "@records" gives its own msg. A file whose record carries "code" is the whole answer, as above.
 * - "@list": {"@list": [...], "@match": {...}, "@search": {"<requestField>": ["key1", "key2"]}} is
 *   replaced by the items that match, as for "@records" but a request field that is absent or empty
 *   does not filter; "@search" keeps the items where one of the keys contains the field's value.
 * - echo: the request's form/query/multipart fields replace, as strings, the values of the keys of
 *   the same name in datas (an object, or each object of an array). Keys not in the file are not added.
 * - log: one line "METHOD path name=value ..." (a file part as name=<file filename>; a JSON body as
 *   sent) printed to stdout and kept in requests().
 */
public class StoreServer {

    private static final String PREFIX = "/StoreClient/";

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The records that files' "@set"/"@add" (and add) saved, by name, as JSON text. */
    private final Map<String, List<String>> saved = new LinkedHashMap<String, List<String>>();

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
        Map<String, String> named = new LinkedHashMap<String, String>();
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
        System.out.println(line);
        requests.add(line.toString());

        Object answer;
        String file = readData(path);
        Object data = null;
        String none = null;
        if (file != null) {
            data = fill(new Json(file).value(), named);
            keep(data);
            try {
                data = pick(data, named);
            } catch (NoSuchElementException e) {
                none = e.getMessage();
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

    /** A JSON body's fields into named: the top-level ones by name, nested ones by path ("goods.0.price"). */
    private static void flatten(String name, Object v, Map<String, String> named) {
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

    /** v with every string "$name" replaced by the request's field name (null when it has none). */
    @SuppressWarnings("unchecked")
    private static Object fill(Object v, Map<String, String> named) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                e.setValue(fill(e.getValue(), named));
            }
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int k = 0; k < l.size(); k++) {
                l.set(k, fill(l.get(k), named));
            }
        } else if (v instanceof String && ((String) v).length() > 1 && ((String) v).startsWith("$")) {
            return named.get(((String) v).substring(1));
        }
        return v;
    }

    /** A file's "@set" and "@add" ({"<name>": record}): the record becomes the only one, or the last one, saved under name. */
    @SuppressWarnings("unchecked")
    private void keep(Object file) {
        if (!(file instanceof Map)) {
            return;
        }
        for (String key : new String[]{"@set", "@add"}) {
            Object records = ((Map<String, Object>) file).remove(key);
            if (records instanceof Map) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) records).entrySet()) {
                    save(e.getKey(), key.equals("@set"), e.getValue());
                }
            }
        }
    }

    /**
     * Adds record (a JSON object's text) to the records saved under name, as a data file's "@add" does;
     * a test's own call, e.g. add("paid", "{\"orderSn\":\"ORD0001\",\"ispay\":1}").
     */
    public void add(String name, String record) {
        save(name, false, new Json(record).value());
    }

    private void save(String name, boolean replace, Object record) {
        StringBuilder b = new StringBuilder();
        Json.write(record, b);
        synchronized (saved) {
            List<String> l = replace ? null : saved.get(name);
            if (l == null) {
                saved.put(name, l = new ArrayList<String>());
            }
            l.add(b.toString());
        }
    }

    /** v with each {"@records": ..} and {"@list": ..} object replaced by what the request picks (header comment). */
    @SuppressWarnings("unchecked")
    private Object pick(Object v, Map<String, String> named) {
        if (v instanceof Map && (((Map<?, ?>) v).containsKey("@records") || ((Map<?, ?>) v).containsKey("@list"))) {
            Map<String, Object> m = (Map<String, Object>) v;
            boolean records = m.containsKey("@records");
            List<Object> items = new ArrayList<Object>();
            for (Object o : (List<Object>) m.get(records ? "@records" : "@list")) {
                if (o instanceof String && ((String) o).startsWith("@")) {
                    synchronized (saved) {
                        List<String> l = saved.get(((String) o).substring(1));
                        for (String r : l == null ? Collections.<String>emptyList() : l) {
                            items.add(new Json(r).value());
                        }
                    }
                } else {
                    items.add(o);
                }
            }
            List<Object> kept = new ArrayList<Object>();
            for (Object item : items) {
                if (matches(item, (Map<String, Object>) m.get("@match"), (Map<String, Object>) m.get("@search"), named, records)) {
                    if (records) {
                        return pick(item, named);
                    }
                    kept.add(pick(item, named));
                }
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
     * in one of its keys.
     */
    private static boolean matches(Object item, Map<String, Object> match, Map<String, Object> search,
                                   Map<String, String> named, boolean records) {
        Map<?, ?> m = item instanceof Map ? (Map<?, ?>) item : Collections.emptyMap();
        for (Map.Entry<String, Object> e : match == null ? Collections.<String, Object>emptyMap().entrySet() : match.entrySet()) {
            String want = named.get(String.valueOf(e.getValue()));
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
            String want = named.get(e.getKey());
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
    private String readData(String path) throws IOException {
        String[] segs = path.split("/");
        for (int k = 0; k < segs.length; k++) {
            StringBuilder p = new StringBuilder();
            for (int i = 0; i < segs.length; i++) {
                p.append(i == 0 ? "" : "/").append(i >= segs.length - k ? "_" : segs[i]);
            }
            Path f = dataDir.resolve(p + ".json");
            if (Files.isRegularFile(f)) {
                return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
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
