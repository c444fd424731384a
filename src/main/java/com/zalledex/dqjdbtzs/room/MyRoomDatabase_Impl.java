/*
 * Backs MyRoomDatabase with a concrete SQLite schema of three tables: record_entity, day_plan and
 * ChineseDateBean. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates those tables at schema version 3. On open, the same delegate stores the database and
 * starts invalidation tracking. createInvalidationTracker lists the same three tables so observers
 * are told of writes, and clearAllTables empties them in one transaction. The two DAO getters
 * build their DAO at most once per database instance. Table names are repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a schema
 * change has to touch all five together.
 */
package com.zalledex.dqjdbtzs.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.ChineseDateDao;
import main.app.data.db.dao.ChineseDateDaoImpl;
import app.data.dao.DayPlanDao;
import app.data.dao.DayPlanDaoImpl;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    public static final int INIT_VALUE;

    /**
     * Holds the ChineseDateDao returned by chineseDateDao(). It is volatile so the unlocked read in
     * double-checked locking never sees a half-built DAO.
     */
    public volatile ChineseDateDao chineseDateDao;

    /**
     * Holds the DayPlanDao returned by dayPlanDao(). It is volatile for the same double-checked
     * locking reason.
     */
    public volatile DayPlanDao dayPlanDao;

    static {
        INIT_VALUE = 0;
    }

    /**
     * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The delegate below
     * decides what happens on create, open, migrate and validation, and the factory from the
     * configuration turns it into a real helper.
     */
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 3 passed to the delegate is the schema version. The first trailing string is the
        // identity hash, and it must equal the value createAllTables writes into
        // room_master_table. The second is a legacy hash that RoomOpenHelper also accepts when it
        // compares the stored value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Constraints here must agree with the TableInfo built in onValidateSchema, or
                // opening fails validation. For example, url has no NOT NULL, so its Column is
                // built with notNull false, while time is NOT NULL and built with true. Backticks
                // are required around select because it is an SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`time` INTEGER NOT NULL, `url` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `netType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `select` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `day_plan` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `place` TEXT NOT NULL, `remark` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChineseDateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateStr` TEXT, `code` INTEGER NOT NULL, `msg` TEXT, `ynian` TEXT, `yyue` TEXT, `yri` TEXT, `nyue` TEXT, `nri` TEXT, `ganzhinian` TEXT, `ganzhiyue` TEXT, `ganzhiri` TEXT, `yinzheng` TEXT, `xingqi` TEXT, `yi` TEXT, `ji` TEXT, `jieri` TEXT, `shengxiao` TEXT, `xingzuo` TEXT, `xiangchong` TEXT, `jijie` TEXT, `nianwuxing` TEXT, `yuewuxing` TEXT, `riwuxing` TEXT, `xingxiu` TEXT, `liuyao` TEXT, `shiershen` TEXT, `rulueri` TEXT, `yisilan` TEXT, `pengzu` TEXT, `taishen` TEXT, `jieqi` TEXT, `jieqimsg` TEXT)");
                // This single-row table records which schema identity the file was created with,
                // and RoomOpenHelper checks it on later opens. INSERT OR REPLACE keeps only one
                // row even if this runs twice.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09d657dfe123c4a10702d29e2e7fc811')");
            }

            // Runs when a destructive migration throws the old data away. It drops only the three
            // entity tables, then tells each registered callback through onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `record_entity`");
                _db.execSQL("DROP TABLE IF EXISTS `day_plan`");
                _db.execSQL("DROP TABLE IF EXISTS `ChineseDateBean`");
                // mCallbacks is null when no callback was added to the database builder, so it is
                // checked before the indexed loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the database file is first created, after createAllTables. It
            // forwards onCreate to each registered callback.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before invalidation tracking starts and before callbacks
                // run, so both already see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Sync triggers are dropped before a migration changes tables. This stops old
                // triggers from firing against the new schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected shape of each table with what is actually in the file. It
            // stops at the first table that differs and returns a failure whose message shows both
            // shapes. Only when all three tables match does it return success.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 7 equals the number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(7);
                // Column arguments are name, SQL type, notNull, primary-key position, default
                // value and origin. Position 0 means the column is not part of the primary key.
                _columnsRecordEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordEntity.put("netType", new TableInfo.Column("netType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // id has primary-key position 1, the only key column, which matches INTEGER
                // PRIMARY KEY AUTOINCREMENT in createAllTables.
                _columnsRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecordEntity.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecordEntity = new TableInfo("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
                // TableInfo.read loads the live columns, foreign keys and indices of record_entity
                // from the open database.
                final TableInfo _existingRecordEntity = TableInfo.read(_db, "record_entity");
                // equals compares all of those parts. A missing table or a nullability difference,
                // such as url becoming NOT NULL, returns failure here, and day_plan and
                // ChineseDateBean are then not checked.
                if (! _infoRecordEntity.equals(_existingRecordEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "record_entity(com.zalledex.dqjdbtzs.room.entity.RecordEntity).\n"
                            + " Expected:\n" + _infoRecordEntity + "\n"
                            + " Found:\n" + _existingRecordEntity);
                }
                // Capacity 6 covers the six day_plan columns. Every column is notNull true,
                // matching the NOT NULL on each one in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsDayPlan = new HashMap<String, TableInfo.Column>(6);
                _columnsDayPlan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayPlan.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayPlan.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayPlan.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayPlan.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDayPlan.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayPlan = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayPlan = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayPlan = new TableInfo("day_plan", _columnsDayPlan, _foreignKeysDayPlan, _indicesDayPlan);
                final TableInfo _existingDayPlan = TableInfo.read(_db, "day_plan");
                if (! _infoDayPlan.equals(_existingDayPlan)) {
                    return new RoomOpenHelper.ValidationResult(false, "day_plan(com.zalledex.dqjdbtzs.room.entity.DayPlanBean).\n"
                            + " Expected:\n" + _infoDayPlan + "\n"
                            + " Found:\n" + _existingDayPlan);
                }
                // Capacity 33 covers the 33 ChineseDateBean columns. Only id and code are notNull
                // true, and all the TEXT columns allow null.
                final HashMap<String, TableInfo.Column> _columnsChineseDateBean = new HashMap<String, TableInfo.Column>(33);
                _columnsChineseDateBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("dateStr", new TableInfo.Column("dateStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("ynian", new TableInfo.Column("ynian", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yyue", new TableInfo.Column("yyue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yri", new TableInfo.Column("yri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("nyue", new TableInfo.Column("nyue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("nri", new TableInfo.Column("nri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("ganzhinian", new TableInfo.Column("ganzhinian", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("ganzhiyue", new TableInfo.Column("ganzhiyue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("ganzhiri", new TableInfo.Column("ganzhiri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yinzheng", new TableInfo.Column("yinzheng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("xingqi", new TableInfo.Column("xingqi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yi", new TableInfo.Column("yi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("ji", new TableInfo.Column("ji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("jieri", new TableInfo.Column("jieri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("shengxiao", new TableInfo.Column("shengxiao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("xingzuo", new TableInfo.Column("xingzuo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("xiangchong", new TableInfo.Column("xiangchong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("jijie", new TableInfo.Column("jijie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("nianwuxing", new TableInfo.Column("nianwuxing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yuewuxing", new TableInfo.Column("yuewuxing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("riwuxing", new TableInfo.Column("riwuxing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("xingxiu", new TableInfo.Column("xingxiu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("liuyao", new TableInfo.Column("liuyao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("shiershen", new TableInfo.Column("shiershen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("rulueri", new TableInfo.Column("rulueri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("yisilan", new TableInfo.Column("yisilan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("pengzu", new TableInfo.Column("pengzu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("taishen", new TableInfo.Column("taishen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("jieqi", new TableInfo.Column("jieqi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChineseDateBean.put("jieqimsg", new TableInfo.Column("jieqimsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChineseDateBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChineseDateBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChineseDateBean = new TableInfo("ChineseDateBean", _columnsChineseDateBean, _foreignKeysChineseDateBean, _indicesChineseDateBean);
                final TableInfo _existingChineseDateBean = TableInfo.read(_db, "ChineseDateBean");
                if (! _infoChineseDateBean.equals(_existingChineseDateBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChineseDateBean(com.zalledex.dqjdbtzs.bean.ChineseDateBean).\n"
                            + " Expected:\n" + _infoChineseDateBean + "\n"
                            + " Found:\n" + _existingChineseDateBean);
                }
                // Reached only when all three tables matched, so a null message is passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "09d657dfe123c4a10702d29e2e7fc811", "d2f75d5e01f67753616fad64f3ebb1f1");
        // The helper configuration carries the context, database file name and the callback built
        // above. The name comes from the Room configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory in the Room configuration decides which SQLite helper implementation
        // actually opens the file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because this schema declares no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only writes to these three tables notify observers, so a new table must be added to this
        // list to be observed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_entity","day_plan","ChineseDateBean");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread makes Room reject this call on the main thread unless the builder
        // allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Beginning the transaction through the database, not directly on _db, keeps Room's
            // invalidation tracking aware of the deletes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `record_entity`");
            _db.execSQL("DELETE FROM `day_plan`");
            _db.execSQL("DELETE FROM `ChineseDateBean`");
            // Without setTransactionSuccessful, endTransaction in the finally block rolls all
            // three deletes back, so a failure on one table leaves every table untouched.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL WAL checkpoint copies the write-ahead log into the main file so the deleted
            // rows are no longer held in the log. The returned cursor is closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already had an outer
            // transaction open, inTransaction is still true here and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public DayPlanDao dayPlanDao() {
        // The first read is unlocked so that calls after the DAO exists cost no lock. This relies
        // on the field being volatile.
        if (dayPlanDao != null) {
            return dayPlanDao;
        } else {
            synchronized(this) {
                // The check is repeated under the lock because two threads can both see null
                // above. The first one to get the lock builds the DAO, and the second returns that
                // same instance.
                if(dayPlanDao == null) {
                    dayPlanDao = new DayPlanDaoImpl(this);
                }
                return dayPlanDao;
            }
        }
    }

    @Override
    @NonNull
    public ChineseDateDao chineseDateDao() {
        // Same double-checked pattern as dayPlanDao, also locking on this database instance.
        if (chineseDateDao != null) {
            return chineseDateDao;
        } else {
            synchronized(this) {
                if(chineseDateDao == null) {
                    chineseDateDao = new ChineseDateDaoImpl(this);
                }
                return chineseDateDao;
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO class to the type converters it needs. Both lists are empty, so neither
        // DAO needs a converter to be supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChineseDateDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DayPlanDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
