/*
 * Opens, creates, validates and wipes one SQLite database of seven tables through Room, and lazily
 * hands out one access object per table group. createOpenHelper wires a schema delegate into the
 * platform open helper: on first open it creates the tables and a hash row; on later opens Room
 * checks that row and, through onValidateSchema, each table's live shape against the columns
 * listed here. onOpen must store the database and start the invalidation tracker before observers
 * can be told of changes to the table names given in createInvalidationTracker. The getters share
 * this instance as their lock and cache their results in volatile fields.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room;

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

import app.data.room.dao.BookDao;
import app.data.room.dao.BookDaoImpl;
import app.data.room.dao.FolderDao;
import app.data.room.dao.CollectionStarDao;
import app.data.room.dao.CollectionStarDaoImpl;
import app.data.room.dao.DayPlanWebDaoImpl;
import app.data.room.dao.DayPlanWebDao;
import app.data.room.dao.DownloadFinishDao;
import app.data.room.dao.DownloadFinishDaoImpl;
import app.data.room.dao.FolderDaoImpl;
import app.data.room.dao.RecordDao;
import app.data.room.dao.RecordDaoImpl;

public final class MyRoomDatabaseWeb_Impl extends MyRoomDatabaseWeb {

	/**
	 * Each access-object field starts null and is set only inside its getter under the instance
	 * lock; volatile lets a thread that reads it without the lock see a fully built object.
	 */
	public volatile RecordDao recordDao;
	public volatile CollectionStarDao collectionStarDao;
	/**
	 * The field is named dayPlanDao but holds a DayPlanWebDao, and getDayPlanDao is the only
	 * method that fills it.
	 */
	public volatile DayPlanWebDao dayPlanDao;
	public volatile DownloadFinishDao downloadFinishDao;
	public volatile FolderDao folderDao;
	public volatile BookDao bookDao;


	/**
	 * Called once by Room while the database is being built; the helper it returns opens the file
	 * lazily, so none of the callbacks below run until a readable or writable database is first
	 * requested.
	 */
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The number passed to the delegate is the schema version Room compares with the file's
		// stored version to decide between create, migrate and plain open; the first trailing
		// string must be identical to the hash written into room_master_table below, since Room
		// compares the two on open and refuses a mismatch.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// Runs only when the file has no schema yet; IF NOT EXISTS keeps a rerun harmless,
				// and AUTOINCREMENT means ids are never reused even after rows are deleted.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`time` INTEGER NOT NULL, `url` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `netType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `select` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `star_collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `select` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `download_finish` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `time` INTEGER NOT NULL, `select` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `book_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT NOT NULL, `time` INTEGER NOT NULL, `select` INTEGER NOT NULL, `expend` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `book_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookName` TEXT NOT NULL, `path` TEXT NOT NULL, `progress` REAL NOT NULL, `time` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `day_plan_web` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `place` TEXT NOT NULL, `remark` TEXT NOT NULL)");
				// Unlike most tables here, every TEXT column in this one is nullable; only id and
				// code are NOT NULL, and onValidateSchema mirrors exactly this split.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ChineseDateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateStr` TEXT, `code` INTEGER NOT NULL, `msg` TEXT, `ynian` TEXT, `yyue` TEXT, `yri` TEXT, `nyue` TEXT, `nri` TEXT, `ganzhinian` TEXT, `ganzhiyue` TEXT, `ganzhiri` TEXT, `yinzheng` TEXT, `xingqi` TEXT, `yi` TEXT, `ji` TEXT, `jieri` TEXT, `shengxiao` TEXT, `xingzuo` TEXT, `xiangchong` TEXT, `jijie` TEXT, `nianwuxing` TEXT, `yuewuxing` TEXT, `riwuxing` TEXT, `xingxiu` TEXT, `liuyao` TEXT, `shiershen` TEXT, `rulueri` TEXT, `yisilan` TEXT, `pengzu` TEXT, `taishen` TEXT, `jieqi` TEXT, `jieqimsg` TEXT)");
				// The bookkeeping table Room reads on each open to learn which schema wrote the
				// file; it is excluded from validation, from clearing and from invalidation
				// tracking.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on a fixed id keeps exactly one hash row, so creating twice
				// overwrites rather than duplicates it.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab6066f28e1e128e428051a2a9b9242a')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// Used for destructive migration, when no migration path exists; every user table
				// is dropped but room_master_table stays and is rewritten by the following
				// createAllTables call.
				_db.execSQL("DROP TABLE IF EXISTS `record_entity`");
				_db.execSQL("DROP TABLE IF EXISTS `star_collection`");
				_db.execSQL("DROP TABLE IF EXISTS `download_finish`");
				_db.execSQL("DROP TABLE IF EXISTS `book_read`");
				_db.execSQL("DROP TABLE IF EXISTS `book_list`");
				_db.execSQL("DROP TABLE IF EXISTS `day_plan_web`");
				_db.execSQL("DROP TABLE IF EXISTS `ChineseDateBean`");
				// mCallbacks comes from the base class and is null when no callbacks were
				// registered; each one is told after the drops, so it sees an empty database.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				// Runs after createAllTables on a brand-new file, so registered callbacks can seed
				// rows into tables that already exist.
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// Storing the handle first matters: the invalidation tracker and any callback that
				// queries through this database need mDatabase set before they run.
				mDatabase = _db;
				// Installs the tracking tables and triggers on the tables named in
				// createInvalidationTracker; without it, observers would never be told of writes.
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Clears any full-text sync triggers before migration steps change tables; none of
				// the seven tables here is declared as a full-text table.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Builds the expected shape of each table in turn and compares it with what the
				// open file reports; the map capacity matches the column count, seven here.
				final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(7);
				_columnsRecordEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRecordEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRecordEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRecordEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRecordEntity.put("netType", new TableInfo.Column("netType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The fourth argument is the column's place in the primary key, 1 for id and 0 for
				// every other column; the third is the NOT NULL flag, false only for url and
				// title.
				_columnsRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsRecordEntity.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRecordEntity = new TableInfo("record_entity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
				// Reads the live columns, foreign keys and indices of the named table from the
				// open file; a missing table yields an empty description that never equals the
				// expected one.
				final TableInfo _existingRecordEntity = TableInfo.read(_db, "record_entity");
				// Columns sit in a map keyed by name, so the order in the CREATE statement does
				// not matter (id comes sixth there), but any added, removed or retyped column, or
				// a changed NOT NULL flag, fails this check.
				if (!_infoRecordEntity.equals(_existingRecordEntity)) {
					// Returns at the first mismatching table, so tables checked later are not
					// reported; the message pairs the expected and found descriptions for
					// debugging.
					return new RoomOpenHelper.ValidationResult(false, "record_entity(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity).\n"
							+ " Expected:\n" + _infoRecordEntity + "\n"
							+ " Found:\n" + _existingRecordEntity);
				}
				final HashMap<String, TableInfo.Column> _columnsStarCollection = new HashMap<String, TableInfo.Column>(6);
				_columnsStarCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsStarCollection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsStarCollection.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsStarCollection.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsStarCollection.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsStarCollection.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysStarCollection = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesStarCollection = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoStarCollection = new TableInfo("star_collection", _columnsStarCollection, _foreignKeysStarCollection, _indicesStarCollection);
				final TableInfo _existingStarCollection = TableInfo.read(_db, "star_collection");
				if (!_infoStarCollection.equals(_existingStarCollection)) {
					return new RoomOpenHelper.ValidationResult(false, "star_collection(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean).\n"
							+ " Expected:\n" + _infoStarCollection + "\n"
							+ " Found:\n" + _existingStarCollection);
				}
				final HashMap<String, TableInfo.Column> _columnsDownloadFinish = new HashMap<String, TableInfo.Column>(6);
				_columnsDownloadFinish.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDownloadFinish.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDownloadFinish.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDownloadFinish.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDownloadFinish.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDownloadFinish.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFinish = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDownloadFinish = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDownloadFinish = new TableInfo("download_finish", _columnsDownloadFinish, _foreignKeysDownloadFinish, _indicesDownloadFinish);
				final TableInfo _existingDownloadFinish = TableInfo.read(_db, "download_finish");
				if (!_infoDownloadFinish.equals(_existingDownloadFinish)) {
					return new RoomOpenHelper.ValidationResult(false, "download_finish(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean).\n"
							+ " Expected:\n" + _infoDownloadFinish + "\n"
							+ " Found:\n" + _existingDownloadFinish);
				}
				final HashMap<String, TableInfo.Column> _columnsBookRead = new HashMap<String, TableInfo.Column>(5);
				_columnsBookRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookRead.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookRead.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookRead.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookRead.put("expend", new TableInfo.Column("expend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysBookRead = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesBookRead = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoBookRead = new TableInfo("book_read", _columnsBookRead, _foreignKeysBookRead, _indicesBookRead);
				final TableInfo _existingBookRead = TableInfo.read(_db, "book_read");
				if (!_infoBookRead.equals(_existingBookRead)) {
					return new RoomOpenHelper.ValidationResult(false, "book_read(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean).\n"
							+ " Expected:\n" + _infoBookRead + "\n"
							+ " Found:\n" + _existingBookRead);
				}
				final HashMap<String, TableInfo.Column> _columnsBookList = new HashMap<String, TableInfo.Column>(5);
				_columnsBookList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookList.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookList.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookList.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsBookList.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysBookList = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesBookList = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoBookList = new TableInfo("book_list", _columnsBookList, _foreignKeysBookList, _indicesBookList);
				final TableInfo _existingBookList = TableInfo.read(_db, "book_list");
				if (!_infoBookList.equals(_existingBookList)) {
					return new RoomOpenHelper.ValidationResult(false, "book_list(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean).\n"
							+ " Expected:\n" + _infoBookList + "\n"
							+ " Found:\n" + _existingBookList);
				}
				final HashMap<String, TableInfo.Column> _columnsDayPlanWeb = new HashMap<String, TableInfo.Column>(6);
				_columnsDayPlanWeb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDayPlanWeb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDayPlanWeb.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDayPlanWeb.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDayPlanWeb.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsDayPlanWeb.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysDayPlanWeb = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesDayPlanWeb = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoDayPlanWeb = new TableInfo("day_plan_web", _columnsDayPlanWeb, _foreignKeysDayPlanWeb, _indicesDayPlanWeb);
				final TableInfo _existingDayPlanWeb = TableInfo.read(_db, "day_plan_web");
				if (!_infoDayPlanWeb.equals(_existingDayPlanWeb)) {
					return new RoomOpenHelper.ValidationResult(false, "day_plan_web(com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb).\n"
							+ " Expected:\n" + _infoDayPlanWeb + "\n"
							+ " Found:\n" + _existingDayPlanWeb);
				}
				// Thirty-three columns, all TEXT and nullable except id and code; a column added
				// to the CREATE statement above needs a matching entry here or validation fails on
				// every open.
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
				if (!_infoChineseDateBean.equals(_existingChineseDateBean)) {
					return new RoomOpenHelper.ValidationResult(false, "ChineseDateBean(com.zalledex.dqjdbtzs.bean.ChineseDateBean).\n"
							+ " Expected:\n" + _infoChineseDateBean + "\n"
							+ " Found:\n" + _existingChineseDateBean);
				}
				// Reached only when all seven tables matched; a false result at any step makes
				// Room abort the open with the message built above.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "ab6066f28e1e128e428051a2a9b9242a", "442d62bb196a4dbe586a6d3b8d8fb784");
		// A null configuration name gives an in-memory database; otherwise the name is the
		// database file name under the context's storage.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name)
				.callback(_openCallback)
				.build();
		// The factory comes from the builder configuration, so the actual SQLite implementation
		// can be swapped without changes here.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Both maps are empty: no table has a full-text shadow table and no view is declared, so
		// each name below is watched directly.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// These seven names must match the CREATE statements exactly; a table left out here would
		// never notify observers of its changes.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_entity", "star_collection", "download_finish", "book_read", "book_list", "day_plan_web", "ChineseDateBean");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
		// block on disk.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The seven deletes form one transaction through the base class, so a failure in any
			// of them rolls back all of them.
			super.beginTransaction();
			// DELETE removes rows but keeps the AUTOINCREMENT counters, so an id such as 57 in
			// record_entity is not handed out again after clearing.
			_db.execSQL("DELETE FROM `record_entity`");
			_db.execSQL("DELETE FROM `star_collection`");
			_db.execSQL("DELETE FROM `download_finish`");
			_db.execSQL("DELETE FROM `book_read`");
			_db.execSQL("DELETE FROM `book_list`");
			_db.execSQL("DELETE FROM `day_plan_web`");
			_db.execSQL("DELETE FROM `ChineseDateBean`");
			// Only reached when every delete succeeded; if one throws, endTransaction in the
			// finally block rolls the whole batch back.
			super.setTransactionSuccessful();
		} finally {
			// Also runs after a failed delete, so the checkpoint and VACUUM below can follow a
			// rolled-back clear as well as a successful one.
			super.endTransaction();
			// A FULL checkpoint copies the write-ahead log into the main file so that VACUUM can
			// then shrink it; the cursor is closed at once because only the side effect is needed.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction; if this method was entered within an
			// outer transaction, the endTransaction above only ends the nested level, so the check
			// stays true and compaction is skipped.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public RecordDao getRecordDao() {
		// The first read, outside the lock, lets later calls return the cached object without
		// synchronising.
		if (recordDao != null) {
			return recordDao;
		} else {
			// Locks on the database instance, the same monitor every getter uses, so two threads
			// building different access objects still wait on each other.
			synchronized(this) {
				// Checked again under the lock because another thread may have built the object
				// between the first check and acquiring the lock; without it two RecordDaoImpl
				// instances could be made.
				if(recordDao == null) {
					recordDao = new RecordDaoImpl(this);
				}
				return recordDao;
			}
		}
	}

	/**
	 * This is lazy and single-instance like getFolderDao, and the instance is cached in
	 * collectionStarDao.
	 */
	@Override
	public CollectionStarDao getCollectionStarDao() {
		if (collectionStarDao != null) {
			return collectionStarDao;
		} else {
			synchronized(this) {
				if(collectionStarDao == null) {
					collectionStarDao = new CollectionStarDaoImpl(this);
				}
				return collectionStarDao;
			}
		}
	}

	/**
	 * This is lazy and single-instance like getFolderDao, and the instance is cached in
	 * downloadFinishDao.
	 */
	@Override
	public DownloadFinishDao getDownloadFinishDao() {
		if (downloadFinishDao != null) {
			return downloadFinishDao;
		} else {
			synchronized(this) {
				if(downloadFinishDao == null) {
					downloadFinishDao = new DownloadFinishDaoImpl(this);
				}
				return downloadFinishDao;
			}
		}
	}

	/**
	 * This is lazy and single-instance like getFolderDao. A FolderDaoImpl is cached in
	 * folderDao and returned as FolderDao.
	 */
	@Override
	public FolderDao getFolderDao() {

		if (folderDao != null) {
			return folderDao;
		} else {
			synchronized(this) {
				if(folderDao == null) {
					folderDao = new FolderDaoImpl(this);
				}
				return folderDao;
			}
		}
	}

	/**
	 * This is lazy and single-instance like getFolderDao. A BookDaoImpl is cached in
	 * bookDao and returned as BookDao.
	 */
	@Override
	public BookDao getBookDao() {

		if (bookDao != null) {
			return bookDao;
		} else {
			synchronized(this) {
				if(bookDao == null) {
					bookDao = new BookDaoImpl(this);
				}
				return bookDao;
			}
		}
	}

	@Override
	public DayPlanWebDao getDayPlanDao() {
		if (dayPlanDao != null) {
			return dayPlanDao;
		} else {
			synchronized(this) {
				if(dayPlanDao == null) {
					dayPlanDao = new DayPlanWebDaoImpl(this);
				}
				return dayPlanDao;
			}
		}
	}

	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(CollectionStarDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DayPlanWebDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(DownloadFinishDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(FolderDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}
}
