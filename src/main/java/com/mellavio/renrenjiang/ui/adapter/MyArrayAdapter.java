/*
 * String adapter for a spinner that binds and styles both of its views itself, showing black text
 * at 14 sp in the closed spinner and at 12 sp in the drop-down rows.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Style setting for spinner's drop down hint view.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {
    /**
     * Kept alongside the array given to super so rows can bind text by position; it must be the
     * same array.
     */
    private String[] items;
    private Context context;

    public MyArrayAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, and inflating with the parent but without attaching gives
        // correct layout params.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        // text1 is the TextView id in both platform spinner layouts.
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        // setTextSize with a plain number uses sp units.
        textView.setTextSize(12);
        textView.setTextColor(Color.BLACK);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent, false);
        }
        // The closed spinner is bound the same way as the drop-down rows, only with larger text.
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextSize(14);
        textView.setTextColor(Color.BLACK);

        return convertView;
    }
}
