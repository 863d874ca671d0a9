/*
 * Shows a two-column grid of items fetched from a remote endpoint. onCreateView inflates the
 * layout, sets up the RecyclerView and sends a GET request. The response callback turns the JSON
 * body into ItemInfo records with parseBooks and attaches a new ItemListAdapter over them. The
 * RecyclerView starts with no adapter, so the grid stays empty until the callback runs, and stays
 * empty if the body is not valid JSON.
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
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookGridFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    GridView gridView;
    ArrayList books;

    JSONArray jsonItems = null;

    Handler handler = new Handler();

    /**
     * Builds one ItemInfo for each element of the "img" array, in array order: order from "id",
     * image URL from "img", description from "url" and title from "nombre". A missing array or
     * field throws JSONException, which is caught. The result then holds only the records
     * completed before the failure, and is empty if "img" is absent.
     */
    private List parseBooks(JSONObject jsonObject) {
        List records = new ArrayList();
        try
        {
            JSONArray jsonArray = jsonObject.getJSONArray("img");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonRecord = jsonArray.getJSONObject(i);
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setOrder(jsonRecord.getInt("id"));
                itemInfo.setImageUrl(jsonRecord.getString("img"));
                itemInfo.setDescription(jsonRecord.getString("url"));
                itemInfo.setTitle(jsonRecord.getString("nombre"));
                records.add(itemInfo);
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
        View rootView = inflater.inflate(R.layout.libros, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // Two spans per row, so items fill left to right, two per line.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        HttpRequester request = new HttpRequester();
        // The callback receives the response body as a string and logs it in full before parsing.
        request.request("http://media.example/img.php", "GET", respuesta -> {
            Log.d("Datos", respuesta);
            try {
                JSONObject reader = new JSONObject(respuesta);
                ItemListAdapter adapter = new ItemListAdapter(parseBooks(reader));
                recyclerView.setAdapter(adapter);
            }
            catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }
        });
        gridView = (GridView) rootView.findViewById(R.id.grid);
        books = new ArrayList();
        return rootView;
    }
}
