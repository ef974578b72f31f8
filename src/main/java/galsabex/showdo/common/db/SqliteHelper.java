/*
 * Builds the express-company lookup database "kuaidi.db" from the bundled asset kuaidi.json. On
 * first creation the table is made and filled in one transaction. On a version change the table is
 * dropped and rebuilt from the asset, so raising DATABASE_VERSION is how the stored list gets
 * refreshed.
 */
package galsabex.showdo.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.bean.ExpressModel;
import galsabex.showdo.common.tool.FastJsonWithNull;

public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade, which discards the current rows
     * and reseeds from the asset.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "kuaidi.db";
    public static final String TB_NAME = "express";

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists "+ TB_NAME +"(_id integer primary key," +
                "name varchar," +
                "code varchar)";
        db.execSQL(sql);
        List<ExpressModel> list = getModelsFromAssets();
        add(list,db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates rather than migrating, so no rows survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS express");
        onCreate(db);
    }

    public void add(List<ExpressModel> list,SQLiteDatabase db) {
        for (ExpressModel expressModel : list) {
            System.out.println(expressModel.getCode()+":"+expressModel.getName());
        }
        // One transaction makes the whole list appear or none of it; endTransaction in finally
        // rolls back if any insert throws before setTransactionSuccessful.
        db.beginTransaction();
        try {
            for (ExpressModel expressModel : list) {
                // Passing null for _id lets SQLite assign the integer primary key; name and code
                // follow in the table's column order.
                db.execSQL("INSERT INTO  express VALUES(null, ?, ?)", new Object[] {
                        expressModel.name, expressModel.code});

            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads the whole asset into one string and maps each element of its "list" array to a model,
     * taking logistics_id as the code and logistics_name as the name, in array order.
     */
    public List<ExpressModel> getModelsFromAssets() {
        String json = "";
        try {
            Context c = ShowDoApplication.getInstance().createPackageContext("galsabex.showdo", Context.CONTEXT_IGNORE_SECURITY);
            InputStream in = c.getAssets().open("kuaidi.json");
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            json = new String(buffer, "utf-8");

            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FastJsonWithNull checkNull = new FastJsonWithNull();
        JSONObject object = JSON.parseObject(json);
        JSONArray list = object.getJSONArray("list");
        List<ExpressModel> expresses = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ExpressModel expressModel = new ExpressModel();
            expresses.add(expressModel);
            JSONObject o = list.getJSONObject(i);
            expressModel.setCode(checkNull.getString(o, "logistics_id"));
            expressModel.setName(checkNull.getString(o, "logistics_name"));
        }

        return expresses;
    }

}
