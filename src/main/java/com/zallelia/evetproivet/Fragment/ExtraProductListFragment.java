/*
 * Shows the product catalogue in pages fetched from the server, with a text search and a barcode
 * scan that fills the search. Pages are requested with a page counter and the current search key.
 * Scrolling to the end of the list asks for the next page, and a page shorter than OFFSETSIZE rows
 * stops further requests. Each answer's rows are appended to ProductList: a new adapter wraps it
 * on page 1, and later pages only notify that adapter. A new search resets the counter and the
 * list, and the webServiceRequest field points at the newest request, which getRequestFinished
 * uses to drop answers of older ones.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.ExtraScanSingleProductActivity;
import com.zallelia.evetproivet.Adapter.ExtraProductListAdapter;
import com.zallelia.evetproivet.Entity.Product;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraProductListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Compared with each page's row count: 250 rows keeps paging going, while 249 or fewer marks
     * the last page.
     */
    private static final int OFFSETSIZE = 250;
    private JDATA jdata;
    private WebServiceRequest webServiceRequest;
    // Starts empty, so a first page that brings no rows still binds an empty list.
    private ArrayList<Product> ProductList = new ArrayList<>();

    private AlertDialog.Builder alertbuilder;
    ExtraProductListAdapter extraProductListAdapter;
    private ListView lvExtraProducts;
    private FrameLayout searchLayout;
    private EditText searchView;

    /**
     * Page counter passed to ProductListEXTRA, starting at 1; onScroll raises it by one per load
     * and onClick resets it.
     */
    private int offset = 1;
    /**
     * Search text of the pages loaded so far; it starts as the empty key used by the first load,
     * so searching with an empty box does not reload.
     */
    private String Key = "";
    /**
     * flag_loading blocks scroll loads while a page is on its way or after the last page;
     * toastShown limits the legend toast to one per fragment instance.
     */
    private boolean flag_loading, toastShown;

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_extra_product_list, container, false);

        lvExtraProducts = view.findViewById(R.id.lvExtraProducts);

        searchView = view.findViewById(R.id.svExtraProducts);
        searchLayout = view.findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(this);
        ImageButton search = view.findViewById(R.id.searchButton);
        search.setOnClickListener(this);
        lvExtraProducts.setOnScrollListener(this);

        Button btnScan = view.findViewById(R.id.scanButton);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanButtonClick();
            }
        });

        getProductList("");

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 is acted on, and the request code is not checked; the barcode goes
        // into the search field and onClick(null) runs the search, which reloads only when the
        // barcode differs from the current key.
        if (resultCode == 200) {
            String barcode = data.getStringExtra("barcode");
            searchView.setText(barcode);
            onClick(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

      /**
       * Each call makes a new request object and overwrites webServiceRequest, which is what lets
       * getRequestFinished tell answers of older requests apart.
       */
      private void getProductList(String key) {
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.ProductListEXTRA(offset, key);
    }

    private void scanButtonClick() {

        Intent intent = new Intent(getContext(), ExtraScanSingleProductActivity.class);
        startActivityForResult(intent, 200);
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // An older request answering after a newer one was sent finds the newer one unanswered,
        // or already read: its rows belong to an earlier page or search and are dropped.
        if (webServiceRequest.jdata == null || webServiceRequest.jdata == jdata) return;
        // Cleared before parsing, then set again below if this page is short.
        flag_loading = false;
        jdata = webServiceRequest.jdata;
        ArrayList<Product> ProductTemp = new ArrayList<Product>();

        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            // After an exception ProductTemp stays the empty list made above, so the short-page
            // rule below also stops paging, overriding the flag reset in getRequestFailed.
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content = jdata.getContent();
            ProductTemp = new Gson().fromJson(content, new TypeToken<ArrayList<Product>>() {}.getType());
        }
        // Empty content parses to null, an empty page.
        if (ProductTemp == null)
            ProductTemp = new ArrayList<>();

        // A short page means there is nothing more to load
        if (ProductTemp.size() < OFFSETSIZE)
            flag_loading = true;

             // Rows are appended, so ProductList holds every page loaded for the current key, in
             // order.
             for (Product Temp : ProductTemp) {
            ProductList.add(Temp);
        }
        // Page 1 means a first load or a new search, whose ProductList is a new object, so a new
        // adapter must wrap it; later pages are in the same list and only need
        // notifyDataSetChanged.
        if (offset == 1) {
            extraProductListAdapter = new ExtraProductListAdapter(getContext(), ProductList);
            lvExtraProducts.setAdapter(extraProductListAdapter);
            if (!toastShown) {
                    toastShown = true;
                    String montageString = getString(R.string.rowinfo) + "\n"
                    + "-" + getString(R.string.name) + "\n"
                    + "-" + getString(R.string.product_type) + "\n"
                    + "-" + getString(R.string.barcode) + "\n"
                    + "-" + getString(R.string.sale_price);
                Toast toast = Toast.makeText(getActivity(), montageString, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            extraProductListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The newest request (still unanswered), a page asked for by scrolling (flag_loading still
        // set), failed: the next scroll asks for it again.
        if (webServiceRequest.jdata == null && flag_loading && offset > 1) offset--;
        // Cleared so a later scroll can send a request again.
        flag_loading = false;
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last row is visible, and totalItemCount != 0 keeps an empty list from
        // paging; e.g. rows 230 to 249 visible out of 250 give 230 + 20 == 250, which loads page
        // 2.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            if (!flag_loading) {
                offset++;
                getProductList(Key);
                // Set after sending so that onScroll, which keeps firing while the end is shown,
                // sends only one request.
                flag_loading = true;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onClick(View v) {
        // Reached from the search button, the search area and a scan result; identical text does
        // nothing, so repeating a search does not refresh.
        if (!Key.equals(searchView.getText().toString())) {
            offset = 1;
            // Replaced with a new list object so the new search's pages are not added to the old
            // rows; the page-1 answer binds a new adapter over it.
            ProductList = new ArrayList<>();
            Key = searchView.getText().toString();
            getProductList(Key);
        }
    }
}
