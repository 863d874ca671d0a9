/*
 * Lists the videos of category 1 in a single-column RecyclerView backed by PointsVideoAdapter.
 * onCreateView sends a GET request with a fixed profile and category in the query. The callback
 * turns the JSON body into VideoInfo records through parseVideos and attaches the adapter. Until
 * the callback runs, or if the body is not valid JSON, the list has no adapter and is blank.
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

public class VideoCategory1Fragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    ArrayList items;

    JSONArray jsonItems = null;

    Handler handler = new Handler();

    /**
     * Makes one VideoInfo for each element of the "img" array, in order. The video id is the "id"
     * value read again as a string, so id 42 yields 42 and "42". Every record gets category id
     * "1", and underscores in "nombre" become spaces. A missing key throws JSONException, which is
     * caught, so the records built before it are returned.
     */
    private List parseVideos(JSONObject jsonObject) {
        List records = new ArrayList();
        try
        {
            JSONArray jsonArray = jsonObject.getJSONArray("img");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonRecord = jsonArray.getJSONObject(i);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setId(jsonRecord.getInt("id"));
                // Only a file name arrives in "img"; a fixed server path is prepended to make the
                // thumbnail URL.
                videoInfo.setImageUrl("http://media.example/admin/web/archivos/"+jsonRecord.getString("img"));
                videoInfo.setVideoId(jsonRecord.getString("id"));
                videoInfo.setCategoryId("1");
                videoInfo.setTitle(jsonRecord.getString("nombre").replace("_"," "));
                records.add(videoInfo);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return records;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.videos, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_viewv);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        HttpRequester request = new HttpRequester();
        // Concatenation gives "perfil=5&categoria=1".
        request.request("http://media.example/listadevideos.php?perfil="+5+"&categoria="+1, "GET", respuesta -> {
            Log.d("Datos", respuesta);
            try {
                JSONObject reader = new JSONObject(respuesta);
                PointsVideoAdapter adapter = new PointsVideoAdapter(parseVideos(reader));
                recyclerView.setAdapter(adapter);
            }
            catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }
        });
        items = new ArrayList();
        return rootView;
    }
}
