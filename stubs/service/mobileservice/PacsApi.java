package mobileservice;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PACS API on the service's own port: POST /api with {"query":"..."} executes
 * the GraphQL query (graphql-java) for pacsHistoryList(code, animalID?, accountID?) and
 * pacsView(pacsCodeID, pacsCode, animalID) against the seed's PACS tables, and GET
 * /viewer?study=uid[,uid...] is the viewer page pacsView.message points at when the images are in.
 */
class PacsApi {

    // Field names as the app's queries select them (iDAnimal, while PacsRequest declares idAnimal)
    private static final String Schema = "type Query {"
            + " pacsHistoryList(code: String!, animalID: Int, accountID: Int): [PacsRequest!]!"
            + " pacsView(pacsCodeID: Int!, pacsCode: String!, animalID: Int!): PacsView! }"
            + " type PacsRequest { ownerName: String!, iDPacsRequest: Int!, iDAccount: Int!, iDAnimal: Int!,"
            + " iDDoctorAccount: Int!, requestDate: String!, patient: String!, pacsGroup: String!, pacsCode: String!,"
            + " doctorName: String!, requestReason: String!, description: String!, modality: String!, iDPacsCode: Int!,"
            + " pacsView: PacsView! }"
            + " type PacsView { status: Boolean!, message: String! }";

    static void register(MobileService service) {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().type("Query", type -> type
                .dataFetcher("pacsHistoryList", unchecked(environment -> historyList(service,
                        environment.getArgument("code"), environment.getArgument("animalID"), environment.getArgument("accountID"))))
                .dataFetcher("pacsView", unchecked(environment -> patientView(service,
                        environment.getArgument("pacsCodeID"), environment.getArgument("pacsCode"), environment.getArgument("animalID")))))
                .build();
        GraphQL graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(Schema), wiring)).build();

        service.Server.createContext("/api", exchange -> {
            String query = JsonParser.parseString(body(exchange)).getAsJsonObject().get("query").getAsString();
            MobileService.send(exchange, "application/json", service.gson.toJson(graphQL.execute(query).toSpecification()));
        });
        service.Server.createContext("/viewer", exchange -> MobileService.send(exchange, "text/html", viewerPage(service, exchange)));
    }

    private interface SqlFetcher<T> {
        T get(graphql.schema.DataFetchingEnvironment environment) throws SQLException;
    }

    private static <T> DataFetcher<T> unchecked(SqlFetcher<T> fetcher) {
        return environment -> {
            try {
                return fetcher.get(environment);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    private static String viewerUrl(MobileService service, String studies) {
        return "http://127.0.0.1:" + service.Server.getAddress().getPort() + "/viewer?study=" + studies;
    }

    private static Map<String, Object> view(boolean status, String message) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("status", status);
        view.put("message", message);
        return view;
    }

    /**
     * The clinic's imaging requests (none for another clinic's code), newest first; each row's
     * pacsView opens its study, or tells that its images aren't in yet.
     */
    private static List<Map<String, Object>> historyList(MobileService service, String code, Integer animalID, Integer accountID) throws SQLException {
        List<Map<String, Object>> rows = service.rows("SELECT o.Name AS ownerName, p.IDPacsRequest AS iDPacsRequest,"
                        + " p.IDAccount AS iDAccount, p.IDAnimal AS iDAnimal, p.IDPersonnel AS iDDoctorAccount,"
                        + " FORMATDATETIME(p.RequestDate, 'dd.MM.yyyy') AS requestDate, a.Name AS patient, g.Name AS pacsGroup,"
                        + " c.Code AS pacsCode, d.Name AS doctorName, p.RequestReason AS requestReason, p.Description AS description,"
                        + " c.Modality AS modality, p.IDPacsCode AS iDPacsCode, p.StudyInstanceUID AS study"
                        + " FROM PacsRequest p JOIN Account o ON o.IDAccount = p.IDAccount JOIN Animal a ON a.IDAnimal = p.IDAnimal"
                        + " JOIN Personnel d ON d.IDPersonnel = p.IDPersonnel JOIN PacsCode c ON c.IDPacsCode = p.IDPacsCode"
                        + " JOIN PacsGroup g ON g.IDPacsGroup = c.IDPacsGroup"
                        + " WHERE EXISTS (SELECT 1 FROM Company WHERE Code = ?)"
                        + " AND (CAST(? AS INT) IS NULL OR p.IDAnimal = ?) AND (CAST(? AS INT) IS NULL OR p.IDAccount = ?)"
                        + " ORDER BY p.RequestDate DESC, p.IDPacsRequest DESC",
                code, animalID, animalID, accountID, accountID);
        for (Map<String, Object> row : rows) {
            String study = (String) row.remove("study");
            row.put("pacsView", study.isEmpty()
                    ? view(false, "The images of request " + row.get("iDPacsRequest") + " have not reached the PACS yet.")
                    : view(true, viewerUrl(service, study)));
        }
        return rows;
    }

    /**
     * All of a patient's studies in one viewer, oldest first, once the PACS code is a known one.
     */
    private static Map<String, Object> patientView(MobileService service, int pacsCodeID, String pacsCode, int animalID) throws SQLException {
        if (service.rows("SELECT 1 FROM PacsCode WHERE IDPacsCode = ? AND Code = ?", pacsCodeID, pacsCode).isEmpty()) {
            return view(false, "Unknown PACS code " + pacsCode + ".");
        }
        List<String> studies = new ArrayList<>();
        for (Map<String, Object> row : service.rows("SELECT StudyInstanceUID FROM PacsRequest"
                + " WHERE IDAnimal = ? AND StudyInstanceUID <> '' ORDER BY RequestDate, IDPacsRequest", animalID)) {
            studies.add((String) row.get("StudyInstanceUID"));
        }
        return studies.isEmpty()
                ? view(false, "No images of this patient have reached the PACS yet.")
                : view(true, viewerUrl(service, String.join(",", studies)));
    }

    /**
     * A plain page naming each study asked for: its request, patient, procedure and date.
     */
    private static String viewerPage(MobileService service, HttpExchange exchange) throws IOException {
        StringBuilder page = new StringBuilder("<html><body><h1>PACS viewer</h1>");
        String study = MobileService.parse(exchange.getRequestURI().getRawQuery()).getOrDefault("study", "");
        try {
            for (String uid : study.split(",")) {
                for (Map<String, Object> row : service.rows("SELECT p.IDPacsRequest, a.Name AS Patient, c.Name AS Procedure,"
                        + " FORMATDATETIME(p.RequestDate, 'dd.MM.yyyy') AS RequestDate FROM PacsRequest p"
                        + " JOIN Animal a ON a.IDAnimal = p.IDAnimal JOIN PacsCode c ON c.IDPacsCode = p.IDPacsCode"
                        + " WHERE p.StudyInstanceUID = ? AND p.StudyInstanceUID <> ''", uid)) {
                    page.append("<p>Study ").append(uid).append(": request ").append(row.get("IDPacsRequest"))
                            .append(", ").append(row.get("Patient")).append(", ").append(row.get("Procedure"))
                            .append(", ").append(row.get("RequestDate")).append("</p>");
                }
            }
        } catch (SQLException e) {
            throw new IOException(e);
        }
        return page.append("</body></html>").toString();
    }

    /**
     * The app's StringEntity sends ISO-8859-1; UTF-8 is read where it is valid.
     */
    private static String body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
    }
}
