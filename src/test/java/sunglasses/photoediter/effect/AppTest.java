/*
 * Robolectric tests run with native graphics, so bitmaps are really decoded and drawn. One test
 * renders the launcher screen to a PNG. One places, drags, switches and deletes stickers through
 * touches on the editor root. One writes two PNGs, then shares, opens and deletes them from the
 * creations grid.
 */
package sunglasses.photoediter.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import sunglasses.photoediter.effect.Adapter.f_sticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    @Test
    public void start() throws Exception {
        // Finds the launcher activity from the manifest instead of naming it, then draws its decor
        // view into a bitmap saved as target/start.png.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sunglasses.photoediter.effect");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
    }

    View pickSticker(Editing_Activity editor, int position) {
        editor.openSticker(null);
        // Idling the main looper lets the dialog and its grid lay out, so the child at the given
        // position exists.
        shadowOf(Looper.getMainLooper()).idle();
        editor.rv_sticker.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a sticker is expected to close the dialog.
        assertFalse(Editing_Activity.mdialog.isShowing());
        return f_sticker.mCurrentView;
    }

    void touch(int action, float x, float y) {
        // Goes through root dispatch so the topmost sticker under the point gets the event first.
        Editing_Activity.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stickersArePlacedMovedSwitchedAndDeleted() {
        Editing_Activity editor = Robolectric.setupActivity(Editing_Activity.class);
        View first = pickSticker(editor, 0);
        View second = pickSticker(editor, 1);
        ViewGroup root = Editing_Activity.root;
        // Both 96 px, centred: the second is dragged off the first.
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
        // The down at the centre hits the second, topmost sticker; the move then drags it 150 px
        // lower.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y + 150);
        // Only the first sticker is left under the centre, so it becomes the current one.
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertEquals(first, f_sticker.mCurrentView);
        // x + 48, y - 48 is the top-right corner of the first 96 px sticker, which is its delete
        // handle, so only the second remains.
        touch(MotionEvent.ACTION_DOWN, x + 48, y - 48);
        assertEquals(second, root.getChildAt(0));
        assertEquals(1, root.getChildCount());
    }

    Creation_Activity creation;

    View thumbnail(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return creation.rv_creation.getChildAt(position).findViewById(R.id.i_created);
    }

    @Test
    public void creationsAreSharedOpenedAndDeleted() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("Creations");
        for (String name : new String[]{"a.png", "b.png"}) {
            // Both files are 7 by 5 px; the width of 7 is checked after one is opened.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(folder, name)));
        }
        creation = Robolectric.setupActivity(Creation_Activity.class);

        assertTrue(thumbnail(0).performLongClick());
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(creation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

        thumbnail(1).performClick();
        Intent show = shadowOf(creation).getNextStartedActivity();
        assertEquals(7, Robolectric.buildActivity(Show_Activity.class, show).setup().get().img.getDrawable().getIntrinsicWidth());

        creation.delete(null);
        // These clicks select item 0, select item 1, then deselect item 0, leaving one file
        // chosen.
        thumbnail(0).performClick();
        thumbnail(1).performClick();
        thumbnail(0).performClick();
        assertEquals("1 Item Selected", Creation_Activity.tooltext.getText());
        // Rebinds the holder at position 1 with item 0, which is unselected, so its selection
        // marker must be hidden.
        creation.rv_creation.getAdapter().bindViewHolder(creation.rv_creation.findViewHolderForAdapterPosition(1), 0);
        assertFalse(creation.rv_creation.getChildAt(1).findViewById(R.id.idlt_mode).isShown());
        File chosen = Creation_Activity.delete_item.get(0);
        creation.delete(null);
        assertFalse(chosen.exists());
        // One of the two files is left.
        assertEquals(1, creation.rv_creation.getAdapter().getItemCount());
    }
}
