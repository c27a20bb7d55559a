package mobileservice;

/**
 * The stand-in service's account endpoints: cash and bank transactions, account extracts, the
 * day's cash, balances and outgoings.
 */
class AccountEndpoints {

    /**
     * Balances of the accounts of one AccountType (?) that owe or are owed: debts less payments.
     * The report dials a Gsm of 11 characters, so it goes as 0 and the digits. %s name the id and
     * address fields, which the customer and vendor entities name differently.
     */
    private static final String Balances = "SELECT a.IDAccount AS %s, a.Name,"
            + " CASE WHEN a.Gsm = '' THEN '' ELSE '0' || REPLACE(a.Gsm, '-', '') END AS Gsm, a.Email,"
            + " MONEY(SUM(t.Debt)) AS DebtBalance, MONEY(SUM(t.Paid)) AS PaidBalance, MONEY(SUM(t.Debt - t.Paid)) AS Balance,"
            + " a.City, a.Town, a.District, a.Address AS %s, a.Info, a.Description"
            + " FROM Account a JOIN AccountTransaction t ON t.IDAccount = a.IDAccount WHERE a.AccountType = ?"
            + " GROUP BY a.IDAccount HAVING SUM(t.Debt - t.Paid) <> 0 ORDER BY a.Name";

    static void register(MobileService service) {
        // Cash box movements, the receipts' cash lines among them
        service.list("CashTransactionMAIN", "SELECT m.IO, FORMATDATETIME(m.TransactionDate, 'dd.MM.yyyy HH:mm') AS TransactionDate,"
                + " m.Name, c.Name AS Cash, MONEY(m.Amount) AS Amount, COALESCE(o.Name, '') AS OutgoingsType, m.Description"
                + " FROM CashMovement m JOIN Cash c ON c.IDCash = m.IDCash LEFT JOIN OutgoingsType o ON o.IDOutgoingsType = m.IDOutgoingsType"
                + " ORDER BY m.TransactionDate DESC");

        service.list("BankTransactionMAIN", "SELECT m.IO, FORMATDATETIME(m.TransactionDate, 'dd.MM.yyyy HH:mm') AS TransactionDate,"
                + " m.Name, b.Name AS BankAccount, MONEY(m.Amount) AS Amount, COALESCE(o.Name, '') AS OutgoingsType, m.Description"
                + " FROM BankMovement m JOIN BankAccount b ON b.IDBankAccount = m.IDBankAccount LEFT JOIN OutgoingsType o ON o.IDOutgoingsType = m.IDOutgoingsType"
                + " ORDER BY m.TransactionDate DESC");

        // The ledger of the customers (no AccountType sent) or of the vendors (AccountType=2); a
        // row's amount is its debt or its payment
        service.list("TransactionListMAIN", "SELECT t.ActionNr, t.IDKey, t.ActionType, t.InvoiceNr,"
                + " FORMATDATETIME(t.ActionDate, 'dd.MM.yyyy') AS ActionDate, a.Name AS OwnerName, COALESCE(n.Name, '') AS Patient,"
                + " MONEY(t.Debt + t.Paid) AS NetTotal"
                + " FROM AccountTransaction t JOIN Account a ON a.IDAccount = t.IDAccount LEFT JOIN Animal n ON n.IDAnimal = t.IDAnimal"
                + " WHERE t.AccountType = COALESCE(CAST(? AS TINYINT), 1) ORDER BY t.ActionDate DESC, t.ActionNr, t.IDKey", "AccountType");

        // Today's receipts and cash and bank transactions, one row each, their amounts split by the
        // PayType's CashDaily field; money going out is negative. The screen reads the amounts
        // with three decimals.
        StringBuilder cashDaily = new StringBuilder("SELECT d.IO, FORMATDATETIME(d.TransactionDate, 'dd.MM.yyyy HH:mm') AS TransactionDate, d.Name");
        for (String field : new String[]{"Cash", "CreditCard", "BankTransfer", "Cheque", "Bond", "OpenAccount"}) {
            cashDaily.append(", MONEY(SUM(CASE WHEN d.Field = '").append(field).append("' THEN d.Amount ELSE 0 END)) || '0' AS ").append(field);
        }
        service.list("CashDailyREPORT", cashDaily + ", MONEY(SUM(d.Amount)) || '0' AS Total, d.Description FROM ("
                + " SELECT 'Receipt' AS Source, r.IDReceipt AS IDKey, r.IO, r.TransactionDate, a.Name, p.CashDailyField AS Field,"
                + "  CASE WHEN r.IO = 2 THEN -i.Amount ELSE i.Amount END AS Amount, r.Description"
                + "  FROM Receipt r JOIN Account a ON a.IDAccount = r.IDAccount JOIN ReceiptItem i ON i.IDReceipt = r.IDReceipt"
                + "  JOIN PayType p ON p.IDPayType = i.IDPayType"
                + " UNION ALL SELECT 'Cash', c.IDCashTransaction, c.IO, c.TransactionDate, c.Name, 'Cash',"
                + "  CASE WHEN c.IO = 2 THEN -c.Amount ELSE c.Amount END, c.Description FROM CashTransaction c"
                + " UNION ALL SELECT 'Bank', b.IDBankTransaction, b.IO, b.TransactionDate, b.Name, p.CashDailyField,"
                + "  CASE WHEN b.IO = 2 THEN -b.Amount ELSE b.Amount END, b.Description"
                + "  FROM BankTransaction b JOIN PayType p ON p.IDPayType = b.IDPayType"
                + ") d WHERE CAST(d.TransactionDate AS DATE) = CURRENT_DATE"
                + " GROUP BY d.Source, d.IDKey, d.IO, d.TransactionDate, d.Name, d.Description ORDER BY d.TransactionDate");

        service.add("BalanceCustomerListREPORT", query -> service.rows(String.format(Balances, "IDAccount", "Address"), 1));
        service.add("BalanceVendorListREPORT", query -> service.rows(String.format(Balances, "IDVendor", "Addres"), 2));

        // Expenses: the cash and bank transactions that have an outgoings type
        service.list("OutGoingsREPORT", "SELECT FORMATDATETIME(m.TransactionDate, 'dd.MM.yyyy') AS TransactionDate, p.Name AS PaymentType,"
                + " MONEY(m.Amount) AS Amount, CASE WHEN m.Description = '' THEN m.Name ELSE m.Name || ' - ' || m.Description END AS Description,"
                + " o.Name AS OutgoingsType FROM ("
                + " SELECT c.TransactionDate, p.IDPayType, c.Name, c.IDOutgoingsType, c.Amount, c.Description"
                + "  FROM CashMovement c JOIN PayType p ON p.CashDailyField = 'Cash'"
                + " UNION ALL SELECT TransactionDate, IDPayType, Name, IDOutgoingsType, Amount, Description FROM BankMovement"
                + ") m JOIN OutgoingsType o ON o.IDOutgoingsType = m.IDOutgoingsType JOIN PayType p ON p.IDPayType = m.IDPayType"
                + " ORDER BY m.TransactionDate DESC");
    }
}
