/*
 * Stamps the bean with a yyyy-MM-dd dateStr built from time, then inserts it through recordDao; a
 * null bean does nothing.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import java.text.SimpleDateFormat
import java.util.Date

class InsertDateCoroutine(private val bean: ChineseDateBean?, private val time: Long) {

    fun insertDate() {
        // SimpleDateFormat uses the default time zone; a time of zero or less gives an empty
        // string.
        bean?.dateStr =
            if (time <= 0) ""
            else SimpleDateFormat("yyyy-MM-dd").format(Date(time))
        bean?.let {
            MyRoomDatabaseWeb.getInstance().recordDao.insertChineseDate(it)
        }
    }
}
