/*
 * Persists chat messages in chat_table, one row per message_id, and reads back the conversation
 * for a user_id and mine_id pair. It uses the same lazy singleton and handle setup as
 * ApplyDataManager, opening its own DatabaseHelper on aware.db. addMessage inserts without looking
 * for an existing row, getMessageList maps each column back onto a MessageEntity, and
 * deleteMessage clears a whole conversation.
 */
package com.dramevik.aware.utilities.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dramevik.aware.network.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatDataManager {

    private SQLiteDatabase dbWrite;
    private SQLiteDatabase dbRead;

    private static ChatDataManager mInstance;

    public static ChatDataManager getInstance(Context context) {

        if (mInstance == null) {

            synchronized (ChatDataManager.class) {

                if (mInstance == null) {

                    mInstance = new ChatDataManager(context);

                }

            }

        }

        return mInstance;

    }

    private ChatDataManager(Context context) {

        DatabaseHelper helper = new DatabaseHelper(context);

        if (dbWrite == null) {

            dbWrite = helper.getWritableDatabase();

        }

        if (dbRead == null) {

            dbRead = helper.getReadableDatabase();

        }

    }

    public boolean addMessage(MessageEntity msg) {

        if (msg == null) {

            return false;

        }

        // There is no update path: a repeated message_id conflicts with the primary key, insert
        // returns -1 and the stored copy stays as it was.
        long newRowId = 0;

        try {

            ContentValues values = new ContentValues();

            values.put("message_id", msg.messageId);
            values.put("user_name", msg.userName);
            // Empty or null icons are written as "" here rather than NULL.
            values.put("user_icon", TextUtils.isEmpty(msg.userIcon) ? "" : msg.userIcon);
            values.put("user_id", msg.userId);
            values.put("user_type", msg.userType);
            values.put("user_id_im", msg.userIdIm);
            values.put("mine_name", msg.mineName);
            values.put("mine_icon", TextUtils.isEmpty(msg.mineIcon) ? "" : msg.mineIcon);
            values.put("mine_id", msg.mineId);
            values.put("mine_type", msg.mineType);
            values.put("mine_id_im", msg.mineIdIm);
            values.put("message", msg.message);
            values.put("message_type", msg.messageType);
            values.put("type", msg.type);
            values.put("sender_id", msg.senderId);
            values.put("up_time", msg.upTime);

            values.put("width", msg.width);
            values.put("height", msg.height);
            values.put("count", msg.count);
            values.put("image_url", msg.imageUrl);
            values.put("video_url", msg.videoUrl);

            values.put("send_time", msg.sendTime);

            // order_time and order_status are declared text in DatabaseHelper, so SQLite stores
            // these numbers as text; the cursor getters convert them back when reading.
            values.put("order_time", msg.orderTime);
            values.put("order_address", msg.orderAddress);
            values.put("order_status", msg.orderStatus);

            newRowId = dbWrite.insert("chat_table", null, values);

        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

        return newRowId != -1;

    }

    public List<MessageEntity> getMessageList(Long userId, Long mineId) {

        List<MessageEntity> msgList = new ArrayList<>();

        // Rows must match both ids and no ORDER BY or sort is applied, unlike
        // ApplyDataManager.getApplyList; a null id throws from toString.
        Cursor cursor = getQueryCursor(userId, mineId);

        while (cursor.moveToNext()) {

            MessageEntity mse = new MessageEntity();

            mse.messageId = getLongValue(cursor, "message_id");
            mse.userId = getLongValue(cursor, "user_id");
            mse.userIdIm = getStringValue(cursor, "user_id_im");
            mse.userName = getStringValue(cursor, "user_name");
            mse.userIcon = getStringValue(cursor, "user_icon");
            mse.userType = getStringValue(cursor, "user_type");
            mse.mineId = getLongValue(cursor, "mine_id");
            mse.mineIdIm = getStringValue(cursor, "mine_id_im");
            mse.mineName = getStringValue(cursor, "mine_name");
            mse.mineIcon = getStringValue(cursor, "mine_icon");
            mse.mineType = getStringValue(cursor, "mine_type");
            mse.message = getStringValue(cursor, "message");
            mse.senderId = getLongValue(cursor, "sender_id");
            mse.messageType = getStringValue(cursor, "message_type");
            mse.sendTime = getLongValue(cursor, "send_time");
            mse.count = getIntValue(cursor, "count");
            mse.type = getStringValue(cursor, "type");
            mse.upTime = getLongValue(cursor, "up_time");

            mse.width = getIntValue(cursor, "width");
            mse.height = getIntValue(cursor, "height");
            mse.imageUrl = getStringValue(cursor, "image_url");
            mse.videoUrl = getStringValue(cursor, "video_url");

            mse.orderTime = getLongValue(cursor, "order_time");
            mse.orderAddress = getStringValue(cursor, "order_address");
            mse.orderStatus = getIntValue(cursor, "order_status");

            msgList.add(mse);

        }

        cursor.close();

        return msgList;

    }

    public void deleteMessage(Long userId, Long mineId) {

        // Only rows with this exact user_id and mine_id go; the reversed pair is a different
        // conversation and stays.
        dbWrite.delete("chat_table", "user_id =? and mine_id =?", new String[]{userId.toString(), mineId.toString()});

    }

    private Cursor getQueryCursor(Long userId, Long mineId) {

        String sql = "SELECT * FROM chat_table WHERE user_id = ? and mine_id = ?";

        return dbRead.rawQuery(sql, new String[]{userId.toString(), mineId.toString()});

    }

    /**
     * Column names must match DatabaseHelper, since getColumnIndex returns -1 for an unknown name.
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
