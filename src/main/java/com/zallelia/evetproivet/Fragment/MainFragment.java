/*
 * Shows six figures loaded in a single web service call, and forwards taps on each figure's layout
 * to a LayoutClickListener set by the host. onCreateView sends the request, finds the six labels
 * and wires the layout clicks. getRequestFinished parses the answer into a MainInformation and
 * writes its values into the labels. Each click handler calls the listener without a null check,
 * so the host must call setOnLayoutClickListener before any layout can be tapped.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Entity.MainInformation;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MainFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener{

    /**
     * Keeps the last parsed value. After an exception answer the labels show this older value, or
     * an empty MainInformation if none was ever parsed.
     */
    MainInformation mainInformation;

    TextView lblFragMainCustomer;
    TextView lblFragMainPatient;
    TextView lblFragMainAppointment;
    TextView lblFragMainTotalExamAccount;
    TextView lblFragMainHospitalization;
    TextView lblFragMainBalance;

    WebServiceRequest webServiceRequest;
    AlertDialog.Builder alertbuilder;
    private JDATA jdata;

    /**
     * Set by the host through setOnLayoutClickListener. Every click handler below calls it
     * directly.
     */
    LayoutClickListener listener;

    public void setOnLayoutClickListener(LayoutClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per tappable layout. The host decides what each tap opens.
     */
    public interface LayoutClickListener{
        void appointmentClick();
        void totalExamCountClick();
        void activeCustomerClick();
        void activePatientClick();
        void hospitalizationClick();
        void totalBalanceClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The request is sent before the labels below are looked up, and getRequestFinished writes
        // into those labels.
        GetMainInformation();

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        lblFragMainCustomer = view.findViewById(R.id.lblFragMainCustomer);
        lblFragMainPatient = view.findViewById(R.id.lblFragMainPatient);
        lblFragMainAppointment = view.findViewById(R.id.lblFragMainAppointment);

        lblFragMainTotalExamAccount = view.findViewById(R.id.lblFragMainTotalExamAccount);

        lblFragMainHospitalization = view.findViewById(R.id.lblFragMainHospitalization);
        lblFragMainBalance = view.findViewById(R.id.lblFragMainBalance);

        setClickListeners(view);

        return view;
    }

    /**
     * Each layout is tied to exactly one listener method. Note that totalExamAccountLayout calls
     * totalExamCountClick.
     */
    private void setClickListeners(View view) {
        LinearLayout appointmentLayout = view.findViewById(R.id.appointmentLayout);
        appointmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.appointmentClick();
            }
        });

        LinearLayout activeCustomerLayout = view.findViewById(R.id.activeCustomerLayout);
        activeCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.activeCustomerClick();
            }
        });

        LinearLayout activePatientsLayout = view.findViewById(R.id.activePatientsLayout);
        activePatientsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.activePatientClick();
            }
        });

        LinearLayout totalExamAccountLayout = view.findViewById(R.id.totalExamAccountLayout);
        totalExamAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.totalExamCountClick();
            }
        });

        LinearLayout totalBalanceLayout = view.findViewById(R.id.totalBalanceLayout);
        totalBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.totalBalanceClick();
            }
        });

        LinearLayout hospitalizationLayout = view.findViewById(R.id.hospitalizationLayout);
        hospitalizationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.hospitalizationClick();
            }
        });
    }

    private void GetMainInformation(){
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetMainInformation();
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Holds the status and content of the answer that just arrived.
        jdata = webServiceRequest.jdata;

        // An exception shows the alert and then falls through, so the labels are still filled from
        // mainInformation.
        if (jdata.getStatus() == EnumList.Status.Exception.Value){
            getRequestFailed(this.getString(R.string.server_error_message),this.getString(R.string.server_error));
        }else{
            String content = jdata.getContent();

            Gson gson = new Gson();
            // The content is a single object, so Gson builds one MainInformation rather than a
            // list.
            Type type = new TypeToken<MainInformation>(){}.getType();
            mainInformation = gson.fromJson(content,type);
        }

        // Covers empty content, which Gson parses to null, and a first answer that is an
        // exception.
        if (mainInformation == null){
            mainInformation = new MainInformation();
        }

        lblFragMainCustomer.setText(mainInformation.getCustomer());
        lblFragMainPatient.setText(mainInformation.getPatient());
        lblFragMainAppointment.setText(mainInformation.getAppointment());
        lblFragMainHospitalization.setText(mainInformation.getHospitalization());
        lblFragMainBalance.setText(mainInformation.getBalance());
        lblFragMainTotalExamAccount.setText(mainInformation.getActiveCustomer());
    }

    @Override
    public void postRequestFinished() {
    }

    @Override
    public void getRequestFailed(String message, String header) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // A new builder is made for every failure. The OK button has an empty handler, so it only
        // closes the dialog.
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
    public void postRequestFailed(String message,String header) {
    }
}
