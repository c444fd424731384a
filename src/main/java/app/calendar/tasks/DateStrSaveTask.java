/*
 * Sets a date bean's date string from a millisecond timestamp, then inserts the bean through the
 * Room database's chinese-date DAO, all inside run().
 */
package app.calendar.tasks;

import com.zalledex.dqjdbtzs.bean.ChineseDateBean;
import com.zalledex.dqjdbtzs.room.MyRoomDatabase;

import java.text.SimpleDateFormat;

import app.search.DateUtils;

public final class DateStrSaveTask implements Runnable {
    public final ChineseDateBean date;
    public final long time;
    @Override
    public final void run() {
        // Zero or negative times store an empty string instead of a formatted yyyy-MM-dd date; the
        // bean is inserted in both cases.
        if (time <= 0) {
            date.setDateStr("");
        } else {
            date.setDateStr(DateUtils.formatTime(time, new SimpleDateFormat("yyyy-MM-dd")));
        }
        MyRoomDatabase.Companion.getInstance().chineseDateDao().insert(date);
    }

    public DateStrSaveTask(ChineseDateBean date, long time) {
        this.date = date;
        this.time = time;
    }
}
