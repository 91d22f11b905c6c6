/*
 * Draws one bitmap inside a movable rectangle and, in edit mode, outlines it with a red frame and
 * a filled red circle on its top-right corner. A touch-down on that circle reports a delete to the
 * listener. A touch-down inside the rectangle lifts the view above its siblings and reports onTop,
 * then onEdit. Later move events shift the rectangle by the distance since the previous event.
 * setImageResource must run before the first draw, and a listener must be set before touches
 * arrive.
 */
package sunglasses.photoediter.effect.ApplySticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    Paint paint = new Paint();
    RectF sticker = new RectF();
    /**
     * Handle radius of 12 dp, so 24 px on a density-2 screen.
     */
    float handle = 12 * getResources().getDisplayMetrics().density;
    float lastX, lastY;
    Bitmap bitmap;
    boolean inEdit;
    OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        sticker.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the sticker once the view has a size; for example, width 1080 and a 96 px
        // sticker give left (1080 - 96) / 2 = 492.
        sticker.offsetTo((w - sticker.width()) / 2, (h - sticker.height()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, sticker, null);
        if (inEdit) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(sticker, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(sticker.right, sticker.top, handle, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Checked before containment because the circle reaches outside the rectangle, so taps
            // just beyond the corner still delete.
            if (inEdit && Math.hypot(x - sticker.right, y - sticker.top) <= handle) {
                operationListener.onDeleteClick();
                return true;
            }
            if (!sticker.contains(x, y)) {
                // Returning false lets this down event, and the gesture after it, fall through to
                // views underneath.
                return false;
            }
            bringToFront();
            operationListener.onTop(this);
            operationListener.onEdit(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves by the change since the last event, which is why lastX and lastY are stored
            // after every handled event below.
            sticker.offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
