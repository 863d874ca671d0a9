/*
 * Checks the first section after login. The book grid loads in two columns with four entries, and
 * the second entry shows its title and link. Its thumbnail arrives through Volley, and tapping it
 * fires a VIEW intent for that link.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BooksTest extends AppTestCase {

    @Test
    public void gridShowsThumbnailsAndOpensTheLink() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.my_recycler_view);
        // The adapter is set asynchronously after login, so the grid is read only once it is
        // there.
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());

        // Child 1 is the second book, in the top-right cell of the two-column grid.
        View book = grid.getChildAt(1);
        assertEquals("Libro_2", ((TextView) book.findViewById(R.id.texto)).getText().toString());
        assertEquals("http://libros.example/libro2", ((TextView) book.findViewById(R.id.url)).getText().toString());
        NetworkImageView thumbnail = (NetworkImageView) book.findViewById(R.id.img);
        // The image is delivered after a delay on the main looper, so idleUntil keeps moving the
        // clock until a drawable appears.
        idleUntil(() -> thumbnail.getDrawable() != null);

        thumbnail.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://libros.example/libro2", open.getDataString());
    }
}
