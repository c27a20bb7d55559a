/*
 * Shows the customer list in pages loaded from the web service as the user scrolls down, with a
 * text box that starts a new server-side search after a one-second pause in typing.
 * getCustomerList sends a fresh request for the current offset and Key, and getRequestFinished
 * appends each page to CustomerList. It builds the adapter on the first page and only notifies it
 * on later pages. The fields offset, flag_loading, Key and CustomerList are shared by scrolling,
 * searching and the answers. flag_loading stops further page requests while one is pending, and
 * also once a short page has shown there are no more rows. Tapping a row opens the customer menu
 * for that account.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.MainCustomerMenuActivity;
import com.zallelia.evetproivet.Adapter.MainCustomerListAdapter;
import com.zallelia.evetproivet.Entity.Customer;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainCustomerListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener,
        AdapterView.OnItemClickListener, SearchView.OnQueryTextListener, AbsListView.OnScrollListener, View.OnClickListener, TextWatcher {

    /**
     * Replaced by each getCustomerList call, so only the newest request's answer is read.
     */
    WebServiceRequest webServiceRequest;
    /**
     * The last answer read. getRequestFinished compares it with the request's jdata to spot an
     * answer it has already handled.
     */
    JDATA jdata;
    // Starts empty, so a first page that brings no rows still binds an empty list.
    ArrayList<Customer> CustomerList = new ArrayList<>();
    /**
     * Built when page one arrives; later pages only call notifyDataSetChanged on it.
     */
    MainCustomerListAdapter customerListAdapter;

    private ListView lvMainCustomerList;
    /**
     * A plain EditText despite the name; afterTextChanged drives the search.
     */
    EditText searchView;

    /**
     * Keeps the legend toast to once per fragment instance, even when a new search reloads page
     * one.
     */
    private boolean toastShown;
    private AlertDialog.Builder alertbuilder;

    /**
     * Rows asked per page; a page with fewer rows marks the end of the list.
     */
    private static final int OFFSETSIZE = 250;
    /**
     * Counts pages from 1 and goes up by one per scroll load. A value of 1 means the list is being
     * rebuilt from scratch.
     */
    private int offset=1;
    /**
     * While this is true onScroll sends nothing. It is set when a page is requested and when the
     * last page has arrived.
     */
    private boolean flag_loading;
    /**
     * The search text the current list was loaded for. It starts empty to match the first
     * getCustomerList("").
     */
    private String Key ="";

    /**
     * Replaced on every keystroke, because a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    private final long DELAY = 1000; // milliseconds

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_customer_list, container, false);

        lvMainCustomerList = view.findViewById(R.id.lvMainCustomerList);
        searchView = view.findViewById(R.id.svMainCustomerList);
        searchView.addTextChangedListener(this);

        lvMainCustomerList.setOnScrollListener(this);

        // Loads page one with no search text.
        getCustomerList("");

        return view;
    }

    @Override
    public void onDestroy() {
        // A search still waiting for the pause in typing would run once the fragment is gone
        timer.cancel();
        super.onDestroy();
    }

    private void getCustomerList(String KeyWord){
        // A new request object each time, so an answer to an earlier request no longer matches
        // webServiceRequest and is dropped.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.CustomerListByFilterMAIN(offset,KeyWord);
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // An older request answering after a newer one was sent finds the newer one unanswered,
        // or already read: its rows belong to an earlier page or search and are dropped.
        if (webServiceRequest.jdata == null || webServiceRequest.jdata == jdata) return;
        // Cleared so the next scroll to the bottom may ask for more; it is set again below if this
        // page is short.
        flag_loading = false;
        jdata = webServiceRequest.jdata;

        // Stays empty when the answer is an exception, so nothing is appended.
        ArrayList<Customer> tmpCustomerList = new ArrayList<>();

        if (jdata.getStatus() == EnumList.Status.Exception.Value){
            getRequestFailed(this.getString(R.string.server_error_message),this.getString(R.string.server_error));
        }else{
            String content = jdata.getContent();

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Customer>>(){}.getType();
            tmpCustomerList = gson.fromJson(content,type);
        }
        // Empty content parses to null, an empty page.
        if (tmpCustomerList == null)
            tmpCustomerList = new ArrayList<>();

        // For example, 250 rows means more may follow, while 180 rows means this was the last
        // page. In that case the flag stays set and scrolling stops asking.
        if (tmpCustomerList.size() < OFFSETSIZE){
            flag_loading = true;
        }

        // Appends to the same list instance the adapter holds, so notifyDataSetChanged shows the
        // new rows.
        for (Customer customer : tmpCustomerList) {
            CustomerList.add(customer);
        }

        // Page one of the current search. CustomerList was just replaced, so a new adapter is
        // built around it.
        if (offset == 1){
            customerListAdapter = new MainCustomerListAdapter(this.getContext(),CustomerList);

            lvMainCustomerList.setOnItemClickListener(this);
            lvMainCustomerList.setAdapter(customerListAdapter);

            if (!toastShown) {
                toastShown = true;
                String info = this.getString(R.string.rowinfo);
                info += "\n-" + this.getString(R.string.name);
                info += "\n-" + this.getString(R.string.protocolnr);
                info += "\n-" + this.getString(R.string.gsm);
                info += "\n-" + this.getString(R.string.balance);
                info += "\n-" + this.getString(R.string.patients);

                Toast toast = Toast.makeText(getActivity(), info, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }else {
            customerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void postRequestFinished() {
    }

    @Override
    public void getRequestFailed(String message, String header) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The newest request (still unanswered), a page asked for by scrolling (flag_loading still
        // set), failed: the next scroll asks for it again.
        if (webServiceRequest.jdata == null && flag_loading && offset > 1) offset--;
        // Example: a scroll raised offset to 3 and that page failed, so offset is now 2 and the
        // next scroll asks for page 3 again.
        flag_loading = false;
        alertbuilder = new AlertDialog.Builder(this.getContext());
        alertbuilder.setTitle(header);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(this.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFailed(String message, String header) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Takes the row from the adapter's own list, not from this fragment's CustomerList.
        int IDAccount = customerListAdapter.CustomerList.get(position).getIDAccount();

        Intent intent = new Intent(getActivity(), MainCustomerMenuActivity.class);
        intent.putExtra("IDAccount",IDAccount);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            lvMainCustomerList.clearTextFilter();
        } else {
            customerListAdapter.getFilter().filter(newText);

        }
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //hesaplama yapılması gereken durumlar:
        //1. son satırda olup olmadığımı bilmemiz lazım.
        //2. loading flag durumu değerlendirilmelidir, eğer zaten bir kayıt ekleme sırasına girmişsem tekrar eklemeyi denemiyorum.
        //3. visibleItemCount'ın sıfır olduğu ilk yüklemede listeme veri eklemeyi denemez istemiyorum.

        if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount!=0)
        {
            if (!flag_loading)
            {
                // Raised before the request so it asks for the next page. The flag then blocks the
                // repeated onScroll calls that keep firing while the bottom stays in view.
                offset++;
                getCustomerList(Key);
                flag_loading = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!Key.equals(searchView.getText().toString())) {
            offset = 1;
            CustomerList = new ArrayList<>();
            Key = searchView.getText().toString();
            getCustomerList(Key);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Drops the search still waiting, so each keystroke restarts the one-second wait. Typing
        // "abc" quickly sends a single request, for "abc".
        timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread. The view reads and field
                        // changes are moved back to the UI thread here.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is sent when the text is back to the loaded key, for
                                // example after typing a letter and deleting it.
                                if (!Key.equals(searchView.getText().toString())) {
                                    // Resets to page one with a fresh list, so getRequestFinished
                                    // builds a new adapter instead of appending to the old
                                    // search's rows.
                                    offset = 1;
                                    CustomerList = new ArrayList<>();
                                    Key = searchView.getText().toString();
                                    getCustomerList(Key);
                                }
                            }
                        });
                    }
                },
                DELAY
        );
    }
}
