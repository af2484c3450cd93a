package com.alrimex.ch.tv.android.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import kotlin.annotation.AnnotationRetention;
import unnamed.ContextUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import unnamed.TagLogger;
import kotlin.Metadata;
import unnamed.ContextHelper;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import unnamed.R;
import unnamed.ResourceUtil;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0010\u0018\0 ,2\u00020\u0001:\u0002,-B/\b\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u0012\b\b\u0002\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\tJ0\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u00112\u0006\u0010 \u001a\u00020\u00112\u0006\u0010!\u001a\u00020\u00112\u0006\u0010\"\u001a\u00020\u0015H\u0002J\u0010\u0010#\u001a\u00020\u00112\u0006\u0010$\u001a\u00020\u0007H\u0002J\u0006\u0010%\u001a\u00020\u0007J\u0010\u0010&\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eH\u0015J\b\u0010'\u001a\u00020\u001cH\u0014J\u0018\u0010(\u001a\u00020\u001c2\u0006\u0010)\u001a\u00020\u00112\u0006\u0010*\u001a\u00020\u0011H\u0002J\u0010\u0010+\u001a\u00020\u001c2\b\b\u0001\u0010\u0017\u001a\u00020\u0018R\u000e\u0010\n\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0018\u0010\u0017\u001a\u00020\u00188\u0002@\u0002X\u0083\u000e\u00a2\u0006\b\n\0\u0012\u0004\b\u0019\u0010\u001a\u00a8\u0006.", d2 = {"Lcom/alrimex/ch/tv/android/core/widget/progress/TypedProgressBar;", "Landroid/widget/ProgressBar;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "defStyleRes", "(Landroid/content/Context;Landroid/util/AttributeSet;II)V", "BACKGROUND_COLOR", "BCD_BG", "BCD_COLOR_END", "BCD_COLOR_START", "PROGRESS_DEFAULT_COLOR_END", "PROGRESS_DEFAULT_COLOR_START", "PROGRESS_HEIGHT", "", "PROGRESS_RECORDING_BACKGROUND_COLOR", "PROGRESS_RECORDING_COLOR", "mBackgroundPaint", "Landroid/graphics/Paint;", "mProgressPaint", "type", "", "type$annotations", "()V", "drawProgressLine", "", "canvas", "Landroid/graphics/Canvas;", "left", "right", "center", "paint", "getProgressX", "canvasWidth", "getType", "onDraw", "onFinishInflate", "setProgressColor", "x0", "x1", "setType", "Companion", "ProgressType", "app_tbwRelease"})
public final class TypedProgressBar extends ProgressBar {
    private final float strokeWidth;
    private final int progressColor;
    private final int defaultColorStart;
    private final int defaultColorEnd;
    private final int vodColor;
    private final int vodBackgroundColor;
    private final int recordingColorStart;
    private final int recordingColorEnd;
    private final int recordingBackgroundColor;
    private final Paint backgroundPaint = new Paint(1);
    private final Paint progressPaint = new Paint(1);
    private long type;
    private HashMap viewCache;
    public static final long NORMAL = 1L;
    public static final long RECORDING = 2L;
    public static final long VOD = 6L;
    public static final TypedProgressBar.Companion Companion = new TypedProgressBar.Companion((DefaultConstructorMarker)null);
    private static final String LOG_TAG;

    public static final String getLogTag() {
        return LOG_TAG;
    }

    public final int getType() {
        return (int) this.type;
    }

    public final void setType(@ProgressType long type) {
        this.type = type;
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/alrimex/ch/tv/android/core/widget/progress/TypedProgressBar$ProgressType;", "", "app_tbwRelease"})
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressType {
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u000e\u0010\b\u001a\u00020\tX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\tX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\tX\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/core/widget/progress/TypedProgressBar$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "NORMAL", "", "RECORDING", "VOD", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getLOG_TAG() {
            return TypedProgressBar.getLogTag();
        }

    }

    private final void drawProgressLine(Canvas canvas, float left, float right, float center, Paint paint) {
        canvas.drawLine(left, center, right, center, paint);
    }

    private final float getProgressX(int canvasWidth) {
        int max = this.getMax();
        return (float)canvasWidth - this.getPaddingRight() - (float)(max - this.getProgress()) * ((float)canvasWidth / (float)max);
    }

    private final void updatePaints(float left,  float right) {
        long currentType = this.type;
        if (currentType == 6L) {
            this.backgroundPaint.setShader((Shader)null);
            this.backgroundPaint.setColor(this.vodBackgroundColor);
            this.progressPaint.setColor(this.vodColor);
        } else if (currentType == 2L) {
            this.backgroundPaint.setShader((Shader)(new LinearGradient(left, 0.0F, right, this.strokeWidth, this.recordingColorStart, this.recordingColorEnd, Shader.TileMode.MIRROR)));
            this.progressPaint.setColor(this.recordingBackgroundColor);
        } else {
            this.backgroundPaint.setShader((Shader)(new LinearGradient(left, 0.0F, right, this.strokeWidth, this.defaultColorStart, this.defaultColorEnd, Shader.TileMode.MIRROR)));
            this.progressPaint.setColor(this.progressColor);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth(this.strokeWidth);
        this.backgroundPaint.setAntiAlias(true);
    }

    @Override
    protected synchronized void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int left = this.getPaddingLeft();
        int y = this.getHeight() / 2;
        int width = this.getWidth();
        float progressX = this.getProgressX(width);
        this.updatePaints((float)left, progressX);
        this.drawProgressLine(canvas, (float)left, progressX, (float)y, this.backgroundPaint);
        this.drawProgressLine(canvas, progressX, (float)(width - this.getPaddingRight()), (float)y, this.progressPaint);
    }

    @JvmOverloads
    public TypedProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        this.strokeWidth = ContextUtilsKt.getDimension2(this.getContext(), R.dimen.typed_progress_stroke_width);
        this.progressColor = ResourceUtil.getColor(this.getContext(), R.color.progress_default);
        this.defaultColorStart = ResourceUtil.getColor(this.getContext(), R.color.progress_default_start);
        this.defaultColorEnd = ResourceUtil.getColor(this.getContext(), R.color.progress_default_end);
        this.vodColor = ResourceUtil.getColor(this.getContext(), R.color.progress_vod);
        this.vodBackgroundColor = ResourceUtil.getColor(this.getContext(), R.color.progress_vod_background);
        this.recordingColorStart = ResourceUtil.getColor(this.getContext(), ContextHelper.resolveAttribute(this.getContext(), R.attr.highlightColor, 0));
        this.recordingColorEnd = ResourceUtil.getColor(this.getContext(), ContextHelper.resolveAttribute(this.getContext(), R.attr.highlightColorEnd, 0));
        this.recordingBackgroundColor = ResourceUtil.getColor(this.getContext(), R.color.progress_recording_background);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TypedProgressBar);
            this.type = (long)attributes.getInt(0, (int) NORMAL);
            attributes.recycle();
        }

    }

    // Fills in the default arguments flagged in mask.
    @JvmOverloads
    public TypedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    @JvmOverloads
    public TypedProgressBar(@NonNull Context context) {
        this(context, null, 0, 0, 14, null);
    }

    @JvmOverloads
    public TypedProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    @JvmOverloads
    public TypedProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    static {
        LOG_TAG = TagLogger.makeTag(TypedProgressBar.class);
    }
}
