/*
 * Binds one quiz question card: a QuizState and an enabled flag drive the question text, the
 * category icon, the result badge, the notes card and which option container shows. Setting either
 * variable sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those flags and rewrites only the views they cover. The views are found once by mapBindings into
 * an 18-slot array and passed by index to the base binding, and the getters below rename them.
 */
package app.databinding2

import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.R
import app.model.QuizState

/**
 * Each slot is cast to the view type the base binding expects, so a layout whose views differ in
 * type fails here with a ClassCastException.
 */
open class QuestionItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array< Any? >): SettingsBaseBinding(bindingComponent, view, 0
    , bindings[ 6 ] as CardView, bindings[ 14 ] as CardView, bindings[ 15 ] as CardView, bindings[ 12 ] as CardView, bindings[ 1 ] as ImageView, bindings[ 3 ] as LinearLayout, bindings[ 16 ] as ConstraintLayout, bindings[ 4 ] as RadioGroup, bindings[ 8 ] as TextView, bindings[ 7 ] as TextView, bindings[ 5 ] as TextView, bindings[ 13 ] as TextView, bindings[ 9 ] as TextView, bindings[ 2 ] as TextView, bindings[ 10 ] as TextView, bindings[ 11 ] as TextView, bindings[ 17 ] as View) {
    /**
     * Bit 1 means enabled changed, bit 2 means viewState changed and bit 4 means a full rebind;
     * the field is only touched under synchronized(this). The initial all-bits value is replaced
     * with 4 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L
    val mboundView0: ConstraintLayout
    // The layout's names for the base binding's views and variables.
    val cardNotes: CardView get() = option1Card
    val ivCategory: ImageView get() = iconImage
    val layoutMultiOptions: LinearLayout get() = optionsContainer
    val rgOptions: RadioGroup get() = optionGroup
    val tvQuestion: TextView get() = option4Text
    val tvLocked: TextView get() = option1Text
    val tvNotesLabel: TextView get() = subtitleText
    val tvNotes: TextView get() = titleText
    val tvQnStatus: TextView get() = option3Text
    val tvQuestionNum: TextView get() = statusText
    var mEnabled: Boolean?
        get() = enabled
        set(value) { enabled = value }
    var mViewState: QuizState?
        get() = viewState
        set(value) { viewState = value }

    /** Redraws the bound question now, e.g. after it was graded. */
    fun refresh() {
        invalidateAll()
        executePendingBindings()
    }

    private fun bindSpannedText(view: TextView, text: Spanned?) {
        view.text = text
    }

    private fun bindText(view: TextView, text: String?) {
        // The title's HTML is rendered in legacy mode, and a null title clears the text.
        view.text = if (text == null) null else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
    constructor(bindingComponent: DataBindingComponent?, view: View): this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 18, null, idToIndexMap))

    /**
     * Clears the tags on the bound views once they are mapped and stores this binding on the root
     * view under the dataBinding id, so it can be found from the view. invalidateAll then
     * schedules the first full bind.
     */
    init {
        this.cardNotes.setTag(null)
        this.ivCategory.setTag(null)
        this.layoutMultiOptions.setTag(null)
        mboundView0 = bindings[ 0 ] as ConstraintLayout
        (mboundView0 as ConstraintLayout).setTag(null)
        this.rgOptions.setTag(null)
        this.tvLocked.setTag(null)
        this.tvNotes.setTag(null)
        this.tvNotesLabel.setTag(null)
        this.tvQnStatus.setTag(null)
        this.tvQuestion.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }


    override fun executeBindings() {
        var dirtyFlags : Long
        // The flags are taken and cleared under the lock. A setter that runs during this bind
        // therefore sets bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val enabled: Boolean? = this.mEnabled
        val viewState: QuizState? = this.mViewState
        var enabledValue = false
        var isAllowPartial = false
        var answered = false
        var hasNotes = false
        var lockedUnanswered = false
        var resultVal = 0.toByte()
        var noteText: String? = null
        var title: String? = null
        var imageIcon = 0
        var noteHtml: Spanned? = null
        var multiOptionsVisibility = 0
        var radioOptionsVisibility = 0
        var notesCardVisibility = 0
        var lockedVisibility = 0
        var statusVisibility = 0
        var notesLabelVisibility = 0

        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4. After setViewState alone the
        // flags are 2: the state views update, but ivCategory's enabled state is left unchanged.
        if ((dirtyFlags and 5) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled)
        }

        if ((dirtyFlags and 6) != 0L) {
            if (viewState != null) {
                isAllowPartial = viewState.allowPartial
                resultVal = viewState.result
                noteText = viewState.note
                answered = viewState.answered
                hasNotes = answered && noteText!!.isNotEmpty()
                lockedUnanswered = viewState.locked && !viewState.answered
                // The subject is matched without regard to case, so "Scrum Events" gives
                // ic_scrum_events; any subject not listed gets the theory icon.
                imageIcon = when(viewState.subject.lowercase())
                {
                    "scrum team" -> R.drawable.ic_scrum_team
                    "scrum events" -> R.drawable.ic_scrum_events
                    "scrum artifacts" -> R.drawable.ic_scrum_artifacts
                    else -> R.drawable.ic_scrum_theory
                }
                title = viewState.title
            }


            dirtyFlags = if (isAllowPartial) dirtyFlags or 16L or 64L else dirtyFlags or 8L or 32L

            dirtyFlags = if (answered) dirtyFlags or 1024L else dirtyFlags or 512L

            dirtyFlags = if (hasNotes) dirtyFlags or 256L or 16384L else dirtyFlags or 128L or 8192L

            dirtyFlags = if (lockedUnanswered) dirtyFlags or 4096L else dirtyFlags or 2048L

            // allowPartial chooses between layoutMultiOptions and rgOptions, and exactly one of
            // them is visible.
            radioOptionsVisibility = if (isAllowPartial) View.GONE else View.VISIBLE
            multiOptionsVisibility = if (isAllowPartial) View.VISIBLE else View.GONE
            // A null viewState binds an empty note.
            if (noteText == null) noteText = ""
            noteHtml = Html.fromHtml(noteText)
            statusVisibility = if (answered) View.VISIBLE else View.GONE
            notesCardVisibility = if (hasNotes) View.VISIBLE else View.GONE
            lockedVisibility = if (lockedUnanswered) View.VISIBLE else View.GONE
            // INVISIBLE keeps the label's space in the layout when there are no notes, unlike the
            // notes card, which is GONE.
            notesLabelVisibility = if (hasNotes) View.VISIBLE else View.INVISIBLE
        }

        // With a null viewState every value keeps its default: rgOptions is shown, the notes,
        // status and locked views are hidden, the note is empty and the result is 0.
        if ((dirtyFlags and 6) != 0L) {
            this.cardNotes.setVisibility(notesCardVisibility)
            this.ivCategory.setImageResource(imageIcon)
            this.layoutMultiOptions.setVisibility(multiOptionsVisibility)
            this.rgOptions.setVisibility(radioOptionsVisibility)
            this.tvLocked.setVisibility(lockedVisibility)
            bindSpannedText(this.tvNotes, noteHtml)
            this.tvNotesLabel.setVisibility(notesLabelVisibility)
            this.tvQnStatus.setVisibility(statusVisibility)
            Log.w("TestLog - QNSTATUS", "$resultVal")
            // For example, result -2 gives a bold WRONG on red_pale with white text, and 0 gives
            // NONE on gray in navigation_items.
            val qnStatus = StringBuilder().append("<b>").append(when(resultVal.toInt()) {
                -3 -> "PARTIALLY CORRECT"
                -2 -> "WRONG"
                -1 -> "UNATTENDED"
                2 -> "CORRECT"
                else -> "NONE"
            }).append("</b>").toString()
            val textColorResId = when(resultVal.toInt()) {
                    -3 -> R.color.blue_dark
                    -2 -> R.color.red_pale
                    2 -> R.color.green_normal
                    else -> R.color.gray
                }
            this.tvQnStatus.setBackgroundResource(textColorResId)
            // Only -1 and 0 use navigation_items; every other code, including unlisted ones such
            // as 1, gets white text.
            val textColor = this.tvQnStatus.context.resources.getColor(
                if (resultVal.toInt() != -1 && resultVal.toInt() != 0) R.color.white else R.color.navigation_items)
            this.tvQnStatus.setTextColor(textColor)
            this.tvQnStatus.setText(Html.fromHtml(qnStatus))
            bindText(this.tvQuestion, title)
        }
        if ((dirtyFlags and 5) != 0L){
            bindEnabled(this.ivCategory, enabledValue)
        }
    }

    /**
     * Stores the value, sets bit 1, notifies property id 1 and asks the runtime to schedule
     * executeBindings.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Follows the same path as setEnabled, using bit 2 and property id 3.
     */
    override fun setViewState(viewState: QuizState?) {
        this.mViewState = viewState
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.notifyPropertyChanged(3)
        super.requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 4 alone matches both mask 5 and mask 6, so
            // every view is rewritten on the next pass.
            this.dirtyFlags = 4L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are bound, so field changes never cause a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        // Only variable ids 1 and 3 are accepted. Returning false for any other id tells the
        // caller the variable does not belong to this layout.
        when {
            1 == variableId -> this.setEnabled(variable as Boolean?)
            3 == variableId -> this.setViewState(variable as QuizState?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Puts these layout ids at slots 10 to 17 of the mapped array. The private constructor
         * casts slots by the same numbers, so the two must change together.
         */
        val idToIndexMap: SparseIntArray = SparseIntArray()

        init {
            idToIndexMap.put(R.id.tvQuestionH, 10)
            idToIndexMap.put(R.id.tvQuestionNum, 11)
            idToIndexMap.put(R.id.cardQuestion, 12)
            idToIndexMap.put(R.id.tvOptionsH, 13)
            idToIndexMap.put(R.id.cardOptions, 14)
            idToIndexMap.put(R.id.cardQnStatus, 15)
            idToIndexMap.put(R.id.layoutQnStatus, 16)
            idToIndexMap.put(R.id.viewBorder, 17)
        }
    }

}
