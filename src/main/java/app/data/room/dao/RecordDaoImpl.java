/*
 * The constructor builds three adapters: an insert for RecordEntity, an insert for ChineseDateBean
 * whose SQL and binding come from ChineseDateDaoImpl's static members, and a delete of
 * RecordEntity by id. Each write method wraps one adapter call in its own transaction and blocks
 * the calling thread. findByType builds each RecordEntity through its constructor and then fills
 * id and select through setters. findByDate hands its cursor and statement to
 * ChineseDateDaoImpl.readBeans for mapping.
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

import com.zalledex.dqjdbtzs.bean.ChineseDateBean;
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity;

import java.util.ArrayList;
import java.util.List;

import main.app.data.db.dao.ChineseDateDaoImpl;

/**
 * Room DAO for record_entity (browsing records) and the ChineseDateBean almanac cache of
 * record_database_web. Each write runs in its own transaction.
 */
public final class RecordDaoImpl implements RecordDao {
    /**
     * The database that all statements and transactions below use.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<RecordEntity> insertAdapter;
    /**
     * Writes ChineseDateBean rows through the same database that holds the records.
     */
    public final EntityInsertionAdapter<ChineseDateBean> insertDateAdapter;
    public final EntityDeletionOrUpdateAdapter<RecordEntity> deleteAdapter;

    public RecordDaoImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<RecordEntity>(database) {
            @Override
            public String createQuery() {
                // id is listed sixth, so placeholder 6 is the key; nullif turns an id of 0 into
                // NULL for the database to assign, and an existing id makes OR ABORT throw.
                return "INSERT OR ABORT INTO `record_entity` (`time`,`url`,`title`,`type`,`netType`,`id`,`select`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity value) {
                // Placeholders follow the SQL's column order: 1 time, 2 url, 3 title, 4 type, 5
                // netType, 6 id, 7 select.
                statement.bindLong(1, value.getTime());
                if (value.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                statement.bindLong(4, value.getType());
                statement.bindLong(5, value.getNetType());
                statement.bindLong(6, value.getId());
                // select is stored as 1 for true and 0 for false.
                statement.bindLong(7, (long) (value.getSelect() ? 1 : 0));
            }
        };
        insertDateAdapter = new EntityInsertionAdapter<ChineseDateBean>(database) {
            @Override
            public String createQuery() {
                // The SQL and the binding are shared with ChineseDateDaoImpl, so a change to that
                // table's columns is made there and applies here too.
                return ChineseDateDaoImpl.INSERT_SQL;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChineseDateBean value) {
                ChineseDateDaoImpl.bindBean(statement, value);
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<RecordEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `record_entity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity value) {
                // Matches on id alone; the rest of the passed entity is ignored.
                statement.bindLong(1, value.getId());
            }
        };
    }

    /**
     * The passed entity does not receive the assigned id; records read back through findByType
     * carry it.
     */
    @Override
    public void insertRecord(RecordEntity record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(record);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction keeps the insert only if setTransactionSuccessful ran; a throw rolls
            // the insert back and propagates.
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(RecordEntity record) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deleteAdapter.handle(record);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteList(List<RecordEntity> records) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the delete once per entity inside the single transaction, so if any delete
            // throws, none are kept; an empty list deletes nothing and still commits, and ids with
            // no row are skipped without error.
            this.deleteAdapter.handleMultiple(records);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertChineseDate(ChineseDateBean chineseDateBean) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertDateAdapter.insert(chineseDateBean);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<RecordEntity> findByType(int type) {
        // type = (?) is an exact integer match, and the results are ordered by time from largest
        // to smallest.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record_entity WHERE type = (?) ORDER BY time DESC", 1);
        _statement.bindLong(1, type);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            List<RecordEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // RecordEntity has no empty constructor, so the constructor columns are read first.
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                // The constructor arguments must stay in the order time, url, title, type,
                // netType.
                RecordEntity _item = new RecordEntity(_cursor.getLong(_cursorIndexOfTime), _tmpUrl, _tmpTitle,
                        _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfNetType));
                // id and select are not constructor arguments, so they are set afterwards; select
                // is true for any nonzero value.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setSelect(_cursor.getInt(_cursorIndexOfSelect) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChineseDateBean> findByDate(String dateStr) {
        // An exact text match on dateStr with no ORDER BY, so if several rows share a date, they
        // come back in the database's own order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChineseDateBean WHERE dateStr=(?)", 1);
        // A null dateStr binds NULL, and = NULL is never true, so nothing is found.
        if (dateStr == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, dateStr);
        }
        this.db.assertNotSuspendingTransaction();
        // Both the cursor and the pooled statement are passed to readBeans, which maps the rows;
        // this method closes neither itself.
        return ChineseDateDaoImpl.readBeans(DBUtil.query(this.db, _statement, false, null), _statement);
    }
}
