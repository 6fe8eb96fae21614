/*
 * Holds the ad settings: an app id, three ad unit keys and two counts. They can travel as a
 * Parcel. writeToParcel writes the four strings and then the two ints, and the Parcel constructor
 * reads them back in exactly that order. A field added to one side must be added at the same point
 * in the other, or every later value is read into the wrong field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad configuration: app id, ad unit keys and interval counts
 */
public class AddModel implements Parcelable {

    public String app_id;
    public String interstitial_add_key;
    public String banner_add_key;
    public String banner_add_home_key;
    public int add_interval_count;
    /**
     * PreviewActivity compares its scroll counter against this value. With 3, an interstitial is
     * tried on the third counted change. With 0 or less, it is tried on every change.
     */
    public int secondaryCount;

    public AddModel() {
    }

    /**
     * The reads must mirror writeToParcel field for field: four readString calls, then two readInt
     * calls.
     */
    public AddModel(Parcel parcel) {
        app_id = parcel.readString();
        interstitial_add_key = parcel.readString();
        banner_add_key = parcel.readString();
        banner_add_home_key = parcel.readString();
        add_interval_count = parcel.readInt();
        secondaryCount = parcel.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray returns an array of the given
     * size with every slot null.
     */
    public static final Parcelable.Creator<AddModel> CREATOR = new Parcelable.Creator<AddModel>() {
        public AddModel createFromParcel(Parcel parcel) {
            return new AddModel(parcel);
        }

        public AddModel[] newArray(int size) {
            return new AddModel[size];
        }
    };


    @Override
    public String toString() {
        return "AddModel{" +
                "app_id='" + app_id + '\'' +
                ", interstitial_add_key='" + interstitial_add_key + '\'' +
                ", banner_add_key='" + banner_add_key + '\'' +
                ", banner_add_home_key='" + banner_add_home_key + '\'' +
                ", add_interval_count=" + add_interval_count +
                '}';
    }

    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app_id);
        dest.writeString(interstitial_add_key);
        dest.writeString(banner_add_key);
        dest.writeString(banner_add_home_key);
        dest.writeInt(add_interval_count);
        dest.writeInt(secondaryCount);
    }
}
