/*
 * Builds a four-column picker of three sticker drawables inside a dialog, opens that dialog on
 * demand, and starts the creations screen. root and mdialog are static so other classes can reach
 * the layout and the dialog without an instance.
 */
package sunglasses.photoediter.effect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import sunglasses.photoediter.effect.Adapter.f_sticker;

public class Editing_Activity extends Activity {

    public static RelativeLayout root;
    public static Dialog mdialog;
    RecyclerView rv_sticker;

    int[] stickers = {R.drawable.sticker_circle, R.drawable.sticker_square, R.drawable.sticker_triangle};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        root = findViewById(R.id.root);

        rv_sticker = new RecyclerView(this);
        rv_sticker.setLayoutManager(new GridLayoutManager(this, 4));
        rv_sticker.setAdapter(new f_sticker(this, stickers));
        mdialog = new Dialog(this);
        // The grid is created once here and reused each time the dialog is shown.
        mdialog.setContentView(rv_sticker);
    }

    /**
     * The View argument is unused; the signature matches a layout onClick handler.
     */
    public void openSticker(View view) {
        mdialog.show();
    }

    public void openCreations(View view) {
        startActivity(new Intent(this, Creation_Activity.class));
    }
}
