/*
 * Implements the raw Parcelable.Creator for Audio_Entity. createFromParcel hands the Parcel to the
 * entity's Parcel constructor, and newArray returns a typed Audio_Entity array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.Audio_Entity;

public class AudioEntityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Audio_Entity fromParcel(Parcel parcel) {
        return new Audio_Entity(parcel);
    }
    public Audio_Entity[] createArray(int size) {
        return new Audio_Entity[size];
    }
}
