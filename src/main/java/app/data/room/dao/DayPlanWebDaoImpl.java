/*
 * Maps DayPlanWebBean objects to rows of day_plan_web and back by hand, in the style Room
 * generates. The constructor builds three reusable statement adapters, each pairing an SQL string
 * with a bind method that copies the bean's getters into numbered placeholders. insert, delete and
 * update each run one adapter call inside their own transaction, while findByDay runs a pooled
 * query and turns every cursor row into a fresh bean through its setters. All calls block, so
 * callers must keep them off the main thread unless the database permits main-thread queries.
 */
package app.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb;

import java.util.ArrayList;
import java.util.List;

public final class DayPlanWebDaoImpl implements DayPlanWebDao {
    /**
     * Shared by the adapters and the methods; every transaction and query below goes through it.
     */
    public final RoomDatabase database;

    /**
     * The adapters hold their compiled statements and reuse them across calls, so each method only
     * binds new values.
     */
    public final EntityInsertionAdapter<DayPlanBeanWeb> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<DayPlanBeanWeb> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<DayPlanBeanWeb> updateAdapter;

    /**
     * Only builds the adapters; nothing is read or written until a method is called.
     */
    public DayPlanWebDaoImpl(RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter<DayPlanBeanWeb>(_database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which lets SQLite assign the key; any other
                // id is stored as given, and if that id already exists, OR ABORT fails the
                // statement and insert throws.
                return "INSERT OR ABORT INTO `day_plan_web` (`id`,`title`,`startTime`,`endTime`,`place`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DayPlanBeanWeb value) {
                // Placeholder numbers follow the column list in the SQL (1 id, 2 title, 3
                // startTime, 4 endTime, 5 place, 6 remark); reordering either side silently swaps
                // columns.
                statement.bindLong(1, value.getId());
                // A null getter value must become SQL NULL, because bindString rejects null.
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEndTime());
                }
                if (value.getPlace() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPlace());
                }
                if (value.getRemark() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getRemark());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DayPlanBeanWeb>(_database) {
            @Override
            public String createQuery() {
                // Only the id is matched and the other fields of the passed bean are ignored; an
                // id with no row deletes nothing and raises no error.
                return "DELETE FROM `day_plan_web` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DayPlanBeanWeb value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayPlanBeanWeb>(_database) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches, so a null field in the bean
                // clears that column in the table.
                return "UPDATE OR ABORT `day_plan_web` SET `id` = ?,`title` = ?,`startTime` = ?,`endTime` = ?,`place` = ?,`remark` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DayPlanBeanWeb value) {
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEndTime());
                }
                if (value.getPlace() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPlace());
                }
                if (value.getRemark() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getRemark());
                }
                // Binds the same id as placeholder 1, so an update never changes the key; an id
                // with no row updates nothing.
                statement.bindLong(7, value.getId());
            }
        };
    }

    /**
     * The passed bean is not given the generated id; read rows back through findByDay to learn it.
     */
    @Override
    public void insert(final DayPlanBeanWeb dayPlan) {
        // Room's guard against calling this blocking method from a coroutine that holds a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(dayPlan);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if insert
            // throws, the transaction is rolled back and the exception reaches the caller.
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final DayPlanBeanWeb dayPlan) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns how many rows matched, but that count is dropped, so deleting a
            // missing row returns just like a successful delete.
            this.deleteAdapter.handle(dayPlan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final DayPlanBeanWeb dayPlan) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(dayPlan);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<DayPlanBeanWeb> findByDay(final String dayTime) {
        // '%' || ? || '%' matches dayTime anywhere inside startTime, and any % or _ in dayTime
        // also acts as a wildcard; an empty dayTime matches every row with a non-null startTime.
        // ORDER BY compares startTime as text, which follows time order only when every value uses
        // one zero-padded pattern.
        final String sql = "SELECT * FROM day_plan_web WHERE startTime LIKE '%' || ? || '%' ORDER  BY startTime DESC ";
        // Takes a pooled statement with one argument slot; it must be released, which the finally
        // block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null dayTime makes the whole pattern NULL, and LIKE NULL is never true, so the result
        // is an empty list.
        if (dayTime == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, dayTime);
        }
        this.database.assertNotSuspendingTransaction();
        // With false, the cursor is used as returned and not copied into memory; null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Throws if the table lacks the column, instead of returning -1 and failing later on a
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            // Sized to the row count, so the list never grows while it is filled.
            final List<DayPlanBeanWeb> _result = new ArrayList<DayPlanBeanWeb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DayPlanBeanWeb _item;
                _item = new DayPlanBeanWeb();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                // Each text column is checked for NULL first, so a stored NULL comes back as a
                // null field.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                _item.setStartTime(_tmpStartTime);
                final String _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                _item.setEndTime(_tmpEndTime);
                final String _tmpPlace;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null;
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                }
                _item.setPlace(_tmpPlace);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                _item.setRemark(_tmpRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws: the cursor is closed and the statement goes back to
            // RoomSQLiteQuery's pool.
            _cursor.close();
            statement.release();
        }
    }
}
