/*
 * Creates Ganesha_Name_Entity instances from a Parcel through the entity's Parcel constructor.
 * newArray returns a typed Ganesha_Name_Entity array, so callers can cast the results to the
 * entity type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.Ganesha_Name_Entity;

public class GaneshaNameEntityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Ganesha_Name_Entity fromParcel(Parcel parcel) {
        return new Ganesha_Name_Entity(parcel);
    }
    public Ganesha_Name_Entity[] createArray(int size) {
        return new Ganesha_Name_Entity[size];
    }
}
