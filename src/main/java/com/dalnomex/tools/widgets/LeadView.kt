package com.dalnomex.tools.widgets

import android.content.Context
import androidx.viewpager.widget.ViewPager

/** The full-screen pager of the guide pages. */
class LeadView(context: Context) : ViewPager(context)
