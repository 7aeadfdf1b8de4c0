/*
 * Shows drawable resources as swipeable, zoomable pages. onCreate reads extras "resId" and "list",
 * settles the id array, finds the starting page and wires the pager, adapter and dot indicator.
 * The adapter copies the array reference when built, so imageIds must be final before it is
 * created. Each page is a PhotoDraweeView loaded by Fresco.
 */
package me.miritix.libs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import eu.solrodex.tataloo.R;

import me.miritix.libs.MultiTouchViewPager;
import me.relex.circleindicator.CircleIndicator;
import me.relex.photodraweeview.PhotoDraweeView;

public class ImageViewer extends AppCompatActivity{

    private int[] imageIds;
    private int resId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be set up before any controller is built; the check skips it when it is
        // already done, for example when the activity is recreated.
        if ( !Fresco.hasBeenInitialized() )
            Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        setContentView(R.layout.activity_image_viewer);
        Intent intent = getIntent();
        if ( intent.hasExtra("resId")){
            resId = intent.getIntExtra("resId",0);
        }
        if ( intent.hasExtra("list") ){
            imageIds = intent.getIntArrayExtra("list");
        }

        // Without "list" the pager shows only resId, which stays 0 if that extra is missing too.
        if ( imageIds == null ){
            imageIds = new int[]{resId};
        }


        // Index of resId in the array: for list {5, 9, 7} and resId 9 the loop stops at 1. If
        // resId is absent, position ends equal to the length, which ViewPager clamps to the last
        // page.
        int position = 0;
        for (int i : imageIds){
            if ( i == resId )
                break;
            position++;
        }

        CircleIndicator indicator = findViewById(R.id.indicator);
        MultiTouchViewPager viewPager = findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        indicator.setViewPager(viewPager);

        if ( imageIds.length == 1 )
            indicator.setVisibility(View.GONE);
    }


    public class  ImagePagerAdapter extends PagerAdapter {
        private int[] imageIds;

        public ImagePagerAdapter(){
            imageIds = ImageViewer.this.imageIds;
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(Uri.parse("res:///" + imageIds[position]));
            controllerBuilder.setOldController(photoDraweeView.getController());
            // Once the final image arrives, the listener hands its size to this page's view.
            controllerBuilder.setControllerListener(new ImageLoadListener(this,photoDraweeView));
            photoDraweeView.setController(controllerBuilder.build());

            // If adding fails, the error is only logged and the view is still returned as the page
            // key.
            try {
                container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoDraweeView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view itself, so removal casts it and isViewFromObject compares
            // by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
