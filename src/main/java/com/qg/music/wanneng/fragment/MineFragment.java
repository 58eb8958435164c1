package com.qg.music.wanneng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseFragmentK;

import util.ScreenUtils;

import ad.sdk.AdSdk;
import app.ads.ContextHolder;
import app.ads.InfoFlowLogListener;
import app.listeners.MineSuggestionClickListener;
import app.listeners.MineWebViewClickListener;
import app.listeners.MineWebViewAltClickListener;
import app.util.AppUtils2;

/**
 * Tab with the suggestion, agreement and privacy entries, a rounded app icon and an info-flow ad.
 */
public class MineFragment extends BaseFragmentK {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        inflate.findViewById(R.id.sugg_rl).setOnClickListener(new MineSuggestionClickListener(this));
        inflate.findViewById(R.id.rl_agreement).setOnClickListener(new MineWebViewClickListener(this));
        inflate.findViewById(R.id.rl_privacy).setOnClickListener(new MineWebViewAltClickListener(this));

        // The corner radius is 10dp, converted to pixels for the current screen density.
        AppUtils2.loadRoundImage(requireContext(), R.mipmap.ic_launcher, ScreenUtils.dp2px(requireContext(), 10.0F), inflate.findViewById(R.id.head_icon));

        FrameLayout frameLayout = inflate.findViewById(R.id.frameLayout);
        ContextHolder infoFlowAdLoader = new ContextHolder(requireActivity());

        String xxlName = "xxl1";
        String xxlDescribe = "我的页信息流";
        // The ad slot is named by the xxlName and xxlDescribe strings and rendered into
        // frameLayout.
        AdSdk.getInstance().showTouchAd(infoFlowAdLoader.context, frameLayout, xxlName, xxlDescribe, new InfoFlowLogListener());

        return inflate;
    }
}
