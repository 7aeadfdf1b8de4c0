/*
 * Parcelable track record of six fields. The Parcel constructor reads in the exact order
 * writeToParcel writes: four strings, then coverResId, then flags. A new field must be added at
 * the same position in both, or every later field is read wrongly.
 */
package me.miritix.libs.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of a playlist: its address, texts and cover. Pages hand arrays of these to
 * AudioPlayerService as the "samples" extra.
 */
public class Sample implements Parcelable {
  public static final Parcelable.Creator<Sample> CREATOR = new SampleCreator();

  public final String uri;
  public final String id;
  public final String title;
  public final String description;
  public final int coverResId;
  public final int flags;

  public Sample(String uri, String id, String title, String description, int coverResId, int flags) {
    this.uri = uri;
    this.id = id;
    this.title = title;
    this.description = description;
    this.coverResId = coverResId;
    this.flags = flags;
  }

  Sample(Parcel in) {
    this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uri);
    dest.writeString(id);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeInt(coverResId);
    // this.flags is needed because the parameter named flags hides the field; without it the
    // parcel's write flags would be stored instead.
    dest.writeInt(this.flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
