/*
 * Stores and reads cached almanac days as ChineseDateBean rows through Room. insert runs
 * INSERT_SQL in its own transaction, and bindBean fills the 33 parameters from the bean.
 * queryByDateStr selects rows by date text and turns the cursor into beans with readBeans. The
 * binding and reading code both follow the column order in COLUMNS, so the three must change
 * together.
 */
package main.app.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalledex.dqjdbtzs.bean.ChineseDateBean;
import com.zalledex.dqjdbtzs.room.entity.RecordEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.ChineseDateDao;

/**
 * Room DAO for the ChineseDateBean almanac cache of record_database. The column mapping is public
 * static, so the web database's RecordDaoImpl, which caches the same bean, maps it the same way.
 */
public final class ChineseDateDaoImpl implements ChineseDateDao {
    /**
     * The 33 columns in table order; the insert binds them as 1..33.
     */
    public static final String[] COLUMNS = {
        "id", "dateStr", "code", "msg", "ynian", "yyue", "yri", "nyue",
        "nri", "ganzhinian", "ganzhiyue", "ganzhiri", "yinzheng", "xingqi", "yi", "ji",
        "jieri", "shengxiao", "xingzuo", "xiangchong", "jijie", "nianwuxing", "yuewuxing", "riwuxing",
        "xingxiu", "liuyao", "shiershen", "rulueri", "yisilan", "pengzu", "taishen", "jieqi",
        "jieqimsg"
    };
    /**
     * OR ABORT makes a conflicting row, such as one whose id is already stored, fail with a
     * constraint error. nullif(?, 0) writes NULL in place of an id of 0, which is the pattern Room
     * uses so the database assigns the key for a bean not yet saved.
     */
    public static final String INSERT_SQL = "INSERT OR ABORT INTO `ChineseDateBean` (`id`,`dateStr`,`code`,`msg`,`ynian`,`yyue`,`yri`,`nyue`,`nri`,`ganzhinian`,`ganzhiyue`,`ganzhiri`,`yinzheng`,`xingqi`,`yi`,`ji`,`jieri`,`shengxiao`,`xingzuo`,`xiangchong`,`jijie`,`nianwuxing`,`yuewuxing`,`riwuxing`,`xingxiu`,`liuyao`,`shiershen`,`rulueri`,`yisilan`,`pengzu`,`taishen`,`jieqi`,`jieqimsg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    public final RoomDatabase db;
    /**
     * Built once in the constructor and reused: it compiles INSERT_SQL and calls bindBean for each
     * insert.
     */
    public final EntityInsertionAdapter<ChineseDateBean> insertAdapter;
    /**
     * Deletes from record_entity by the row's id; delete is the method that uses it.
     */
    public final EntityDeletionOrUpdateAdapter<RecordEntity> deleteAdapter;

    public ChineseDateDaoImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<ChineseDateBean>(database) {
            @Override
            public String createQuery() {
                return INSERT_SQL;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChineseDateBean value) {
                bindBean(statement, value);
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<RecordEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `record_entity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Parameter n here is COLUMNS[n-1]: 1 is id, 2 is dateStr, 3 is code and 33 is jieqimsg. A new
     * column needs an index here and an entry in COLUMNS, in INSERT_SQL and in readBeans.
     */
    public static void bindBean(SupportSQLiteStatement statement, ChineseDateBean value) {
        // id and code are the two integer columns; the other 31 are text.
        statement.bindLong(1, value.getId());
        bindText(statement, 2, value.getDateStr());
        statement.bindLong(3, value.getCode());
        bindText(statement, 4, value.getMsg());
        bindText(statement, 5, value.getYnian());
        bindText(statement, 6, value.getYyue());
        bindText(statement, 7, value.getYri());
        bindText(statement, 8, value.getNyue());
        bindText(statement, 9, value.getNri());
        bindText(statement, 10, value.getGanzhinian());
        bindText(statement, 11, value.getGanzhiyue());
        bindText(statement, 12, value.getGanzhiri());
        bindText(statement, 13, value.getYinzheng());
        bindText(statement, 14, value.getXingqi());
        bindText(statement, 15, value.getYi());
        bindText(statement, 16, value.getJi());
        bindText(statement, 17, value.getJieri());
        bindText(statement, 18, value.getShengxiao());
        bindText(statement, 19, value.getXingzuo());
        bindText(statement, 20, value.getXiangchong());
        bindText(statement, 21, value.getJijie());
        bindText(statement, 22, value.getNianwuxing());
        bindText(statement, 23, value.getYuewuxing());
        bindText(statement, 24, value.getRiwuxing());
        bindText(statement, 25, value.getXingxiu());
        bindText(statement, 26, value.getLiuyao());
        bindText(statement, 27, value.getShiershen());
        bindText(statement, 28, value.getRulueri());
        bindText(statement, 29, value.getYisilan());
        bindText(statement, 30, value.getPengzu());
        bindText(statement, 31, value.getTaishen());
        bindText(statement, 32, value.getJieqi());
        bindText(statement, 33, value.getJieqimsg());
    }

    /**
     * A null field becomes SQL NULL rather than being passed to bindString, which accepts only
     * non-null text.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Reads every row of the cursor, then closes it and releases the statement.
     */
    public static List<ChineseDateBean> readBeans(Cursor _cursor, RoomSQLiteQuery _statement) {
        // If a column is missing or a read fails, the finally block still frees the cursor and the
        // statement, and the exception reaches the caller.
        try {
            // Positions are looked up by name once per query, so _index[k] is where COLUMNS[k]
            // sits in the cursor, whatever order SELECT * returns. A missing column throws
            // IllegalArgumentException before any row is read.
            final int[] _index = new int[COLUMNS.length];
            for (int _i = 0; _i < COLUMNS.length; _i++) {
                _index[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_i]);
            }
            // The list is sized to the row count so it never has to grow; an empty cursor gives an
            // empty list, never null.
            final List<ChineseDateBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChineseDateBean _item = new ChineseDateBean();
                // Each text slot below checks isNull first, so a NULL column gives a null field in
                // the bean.
                _item.setId(_cursor.getInt(_index[0]));
                _item.setDateStr(_cursor.isNull(_index[1]) ? null : _cursor.getString(_index[1]));
                _item.setCode(_cursor.getInt(_index[2]));
                _item.setMsg(_cursor.isNull(_index[3]) ? null : _cursor.getString(_index[3]));
                _item.setYnian(_cursor.isNull(_index[4]) ? null : _cursor.getString(_index[4]));
                _item.setYyue(_cursor.isNull(_index[5]) ? null : _cursor.getString(_index[5]));
                _item.setYri(_cursor.isNull(_index[6]) ? null : _cursor.getString(_index[6]));
                _item.setNyue(_cursor.isNull(_index[7]) ? null : _cursor.getString(_index[7]));
                _item.setNri(_cursor.isNull(_index[8]) ? null : _cursor.getString(_index[8]));
                _item.setGanzhinian(_cursor.isNull(_index[9]) ? null : _cursor.getString(_index[9]));
                _item.setGanzhiyue(_cursor.isNull(_index[10]) ? null : _cursor.getString(_index[10]));
                _item.setGanzhiri(_cursor.isNull(_index[11]) ? null : _cursor.getString(_index[11]));
                _item.setYinzheng(_cursor.isNull(_index[12]) ? null : _cursor.getString(_index[12]));
                _item.setXingqi(_cursor.isNull(_index[13]) ? null : _cursor.getString(_index[13]));
                _item.setYi(_cursor.isNull(_index[14]) ? null : _cursor.getString(_index[14]));
                _item.setJi(_cursor.isNull(_index[15]) ? null : _cursor.getString(_index[15]));
                _item.setJieri(_cursor.isNull(_index[16]) ? null : _cursor.getString(_index[16]));
                _item.setShengxiao(_cursor.isNull(_index[17]) ? null : _cursor.getString(_index[17]));
                _item.setXingzuo(_cursor.isNull(_index[18]) ? null : _cursor.getString(_index[18]));
                _item.setXiangchong(_cursor.isNull(_index[19]) ? null : _cursor.getString(_index[19]));
                _item.setJijie(_cursor.isNull(_index[20]) ? null : _cursor.getString(_index[20]));
                _item.setNianwuxing(_cursor.isNull(_index[21]) ? null : _cursor.getString(_index[21]));
                _item.setYuewuxing(_cursor.isNull(_index[22]) ? null : _cursor.getString(_index[22]));
                _item.setRiwuxing(_cursor.isNull(_index[23]) ? null : _cursor.getString(_index[23]));
                _item.setXingxiu(_cursor.isNull(_index[24]) ? null : _cursor.getString(_index[24]));
                _item.setLiuyao(_cursor.isNull(_index[25]) ? null : _cursor.getString(_index[25]));
                _item.setShiershen(_cursor.isNull(_index[26]) ? null : _cursor.getString(_index[26]));
                _item.setRulueri(_cursor.isNull(_index[27]) ? null : _cursor.getString(_index[27]));
                _item.setYisilan(_cursor.isNull(_index[28]) ? null : _cursor.getString(_index[28]));
                _item.setPengzu(_cursor.isNull(_index[29]) ? null : _cursor.getString(_index[29]));
                _item.setTaishen(_cursor.isNull(_index[30]) ? null : _cursor.getString(_index[30]));
                _item.setJieqi(_cursor.isNull(_index[31]) ? null : _cursor.getString(_index[31]));
                _item.setJieqimsg(_cursor.isNull(_index[32]) ? null : _cursor.getString(_index[32]));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ChineseDateBean chineseDate) {
        // Throws if the calling thread is inside a suspending transaction, where a blocking call
        // is not allowed.
        this.db.assertNotSuspendingTransaction();
        // insert and delete each wrap one statement in a transaction of their own, so a batch of
        // calls makes as many commits.
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(chineseDate);
            // Marking success before endTransaction is what commits. If the insert throws, this
            // line is skipped and endTransaction rolls the insert back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(RecordEntity record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds the record's id and runs the delete. An id with no row deletes nothing
            // and still commits.
            this.deleteAdapter.handle(record);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<ChineseDateBean> queryByDateStr(String dateStr) {
        // acquire takes a statement from Room's pool, sized for one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChineseDateBean WHERE dateStr=(?)", 1);
        // A null date is bound as NULL, and since dateStr = NULL is never true in SQL, the result
        // is then an empty list.
        if (dateStr == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, dateStr);
        }
        this.db.assertNotSuspendingTransaction();
        // This is a blocking call: the query and the reading both run on the calling thread.
        return readBeans(DBUtil.query(this.db, _statement, false, null), _statement);
    }
}
