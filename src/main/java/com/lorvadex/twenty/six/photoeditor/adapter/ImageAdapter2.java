package com.lorvadex.twenty.six.photoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvadex.twenty.six.photoeditor.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item's thumbnail, for the editor's frame and overlay lists. The other thumbnail
 * lists extend it and say where an item's thumbnail is.
 */
public class ImageAdapter2 extends BaseAdapter {
    protected final Context context;
    private final List<?> items;

    public ImageAdapter2(Context context, ArrayList<ImageItem> items) {
        this(context, (List<?>) items);
    }

    protected ImageAdapter2(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The drawable shown for the item at this position.
     */
    protected int thumbAt(int position) {
        return ((ImageItem) items.get(position)).thumb;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setPadding(6, 6, 6, 6);
        imageView.setImageResource(thumbAt(position));
        return imageView;
    }
}
