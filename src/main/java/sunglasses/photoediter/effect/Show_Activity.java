/*
 * Reads the File passed in the "imagefile" extra, decodes it to a bitmap and makes an ImageView
 * holding it the whole screen content. The extra must be present.
 */
package sunglasses.photoediter.effect;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

public class Show_Activity extends Activity {

    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = (File) getIntent().getSerializableExtra("imagefile");
        img = new ImageView(this);
        img.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        setContentView(img);
    }
}
