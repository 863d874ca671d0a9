/*
 * Handles a tap on a points-list play button. It records the row as the adapter's selected index
 * and has the adapter fetch the user's points for that video's category. It opens VideosfActivity
 * with the video's details only if those points cover a cost that grows with the row's position;
 * otherwise it shows a toast.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PointsItemClickListener implements View.OnClickListener {
    final PointsVideoAdapter adapter;
    final int position;

    PointsItemClickListener(PointsVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // verifica reads selectedIndex to choose the category, so it has to be set before that
        // call.
        adapter.selectedIndex = position;
        adapter.verifica();  // LLAMA A LA FUNCION PARA VERIFICAR LOS PUNTOS DEL USUARIO

        if ( adapter.selectedIndex != 500) {
            // Cost is 400 points per position: row 0 is free, row 2 needs 800.
            adapter.pointsCost = (position *400);
            // points was just refreshed by verifica; if that request or parse failed it keeps its
            // earlier value, 0 on a new adapter.
            if(adapter.points >= adapter.pointsCost) {
                Intent intent = new Intent(MyAplication.getContext(), VideosfActivity.class);
                // The activity is started from the application context, which Android only allows
                // with this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", ((VideoInfo) adapter.videos.get(position)).getImageUrl());
                intent.putExtra("idcate", ((VideoInfo) adapter.videos.get(position)).getCategoryId());
                intent.putExtra("idvideo", ((VideoInfo) adapter.videos.get(position)).getVideoId());
                intent.putExtra("puntaje", adapter.pointsCost);
                intent.putExtra("nombre", ((VideoInfo) adapter.videos.get(position)).getTitle());
                MyAplication.getContext().startActivity(intent);
            }
            else {
                CustomToast custom = new CustomToast(MyAplication.getContext(), Toast.LENGTH_LONG);
                custom.showMessage("No Tienes Suficientes puntos, Por favor ver anterior video y responder las preguntas");
            }
        }
    }
}
