/*
 * Shows one daily cash transaction, read from a CashDaily object serialized into the launching
 * Intent under "cashDaily". onCreate binds the labels, converts the IO code into an in or out
 * text, and copies the date, name, the amount for each payment method, the total and the
 * description into their labels.
 */
package com.zallelia.evetproivet.Activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Entity.CashDaily;
import com.zallelia.evetproivet.R;

public class ReportCashDailyDetailActivity extends AppCompatActivity {

    /**
     * Assigned once from the Intent extra and read only while onCreate fills the labels.
     */
    public CashDaily cashDaily;
    TextView lblReportCashDailyDetailTransactionDate;
    TextView lblReportCashDailyDetailIO;
    TextView lblReportCashDailyDetailName;
    TextView lblReportCashDailyDetailCash;
    TextView lblReportCashDailyDetailCreditCard;
    TextView lblReportCashDailyDetailBankTransfer;
    TextView lblReportCashDailyDetailCheque;
    TextView lblReportCashDailyDetailBond;
    TextView lblReportCashDailyDetailOpenAccount;
    TextView lblReportCashDailyDetailTotal;
    TextView lblReportCashDailyDetailDescription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_cash_daily_detail);
        // A missing extra leaves this null, and the first getter call below then throws a
        // NullPointerException.
        cashDaily = (CashDaily) getIntent().getSerializableExtra("cashDaily");
        lblReportCashDailyDetailTransactionDate = findViewById(R.id.lblReportCashDailyDetailTransactionDate);
        lblReportCashDailyDetailIO = findViewById(R.id.lblReportCashDailyDetailIO);
        lblReportCashDailyDetailName = findViewById(R.id.lblReportCashDailyDetailName);
        lblReportCashDailyDetailCash = findViewById(R.id.lblReportCashDailyDetailCash);
        lblReportCashDailyDetailCreditCard = findViewById(R.id.lblReportCashDailyDetailCreditCard);
        lblReportCashDailyDetailBankTransfer = findViewById(R.id.lblReportCashDailyDetailBankTransfer);
        lblReportCashDailyDetailCheque = findViewById(R.id.lblReportCashDailyDetailCheque);
        lblReportCashDailyDetailBond = findViewById(R.id.lblReportCashDailyDetailBond);
        lblReportCashDailyDetailOpenAccount = findViewById(R.id.lblReportCashDailyDetailOpenAccount);
        lblReportCashDailyDetailTotal = findViewById(R.id.lblReportCashDailyDetailTotal);
        lblReportCashDailyDetailDescription = findViewById(R.id.lblReportCashDailyDetailDescription);
        // Only the description can be long enough to need scrolling inside its label.
        lblReportCashDailyDetailDescription.setMovementMethod(new ScrollingMovementMethod());

        lblReportCashDailyDetailTransactionDate.setText(cashDaily.getTransactionDate());
        // IO is treated as a two-way flag: 1 shows the "in" string, and any other value, such as 0
        // or 2, shows "out".
        if (cashDaily.getIO() == 1)
            lblReportCashDailyDetailIO.setText(R.string.in);
        else
            lblReportCashDailyDetailIO.setText(R.string.out);

        lblReportCashDailyDetailName.setText(cashDaily.getName());
        lblReportCashDailyDetailCash.setText(cashDaily.getCash());
        lblReportCashDailyDetailCreditCard.setText(cashDaily.getCreditCard());
        lblReportCashDailyDetailBankTransfer.setText(cashDaily.getBankTransfer());
        lblReportCashDailyDetailCheque.setText(cashDaily.getCheque());
        lblReportCashDailyDetailBond.setText(cashDaily.getBond());
        lblReportCashDailyDetailOpenAccount.setText(cashDaily.getOpenAccount());
        // The total is shown as stored in CashDaily and is not recomputed from the payment-method
        // amounts above.
        lblReportCashDailyDetailTotal.setText(cashDaily.getTotal());
        lblReportCashDailyDetailDescription.setText(cashDaily.getDescription());
    }
}
