/*
 * Fetches the products whose expiration date has passed and lists them with a search filter.
 * onCreateView binds the views, registers this fragment as listener on a new WebServiceRequest and
 * starts ExpiredExpirationDateProductsEXTRA. When getRequestFinished runs, a server exception
 * opens the warning dialog through getRequestFailed and leaves an empty list. Any other status has
 * its JSON content turned into ExpiratedExpirationDateProduct objects by Gson. Either way a new
 * adapter is bound and a legend toast appears, and search text typed afterwards narrows the bound
 * rows through the ListView text filter.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Adapter.ExtraExpiredExpirationDateProductsAdapter;
import com.zallelia.evetproivet.Entity.ExpiratedExpirationDateProduct;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraExpiredExpirationDateProductsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private JDATA jdata;
    private WebServiceRequest webServiceRequest;
    /**
     * Holds only the latest answer; getRequestFinished reassigns it before each adapter is built,
     * so rows are never merged across answers.
     */
    private ArrayList<ExpiratedExpirationDateProduct> ExpiratedExpirationDateProductList;

    private AlertDialog.Builder alertbuilder;
    SearchView searchView;
    private ListView lvExtraExpiredExpirationDateProducts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extra_expired_expiration_date_products, container, false);

        lvExtraExpiredExpirationDateProducts = view.findViewById(R.id.lvExtraExpiredExpirationDateProducts);
        searchView = view.findViewById(R.id.svExtraExpiredExpirationDateProducts);
        searchView.setOnQueryTextListener(this);

        // A new request is sent each time the view is created, so coming back to this screen
        // reloads the list.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);

        webServiceRequest.ExpiredExpirationDateProductsEXTRA();

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;

        // Status is compared only with the Exception value; every other status is treated as
        // success and its content parsed.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            ExpiratedExpirationDateProductList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content = jdata.getContent();
            ExpiratedExpirationDateProductList = new Gson().fromJson(content, new TypeToken<ArrayList<ExpiratedExpirationDateProduct>>() {
            }.getType());
        }

        // Covers both a null from Gson on empty content and the error branch, where the list is
        // set to null.
        if (ExpiratedExpirationDateProductList == null)
            ExpiratedExpirationDateProductList = new ArrayList<>();

        // Binding a new adapter replaces whatever the list showed, and clears it when the answer
        // was an error.
        ExtraExpiredExpirationDateProductsAdapter extraExpiredExpirationDateProductsAdapter = new ExtraExpiredExpirationDateProductsAdapter(getContext(), ExpiratedExpirationDateProductList);
        lvExtraExpiredExpirationDateProducts.setAdapter(extraExpiredExpirationDateProductsAdapter);

        // Heading plus one line per column: product, expiration date, quantity and days past, each
        // prefixed with a dash and shown long and centered.
        String montageString = getString(R.string.rowinfo) + "\n"
                + "-" + getString(R.string.product) + "\n"
                + "-" + getString(R.string.expirationdate) + "\n"
                + "-" + getString(R.string.quantity) + "\n"
                + "-" + getString(R.string.pastdays);
        Toast toast = Toast.makeText(getActivity(), montageString, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // getContext is non-null after the guard above, so the builder gets a live context; OK has
        // an empty handler and just dismisses.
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
    public boolean onQueryTextSubmit(String query) {
        // False lets SearchView run its default submit behaviour; nothing extra happens here.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Clearing on empty text restores the full list; other text is handed to setFilterText, so
        // how rows match is up to the adapter's Filter.
        if (TextUtils.isEmpty(newText)) {
            lvExtraExpiredExpirationDateProducts.clearTextFilter();
        } else {
            lvExtraExpiredExpirationDateProducts.setFilterText(newText);
        }
        // Reports the change as handled.
        return true;
    }
}
