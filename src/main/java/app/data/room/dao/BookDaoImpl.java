/*
 * Stores and reads rows of the book_list table through a RoomDatabase. The constructor builds one
 * insert adapter and one update adapter, and each write method runs its adapter inside its own
 * transaction, which commits only when the adapter returns normally. Each of the three query
 * methods acquires a pooled query, maps every cursor row to a new BookBean in the order the SQL
 * returns, and releases the cursor and query in a finally block. The state shared between calls is
 * the database and the two adapters, which bind a BookBean's fields to the same five column
 * positions.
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

import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean;

import java.util.ArrayList;
import java.util.List;

public final class BookDaoImpl implements BookDao {
    /**
     * The database for every transaction and query; both adapters are built against it too, so all
     * work here goes to one database.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<BookBean> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<BookBean> updateAdapter;

    public BookDaoImpl(RoomDatabase database) {
        db = database;
        // Parameters are bound in the order of the column list in the SQL: id, bookName, path,
        // progress, time.
        insertAdapter = new EntityInsertionAdapter<BookBean>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a bean left at id 0 is inserted with a
                // NULL key while id 7 is written as 7; OR ABORT makes a constraint clash throw
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `book_list` (`id`,`bookName`,`path`,`progress`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                statement.bindLong(1, value.getId());
                // A null string is bound as SQL NULL; progress and time are primitives bound
                // straight from their getters.
                if (value.getBookName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBookName());
                }
                if (value.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }
                // progress is bound as a double, and the query methods read it back with getFloat.
                statement.bindDouble(4, value.getProgress());
                statement.bindLong(5, value.getTime());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<BookBean>(database) {
            @Override
            public String createQuery() {
                // The id is set to the same value it is matched on, so an update never moves a
                // row; a bean whose id has no row changes nothing and raises no error.
                return "UPDATE OR ABORT `book_list` SET `id` = ?,`bookName` = ?,`path` = ?,`progress` = ?,`time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookBean value) {
                statement.bindLong(1, value.getId());
                if (value.getBookName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBookName());
                }
                if (value.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }
                statement.bindDouble(4, value.getProgress());
                statement.bindLong(5, value.getTime());
                // Parameter 6 is the WHERE key, bound from the same getId as parameter 1.
                statement.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public void insert(BookBean beans) {
        // Room's guard against making this blocking call inside a suspending transaction; it runs
        // before beginTransaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        // If insert throws, for example on an aborted conflict, setTransactionSuccessful is
        // skipped, so endTransaction in finally rolls the insert back before the exception
        // propagates.
        try {
            this.insertAdapter.insert(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(BookBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, but the value is dropped here, so a
            // caller cannot tell an id with no row from a hit.
            this.updateAdapter.handle(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<BookBean> getAll() {
        // The query has no arguments, so it is acquired with zero bind slots; rows come back
        // newest first by time.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_list  ORDER BY time DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // The cursor and the acquired statement are released on every path by the finally below,
        // even when a column lookup throws.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indices are looked up once by name, so the column order of SELECT * does not
            // matter; a missing column throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // The list is presized from the row count; an empty table yields an empty list, never
            // null.
            List<BookBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BookBean _item = new BookBean();
                // Each row gets a fresh bean; null text columns stay null instead of becoming
                // empty strings.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.setBookName(null);
                } else {
                    _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.setPath(null);
                } else {
                    _item.setPath(_cursor.getString(_cursorIndexOfPath));
                }
                _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BookBean> getRecent() {
        // Same mapping as getAll, but LIMIT 3 caps the list: with five books timed 10 to 50 it
        // returns the beans timed 50, 40 and 30.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_list  ORDER  BY time DESC LIMIT 3", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            List<BookBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BookBean _item = new BookBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.setBookName(null);
                } else {
                    _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.setPath(null);
                } else {
                    _item.setPath(_cursor.getString(_cursorIndexOfPath));
                }
                _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BookBean> findByPath(String path) {
        // The path is compared through ?=path, which needs one bind slot.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_list WHERE ?=path ORDER BY time DESC", 1);
        // A null path binds SQL NULL, and NULL = path is never true, so findByPath(null) returns
        // an empty list rather than the rows whose path is null.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Several rows can share a path; all of them are returned, newest first.
            List<BookBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BookBean _item = new BookBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.setBookName(null);
                } else {
                    _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.setPath(null);
                } else {
                    _item.setPath(_cursor.getString(_cursorIndexOfPath));
                }
                _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
