/*
 * Lists sticker drawables and places a chosen one on the editing canvas. A tap on a thumbnail
 * closes Editing_Activity's dialog and adds a new StickerView that fills Editing_Activity.root.
 * The new sticker is tracked in mViews and becomes the one in edit mode. The static mCurrentView
 * holds the sticker currently being edited, and the sticker's listener moves edit mode between
 * stickers or removes one on delete.
 */
package sunglasses.photoediter.effect.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import sunglasses.photoediter.effect.ApplySticker.StickerView;
import sunglasses.photoediter.effect.Editing_Activity;
import sunglasses.photoediter.effect.R;

public class f_sticker extends RecyclerView.Adapter<f_sticker.ViewHolder> {

    Activity activity;
    int[] list;
    LayoutInflater inflater;
    /**
     * Holds the stickers this adapter added, per instance, while mCurrentView is shared across
     * instances.
     */
    ArrayList<View> mViews = new ArrayList<>();
    public static StickerView mCurrentView;

    public f_sticker(Editing_Activity ed, int[] stickers) {
        this.activity = ed;
        this.list = stickers;

        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_sticker, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each list entry is a drawable resource id.
        viewHolder.i_img.setImageResource(list[i]);

        viewHolder.i_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the picker dialog first returns the user to the canvas where the sticker
                // appears.
                Editing_Activity.mdialog.dismiss();
                addStickerView(activity, list[i]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView i_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            i_img = itemView.findViewById(R.id.i_img1);
        }
    }

    public void addStickerView(Activity ed, int img) {
        StickerView stickerView = new StickerView(ed);
        stickerView.setImageResource(img);
        // MATCH_PARENT makes each StickerView cover the whole root layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Editing_Activity.root.addView(stickerView, layoutParams);
        mViews.add(stickerView);
        // A newly added sticker takes edit mode away from any previous one.
        setCurrentEdit(stickerView);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // On delete the sticker leaves both the tracking list and the layout, and no
                // sticker stays current.
                mViews.remove(stickerView);
                mCurrentView = null;
                Editing_Activity.root.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Clears edit mode on the previous sticker so at most one sticker is edited at a
                // time.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
            }
        });
    }

    /**
     * Expects a non-null sticker, because it calls setInEdit on it after storing it.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }
}
