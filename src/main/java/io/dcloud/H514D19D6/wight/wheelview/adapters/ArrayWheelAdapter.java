package io.dcloud.H514D19D6.wight.wheelview.adapters;

import android.content.Context;

/** Items of a WheelView taken from an array; each item shows as its toString(). */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (items == null || index < 0 || index >= items.length || items[index] == null) return null;
        return items[index].toString();
    }
}
