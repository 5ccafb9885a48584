/*
 * Backs a grid where each cell loads an image from a url with Volley and shows a name under it.
 * Each adapter makes its own request queue and in-memory cache. Positions index both lists, and
 * the url list sets the count.
 */
package com.lorvadex.twenty.six.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The exit screen's grid: each cell shows its item's image, loaded from its url, and its name.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> imageUrls;
    private final ArrayList<String> names;
    private final ImageLoader imageLoader;
    /** Fetches the images; the exit screen stops it in its onDestroy. */
    public final RequestQueue requestQueue;

    public ImageAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> names) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.names = names;
        // LruCache counts entries by default, so this holds the 32 most recently used bitmaps.
        final LruCache<String, Bitmap> cache = new LruCache<>(32);
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @Override
    public int getCount() {
        // names must have at least as many entries as imageUrls, because getView reads names at
        // every position counted here.
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is assumed to be one built below: a vertical layout with the image view
        // first and the text view second.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            // The image is 200 pixels high and fills the cell's width.
            cell.addView(new NetworkImageView(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
            cell.addView(new TextView(context));
        }
        ((NetworkImageView) cell.getChildAt(0)).setImageUrl(imageUrls.get(position), imageLoader);
        ((TextView) cell.getChildAt(1)).setText(names.get(position));
        return cell;
    }
}
