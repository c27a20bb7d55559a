/*
 * Loads products whose expiration date is coming up and presents them in a filterable list.
 * Control runs from onCreateView, which creates the request, registers this fragment and starts
 * OncomingExpirationDateProductsEXTRA. It then passes to getRequestFinished or getRequestFailed
 * when the request reports back. A successful answer's JSON content becomes
 * OncomingExpirationDateProduct objects, while a server exception opens a warning dialog and
 * leaves the list empty. In both cases a new adapter is bound and a centered legend toast lists
 * the product, expiration date, quantity and days-left fields.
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

import com.zallelia.evetproivet.Adapter.ExtraOncomingExpirationDateProductsAdapter;
import com.zallelia.evetproivet.Entity.OncomingExpirationDateProduct;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraOncomingExpirationDateProductsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private JDATA jdata;
    private WebServiceRequest webServiceRequest;
    /**
     * Rebuilt on each answer, from Gson output or as an empty list; the adapter receives exactly
     * this list.
     */
    private ArrayList<OncomingExpirationDateProduct> OncomingExpirationDateProductList;

    private AlertDialog.Builder alertbuilder;
    SearchView searchView;

    private ListView lvExtraOncomingExpirationDateProducts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extra_oncoming_expiration_date_product, container, false);

        lvExtraOncomingExpirationDateProducts = view.findViewById(R.id.lvExtraOncomingExpirationDateProducts);
        searchView = view.findViewById(R.id.svExtraOncomingExpirationDateProducts);
        searchView.setOnQueryTextListener(this);

        // The fragment is registered before the request starts, so the response is handled by this
        // fragment's callbacks.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);

        webServiceRequest.OncomingExpirationDateProductsEXTRA();

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;

        // Any status other than the Exception value counts as success, so its content is parsed
        // even when empty.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            OncomingExpirationDateProductList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content = jdata.getContent();
            // With a TypeToken Gson keeps the element type; JSON "[]" gives an empty list, not
            // null.
            OncomingExpirationDateProductList = new Gson().fromJson(content, new TypeToken<ArrayList<OncomingExpirationDateProduct>>() {
            }.getType());
        }

        // Handles a null from Gson on empty content as well as the error branch, which sets the
        // list to null.
        if (OncomingExpirationDateProductList == null)
            OncomingExpirationDateProductList = new ArrayList<>();

        // Setting a new adapter discards the rows bound earlier.
        ExtraOncomingExpirationDateProductsAdapter extraOncomingExpirationDateProductsAdapter = new ExtraOncomingExpirationDateProductsAdapter(getContext(), OncomingExpirationDateProductList);
        lvExtraOncomingExpirationDateProducts.setAdapter(extraOncomingExpirationDateProductsAdapter);

        // Joined from string resources with newlines: heading, then product, expiration date,
        // quantity and days left.
        String montageString = getString(R.string.rowinfo) + "\n"
                + "-" + getString(R.string.product) + "\n"
                + "-" + getString(R.string.expirationdate) + "\n"
                + "-" + getString(R.string.quantity) + "\n"
                + "-" + getString(R.string.leftdays);
        // Shown centered with the long duration after each answer that reaches this point.
        Toast toast = Toast.makeText(getActivity(), montageString, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Built only while attached; OK carries an empty listener, so pressing it just closes the
        // dialog.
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
        // False: submit falls through to SearchView's default.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Empty text clears the filter; otherwise the text is set as the ListView filter and
        // applied through the adapter's Filter if it has one.
        if (TextUtils.isEmpty(newText)) {
            lvExtraOncomingExpirationDateProducts.clearTextFilter();
        } else {
            lvExtraOncomingExpirationDateProducts.setFilterText(newText);
        }
        // Marks the change as handled.
        return true;
    }
}
