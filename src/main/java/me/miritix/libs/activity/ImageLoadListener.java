package me.miritix.libs.activity;

import android.graphics.drawable.Animatable;

import me.relex.photodraweeview.PhotoDraweeView;

import unnamed.LoadListenerBase;
import unnamed.LoadedImageInfo;

/**
 * Per-page Fresco listener that passes the final image's pixel size to that page's
 * PhotoDraweeView.
 */
class ImageLoadListener extends LoadListenerBase<LoadedImageInfo> {
    final ImageViewer.ImagePagerAdapter imageAdapter;
    final PhotoDraweeView photoView;

    ImageLoadListener(ImageViewer.ImagePagerAdapter imgAdapter,PhotoDraweeView imageView){
        imageAdapter = imgAdapter;
        photoView = imageView;
    }

    @Override
    public void onFinalImageSet(String id, LoadedImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Without image info there is no size to pass on.
        if ( imageInfo == null )
            return;

        photoView.a(imageInfo.getWidth(),imageInfo.getHeight());
    }
}
