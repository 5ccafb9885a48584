/*
 * Lists typefaces for a picker by showing the same sample text in each one, and the item at a
 * position is that typeface itself.
 */
package com.lorvadex.twenty.six.photoeditor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the same text in each typeface, for the text dialog's font list.
 */
public class FontAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Typeface> fonts;
    private final String text;

    public FontAdapter(Activity activity, ArrayList<Typeface> fonts, String text) {
        this.activity = activity;
        this.fonts = fonts;
        this.text = text;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView, so any other convertView is replaced
        // by a new one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // Padding is in pixels, and the size 20 is in scaled pixels because setTextSize(float)
        // takes sp.
        textView.setPadding(16, 8, 16, 8);
        textView.setTextSize(20);
        textView.setText(text);
        textView.setTypeface(fonts.get(position));
        return textView;
    }
}
