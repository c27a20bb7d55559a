package mobileservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the clinic's mobile web service, which can't be reached here. It answers
 * GET /MobileService/&lt;Path&gt;?k=v&amp;... (LoginUser: a POST with the same pairs as its body) with
 * {"Status":int,"Content":"&lt;payload JSON as a string&gt;"} on a loopback port, computing every payload with parameterised SQL from one clinic's
 * data: an in-memory H2 database loaded from schema.sql and seed.sql at each start.
 */
public class MobileService {

    /**
     * An endpoint's answer to one request's query parameters: a list, a row or a Status.
     */
    public interface Endpoint {
        Object answer(Map<String, String> query) throws SQLException;
    }

    /**
     * Answered as {"Status":Value,"Content":"null"}.
     */
    public static final class Status {
        final int Value;

        public Status(int value) {
            Value = value;
        }
    }

    private static final AtomicInteger Databases = new AtomicInteger();
    final Gson gson = new Gson();
    private final Map<String, Endpoint> Endpoints = new HashMap<>();
    final Connection Db;
    final HttpServer Server;

    public MobileService() throws IOException, SQLException {
        Db = DriverManager.getConnection("jdbc:h2:mem:clinic" + Databases.incrementAndGet() + ";DATABASE_TO_UPPER=FALSE");
        Db.createStatement().execute("CREATE ALIAS MONEY FOR \"mobileservice.MobileService.money\"");
        runScript("/schema.sql");
        runScript("/seed.sql");
        LoginEndpoints.register(this);
        CustomerEndpoints.register(this);
        AccountEndpoints.register(this);
        ReportEndpoints.register(this);
        ClinicalEndpoints.register(this);
        ExtraEndpoints.register(this);

        Server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Server.createContext("/MobileService/", this::handle);
        PacsApi.register(this);
        Server.start();
    }

    /**
     * The address the app's "ServiceUrl" setting takes.
     */
    public String url() {
        return "http://127.0.0.1:" + Server.getAddress().getPort() + "/MobileService/";
    }

    /**
     * The address the app's "PacsUrl" setting takes.
     */
    public String pacsUrl() {
        return "http://127.0.0.1:" + Server.getAddress().getPort() + "/api";
    }

    public void stop() {
        Server.stop(0);
        try {
            Db.close();
        } catch (SQLException ignored) {
        }
    }

    public void add(String path, Endpoint endpoint) {
        Endpoints.put(path, endpoint);
    }

    /**
     * An endpoint answering the rows of sql, its ? filled in order from the named query parameters.
     */
    public void list(String path, String sql, String... parameters) {
        add(path, query -> rows(sql, values(query, parameters)));
    }

    /**
     * An endpoint answering the first row of sql, or Status 3 when there is none.
     */
    public void row(String path, String sql, String... parameters) {
        add(path, query -> {
            List<Map<String, Object>> rows = rows(sql, values(query, parameters));
            return rows.isEmpty() ? new Status(3) : rows.get(0);
        });
    }

    public static Object[] values(Map<String, String> query, String... parameters) {
        Object[] values = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            values[i] = query.get(parameters[i]);
        }
        return values;
    }

    /**
     * The rows of sql, each a map from column label to value, in column order.
     */
    public List<Map<String, Object>> rows(String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = Db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData meta = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        Object value = resultSet.getObject(c);
                        row.put(meta.getColumnLabel(c), value instanceof BigDecimal ? ((BigDecimal) value).doubleValue() : value);
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }

    /**
     * Turkish money format, as the screens show it: 1250.5 gives "1.250,50". SQL calls it as MONEY(x).
     */
    public static String money(BigDecimal value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("tr", "TR")));
        return format.format(value == null ? BigDecimal.ZERO : value);
    }

    /**
     * SQL writing a quantity as the screens show it, without trailing zeros and with a decimal
     * comma: 12.500 gives "12,5", 20.000 gives "20".
     */
    static String quantity(String expression) {
        return "REPLACE(TRIM(TRAILING '.' FROM TRIM(TRAILING '0' FROM CAST(CAST(" + expression + " AS DECIMAL(18,3)) AS VARCHAR))), '.', ',')";
    }

    /**
     * Paging: Index is the 1-based page of 250 rows.
     */
    static final String Page = " LIMIT 250 OFFSET (? - 1) * 250";

    static final String Contains = " LIKE '%' || LOWER(?) || '%'";

    /**
     * Whether the query names the seeded clinic; DBName and IDCompany are checked only where sent.
     */
    boolean knownClinic(Map<String, String> query) throws SQLException {
        return !rows("SELECT IDCompany FROM Company WHERE IPString = ? AND (CAST(? AS VARCHAR) IS NULL OR DBName = ?)"
                        + " AND (CAST(? AS VARCHAR) IS NULL OR IDCompany = ?)",
                values(query, "IPString", "DBName", "DBName", "IDCompany", "IDCompany")).isEmpty();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/MobileService/".length());
        // LoginUser alone is posted, its parameters a form in the body; the others are GETs
        boolean post = exchange.getRequestMethod().equals("POST");
        Map<String, String> query = parse(post ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        Endpoint endpoint = Endpoints.get(path);
        Object answer;
        try {
            if (endpoint == null || path.equals("LoginUser") != post) {
                answer = new Status(3);
            } else if (!path.equals("GetCompanyList") && !knownClinic(query)) {
                answer = new Status(3);
            } else {
                answer = endpoint.answer(query);
            }
        } catch (SQLException | RuntimeException e) {
            answer = new Status(3);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (answer instanceof Status) {
            body.put("Status", ((Status) answer).Value);
            body.put("Content", "null");
        } else {
            body.put("Status", 1);
            body.put("Content", gson.toJson(answer));
        }
        send(exchange, "application/json", gson.toJson(body));
    }

    static void send(HttpExchange exchange, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits k=v pairs on & and the first =, decoding %XX as UTF-8; a + stays a +, as the app
     * never encodes a space that way.
     */
    static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void runScript(String resource) throws SQLException {
        Db.createStatement().execute("RUNSCRIPT FROM 'classpath:" + resource + "' CHARSET 'UTF-8'");
    }
}
