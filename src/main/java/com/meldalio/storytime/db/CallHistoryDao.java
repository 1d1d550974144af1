package com.meldalio.storytime.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.meldalio.storytime.model.callhistory.CallHistoryEntity;

import java.util.List;

/**
 * Call log rows, each kept under the phone number of the account that made or received the call.
 * Every call is synchronous, so callers run it on the disk executor.
 */
@Dao
public interface CallHistoryDao {

    /**
     * An entity read back keeps its id, so inserting it again replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCallHistory(CallHistoryEntity callHistoryEntity);

    /**
     * Rows come back in the order they were first inserted.
     */
    @Query("SELECT * FROM callhistory WHERE account_phone_number = :accountPhoneNumber ORDER BY id")
    List<CallHistoryEntity> getAll(String accountPhoneNumber);

    /**
     * Returns null when the account has no call that started at this time.
     */
    @Query("SELECT * FROM callhistory WHERE call_start_time = :startTime AND account_phone_number = :accountPhoneNumber LIMIT 1")
    CallHistoryEntity getSpecificCallHistory(String startTime, String accountPhoneNumber);
}
