/*
 * Keeps rows of star_collection in step with CollectionStarBean objects. Three statement adapters,
 * built once in the constructor, handle insert, delete by id and full-row update, and each write
 * method wraps one adapter call in a transaction that commits only if the call returns. getAll
 * reads every row newest first by time and turns each into a new bean. The select flag is written
 * as 1 or 0 and is read back as true for any nonzero value.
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

import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean;

import java.util.ArrayList;
import java.util.List;

public final class CollectionStarDaoImpl implements CollectionStarDao {
    public final RoomDatabase db;
    public final EntityDeletionOrUpdateAdapter<CollectionStarBean> deleteAdapter;
    public final EntityInsertionAdapter<CollectionStarBean> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<CollectionStarBean> updateAdapter;

    public CollectionStarDaoImpl(RoomDatabase database) {
        db = database;
        // Six columns are bound in SQL order; nullif turns an id of 0 into NULL, while any other
        // id is written as given.
        insertAdapter = new EntityInsertionAdapter<CollectionStarBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `star_collection` (`id`,`name`,`url`,`folderId`,`time`,`select`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionStarBean value) {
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
                statement.bindLong(4, value.getFolderId());
                statement.bindLong(5, value.getTime());
                // The boolean select is stored as an integer: true binds 1 and false binds 0.
                statement.bindLong(6, (long) (value.getSelect() ? 1 : 0));
            }
        };
        // Deletion matches on id alone, so a bean only needs its id set; its other fields are not
        // read.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<CollectionStarBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `star_collection` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionStarBean value) {
                statement.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<CollectionStarBean>(database) {
            @Override
            public String createQuery() {
                // Seven parameters: the six column values, then the id again for the WHERE clause.
                return "UPDATE OR ABORT `star_collection` SET `id` = ?,`name` = ?,`url` = ?,`folderId` = ?,`time` = ?,`select` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionStarBean value) {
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
                statement.bindLong(4, value.getFolderId());
                statement.bindLong(5, value.getTime());
                statement.bindLong(6, (long) (value.getSelect() ? 1 : 0));
                // Bound from the same getId as parameter 1, so the row keeps its key.
                statement.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public void insert(CollectionStarBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A conflict under OR ABORT throws here, which leaves the transaction unmarked, so
            // endTransaction rolls it back.
            this.insertAdapter.insert(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(CollectionStarBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Deleting a bean whose id has no row removes nothing and does not throw.
            this.deleteAdapter.handle(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteList(List<CollectionStarBean> beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple deletes each bean inside this one transaction, so a failure part way
            // rolls back the deletes already done; an empty list commits with no change.
            this.deleteAdapter.handleMultiple(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(CollectionStarBean beans) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(beans);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<CollectionStarBean> getAll() {
        // The query only orders the rows; nothing filters by folderId.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM star_collection  ORDER BY time DESC", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            List<CollectionStarBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CollectionStarBean _item = new CollectionStarBean();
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
                _item.setFolderId(_cursor.getInt(_cursorIndexOfFolderId));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                // Any nonzero stored value maps to true, so 1 reads back as true and 0 as false.
                _item.setSelect(_cursor.getInt(_cursorIndexOfSelect) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even if mapping throws, so the cursor does not leak and the query goes
            // back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
