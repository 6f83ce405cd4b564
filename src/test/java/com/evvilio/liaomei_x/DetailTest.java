/*
 * Drives ContentDetailActivity under Robolectric in its VIEW, WRITEVIEW and REVIEW actions. Each
 * test starts the screen from a plain opener activity through ContentDetailActivity.show and
 * replays the Intent that call started. Within a test, state carries from step to step through the
 * database and the files saved under external storage. In the VIEW test, the favourite row written
 * by one screen instance is what the next instance must read back to fill its heart.
 * AppTestHelper.tearDown runs after every test.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;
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
import java.util.concurrent.Executors;

/** The detail screen of one saying or writing, in its three actions. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static final String SAYING = "Rain makes the garden grow.";

    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    /**
     * Builds the screen the way the app does: show() runs on a real opener, and the Intent it
     * started is taken from the opener's shadow and fed into a new ContentDetailActivity. The
     * extras checked later are therefore the ones show() packs. The action goes in as its string
     * value, the same value later read back from the "action" extra.
     */
    private static ContentDetailActivity open(Write write, ActionEnum action) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ContentDetailActivity.show(opener, write, action.getValue());
        Intent intent = shadowOf(opener).getNextStartedActivity();
        return Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
    }

    /**
     * Checks the parts that depend on the action: the title string, a visible toolbar, a hidden
     * review bar, and the given visibility of the heart and edit controls. VIEW passes
     * VISIBLE/VISIBLE, WRITEVIEW GONE/VISIBLE and REVIEW GONE/GONE.
     */
    private static void assertControls(ContentDetailActivity a, int title, int heart, int edit) {
        assertEquals(a.getString(title), a.getTitle().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_toolbar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_review).getVisibility());
        assertEquals(heart, a.findViewById(R.id.tv_heart).getVisibility());
        assertEquals(edit, a.findViewById(R.id.tv_edit).getVisibility());
    }

    /**
     * Returns the next Intent started from the activity after the click, or null when the click
     * started none; the REVIEW test relies on that null for btn_edit.
     */
    private static Intent next(ContentDetailActivity a, int id) {
        AppTestHelper.click(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Reads the favourite row with this id from the database on the io scheduler and blocks the
     * test thread; the removal check treats a null result as "no row".
     */
    private static Favorite favourite(int id) {
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoriteDao()
                .getContentById(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void viewFavouritesSayingKeepsItAndRemovesItAndEditsACopy() throws Exception {
        // The id 10 set here is the id favourite(10) later finds, once the heart has stored the
        // saying.
        Write write = new Write(SAYING, Gravity.RIGHT, 40f, "#1B5E20", 5);
        write.setId(10);
        ContentDetailActivity detail = open(write, ActionEnum.VIEW);
        assertControls(detail, R.string.view, View.VISIBLE, View.VISIBLE);
        assertEquals(SAYING, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        TextView heart = detail.findViewById(R.id.tv_heart);
        // Tag "1" is the empty heart and "0" the filled one. Settling first lets the initial
        // favourite lookup finish before the tag is read.
        AppTestHelper.settle();
        assertEquals("1", heart.getTag());

        AppTestHelper.click(heart);
        // The favourite is stored asynchronously, so the test waits for the tag to flip before
        // reading the row back.
        AppTestHelper.waitUntil(() -> "0".equals(heart.getTag()));
        assertEquals(SAYING, favourite(10).getContent());

        // Leave and come back: the heart is filled again.
        detail.finish();
        // A fresh instance showing the same saying must find the stored favourite to show the
        // filled heart; clicking it then deletes that row.
        ContentDetailActivity again = open(write, ActionEnum.VIEW);
        TextView heart2 = again.findViewById(R.id.tv_heart);
        AppTestHelper.waitUntil(() -> "0".equals(heart2.getTag()));
        AppTestHelper.click(heart2);
        AppTestHelper.waitUntil(() -> "1".equals(heart2.getTag()));
        assertNull(favourite(10));

        // tv_edit and btn_edit both open WriteActivity with NEW. The copy from tv_edit carries a
        // null colour, while the one from btn_edit keeps #1B5E20.
        Intent edit = next(again, R.id.tv_edit);
        assertEquals(WriteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(ActionEnum.NEW.getValue(), edit.getStringExtra("action"));
        Write copy = (Write) edit.getSerializableExtra("write");
        assertEquals(SAYING, copy.getContent());
        assertNull("tv_edit hands on the text alone", copy.getColor());
        Intent whole = next(again, R.id.btn_edit);
        assertEquals(ActionEnum.NEW.getValue(), whole.getStringExtra("action"));
        assertEquals("#1B5E20", ((Write) whole.getSerializableExtra("write")).getColor());
    }

    @Test
    public void writeViewLoadsStoredWritingWithItsStyle() throws Exception {
        // The row is inserted on a worker executor, and get() blocks until then; the generated id
        // is what the detail screen looks up.
        Write stored = new Write("My own words", Gravity.CENTER, 30f, "#FF0000", null);
        int id = Executors.newSingleThreadExecutor().submit(() -> (int) BaseDatabase
                .getInstance(RuntimeEnvironment.getApplication()).getWriteDao().insertConent(stored)).get();
        // The passed Write holds only that id and other text. Showing "My own words" in its stored
        // style proves WRITEVIEW reloads the row by id instead of showing the passed object.
        Write shown = new Write("an older copy", null, null, null, null);
        shown.setId(id);
        ContentDetailActivity detail = open(shown, ActionEnum.WRITEVIEW);
        assertControls(detail, R.string.mine_write, View.GONE, View.VISIBLE);
        TextView text = detail.findViewById(R.id.tv_content);
        AppTestHelper.waitUntil(() -> text.getText().toString().equals("My own words"));
        // "#FF0000" must come out as Color.RED. The 30f size is in sp, so it is converted to
        // pixels with the screen's display metrics before being compared with getTextSize, which
        // reports pixels.
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f,
                detail.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }

    @Test
    public void reviewShowsStyledTextAndSharesAndSavesIt() throws Exception {
        // REVIEW shows the passed draft as it is, and its "#0000FF" must turn into Color.BLUE.
        ContentDetailActivity detail = open(new Write("Draft", null, 24f, "#0000FF", null), ActionEnum.REVIEW);
        assertControls(detail, R.string.review, View.GONE, View.GONE);
        TextView text = detail.findViewById(R.id.tv_content);
        assertEquals("Draft", text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        assertNull("btn_edit does nothing in REVIEW", next(detail, R.id.btn_edit));

        // Sharing wraps an ACTION_SEND in a chooser, with the image as a Uri under the app's
        // provider authority.
        Intent chooser = next(detail, R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evvilio.liaomei_x.provider", uri.getAuthority());

        // The toast is read straight after the click, with no wait. The saved image is any .jpg in
        // the liaomei folder other than temp.jpg, the file sharing writes there, so exactly one
        // must exist and be non-empty.
        AppTestHelper.click(detail.findViewById(R.id.tv_download));
        assertEquals(detail.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStorageDirectory(), "liaomei")
                .listFiles((d, name) -> !name.equals("temp.jpg") && name.endsWith(".jpg"));
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }
}
