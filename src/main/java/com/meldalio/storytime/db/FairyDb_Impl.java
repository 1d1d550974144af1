/*
 * Defines the SQLite schema for the app's nine tables and gives out one lazily created DAO per
 * table, all tied to this database object. Room's RoomOpenHelper calls the anonymous delegate at
 * these points: createAllTables on first creation, validateMigration after an upgrade,
 * dropAllTables on a destructive reset, and onOpen on every open, which sets up shared state.
 * createInvalidationTracker and clearAllTables must use the same table names as the CREATE
 * statements. The DAO accessors share the volatile fields and lock on this object, so each DAO is
 * built at most once.
 */
package com.meldalio.storytime.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database that Room instantiates for FairyDb. It owns the open helper and the DAO
 * instances, and each DAO receives this object as its database.
 */
@SuppressWarnings("unchecked")
public class FairyDb_Impl extends FairyDb {
  /**
   * Each DAO field stays null until its accessor is first called. Volatile lets the unlocked null
   * check in the accessor see a fully constructed DAO written by another thread.
   */
  private volatile UserCredentialsDao _userCredentialsDao;

  private volatile UserDao _userDao;

  private volatile StoryDao _storyDao;

  private volatile StoryKeywordDao _storyKeywordDao;

  private volatile StoryParagraphDao _storyParagraphDao;

  private volatile StoryEffectDao _storyEffectDao;

  private volatile CallDao _callDao;

  private volatile CallHistoryDao _callHistoryDao;

  private volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first string passed after the delegate is the
    // same identity hash that createAllTables writes into room_master_table. RoomOpenHelper
    // compares the stored value with it when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // phone is the primary key here and the parent key for User.phone, so a credentials row
        // must exist before a User row with that phone can be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCredentials` (`phone` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`phone`))");
        // With ON DELETE CASCADE, deleting a UserCredentials row also deletes the User whose phone
        // matches. Through CallEntity's foreign keys, that delete then removes every call where
        // this user is the caller or the receiver.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL, `phone` TEXT NOT NULL, `name` TEXT, `lastName` TEXT, `profilePicture` TEXT, `FCMtoken` TEXT, PRIMARY KEY(`uid`), FOREIGN KEY(`phone`) REFERENCES `UserCredentials`(`phone`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index allows at most one User per phone. A second insert with the same phone
        // fails with a constraint error rather than adding a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX `index_User_phone` ON `User` (`phone`)");
        // AUTOINCREMENT means story_id values are never reused after deletion. duration and
        // isComingSoon are NOT NULL, so every insert must supply a value for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Story` (`story_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyTextStringResName` TEXT, `storyTitleStringResName` TEXT, `iconResName` TEXT, `featuredImageResName` TEXT, `coverImageResName` TEXT, `introAnimationName` TEXT, `duration` INTEGER NOT NULL, `isComingSoon` INTEGER NOT NULL)");
        // paragraph_id is only indexed and has no foreign key. Deleting a StoryParagraph row
        // leaves its StoryEffect rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryEffect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paragraph_id` INTEGER NOT NULL, `name` TEXT, `effectType` INTEGER, `effectScope` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_StoryEffect_paragraph_id` ON `StoryEffect` (`paragraph_id`)");
        // StoryKeyword and StoryParagraph have the same non-key columns. They differ only in the
        // key column name, keyword_id versus id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryKeyword` (`keyword_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` INTEGER NOT NULL, `keywordStringResName` TEXT, `paragraphStringResName` TEXT, `hintStringResName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_StoryKeyword_storyId` ON `StoryKeyword` (`storyId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoryParagraph` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` INTEGER NOT NULL, `keywordStringResName` TEXT, `paragraphStringResName` TEXT, `hintStringResName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_StoryParagraph_storyId` ON `StoryParagraph` (`storyId`)");
        // All three foreign keys cascade on delete. Removing a User or a Story removes the calls
        // that point to it, and an insert needs existing User rows for callerId and receiverId and
        // an existing Story for storyId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agoraCallId` TEXT, `callerId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `callStart` INTEGER, `durationInSeconds` INTEGER NOT NULL, `type` INTEGER, FOREIGN KEY(`callerId`) REFERENCES `User`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`receiverId`) REFERENCES `User`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`storyId`) REFERENCES `Story`(`story_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign key column gets its own index, so a cascade delete from User or Story can
        // find child rows without scanning the whole table.
        _db.execSQL("CREATE  INDEX `index_CallEntity_callerId` ON `CallEntity` (`callerId`)");
        _db.execSQL("CREATE  INDEX `index_CallEntity_receiverId` ON `CallEntity` (`receiverId`)");
        _db.execSQL("CREATE  INDEX `index_CallEntity_storyId` ON `CallEntity` (`storyId`)");
        // callhistory holds a flat copy of names, numbers and the story name, with no foreign
        // keys. Its rows survive deletion of the users, stories or calls they describe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone_number` TEXT, `always_use_with_app` TEXT, `first_name` TEXT, `last_name` TEXT, `avatar_url` TEXT, `account_phone_number` TEXT, `call_start_time` INTEGER NOT NULL, `call_duration_in_seconds` INTEGER NOT NULL, `call_type` INTEGER NOT NULL, `story_name` TEXT)");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so an id supplied on insert is
        // kept as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `avatar_url` TEXT, `phone_number` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is Room's bookkeeping table, not an entity. INSERT OR REPLACE on the
        // fixed id 42 keeps exactly one hash row even if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d5171fec24cf36d5002a0139721ffbf2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only entity tables are dropped. room_master_table stays, and the createAllTables that
        // follows a destructive reset overwrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `UserCredentials`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Story`");
        _db.execSQL("DROP TABLE IF EXISTS `StoryEffect`");
        _db.execSQL("DROP TABLE IF EXISTS `StoryKeyword`");
        _db.execSQL("DROP TABLE IF EXISTS `StoryParagraph`");
        _db.execSQL("DROP TABLE IF EXISTS `CallEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `callhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to the callbacks registered on the builder, in registration order.
        // mCallbacks is null when none were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker and user callbacks run, since they
        // reach the database through this object.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection so that writes to the tracked tables
        // can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected TableInfo, reads the actual
      // one with TableInfo.read and throws on the first mismatch, so later tables are not checked
      // once one fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserCredentials = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, SQL type, notNull and primary key position. Here phone is
        // TEXT, required and the first key column (1); password has position 0, meaning it is not
        // part of the key.
        _columnsUserCredentials.put("phone", new TableInfo.Column("phone", "TEXT", true, 1));
        _columnsUserCredentials.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        // An empty set means the table is expected to have no foreign keys, so a migrated
        // UserCredentials that gained one would fail the equals check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCredentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCredentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCredentials = new TableInfo("UserCredentials", _columnsUserCredentials, _foreignKeysUserCredentials, _indicesUserCredentials);
        final TableInfo _existingUserCredentials = TableInfo.read(_db, "UserCredentials");
        if (! _infoUserCredentials.equals(_existingUserCredentials)) {
          throw new IllegalStateException("Migration didn't properly handle UserCredentials(com.meldalio.storytime.model.user.UserCredentials).\n"
                  + " Expected:\n" + _infoUserCredentials + "\n"
                  + " Found:\n" + _existingUserCredentials);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0));
        _columnsUser.put("FCMtoken", new TableInfo.Column("FCMtoken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This matches User.phone referencing
        // UserCredentials.phone with ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysUser.add(new TableInfo.ForeignKey("UserCredentials", "CASCADE", "NO ACTION",Arrays.asList("phone"), Arrays.asList("phone")));
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique, matching CREATE UNIQUE INDEX. A migration that
        // made it non-unique fails here.
        _indicesUser.add(new TableInfo.Index("index_User_phone", true, Arrays.asList("phone")));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.meldalio.storytime.model.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(9);
        // story_id has key position 1 as the single primary key column. AUTOINCREMENT is not part
        // of what this check compares.
        _columnsStory.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1));
        _columnsStory.put("storyTextStringResName", new TableInfo.Column("storyTextStringResName", "TEXT", false, 0));
        _columnsStory.put("storyTitleStringResName", new TableInfo.Column("storyTitleStringResName", "TEXT", false, 0));
        _columnsStory.put("iconResName", new TableInfo.Column("iconResName", "TEXT", false, 0));
        _columnsStory.put("featuredImageResName", new TableInfo.Column("featuredImageResName", "TEXT", false, 0));
        _columnsStory.put("coverImageResName", new TableInfo.Column("coverImageResName", "TEXT", false, 0));
        _columnsStory.put("introAnimationName", new TableInfo.Column("introAnimationName", "TEXT", false, 0));
        // duration and isComingSoon are declared notNull, matching their NOT NULL in the CREATE
        // statement. A migrated column without NOT NULL would cause this check to throw.
        _columnsStory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsStory.put("isComingSoon", new TableInfo.Column("isComingSoon", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStory = new TableInfo("Story", _columnsStory, _foreignKeysStory, _indicesStory);
        final TableInfo _existingStory = TableInfo.read(_db, "Story");
        if (! _infoStory.equals(_existingStory)) {
          throw new IllegalStateException("Migration didn't properly handle Story(com.meldalio.storytime.model.story.Story).\n"
                  + " Expected:\n" + _infoStory + "\n"
                  + " Found:\n" + _existingStory);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryEffect = new HashMap<String, TableInfo.Column>(5);
        _columnsStoryEffect.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoryEffect.put("paragraph_id", new TableInfo.Column("paragraph_id", "INTEGER", true, 0));
        _columnsStoryEffect.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStoryEffect.put("effectType", new TableInfo.Column("effectType", "INTEGER", false, 0));
        _columnsStoryEffect.put("effectScope", new TableInfo.Column("effectScope", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryEffect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryEffect = new HashSet<TableInfo.Index>(1);
        // false means non-unique, so many effects may share one paragraph_id.
        _indicesStoryEffect.add(new TableInfo.Index("index_StoryEffect_paragraph_id", false, Arrays.asList("paragraph_id")));
        final TableInfo _infoStoryEffect = new TableInfo("StoryEffect", _columnsStoryEffect, _foreignKeysStoryEffect, _indicesStoryEffect);
        final TableInfo _existingStoryEffect = TableInfo.read(_db, "StoryEffect");
        if (! _infoStoryEffect.equals(_existingStoryEffect)) {
          throw new IllegalStateException("Migration didn't properly handle StoryEffect(com.meldalio.storytime.model.story.StoryEffect).\n"
                  + " Expected:\n" + _infoStoryEffect + "\n"
                  + " Found:\n" + _existingStoryEffect);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryKeyword = new HashMap<String, TableInfo.Column>(5);
        _columnsStoryKeyword.put("keyword_id", new TableInfo.Column("keyword_id", "INTEGER", true, 1));
        _columnsStoryKeyword.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0));
        _columnsStoryKeyword.put("keywordStringResName", new TableInfo.Column("keywordStringResName", "TEXT", false, 0));
        _columnsStoryKeyword.put("paragraphStringResName", new TableInfo.Column("paragraphStringResName", "TEXT", false, 0));
        _columnsStoryKeyword.put("hintStringResName", new TableInfo.Column("hintStringResName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryKeyword = new HashSet<TableInfo.Index>(1);
        // The index on storyId is non-unique, since many keywords belong to one story.
        _indicesStoryKeyword.add(new TableInfo.Index("index_StoryKeyword_storyId", false, Arrays.asList("storyId")));
        final TableInfo _infoStoryKeyword = new TableInfo("StoryKeyword", _columnsStoryKeyword, _foreignKeysStoryKeyword, _indicesStoryKeyword);
        final TableInfo _existingStoryKeyword = TableInfo.read(_db, "StoryKeyword");
        if (! _infoStoryKeyword.equals(_existingStoryKeyword)) {
          throw new IllegalStateException("Migration didn't properly handle StoryKeyword(com.meldalio.storytime.model.story.StoryKeyword).\n"
                  + " Expected:\n" + _infoStoryKeyword + "\n"
                  + " Found:\n" + _existingStoryKeyword);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryParagraph = new HashMap<String, TableInfo.Column>(5);
        _columnsStoryParagraph.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStoryParagraph.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0));
        _columnsStoryParagraph.put("keywordStringResName", new TableInfo.Column("keywordStringResName", "TEXT", false, 0));
        _columnsStoryParagraph.put("paragraphStringResName", new TableInfo.Column("paragraphStringResName", "TEXT", false, 0));
        _columnsStoryParagraph.put("hintStringResName", new TableInfo.Column("hintStringResName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryParagraph = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryParagraph = new HashSet<TableInfo.Index>(1);
        // The storyId index is checked by name and column, so renaming it in a migration would
        // fail validation.
        _indicesStoryParagraph.add(new TableInfo.Index("index_StoryParagraph_storyId", false, Arrays.asList("storyId")));
        final TableInfo _infoStoryParagraph = new TableInfo("StoryParagraph", _columnsStoryParagraph, _foreignKeysStoryParagraph, _indicesStoryParagraph);
        final TableInfo _existingStoryParagraph = TableInfo.read(_db, "StoryParagraph");
        if (! _infoStoryParagraph.equals(_existingStoryParagraph)) {
          throw new IllegalStateException("Migration didn't properly handle StoryParagraph(com.meldalio.storytime.model.story.StoryParagraph).\n"
                  + " Expected:\n" + _infoStoryParagraph + "\n"
                  + " Found:\n" + _existingStoryParagraph);
        }
        final HashMap<String, TableInfo.Column> _columnsCallEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsCallEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCallEntity.put("agoraCallId", new TableInfo.Column("agoraCallId", "TEXT", false, 0));
        _columnsCallEntity.put("callerId", new TableInfo.Column("callerId", "INTEGER", true, 0));
        _columnsCallEntity.put("receiverId", new TableInfo.Column("receiverId", "INTEGER", true, 0));
        _columnsCallEntity.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0));
        _columnsCallEntity.put("callStart", new TableInfo.Column("callStart", "INTEGER", false, 0));
        _columnsCallEntity.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0));
        _columnsCallEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        // Three foreign keys are expected: two to User.uid, one each for callerId and receiverId,
        // and one to Story.story_id. Each uses ON DELETE CASCADE and ON UPDATE NO ACTION.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallEntity = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysCallEntity.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION",Arrays.asList("callerId"), Arrays.asList("uid")));
        _foreignKeysCallEntity.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("uid")));
        _foreignKeysCallEntity.add(new TableInfo.ForeignKey("Story", "CASCADE", "NO ACTION",Arrays.asList("storyId"), Arrays.asList("story_id")));
        final HashSet<TableInfo.Index> _indicesCallEntity = new HashSet<TableInfo.Index>(3);
        // One non-unique index is expected per foreign key column, the same three created in
        // createAllTables.
        _indicesCallEntity.add(new TableInfo.Index("index_CallEntity_callerId", false, Arrays.asList("callerId")));
        _indicesCallEntity.add(new TableInfo.Index("index_CallEntity_receiverId", false, Arrays.asList("receiverId")));
        _indicesCallEntity.add(new TableInfo.Index("index_CallEntity_storyId", false, Arrays.asList("storyId")));
        final TableInfo _infoCallEntity = new TableInfo("CallEntity", _columnsCallEntity, _foreignKeysCallEntity, _indicesCallEntity);
        final TableInfo _existingCallEntity = TableInfo.read(_db, "CallEntity");
        if (! _infoCallEntity.equals(_existingCallEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CallEntity(com.meldalio.storytime.model.call.CallEntity).\n"
                  + " Expected:\n" + _infoCallEntity + "\n"
                  + " Found:\n" + _existingCallEntity);
        }
        // callhistory is expected with eleven columns. Only id, call_start_time,
        // call_duration_in_seconds and call_type are required.
        final HashMap<String, TableInfo.Column> _columnsCallhistory = new HashMap<String, TableInfo.Column>(11);
        _columnsCallhistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCallhistory.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsCallhistory.put("always_use_with_app", new TableInfo.Column("always_use_with_app", "TEXT", false, 0));
        _columnsCallhistory.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsCallhistory.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsCallhistory.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsCallhistory.put("account_phone_number", new TableInfo.Column("account_phone_number", "TEXT", false, 0));
        _columnsCallhistory.put("call_start_time", new TableInfo.Column("call_start_time", "INTEGER", true, 0));
        _columnsCallhistory.put("call_duration_in_seconds", new TableInfo.Column("call_duration_in_seconds", "INTEGER", true, 0));
        _columnsCallhistory.put("call_type", new TableInfo.Column("call_type", "INTEGER", true, 0));
        _columnsCallhistory.put("story_name", new TableInfo.Column("story_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallhistory = new TableInfo("callhistory", _columnsCallhistory, _foreignKeysCallhistory, _indicesCallhistory);
        final TableInfo _existingCallhistory = TableInfo.read(_db, "callhistory");
        if (! _infoCallhistory.equals(_existingCallhistory)) {
          throw new IllegalStateException("Migration didn't properly handle callhistory(com.meldalio.storytime.model.callhistory.CallHistoryEntity).\n"
                  + " Expected:\n" + _infoCallhistory + "\n"
                  + " Found:\n" + _existingCallhistory);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(5);
        // id is the only required column in contacts; every other column may be null.
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsContacts.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsContacts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          throw new IllegalStateException("Migration didn't properly handle contacts(com.meldalio.storytime.model.contact.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
      }
    }, "d5171fec24cf36d5002a0139721ffbf2", "b78f592b3d4342e58544488b87a554f8");
    // configuration.name becomes the database file name. When it is null, the platform helper
    // opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the concrete SQLite implementation is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the SQL table names exactly, for example the lowercase callhistory
    // and contacts. Observers are matched against these names when rows change.
    return new InvalidationTracker(this, "UserCredentials","User","Story","StoryEffect","StoryKeyword","StoryParagraph","CallEntity","callhistory","contacts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks can be postponed to commit. On older versions
    // enforcement is switched off entirely for the delete.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves constraint checks to commit. By then every table is empty, so deleting a
        // parent before its children cannot fail the commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting UserCredentials and then User also cascades into CallEntity. CallEntity's own
      // DELETE still runs, so the result does not depend on cascades.
      _db.execSQL("DELETE FROM `UserCredentials`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Story`");
      _db.execSQL("DELETE FROM `StoryEffect`");
      _db.execSQL("DELETE FROM `StoryKeyword`");
      _db.execSQL("DELETE FROM `StoryParagraph`");
      _db.execSQL("DELETE FROM `CallEntity`");
      _db.execSQL("DELETE FROM `callhistory`");
      _db.execSQL("DELETE FROM `contacts`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back if any DELETE threw. Either
      // way enforcement is restored below.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped this method in an outer
      // transaction, endTransaction only closed the inner level, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserCredentialsDao userCredentialsDao() {
    if (_userCredentialsDao != null) {
      return _userCredentialsDao;
    } else {
      synchronized(this) {
        if(_userCredentialsDao == null) {
          _userCredentialsDao = new UserCredentialsDao_Impl(this);
        }
        return _userCredentialsDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }

  @Override
  public StoryKeywordDao storyKeywordDao() {
    if (_storyKeywordDao != null) {
      return _storyKeywordDao;
    } else {
      synchronized(this) {
        if(_storyKeywordDao == null) {
          _storyKeywordDao = new StoryKeywordDao_Impl(this);
        }
        return _storyKeywordDao;
      }
    }
  }

  @Override
  public StoryParagraphDao storyParagraphDao() {
    if (_storyParagraphDao != null) {
      return _storyParagraphDao;
    } else {
      synchronized(this) {
        if(_storyParagraphDao == null) {
          _storyParagraphDao = new StoryParagraphDao_Impl(this);
        }
        return _storyParagraphDao;
      }
    }
  }

  @Override
  public StoryEffectDao storyEffectDao() {
    if (_storyEffectDao != null) {
      return _storyEffectDao;
    } else {
      synchronized(this) {
        if(_storyEffectDao == null) {
          _storyEffectDao = new StoryEffectDao_Impl(this);
        }
        return _storyEffectDao;
      }
    }
  }

  @Override
  public CallDao callDao() {
    if (_callDao != null) {
      return _callDao;
    } else {
      synchronized(this) {
        if(_callDao == null) {
          _callDao = new CallDao_Impl(this);
        }
        return _callDao;
      }
    }
  }

  @Override
  public CallHistoryDao callHistoryDao() {
    if (_callHistoryDao != null) {
      return _callHistoryDao;
    } else {
      synchronized(this) {
        if(_callHistoryDao == null) {
          _callHistoryDao = new CallHistoryDao_Impl(this);
        }
        return _callHistoryDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }
}
