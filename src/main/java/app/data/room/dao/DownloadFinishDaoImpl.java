/*
 * Records entries in download_finish: it inserts one bean at a time, deletes a batch by id, and
 * lists every row newest first by time. The constructor builds the insert and delete adapters
 * once. Each write wraps its adapter call in a transaction that commits only if the call returns.
 * getAll maps each cursor row to a new DownloadFinishBean before releasing the cursor and the
 * query.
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

import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean;

import java.util.ArrayList;
import java.util.List;

public final class DownloadFinishDaoImpl implements DownloadFinishDao {
    public final RoomDatabase db;
    public final EntityDeletionOrUpdateAdapter<DownloadFinishBean> deleteAdapter;
    public final EntityInsertionAdapter<DownloadFinishBean> insertAdapter;

    public DownloadFinishDaoImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<DownloadFinishBean>(database) {
            @Override
            public String createQuery() {
                // nullif makes an id of 0 insert as NULL; select is written as 1 for true and 0
                // for false.
                return "INSERT OR ABORT INTO `download_finish` (`id`,`name`,`url`,`size`,`time`,`select`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadFinishBean value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUrl());
                }
                // size and time are longs bound directly, so values past the int range are kept,
                // and getAll reads them back with getLong.
                statement.bindLong(4, value.getSize());
                statement.bindLong(5, value.getTime());
                statement.bindLong(6, (long) (value.getSelect() ? 1 : 0));
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadFinishBean>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched; the other fields of a bean passed to deleteList are not
                // read.
                return "DELETE FROM `download_finish` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadFinishBean value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(DownloadFinishBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteList(List<DownloadFinishBean> beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Each bean is deleted within this single transaction; an id with no row is passed
            // over without error, and an exception rolls back every delete in the batch.
            this.deleteAdapter.handleMultiple(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<DownloadFinishBean> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_finish  ORDER BY time DESC", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            // An empty table gives an empty list, and select reads back as true for any nonzero
            // stored value.
            List<DownloadFinishBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DownloadFinishBean _item = new DownloadFinishBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                } else {
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.setUrl(null);
                } else {
                    _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                }
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setSelect(_cursor.getInt(_cursorIndexOfSelect) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on every path, so neither the cursor nor the pooled query leaks.
            _cursor.close();
            _statement.release();
        }
    }
}
