/*
 * Abstract base for one view type in a multi-layout list adapter: a subclass supplies the layout
 * id and binds each item in convert. onCreateViewHolder inflates getLayoutId() into the parent.
 * Click hooks do nothing by default, and the long-click hooks return false, so the event is not
 * consumed. context is lateinit and must be assigned before any subclass reads it.
 */
package adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

/**
 * @Dest 多布局基类
 */
abstract class BaseItemProvider<T> {

    // ViewHolder 依附到窗口时回调
    open fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {}

    /**
     * Mutable list of child view ids, created empty on first access. LazyThreadSafetyMode.NONE
     * skips locking, so first access must not race across threads.
     */
    val childClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * A separate lazy, unsynchronized list that holds the long-click ids.
     */
    val childLongClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * @Dest 上下文
     */
    lateinit var context: Context

    /**
     * @Dest 构造ViewHolder
     */
    open fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.getItemView(getLayoutId()))

    /**
     * @Dest 布局id
     */
    @LayoutRes abstract fun getLayoutId(): Int

    /**
     * @Dest Item绑定数据
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * @Dest payloads属性绑定
     */
    open fun convertPayloads(helper: BaseViewHolder, payloads: List<Any>) {}

    /**
     * @Dest Item点击
     */
    open fun onItemClick(helper: BaseViewHolder, view: View) {}

    /**
     * @Dest Item长按
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View): Boolean = false

    /**
     * @Dest Item子View点击
     */
    open fun onChildClick(helper: BaseViewHolder, view: View) {}

    /**
     * @Dest Item子View长按
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View): Boolean = false
}
