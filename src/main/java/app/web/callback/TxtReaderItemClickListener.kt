package app.web.callback

import android.util.Log
import android.view.View
import com.svkj.basemvvm.base.BaseActivity
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean

class TxtReaderItemClickListener(private val activity: TxtReaderActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        Log.e(BaseActivity.TAG, "initView: ======" + (activity.bookListAdapter.data.get(position) as BookBean).path)
        // The same item supplies both the path and the book passed to the player screen; position
        // indexes data directly.
        MyHwTxtPlayActivity.start(activity, (activity.bookListAdapter.data.get(position) as BookBean).path, activity.bookListAdapter.data.get(position) as BookBean)
    }
}
