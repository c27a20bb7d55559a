/*
 * Lists products whose stock is below their minimum, loaded once per created view, with a search
 * box that filters the rows. The request created in onCreateView is started after this fragment is
 * set as its listener. getRequestFinished then reads its JDATA and shows the server error dialog
 * on an exception status, or otherwise parses the content with Gson. It then binds a new adapter
 * over the result. A toast naming the columns is shown each time an answer is bound.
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

import com.zallelia.evetproivet.Adapter.ExtraLessThanMinStockProductsAdapter;
import com.zallelia.evetproivet.Entity.LessThanMinStockProduct;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraLessThanMinStockProductsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private JDATA jdata;
    private WebServiceRequest webServiceRequest;
    /**
     * Null between an error or empty answer and the guard in getRequestFinished; non-null from the
     * adapter line on.
     */
    private ArrayList<LessThanMinStockProduct> LessThanMinStockProductList;

    private AlertDialog.Builder alertbuilder;
    SearchView searchView;
    private ListView lvExtraLessThanMinStockProducts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extra_less_than_min_stock_products, container, false);

        lvExtraLessThanMinStockProducts = view.findViewById(R.id.lvExtraLessThanMinStockProducts);
        // The search box reports each keystroke to onQueryTextChange; filtering has an effect only
        // once an adapter is bound.
        searchView = view.findViewById(R.id.svExtraLessThanMinStockProducts);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);

        webServiceRequest.LessThanMinStockProductsEXTRA();

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;

        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            LessThanMinStockProductList = null;
            // The dialog opens before the empty list is bound below; the method does not return
            // here.
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content = jdata.getContent();
            // An anonymous TypeToken subclass carries ArrayList<LessThanMinStockProduct>, so Gson
            // fills the list with that type.
            LessThanMinStockProductList = new Gson().fromJson(content, new TypeToken<ArrayList<LessThanMinStockProduct>>() {
            }.getType());
        }

        // Gson returns null for empty content, and the error branch sets the list to null, so
        // this guard keeps null away from the adapter.
        if (LessThanMinStockProductList == null)
            LessThanMinStockProductList = new ArrayList<>();

        // A new adapter per answer, built on the fragment's context, which the guard at the top
        // checked.
        ExtraLessThanMinStockProductsAdapter extraLessThanMinStockProductsAdapter = new ExtraLessThanMinStockProductsAdapter(getContext(), LessThanMinStockProductList);
        lvExtraLessThanMinStockProducts.setAdapter(extraLessThanMinStockProductsAdapter);

        // Four-line legend: heading, then product, minimum quantity and quantity, each on its own
        // dash line.
        String montageString = getString(R.string.rowinfo) + "\n"
                + "-" + getString(R.string.product) + "\n"
                + "-" + getString(R.string.minquantity) + "\n"
                + "-" + getString(R.string.quantity);
        Toast toast = Toast.makeText(getActivity(), montageString, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // A new builder on each failure with the warning icon and the caller's title and message;
        // OK only dismisses.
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
        // Submit is not consumed, so SearchView's own default applies.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // TextUtils.isEmpty also treats null as empty, so a null query clears the filter too; any
        // other text becomes the ListView filter.
        if (TextUtils.isEmpty(newText)) {
            lvExtraLessThanMinStockProducts.clearTextFilter();
        } else {
            lvExtraLessThanMinStockProducts.setFilterText(newText);
        }
        // Tells SearchView the change was handled.
        return true;
    }
}
