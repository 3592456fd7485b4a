/*
 * Parcelable.Creator for Video_Entity. The untyped interface methods delegate to typed helpers:
 * one builds an entity from the Parcel, and the other allocates an array of the requested size,
 * which starts filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmevex.parser.Video_Entity;

public class VideoEntityCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel in) {
		return createVideoEntity(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newVideoEntityArray(size);
	}

	public Video_Entity createVideoEntity(Parcel in) {
		return new Video_Entity(in);
	}

	public Video_Entity[] newVideoEntityArray(int size) {
		return new Video_Entity[size];
	}

}
