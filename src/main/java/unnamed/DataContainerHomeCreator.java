/*
 * Rebuilds DataContainerHome objects from a Parcel by passing it to their Parcel constructor. The
 * untyped interface methods forward to typed helpers, so the arrays they return are real
 * DataContainerHome arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.DataContainerHome;

public class DataContainerHomeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public DataContainerHome fromParcel(Parcel parcel) {
        return new DataContainerHome(parcel);
    }
    public DataContainerHome[] createArray(int size) {
        return new DataContainerHome[size];
    }
}
