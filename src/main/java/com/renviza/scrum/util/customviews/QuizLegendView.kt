/*
 * Provides a slide-in legend panel for a quiz that shows either the running quiz status or the
 * final result, and reports horizontal swipes to a caller-supplied callback. Touches on the list
 * are forwarded from onTouch to onTouchEvent, which records the x position on press and compares
 * it on release. Callers supply the list adapter, the attended count as HTML and one click
 * listener shared by the finish and close controls. They also toggle which sections are visible.
 */
package com.renviza.scrum.util.customviews

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.legend.LegendAdapter
import app.model.QuizStats
import com.renviza.scrum.R
import kotlin.math.abs

class QuizLegendView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    View.OnTouchListener {
    /**
     * The default does nothing, so swipes are ignored until the caller assigns a callback.
     */
    var onSwipeToRightListener: () -> Unit = {}
    /**
     * Minimum horizontal distance, in event x units, between press and release that counts as a
     * swipe.
     */
    private val swipeThreshold = 150
    private var touchDownX: Float = 0.toFloat()
    private var touchUpX: Float = 0.toFloat()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QuizLegendView, 0, 0
        )
        try {
            inflater.inflate(R.layout.layout_test_legend, this@QuizLegendView)
            // Registering here lets swipes made over the list reach onTouchEvent; the call is
            // skipped if the layout has no rcyLegend view.
            findViewById<RecyclerView>(R.id.rcyLegend)?.setOnTouchListener(this)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownX = event.x
            MotionEvent.ACTION_UP -> {
                touchUpX = event.x
                // The difference is absolute, so direction is ignored: a press at 400 and a
                // release at 200 gives 200, which is over 150 and fires the callback, and so does
                // 200 to 400.
                if (abs(touchUpX - touchDownX) > swipeThreshold) {
                    onSwipeToRightListener()
                }
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    fun setAdapter(adapter: LegendAdapter) {
        findViewById<RecyclerView>(R.id.rcyLegend).adapter = adapter
    }

    fun setAttendedCount(htmlText: String) {
        findViewById<TextView>(R.id.tvAttended).text = Html.fromHtml(htmlText)
    }

    fun setOnSubClick(onClickListener: View.OnClickListener) {
        // Both the finish text and the close button pass their own view to the same listener, so
        // the listener can tell them apart by id.
        findViewById<TextView>(R.id.tvFinishQuiz).setOnClickListener {
            onClickListener.onClick(it)
        }
        findViewById<ImageButton>(R.id.iBtnCloseLegend).setOnClickListener {
            onClickListener.onClick(it)
        }
    }

    fun setResult(resultObj: QuizStats) {
        // Whole ratios print without a decimal part, so 90.0 becomes "90%", while 87.5 stays
        // "87.5%".
        findViewById<TextView>(R.id.tvAccuracy).text = "${
            if (resultObj.ratio - resultObj.ratio.toLong() == 0f) String.format(
                "%d",
                resultObj.ratio.toLong()
            ) else String.format("%s", resultObj.ratio)
        }%"
        findViewById<TextView>(R.id.tvTotalQnNum).text = resultObj.correct.toString()
        findViewById<TextView>(R.id.tvSkippedNumInner).text = resultObj.total.toString()
        findViewById<TextView>(R.id.tvCorrectNumInner).text = resultObj.wrong.toString()
        findViewById<TextView>(R.id.tvWrongNumInner).text = resultObj.skipped.toString()
        findViewById<TextView>(R.id.tvPartialNumber).text = resultObj.streak.toString()
        findViewById<ImageView>(R.id.imgQuizStatus).setImageResource(
            if (resultObj.ratio > 84) R.drawable.ic_pass
            else R.drawable.ic_fail
        )
    }

    fun setVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The list is refreshed before showing, so it reflects any data changed while the
            // panel was hidden.
            findViewById<RecyclerView>(R.id.rcyLegend)?.adapter?.notifyDataSetChanged()
        }
        animation =
            AnimationUtils.loadAnimation(
                context,
                if (isVisible) R.anim.slide_left else R.anim.slide_right
            )
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.also {
            onTouchEvent(it)
        }
        // Returning false leaves the event unconsumed, so the list still handles its own
        // scrolling.
        return false
    }

    fun setIsFinishButtonVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tvFinishQuiz).isVisible = isVisible
    }

    fun setIsResultImgVisible(isVisible: Boolean) {
        findViewById<ImageView>(R.id.imgQuizStatus).isVisible = isVisible
    }

    fun setIsResultVisible(isVisible: Boolean) {
        // The result and quiz-status sections are shown one at a time; the heading text and the
        // attended count follow whichever section is visible.
        findViewById<ConstraintLayout>(R.id.layoutResultLegend).isVisible = isVisible
        findViewById<TextView>(R.id.tvLegendStatusH).text =
            if (isVisible) "RESULT" else "QUIZ STATUS"
        findViewById<ConstraintLayout>(R.id.layoutQuizLegend).isVisible = !isVisible
        findViewById<TextView>(R.id.tvAttended).isVisible = !isVisible
    }
}
