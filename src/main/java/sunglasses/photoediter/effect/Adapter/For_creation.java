/*
 * Shows a list of saved image files as thumbnails and lets the user open, share or select them for
 * deletion. Each bind decodes the file's bitmap and reads the static delete-mode flag and
 * selected-file collection on Creation_Activity to decide whether the selection overlay shows. In
 * delete mode a tap updates that shared collection, the static counter and the toolbar text
 * together. Otherwise a tap opens Show_Activity with the file, and a long press offers it to other
 * apps through a FileProvider URI.
 */
package sunglasses.photoediter.effect.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.net.URLConnection;

import sunglasses.photoediter.effect.Creation_Activity;
import sunglasses.photoediter.effect.R;
import sunglasses.photoediter.effect.Show_Activity;

public class For_creation extends RecyclerView.Adapter<For_creation.ViewHolder> {

    Activity activity;
    File[] list;
    LayoutInflater inflater;

    public For_creation(Activity activity, File[] list) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching, so RecyclerView can add it to the parent itself.
        View v = inflater.inflate(R.layout.item_creation, viewGroup, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        if (this.list[i].exists()) {
            // Decodes the full image file on the UI thread during each bind.
            viewHolder.img.setImageBitmap(BitmapFactory.decodeFile(this.list[i].getAbsolutePath()));
        }
        // The overlay is recomputed from the shared state on every bind, so a recycled row shows
        // the right selection for its own file.
        viewHolder.idlt_mode.setVisibility(Creation_Activity.delete_mode && Creation_Activity.delete_item.contains(list[i]) ? View.VISIBLE : View.GONE);

        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // In delete mode a tap toggles the selection instead of opening the image
                if (Creation_Activity.delete_mode) {

                    // The overlay's visibility is the row's selection state. With counter at 2,
                    // tapping a selected row hides it, drops counter to 1 and shows "1 Item
                    // Selected".
                    if (viewHolder.idlt_mode.getVisibility() == View.VISIBLE) {
                        viewHolder.idlt_mode.setVisibility(View.GONE);
                        counter--;


                        Creation_Activity.tooltext.setText(counter + " Item Selected");

                        Creation_Activity.delete_item.remove(list[i]);

                    } else {
                        viewHolder.idlt_mode.setVisibility(View.VISIBLE);

                        counter++;

                        Creation_Activity.tooltext.setText(counter + " Item Selected");

                        Creation_Activity.delete_item.add(list[i]);
                    }
                } else {
                    Intent intent = new Intent(activity, Show_Activity.class);
                    // File is Serializable, so the receiving activity gets it back as a File
                    // extra.
                    intent.putExtra("imagefile", list[i]);
                    activity.startActivity(intent);
                }
            }
        });

        viewHolder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                shareFile(list[i]);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final ImageView idlt_mode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.i_created);
            idlt_mode = itemView.findViewById(R.id.idlt_mode);
        }
    }

    /**
     * Static and shared by every adapter instance, it is kept in step with the size of
     * Creation_Activity.delete_item by the click handler. Nothing in this class resets it.
     */
    public static int counter = 0;

    public void shareFile(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The authority must match a FileProvider declared by the app. getUriForFile throws if the
        // file lies outside that provider's configured paths.
        Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The MIME type comes from the file name's extension, so "a.png" gives "image/png".
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        shareIntent.setType(mimeType);
        shareIntent.putExtra(
                Intent.EXTRA_STREAM, photoURI);

        activity.startActivity(Intent.createChooser(shareIntent, "Share File"));
    }

}
