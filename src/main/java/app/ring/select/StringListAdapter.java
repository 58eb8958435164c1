/*
 * Shows an ArrayList of strings as rows of adapter_string_item, with each string set unchanged
 * into the name view. A null list counts as empty, and each position doubles as its item id.
 */
package app.ring.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qg.music.wanneng.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

    public ArrayList<String> items;
    public Context context;

    public StringListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for positions at or beyond size, which the widget
        // avoids by trusting getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no row view is
        // recycled.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_string_item, null);
        TextView textView = convertView.findViewById(R.id.name);
        textView.setText(items.get(position));
        return convertView;
    }
}
