/*
 * Loads the intent's image downsampled, lets CropView frame a region, and saves that region when
 * the toolbar button is tapped. onMyCreate() decodes the bitmap and hands it to CropView. crop()
 * turns the frame into bitmap pixels through getCropRectInBitmap(), which inverts the same matrix
 * that onDraw draws with. It then clips and rounds the result, writes a JPEG and finishes with the
 * file path.
 */
package com.evtevio.guofang.viewcommon.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image given as the intent's data: the user drags the frame (or its corners) over the
 * image, and "确定" writes the framed part as a new JPEG file in the cache folder and returns its
 * path under EXTRA_RESULT_CROP_PATH with RESULT_OK. Back returns RESULT_CANCELED.
 */
public class CropActivity extends BaseActivity {
    /**
     * Extra key under which the caller finds the saved file's absolute path in the returned
     * Intent.
     */
    public static final String EXTRA_RESULT_CROP_PATH = "extra_result_crop_path";
    /** Longer side of the image as loaded, so a large photo does not exhaust memory. */
    private static final int MAX_IMAGE_SIDE = 2048;

    /**
     * The decoded, possibly downsampled image, shared with CropView, so crop coordinates are in
     * its pixels and not those of the original file.
     */
    private Bitmap bitmap;
    private CropView cropView;

    /**
     * The path only comes back if this intent is started for a result; the URI must be one the
     * content resolver can open.
     */
    public static Intent callingIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.setData(uri);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onMyCreate() {
        showToolbarMenuRight("剪切图片", true, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop();
            }
        });
        // Null here covers a missing URI, a stream that cannot be opened and data that
        // BitmapFactory cannot decode.
        bitmap = decodeBitmap(getIntent().getData());
        if (bitmap == null) {
            toastMsg("图片加载失败");
            finish();
            return;
        }
        // The view gets its real size only after layout, and its onSizeChanged then fits the image
        // and places the first frame.
        cropView = new CropView(this, bitmap);
        ((FrameLayout) findViewById(R.id.fl_crop)).addView(cropView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Decodes in two passes, the first for the size only and the second with a sample size that
     * keeps both sides within MAX_IMAGE_SIDE.
     */
    private Bitmap decodeBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and allocates
            // no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until both scaled sides fit, using integer division. For a
            // 5000x3000 photo, 2 gives 2500x1500, still too wide, and 4 gives 1250x750, so it
            // stops at 4. If the bounds pass failed, the sizes are -1, the loop never runs and the
            // second decode gets sample size 1.
            while (options.outWidth / options.inSampleSize > MAX_IMAGE_SIDE || options.outHeight / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The first pass has consumed its stream, so the URI is opened again for the pixel
            // decode.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void crop() {
        RectF rect = cropView.getCropRectInBitmap();
        // Rounds the frame to whole pixels and clips it to the bitmap, since float error can push
        // the frame just past an edge. For example, left -0.4 becomes 0, and right 1000.6 on a
        // 1000-pixel-wide bitmap becomes min(1000, 1001) = 1000.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(bitmap.getWidth(), Math.round(rect.right)) - left;
        int height = Math.min(bitmap.getHeight(), Math.round(rect.bottom)) - top;
        // createBitmap rejects a zero or negative size, so an empty region leaves the screen open
        // without a result.
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        // The millisecond timestamp gives each crop its own file in the app's cache folder.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            toastMsg("图片保存失败");
            return;
        }
        // The caller receives the path only on success; every early return above leaves the result
        // unset.
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_CROP_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the bitmap fitted to the view, darkens it outside the crop frame and lets the user move
     * the frame (drag inside it) or resize it (drag a corner). The frame stays on the image.
     */
    private static class CropView extends View {
        private static final int DRAG_NONE = 0;
        private static final int DRAG_MOVE = 1;
        private static final int DRAG_CORNER = 2;

        private final Bitmap bitmap;
        /**
         * Maps bitmap pixels to view coordinates; it is set in onSizeChanged and inverted to map
         * the frame back.
         */
        private final Matrix matrix = new Matrix();
        /**
         * The bitmap's bounds on screen; the frame is kept inside it.
         */
        private final RectF imageRect = new RectF();
        /**
         * The crop frame in view coordinates.
         */
        private final RectF cropRect = new RectF();
        private final Paint dimPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path dimPath = new Path();
        /**
         * How close, in pixels, a touch must be to an edge to grab it.
         */
        private final float touchRadius;
        /**
         * Smallest frame side. It is lowered in onSizeChanged to the image's smaller on-screen
         * side, so the frame always fits.
         */
        private float minSize;
        private int dragMode = DRAG_NONE;
        /**
         * In a corner drag, these pick which horizontal and which vertical edge follow the finger.
         */
        private boolean dragLeft;
        private boolean dragTop;
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            float density = context.getResources().getDisplayMetrics().density;
            // Sizes are given in dp: at density 3, touchRadius is 72 px and minSize is 144 px.
            touchRadius = 24 * density;
            minSize = 48 * density;
            // ARGB black with alpha 0x99 (153 of 255), drawn over the image outside the frame.
            dimPaint.setColor(0x99000000);
            // With EVEN_ODD, the area covered by both rectangles, which is the frame, is left
            // unfilled, so only the ring outside the frame is darkened.
            dimPath.setFillType(Path.FillType.EVEN_ODD);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(2 * density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fits the bitmap centred in the view. For example, a 2000x1000 bitmap in a 1080x1920
            // view is scaled by 0.54 to 1080x540 and placed 690 px down.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            matrix.mapRect(imageRect, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            minSize = Math.min(minSize, Math.min(imageRect.width(), imageRect.height()));
            // Resets the frame on every size change, insetting it by an eighth on each side so it
            // covers the middle three quarters. In the example above it becomes 810x405.
            cropRect.set(imageRect);
            cropRect.inset(imageRect.width() / 8, imageRect.height() / 8);
        }

        /**
         * Maps the view-space frame back through the inverse matrix: the offset is removed and the
         * result divided by the scale, giving float bitmap coordinates.
         */
        RectF getCropRectInBitmap() {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF rect = new RectF();
            inverse.mapRect(rect, cropRect);
            return rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            dimPath.reset();
            dimPath.addRect(imageRect, Path.Direction.CW);
            dimPath.addRect(cropRect, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            framePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(cropRect, framePaint);
            framePaint.setStyle(Paint.Style.FILL);
            // Corner handles are drawn at a third of the touch radius, so the grab area is larger
            // than what is shown.
            float r = touchRadius / 3;
            canvas.drawCircle(cropRect.left, cropRect.top, r, framePaint);
            canvas.drawCircle(cropRect.right, cropRect.top, r, framePaint);
            canvas.drawCircle(cropRect.left, cropRect.bottom, r, framePaint);
            canvas.drawCircle(cropRect.right, cropRect.bottom, r, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each edge is tested on its own; a corner is taken only when one vertical
                    // edge and one horizontal edge are both near.
                    boolean nearLeft = Math.abs(x - cropRect.left) < touchRadius;
                    boolean nearRight = Math.abs(x - cropRect.right) < touchRadius;
                    boolean nearTop = Math.abs(y - cropRect.top) < touchRadius;
                    boolean nearBottom = Math.abs(y - cropRect.bottom) < touchRadius;
                    // Corners are tested before the inside, so a touch inside the frame near a
                    // corner resizes rather than moves.
                    if ((nearLeft || nearRight) && (nearTop || nearBottom)) {
                        dragMode = DRAG_CORNER;
                        dragLeft = nearLeft;
                        dragTop = nearTop;
                    } else if (cropRect.contains(x, y)) {
                        dragMode = DRAG_MOVE;
                    } else {
                        dragMode = DRAG_NONE;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragMode == DRAG_MOVE) {
                        // Limits the step so the frame stays inside the image. imageRect.left -
                        // cropRect.left is zero or negative and bounds a move to the left, and
                        // imageRect.right - cropRect.right bounds a move to the right.
                        float dx = clamp(x - lastX, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
                        float dy = clamp(y - lastY, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
                        cropRect.offset(dx, dy);
                    } else if (dragMode == DRAG_CORNER) {
                        if (dragLeft) {
                            // Each dragged edge stays on the image and at least minSize away from
                            // the opposite edge.
                            cropRect.left = clamp(x, imageRect.left, cropRect.right - minSize);
                        } else {
                            cropRect.right = clamp(x, cropRect.left + minSize, imageRect.right);
                        }
                        if (dragTop) {
                            cropRect.top = clamp(y, imageRect.top, cropRect.bottom - minSize);
                        } else {
                            cropRect.bottom = clamp(y, cropRect.top + minSize, imageRect.bottom);
                        }
                    }
                    // Redraws on every move, even when no drag is active.
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragMode = DRAG_NONE;
                    break;
            }
            // The last position is recorded on every event, including DOWN, so the first MOVE step
            // is measured from where the finger landed.
            lastX = x;
            lastY = y;
            // Returning true for DOWN keeps the following MOVE and UP events coming to this view.
            return true;
        }

        private static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(value, max));
        }
    }
}
