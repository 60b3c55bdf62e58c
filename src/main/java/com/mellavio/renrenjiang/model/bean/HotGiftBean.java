package com.mellavio.renrenjiang.model.bean;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import java.io.Serializable;

/**
 * One gift of the hot gift list (api/v3/activities/gift/list). seletor is the row's selection
 * state in the gift sheet, 1 for the selected gift and 0 otherwise; it is not sent by the server.
 */
public class HotGiftBean extends BaseObservable implements Serializable {
    /**
     * Property ids of the binding key table in DataBinderMapperImpl (icon 2, seletor 4, price 8,
     * name 9); ItemHotGiftBindingImpl rebinds the row by these ids.
     */
    private static final int ID_ICON = 2;
    private static final int ID_SELETOR = 4;
    private static final int ID_PRICE = 8;
    private static final int ID_NAME = 9;

    private int id;
    private String name;
    private String icon;
    private double price;
    private int seletor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(ID_NAME);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(ID_ICON);
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
        notifyPropertyChanged(ID_PRICE);
    }

    @Bindable
    public int getSeletor() {
        return seletor;
    }

    public void setSeletor(int seletor) {
        this.seletor = seletor;
        notifyPropertyChanged(ID_SELETOR);
    }

    /**
     * The selected gift gets a rounded highlight behind it; the others have none.
     */
    @BindingAdapter("seletor")
    public static void setBackground(RelativeLayout view, int seletor) {
        if (seletor == 0) {
            view.setBackground(null);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        drawable.setColor(Color.parseColor("#33FFFFFF"));
        drawable.setStroke(Math.round(view.getResources().getDisplayMetrics().density), Color.parseColor("#FF7E4A"));
        view.setBackground(drawable);
    }
}
