/*
 * Rebuilds HomeData_Entity objects from a Parcel by calling their Parcel constructor. The
 * Object-typed interface methods only delegate to the typed fromParcel and createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.HomeData_Entity;

public class HomeDataEntityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public HomeData_Entity fromParcel(Parcel parcel) {
        return new HomeData_Entity(parcel);
    }
    public HomeData_Entity[] createArray(int size) {
        return new HomeData_Entity[size];
    }
}
