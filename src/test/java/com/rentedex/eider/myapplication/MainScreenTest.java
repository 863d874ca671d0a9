/*
 * Walks every options-menu entry of the main screen after login. Entries 1 to 16 each show a video
 * list of two lessons, titled with the category number taken from the entry's title. Categories 1,
 * 2 and 3 must use PointsVideoAdapter, and the others must not. Entry 0 is left for last and must
 * bring back the book grid.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestCase {

    /**
     * These are kept as strings because they are compared with numbers cut out of the menu titles.
     */
    private static final List<String> POINTS_CATEGORIES = Arrays.asList("1", "2", "3");

    @Test
    public void eachMenuEntryShowsItsCategoryList() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals(17, menu.size());

        for (int i = 1; i < menu.size(); i++) {
            MenuItem entry = menu.getItem(i);
            // Titles read "Categoria N", so stripping the prefix leaves N; for example, "Categoria
            // 15" gives "15", which the first lesson's title must contain.
            String category = entry.getTitle().toString().replace("Categoria ", "");
            main.onOptionsItemSelected(entry);
            // Commits the fragment replacement before its list view is looked up.
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView list = (RecyclerView) main.findViewById(R.id.my_recycler_viewv);
            idleUntil(() -> list.getAdapter() != null);
            // The entry's title is the failure message, so a failure names its category.
            assertEquals(entry.getTitle().toString(), POINTS_CATEGORIES.contains(category),
                    list.getAdapter() instanceof PointsVideoAdapter);
            assertEquals(2, list.getAdapter().getItemCount());
            TextView title = (TextView) list.getChildAt(0).findViewById(R.id.texto);
            assertEquals("Leccion 1 de la categoria " + category, title.getText().toString());
        }

        main.onOptionsItemSelected(menu.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof BookGridFragment);
    }
}
