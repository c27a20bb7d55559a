package mobileservice;

import static mobileservice.MobileService.Contains;
import static mobileservice.MobileService.Page;

/**
 * The stand-in service's extra lists: products by name or barcode, the top 30 lists, customers
 * who stopped coming and the stock alerts. Sales are the lines of visits, direct sales and stays
 * (every ActionNr but 2, the purchases); stock is the StockLedger summed per product or lot.
 */
class ExtraEndpoints {

    /**
     * Lots (product and expiration date) still in stock, with their quantity over all warehouses.
     */
    static final String Lots = "SELECT IDProduct, ExpirationDate, SUM(Quantity) AS Quantity FROM StockLedger"
            + " WHERE ExpirationDate IS NOT NULL GROUP BY IDProduct, ExpirationDate HAVING SUM(Quantity) > 0";

    static void register(MobileService service) {
        service.list("ProductListByFilterMAIN", "SELECT p.IDProduct, p.Name, p.Barcode, t.Name AS ProductType, p.Code,"
                + " p.PurchaseTaxRate, p.PurchasePrice, p.PurchasePriceIncludedTax, p.SaleTaxRate, p.SalePrice, p.SalePriceIncludedTax"
                + " FROM Product p JOIN ProductType t ON t.IDProductType = p.IDProductType"
                + " WHERE p.IsActive AND (LOWER(p.Name)" + Contains + " OR LOWER(p.Barcode)" + Contains + ")"
                + " ORDER BY p.Name, p.IDProduct" + Page, "Key", "Key", "Index");

        service.list("Top30BestSellingProductsEXTRA", "SELECT p.Name AS Product, " + MobileService.quantity("SUM(s.Quantity)") + " AS Quantity"
                + " FROM SaleItem s JOIN Product p ON p.IDProduct = s.IDProduct WHERE s.ActionNr <> 2"
                + " GROUP BY p.IDProduct, p.Name ORDER BY SUM(s.Quantity) DESC, p.Name LIMIT 30");

        // Visits counted per customer, with the total of those visits
        service.list("Top30CustomersWithTheMostVisitEXTRA", "SELECT a.Name, COUNT(*) AS Numeral, MONEY(SUM(t.Debt)) AS GeneralTotal"
                + " FROM AccountTransaction t JOIN Account a ON a.IDAccount = t.IDAccount WHERE t.ActionNr = 1"
                + " GROUP BY a.IDAccount, a.Name ORDER BY COUNT(*) DESC, SUM(t.Debt) DESC, a.Name LIMIT 30");

        // Appointments and reminders per customer, the cancelled ones (Status 3) left out
        service.list("Top30CustomersWithTheMostAppointmentEXTRA", "SELECT a.Name, COUNT(*) AS Numeral"
                + " FROM Task k JOIN Account a ON a.IDAccount = k.IDAccount WHERE k.Status <> 3"
                + " GROUP BY a.IDAccount, a.Name ORDER BY COUNT(*) DESC, a.Name LIMIT 30");

        // Active customers whose last visit is more than LongPastDays ago, the longest away first
        service.list("DontComeVisitEXTRA", "WITH Limits(LongPastDays) AS (VALUES 180)"
                + " SELECT a.Name, DATEDIFF('DAY', MAX(e.ActionDate), CURRENT_DATE) AS Days,"
                + " MONEY((SELECT SUM(t.Debt - t.Paid) FROM AccountTransaction t WHERE t.IDAccount = a.IDAccount)) AS Balance"
                + " FROM Account a JOIN Examination e ON e.IDAccount = a.IDAccount, Limits"
                + " WHERE a.AccountType = 1 AND a.StatusFlag GROUP BY a.IDAccount, a.Name, Limits.LongPastDays"
                + " HAVING DATEDIFF('DAY', MAX(e.ActionDate), CURRENT_DATE) > Limits.LongPastDays ORDER BY Days DESC, a.Name");

        // Stock-tracked products with a minimum whose stock over all warehouses is below it
        service.list("LessThanMinStockProductsEXTRA", "SELECT p.Name AS Product, " + MobileService.quantity("p.MinQuantity") + " AS MinQuantity,"
                + " " + MobileService.quantity("COALESCE(SUM(l.Quantity), 0)") + " AS Quantity"
                + " FROM Product p JOIN ProductType t ON t.IDProductType = p.IDProductType"
                + " LEFT JOIN StockLedger l ON l.IDProduct = p.IDProduct"
                + " WHERE p.IsActive AND t.StockTracked AND p.MinQuantity > 0 GROUP BY p.IDProduct, p.Name, p.MinQuantity"
                + " HAVING COALESCE(SUM(l.Quantity), 0) < p.MinQuantity ORDER BY p.Name");

        // Lots in stock past their expiration date, the oldest first
        service.list("ExpiredExpirationDateProductsEXTRA", "SELECT p.Name AS Product, " + MobileService.quantity("l.Quantity") + " AS Quantity,"
                + " FORMATDATETIME(l.ExpirationDate, 'dd.MM.yyyy') AS ExpirationDate,"
                + " DATEDIFF('DAY', l.ExpirationDate, CURRENT_DATE) AS PastDays"
                + " FROM (" + Lots + ") l JOIN Product p ON p.IDProduct = l.IDProduct"
                + " WHERE l.ExpirationDate < CURRENT_DATE ORDER BY l.ExpirationDate, p.Name");

        // Lots in stock expiring from today to ExpiringSoonDays ahead, the soonest first
        service.list("OncomingExpirationDateProductsEXTRA", "WITH Limits(ExpiringSoonDays) AS (VALUES 90)"
                + " SELECT p.Name AS Product, " + MobileService.quantity("l.Quantity") + " AS Quantity,"
                + " FORMATDATETIME(l.ExpirationDate, 'dd.MM.yyyy') AS ExpirationDate,"
                + " DATEDIFF('DAY', CURRENT_DATE, l.ExpirationDate) AS LeftDays"
                + " FROM (" + Lots + ") l JOIN Product p ON p.IDProduct = l.IDProduct, Limits"
                + " WHERE l.ExpirationDate >= CURRENT_DATE AND DATEDIFF('DAY', CURRENT_DATE, l.ExpirationDate) <= Limits.ExpiringSoonDays"
                + " ORDER BY l.ExpirationDate, p.Name");
    }
}
