package app.web.callback

import android.annotation.SuppressLint
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.CardAdapter
import org.greenrobot.eventbus.EventBus

class WindowCardListener(private val activity: WindowActivity) : CardAdapter.CardItemListener {

    override fun onItemClick(position: Int) {
        // Position 0 is a separate card; window cards start at 1, hence position - 1.
        if (position == 0) {
            EventBus.getDefault().post(FirstBean(3))
            activity.finish()
        } else {
            EventBus.getDefault().post(
                FirstBean(
                    5, "", position - 1
                )
            )
            activity.finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemDelete(position: Int) {
        MainActivity.windowList.removeAt(position - 1)
        // Reindex windowIndex to match each fragment's new windowList index.
        for ((index, value) in MainActivity.windowList.withIndex()) {
            (value.fragment as WebFragment).windowIndex = index
        }
        activity.mAdapter.remove(position)
        // Removing the shown window switches to window 0; removing an earlier one moves the shown
        // window's index down; removing the last posts the position-0 event.
        if (MainActivity.windowList.size > 0) {
            if (position - 1 == activity.position)
                EventBus.getDefault().post(
                    FirstBean(
                        5, "", 0
                    )
                )
            else if (position - 1 < activity.position) activity.position--
        } else {
            EventBus.getDefault().post(FirstBean(3))
        }
    }
}
