package com.dordano.repayment.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the lender's API server, used by the start and the tests. Serves the app's
 * endpoints on 127.0.0.1 from the customers in stubs/server/customers.json.
 */
public class ApiServer {

    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    private final HttpServer http;
    private final Map<String, JsonObject> customers = new LinkedHashMap<String, JsonObject>();
    private final Set<String> bound = new HashSet<String>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<String> feedback = new ArrayList<String>();
    private final Map<String, String> livenessChecks = new LinkedHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port, File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("customerid").getAsString();
            customers.put(id, c);
            bound.add(id); // every customer in the file starts bound, as after an earlier login
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start(int port, File dataFile) {
        try {
            ApiServer server = new ApiServer(port, dataFile);
            server.http.start();
            System.out.println("ApiServer listening on " + server.url());
            return server;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<String>(feedback);
    }

    public synchronized Map<String, String> livenessChecks() {
        return new LinkedHashMap<String, String>(livenessChecks);
    }

    public synchronized boolean isBound(String customerid) {
        return bound.contains(customerid);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            System.out.println("ApiServer: " + ex.getRequestMethod() + " " + path);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.equals("appapi/demo/commit")) {
                send(ex, 200, "application/json; charset=utf-8", commit(body).toString());
            } else if (path.equals("app/vivo/vivo-res")) {
                send(ex, 200, "application/json; charset=utf-8", liveness(formParams(ex, body, false)).toString());
            } else {
                JsonObject reply = route(path, formParams(ex, body, true));
                if (reply == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found");
                } else {
                    send(ex, 200, "text/plain; charset=utf-8", encrypt(reply.toString()));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", "bad request: " + e);
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "appapi/demo/sendsms": return sendSms(p.get("phone"));
            case "appapi/demo/voice": return voice(p.get("phone"), p.get("code"));
            case "appapi/binds": return bind(p.get("certid"), p.get("telephone"), p.get("code"));
            case "appapi/binds/unbind": return unbind(p.get("customerid"));
            case "appapi/binds/schedule": return schedule(p.get("customerid"));
            case "appapi/demo/xjdcredit": return customerValue(p.get("customerid"), "creditlimit", "creditlimit");
            case "appapi/xjd/credit": return customerValue(p.get("customerid"), "creditnum", "num");
            case "appapi/demo/list": return customerList(p.get("customerid"), "failed", "200");
            case "appapi/payment/detaile": return customerList(p.get("serialno"), "payrecords", "200");
            case "appapi/xjd/appnote": return customerList(p.get("customerid"), "messages", "1000");
            case "appapi/payment/con": return customerList(p.get("customerid"), "contracts", "200");
            case "appapi/payment/bill": return bill(p.get("serialno"));
            case "appapi/demo/feedback": return feedback(p.get("customerid"), p.get("content"));
            default: return null;
        }
    }

    // ---- endpoints ----

    private JsonObject sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return ok("200", data);
    }

    private JsonObject voice(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return fail("400", "验证码错误，请重新获取");
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        r.addProperty("message", "语音验证码已发送");
        return r;
    }

    private JsonObject bind(String certid, String telephone, String code) {
        if (code == null || !code.equals(smsCodes.get(telephone))) {
            return fail("1001", "验证码错误，请重新获取");
        }
        for (JsonObject c : customers.values()) {
            if (str(c, "certid").equalsIgnoreCase(certid == null ? "" : certid)
                    && str(c, "telephone").equals(telephone)) {
                String id = str(c, "customerid");
                bound.add(id);
                JsonObject data = new JsonObject();
                data.addProperty("customerid", id);
                return ok("1000", data);
            }
        }
        return fail("1001", "身份证号与手机号不匹配");
    }

    private JsonObject unbind(String customerid) {
        JsonObject c = boundCustomer(customerid);
        if (c == null) {
            return notBound();
        }
        bound.remove(customerid);
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        r.addProperty("message", "解绑成功");
        return r;
    }

    private JsonObject schedule(String customerid) {
        JsonObject c = boundCustomer(customerid);
        if (c == null) {
            return fail("1001", "用户未绑定或不存在");
        }
        return ok("1000", c.get("schedule"));
    }

    /** One of the customer's figures (credit limit, credit number), under the reply's key. */
    private JsonObject customerValue(String customerid, String field, String key) {
        JsonObject c = boundCustomer(customerid);
        if (c == null) {
            return notBound();
        }
        JsonObject data = new JsonObject();
        data.addProperty(key, str(c, field));
        return ok("200", data);
    }

    /** One of the customer's lists (failed contracts, pay records, messages, contracts). */
    private JsonObject customerList(String customerid, String list, String okCode) {
        JsonObject c = boundCustomer(customerid);
        if (c == null) {
            return notBound();
        }
        return ok(okCode, c.getAsJsonArray(list));
    }

    private JsonObject bill(String serialno) {
        for (JsonObject c : customers.values()) {
            JsonObject bills = c.getAsJsonObject("bills");
            if (serialno != null && bills.has(serialno)) {
                if (!bound.contains(str(c, "customerid"))) {
                    return notBound();
                }
                return ok("200", bills.get(serialno));
            }
        }
        return fail("400", "合同不存在");
    }

    private JsonObject feedback(String customerid, String content) {
        feedback.add(customerid + ": " + content);
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        return r;
    }

    /** Withholding request: each encrypted contract number leaves its bound owner's failed list. */
    private JsonObject commit(String body) {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        JsonArray results = new JsonArray();
        JsonArray numbers = req.has("contractno") ? req.getAsJsonArray("contractno") : new JsonArray();
        for (JsonElement n : numbers) {
            String putoutno = decrypt(n.getAsString());
            JsonObject result = new JsonObject();
            if (removeFailed(putoutno)) {
                result.addProperty("code", "200");
                result.addProperty("message", "代扣申请已提交");
            } else {
                result.addProperty("code", "400");
                result.addProperty("message", "合同号不存在或无需代扣：" + putoutno);
            }
            results.add(result);
        }
        return ok("200", results);
    }

    private boolean removeFailed(String putoutno) {
        for (JsonObject c : customers.values()) {
            if (!bound.contains(str(c, "customerid"))) {
                continue;
            }
            JsonArray failed = c.getAsJsonArray("failed");
            for (int i = 0; i < failed.size(); i++) {
                if (str(failed.get(i).getAsJsonObject(), "putoutno").equals(putoutno)) {
                    failed.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject liveness(Map<String, String> p) {
        String loanId = p.get("loan_id");
        String picFile = p.get("pic_file");
        if (loanId == null || picFile == null) {
            return fail("400", "缺少loan_id或pic_file");
        }
        livenessChecks.put(loanId, picFile);
        JsonObject r = new JsonObject();
        r.addProperty("code", "200");
        r.addProperty("message", "活体检测结果已保存");
        return r;
    }

    // ---- helpers ----

    private JsonObject boundCustomer(String customerid) {
        return customerid != null && bound.contains(customerid) ? customers.get(customerid) : null;
    }

    private static JsonObject notBound() {
        return fail("400", "用户未绑定或不存在");
    }

    private static JsonObject ok(String code, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Query string and form body parameters; values decrypted unless plain. */
    private static Map<String, String> formParams(HttpExchange ex, String body, boolean encrypted) {
        Map<String, String> params = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        for (String part : new String[] {query, body}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String value = urlDecode(pair.substring(eq + 1));
                params.put(urlDecode(pair.substring(0, eq)), encrypted ? decrypt(value) : value);
            }
        }
        return params;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(String plain) {
        byte[] out = aes(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String base64) {
        byte[] out = aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] input) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return c.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES failed", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
