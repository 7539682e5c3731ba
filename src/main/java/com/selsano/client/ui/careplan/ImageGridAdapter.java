/*
 * Supplies a grid of image thumbnails. getCount and getView read the imageThumbs vector, and each
 * cell loads its thumbnail through loadAwsImage with the stored AwsConfiguration. A tap opens
 * ImageViewerActivity with the URL at the same index of fullScreenImages, so the two vectors are
 * paired by position. The adapter never calls notifyDataSetChanged itself.
 */
package com.selsano.client.ui.careplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selsano.core.model.dto.auth.AwsConfiguration;
import com.selsano.core.ui.ext.ViewExtKt;
import com.lanvalio.features.shared.ui.activity.ImageViewerActivity;

import java.util.Vector;

public class ImageGridAdapter extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private Vector<String> imageThumbs = new Vector<>();
    private final Vector<String> fullScreenImages = new Vector<>();

    private final AwsConfiguration awsConfiguration;

    public ImageGridAdapter(Context context, AwsConfiguration awsConfiguration) {
        this.mContext = context;
        this.awsConfiguration = awsConfiguration;
    }

    @Override
    public int getCount() {
        return imageThumbs.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads the vectors directly, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (null == convertView) {
            // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            // Cells are a fixed 200 by 200 pixels with 8 pixels of padding on each side, which
            // leaves a 184 by 184 area for the image.
            imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        
        // Load the thumbnail using the AWS configuration
        ViewExtKt.loadAwsImage(imageView, imageThumbs.elementAt(position), awsConfiguration, null);
        
        // The listener is set again on every bind, so a recycled view opens the image for its
        // current position. fullScreenImages needs an entry at that position, and mContext must be
        // an Activity or the cast throws ClassCastException.
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ImageViewerActivity.class);
            intent.putExtra("URL_KEY", fullScreenImages.elementAt(position));
            ((Activity) mContext).startActivity(intent);
        });
        return imageView;
    }

    public Vector<String> getFullScreenImages() {
        return fullScreenImages;
    }

    public Vector<String> getImageThumbs() {
        return imageThumbs;
    }

    /**
     * This keeps the passed vector itself rather than a copy, so later edits to it change what the
     * grid shows.
     */
    public void setImageThumbs(Vector<String> imageThumbs) {
        this.imageThumbs = imageThumbs;
    }
}
