/*
 * Rebuilds Sample objects from a Parcel through Sample's Parcel constructor and allocates typed
 * Sample arrays.
 */
package me.miritix.libs.media;

import android.os.Parcel;
import android.os.Parcelable;

final class SampleCreator implements Parcelable.Creator<Sample> {
  @Override
  public Sample createFromParcel(Parcel in) {
    return new Sample(in);
  }

  @Override
  public Sample[] newArray(int size) {
    return new Sample[size];
  }
}
