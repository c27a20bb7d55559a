/*
 * Shows a searchable list of best-selling products loaded from the web service. onCreateView
 * inflates the layout, connects the search box to the list's text filter and starts the request.
 * The answer arrives in getRequestFinished, which reads webServiceRequest.jdata, parses its JSON
 * content with Gson into Top30BestSellingProduct rows and binds them through a new adapter. An
 * Exception status or a failed request shows a warning dialog through getRequestFailed, and the
 * post callbacks of the listener interface are left empty.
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

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Adapter.ExtraTop30BestSellingProductsAdapter;
import com.zallelia.evetproivet.Entity.Top30BestSellingProduct;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraTop30BestSellingProductsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    /**
     * Created in onCreateView; getRequestFinished reads the answer from this object's jdata field,
     * so it has to be the same object whose request was started.
     */
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    /**
     * Null until the first answer; after getRequestFinished it is never null, because a null parse
     * result is replaced by an empty list.
     */
    private ArrayList<Top30BestSellingProduct> BestSellingProductList;
    private ListView lvExtraTop30BestSellingProducts;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extra_top30_best_selling_products, container, false);

        lvExtraTop30BestSellingProducts = rootView.findViewById(R.id.lvExtraTop30BestSellingProducts);
        searchView = rootView.findViewById(R.id.svExtraTop30BestSellingProducts);
        searchView.setOnQueryTextListener(this);

        // The fragment is registered as listener before the request method is called, so the
        // answer can reach getRequestFinished or getRequestFailed.
        this.webServiceRequest = new WebServiceRequest(getActivity());
        this.webServiceRequest.setOnWebServiceRequestListener(this);
        this.webServiceRequest.Top30BestSellingProductsEXTRA();

        return rootView;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = this.webServiceRequest.jdata;
        // On an Exception status the error dialog is shown but the method carries on. The list
        // is set to null, shown empty below, and the toast still appears.
        if(jdata.getStatus() == EnumList.Status.Exception.Value) {
            BestSellingProductList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String jsonDATA = jdata.getContent();
            // The anonymous TypeToken keeps the generic element type at run time, so Gson builds
            // Top30BestSellingProduct objects rather than untyped maps.
            BestSellingProductList = new Gson().fromJson(jsonDATA, new TypeToken<ArrayList<Top30BestSellingProduct>>(){}.getType());
        }

        // Gson yields null for empty content, and the Exception branch sets the list to null. Both
        // cases reach the adapter as an empty list instead of null.
        if (BestSellingProductList == null){
            BestSellingProductList = new ArrayList<>();
        }

        // A new adapter is bound on each answer, so the rows replace whatever the list showed
        // before instead of being added to it.
        ExtraTop30BestSellingProductsAdapter extraTop30BestSellingProductsAdapter = new ExtraTop30BestSellingProductsAdapter(getContext(), BestSellingProductList);
        this.lvExtraTop30BestSellingProducts.setAdapter(extraTop30BestSellingProductsAdapter);

        // Builds a legend of the row layout: the rowinfo heading, then one dash-prefixed line per
        // column, product first and quantity second.
        String rowinfo = getString(R.string.rowinfo) + "\n-" + getString(R.string.product) + "\n-" + getString(R.string.quantity);
        Toast t = Toast.makeText(getActivity(), rowinfo,Toast.LENGTH_LONG);
        // Centred with zero offsets so the legend sits over the list instead of at the default
        // toast position.
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }

    @Override
    public void getRequestFailed(String errorContent, String errorTitle) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Reached from the request worker on failure and from getRequestFinished for an Exception
        // status, which passes the server error strings as message and title.
        this.alertbuilder = new AlertDialog.Builder(getContext());
        this.alertbuilder.setTitle(errorTitle);
        this.alertbuilder.setIcon(R.drawable.warning);
        this.alertbuilder.setMessage(errorContent);
        // The OK button only closes the dialog; its listener does nothing else.
        this.alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        this.alertbuilder.show();
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errorContent, String errorTitle) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves a submitted query to the SearchView's default handling; filtering
        // already happens while the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty box removes the filter so every row shows again; any other text goes to the
        // list's filter on each keystroke.
        if (TextUtils.isEmpty(newText)) {
            lvExtraTop30BestSellingProducts.clearTextFilter();
        } else {
            lvExtraTop30BestSellingProducts.setFilterText(newText.toString());
        }
        // Returning true marks the change as handled, so the SearchView shows no suggestions of
        // its own.
        return true;
    }
}
