package com.MiviLix.cropView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import crop.CropCallback;
import crop.CropSaveCallback;

/**
 * Shows an image fitted inside the view's padding with a crop frame over it. The frame is moved by
 * dragging inside it and resized by dragging a corner; with a fixed aspect ratio it stays square.
 * crop hands back the part of the image under the frame, and saveCroppedImage writes a bitmap to a
 * uri in the chosen format.
 */
public class CropImageView extends View {
    /**
     * Records what the current touch grabbed: nothing, the whole frame, or one corner. Edges alone
     * cannot be grabbed.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private final float density;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * The default quality is 100. PNG output ignores the quality.
     */
    private int compressQuality = 100;
    private int touchArea = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // Semi-transparent black dims the image outside the frame.
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    /** True keeps the crop frame square (contact photos); false lets each side move freely. */
    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        layoutImage();
        invalidate();
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the image inside the padding and puts the frame in the middle of it. */
    private void layoutImage() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout, or without an image, the rects keep their old values.
        // onSizeChanged runs this again once the view has a size.
        if (bitmap == null || w <= 0 || h <= 0) return;
        // Fits by the tighter axis. A 2000x1000 bitmap in 1000x1000 gives scale 0.5, drawn at
        // 1000x500 with 250 above and below.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (w - iw) / 2, top = getPaddingTop() + (h - ih) / 2;
        imageRect.set(left, top, left + iw, top + ih);
        if (fixedAspectRatio) {
            // The square frame is three quarters of the shorter drawn side. A drawn height of 500
            // gives a 375 side, centred on the image.
            float side = Math.min(iw, ih) * 0.75f;
            frameRect.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                    imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
        } else {
            // A free frame starts by covering the whole image.
            frameRect.set(imageRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        Path outside = new Path();
        // EVEN_ODD leaves the frame area undimmed, because the overlap of the two rects counts
        // twice and is not filled.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(frameRect, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(frameRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = findTouchArea(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame hands the gesture to the parent,
                // and this view gets none of its later events.
                return touchArea != NONE;
            case MotionEvent.ACTION_MOVE:
                // A move goes by the delta since the last event. A corner resize goes by the
                // absolute finger position.
                if (touchArea == MOVE) moveFrame(x - lastX, y - lastY);
                else if (touchArea != NONE) resizeFrame(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                return true;
            default:
                return false;
        }
    }

    private int findTouchArea(float x, float y) {
        float pad = 24 * density;
        // Corners win over a move when the touch is within 24dp of both edges. On a small frame,
        // the corner zones cover its inside.
        boolean left = Math.abs(x - frameRect.left) <= pad, right = Math.abs(x - frameRect.right) <= pad;
        boolean top = Math.abs(y - frameRect.top) <= pad, bottom = Math.abs(y - frameRect.bottom) <= pad;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return frameRect.contains(x, y) ? MOVE : NONE;
    }

    private void moveFrame(float dx, float dy) {
        // Clamps the step so the frame never leaves the image: dx stays between the room on the
        // left and the room on the right.
        dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
        frameRect.offset(dx, dy);
    }

    /** Drags the touched corner to (x, y) while the opposite corner stays put. */
    private void resizeFrame(float x, float y) {
        // The smallest side is 48dp, or the image's shorter side if that is less, so a tiny image
        // can still hold the frame.
        float min = Math.min(48 * density, Math.min(imageRect.width(), imageRect.height()));
        boolean isLeft = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean isTop = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        float anchorX = isLeft ? frameRect.right : frameRect.left;
        float anchorY = isTop ? frameRect.bottom : frameRect.top;
        float maxW = isLeft ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxH = isTop ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // The finger may cross the anchor. abs keeps the size positive, and the frame stays on the
        // touched corner's side.
        float w = Math.max(min, Math.min(maxW, Math.abs(x - anchorX)));
        float h = Math.max(min, Math.min(maxH, Math.abs(y - anchorY)));
        if (fixedAspectRatio) {
            // For a square, the larger drag wins, capped by the room on both axes. For example, w
            // 120, h 200, maxW 150 and maxH 300 give 150.
            w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        }
        frameRect.set(isLeft ? anchorX - w : anchorX, isTop ? anchorY - h : anchorY,
                isLeft ? anchorX : anchorX + w, isTop ? anchorY : anchorY + h);
    }

    /** The part of the image under the frame, in the image's own pixels. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.isEmpty()) return null;
        // One factor serves both axes because the fit keeps the aspect ratio. A 1000-wide drawing
        // of a 2000-pixel bitmap gives 2.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((frameRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((frameRect.top - imageRect.top) * scale));
        // Rounding can overrun the bitmap by a pixel. The caps keep x+w and y+h inside it.
        int w = Math.min(bitmap.getWidth() - x, Math.round(frameRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frameRect.height() * scale));
        if (w <= 0 || h <= 0) return null;
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    public void crop(CropCallback callback) {
        Bitmap cropped = getCroppedBitmap();
        if (cropped == null) {
            // A missing bitmap, a view not yet laid out, or a frame rounding to zero pixels all
            // end here.
            callback.onError(new IllegalStateException("No image to crop"));
        } else {
            callback.onCropped(cropped);
        }
    }

    /** Writes the bitmap to the uri off the main thread; the callback runs on the main thread. */
    public void saveCroppedImage(Uri uri, Bitmap image, CropSaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Context context = getContext();
        // Format and quality are read now, so later setter calls do not affect a save already
        // running.
        Bitmap.CompressFormat format = compressFormat;
        int quality = compressQuality;
        new Thread(() -> {
            // file uris are written directly. Other schemes go through the ContentResolver, whose
            // stream can be null.
            try (OutputStream out = "file".equals(uri.getScheme())
                    ? new FileOutputStream(new File(uri.getPath()))
                    : context.getContentResolver().openOutputStream(uri)) {
                // A false from compress counts as a failure, as does a missing stream; both reach
                // onError.
                if (out == null || !image.compress(format, quality, out)) {
                    throw new IOException("Could not write " + uri);
                }
                main.post(() -> callback.onSaved(uri));
            } catch (Exception e) {
                // Failures from opening, writing or closing the stream all end here, reported on
                // the main thread.
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
