package mobileservice;

import static mobileservice.MobileService.Contains;
import static mobileservice.MobileService.Page;

import java.util.List;
import java.util.Map;

/**
 * The stand-in service's customer and patient endpoints: the lists, profiles and the histories of
 * one customer (IDAccount) or patient (IDAnimal), with the sale and receipt lines they open.
 * Balances and totals are summed from the AccountTransaction ledger.
 */
class CustomerEndpoints {

    /**
     * Customers with their balance (debts less payments) and their patients' names.
     */
    static final String Customers = "SELECT a.IDAccount, a.ProtocolNr, a.Name, a.Gsm, a.Tel1, a.Email,"
            + " MONEY(b.Debt) AS DebtBalance, MONEY(b.Paid) AS PaidBalance, MONEY(b.Debt - b.Paid) AS Balance,"
            + " COALESCE(n.Patients, '') AS Patients, a.IdentityNr, COALESCE(FORMATDATETIME(a.BirthDate, 'dd.MM.yyyy'), '') AS BirthDate,"
            + " a.Job, a.City, a.Town, a.District, a.Address, a.Info, a.Description, a.StatusFlag"
            + " FROM Account a"
            + " LEFT JOIN (SELECT IDAccount, SUM(Debt) AS Debt, SUM(Paid) AS Paid FROM AccountTransaction GROUP BY IDAccount) b"
            + " ON b.IDAccount = a.IDAccount"
            + " LEFT JOIN (SELECT IDAccount, LISTAGG(Name, ', ') WITHIN GROUP (ORDER BY IDAnimal) AS Patients FROM Animal GROUP BY IDAccount) n"
            + " ON n.IDAccount = a.IDAccount"
            + " WHERE a.AccountType = 1";

    /**
     * An animal's age in whole months.
     */
    static final String Months = "(DATEDIFF('MONTH', an.BirthDate, CURRENT_DATE) - CASE WHEN DAY(CURRENT_DATE) < DAY(an.BirthDate) THEN 1 ELSE 0 END)";

    /**
     * Age in years and months, e.g. "4 yıl 2 ay".
     */
    static final String Age = "COALESCE(FLOOR(" + Months + " / 12) || ' yıl ' || MOD(" + Months + ", 12) || ' ay', '')";

    /**
     * An animal with its species and breed.
     */
    static final String Animals = " FROM Animal an JOIN AnimalType t ON t.IDAnimalType = an.IDAnimalType"
            + " LEFT JOIN Breed b ON b.IDBreed = an.IDBreed";

    static final String Patients = "SELECT an.IDAnimal, an.Name, an.ProtocolNr, an.CardNr, an.ChipNr, t.Name AS Type,"
            + " COALESCE(b.Name, '') AS Breed, an.Gender, an.Color, COALESCE(FORMATDATETIME(an.BirthDate, 'dd.MM.yyyy'), '') AS BirthDate,"
            + " an.Info, an.Description, " + Age + " AS Age,"
            + " CASE WHEN an.Weight IS NULL THEN '' ELSE MONEY(an.Weight) || ' kg' END AS Weight,"
            + " an.Kind, an.NutritionalType, an.Mating, an.Adopt, an.Status" + Animals;

    /**
     * Visits (ActionNr 1) or direct sales (ActionNr 3) as the app's Examination rows: the
     * document's total and what its receipts paid.
     */
    static final String Documents = "SELECT t.IDKey AS IDExamination, FORMATDATETIME(t.ActionDate, 'dd.MM.yyyy') AS ActionDate, t.InvoiceNr,"
            + " MONEY(t.Debt) AS GeneralTotal,"
            + " MONEY(COALESCE((SELECT SUM(i.Amount) FROM Receipt r JOIN ReceiptItem i ON i.IDReceipt = r.IDReceipt"
            + " WHERE CASE t.ActionNr WHEN 1 THEN r.IDExamination ELSE r.IDDirectSale END = t.IDKey), 0)) AS PaymentTotal"
            + " FROM AccountTransaction t WHERE t.ActionNr = ?";

    static final String ExamDetail = "SELECT d.IDExamination, d.ExamType, COALESCE(FORMATDATETIME(d.ControlDate, 'dd.MM.yyyy'), '') AS ControlDate,"
            + " CASE WHEN d.AnimalWeight IS NULL THEN '' ELSE MONEY(d.AnimalWeight) || ' kg' END AS AnimalWeight, d.GeneralStatus,"
            + " CASE WHEN d.BodyTemp IS NULL THEN '' ELSE REPLACE(CAST(d.BodyTemp AS VARCHAR), '.', ',') || ' °C' END AS BodyTemp,"
            + " COALESCE(CAST(d.RespiratoryRate AS VARCHAR), '') AS RespiratoryRate, COALESCE(CAST(d.PulseRate AS VARCHAR), '') AS PulseRate,"
            + " d.CapillaryFill, d.LymphNodes, d.MucousMembranes, d.StructureOfHair, d.DegreeOfDehydration, d.Anamnesis, d.TreatmentShape,"
            + " d.Description, d.Symptoms, d.DiseaseDiagnosis FROM ExaminationDetail d WHERE d.IDExamination = ?";

    /**
     * Lines of one document (ActionNr, IDKey), under both names the app reads: ProductName,
     * UnitName, NetTotal when fetched, Product, Unit, GeneralTotal inside a visit.
     */
    static final String SaleItems = "SELECT p.Name AS ProductName, w.Name AS WarehouseName, u.Name AS UnitName,"
            + " " + MobileService.quantity("s.Quantity") + " AS Quantity,"
            + " MONEY(s.LineTotal) AS NetTotal,"
            + " p.Name AS Product, u.Name AS Unit,"
            + " MONEY(s.LineTotal) AS GeneralTotal"
            + " FROM SaleItem s JOIN Product p ON p.IDProduct = s.IDProduct JOIN Unit u ON u.IDUnit = s.IDUnit"
            + " JOIN Warehouse w ON w.IDWarehouse = s.IDWarehouse"
            + " WHERE s.ActionNr = ? AND s.IDKey = ? ORDER BY s.IDSaleItem";

    /**
     * Receipts (ActionNr 6): what each paid and, for a visit (112) or direct sale (114) payment,
     * that document's total; a general payment (111) totals what it paid.
     */
    static final String Payments = "SELECT t.IDKey AS IDAccountPayment, MONEY(t.Paid) AS Paid,"
            + " FORMATDATETIME(t.ActionDate, 'dd.MM.yyyy') AS TransactionDate, t.InvoiceNr AS TransactionNr,"
            + " MONEY(COALESCE((SELECT d.Debt FROM AccountTransaction d WHERE (d.ActionNr = 1 AND d.IDKey = r.IDExamination)"
            + " OR (d.ActionNr = 3 AND d.IDKey = r.IDDirectSale)), t.Paid)) AS Total,"
            + " CASE WHEN r.IDExamination IS NOT NULL THEN 112 WHEN r.IDDirectSale IS NOT NULL THEN 114 ELSE 111 END AS IDActionType"
            + " FROM AccountTransaction t JOIN Receipt r ON r.IDReceipt = t.IDKey WHERE t.ActionNr = 6";

    /**
     * Ledger rows; NetTotal is the row's debt less what it paid.
     */
    static final String Extracts = "SELECT t.ActionNr, t.IDKey, t.ActionType, t.InvoiceNr, FORMATDATETIME(t.ActionDate, 'dd.MM.yyyy') AS ActionDate,"
            + " a.Name AS OwnerName, COALESCE(an.Name, '') AS Patient, MONEY(t.Debt - t.Paid) AS NetTotal"
            + " FROM AccountTransaction t JOIN Account a ON a.IDAccount = t.IDAccount LEFT JOIN Animal an ON an.IDAnimal = t.IDAnimal";

    static void register(MobileService service) {
        //region Lists
        service.list("CustomerListByFilterMAIN", Customers
                + " AND (LOWER(a.Name)" + Contains + " OR LOWER(a.ProtocolNr)" + Contains + " OR a.Gsm" + Contains
                + " OR LOWER(COALESCE(n.Patients, ''))" + Contains + ") ORDER BY a.Name, a.IDAccount" + Page,
                "Key", "Key", "Key", "Key", "Index");

        service.list("PatientListByFilterMAIN", "SELECT an.IDAnimal, an.IDAccount, an.Name, t.Name AS Type, COALESCE(b.Name, '') AS Breed,"
                + " an.Gender, an.Color, COALESCE(FORMATDATETIME(an.BirthDate, 'dd.MM.yyyy'), '') AS BirthDate, " + Age + " AS Age,"
                + " a.Name AS CustomerName, an.ChipNr, a.Gsm AS CustomerGsm" + Animals
                + " JOIN Account a ON a.IDAccount = an.IDAccount"
                + " WHERE an.Status = 1 AND (LOWER(an.Name)" + Contains + " OR LOWER(a.Name)" + Contains + " OR an.ChipNr" + Contains
                + " OR a.Gsm" + Contains + ") ORDER BY an.Name, an.IDAnimal" + Page,
                "Key", "Key", "Key", "Key", "Index");
        //endregion

        //region Customer
        service.list("GetCustomerPatientByIDAccountMAIN", Patients + " WHERE an.IDAccount = ? ORDER BY an.IDAnimal", "IDAccount");
        service.row("GetCustomerByIDAccountMAIN", Customers + " AND a.IDAccount = ?", "IDAccount");
        service.list("GetCustomerTaskByIDAccountMAIN", ReportEndpoints.TASK + " WHERE t.IDAccount = ? ORDER BY t.StartDate DESC", "IDAccount");
        service.add("GetCustomerDirectSaleHistoryByIDAccountMAIN", query -> service.rows(
                Documents + " AND t.IDAccount = ? ORDER BY t.ActionDate DESC", 3, query.get("IDAccount")));
        service.list("GetCustomerPaymentHistoryByIDAccountMAIN", Payments + " AND t.IDAccount = ? ORDER BY t.ActionDate DESC", "IDAccount");
        service.list("GetCustomerExtractsByIDAccountMAIN", Extracts + " WHERE t.IDAccount = ? ORDER BY t.ActionDate, t.ActionNr, t.IDKey", "IDAccount");
        //endregion

        //region Patient
        service.row("GetPatientByIDAnimalMAIN", Patients + " WHERE an.IDAnimal = ?", "IDAnimal");
        service.list("GetPatientTaskByIDAnimalMAIN", ReportEndpoints.TASK + " WHERE t.IDAnimal = ? ORDER BY t.StartDate DESC", "IDAnimal");

        // Every visit with the lines it sold
        service.add("GetPatientVisitHistoryByIDAnimalMAIN", query -> {
            List<Map<String, Object>> visits = service.rows(Documents + " AND t.IDAnimal = ? ORDER BY t.ActionDate DESC", 1, query.get("IDAnimal"));
            for (Map<String, Object> visit : visits) {
                visit.put("SaleItemList", service.rows(SaleItems, 1, visit.get("IDExamination")));
            }
            return visits;
        });

        // The visits that have an exam record, with it
        service.add("GetPatientExamHistoryByIDAnimalMAIN", query -> {
            List<Map<String, Object>> exams = service.rows(Documents + " AND t.IDAnimal = ?"
                    + " AND t.IDKey IN (SELECT IDExamination FROM ExaminationDetail) ORDER BY t.ActionDate DESC", 1, query.get("IDAnimal"));
            for (Map<String, Object> exam : exams) {
                exam.put("ExamDetail", service.rows(ExamDetail, exam.get("IDExamination")).get(0));
            }
            return exams;
        });

        service.list("GetPatientPaymentHistoryByIDAnimalMAIN", Payments + " AND t.IDAnimal = ? ORDER BY t.ActionDate DESC", "IDAnimal");
        service.list("GetPatientExtractsByIDAnimalMAIN", Extracts + " WHERE t.IDAnimal = ? ORDER BY t.ActionDate, t.ActionNr, t.IDKey", "IDAnimal");
        //endregion

        //region Document lines
        service.list("GetSalesDetailByIDKeyMAIN", SaleItems, "ActionNr", "IDKey");

        // A receipt's lines, one a pay type, with the cash box or bank account that took it
        service.list("GetReceiptByIDReceiptMAIN", "SELECT FORMATDATETIME(r.TransactionDate, 'dd.MM.yyyy') AS ActionDate,"
                + " a.Name AS OwnerName, r.ReceiptNr, MONEY(i.Amount) AS Amount, COALESCE(c.Name, b.Name, '') AS CashName,"
                + " t.Name AS PayType"
                + " FROM ReceiptItem i JOIN Receipt r ON r.IDReceipt = i.IDReceipt JOIN Account a ON a.IDAccount = r.IDAccount"
                + " JOIN PayType t ON t.IDPayType = i.IDPayType LEFT JOIN Cash c ON c.IDCash = i.IDCash"
                + " LEFT JOIN BankAccount b ON b.IDBankAccount = i.IDBankAccount"
                + " WHERE r.IDReceipt = ? ORDER BY i.IDReceiptItem", "IDReceipt");
        //endregion
    }
}
