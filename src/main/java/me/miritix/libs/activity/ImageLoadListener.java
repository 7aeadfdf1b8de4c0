/*
 * Listens for Fresco finishing an image load and passes the decoded image's width and height to
 * the PhotoDraweeView it was built for.
 */
package me.miritix.libs.activity;

import android.graphics.drawable.Animatable;

import me.relex.photodraweeview.PhotoDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    final ImageViewer.ImagePagerAdapter imageAdapter;
    final PhotoDraweeView photoView;

    ImageLoadListener(ImageViewer.ImagePagerAdapter imgAdapter,PhotoDraweeView imageView){
        imageAdapter = imgAdapter;
        photoView = imageView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // No size is known without image info, so the view is left unchanged.
        if ( imageInfo == null )
            return;

        photoView.update(imageInfo.getWidth(),imageInfo.getHeight());
    }
}
