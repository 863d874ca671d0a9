/*
 * Toast whose content is a custom layout holding one text label. The duration is fixed at
 * construction, and each showMessage call sets the text and displays it.
 */
package com.rentedex.eider.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {

    private Context context;

    public CustomToast(Context context, int duration) {
        super(context);
        this.context = context;
        setDuration(duration);
    }

    /**
     * Inflates a new layout on each call, so no view carries over between messages.
     */
    public void showMessage(CharSequence message){

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View toastLayout = inflater.inflate(R.layout.custom_layout_toast, null);

        TextView labelMessage = (TextView) toastLayout.findViewById(R.id.text_toast);

        setView(toastLayout);

        labelMessage.setText(message);

        super.show();

    }

}
