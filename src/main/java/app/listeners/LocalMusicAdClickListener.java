/*
 * Starts a rewarded ad load when clicked, handing the result to a RewardVideoListener built for
 * the same LocalMusicFragment.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import ad.sdk.AdSdk;

import com.qg.music.wanneng.fragment.LocalMusicFragment;

public final class LocalMusicAdClickListener implements View.OnClickListener {
    public final LocalMusicFragment fragment;

    public LocalMusicAdClickListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocalMusicFragment fragment = this.fragment;
        // getContext may be null if the fragment is detached; the value is passed to the ad SDK
        // unchecked.
        Context context = fragment.getContext();
        RewardVideoListener rewardVideoListener = new RewardVideoListener(fragment);
        // Placement id sp1 and a label are passed with the listener that will receive the ad
        // callbacks.
        AdSdk.getInstance().loadRewardAd(context, "sp1", "首页观看激励视频",rewardVideoListener);
    }
}
