/*
 * Stand-in for me.relex.photodraweeview.PhotoDraweeView (the "PhotoDraweeView" library, which no
 * registry serves). Only the members the app calls: the Context constructor and update(int, int), which
 * takes the loaded image's size. It shows the whole image fitted and centred; it does not zoom.
 */
package me.relex.photodraweeview;

import android.content.Context;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }

    /**
     * Takes the image's size in pixels, so the view keeps the image's aspect ratio where its
     * layout leaves one side free; the image is then fitted inside the view.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        if (imageInfoWidth > 0 && imageInfoHeight > 0)
            setAspectRatio((float) imageInfoWidth / imageInfoHeight);
    }
}
