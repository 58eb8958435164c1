/*
 * RecyclerView adapter for the collected-songs list, reusing the music list row layout.
 * onCreateViewHolder inflates a row and keeps its views in a MusicViewHolder. onBindViewHolder
 * fills them from the song at that position, hides the menu icon and attaches a click listener
 * built from this adapter and the song.
 */
package com.qg.music.wanneng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.ring.select.MyCollectItemClickListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

public class MyCollectMusicListAdapter extends RecyclerView.Adapter {

    public Callback2 callback;
    public Context context;
    /**
     * Its size is the item count and it is read on every bind, so changes only appear after a
     * notify call.
     */
    public List<MusicBean> musicList;

    public MyCollectMusicListAdapter(Context context, List<MusicBean> musicList, Callback2 callback1) {
        this.context = context;
        this.musicList = musicList;
        this.callback = callback1;
    }

    @NonNull
    public MusicViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_list, viewGroup, false);
        return new MusicViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return musicList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a MusicViewHolder.
        MusicViewHolder musicHolder = (MusicViewHolder) holder;
        MusicBean bean = musicList.get(position);
        //音乐名称
        musicHolder.titleView.setText(bean.getMuTitle());
        //歌手
        musicHolder.signerView.setText(bean.getSigner());
        //听过人数
        musicHolder.listenCountView.setText(AppPrefs.formatPlayCount(bean.getListenCount()));
        //歌曲简介
        musicHolder.descView.setText(bean.getMuDesc().trim());
        //音乐名称
        musicHolder.titleView.setText(bean.getMuTitle());

        musicHolder.titleView.setText(bean.getMuTitle());
        //是否喜欢
        musicHolder.likeIconView.setSelected(bean.isLike());
        //隐藏播放按钮
        musicHolder.playIconView.setVisibility(View.GONE);
        //是否喜欢
        musicHolder.likeLabelView.setText(bean.isLike() ? "取消收藏" : "收藏");
        //歌曲图片
        AppUtils2.loadImage(context, 7, bean.getMuImg(), musicHolder.coverView);

        // A new listener holding the adapter and the current song is made on every bind, so a
        // recycled row always acts on the song it now shows.
        musicHolder.itemView.setOnClickListener(new MyCollectItemClickListener(this, bean));
    }


    /**
     * Looks up each row's views once, when the holder is created, so binding doesn't search the
     * view tree again.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView signerView;
        public TextView listenCountView;
        public TextView likeLabelView;
        public TextView descView;
        public ImageView likeIconView, playIconView, coverView;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            signerView = itemView.findViewById(R.id.tv_author);
            listenCountView = itemView.findViewById(R.id.tv_number);
            likeLabelView = itemView.findViewById(R.id.tv_collect);
            descView = itemView.findViewById(R.id.tv_description);
            itemView.findViewById(R.id.ll_collect);
            itemView.findViewById(R.id.ll_flash_call);
            itemView.findViewById(R.id.ll_ring_set);
            likeIconView = itemView.findViewById(R.id.img_collect);
            // playIconView holds img_menu, the row's menu icon, which is the view onBindViewHolder
            // hides.
            playIconView = itemView.findViewById(R.id.img_menu);
            coverView = itemView.findViewById(R.id.img_cover);
        }
    }

    /**
     * Declares no methods; the constructor just takes an instance of it.
     */
    public interface Callback2 {
    }


}
