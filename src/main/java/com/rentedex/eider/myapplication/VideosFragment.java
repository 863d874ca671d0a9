/*
 * Fragment that lists the videos of category 6. onCreateView inflates the layout, sets up the
 * RecyclerView and issues a GET for the video list. The response callback parses the JSON into
 * VideoInfo items and installs a VideoListAdapter over them, so the list has no adapter until a
 * reply parses successfully.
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

public class VideosFragment extends Fragment {


    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    JSONArray videosJson= null;
    Handler handler = new Handler();
    ArrayList videoList;



    /**
     * Builds one VideoInfo per element of the feed's "img" array. A missing or mistyped field
     * throws JSONException, which ends the loop, and the items parsed so far are returned; with
     * three entries and a bad second one, the list holds just the first. A missing "img" array
     * yields an empty list.
     */
    private List parseVideos(JSONObject feed){
        List videos = new ArrayList();
        try {
            JSONArray videosJson = feed.getJSONArray("img");
            for(int i=0; i< videosJson.length(); i++) {
                JSONObject entry = videosJson.getJSONObject(i);
                VideoInfo video = new VideoInfo();
                video.setId(entry.getInt("id"));
                // The entry's img value is a file name appended to the server's archive folder
                // path.
                video.setImageUrl( "http://app-server.example/admin/web/archivos/"+entry.getString("img"));
                // The same id field is read twice: as an int for setId and as its string form for
                // setVideoId.
                video.setVideoId(entry.getString("id"));
                // Fixed at "6" to match the categoria parameter of the request in onCreateView.
                video.setCategoryId("6");
                // Underscores become spaces; for example, "Lesson_one" is shown as "Lesson one".
                video.setTitle(entry.getString("nombre").replace("_"," "));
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
        // A span count of 1 makes the grid behave as a single-column vertical list.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        String url = "http://app-server.example/listadevideos.php?perfil=5&categoria=6";
        HttpRequester httpRequester = new HttpRequester();
        // The adapter is set only inside this callback. If the reply is not a valid JSON object,
        // the exception is logged and the RecyclerView keeps no adapter.
        httpRequester.request(url,"GET", response -> {
            Log.d("Datos",response);
            JSONObject rootObj = null;
            try {

                rootObj = new JSONObject(response);
                VideoListAdapter adapter = new VideoListAdapter(parseVideos(rootObj));
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {

                e.printStackTrace();
                Log.d("Error",e.toString());
            }
        });


        videoList = new ArrayList();
        return rootView;
    }

}
