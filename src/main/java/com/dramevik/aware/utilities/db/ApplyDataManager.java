/*
 * Stores application messages in apply_table and reads back those addressed to the signed-in user.
 * addApply first looks for an existing row with the same user_id through getApplyUser; if one
 * exists it copies the new time, text and type into it and rewrites it with updateApply, otherwise
 * it inserts a full row. getApplyList selects rows whose mine_id equals the id in RareBackend's
 * user info and sorts them newest first with TimeFormatUtils.sorTime. The database handles are
 * opened once in the private constructor and reused by every call through the singleton.
 */
package com.dramevik.aware.utilities.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyDataManager {

    private SQLiteDatabase dbWrite;
    private SQLiteDatabase dbRead;

    private static ApplyDataManager mInstance;

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * managers; only the first caller's context is used.
     */
    public static ApplyDataManager getInstance(Context context) {

        if (mInstance == null) {

            synchronized (ApplyDataManager.class) {

                if (mInstance == null) {

                    mInstance = new ApplyDataManager(context);

                }

            }

        }

        return mInstance;

    }

    private ApplyDataManager(Context context) {

        // Opening the handles here means the first getInstance call triggers
        // DatabaseHelper.onCreate when aware.db does not yet exist.
        DatabaseHelper helper = new DatabaseHelper(context);

        if (dbWrite == null) {

            dbWrite = helper.getWritableDatabase();

        }

        if (dbRead == null) {

            dbRead = helper.getReadableDatabase();

        }

    }

    public boolean addApply(MessageEntity msg) {

        if (msg == null) {

            return false;

        }

        // Lookup is by user_id alone, across every mine_id value.
        MessageEntity messageSaved = getApplyUser(msg.userId);

        if (messageSaved != null) {

            messageSaved.sendTime = msg.sendTime;
            messageSaved.message = msg.message;
            messageSaved.type = msg.type;

            // updateApply matches on message_id, and messageSaved holds the stored id: with
            // message 10 stored for user 5, a new message 11 from user 5 rewrites row 10 with
            // message 11's time, text and type.
            updateApply(messageSaved);

            return true;

        }

        long newRowId = 0;

        try {

            ContentValues values = new ContentValues();

            values.put("message_id", msg.messageId);
            values.put("user_name", msg.userName);
            values.put("user_icon", msg.userIcon);
            values.put("user_id", msg.userId);
            values.put("type", msg.type);
            values.put("mine_id", msg.mineId);
            values.put("mine_icon", msg.mineIcon);
            values.put("mine_name", msg.mineName);
            values.put("message", msg.message);
            values.put("message_type", msg.messageType);
            values.put("send_time", msg.sendTime);

            // message_id is the INTEGER PRIMARY KEY, so an id already present makes insert return
            // -1 and the method return false.
            newRowId = dbWrite.insert("apply_table", null, values);

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

        return newRowId != -1;

    }


    public boolean updateApply(MessageEntity mse) {

        if (mse == null) {

            return false;

        }

        long rowId = 0;

        try {

            // mine_id, mine_name and mine_icon are not put here, so an update keeps their stored
            // contents; an empty userIcon is written as "".
            ContentValues values = new ContentValues();
            values.put("message_id", mse.messageId);
            values.put("user_name", mse.userName);
            values.put("user_icon", TextUtils.isEmpty(mse.userIcon) ? "" : mse.userIcon);
            values.put("user_id", mse.userId);
            values.put("type", mse.type);
            values.put("message", mse.message);
            values.put("message_type", mse.messageType);
            values.put("send_time", mse.sendTime);

            rowId = dbWrite.update("apply_table", values, "message_id = ?", new String[]{"" + mse.messageId});

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

        return rowId != -1;

    }

    public List<MessageEntity> getApplyList() {

        List<MessageEntity> msgList = new ArrayList<>();

        Long userId = RareBackend.getInstance().getUserInfo().id;

        Cursor cursor = getQueryCursor(userId);

        while (cursor.moveToNext()) {

            MessageEntity mse = new MessageEntity();

            mse.messageId = getLongValue(cursor, "message_id");
            mse.userId = getLongValue(cursor, "user_id");
            mse.userName = getStringValue(cursor, "user_name");
            mse.userIcon = getStringValue(cursor, "user_icon");
            mse.mineId = getLongValue(cursor, "mine_id");
            mse.mineName = getStringValue(cursor, "mine_name");
            mse.mineIcon = getStringValue(cursor, "mine_icon");
            mse.type = getStringValue(cursor, "type");
            mse.message = getStringValue(cursor, "message");
            mse.messageType = getStringValue(cursor, "message_type");
            mse.sendTime = getLongValue(cursor, "send_time");

            msgList.add(mse);

        }

        cursor.close();

        TimeFormatUtils.sorTime(msgList);

        return msgList;

    }

    public MessageEntity getApplyUser(Long userId) {

        Cursor cursor = getQueryCursorUser(userId);

        MessageEntity mse = null;

        // When several rows share the user_id, the last one read is returned; none gives null, and
        // a null userId throws from toString in getQueryCursorUser.
        while (cursor.moveToNext()) {

            mse = new MessageEntity();

            mse.messageId = getLongValue(cursor, "message_id");
            mse.userId = getLongValue(cursor, "user_id");
            mse.userName = getStringValue(cursor, "user_name");
            mse.userIcon = getStringValue(cursor, "user_icon");
            mse.mineId = getLongValue(cursor, "mine_id");
            mse.mineName = getStringValue(cursor, "mine_name");
            mse.mineIcon = getStringValue(cursor, "mine_icon");
            mse.message = getStringValue(cursor, "message");
            mse.messageType = getStringValue(cursor, "message_type");
            mse.sendTime = getLongValue(cursor, "send_time");
            mse.type = getStringValue(cursor, "type");

        }

        cursor.close();

        return mse;

    }

    public void deleteApply(Long messageId) {

        // A null id is ignored; otherwise the row with that primary key is removed.
        if (messageId == null) {

            return;

        }

        dbWrite.delete("apply_table", "message_id=?", new String[]{messageId.toString()});

    }

    private Cursor getQueryCursor(Long mineId) {

        String sql = "SELECT * FROM apply_table WHERE mine_id = ?";

        return dbRead.rawQuery(sql, new String[]{mineId.toString()});

    }

    private Cursor getQueryCursorUser(Long userId) {

        String sql = "SELECT * FROM apply_table WHERE user_id = ?";

        return dbRead.rawQuery(sql, new String[]{userId.toString()});

    }

    /**
     * getColumnIndex returns -1 for a column missing from the result, so these names must match
     * the columns DatabaseHelper creates.
     */
    private String getStringValue(Cursor cursor, String columnName) {

        return cursor.getString(cursor.getColumnIndex(columnName));

    }

    private int getIntValue(Cursor cursor, String columnName) {

        return cursor.getInt(cursor.getColumnIndex(columnName));

    }

    private long getLongValue(Cursor cursor, String columnName) {

        return cursor.getLong(cursor.getColumnIndex(columnName));

    }


}
