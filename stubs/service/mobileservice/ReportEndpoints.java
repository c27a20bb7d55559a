package mobileservice;

import static mobileservice.MobileService.Contains;
import static mobileservice.MobileService.Page;

/**
 * The stand-in service's task and stock reports: the to-do tasks, the tasks of a date range and the
 * product summary.
 */
class ReportEndpoints {

    /**
     * A task as the task lists, the report rows and the task card show it; Gsm as the 11 digits the
     * card dials.
     */
    static final String TASK = "SELECT FORMATDATETIME(t.StartDate, 'dd.MM.yyyy HH:mm') AS StartDate, a.Name AS Customer,"
            + " CASE WHEN a.Gsm = '' THEN '' ELSE '0' || REPLACE(a.Gsm, '-', '') END AS Gsm,"
            + " COALESCE(an.Name, '') AS Patient, COALESCE(vp.Name, '') AS VaccinePack, t.Info, t.Description,"
            + " tt.Name AS TaskType, t.Status"
            + " FROM Task t JOIN Account a ON a.IDAccount = t.IDAccount JOIN TaskType tt ON tt.IDTaskType = t.IDTaskType"
            + " LEFT JOIN Animal an ON an.IDAnimal = t.IDAnimal LEFT JOIN VaccinePack vp ON vp.IDVaccinePack = t.IDVaccinePack";

    static void register(MobileService service) {
        // Pending tasks from today on: the set the dashboard's appointment figure counts
        service.list("ToDoTaskREPORT", TASK + " WHERE t.Status = 1 AND t.StartDate >= CURRENT_DATE ORDER BY t.StartDate, t.IDTask");

        // Tasks of any status from StartDate through EndDate (d.M.yyyy), matching Key in the
        // customer, patient, vaccine pack or task type
        service.list("ToDoTaskDateRangeREPORT", TASK
                        + " WHERE CAST(t.StartDate AS DATE) BETWEEN CAST(PARSEDATETIME(?, 'd.M.yyyy') AS DATE) AND CAST(PARSEDATETIME(?, 'd.M.yyyy') AS DATE)"
                        + " AND (LOWER(a.Name)" + Contains + " OR LOWER(COALESCE(an.Name, ''))" + Contains
                        + " OR LOWER(COALESCE(vp.Name, ''))" + Contains + " OR LOWER(tt.Name)" + Contains + ")"
                        + " ORDER BY t.StartDate, t.IDTask" + Page,
                "StartDate", "EndDate", "Key", "Key", "Key", "Key", "Index");

        // Stock in hand per product, warehouse and expiry; lots used up are left out. The quantity
        // is written without trailing zeros, with a decimal comma.
        service.list("ProductSummaryREPORT", "SELECT w.Name AS Warehouse, p.Name AS Product, u.Name AS Unit,"
                + " COALESCE(FORMATDATETIME(l.ExpirationDate, 'dd.MM.yyyy'), '') AS ExpirationDate,"
                + " " + MobileService.quantity("SUM(l.Quantity)") + " AS Quantity"
                + " FROM StockLedger l JOIN Product p ON p.IDProduct = l.IDProduct JOIN Unit u ON u.IDUnit = p.IDUnit"
                + " JOIN Warehouse w ON w.IDWarehouse = l.IDWarehouse"
                + " GROUP BY p.IDProduct, p.Name, u.Name, w.IDWarehouse, w.Name, l.ExpirationDate HAVING SUM(l.Quantity) <> 0"
                + " ORDER BY p.Name, w.IDWarehouse, l.ExpirationDate");
    }
}
