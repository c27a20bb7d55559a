package com.zallelia.evetproivet.Adapter;

import android.content.Context;

import com.zallelia.evetproivet.Entity.Top30CustomerAppointment;
import com.zallelia.evetproivet.Entity.Top30CustomerVisit;

import java.util.ArrayList;

//En Çok Randevu Alan İlk 30 Müşteri için Özel Adapter
/**
 * A customer's appointment count is shown and filtered as ExtraTop30CustomerVisitAdapter shows a
 * visit count: each row goes to it as a Top30CustomerVisit with the same name and count.
 */
public class ExtraTop30CustomerAppointmentAdapter extends ExtraTop30CustomerVisitAdapter {

    public ExtraTop30CustomerAppointmentAdapter(Context context, ArrayList<Top30CustomerAppointment> CustomerAppointmentList) {
        super(context, asCustomerVisits(CustomerAppointmentList));
    }

    private static ArrayList<Top30CustomerVisit> asCustomerVisits(ArrayList<Top30CustomerAppointment> CustomerAppointmentList) {
        ArrayList<Top30CustomerVisit> CustomerVisitList = new ArrayList<>();
        for (Top30CustomerAppointment customerAppointment : CustomerAppointmentList) {
            Top30CustomerVisit customerVisit = new Top30CustomerVisit();
            customerVisit.setName(customerAppointment.getName());
            customerVisit.setNumeral(customerAppointment.getNumeral());
            CustomerVisitList.add(customerVisit);
        }
        return CustomerVisitList;
    }
}
