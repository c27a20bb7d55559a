package mobileservice;

/**
 * The stand-in service's customer and patient endpoints: the lists, profiles and the histories of
 * one customer (IDAccount) or patient (IDAnimal), with the sale and receipt lines they open.
 */
class CustomerEndpoints {

    /**
     * Lines of one document (ActionNr, IDKey), under both names the app reads: ProductName,
     * UnitName, NetTotal when fetched, Product, Unit, GeneralTotal inside a visit.
     */
    static final String SaleItems = "SELECT p.Name AS ProductName, w.Name AS WarehouseName, u.Name AS UnitName,"
            + " REPLACE(CAST(CAST(s.Quantity AS DECFLOAT) AS VARCHAR), '.', ',') AS Quantity,"
            + " MONEY(ROUND(s.Quantity * s.UnitPrice * (100 - s.DiscountRate) / 100, 2)) AS NetTotal,"
            + " p.Name AS Product, u.Name AS Unit,"
            + " MONEY(ROUND(s.Quantity * s.UnitPrice * (100 - s.DiscountRate) / 100, 2)) AS GeneralTotal"
            + " FROM SaleItem s JOIN Product p ON p.IDProduct = s.IDProduct JOIN Unit u ON u.IDUnit = s.IDUnit"
            + " JOIN Warehouse w ON w.IDWarehouse = s.IDWarehouse"
            + " WHERE s.ActionNr = ? AND s.IDKey = ? ORDER BY s.IDSaleItem";

    static void register(MobileService service) {
        service.list("GetSalesDetailByIDKeyMAIN", SaleItems, "ActionNr", "IDKey");

        // A receipt's lines, one a pay type, with the cash box or bank account that took it
        service.list("GetReceiptByIDReceiptMAIN", "SELECT FORMATDATETIME(r.TransactionDate, 'dd.MM.yyyy') AS ActionDate,"
                + " a.Name AS OwnerName, r.ReceiptNr, MONEY(i.Amount) AS Amount, COALESCE(c.Name, b.Name, '') AS CashName,"
                + " t.Name AS PayType"
                + " FROM ReceiptItem i JOIN Receipt r ON r.IDReceipt = i.IDReceipt JOIN Account a ON a.IDAccount = r.IDAccount"
                + " JOIN PayType t ON t.IDPayType = i.IDPayType LEFT JOIN Cash c ON c.IDCash = i.IDCash"
                + " LEFT JOIN BankAccount b ON b.IDBankAccount = i.IDBankAccount"
                + " WHERE r.IDReceipt = ? ORDER BY i.IDReceiptItem", "IDReceipt");
    }
}
