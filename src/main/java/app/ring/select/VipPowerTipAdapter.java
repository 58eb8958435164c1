/*
 * Lists VIP tips from the vip_power_tip string array, each with an icon found by name from its
 * position. Rows are recycled through a ViewHolder kept in the view's tag, so findViewById runs
 * once per inflated row instead of on every bind. The titles are read once, in the constructor.
 */
package app.ring.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qg.music.wanneng.R;

public class VipPowerTipAdapter extends BaseAdapter {

    public String[] titles;
    public Context context;

    public VipPowerTipAdapter(Context context) {
        this.context = context;
        this.titles = context.getResources().getStringArray(R.array.vip_power_tip);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_tip_item, null);
            viewHolder.icon = convertView.findViewById(R.id.icon);
            viewHolder.title = convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view's tag holds the ViewHolder stored when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is resolved by name at runtime, so position 2 looks up the drawable
        // icon_vip_power_tip_2. Each tip at index n therefore needs a matching drawable
        // icon_vip_power_tip_n.
        int resId = context.getResources().getIdentifier("icon_vip_power_tip_" + position, "drawable", context.getPackageName());
        viewHolder.title.setText(titles[position]);
        viewHolder.icon.setImageResource(resId);
        return convertView;
    }

    /**
     * An inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
