/*
 * Shows a three-column grid backed by HomeListAdapter over a list of default MediaDetailsInfo
 * objects. No data is requested, and no click or refresh listener is set.
 */
package com.qg.music.wanneng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.HomeListAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import java.util.ArrayList;

public class LocalVideoFragment extends Fragment {

    public RecyclerView recyclerView;


    public HomeListAdapter listAdapter;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, null);
        recyclerView = view.findViewById(R.id.rv_main_list);
        // mediaList is a field that is never cleared, so each onCreateView adds five more items; a
        // second view creation shows ten.
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        mediaList.add(new MediaDetailsInfo());
        listAdapter = new HomeListAdapter(mediaList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        return view;
    }
}
