/*
 * Lists the videos of this category in a single-column RecyclerView. onCreateView inflates the
 * view and starts an HTTP GET for the listing; the callback parses the body with parseVideos and
 * installs a new VideoListAdapter. Unlike the similar fragments, each item's video id is taken
 * from the numeric id and its category id is set to "7".
 */
package com.rentedex.eider.myapplication;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryVideos7Fragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    ArrayList videoList;
    JSONArray jsonArray = null;
    Handler handler = new Handler();

    /**
     * Turns each "img" array element into a VideoInfo. The first JSONException ends the loop and
     * the videos built before it are returned, so a missing array gives an empty list and a broken
     * second entry gives one video.
     */
    private List<VideoInfo> parseVideos(JSONObject jsonObject) {
        List<VideoInfo> videos = new ArrayList<VideoInfo>();

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("img");
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject json = jsonArray.getJSONObject(i);
                VideoInfo video = new VideoInfo();
                video.setId(json.getInt("id"));
                // The server provides only the file name, which is appended to a fixed folder path
                // for the preview source.
                video.setImageUrl("http://backend.example/admin/web/archivos/" + json.getString("img"));
                // The video id is the numeric id read back as text, so an id of 42 becomes "42";
                // the url field is not read.
                video.setVideoId(json.getString("id"));
                video.setCategoryId("7");  // ID de la categoria correspondiente
                // Underscores become spaces, e.g. "paso_uno" shows as "paso uno".
                video.setTitle(json.getString("nombre").replace("_", " "));
                videos.add(video);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return videos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.videos, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_viewv);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        HttpRequester httpRequester = new HttpRequester();
        // The callback sets the adapter on recyclerView, which must already be configured; invalid
        // JSON is only logged.
        httpRequester.request("http://backend.example/listadevideos.php?perfil=5&categoria=7", "GET", data -> {
            Log.d("Datos", data);

            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(data);

                VideoListAdapter videoListAdapter = new VideoListAdapter(parseVideos(jsonObject));

                recyclerView.setAdapter(videoListAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }
        });

        videoList = new ArrayList();
        return rootView;

    }


}
