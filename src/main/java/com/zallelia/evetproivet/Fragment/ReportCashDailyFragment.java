/*
 * Fetches the daily cash report from the web service, lists its rows and fills six summary labels
 * with totals. onCreateView binds the list, search box and labels, then starts the request with
 * this fragment as its listener. On success, getRequestFinished parses the JSON into CashDaily
 * rows, has setDailyCash sum them into the labels, binds the rows to an adapter and shows a toast
 * listing the row fields. A server exception is shown as a warning dialog. Search text filters the
 * list, and tapping a row opens its detail screen.
 */
package com.zallelia.evetproivet.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.ReportCashDailyDetailActivity;
import com.zallelia.evetproivet.Adapter.ReportCashDailyAdapter;
import com.zallelia.evetproivet.Entity.CashDaily;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.Utility;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportCashDailyFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    private ListView lvReportCashDaily;
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;
    /**
     * Kept as a field so onItemClick can read the tapped row from the adapter's list.
     */
    ReportCashDailyAdapter reportCashDailyAdapter;
    private TextView lblFragReportDailyCashCash;
    private TextView lblFragReportDailyCashCreditCard;
    private TextView lblFragReportDailyCashBankTransfer;
    private TextView lblFragReportDailyCashTotalIncome;
    private TextView lblFragReportDailyCashTotalOutgoings;
    private TextView lblFragReportDailyCashGeneralTotal;

    /**
     * Starts as an empty list, so the adapter still gets a non-null list if the first response is
     * a server exception.
     */
    ArrayList<CashDaily> CashDailyList = new ArrayList<>();


    public ReportCashDailyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_cash_daily, container, false);
        lvReportCashDaily = view.findViewById(R.id.lvReportCashDaily);
        searchView = view.findViewById(R.id.svReportCashDaily);
        searchView.setOnQueryTextListener(this);

        lblFragReportDailyCashCash = view.findViewById(R.id.lblFragReportDailyCashCash);
        lblFragReportDailyCashCreditCard = view.findViewById(R.id.lblFragReportDailyCashCreditCard);
        lblFragReportDailyCashBankTransfer = view.findViewById(R.id.lblFragReportDailyCashBankTransfer);
        lblFragReportDailyCashTotalIncome = view.findViewById(R.id.lblFragReportDailyCashTotalIncome);
        lblFragReportDailyCashTotalOutgoings = view.findViewById(R.id.lblFragReportDailyCashTotalOutgoings);
        lblFragReportDailyCashGeneralTotal = view.findViewById(R.id.lblFragReportDailyCashGeneralTotal);

        webServiceRequest = new WebServiceRequest(getActivity());
        // The listener is registered before CashDailyREPORT starts so that the result reaches this
        // fragment.
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.CashDailyREPORT();
        return view;
    }

    /**
     * Sums the parsed rows into the summary labels. Amount strings have every comma and dot
     * removed before Integer.parseInt. For example, "1.250" becomes 1250, and "12,50" also becomes
     * 1250.
     */
    private void setDailyCash() {

        int totalIncomes = 0;
        int totalOutgoings = 0;

        int cash = 0;
        int creditCard = 0;
        int bankTransfer = 0;
        int generalTotal = 0;

        // Each row feeds either the outgoing total or the four income sums, never both.
        for (CashDaily daily : CashDailyList) {
            // A row whose IO is 2 adds only its total to totalOutgoings. A row with any other IO
            // value adds its cash, credit card and bank transfer amounts and its total to the
            // income sums.
            if (daily.getIO() == 2) {
                totalOutgoings+=Integer.parseInt(daily.getTotal().replace(",","").replace(".",""));
            } else {
                cash += Integer.parseInt(daily.getCash().replace(",","").replace(".",""));
                creditCard += Integer.parseInt(daily.getCreditCard().replace(",","").replace(".",""));
                bankTransfer += Integer.parseInt(daily.getBankTransfer().replace(",","").replace(".",""));
                totalIncomes += Integer.parseInt(daily.getTotal().replace(",","").replace(".",""));
            }
        }
        // Each sum goes through Utility.getDailyCashString before it is shown.
        lblFragReportDailyCashCash.setText(Utility.getDailyCashString(cash));
        lblFragReportDailyCashCreditCard.setText(Utility.getDailyCashString(creditCard));
        lblFragReportDailyCashBankTransfer.setText(Utility.getDailyCashString(bankTransfer));
        lblFragReportDailyCashTotalIncome.setText(Utility.getDailyCashString(totalIncomes));
        lblFragReportDailyCashTotalOutgoings.setText(Utility.getDailyCashString(totalOutgoings));
        generalTotal = totalIncomes + totalOutgoings;
        lblFragReportDailyCashGeneralTotal.setText(Utility.getDailyCashString(generalTotal));

    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The request object holds its result in its jdata field, which is read once the finished
        // callback fires.
        jdata = webServiceRequest.jdata;

        // On the exception path setDailyCash is skipped, so the labels keep their earlier text and
        // CashDailyList keeps its previous contents, which are empty on the first load.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String json = jdata.getContent();
            CashDailyList = new Gson().fromJson(json, new TypeToken<ArrayList<CashDaily>>() {
            }.getType());
            // Empty content parses to null, shown as an empty list.
            if (CashDailyList == null)
                CashDailyList = new ArrayList<>();
            // Runs after the null guard, so the loop in setDailyCash always walks a non-null list.
            setDailyCash();

        }
        // Bound in both paths, so after an exception the list still shows whatever CashDailyList
        // held before.
        reportCashDailyAdapter = new ReportCashDailyAdapter(getContext(), CashDailyList);
        lvReportCashDaily.setAdapter(reportCashDailyAdapter);
        lvReportCashDaily.setOnItemClickListener(this);

        // The toast is a legend: the rowinfo text followed by the action date, io, name, payment
        // type and total labels, each on its own line after a dash.
        String str = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.io) + "\n-" + getString(R.string.name) + "\n-" + getString(R.string.paymenttypes) + "\n-" + getString(R.string.total);

        Toast toast = Toast.makeText(getActivity(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String errMessage, String Title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(Title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(errMessage);
        // The empty click handler leaves the OK button to simply close the dialog.
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertbuilder.show();
    }

    /**
     * The post callbacks are empty because this fragment only starts CashDailyREPORT and reacts to
     * the get callbacks.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errMessage, String Title) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), ReportCashDailyDetailActivity.class);
        // Position i indexes the adapter's CashDailyList, and the tapped row goes to the detail
        // screen under the key cashDaily.
        intent.putExtra("cashDaily", reportCashDailyAdapter.CashDailyList.get(i));
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle submit in its default way, since filtering
        // happens while the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the ListView text filter, and any other text becomes the filter.
        // Returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            lvReportCashDaily.clearTextFilter();
        } else {
            lvReportCashDaily.setFilterText(newText);
        }
        return true;
    }
}
