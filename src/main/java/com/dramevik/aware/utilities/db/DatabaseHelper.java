/*
 * Defines the schema of aware.db and opens it for the data managers. onCreate runs only when the
 * database file does not exist and creates session_table, chat_table and apply_table from the
 * CREATE strings built out of the column-name fields. ChatDataManager and ApplyDataManager write
 * these same names as string literals, so a rename here has to be repeated there.
 */
package com.dramevik.aware.utilities.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "aware.db";

    private static final int DATABASE_VERSION = 1;

    public static final String SESSION_TABLE = "session_table";

    public static final String CHAT_TABLE = "chat_table";

    public static final String APPLY_TABLE = "apply_table";

    /**
     * Instance fields, not static; the CREATE strings below still see their values because field
     * initializers run in declaration order.
     */
    private final String MESSAGE_ID = "message_id";

    private final String USER_NAME = "user_name";

    private final String USER_ICON = "user_icon";

    private final String USER_ID = "user_id";

    private final String USER_TYPE = "user_type";

    private final String USER_ID_IM = "user_id_im";
    
    private final String MINE_NAME = "mine_name";

    private final String MINE_ICON = "mine_icon";

    private final String MINE_ID = "mine_id";

    private final String MINE_TYPE = "mine_type";

    private final String MINE_ID_IM = "mine_id_im";

    private final String MESSAGE = "message";

    private final String MESSAGE_TYPE = "message_type";

    private final String SEND_TIME = "send_time";

    private final String COUNT = "count";

    private final String TYPE = "type";
    
    private final String SENDER_ID = "sender_id";

    private final String UP_TIME = "up_time";

    private final String WIDTH = "width";

    private final String HEIGHT = "height";

    private final String IMAGE_URL = "image_url";
    
    private final String VIDEO_URL = "video_url";

    private final String ORDER_TIME = "order_time";

    private final String ORDER_ADDRESS = "order_address";

    private final String ORDER_STATUS= "order_status";

    /**
     * message_id is INTEGER PRIMARY KEY in each table, making it the SQLite rowid, so an insert
     * with an id already present is rejected.
     */
    private final String CREATE_CHAT = "create table " + CHAT_TABLE + "(" +
            MESSAGE_ID + " integer primary key," +
            USER_ID + " integer ," +
            USER_ID_IM + " text ," + 
            USER_NAME + " text," +
            USER_ICON + " text," +
            USER_TYPE + " text," +
            MINE_ID + " integer," +
            MINE_ID_IM + " text," +
            MINE_NAME + " text," +
            MINE_ICON + " text," +
            MINE_TYPE + " text," +
            MESSAGE + " text," +
            MESSAGE_TYPE + " text," +
            SEND_TIME + " integer," +
            COUNT + " integer," +
            TYPE + " text," +
            SENDER_ID + " integer," +
            UP_TIME + " integer," +
            WIDTH + " integer," +
            HEIGHT + " integer," +
            IMAGE_URL + " text," +
            ORDER_TIME + " text," +
            ORDER_ADDRESS + " text," +
            ORDER_STATUS + " text," +
            VIDEO_URL + " text)";


    private final String CREATE_SESSION = "create table " + SESSION_TABLE + "(" +
            MESSAGE_ID + " integer primary key," +
            USER_ID + " integer ," +
            USER_NAME + " text," +
            USER_ICON + " text," +
            MINE_ID + " integer," +
            MINE_NAME + " text," +
            MINE_ICON + " text," +
            MESSAGE + " text," +
            MESSAGE_TYPE + " text," +
            SEND_TIME + " integer," +
            COUNT + " integer," +
            TYPE + " text)";

    /**
     * Carries only the columns ApplyDataManager writes and reads, without count, sender, media or
     * order columns.
     */
    private final String CREATE_APPLY = "create table " + APPLY_TABLE + "(" +
            MESSAGE_ID + " integer primary key," +
            USER_ID + " integer ," +

            USER_NAME + " text," +
            USER_ICON + " text," +
            MINE_ID + " integer," +
            MINE_NAME + " text," +
            MINE_ICON + " text," +
            TYPE + " text," +
            MESSAGE + " text," +
            MESSAGE_TYPE + " text," +
            SEND_TIME + " integer)";

    public DatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLiteOpenHelper runs onCreate inside a transaction, so if one statement fails none of
        // the three tables is kept.
        db.execSQL(CREATE_SESSION);
        db.execSQL(CREATE_CHAT);
        db.execSQL(CREATE_APPLY);

    }

    /**
     * Empty, so raising DATABASE_VERSION on an existing install calls this and leaves every table
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
    
}
