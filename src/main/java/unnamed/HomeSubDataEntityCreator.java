/*
 * Reconstructs HomeSubData_Entity objects from a Parcel via their Parcel constructor. The arrays
 * come from the typed createArray, so they can be cast to HomeSubData_Entity[].
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.HomeSubData_Entity;

public class HomeSubDataEntityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public HomeSubData_Entity fromParcel(Parcel parcel) {
        return new HomeSubData_Entity(parcel);
    }

    public HomeSubData_Entity[] createArray(int size) {
        return new HomeSubData_Entity[size];
    }
}
