/*
 * Runs the same check on the news, notification and Yojna adapters. Each is built from two items
 * parsed by Gson, of which only one matches rain.
 */
package com.code.files.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.code.files.models.News;
import com.code.files.models.Notification;
import com.code.files.models.Yojna;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Android filters a search on a worker thread, then publishes the result on the main thread;
 * Robolectric runs both steps at once, so the worker's step is run here on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Gson fills only the fields named in the JSON, so each item carries just a title.
     * Arrays.asList gives a fixed-size list backed by the parsed array.
     */
    private static <T> List<T> list(String json, Class<T[]> type) {
        return Arrays.asList(new Gson().fromJson(json, type));
    }

    @Test
    public void theShownListChangesOnlyWhenTheResultIsPublished() throws Exception {
        String titles = "[{\"title\":\"Heavy Rain\"},{\"title\":\"Seeds\"}]";
        RecyclerView.Adapter<?>[] adapters = {
                new NewsAdapter(list(titles, News[].class)),
                new NotificationAdapter(list(titles, Notification[].class)),
                new YojnaAdapter(list("[{\"yojna_title\":\"Rain Fund\"},{\"yojna_title\":\"Seeds\"}]", Yojna[].class), false)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            Filter filter = ((Filterable) adapter).getFilter();
            // performFiltering is protected and looked up on each filter's own class with
            // getDeclaredMethod, then opened with setAccessible. A filter that only inherited the
            // method would make this lookup throw.
            Method worker = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
            worker.setAccessible(true);
            worker.invoke(filter, "rain");
            assertEquals(2, adapter.getItemCount());

            // filter runs both steps, so the count drops to the single match once the result is
            // published. Heavy Rain and Rain Fund are both found by lower-case rain.
            filter.filter("rain");
            assertEquals(1, adapter.getItemCount());
        }
    }
}
