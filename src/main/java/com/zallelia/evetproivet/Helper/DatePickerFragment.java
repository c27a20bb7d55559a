package com.zallelia.evetproivet.Helper;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog opened on the date in its arguments ("year", "month" 0-based, "day"); the
 * chosen date goes to the listener set with setCallBack.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;

    public DatePickerFragment() {
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), listener, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
