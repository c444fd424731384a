/*
 * One page of the lead pager. It inflates a layout holding an image and sets that image from the
 * positionImg argument. It lets viewFactory add an extra view for page pos, and attaches a click
 * handler when clickListener is set. Both callbacks are read only in onViewCreated, so they must
 * be assigned before the view is created.
 */
package com.dalnomex.tools.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalnomex.tools.R
import shared.tools.app.widgets.LeadClickListener

class LeadViewFragment: Fragment() {
    var viewFactory: ((root: FrameLayout, pos: Int) -> View?)? = null
    var clickListener: ((pos: Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and the returned view is attached by whoever
        // hosts the fragment.
        return View.inflate(container!!.getContext(), R.layout.fragment_lead, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0, and setImageResource(0) leaves the image empty.
        val pos = arguments?.getInt("pos") ?: 0
        val positionImg = arguments?.getInt("positionImg") ?: 0
        view.findViewById<ImageView>(R.id.ivImg).setImageResource(positionImg)

        if (viewFactory != null) {
            // The factory runs only when the inflated root is a FrameLayout. A null return adds
            // nothing.
            val rootView = view as? FrameLayout
            rootView?.let {
                val childView = viewFactory!!(it, pos)
                if (childView != null) {
                    rootView.addView(childView)
                }
            }
        }

        if (clickListener != null) {
            view.setOnClickListener(LeadClickListener(this, pos))
        }
    }


}
