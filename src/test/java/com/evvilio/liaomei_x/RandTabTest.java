/*
 * Tests the random saying tab of MainActivity: loading and refreshing a saying by button and by
 * pull, toggling its favourite, sharing and saving it as an image, handing it to the writer and to
 * search, and the FavoriteDao rules. launch returns once a saying has text, and refresh clicks the
 * button and waits for the load view to hide. Because a refresh can pick the same saying again,
 * loops refresh up to a fixed bound until the text changes. A favourite's id is the saying's id in
 * the separate LiaomeiDatabase.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.FavoriteDao;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.view.activity.MainActivity;
import com.evvilio.liaomei_x.main.view.activity.SearchActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

/** The random saying tab (RandFragment inside MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class RandTabTest {

    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    /**
     * Returns only once the first saying has text, so every caller starts from a loaded saying.
     */
    private static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView saying = activity.findViewById(R.id.tv_content);
        AppTestHelper.waitUntil(() -> saying.getText().length() > 0);
        return activity;
    }

    private static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * One refresh ends when the load view is hidden again; it does not check that the text
     * changed.
     */
    private static void refresh(MainActivity activity) throws Exception {
        AppTestHelper.click(activity.findViewById(R.id.btn_refresh));
        View load = activity.findViewById(R.id.load);
        AppTestHelper.waitUntil(() -> load.getVisibility() == View.GONE);
    }

    /**
     * Lists every favourite, blocking the test thread on the io scheduler.
     */
    private static List<Favorite> favourites() {
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoriteDao()
                .getContents().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void refreshButtonAndPullShowAnotherSaying() throws Exception {
        MainActivity activity = launch();
        String first = text(activity);
        // Random picks can repeat, so up to 40 refreshes are tried before asserting the text
        // changed.
        for (int i = 0; i < 40 && text(activity).equals(first); i++) {
            refresh(activity);
        }
        assertNotEquals(first, text(activity));

        // A finished pull calls the layout's refresh listener (its spinner animation only ends
        // when frames are drawn, which Robolectric does not do), so call that listener.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.refresh);
        // Private field of SwipeRefreshLayout, reached by reflection; getDeclaredField throws
        // NoSuchFieldException if the library has no field of that name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        View load = activity.findViewById(R.id.load);
        String second = text(activity);
        for (int i = 0; i < 40 && text(activity).equals(second); i++) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // Advances the main looper by 500 ms so work posted with a delay after the refresh can
            // run before the load view is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppTestHelper.waitUntil(() -> load.getVisibility() == View.GONE);
        }
        assertNotEquals(second, text(activity));
    }

    @Test
    public void heartFavouritesSayingKeepsItAndRemovesItByContent() throws Exception {
        MainActivity activity = launch();
        TextView heart = activity.findViewById(R.id.tv_heart);
        String saying = text(activity);
        AppTestHelper.settle();
        assertEquals("1", heart.getTag());
        AppTestHelper.click(heart);
        AppTestHelper.waitUntil(() -> "0".equals(heart.getTag()));
        List<Favorite> rows = favourites();
        assertEquals(1, rows.size());
        assertEquals(saying, rows.get(0).getContent());
        // The favourite's string id parses to an int that finds the same saying text in
        // LiaomeiDatabase.
        int id = Integer.parseInt(rows.get(0).getId());
        assertEquals(saying, LiaomeiDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getLiaomeiContentDao().getContentById(id).subscribeOn(Schedulers.io()).blockingGet().getContent());

        // Another saying does not keep the filled heart.
        for (int i = 0; i < 40 && text(activity).equals(saying); i++) {
            refresh(activity);
        }
        assertNotEquals(saying, text(activity));
        // A newly picked saying must show the empty heart, tag "1".
        AppTestHelper.settle();
        assertEquals("1", heart.getTag());

        // Leave the app, come back and refresh until the favourite shows again.
        activity.finish();
        // Teardown runs mid-test so the relaunch starts afresh, yet the stored favourite must
        // still fill the heart once its saying returns.
        AppTestHelper.tearDown();
        MainActivity again = launch();
        // The favourite saying returns only at random, so up to 400 refreshes are allowed.
        for (int i = 0; i < 400 && !text(again).equals(saying); i++) {
            refresh(again);
        }
        assertEquals(saying, text(again));
        TextView heart2 = again.findViewById(R.id.tv_heart);
        AppTestHelper.waitUntil(() -> "0".equals(heart2.getTag()));

        AppTestHelper.click(heart2);
        AppTestHelper.waitUntil(() -> "1".equals(heart2.getTag()));
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void shareOffersImageAndSaveStoresIt() throws Exception {
        MainActivity activity = launch();
        File dir = new File(Environment.getExternalStorageDirectory(), "liaomei");

        AppTestHelper.click(activity.findViewById(R.id.tv_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.evvilio.liaomei_x.provider", uri.getAuthority());
        // Sharing must have written a non-empty temp.jpg into the liaomei folder on external
        // storage.
        assertTrue(new File(dir, "temp.jpg").length() > 0);

        AppTestHelper.click(activity.findViewById(R.id.tv_download));
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The saved copy is any other .jpg there, and exactly one must exist.
        File[] files = dir.listFiles((d, name) -> !name.equals("temp.jpg") && name.endsWith(".jpg"));
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void editOpensWriterWithSayingAndSearchOpensSearch() throws Exception {
        MainActivity activity = launch();
        String saying = text(activity);
        AppTestHelper.click(activity.findViewById(R.id.tv_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(ActionEnum.NEW.getValue(), edit.getStringExtra("action"));
        WriteActivity writer = Robolectric.buildActivity(WriteActivity.class, edit).setup().get();
        // The writer's text field must start with the saying that was shown.
        assertEquals(saying, ((EditText) writer.findViewById(R.id.et_content)).getText().toString());

        AppTestHelper.click(activity.findViewById(R.id.iv_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void heartAndEditDoNothingBeforeASayingHasLoaded() throws Exception {
        // With the saying table emptied, no saying can load, so heart and edit must do nothing.
        AppTestHelper.offMain(() -> {
            LiaomeiDatabase.getInstance(RuntimeEnvironment.getApplication()).getLiaomeiContentDao().deleteContents();
            return null;
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestHelper.settle();
        AppTestHelper.click(activity.findViewById(R.id.tv_heart));
        AppTestHelper.click(activity.findViewById(R.id.tv_edit));
        AppTestHelper.settle();
        // Neither a favourite row nor a started Intent may result from the clicks.
        assertTrue(favourites().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void favouriteIsFoundByIdAndRemovedByContent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FavoriteDao dao = BaseDatabase.getInstance(context).getFavoriteDao();
        String content = "Rain on the roof";
        // DAO calls run on a worker thread, and get() blocks for them. An assertion failing there
        // comes back from get() as an ExecutionException and so still fails the test.
        Executors.newSingleThreadExecutor().submit(() -> {
            assertTrue(dao.insertConent(new Favorite("12", "old text")) > 0);
            // Same id again replaces the row instead of adding one.
            assertTrue(dao.insertConent(new Favorite("12", content)) > 0);
            // The replaced row is the only one, and it holds the newer text.
            assertEquals(1, dao.getContents().blockingGet().size());
            assertEquals(content, dao.getContentById(12).blockingGet().getContent());
            // An id with no row gives null.
            assertNull(dao.getContentById(13).blockingGet());
            // The id is not the key of the removal.
            assertEquals(0, dao.deleteContentById("12"));
            // Deleting by text removes one row the first time and none the second.
            assertEquals(1, dao.deleteContentById(content));
            assertEquals(0, dao.deleteContentById(content));
            assertNull(dao.getContentById(12).blockingGet());
            return null;
        }).get();
    }
}
