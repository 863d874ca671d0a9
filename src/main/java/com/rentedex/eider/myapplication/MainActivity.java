/*
 * Hosts one list at a time in the container. The options menu gets one entry per string in
 * R.array.secciones, each with an item id equal to its index. Choosing an entry replaces the shown
 * fragment with the SECTIONS class at that index.
 */
package com.rentedex.eider.myapplication;

import android.app.Fragment;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends AppCompatActivity {

    /** The lists, one options-menu entry each, in the order of the "secciones" titles. */
    static final Class[] SECTIONS = {BookGridFragment.class, VideoCategory1Fragment.class,
            VideosCategory2Fragment.class, VideoCategory3Fragment.class, VideoCategory4Fragment.class,
            VideosCategory5Fragment.class, VideosFragment.class, CategoryVideos7Fragment.class,
            VideoCategory8Fragment.class, VideoCategory9Fragment.class, CategoryVideos10Fragment.class,
            VideoCategory11Fragment.class, VideosCategory12Fragment.class, CategoryVideos13Fragment.class,
            CategoryVideos15Fragment.class, CategoryVideos16Fragment.class, VideoCategory17Fragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Permitir el acceso a la red en el hilo principal
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());

        // Section 0 is shown only on a fresh start; after a restore, the fragment manager brings
        // back the fragment that was shown before.
        if (savedInstanceState == null) {
            showSection(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] titles = getResources().getStringArray(R.array.secciones);
        for (int i = 0; i < titles.length; i++) {
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids at or past the array's end go to the superclass, so a titles array longer than
        // SECTIONS cannot index past it. MainScreenTest expects 17 entries, one per class here.
        if (item.getItemId() < SECTIONS.length) {
            showSection(item.getItemId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment.instantiate creates the class by name through its no-argument constructor, so every
     * SECTIONS entry needs one, and index must be below SECTIONS.length.
     */
    void showSection(int index) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, SECTIONS[index].getName()))
                .commit();
    }
}
