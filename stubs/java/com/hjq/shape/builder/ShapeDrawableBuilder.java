// Stand-in for ShapeView's builder.ShapeDrawableBuilder (the hjq ShapeView library is not served).
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The background of a shape view: a GradientDrawable with a solid colour, a stroke and a corner
 * radius. They start from the layout attributes app:shape_solidColor, app:shape_strokeColor,
 * app:shape_strokeWidth and app:shape_radius, applied at once when the layout gives any of them;
 * setters change them and intoBackground() applies them.
 */
public class ShapeDrawableBuilder {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        solidColor = readColor(attrs, "shape_solidColor", Color.TRANSPARENT);
        strokeColor = readColor(attrs, "shape_strokeColor", Color.TRANSPARENT);
        strokeWidth = (int) readDimension(attrs, "shape_strokeWidth");
        radius = readDimension(attrs, "shape_radius");
        if (attrs != null && (attrs.getAttributeValue(NAMESPACE, "shape_solidColor") != null
                || attrs.getAttributeValue(NAMESPACE, "shape_strokeColor") != null)) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    private int readColor(AttributeSet attrs, String name, int defaultColor) {
        if (attrs == null) {
            return defaultColor;
        }
        int resId = attrs.getAttributeResourceValue(NAMESPACE, name, 0);
        if (resId != 0) {
            return view.getContext().getColor(resId);
        }
        String value = attrs.getAttributeValue(NAMESPACE, name);
        return value == null ? defaultColor : Color.parseColor(value);
    }

    /** A dimension in pixels, from a dimen resource or a literal such as "8.0dip" or "2px". */
    private float readDimension(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        int resId = attrs.getAttributeResourceValue(NAMESPACE, name, 0);
        if (resId != 0) {
            return view.getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(NAMESPACE, name);
        if (value == null) {
            return 0;
        }
        int unitStart = 0;
        while (unitStart < value.length()
                && (Character.isDigit(value.charAt(unitStart)) || value.charAt(unitStart) == '.'
                || value.charAt(unitStart) == '-')) {
            unitStart++;
        }
        float number = Float.parseFloat(value.substring(0, unitStart));
        String unit = value.substring(unitStart);
        int type = unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(type, number, view.getResources().getDisplayMetrics());
    }
}
