/*
 * Shows the files in the app's external Creations folder as a three-column grid, with one button
 * that toggles a delete mode. The first press clears the selection, resets the adapter's counter
 * and shows a zero count. The second press deletes every file in delete_item, leaves the mode and
 * rebuilds the grid. The static fields let other classes reach the mode, label and selection
 * without an instance.
 */
package sunglasses.photoediter.effect;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import sunglasses.photoediter.effect.Adapter.For_creation;

public class Creation_Activity extends Activity {

    public static boolean delete_mode;
    public static TextView tooltext;
    public static ArrayList<File> delete_item = new ArrayList<>();

    RecyclerView rv_creation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        tooltext = findViewById(R.id.tooltext);
        rv_creation = new RecyclerView(this);
        rv_creation.setLayoutManager(new GridLayoutManager(this, 3));
        ((ViewGroup) findViewById(R.id.creations)).addView(rv_creation);
        // Reset here because the static flag keeps its value from an earlier instance of this
        // activity.
        delete_mode = false;
        showCreations();
    }

    void showCreations() {
        // A fresh adapter over a new listing, so deleted files drop out of the grid.
        rv_creation.setAdapter(new For_creation(this, getExternalFilesDir("Creations").listFiles()));
    }

    public void delete(View view) {
        if (delete_mode) {
            for (File file : delete_item) {
                file.delete();
            }
            delete_mode = false;
            tooltext.setText("Creations");
            showCreations();
        } else {
            delete_mode = true;
            delete_item.clear();
            For_creation.counter = 0;
            tooltext.setText("0 Item Selected");
        }
    }
}
