// Stand-in for the app's server, which can't be had here: a small HTTP server that keeps its data in memory
// while it runs and answers the calls the app makes, in the app's encoding (form field "param" holding JSON,
// the "Jwt" header both ways, the {result, message, filePath, data} envelope). Start it with
//   java -cp <the build's class path> appserver.AppServer [port]
// and point the app at it with -Dvelnotix.baseUrl=http://127.0.0.1:<port>/.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class AppServer {
    /** Result code that makes the app drop its login and open the login screen. */
    public static final int RELOGIN = 110;

    public interface Handler {
        Object handle(Call call);
    }

    /** A business error: HTTP 200 with this result and message. */
    public static class Reply extends RuntimeException {
        final int result;

        public Reply(int result, String message) {
            super(message);
            this.result = result;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Path fileDir;
    private final SecureRandom random = new SecureRandom();
    final Gson gson = new Gson();
    /** Users by id, each the JSON the app reads as UserInfoBean plus "password" (MD5 hex). */
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    /** Orders of every kind; an order counts in the accounts and bills once it is paid. */
    final List<JsonObject> orders = new ArrayList<>();
    /** What each user collected, as "type:id" (type 1 news, 2 image set, 3 video). */
    final Map<Integer, java.util.Set<String>> collections = new HashMap<>();
    /** Partnership products, and each user's strategy records (status 1 to 5). */
    final List<JsonObject> investments = new ArrayList<>();
    final List<JsonObject> userTactics = new ArrayList<>();
    /** Feedback as it was sent: name, phone and content. */
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextUserId = 1;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        fileDir = Files.createTempDirectory("appserver-files");
        AccountApi.register(this);
        ProfileApi.register(this);
        NewsApi.register(this);
        VideoApi.register(this);
        HomeApi.register(this);
        MoneyApi.register(this);
        registerAppInfo();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 10002);
        server.start();
        System.out.println("app server stand-in at " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    String filePath() {
        return baseUrl() + "files/";
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler that serves a path, so that a test can wrap it. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    // ---- users, tokens and SMS codes ----

    synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.get("mobilePhone").getAsString().equals(phone)) return user;
        }
        return null;
    }

    public synchronized JsonObject addUser(String phone, String password, String nickName, String email, Integer referrerId) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("mobilePhone", phone);
        user.addProperty("password", password.toLowerCase());
        user.addProperty("nickName", nickName);
        user.addProperty("email", email);
        for (String key : new String[]{"realName", "addr", "country", "pic", "bank", "bankch", "bankNum", "bankcardOwner", "vipExpireTime"}) {
            user.addProperty(key, "");
        }
        user.addProperty("sex", 0);
        user.addProperty("cardType", 1);
        user.addProperty("role", 1);
        user.addProperty("memberLevel", 0);
        user.addProperty("idcardIsA", 2);
        user.addProperty("bankIsA", 2);
        if (referrerId != null) user.addProperty("referrerId", referrerId);
        users.put(user.get("id").getAsInt(), user);
        return user;
    }

    synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Makes a code for the phone, which replaces any earlier one; with no SMS gateway here it is logged. */
    synchronized String sendCode(String phone) {
        codes.values().removeIf(sent -> sent[0].equals(phone));
        String code = String.format("%06d", random.nextInt(1000000));
        String messageId = UUID.randomUUID().toString();
        codes.put(messageId, new String[]{phone, code});
        System.out.println("SMS code for " + phone + ": " + code);
        return messageId;
    }

    synchronized void addFeedback(JsonObject entry) {
        feedback.add(entry);
    }

    /** The feedback that users sent, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The code sent to phone, as its owner would read it off the SMS. */
    public synchronized String smsCode(String phone) {
        for (String[] sent : codes.values()) {
            if (sent[0].equals(phone)) return sent[1];
        }
        return null;
    }

    /** Checks the code sent under messageId to phone; a code works once. */
    synchronized void checkCode(String messageId, String phone, String code) {
        String[] sent = messageId == null ? null : codes.get(messageId);
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(code)) {
            throw new Reply(1, "验证码错误");
        }
        codes.remove(messageId);
    }

    /** The JSON the app reads as UserInfoBean. */
    JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("referrerId");
        return info;
    }

    // ---- the app's own release and customer service ----

    private int currentVersion = 1;
    private int updateMethod = 1;
    private String apkName;

    /** Publishes a release of the app: its versionCode, and 3 when users must update. */
    public synchronized void publish(int versionCode, int method) {
        currentVersion = versionCode;
        updateMethod = method;
    }

    private void registerAppInfo() {
        java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.velnotix.internation\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            apkName = storeFile("velnotixInternation.apk", apk.toByteArray());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        route("app/version", call -> {
            JsonObject data = new JsonObject();
            synchronized (this) {
                data.addProperty("currentVersion", String.valueOf(currentVersion));
                data.addProperty("updateMethod", updateMethod);
            }
            data.addProperty("androidUrl", filePath() + apkName);
            return data;
        });
        route("app/cs", call -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            String[][] agents = {{"客服小李", "800001"}, {"客服小王", "800002"}};
            for (String[] agent : agents) {
                JsonObject row = new JsonObject();
                row.addProperty("nickName", agent[0]);
                row.addProperty("qqNum", agent[1]);
                list.add(row);
            }
            return list;
        });
    }

    // ---- orders ----

    /**
     * Records an order: billType 1 membership, 2 partnership, 3 strategy guarantee. It stays
     * unpaid until markPaid; this stand-in takes no payment itself.
     */
    public synchronized JsonObject addOrder(int userId, int billType, String subject, double money) {
        JsonObject order = new JsonObject();
        order.addProperty("id", orders.size() + 1);
        order.addProperty("userId", userId);
        order.addProperty("billType", billType);
        order.addProperty("subject", subject);
        order.addProperty("money", money);
        order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.addProperty("paid", false);
        orders.add(order);
        return order;
    }

    /** Confirms the payment of an order, as the payment service would; a paid membership starts at once. */
    public synchronized void markPaid(int orderId) {
        JsonObject order = orders.get(orderId - 1);
        order.addProperty("paid", true);
        if (order.get("billType").getAsInt() == 2 && order.has("investmentId")) {
            for (JsonObject product : investments) {
                if (product.get("id").getAsInt() == order.get("investmentId").getAsInt()) {
                    product.addProperty("capital", String.valueOf(Double.parseDouble(product.get("capital").getAsString()) + order.get("money").getAsDouble()));
                }
            }
        }
        if (order.get("billType").getAsInt() == 3 && order.has("tacticsId")) {
            JsonObject uut = userTactic(order.get("userId").getAsInt(), order.get("tacticsId").getAsInt());
            if (uut != null) uut.addProperty("status", 4);
        }
        if (order.get("billType").getAsInt() == 1) {
            JsonObject user = users.get(order.get("userId").getAsInt());
            user.addProperty("memberLevel", 1);
            user.addProperty("vipExpireTime", java.time.LocalDate.now().plusDays(order.has("days") ? order.get("days").getAsInt() : 30).toString());
        }
    }

    synchronized JsonObject userTactic(int userId, int tacticsId) {
        for (JsonObject uut : userTactics) {
            if (uut.get("userId").getAsInt() == userId && uut.get("tacticsId").getAsInt() == tacticsId) return uut;
        }
        return null;
    }

    /** What a user has paid into a partnership product. */
    synchronized double joinedAmount(int userId, int investmentId) {
        double total = 0;
        for (JsonObject order : orders) {
            if (order.get("userId").getAsInt() == userId && order.get("billType").getAsInt() == 2 && order.get("paid").getAsBoolean()
                    && order.has("investmentId") && order.get("investmentId").getAsInt() == investmentId) {
                total += order.get("money").getAsDouble();
            }
        }
        return total;
    }

    synchronized double paidTotal(int userId, int billType) {
        double total = 0;
        for (JsonObject order : orders) {
            if (order.get("userId").getAsInt() == userId && order.get("paid").getAsBoolean()
                    && (billType == 0 || order.get("billType").getAsInt() == billType)) {
                total += order.get("money").getAsDouble();
            }
        }
        return total;
    }

    // ---- files ----

    /** Stores an upload under a new name and returns that name. */
    String storeFile(String originalName, byte[] content) throws IOException {
        String ext = originalName != null && originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(fileDir.resolve(name), content);
        return name;
    }

    /** Stores a file of the seed data and returns its stored name. */
    String storeSeed(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream("/appserver/seed/" + name)) {
            return storeFile(name, readAll(in));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** How many uploads the server holds. */
    public int storedFiles() {
        try (java.util.stream.Stream<Path> files = Files.list(fileDir)) {
            return (int) files.count();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = fileDir.resolve(name).normalize();
        if (!file.startsWith(fileDir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long length = Files.size(file);
        long start = 0, end = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] bounds = range.substring(6).split("-", -1);
            start = bounds[0].isEmpty() ? 0 : Long.parseLong(bounds[0]);
            if (bounds.length > 1 && !bounds[1].isEmpty()) end = Math.min(end, Long.parseLong(bounds[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(partial ? 206 : 200, end - start + 1);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start + 1;
            for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n) {
                out.write(buffer, 0, n);
            }
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring(6));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Call call = new Call(exchange);
            JsonObject reply = new JsonObject();
            try {
                Object data = handler.handle(call);
                reply.addProperty("result", 0);
                reply.addProperty("message", call.message);
                if (data != null) reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Reply r) {
                reply.addProperty("result", r.result);
                reply.addProperty("message", r.getMessage());
            }
            reply.addProperty("filePath", filePath());
            exchange.getResponseHeaders().set("Jwt", call.responseJwt);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** One request: its params, uploaded files and caller. */
    public class Call {
        final JsonObject params;
        /** Uploaded files, each as {field name, file name, content}. */
        final List<Object[]> files = new ArrayList<>();
        final String jwt;
        String responseJwt;
        final String path;
        String message = "操作成功";

        Call(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            jwt = exchange.getRequestHeaders().getFirst("Jwt") == null ? "" : exchange.getRequestHeaders().getFirst("Jwt");
            responseJwt = jwt;
            Map<String, String> fields = new LinkedHashMap<>();
            if (exchange.getRequestURI().getRawQuery() != null) parseForm(exchange.getRequestURI().getRawQuery(), fields);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            String param = fields.get("param");
            JsonElement parsed = param == null || param.isEmpty() ? null : JsonParser.parseString(param);
            params = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in caller; without a known token the app is told to log in again. */
        public JsonObject user() {
            synchronized (AppServer.this) {
                Integer id = tokens.get(jwt);
                if (id == null || !users.containsKey(id)) throw new Reply(RELOGIN, "用户登录已过期,请重新登录");
                return users.get(id);
            }
        }

        /** The caller's user id, or null for a caller that is not logged in. */
        public Integer userIdOrNull() {
            synchronized (AppServer.this) {
                Integer id = tokens.get(jwt);
                return id != null && users.containsKey(id) ? id : null;
            }
        }

        /** A param as text, or "" when absent; numbers and numeric strings are both accepted. */
        public String str(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String require(String key, String message) {
            String value = str(key).trim();
            if (value.isEmpty()) throw new Reply(1, message);
            return value;
        }

        public void message(String message) {
            this.message = message;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> fields) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts go into fields, file parts into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Object[]> files) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headersStart = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.add(new Object[]{name, fileName, content});
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
