package mobileservice;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The stand-in service's clinical record endpoints: lab requests with their items, hospital
 * stays and survey results. (Imaging is the PACS API's, in PacsApi.)
 */
class ClinicalEndpoints {

    /**
     * A DECIMAL column as the lab sheet writes it: no trailing zeros, a decimal comma, '' if none.
     */
    private static String number(String column) {
        return "COALESCE(" + MobileService.quantity(column) + ", '')";
    }

    private static final String LabRequests = "SELECT r.IDLabRequest, FORMATDATETIME(r.RequestDate, 'dd.MM.yyyy') AS RequestDate,"
            + " r.RequestNr, o.Name AS Customer, a.Name AS Patient, a.ProtocolNr"
            + " FROM LabRequest r JOIN Account o ON o.IDAccount = r.IDAccount JOIN Animal a ON a.IDAnimal = r.IDAnimal";

    // A finding is the result as it is; a value above or below the test's range is H or L
    private static final String LabItems = "SELECT i.IDLabRequest, g.Name AS TestGroup, CAST(t.OrderNr AS VARCHAR) AS OrderNr,"
            + " t.Name AS Test, " + number("i.LabValue") + " AS LabValue,"
            + " CASE WHEN i.Finding <> '' THEN i.Finding WHEN i.LabValue > t.MaxValue THEN 'H' WHEN i.LabValue < t.MinValue THEN 'L' ELSE '' END AS Result,"
            + " " + number("t.MinValue") + " AS MinValue, " + number("t.MaxValue") + " AS MaxValue, t.Unit"
            + " FROM LabRequestItem i JOIN LabTest t ON t.IDLabTest = i.IDLabTest JOIN LabTestGroup g ON g.IDLabTestGroup = t.IDLabTestGroup"
            + " WHERE i.IDLabRequest = ? ORDER BY g.OrderNr, t.OrderNr";

    // Status 1 while the animal is still in; days are the calendar days from entry to exit (or now)
    private static final String Hospitalizations = "SELECT h.IDHospitalization,"
            + " FORMATDATETIME(h.EntryDate, 'dd.MM.yyyy HH:mm') AS EntryDate, COALESCE(FORMATDATETIME(h.ExitDate, 'dd.MM.yyyy HH:mm'), '') AS ExitDate,"
            + " o.Name AS OwnerName, a.Name AS Patient,"
            + " CAST(DATEDIFF('DAY', h.EntryDate, COALESCE(h.ExitDate, CURRENT_TIMESTAMP)) AS VARCHAR) AS Days,"
            + " d.Name AS Department, m.Name AS Room, h.TreatmentShape, h.Applications, h.Description,"
            + " CASE WHEN h.ExitDate IS NULL THEN 1 ELSE 2 END AS Status"
            + " FROM Hospitalization h JOIN Account o ON o.IDAccount = h.IDAccount JOIN Animal a ON a.IDAnimal = h.IDAnimal"
            + " JOIN Room m ON m.IDRoom = h.IDRoom JOIN Department d ON d.IDDepartment = m.IDDepartment";

    static void register(MobileService service) {
        labRequests(service, "GetCustomerLabHistoryByIDAccountMAIN", " WHERE r.IDAccount = ?", "IDAccount");
        labRequests(service, "GetPatientLabHistoryByIDAnimalMAIN", " WHERE r.IDAnimal = ?", "IDAnimal");
        labRequests(service, "LabHistoryMAIN", "");

        service.list("GetPatientHospitalizationByIDAnimalMAIN", Hospitalizations + " WHERE h.IDAnimal = ? ORDER BY h.EntryDate DESC", "IDAnimal");
        service.list("GetHospitalizationListMAIN", Hospitalizations + " ORDER BY h.EntryDate DESC");

        service.list("GetSurveys", "SELECT IDSurvey, Name FROM Survey WHERE IsActive ORDER BY IDSurvey");
        // The app sends only IPString and IDSurvey: survey ids are unique in the one clinic. Each
        // option's total is the number of answers choosing it; the app makes the percentages.
        service.add("GetSurveyQuestionResults", query -> withItems(service,
                service.rows("SELECT IDSurveyQuestion, IDSurvey, Title, Question FROM SurveyQuestion WHERE IDSurvey = ? ORDER BY OrderNr",
                        MobileService.values(query, "IDSurvey")),
                "IDSurveyQuestion", "SELECT o.IDSurveyQuestion, (SELECT COUNT(*) FROM SurveyAnswer s WHERE s.IDSurveyOption = o.IDSurveyOption) AS Total,"
                        + " o.Answer FROM SurveyOption o WHERE o.IDSurveyQuestion = ? ORDER BY o.OrderNr"));
    }

    private static void labRequests(MobileService service, String path, String where, String... parameters) {
        service.add(path, query -> withItems(service,
                service.rows(LabRequests + where + " ORDER BY r.RequestDate DESC, r.IDLabRequest DESC", MobileService.values(query, parameters)),
                "IDLabRequest", LabItems));
    }

    /**
     * Each row with its ItemList: the rows of itemSql for the row's id column.
     */
    private static List<Map<String, Object>> withItems(MobileService service, List<Map<String, Object>> rows, String id, String itemSql) throws SQLException {
        for (Map<String, Object> row : rows) {
            row.put("ItemList", service.rows(itemSql, row.get(id)));
        }
        return rows;
    }
}
