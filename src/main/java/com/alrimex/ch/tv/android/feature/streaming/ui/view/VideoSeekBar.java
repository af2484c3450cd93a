package com.alrimex.ch.tv.android.feature.streaming.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ExtendTouchableViewRegionHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmOverloads;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.BcdRepositoryImpl;
import unnamed.TagLogger;

/**
 * SeekBar that draws its own progress line, lead-in and lead-out marks
 * and a round thumb with a play icon inside.
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0010\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0019\n\u0002\u0010\u000b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 j2\u00020\u0001:\u0003jklB%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u00107\u001a\u0002082\u0006\u00109\u001a\u00020:H\u0002J\u0010\u0010;\u001a\u0002082\u0006\u00109\u001a\u00020:H\u0002J\u0010\u0010<\u001a\u0002082\u0006\u00109\u001a\u00020:H\u0002J\u0018\u0010=\u001a\u0002082\u0006\u00109\u001a\u00020:2\u0006\u0010>\u001a\u00020\u0011H\u0002J8\u0010?\u001a\u0002082\u0006\u00109\u001a\u00020:2\u0006\u0010@\u001a\u00020\u00072\u0006\u0010A\u001a\u00020\u00112\u0006\u0010B\u001a\u00020\u00112\u0006\u0010>\u001a\u00020\u00072\u0006\u0010C\u001a\u00020\"H\u0002J@\u0010D\u001a\u0002082\u0006\u00109\u001a\u00020:2\u0006\u0010E\u001a\u0002022\u0006\u0010F\u001a\u00020\u00112\u0006\u0010G\u001a\u00020\u00112\u0006\u0010H\u001a\u00020\u00112\u0006\u0010I\u001a\u00020\u00112\u0006\u0010J\u001a\u00020\"H\u0002J(\u0010K\u001a\u0002082\u0006\u00109\u001a\u00020:2\u0006\u0010>\u001a\u00020\u00112\u0006\u0010L\u001a\u00020\u00112\u0006\u0010J\u001a\u00020\"H\u0002J\u0010\u0010M\u001a\u00020\u00072\u0006\u00109\u001a\u00020:H\u0002J\b\u0010N\u001a\u000208H\u0014J\b\u0010O\u001a\u000208H\u0014J\u0010\u0010P\u001a\u0002082\u0006\u00109\u001a\u00020:H\u0015J\b\u0010Q\u001a\u000208H\u0014J0\u0010R\u001a\u0002082\u0006\u0010S\u001a\u00020T2\u0006\u0010U\u001a\u00020\u00072\u0006\u0010V\u001a\u00020\u00072\u0006\u0010W\u001a\u00020\u00072\u0006\u0010X\u001a\u00020\u0007H\u0014J(\u0010Y\u001a\u0002082\u0006\u0010Z\u001a\u00020\u00072\u0006\u0010[\u001a\u00020\u00072\u0006\u0010\\\u001a\u00020\u00072\u0006\u0010]\u001a\u00020\u0007H\u0014J\u0010\u0010^\u001a\u00020T2\u0006\u0010_\u001a\u00020`H\u0016J\b\u0010a\u001a\u000208H\u0002J\u000e\u0010b\u001a\u0002082\u0006\u0010c\u001a\u00020$J\u0012\u0010d\u001a\u0002082\b\u0010e\u001a\u0004\u0018\u00010fH\u0016J\u0016\u0010g\u001a\u0002082\u0006\u0010h\u001a\u00020\u00072\u0006\u0010i\u001a\u00020\u0007R\u000e\u0010\t\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001e\u001a\u00020\u0007X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R\u000e\u0010!\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020&X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010,\u001a\u0004\u0018\u00010-X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00100\u001a\u00020-X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u000202X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00105\u001a\u000206X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006m"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar;",
                "Landroid/widget/SeekBar;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;",
                "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "DEFAULT_LEAD_IN_OUT_BCG_COLOR",
                "LEAD_INOUT_MARK_COLOR", "LEAD_INOUT_MARK_HEIGHT", "LEAD_INOUT_MARK_WIDTH", "LEAD_IN_SECONDS", "",
                "LEAD_OUT_SECONDS", "PROGRESS_BAR_OFFSET", "", "RECORDING_LEAD_IN_OUT_BCG_COLOR", "SEEK_BAR_BCG_COLOR_END",
                "SEEK_BAR_BCG_COLOR_START", "SEEK_BAR_FEATURE_COLOR_END", "SEEK_BAR_FEATURE_COLOR_START",
                "SEEK_BAR_PROGRESS_HEIGHT", "SEEK_BAR_RECORDING_COLOR", "SEEK_BAR_STROKE_WIDTH", "SEEK_BAR_THUMB_DIMEN",
                "SEEK_BAR_THUMB_OFFSET", "THUMB_BCG_END_COLOR", "THUMB_BCG_START_COLOR", "extendedAreaPixels",
                "getExtendedAreaPixels$app_tbwRelease", "()I", "mBcgPaint", "Landroid/graphics/Paint;", "mCallback",
                "Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar$SeekBarRedrawListener;",
                "mExtendedAreaHelper", "Lcom/alrimex/core/widget/helper/ExtendTouchableViewRegionHelper;",
                "mHalfOfExtendedTouch", "mLeadInOutMarkPaint", "mLeadInOutProgressPaint", "mProgressPaint", "mStreamType",
                "mThumbBounds", "Landroid/graphics/Rect;", "mThumbCirclePaint", "mThumbPaint", "mThumbRect",
                "mThumbTrianglePath", "Landroid/graphics/Path;", "mThumbTrianglePathPaint", "mType", "provider",
                "Lcom/alrimex/ch/tv/android/core/provider/platform/impl/PlatformResourcesProviderImpl;",
                "drawLeadInLeadOutMark", "", "canvas", "Landroid/graphics/Canvas;", "drawLeadInMark", "drawLeadOutMark",
                "drawMark", "left", "drawPartialBackgroundOfBottomBar", "paddingLeft", "top", "bottom", "progressPaint",
                "drawPlayInsideCircle", "path", "circleCenterX", "circleCenterY", "radius", "offset", "paint",
                "drawProgressLine", "right", "getCanvasWidth", "onAttachedToWindow", "onDetachedFromWindow", "onDraw",
                "onFinishInflate", "onLayout", "changed", "", "l", "t", "r", "b", "onSizeChanged", "w", "h", "oldw", "oldh",
                "onTouchEvent", "event", "Landroid/view/MotionEvent;", "setProgressPaint", "setRedrawListener", "listener",
                "setThumb", "thumb", "Landroid/graphics/drawable/Drawable;", "updateProgressColor", "streamType", "type",
                "Companion", "SeekBarRedrawListener", "SimpleSeekBarRedrawImpl", "app_tbwRelease"}
)
public final class VideoSeekBar extends SeekBar {

    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = TagLogger.makeTag(VideoSeekBar.class);

    public static final String access$getLOG_TAG$cp() {
        return LOG_TAG;
    }

    private int halfOfExtendedTouch;

    public final int getExtendedAreaPixels$app_tbwRelease() {
        return extendedAreaPixels;
    }

    private ExtendTouchableViewRegionHelper extendedAreaHelper;

    private HashMap _$_findViewCache;
    private Rect thumbBounds;

    private final BcdRepositoryImpl provider;
    private final int thumbWidth;
    private final int thumbHeight;
    private final int thumbColor;
    private final long leadInSeconds;
    private final long leadOutSeconds;
    private final int thumbSize;
    private final int thumbOffset;
    private final float progressHeight;
    private final float strokeWidth;
    private final float halfStrokeWidth;
    private final int featureColorStart;
    private final int featureColorEnd;
    private final int recordingColor;
    private final int leadInOutColorStart;
    private final int leadInOutColorEnd;
    private final int bcgColorStart;
    private final int bcgColorEnd;
    private final int progressColor;
    private final int leadInOutProgressColor;
    private final int extendedAreaPixels;

    private final Rect thumbRect;

    private final Paint bcgPaint;

    private final Paint thumbCirclePaint;

    private final Paint playIconPaint;

    private final Paint progressPaint;

    private final Paint bottomBarPaint;

    private final Path playIconPath;

    private final Paint thumbPaint;

    private final Paint leadInOutMarkPaint;

    private int streamType;
    private int type;

    private SeekBarRedrawListener redrawListener;

    @JvmOverloads
    public VideoSeekBar(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public VideoSeekBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public VideoSeekBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.provider = new BcdRepositoryImpl(getContext());
        this.thumbWidth = this.provider.getDimensionPixelSize(R.dimen.width_thumb_image);
        this.thumbHeight = this.provider.getDimensionPixelSize(R.dimen.height_thumb_image);
        this.thumbColor = this.provider.getColor(R.color.white);
        this.leadInSeconds = TimeUnit.MINUTES.toSeconds(NetstreamApplication.getLeadInMinutes());
        this.leadOutSeconds = TimeUnit.MINUTES.toSeconds(NetstreamApplication.getLeadOutMinutes());
        this.thumbSize = this.provider.getDimensionPixelSize(R.dimen.thumb_size);
        this.thumbOffset = this.provider.getDimensionPixelSize(R.dimen.thumb_offset);
        this.progressHeight = this.provider.getDimensionPixelSize(R.dimen.seek_bar_height);
        this.strokeWidth = this.provider.getDimensionPixelSize(R.dimen.seek_bar_stroke);
        this.halfStrokeWidth = 0.5f * this.strokeWidth;
        this.featureColorStart = this.provider.getColor(R.color.seek_bar_feature_start);
        this.featureColorEnd = this.provider.getColor(R.color.seek_bar_feature_end);
        this.recordingColor = this.provider.getColor(R.color.seek_bar_recording);
        this.leadInOutColorStart = this.provider.getAttrColor(R.attr.seek_bar_lead_in_out_start);
        this.leadInOutColorEnd = this.provider.getAttrColor(R.attr.seek_bar_lead_in_out_end);
        this.bcgColorStart = this.provider.getColor(R.color.white);
        this.bcgColorEnd = this.provider.getColor(R.color.white_7_percent);
        this.progressColor = this.provider.getColor(R.color.color_seek_bar_progress);
        this.leadInOutProgressColor = this.provider.getColor(R.color.color_seek_bar_lead_in_out);
        this.extendedAreaPixels = this.provider.getDimensionPixelSize(R.dimen.thumb_half_size);
        this.thumbRect = new Rect();
        this.bcgPaint = new Paint(1);
        this.thumbCirclePaint = new Paint(1);
        this.playIconPaint = new Paint(1);
        this.progressPaint = new Paint(1);
        this.bottomBarPaint = new Paint(1);
        this.playIconPath = new Path();
        this.thumbPaint = new Paint(1);
        this.leadInOutMarkPaint = new Paint(1);
        this.streamType = -1;
        this.type = -1;
        this.redrawListener = (SeekBarRedrawListener) new SimpleSeekBarRedrawImpl();
    }

    /**
     * Default-argument bridge: bit 2 of {@code mask} drops {@code attrs}, bit 4 drops {@code defStyleAttr}.
     */
    @JvmOverloads
    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bcgPaint.setStyle(Paint.Style.FILL);
        this.bcgPaint.setAntiAlias(true);
        this.thumbCirclePaint.setStyle(Paint.Style.STROKE);
        this.thumbCirclePaint.setStrokeWidth(this.strokeWidth);
        this.thumbCirclePaint.setColor(this.bcgColorStart);
        this.thumbCirclePaint.setAntiAlias(true);
        this.playIconPath.setFillType(Path.FillType.EVEN_ODD);
        this.playIconPaint.setColor(Color.BLACK);
        this.playIconPaint.setAntiAlias(true);
        this.thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.thumbPaint.setColor(this.thumbColor);
        this.thumbPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.progressHeight);
        this.progressPaint.setAntiAlias(true);
        this.leadInOutMarkPaint.setStyle(Paint.Style.STROKE);
        this.leadInOutMarkPaint.setStrokeWidth(this.progressHeight);
        this.leadInOutMarkPaint.setAntiAlias(true);
        this.bottomBarPaint.setStyle(Paint.Style.FILL);
        this.bottomBarPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_2_percent));
        this.bottomBarPaint.setAntiAlias(true);
        if (Build.VERSION.SDK_INT < 21) {
            this.setThumbOffset(0);
        }

        this.extendedAreaHelper = new ExtendTouchableViewRegionHelper(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind((View) this);
        this.halfOfExtendedTouch = this.extendedAreaPixels / 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind((View) this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Rect bounds = this.thumbBounds;
        if (bounds != null) {
            int size = bounds.bottom - bounds.top;
            this.bcgPaint.setShader((Shader) (new LinearGradient(0.0F, 0.0F, size, size, this.bcgColorStart, this.bcgColorEnd, Shader.TileMode.MIRROR)));
        }
    }

    @Override
    public void setThumb(@Nullable Drawable thumb) {
        super.setThumb(thumb);
        if (thumb != null) {
            this.thumbBounds = thumb.getBounds();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ExtendTouchableViewRegionHelper helper = this.extendedAreaHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mExtendedAreaHelper");
        }
        helper.updateTouchArea((View) this, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.streamType == 1) {
            return true;
        } else {
            Rect bounds = this.thumbBounds;
            if (bounds != null) {
                // A touch that starts outside the thumb's extended area is not handled.
                if (event.getAction() == 0) {
                    float x = event.getX();
                    int leftTouch = bounds.left - this.getPaddingLeft();
                    if (x < ((float) leftTouch - (float) this.halfOfExtendedTouch)) {
                        return false;
                    }

                    float y = event.getX();
                    int rightTouch = bounds.right;
                    if (y > ((float) rightTouch) + (float) this.getPaddingRight() + (float) this.thumbSize + this.halfOfExtendedTouch) {
                        return false;
                    }

                    if ((float) bounds.bottom + this.halfOfExtendedTouch < event.getY()) {
                        return false;
                    }

                    if ((float) bounds.top - this.halfOfExtendedTouch > event.getY()) {
                        return false;
                    }
                }
            }
            return super.onTouchEvent(event);
        }
    }

    @Override
    synchronized protected void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        int paddingLeft = this.getPaddingLeft();
        float halfStroke = this.strokeWidth / (float) 2;
        Rect bounds = this.thumbBounds;
        if (bounds != null) {
            this.thumbRect.set(bounds.centerX() + paddingLeft, bounds.top + this.getPaddingTop(), bounds.centerX() + paddingLeft, bounds.bottom - this.getPaddingBottom());
            this.drawProgressLine(canvas, (float) paddingLeft, (float) this.thumbRect.left, this.progressPaint);
            this.drawPartialBackgroundOfBottomBar(canvas, 0, (float) bounds.centerY() + this.progressHeight / (float) 2, canvas.getHeight(), this.getWidth(), this.bottomBarPaint);
            if (this.streamType != 1) {
                this.drawLeadInLeadOutMark(canvas);
                float radius = (float) bounds.centerY() - this.strokeWidth;
                canvas.drawCircle((float) (bounds.centerX() + paddingLeft), (float) bounds.centerY() + halfStroke, radius, this.thumbCirclePaint);
                canvas.drawCircle((float) (bounds.centerX() + paddingLeft), (float) bounds.centerY() + halfStroke, radius, this.bcgPaint);
                this.drawPlayInsideCircle(canvas, this.playIconPath, (float) (bounds.centerX() + paddingLeft), (float) bounds.centerY() + halfStroke, (float) (this.thumbSize / 2) - this.strokeWidth, (float) (this.thumbOffset / 2), this.playIconPaint);
                SeekBarRedrawListener listener = this.redrawListener;
                if (listener != null) {
                    listener.invalidated(this.thumbRect);
                }
            }
        }

    }

    private final void drawProgressLine(Canvas $this$drawProgressLine, float left, float right, Paint progressPaint) {
        Rect bounds = this.thumbBounds;
        if (bounds != null) {
            $this$drawProgressLine.drawLine(this.halfStrokeWidth + left, (float) bounds.centerY(), right, (float) bounds.centerY(), progressPaint);
        }
    }

    private final void drawPartialBackgroundOfBottomBar(Canvas $this$drawPartialBackgroundOfBottomBar, int left, float top, float bottom, int right, Paint progressPaint) {
        $this$drawPartialBackgroundOfBottomBar.drawRect((float) left, top, (float) right, bottom, progressPaint);
    }

    public final void setRedrawListener(@NotNull SeekBarRedrawListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.redrawListener = listener;
    }

    public final void updateProgressColor(int streamType, int type) {
        this.streamType = streamType;
        this.type = type;
        switch (this.type) {
            case 2:
                this.leadInOutMarkPaint.setColor(this.leadInOutProgressColor);
                this.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_background_replay));
                break;
            case 3:
                this.leadInOutMarkPaint.setColor(this.progressColor);
                this.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_background_replay_full));
                break;
            default:
                this.leadInOutMarkPaint.setColor(this.progressColor);
                this.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_background_live));
        }

        this.updateProgressGradient();
    }

    private final void updateProgressGradient() {
        float startX;
        switch (this.type) {
            case 1:
                this.progressPaint.setShader((Shader) (new LinearGradient((float) this.getPaddingLeft(), 0.0F, (float) (this.getWidth() - this.getPaddingRight()), this.progressHeight, this.featureColorStart, this.featureColorEnd, Shader.TileMode.MIRROR)));
                break;
            case 2:
                this.progressPaint.setShader(null);
                this.progressPaint.setColor(this.recordingColor);
                break;
            case 6:
            case 7:
                this.progressPaint.setShader((Shader) (new LinearGradient((float) this.getPaddingLeft(), 0.0F, (float) (this.getWidth() - this.getPaddingRight()), this.progressHeight, this.leadInOutColorStart, this.leadInOutColorEnd, Shader.TileMode.MIRROR)));
                break;
            default:
                int width = this.getWidth();
                startX = (float) this.getPaddingLeft() + (float) width / (float) this.getMax() * (float) this.leadInSeconds;
                float endX = (float) width - (float) this.getPaddingRight() - (float) width / (float) this.getMax() * (float) this.leadOutSeconds;
                this.progressPaint.setShader((Shader) (new LinearGradient(startX, 0.0F, endX, this.progressHeight, this.featureColorStart, this.featureColorEnd, Shader.TileMode.MIRROR)));
        }
    }

    private final void drawLeadInLeadOutMark(Canvas $this$drawLeadInLeadOutMark) {
        if (this.streamType != 1) {
            this.drawLeadInMark($this$drawLeadInLeadOutMark);
            this.drawLeadOutMark($this$drawLeadInLeadOutMark);
        }

    }

    private final void drawLeadInMark(Canvas $this$drawLeadInMark) {
        float lineWidth = (float) this.getCanvasWidth($this$drawLeadInMark) / (float) this.getMax();
        float paddingLeftF = (float) this.getPaddingLeft();
        float leadInX = lineWidth * (float) this.leadInSeconds + paddingLeftF;
        this.drawProgressLine($this$drawLeadInMark, (float) this.getPaddingLeft(), leadInX, this.leadInOutMarkPaint);
        this.drawMark($this$drawLeadInMark, leadInX);
    }

    private final void drawLeadOutMark(Canvas $this$drawLeadOutMark) {
        float lineWidth = (float) this.getCanvasWidth($this$drawLeadOutMark) / (float) this.getMax();
        int right = $this$drawLeadOutMark.getWidth() - this.getPaddingRight();
        float leadOutX = (float) right - lineWidth * (float) this.leadOutSeconds;
        if (this.streamType != 3) {
            this.drawProgressLine($this$drawLeadOutMark, leadOutX, (float) right - this.halfStrokeWidth, this.leadInOutMarkPaint);
        }

        this.drawMark($this$drawLeadOutMark, leadOutX);
    }

    private final void drawMark(Canvas $this$drawMark, float left) {
        float right = left + (float) this.thumbWidth;
        float top = (float) (($this$drawMark.getHeight() - this.thumbHeight) / 2);
        $this$drawMark.drawRect(left, top, right, top + (float) this.thumbHeight, this.thumbPaint);
    }

    private final int getCanvasWidth(Canvas $this$getCanvasWidth) {
        return $this$getCanvasWidth.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
    }

    private final void drawPlayInsideCircle(Canvas canvas, Path path, float circleCenterX, float circleCenterY, float radius, float offset, Paint paint) {
        float dx = (float) ((double) (radius - offset) * Math.cos(0.5235988F));
        float dy = (float) ((double) radius * Math.sin(0.5235988F));
        this.playIconPath.rewind();
        path.moveTo(circleCenterX + radius - offset, circleCenterY);
        path.lineTo(circleCenterX - dx, circleCenterY + dy);
        path.lineTo(circleCenterX - dx, circleCenterY - dy);
        path.lineTo(circleCenterX + radius - offset, circleCenterY);
        canvas.drawPath(path, paint);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Metadata(
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            k = 1,
            d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007¨\u0006\b"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getLogTag() {
            return VideoSeekBar.access$getLOG_TAG$cp();
        }
    }

    @Metadata(
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            k = 1,
            d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0006"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar$SeekBarRedrawListener;", "", "invalidated", "", "bounds", "Landroid/graphics/Rect;", "app_tbwRelease"}
    )
    public interface SeekBarRedrawListener {
        void invalidated(@NotNull Rect bounds);
    }

    @Metadata(
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            k = 1,
            d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u0002\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar$SimpleSeekBarRedrawImpl;", "Lcom/alrimex/ch/tv/android/feature/streaming/ui/view/VideoSeekBar$SeekBarRedrawListener;", "()V", "invalidated", "", "bounds", "Landroid/graphics/Rect;", "app_tbwRelease"}
    )
    static final class SimpleSeekBarRedrawImpl implements SeekBarRedrawListener {
        @Override
        public void invalidated(@NotNull Rect bounds) {
            Intrinsics.checkParameterIsNotNull(bounds, "bounds");
        }

        public SimpleSeekBarRedrawImpl() {
        }
    }
}
