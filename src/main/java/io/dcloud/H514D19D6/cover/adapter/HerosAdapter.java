/*
 * Feeds an AdapterView with hero entries held as maps in a raw ArrayList, each row showing an
 * image loaded through Glide and a name. getView inflates hero_grid_item only when the view has no
 * row to reuse, caches the two child views in a ViewHolder stored as the row's tag, then binds the
 * map at that position.
 */
package io.dcloud.H514D19D6.cover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HerosAdapter extends BaseAdapter {

    private Context context;

    /**
     * Each element must be a HashMap with "img" and "name" keys; getView casts it and calls
     * toString on both values, so a missing key throws.
     */
    private ArrayList datas;

    public HerosAdapter(Context context, ArrayList datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID, so IDs are not stable when the list changes.
        return position;
    }

    private final class ViewHolder {
        ImageView img;
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if(convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hero_grid_item, null);
            vh.img = (ImageView)convertView.findViewById(R.id.img);
            vh.name = (TextView)convertView.findViewById(R.id.name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        String imgPath = ((HashMap) datas.get(position)).get("img").toString();
        // A value not starting with "http" is taken as a relative path and gets a fixed base
        // address in front, so "a.png" becomes the base plus "a.png"; "https" addresses pass
        // unchanged.
        if (!imgPath.startsWith("http")){
            imgPath = "http://dota.uuu9.com/hero/" + imgPath;
        }
        Glide.with(context).load(imgPath).into(vh.img);
        vh.name.setText(((HashMap) datas.get(position)).get("name").toString());
        return convertView;
    }
}
