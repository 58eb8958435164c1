/*
 * Supplies the cells of a grid of price options, one per PriceBean, each showing its price name.
 * getView inflates item_price only for a new cell and keeps a ViewHolder in the view's tag, so a
 * recycled cell just gets its text reset. The list is kept as passed, so the caller's later
 * changes show only after the grid redraws.
 */
package com.qg.music.wanneng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.PackageBean;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Grid adapter for the price options (the pay screen's gv_product): one tv_priceName cell per
 * PriceBean.
 */
public class PriceAdapter extends BaseAdapter {
    public Context context;
    public List<PackageBean.ConfigBean.PriceBean> priceList;

    public PriceAdapter(Context context, List<PackageBean.ConfigBean.PriceBean> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem and getView are never asked for a position.
        return priceList == null ? 0 : priceList.size();
    }

    @Override
    public Object getItem(int position) {
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each cell's id is its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_priceName.setText(priceList.get(position).getPriceName());
        return convertView;
    }

    /**
     * The cell holder; ButterKnife binds it through PriceAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_priceName)
        public TextView tv_priceName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
