/*
 * Draws a shimmer placeholder. onSizeChanged builds a horizontal gradient as wide as the view. The
 * animator moves progress from -1 to 1 and invalidates the view on each frame. onDraw fills the
 * base colour and then draws the gradient shifted by progress times the width. The animation runs
 * only between attach and detach.
 */
package ru.evtatia.sdk.gui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R

/**
 * Loading placeholder: draws its children over a base colour that a lighter band sweeps across,
 * from left to right, while the layout is attached.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val baseColor = ContextCompat.getColor(context, R.color.gui_shimmer_base)
    private val highlightColor = ContextCompat.getColor(context, R.color.gui_shimmer_highlight)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    /**
     * The sweep position is measured in view widths. At -1 the band lies a full width to the left
     * of the view, and at 1 a full width to the right. For example, at width 400 a progress of 0.5
     * shifts the gradient 200 px right.
     */
    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(-1f, 1f).apply {
        duration = SWEEP_MILLIS
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        // FrameLayout skips onDraw by default, so without this call neither the base colour nor
        // the band would be drawn.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The band sits between 30% and 70% of the width. CLAMP extends the base colour past both
        // ends, so any shift leaves no gap. Until the first size change the shader is null, which
        // onDraw tolerates through its safe call.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            intArrayOf(baseColor, highlightColor, baseColor), floatArrayOf(0.3f, 0.5f, 0.7f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(baseColor)
        shaderMatrix.setTranslate(progress * width, 0f)
        paint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // The animator is cancelled before super, so no update listener keeps invalidating a
        // detached view.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SWEEP_MILLIS = 1200L
    }
}
