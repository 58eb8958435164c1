/*
 * Shows an array of strings in a list widget, each with a "#" prefix in the name view of
 * adapter_string_hash_item. A null array counts as empty, and each position doubles as its item
 * id.
 */
package app.ring.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qg.music.wanneng.R;

public class HashStringAdapter extends BaseAdapter {

    public String[] items;
    public Context context;

    public HashStringAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so scrolled-off rows
        // are never reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_string_hash_item, null);
        TextView textView = convertView.findViewById(R.id.name);
        // For example, the item "rock" is displayed as "#rock".
        textView.setText("#" + items[position]);
        return convertView;
    }
}
