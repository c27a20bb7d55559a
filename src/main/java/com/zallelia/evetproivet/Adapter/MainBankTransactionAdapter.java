package com.zallelia.evetproivet.Adapter;

import android.content.Context;

import com.zallelia.evetproivet.Entity.BankTransaction;
import com.zallelia.evetproivet.Entity.CashTransaction;

import java.util.ArrayList;

/**
 * Row adapter for bank transactions. A bank transaction is a cash transaction with a bank account
 * in place of the cash box, so each one is shown and filtered as such by MainCashTransactionAdapter,
 * the bank account in the cash box's place.
 */
public class MainBankTransactionAdapter extends MainCashTransactionAdapter {

    public MainBankTransactionAdapter(Context context, ArrayList<BankTransaction> bankTransactionList) {
        super(context, asCashTransactions(bankTransactionList));
    }

    private static ArrayList<CashTransaction> asCashTransactions(ArrayList<BankTransaction> bankTransactionList) {
        ArrayList<CashTransaction> CashTransactionList = new ArrayList<>();
        for (BankTransaction bankTransaction : bankTransactionList) {
            CashTransaction cashTransaction = new CashTransaction();
            cashTransaction.setIO(bankTransaction.getIO());
            cashTransaction.setTransactionDate(bankTransaction.getTransactionDate());
            cashTransaction.setName(bankTransaction.getName());
            cashTransaction.setCash(bankTransaction.getBankAccount());
            cashTransaction.setAmount(bankTransaction.getAmount());
            cashTransaction.setOutgoingsType(bankTransaction.getOutgoingsType());
            cashTransaction.setDescription(bankTransaction.getDescription());
            CashTransactionList.add(cashTransaction);
        }
        return CashTransactionList;
    }
}
