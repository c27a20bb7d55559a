/*
 * Static helpers that build a URL query string from key/value pairs, convert dates to and from
 * dd.MM.yyyy text with or without HH:mm, and format an integer as grouped money text. Parse and
 * format failures come back as null. getDailyCashString groups digits through insertPeriodically.
 */
package com.zallelia.evetproivet.Worker;

import android.net.Uri;

import com.zallelia.evetproivet.Helper.Parameter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utility {
    /**
     * An empty list leaves "?", and cutting the trailing character then returns an empty string;
     * only values are URL-encoded, while keys go in as given.
     */
    public static String CreateUrlString(List<Parameter> parameters) {
        String url = "?";
        for (Parameter parameter : parameters) {
            url += parameter.getKey() + "=" + Uri.encode(parameter.getValue()) + "&";
        }

        return url.substring(0, url.length() - 1);
    }

    public static Date StringToShortDate(String dateString) {
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);

        try {
            return df.parse(dateString);
        } catch (ParseException e) {
            // Unparseable text gives null, so callers must check for it.
            return null;
        }
    }

    public static String DateToShortString(Date date) {
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        try {
            return  "" + df.format(date);
        } catch (Exception exception) {
            return null;
        }
    }

    public static Date StringToLongDate(String dateString) {
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);

        try {
            return df.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String DateToLongString(Date date) {
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
        try {
            return  "" + df.format(date);
        } catch (Exception exception) {
            return null;
        }
    }

    public static String getDailyCashString(int Value) {
        String Result;
        // Value is divided by 10 and the last two remaining digits become decimals: 12345670 gives
        // "12.345,67". The digits are formatted without the sign, which goes back before grouping.
        String cashString = Integer.toString(Math.abs(Value / 10));
        // Magnitudes below 10 divide to 0 and return plain "0", with no decimals.
        if(Value / 10 == 0) {
            return "0";
        } else if(cashString.length() == 1) {
            String temp = new StringBuilder(cashString).insert(0, "00").toString();
            Result = new StringBuilder(temp).insert(temp.length() - 2, ",").toString();
        } else if(cashString.length() == 2) {
            String temp = new StringBuilder(cashString).insert(0, "0").toString();
            Result = new StringBuilder(temp).insert(temp.length() - 2, ",").toString();
        } else {
            Result = new StringBuilder(cashString).insert(cashString.length() - 2, ",").toString();
        }
        if(Value < 0) {
            Result = "-" + Result;
        }

        // Group the integer part in threes with '.' separators
        String[] parts = Result.split(",");
        // The integer part, minus sign included, is reversed so groups of three count from the
        // units digit, then reversed back.
        Result = new StringBuilder(insertPeriodically(new StringBuilder(parts[0]).reverse().toString(), ".", 3)).reverse().toString() + "," + parts[1];
        if(Result.contains("-")) {
            // -123450 groups as "-.123,45", so a dot straight after the minus is dropped to give
            // "-123,45".
            if(Result.charAt(1) == '.') {
                Result = new StringBuilder(Result).deleteCharAt(1).toString();
            }
        }

        return  Result;
    }

    /**
     * Cuts text into period-sized chunks from the start and joins them with insert: "54321", "."
     * and 3 give "543.21"; period must be positive for index to advance.
     */
    public static String insertPeriodically(
            String text, String insert, int period)
    {
        StringBuilder builder = new StringBuilder(
                text.length() + insert.length() * (text.length()/period) + 1);

        int index = 0;
        String prefix = "";
        while (index < text.length())
        {
            // Don't put the insert in the very first iteration.
            builder.append(prefix);
            prefix = insert;
            builder.append(text.substring(index,
                    Math.min(index + period, text.length())));
            index += period;
        }
        return builder.toString();
    }
}
