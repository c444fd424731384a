/*
 * The constructor builds reusable insert, delete-by-id and full-row update statements, each with a
 * bind method that copies FolderBean getters into numbered placeholders. Every write runs one
 * statement between the start and end of a transaction, so an exception leaves the table
 * unchanged. getAll runs one pooled query and rebuilds each row into a new bean through its
 * setters. The boolean fields select and expend are stored as the integers 1 and 0 and read back
 * as true for any nonzero value.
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

import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for book_read, the collection folders. Each write runs in its own transaction.
 */
public final class FolderDaoImpl implements FolderDao {
    /**
     * The database that every statement and transaction below runs against.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<FolderBean> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<FolderBean> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<FolderBean> updateAdapter;

    public FolderDaoImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<FolderBean>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the database picks the key, and an existing
                // id makes OR ABORT fail the insert; select is in backticks because it is also an
                // SQL keyword.
                return "INSERT OR ABORT INTO `book_read` (`id`,`folderName`,`time`,`select`,`expend`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderBean value) {
                // Placeholder numbers must follow the column list: 1 id, 2 folderName, 3 time, 4
                // select, 5 expend.
                statement.bindLong(1, value.getId());
                if (value.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFolderName());
                }
                statement.bindLong(3, value.getTime());
                // true is stored as 1 and false as 0; getAll reads any nonzero value back as true.
                statement.bindLong(4, (long) (value.getSelect() ? 1 : 0));
                statement.bindLong(5, (long) (value.getExpend() ? 1 : 0));
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<FolderBean>(database) {
            @Override
            public String createQuery() {
                // Only the id of the passed bean matters; if no row matches, nothing is deleted
                // and no error is raised.
                return "DELETE FROM `book_read` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderBean value) {
                statement.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<FolderBean>(database) {
            @Override
            public String createQuery() {
                // Every column is rewritten from the bean, so fields left at their defaults
                // overwrite the stored values; the key in placeholders 1 and 6 is the same, so it
                // never changes.
                return "UPDATE OR ABORT `book_read` SET `id` = ?,`folderName` = ?,`time` = ?,`select` = ?,`expend` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FolderBean value) {
                statement.bindLong(1, value.getId());
                if (value.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFolderName());
                }
                statement.bindLong(3, value.getTime());
                statement.bindLong(4, (long) (value.getSelect() ? 1 : 0));
                statement.bindLong(5, (long) (value.getExpend() ? 1 : 0));
                statement.bindLong(6, value.getId());
            }
        };
    }

    /**
     * The bean's id is not updated with the key the database assigns.
     */
    @Override
    public void insert(FolderBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(beans);
            this.db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back, so a
            // throwing insert keeps nothing and the exception reaches the caller.
            this.db.endTransaction();
        }
    }

    @Override
    public void update(FolderBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The row count from handle is discarded, so updating a row that does not exist
            // returns normally.
            this.updateAdapter.handle(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(FolderBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleteAdapter.handle(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<FolderBean> getAll() {
        // Takes a pooled statement with zero arguments; it must be released, which the finally
        // block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_read  ORDER BY time DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // Not copied into memory first (false) and not cancellable (null).
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Here the name is only looked up in the cursor, so it needs none of the quoting the
            // writes use.
            int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            int _cursorIndexOfExpend = CursorUtil.getColumnIndexOrThrow(_cursor, "expend");
            List<FolderBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FolderBean _item = new FolderBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _item.setFolderName(null);
                } else {
                    _item.setFolderName(_cursor.getString(_cursorIndexOfFolderName));
                }
                // time is read as a long to match the bindLong used on write.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                // Any nonzero integer counts as true, so a stored 1 becomes true and 0 becomes
                // false.
                _item.setSelect(_cursor.getInt(_cursorIndexOfSelect) != 0);
                _item.setExpend(_cursor.getInt(_cursorIndexOfExpend) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Always closes the cursor and returns the statement to the pool, even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
