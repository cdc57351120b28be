/*
 * Builds a home-screen card from XML attributes: it picks one of two card layouts, inflates it
 * into itself, then fills the title, caption, explanation text and icon from the styled
 * attributes.
 */
package com.renviza.scrum.util.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.renviza.scrum.R

class HomeItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HomeItemView, 0, 0
        )
        try {
            // attributes are read by their index within R.styleable.HomeItemView
            val isSmall = typedArray.getInt(2, 0) == 1
            inflater.inflate(
                if (isSmall) R.layout.layout_home_card_view_small else R.layout.layout_home_card_view,
                this@HomeItemView
            )
            findViewById<TextView>(R.id.tvHomeItemCardTitle).text =
                typedArray.getString(3)

            val caption = typedArray.getString(4)
            // The caption is hidden when the attribute is missing, blank or the literal text
            // "null".
            findViewById<TextView>(R.id.tvHomeItemCaption).isVisible =
                !caption.isNullOrBlank() && caption != "null"
            findViewById<TextView>(R.id.tvHomeItemCaption).text = caption

            findViewById<TextView>(R.id.tvHomeItemCardExplain).text =
                typedArray.getString(0)

            // Without an icon attribute, the ic_scrum_master_icon drawable is shown.
            findViewById<ImageView>(R.id.imgHomeItemIcon).setImageResource(
                typedArray.getResourceId(
                    1,
                    R.drawable.ic_scrum_master_icon
                )
            )
        } finally {
            // Recycling in finally releases the typed array even if inflation or a view lookup
            // throws.
            typedArray.recycle()
        }
    }
}
