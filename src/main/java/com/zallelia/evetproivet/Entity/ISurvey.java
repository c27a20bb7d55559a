/*
 * Holds a survey id and name and implements Parcelable so instances can be passed between Android
 * components. writeToParcel writes the int and then the string, and the protected constructor
 * reads them back in that same order. The two must stay in step when fields are added, or values
 * will be read into the wrong fields.
 */
package com.zallelia.evetproivet.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ISurvey implements Parcelable {

    private int IDSurvey;
    private String Name;


    public int getIDSurvey() {
        return IDSurvey;
    }
    public void setIDSurvey(int IDSurvey) {
        this.IDSurvey = IDSurvey;
    }
    public String getName() {
        return Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.IDSurvey);
        parcel.writeString(this.Name);

    }

    public ISurvey() {

    }

    protected ISurvey(Parcel parcel) {

        this.IDSurvey = parcel.readInt();
        this.Name = parcel.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild ISurvey objects from a parcel, and
     * to size arrays of them.
     */
    public static final Parcelable.Creator<ISurvey> CREATOR = new Parcelable.Creator<ISurvey>() {
        @Override
        public ISurvey createFromParcel(Parcel source) {
            return new ISurvey(source);
        }

        @Override
        public ISurvey[] newArray(int size) {
            return new ISurvey[size];
        }
    };
}
