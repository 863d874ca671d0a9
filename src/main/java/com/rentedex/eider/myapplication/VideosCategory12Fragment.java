/*
 * Fragment that lists the videos of category 12 in a one-column grid. onCreateView inflates the
 * layout, sets up the RecyclerView and starts a GET request for the category's video list. The
 * callback parses the response's "img" array into VideoInfo entries through parseVideos and
 * installs a VideoListAdapter with them. Until that response arrives, the RecyclerView has no
 * adapter.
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

public class VideosCategory12Fragment extends Fragment {


    JSONArray jsonArray = null;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    Handler handler = new Handler();

    /**
     * Builds one VideoInfo per element of the "img" array. The numeric id fills both id and
     * videoId, the image file name is appended to the server's files path, the category is fixed
     * to "12", and underscores in the name become spaces, so "my_first_clip" shows as "my first
     * clip". On a JSON error the loop stops and the entries built so far are returned, which may
     * be none.
     */
    private List parseVideos(JSONObject video){
        List videos = new ArrayList();
        try{


            JSONArray data = video.getJSONArray("img");

            for (int i=0; i<data.length(); i++){
                JSONObject movie = data.getJSONObject(i);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setId(movie.getInt("id"));
                videoInfo.setImageUrl("http://api.example/admin/web/archivos/" + movie.getString("img"));
                videoInfo.setVideoId(movie.getString("id"));
                videoInfo.setCategoryId("12");
                videoInfo.setTitle(movie.getString("nombre").replace("_" , " "));
                videos.add(videoInfo);
            }


        }
        catch(JSONException e){
            e.printStackTrace();
        }
        return videos;
    }


    ArrayList items;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.videos, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_viewv);

        // A grid with a span count of 1 lays the rows out like a vertical list.
        layoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(layoutManager);



        String url = "http://api.example/listadevideos.php?perfil=5&categoria=12";

        HttpRequester request = new HttpRequester();
        request.request(url, "GET", responseBody -> {
            Log.d("Datos", responseBody);

            try {

                // A body that is not a JSON object lands in the catch, and the list stays without
                // an adapter.
                JSONObject json = new JSONObject(responseBody);
                VideoListAdapter adapter = new VideoListAdapter(parseVideos(json));
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }
        });

        // items is replaced with an empty list on each view creation; the adapter gets its own
        // parsed list instead.
        items = new ArrayList<>();
        return rootView;

    }
}
