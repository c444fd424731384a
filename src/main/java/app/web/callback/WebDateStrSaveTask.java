package app.web.callback;

import com.zalledex.dqjdbtzs.bean.ChineseDateBean;
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb;

import java.text.SimpleDateFormat;

import app.search.DateUtils;

public final class WebDateStrSaveTask implements Runnable {
    public final ChineseDateBean date;
    public final long time;
    @Override
    public final void run() {
        ChineseDateBean date = this.date;
        long time = this.time;
        
        // A zero or negative time counts as no date, so the bean is stored with an empty date
        // string.
        if (time <= 0) {
            date.setDateStr("");
        } else {
            date.setDateStr(DateUtils.formatTime(time, new SimpleDateFormat("yyyy-MM-dd")));
        }
        // The date string is set before the insert. This writes to the web database's almanac
        // cache, not the calendar one.
        MyRoomDatabaseWeb.getInstance().getRecordDao().insertChineseDate(date);
    }

    public WebDateStrSaveTask(ChineseDateBean date, long time) {
        this.date = date;
        this.time = time;
    }
}
