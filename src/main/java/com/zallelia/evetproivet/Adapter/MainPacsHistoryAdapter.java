/*
 * Binds PacsRequest rows into a list, lets the user search them and reports taps on each row's
 * share area. One list given to the constructor serves as both the shown list and the full list.
 * The filter searches the full list and swaps the shown one. On every bind, getView registers a
 * click handler that passes the row's PacsRequest to the listener set through
 * setOnShareItemClickListener. That listener must be set before any share area is tapped.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.PacsRequest;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainPacsHistoryAdapter extends ArrayAdapter{

    private Context context;
    /**
     * Rows on screen, replaced by publishResults after each search and read by getView, getCount,
     * getItem and the share click.
     */
    public ArrayList<PacsRequest> PacsRequestList;
    /**
     * Full list that every search starts from, so searches never narrow each other.
     */
    private ArrayList<PacsRequest> MainPacsRequestList;
    /**
     * 1 shows owner name and patient, 2 shows the patient and hides the owner, and 3 hides both.
     * Any other value neither sets nor hides them.
     */
    byte FromWhere;

    public MainPacsHistoryAdapter(Context context, ArrayList<PacsRequest> values, byte show){
        super(context, R.layout.row_mainpacshistory, values);
        this.context = context;
        this.PacsRequestList=values;
        this.MainPacsRequestList = values;
        this.FromWhere = show;
    }
    OnShareItemClickListener listener;

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the PacsRequest of the row whose share area was tapped.
     */
    public interface OnShareItemClickListener{
        void onItemSelected(PacsRequest pacsRequest);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when no recycled view is offered; otherwise take the holder back from the
        // view's tag.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.row_mainpacshistory, null);
            holder = new ViewHolder();
            view.setTag(holder);

        } else {
            holder = (ViewHolder)view.getTag();
        }


            holder.lblRowMainPacsHistoryOwnerName = view.findViewById(R.id.lblRowMainPacsHistoryOwnerName);
            holder.lblRowMainPacsHistoryRequestDate = view.findViewById(R.id.lblRowMainPacsHistoryRequestDate);
            holder.lblRowMainPacsHistoryRequestNr = view.findViewById(R.id.lblRowMainPacsHistoryRequestNr);
            holder.lblRowMainPacsHistoryPatient = view.findViewById(R.id.lblRowMainPacsHistoryPatient);
            holder.lblRowMainPacsHistoryModality = view.findViewById(R.id.lblRowMainPacsHistoryModality);
            holder.lblRowMainPacsHistoryName = view.findViewById(R.id.lblRowMainPacsHistoryName);
            holder.lblRowMainPacsHistoryRequestReason = view.findViewById(R.id.lblRowMainPacsHistoryRequestReason);
            holder.shareLayout = view.findViewById(R.id.shareLayout);

            // A new handler is set on every bind, so a recycled row reports the position it is
            // bound to now, not the one it was first built for.
            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the row up in the shown list, the same list getView bound it from.
                    listener.onItemSelected(PacsRequestList.get(position));
                }
            });

            holder.lblRowMainPacsHistoryRequestDate.setText(PacsRequestList.get(position).getRequestDate());
            // The id is turned into text before setText, so the number itself is displayed.
            holder.lblRowMainPacsHistoryRequestNr.setText("" + PacsRequestList.get(position).getiDPacsRequest());

            // For 1 both labels are filled, and the next check matches neither 2 nor 3.
            if(FromWhere == 1) {
                holder.lblRowMainPacsHistoryOwnerName.setText(PacsRequestList.get(position).getOwnerName());
                holder.lblRowMainPacsHistoryPatient.setText(PacsRequestList.get(position).getPatient());
            }

        if(FromWhere == 2) {
            holder.lblRowMainPacsHistoryPatient.setText(PacsRequestList.get(position).getPatient());
            holder.lblRowMainPacsHistoryOwnerName.setVisibility(View.GONE);
        }else if(FromWhere == 3){
            holder.lblRowMainPacsHistoryPatient.setVisibility(View.GONE);
            holder.lblRowMainPacsHistoryOwnerName.setVisibility(View.GONE);
        }

            // Modality, doctor name and request reason are filled for every FromWhere value.
            holder.lblRowMainPacsHistoryModality.setText(PacsRequestList.get(position).getModality());
            holder.lblRowMainPacsHistoryName.setText(PacsRequestList.get(position).getDoctorName());
            holder.lblRowMainPacsHistoryRequestReason.setText(PacsRequestList.get(position).getRequestReason());

        return view;
    }

    @Override
    public int getCount() {
        // Overridden so the count follows the filtered list rather than the superclass's list.
        return PacsRequestList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public PacsRequest getItem(int position) {
        return PacsRequestList.get(position);
    }


    @Override
              public Filter getFilter() {

          return new Filter() {
              @Override
              protected FilterResults performFiltering(CharSequence constraint) {
                  FilterResults results = new FilterResults();
                  ArrayList<PacsRequest> FilteredArrList = new ArrayList<PacsRequest>();

                  if(constraint!=null){
                      // The match is case-insensitive. The id is turned into text, so typing "42"
                      // finds request 1423. Owner name and patient are not searched, so a patient
                      // name finds a row only when another field contains it.
                      constraint = constraint.toString().toLowerCase();
                      for(PacsRequest pacsRequest : MainPacsRequestList){
                          // The request date is lowercased with no null check and must be
                          // non-null; modality, doctor name and reason are skipped when null.
                          if(pacsRequest.getRequestDate().toLowerCase().contains(constraint) ||
                                  String.valueOf(pacsRequest.getiDPacsRequest()).toLowerCase().contains(constraint) ||
                                  (pacsRequest.getModality()!=null && pacsRequest.getModality().toLowerCase().contains(constraint)) ||
                                  (pacsRequest.getDoctorName()!=null && pacsRequest.getDoctorName().toLowerCase().contains(constraint)) ||
                                  (pacsRequest.getRequestReason()!=null && pacsRequest.getRequestReason().toLowerCase().contains(constraint))
                                  ){
                              FilteredArrList.add(pacsRequest);
                          }
                      }

                      results.values = FilteredArrList;
                      results.count = FilteredArrList.size();
                  } else {
                      // A null constraint shows every row again.
                      results.values = MainPacsRequestList;
                      results.count = MainPacsRequestList.size();
                  }

                  return results;
              }

              @Override
              protected void publishResults(CharSequence ConstraintFilter, FilterResults results) {
                  // Runs on the UI thread; the swap comes before the notify so the rebind reads
                  // the new rows.
                  PacsRequestList = (ArrayList<PacsRequest>) results.values;
                  notifyDataSetChanged();
              }
          };
              }

    /**
     * Caches one row's labels and its share area; getView refills them on each bind.
     */
    static class ViewHolder {

       TextView lblRowMainPacsHistoryOwnerName;
       TextView lblRowMainPacsHistoryRequestDate;
       TextView lblRowMainPacsHistoryRequestNr;
       TextView lblRowMainPacsHistoryPatient;
       TextView lblRowMainPacsHistoryModality;
       TextView lblRowMainPacsHistoryName;
       TextView lblRowMainPacsHistoryRequestReason;
       LinearLayout shareLayout;
    }
}
