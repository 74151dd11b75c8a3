/*
 * Keeps conversation summaries in the SQLite table session_table through one shared instance that
 * holds writable and readable handles from DatabaseHelper. addSession first looks for a row with
 * the same user_id and mine_id through getSessionUser. If one exists, it refreshes that row
 * through updateSession, which matches rows by message_id. Otherwise it inserts a new row.
 * getSessionList returns only rows whose mine_id equals the current user id from RareBackend, and
 * the delete methods remove rows for one user_id or for every row.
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

public class SessionDataManager {
    /**
     * Created on the first getInstance call and reused afterwards, so both database handles live
     * as long as the process.
     */
    private static SessionDataManager mInstance;

    private SQLiteDatabase dbWrite;
    private SQLiteDatabase dbRead;

    /**
     * The Context is used only by the call that creates the instance; later callers' contexts are
     * ignored.
     */
    public static SessionDataManager getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (SessionDataManager.class) {
                if (mInstance == null) {
                    mInstance = new SessionDataManager(ctx);
                }
            }
        }

        return mInstance;
    }

    private SessionDataManager(Context ctx) {
        DatabaseHelper helper = new DatabaseHelper(ctx);
        if (dbWrite == null) {
            dbWrite = helper.getWritableDatabase();
        }
        if (dbRead == null) {
            dbRead = helper.getReadableDatabase();
        }
    }

    /**
     * 添加会话记录
     *
     * @param messageEntity
     * @return
     */
    public boolean addSession(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return false;
        }
        // Reuses an existing row for the same user/mine pair instead of inserting a second one.
        MessageEntity user = getSessionUser(messageEntity.userId, messageEntity.mineId);
        if (user != null) {
            // Only time, text, type and count are copied from the new message. The stored row
            // keeps its own message_id, names and icons, so updateSession rewrites the row found
            // here.
            user.sendTime = messageEntity.sendTime;
            user.message = messageEntity.message;
            user.type = messageEntity.type;
            user.count = messageEntity.count;
            updateSession(user);
            return true;
        }

        long result = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("message_id", messageEntity.messageId);
            values.put("user_name", messageEntity.userName);
            // A null or empty icon is stored as an empty string, so readers of these two columns
            // get text rather than SQL NULL.
            values.put("user_icon", TextUtils.isEmpty(messageEntity.userIcon) ? "" : messageEntity.userIcon);
            values.put("user_id", messageEntity.userId);
            values.put("mine_name", messageEntity.mineName);
            values.put("mine_icon", TextUtils.isEmpty(messageEntity.mineIcon) ? "" : messageEntity.mineIcon);
            values.put("mine_id", messageEntity.mineId);
            values.put("message", messageEntity.message);
            values.put("message_type", messageEntity.messageType);
            values.put("type", messageEntity.type);
            values.put("count", messageEntity.count);
            values.put("send_time", messageEntity.sendTime);
            // SQLiteDatabase.insert returns the new row id, or -1 on error, which the return check
            // below turns into false.
            result = dbWrite.insert("session_table", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result != -1;
    }

    /**
     * 更新会话记录
     *
     * @param messageEntity
     * @return
     */
    public boolean updateSession(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return false;
        }

        int result = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("message_id", messageEntity.messageId);
            values.put("user_name", messageEntity.userName);
            values.put("user_icon", TextUtils.isEmpty(messageEntity.userIcon) ? "" : messageEntity.userIcon);
            values.put("user_id", messageEntity.userId);
            values.put("mine_name", messageEntity.mineName);
            values.put("mine_icon", TextUtils.isEmpty(messageEntity.mineIcon) ? "" : messageEntity.mineIcon);
            values.put("mine_id", messageEntity.mineId);
            values.put("message", messageEntity.message);
            values.put("message_type", messageEntity.messageType);
            values.put("type", messageEntity.type);
            values.put("count", messageEntity.count);
            values.put("send_time", messageEntity.sendTime);
            // Rows are chosen by message_id, not by the user/mine pair, so every row sharing this
            // message_id receives the same values.
            result = dbWrite.update("session_table", values, "message_id = ?", new String[]{messageEntity.messageId + ""});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result != -1;
    }

    /**
     * 获取所有会话
     *
     * @return
     */
    public List<MessageEntity> getSessionList() {
        List<MessageEntity> list = new ArrayList<>();
        // Filters on mine_id = current user id, so only the signed-in user's conversations are
        // listed.
        Cursor cursor = getQueryCursor(RareBackend.getInstance().getUserInfo().id);
        while (cursor.moveToNext()) {
            MessageEntity local = new MessageEntity();
            local.messageId = getLongValue(cursor, "message_id");
            local.userId = getLongValue(cursor, "user_id");
            local.userName = getStringValue(cursor, "user_name");
            local.userIcon = getStringValue(cursor, "user_icon");
            local.mineId = getLongValue(cursor, "mine_id");
            local.mineName = getStringValue(cursor, "mine_name");
            local.mineIcon = getStringValue(cursor, "mine_icon");
            local.message = getStringValue(cursor, "message");
            local.messageType = getStringValue(cursor, "message_type");
            local.sendTime = getLongValue(cursor, "send_time");
            local.count = getIntValue(cursor, "count");
            local.type = getStringValue(cursor, "type");
            list.add(local);
        }
        // The cursor is closed before sorting, so the query's resources are released once all rows
        // are copied into the list.
        cursor.close();
        TimeFormatUtils.sorTime(list);
        return list;
    }

    /**
     * 查找会话
     *
     * @param userId
     * @param mineId
     * @return
     */
    public MessageEntity getSessionUser(Long userId, Long mineId) {
        // Both ids are turned into strings for the query, so a null userId or mineId throws a
        // NullPointerException here.
        Cursor cursor = getQueryCursorUser(userId, mineId);
        MessageEntity local = null;
        // If several rows match, each pass replaces local, so the last row read is returned; with
        // no match the result stays null.
        while (cursor.moveToNext()) {
            local = new MessageEntity();
            local.messageId = getLongValue(cursor, "message_id");
            local.userId = getLongValue(cursor, "user_id");
            local.userName = getStringValue(cursor, "user_name");
            local.userIcon = getStringValue(cursor, "user_icon");
            local.mineId = getLongValue(cursor, "mine_id");
            local.mineName = getStringValue(cursor, "mine_name");
            local.mineIcon = getStringValue(cursor, "mine_icon");
            local.message = getStringValue(cursor, "message");
            local.messageType = getStringValue(cursor, "message_type");
            local.sendTime = getLongValue(cursor, "send_time");
            local.count = getIntValue(cursor, "count");
            local.type = getStringValue(cursor, "type");
        }
        cursor.close();
        return local;
    }

    /**
     * 删除会话
     *
     * @param userId
     */
    public void deleteChat(Long userId) {
        // A null id is ignored rather than being turned into a query argument.
        if (userId == null) {
            return;
        }
        // Removes rows for this user_id under any mine_id, not only the current user's.
        dbWrite.delete("session_table", "user_id=?", new String[]{userId.toString()});
    }

    public void deleteAllMedia() {
        // A null where clause makes SQLite delete every row in session_table.
        dbWrite.delete("session_table", null, null);
    }

    private Cursor getQueryCursor(Long mineId) {
        String sql = "SELECT * FROM session_table WHERE mine_id = ?";
        // mineId.toString() throws if the current user id is null.
        Cursor cursor = dbRead.rawQuery(sql, new String[]{mineId.toString()});
        return cursor;
    }

    private Cursor getQueryCursorUser(Long userId, Long mineId) {
        String sql = "SELECT * FROM session_table WHERE user_id = ? and mine_id = ?";
        Cursor cursor = dbRead.rawQuery(sql, new String[]{userId.toString(), mineId.toString()});
        return cursor;
    }

    private String getStringValue(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for an unknown column name, which makes the read below fail.
        // Callers must pass names that exist in session_table.
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    private int getIntValue(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    private long getLongValue(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }
}
