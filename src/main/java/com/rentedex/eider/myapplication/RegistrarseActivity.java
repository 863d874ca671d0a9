/*
 * Registers a new user from a form. verifica reads the text fields and stops with a toast at the
 * first required one that is empty. Otherwise it sends every field as a URL-encoded query
 * parameter in one GET request through HttpRequester, then parses the JSON reply. A success value
 * of "1" shows a thanks toast and opens LoginActivity; any other value shows an error toast.
 * onCreate must run first, because it binds the fields that verifica reads and relaxes the thread
 * policy for the synchronous request.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrarseActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate and read by verifica; platinumField, emeraldField and diamondField
     * are sent but never checked, so they may go out empty.
     */
    EditText nameField, codeField, passwordField, emailField, phoneField, addressField, idCardField, sponsorField, platinumField, emeraldField, diamondField, ageField;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.registrarse);



        nameField = (EditText) findViewById(R.id.nombre);
        codeField = (EditText) findViewById(R.id.codigo);
        passwordField = (EditText) findViewById(R.id.claver);
        emailField = (EditText) findViewById(R.id.correo);
        phoneField = (EditText) findViewById(R.id.tel);
        addressField = (EditText) findViewById(R.id.direccions);
        diamondField = (EditText) findViewById(R.id.diamante);

        idCardField = (EditText) findViewById(R.id.cc);
        platinumField = (EditText) findViewById(R.id.platino);
        sponsorField = (EditText) findViewById(R.id.austiciador);
        ageField = (EditText) findViewById(R.id.edad);
        emeraldField = (EditText) findViewById(R.id.esmeralda);

        // Permitir el acceso a la red en el hilo principal
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        // verifica waits for the response text on whatever thread calls it, and on the main thread
        // Android's default policy would throw NetworkOnMainThreadException for that call.
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Checks nine fields in a fixed order with equals(""), so only a truly empty string fails and
     * a field holding just spaces passes. Example: name "Ana" with an empty code shows the toast
     * in the second branch and sends nothing. The declared UnsupportedEncodingException cannot
     * arise for UTF-8, which every Java platform supports.
     */
    public void verifica(View view) throws UnsupportedEncodingException {
        String nombre = nameField.getText().toString();
        String codigo = codeField.getText().toString();
        String clave = passwordField.getText().toString();

        String correo = emailField.getText().toString();
        String telefono = phoneField.getText().toString();
        String direccion = addressField.getText().toString();
        String CE = idCardField.getText().toString();
        String EDAD = ageField.getText().toString();
        String PATROCINADOR= sponsorField.getText().toString();

        if (nombre.equals("")) {
            // Mostramos el mensaje
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (codigo.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();

        } else if (clave.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (correo.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (telefono.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();

        } else if (direccion.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (CE.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (PATROCINADOR.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else if (EDAD.equals("")) {
            Toast.makeText(this, "Ha dejado campos vacios", Toast.LENGTH_LONG)
                    .show();


        } else {
            //se prepara para enviar la consulta
            String url = "http://quizapp.example/registro.php?nombre=" + URLEncoder.encode(String.valueOf(nameField.getText()), "UTF-8") + "&codigo=" + URLEncoder.encode(String.valueOf(codeField.getText()), "UTF-8") + "&clave=" + URLEncoder.encode(String.valueOf(passwordField.getText()), "UTF-8") + "&cc=" + URLEncoder.encode(String.valueOf(idCardField.getText()), "UTF-8") + "&tel=" + URLEncoder.encode(String.valueOf(phoneField.getText()), "UTF-8") + "&direccion=" + URLEncoder.encode(String.valueOf(addressField.getText()), "UTF-8") + "&correo=" + URLEncoder.encode(String.valueOf(emailField.getText()), "UTF-8") + "&austiciador=" + URLEncoder.encode(String.valueOf(sponsorField.getText()), "UTF-8") + "&platino=" + URLEncoder.encode(String.valueOf(platinumField.getText()), "UTF-8") + "&esmeralda=" + URLEncoder.encode(String.valueOf(emeraldField.getText()), "UTF-8") + "&diamante=" + URLEncoder.encode(String.valueOf(diamondField.getText()), "UTF-8") + "&edad=" + URLEncoder.encode(String.valueOf(ageField.getText()), "UTF-8");
            // Each value in the URL was escaped with URLEncoder, so a space becomes + and
            // non-ASCII characters become UTF-8 %XX bytes; for example "José Luis" is sent as
            // "Jos%C3%A9+Luis". The result is the raw response text, and null is treated as a
            // failed call.
            String respcompleta = new HttpRequester().request(url, "GET");
            Log.d("APPLOG73", String.valueOf(respcompleta));
            String success=null;
            if (respcompleta != null ) {
                try {
                    JSONObject jsonRootObject = new JSONObject(respcompleta);
                    // getString throws JSONException when the key is absent and turns a non-string
                    // value into text, so a JSON number 1 still compares equal to "1".
                    success= jsonRootObject.getString("success");
                    Log.d("APPLOG73",success);
                    if(success.equals("1")) {



                        Toast.makeText(getApplicationContext(),
                                "Gracias por Registrarte " +
                                        "El administrador validara Tus datos", Toast.LENGTH_SHORT).show();

                        // This activity is not finished, so pressing back from the login screen
                        // returns to the filled form.
                        Intent logear= new Intent(getApplicationContext(),LoginActivity.class);
                        startActivity(logear);



                    }else {
                        Toast.makeText(getApplicationContext(),
                                "Codigo Registrado o Problemas al Registrarse", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing success key ends here with only a log entry, and
                    // the user sees no toast.
                    e.printStackTrace();
                    Log.d("Error", e.toString());
                }

            } else {
                // A null response gives no user feedback either; only this log line records it.
                Log.d("Datos","FALOO");
            }
        }
    }

}
