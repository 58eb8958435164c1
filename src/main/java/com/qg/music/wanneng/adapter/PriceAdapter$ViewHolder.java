package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.TextView;

import com.qg.music.wanneng.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * PriceAdapter's cell holder. It is a top-level class under the binary name of a nested
 * PriceAdapter.ViewHolder, so PriceAdapter names it PriceAdapter$ViewHolder; ButterKnife finds
 * PriceAdapter$ViewHolder_ViewBinding from that name.
 */
public class PriceAdapter$ViewHolder {
    @BindView(R.id.tv_priceName)
    public TextView tv_priceName;

    public PriceAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
