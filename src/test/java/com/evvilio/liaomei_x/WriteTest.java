/*
 * Tests writing a text from start to storage under Robolectric. Each test reaches its screens as a
 * user would, building every activity from the intent the previous one started. The pickers are
 * AlertDialogs: open() clicks a tool button and returns the newest dialog, and grid() waits for a
 * view per item. checked() finds the one checked cell, and pick() checks a cell and confirms.
 * Stored rows are read through WriteDao inside AppTestHelper.offMain.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.model.local.WriteDao;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;
import com.evvilio.liaomei_x.main.view.activity.MainActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteListActivity;
import com.evvilio.liaomei_x.util.CommonUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteTest {

    /**
     * The full gravity values, side plus CENTER_VERTICAL, are compared both with the editor's
     * gravity and with Write.getAlign, so the row stores the whole gravity, not the side alone.
     */
    private static final int RIGHT = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    private static final int LEFT = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    private static WriteDao dao() {
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getWriteDao();
    }

    private static List<Write> rows() throws Exception {
        return AppTestHelper.offMain(() -> dao().getContents().blockingGet());
    }

    /**
     * ShadowDialog.getLatestDialog gives the most recently shown dialog, so this assumes the click
     * opened one; the cast fails if that dialog is not an AlertDialog.
     */
    private static AlertDialog open(WriteActivity activity, int id) throws Exception {
        AppTestHelper.click(activity.findViewById(id));
        AppTestHelper.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions with no laid-out view, so
     * checked() and pick() need this wait before they walk every position.
     */
    private static RecyclerView grid(AlertDialog dialog) throws Exception {
        RecyclerView rec = dialog.findViewById(R.id.rec);
        AppTestHelper.waitUntil(() -> rec.getChildCount() == rec.getAdapter().getItemCount());
        return rec;
    }

    /**
     * A cell counts as checked when its R.id.icon is visible; returns -1 when none is, and fails
     * the assertion if a second one is.
     */
    private static int checked(RecyclerView rec) {
        int found = -1;
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            View icon = rec.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon);
            if (icon.getVisibility() == View.VISIBLE) {
                assertEquals("one checked entry", -1, found);
                found = i;
            }
        }
        return found;
    }

    private static void pick(AlertDialog dialog, int position) throws Exception {
        RecyclerView rec = grid(dialog);
        AppTestHelper.click(rec.findViewHolderForAdapterPosition(position).itemView);
        AppTestHelper.waitUntil(() -> checked(rec) == position);
        AppTestHelper.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestHelper.settle();
    }

    /**
     * getTextSize reports pixels, so expected sizes go through the display metrics: with a scaled
     * density of 2, sp(30) is 60.
     */
    private static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    private static int bgRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call builds a new
     * MainActivity and its intent can be read only once.
     */
    private static Intent newWriting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestHelper.click(main.findViewById(R.id.iv_wirte));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void newWritingFromMainScreenIsStyledReviewedSavedAndShown() throws Exception {
        Intent start = newWriting();
        assertEquals(WriteActivity.class.getName(), start.getComponent().getClassName());
        WriteActivity writer = Robolectric.buildActivity(WriteActivity.class, start).setup().get();
        EditText text = writer.findViewById(R.id.et_content);
        assertEquals(LEFT, text.getGravity());
        text.setText("Hello rain");
        AppTestHelper.click(writer.findViewById(R.id.right));
        assertEquals(RIGHT, text.getGravity());

        AlertDialog size = open(writer, R.id.textsize);
        SeekBar bar = size.findViewById(R.id.seekBar);
        // The size seek bar opens at 18, its label follows the progress before OK, and after OK
        // the editor's size is 30 sp.
        assertEquals(18, bar.getProgress());
        bar.setProgress(30);
        assertEquals("30 sp", ((TextView) size.findViewById(R.id.gain_value)).getText().toString());
        AppTestHelper.click(size.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestHelper.settle();
        assertEquals(sp(30), text.getTextSize(), 0.01);

        // Colour choices come from R.array.colors; position 3's string is expected both as the
        // editor's colour and, unparsed, in the stored row.
        String[] colors = writer.getResources().getStringArray(R.array.colors);
        pick(open(writer, R.id.textcolor), 3);
        assertEquals(Color.parseColor(colors[3]), text.getCurrentTextColor());
        pick(open(writer, R.id.textbg), 6); // R.array.bgs[6] is 10
        assertEquals(R.drawable.bg10, bgRes(text));

        // Review opens a REVIEW detail showing the typed text without saving anything, so the
        // table is still empty after it.
        AppTestHelper.click(writer.findViewById(R.id.btn_review));
        Intent review = shadowOf(writer).getNextStartedActivity();
        assertEquals(ActionEnum.REVIEW.getValue(), review.getStringExtra("action"));
        ContentDetailActivity preview = Robolectric.buildActivity(ContentDetailActivity.class, review).setup().get();
        assertEquals("Hello rain", ((TextView) preview.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(0, rows().size());

        AppTestHelper.click(writer.findViewById(R.id.btn_save));
        // Saving finishes the writer; isFinishing is polled because the insert completes after the
        // click returns.
        AppTestHelper.waitUntil(writer::isFinishing);
        List<Write> stored = rows();
        assertEquals(1, stored.size());
        Write row = stored.get(0);
        assertEquals("Hello rain", row.getContent());
        assertEquals(RIGHT, (int) row.getAlign());
        // The size is stored as the sp value 30, not the pixel size compared above.
        assertEquals(30f, row.getSize(), 0.001);
        assertEquals(colors[3], row.getColor());
        // The row keeps background number 10, not the grid position 6 that was picked.
        assertEquals(10, (int) row.getBg());

        Intent view = shadowOf(writer).getNextStartedActivity();
        assertEquals(ActionEnum.WRITEVIEW.getValue(), view.getStringExtra("action"));
        // After saving, the writer opens a WRITEVIEW detail carrying the Write with the id the
        // database gave the row.
        assertEquals(row.getId(), ((Write) view.getSerializableExtra("write")).getId());
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, view).setup().get();
        TextView shown = detail.findViewById(R.id.tv_content);
        AppTestHelper.waitUntil(() -> "Hello rain".equals(shown.getText().toString()));
        assertEquals(RIGHT, shown.getGravity());
        assertEquals(sp(30), shown.getTextSize(), 0.01);
        assertEquals(Color.parseColor(colors[3]), shown.getCurrentTextColor());
        assertEquals(R.drawable.bg10, bgRes(shown));
    }

    @Test
    public void storedWritingIsUpdatedFromMyWritingsWithPickersPreselected() throws Exception {
        // Seeded row: centred, 24 sp, colour "#B71C1C", background 3; insertConent's returned id
        // is kept to check that the update reuses it.
        long id = AppTestHelper.offMain(() -> dao().insertConent(new Write("Old text", Gravity.CENTER, 24f, "#B71C1C", 3)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is reached as a user would: Mine tab, my writings, the list row, its detail,
        // then edit.
        AppTestHelper.click(main.findViewById(R.id.id_mine_radiobutton));
        AppTestHelper.click(main.findViewById(R.id.mine_write));
        ActivityController<WriteListActivity> list = Robolectric.buildActivity(WriteListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> rows.getChildCount() == 1);
        AppTestHelper.click(rows.getChildAt(0));
        ActivityController<ContentDetailActivity> detail = Robolectric.buildActivity(ContentDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        TextView shown = detail.get().findViewById(R.id.tv_content);
        AppTestHelper.waitUntil(() -> "Old text".equals(shown.getText().toString()));
        AppTestHelper.click(detail.get().findViewById(R.id.btn_edit));
        Intent start = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ActionEnum.UPDATE.getValue(), start.getStringExtra("action"));
        WriteActivity writer = Robolectric.buildActivity(WriteActivity.class, start).setup().get();
        EditText text = writer.findViewById(R.id.et_content);
        AppTestHelper.waitUntil(() -> "Old text".equals(text.getText().toString()));
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(sp(24), text.getTextSize(), 0.01);
        assertEquals(R.drawable.bg03, bgRes(text));

        AlertDialog size = open(writer, R.id.textsize);
        // Each picker opens preselected from the row: size 24, and position 2 for both the colour
        // and the background; cancelling leaves the editor as it was.
        assertEquals(24, ((SeekBar) size.findViewById(R.id.seekBar)).getProgress());
        AppTestHelper.click(size.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppTestHelper.settle();
        AlertDialog color = open(writer, R.id.textcolor);
        assertEquals(2, checked(grid(color)));
        AppTestHelper.click(color.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppTestHelper.settle();
        AlertDialog bg = open(writer, R.id.textbg);
        RecyclerView cells = grid(bg);
        assertEquals(2, checked(cells));
        // The thumbnails come through Fresco.
        AppTestHelper.waitUntil(() -> ((SimpleDraweeView) cells.getChildAt(6).findViewById(R.id.color_view))
                .getHierarchy().hasImage());
        // Grid position 0 is background number 1, drawn with bg01.
        pick(bg, 0);
        assertEquals(R.drawable.bg01, bgRes(text));

        text.setText("New text");
        // Left alignment and the new text are the only changes besides the background, so the
        // row's colour and size stay as seeded.
        AppTestHelper.click(writer.findViewById(R.id.left));
        AppTestHelper.click(writer.findViewById(R.id.btn_save));
        AppTestHelper.waitUntil(writer::isFinishing);
        List<Write> all = rows();
        assertEquals("update keeps one row", 1, all.size());
        Write row = all.get(0);
        // The same id as inserted: the update rewrote the seeded row instead of adding one.
        assertEquals((int) id, row.getId());
        assertEquals("New text", row.getContent());
        assertEquals(LEFT, (int) row.getAlign());
        assertEquals("#B71C1C", row.getColor());
        assertEquals(24f, row.getSize(), 0.001);
        assertEquals(1, (int) row.getBg());

        // The detail and list were built before the update; pausing and resuming them makes them
        // show the new text, which is polled as it loads after resume.
        detail.pause().resume();
        AppTestHelper.waitUntil(() -> "New text".equals(shown.getText().toString()));
        assertEquals(LEFT, shown.getGravity());
        assertEquals(R.drawable.bg01, bgRes(shown));
        list.pause().resume();
        AppTestHelper.waitUntil(() -> "New text".equals(((TextView) rows.getChildAt(0)
                .findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void pickersShowAgainWhenTheWriterIsRecreated() throws Exception {
        // For each picker: open it, recreate the activity as a configuration change would, and
        // expect a dialog showing again afterwards.
        ActivityController<WriteActivity> writer = Robolectric.buildActivity(WriteActivity.class, newWriting()).setup();
        for (int id : new int[]{R.id.textsize, R.id.textcolor, R.id.textbg}) {
            open(writer.get(), id);
            writer.recreate();
            AppTestHelper.settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The size and colour dialogs are cancelled before the next picker opens; the
            // background dialog stays open for the checks below.
            if (id != R.id.textbg) {
                AppTestHelper.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
                AppTestHelper.settle();
            }
        }
        AlertDialog bg = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new writing has background position 0 checked; picking 6 in the dialog shown after
        // recreation must reach the new activity's editor, so writer.get() is read again.
        assertEquals(0, checked(grid(bg)));
        pick(bg, 6);
        assertEquals(R.drawable.bg10, bgRes(writer.get().findViewById(R.id.et_content)));
    }

    @Test
    public void failedSaveAndUpdateAreToldAndKeepTheWriterOpen() throws Exception {
        WriteActivity fresh = Robolectric.buildActivity(WriteActivity.class, newWriting()).setup().get();
        Write stored = new Write("Stored text", LEFT, 20f, "#212121", 2);
        // insertConent returns a long; it is narrowed to the int id that setId takes, so the
        // UPDATE writer targets this row.
        stored.setId((int) (long) AppTestHelper.offMain(() -> dao().insertConent(stored)));
        WriteActivity.show(fresh, stored, ActionEnum.UPDATE.getValue());
        WriteActivity updating = Robolectric.buildActivity(WriteActivity.class, shadowOf(fresh).getNextStartedActivity()).setup().get();
        EditText loaded = updating.findViewById(R.id.et_content);
        AppTestHelper.waitUntil(() -> "Stored text".equals(loaded.getText().toString()));
        // The table goes away, so the insert and the update fail in the database.
        AppTestHelper.offMain(() -> {
            // The table is dropped only after updating has shown the stored text, so loading
            // succeeds and only the saves meet the missing table.
            BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL("DROP TABLE Write");
            return null;
        });
        for (WriteActivity writer : new WriteActivity[]{fresh, updating}) {
            EditText text = writer.findViewById(R.id.et_content);
            text.setText("Unsaved text");
            // Clearing the toasts per writer makes the wait see only this save's toast, not the
            // one the previous writer left.
            ShadowToast.reset();
            AppTestHelper.click(writer.findViewById(R.id.btn_save));
            AppTestHelper.waitUntil(() -> ShadowToast.getLatestToast() != null);
            // A failed save shows R.string.save_fail, keeps the writer open and leaves the unsaved
            // text in the editor.
            assertEquals(writer.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(writer.isFinishing());
            assertEquals("Unsaved text", text.getText().toString());
        }
    }

    @Test
    public void unknownBackgroundIndexFallsBackToFirst() {
        // 0 and the out-of-range 99 both fall back to bg01, while 8 gives bg10, so the argument is
        // not the number in the drawable's name.
        assertEquals(R.drawable.bg01, (int) CommonUtil.getBackGround(0));
        assertEquals(R.drawable.bg01, (int) CommonUtil.getBackGround(99));
        assertEquals(R.drawable.bg10, (int) CommonUtil.getBackGround(8));
    }
}
