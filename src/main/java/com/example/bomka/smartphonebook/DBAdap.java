/*
 * Reads and writes a local SQLite database through DBHelper: the stored user profile and settings,
 * the service and hospital tables with Thai and English columns, a temporary table of hospital
 * distances, and a one-row CH table. Every method builds a new DBHelper from the given Context,
 * opens the database, walks a cursor and closes the cursor and database before it returns, so no
 * connection is held between calls. Some methods return values directly; getUserInformation,
 * getSetting and the setHospitalForCal overloads instead fill instance fields, so they must run
 * before the matching getters are read. Language-aware methods pick Thai columns when
 * Langulage[0][0] equals "TH" and English columns for any other value. Distance lookups need
 * deleteDistanceIntoTemp, then insertDistanceIntoTemp for each hospital, then getNearHospitalID or
 * getNearHospitalDistance.
 */
package com.example.bomka.smartphonebook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBAdap {
    private Context context;
    /**
     * Each method overwrites these three with fresh objects, so they carry no state from one call
     * to the next.
     */
    private DBHelper myDBHelper;
    private SQLiteDatabase myDB;
    private Cursor myDBCursor;
    /**
     * Filled by getUserInformation from the user table; until then each holds the Java default of
     * null or 0.
     */
    String infoname;
    int day,month,year;
    String BloadType;
    String Drug;
    String Disease;
    String recon;
    /**
     * Filled by getSetting; call1669 stays false until a stored "true" is read.
     */
    boolean call1669;
    String language;
    String callOfflineNo;
    String callOnline;


    String[] hospitalID;
    String[] hospitalNameforList;
    String[] hospitalServiceID;
    String[] distanceforList;
    String[] serviceID;
    /**
     * Written together at the end of a setHospitalForCal overload, so index i of hospitalID,
     * hospitalLat and hospitalLng refers to the same hospital whenever each id matched exactly one
     * hospital row.
     */
    Double[] hospitalLat,hospitalLng;
    Double[] hopitalLatforList,hospitalLngforList;

    /**
     * The getters below only return field values and run no query; they reflect whichever loading
     * method last ran.
     */
    public  String getinfoName(){
        return infoname;
    }
    public int getYear(){
        return year;
    }
    public int getMonth(){
        return month;
    }
    public int getDay(){
        return day;
    }public String getBloadType(){
        return BloadType;
    }public String getDrug(){
        return Drug;
    }public String getDisease(){
        return  Disease;
    }
    public String getRecon(){
        return recon;
    }
    /**
     * This no-argument getServiceID returns the field, while getServiceID(Context) below runs a
     * query; the overloads share a name but not a source.
     */
    public String[] getHospitalID(){return hospitalID;}
    public String[] getServiceID(){return serviceID;}
    public String[] getHospitalServiceID(){return hospitalServiceID;}
    public Double[] getHospitalLat(){return hospitalLat;}
    public Double[] getHospitalLng(){return hospitalLng;}
    /**
     * No setup is needed here because every database method takes its own Context and builds its
     * DBHelper from it.
     */
    public DBAdap()
    {

    }

    /**
     * Returns every service id in the order SQLite yields the rows, since the query has no ORDER
     * BY.
     */
    public String[] getServiceID(Context context) {
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        ArrayList<String> ServiceID = new ArrayList<String>();

        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_SERVICE_ID+" FROM "
                + DBHelper.TABLE_NAME_SERVICE, null);

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty array is returned; every cursor loop in this class relies on the
        // same rule.
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()) {

            ServiceID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_ID)));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();

        // Sizing the array to the list lets toArray fill it in place instead of allocating
        // another.
        String[] id = new String[ServiceID.size()];
        ServiceID.toArray(id);
        return id;
    }

    /**
     * Copies each selected column into the matching field; with several rows the last one read
     * wins, and an empty table leaves the fields unchanged.
     */
    public void getUserInformation(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();

        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_NAME+ ","
                +DBHelper.COLUMN_BIRTHDATE_DAY + ","
                +DBHelper.COLUMN_BIRTHDATE_MONTH + ","
                +DBHelper.COLUMN_BIRTHDATE_YEAR+ ","
                +DBHelper.COLUMN_BLOODTYPE + ","
                +DBHelper.COLUMN_DISEASE + ","
                +DBHelper.COLUMN_DRUG+ ","
                +DBHelper.COLUMN_EMERGENCY_CONTACT + " FROM "+
                DBHelper.TABLE_NAME_USER_INFORMATION,null);

        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            infoname = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_NAME));
            // The birth date parts are read with getInt because setUserInformation casts them to
            // numbers when storing.
            day = myDBCursor.getInt(myDBCursor.getColumnIndex(DBHelper.COLUMN_BIRTHDATE_DAY));
            month = myDBCursor.getInt(myDBCursor.getColumnIndex(DBHelper.COLUMN_BIRTHDATE_MONTH));
            year = myDBCursor.getInt(myDBCursor.getColumnIndex(DBHelper.COLUMN_BIRTHDATE_YEAR));
            BloadType = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_BLOODTYPE));
            Disease = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_DISEASE));
            Drug = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_DRUG));
            // recon receives the emergency contact column.
            recon = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_EMERGENCY_CONTACT));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
    }

    /**
     * Replaces the whole user table with one row, so getUserInformation always reads back this
     * latest profile.
     */
    public void setUserInformation(Context context,String Name,String Year,String Month,String Day,String BloadType,String Drug,String Disease,String phone){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();

        // The DELETE and INSERT run as two separate statements with no transaction, so an INSERT
        // that throws leaves the table empty.
        myDB.execSQL("DELETE FROM " + DBHelper.TABLE_NAME_USER_INFORMATION + ";");
        // Text values are bound; birth date parts are bound and stored as numbers
        myDB.execSQL("INSERT INTO "+DBHelper.TABLE_NAME_USER_INFORMATION+" VALUES (" +
                "?" + "," +
                "CAST(? AS NUMERIC)"+ "," +
                "CAST(? AS NUMERIC)"+ "," +
                "CAST(? AS NUMERIC)"+ "," +
                "?"+ "," +
                "?"+ "," +
                "?"+ "," +
                "?"+
                ");", new Object[]{Name, Day, Month, Year, BloadType, Disease, Drug, phone});
        // The VALUES list has no column names, so the bound order Day, Month, Year and then
        // Disease before Drug must match the user table's column order as DBHelper creates it,
        // which differs from this method's parameter order. Under SQLite's numeric cast, "07" is
        // stored as 7, and text without a leading number such as "ab" becomes 0.
        myDB.close();
    }

    /**
     * Keeps the settings table at exactly one row by deleting before inserting.
     */
    public void setSetting(Context context,String Language,String eCallno,String callOnline,boolean call1669){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();

        myDB.execSQL("DELETE FROM " + DBHelper.TABLE_NAME_SETTING + ";");
        // call1669 is stored as the text "true"/"false"
        myDB.execSQL("INSERT INTO "+DBHelper.TABLE_NAME_SETTING+" VALUES (?,?,?,?);",
                new Object[]{eCallno, callOnline, String.valueOf(call1669), Language}
        );

        // getSetting reads these values back by column name, so the positional order eCallno,
        // callOnline, call1669, Language must match the settings table's columns.
        myDB.close();
    }

    /**
     * Loads callOfflineNo, callOnline, language and call1669 from the settings table. The last row
     * wins, and an empty table leaves the fields unchanged.
     */
    public void getSetting(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();

        myDBCursor = myDB.rawQuery("Select * FROM " + DBHelper.TABLE_NAME_SETTING ,null);
        myDBCursor.moveToFirst();

        while (!myDBCursor.isAfterLast()){
            // callOfflineNo comes from the eCallNo column, and callOnline from the column named
            // CallOffline.
            callOfflineNo = myDBCursor.getString(myDBCursor.getColumnIndex("eCallNo"));
            callOnline = myDBCursor.getString(myDBCursor.getColumnIndex("CallOffline"));
            language = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_LOCALE));
            // A NULL in this column makes call.equals throw NullPointerException.
            String call = myDBCursor.getString(myDBCursor.getColumnIndex("Call1669"));
            // Any stored text other than exactly "true" or "false" leaves call1669 at its earlier
            // value.
            if(call.equals("true")){
                call1669=true;
            }
            else if(call.equals("false")){
                call1669=false;
            }
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
    }

    /**
     * Returns the service name in the chosen language, or null when no row matches.
     */
    public String getNameService(Context context,String id,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String name = null;
        // LIKE treats id as a pattern: it ignores the case of ASCII letters, and % or _ inside id
        // match several characters or one, so more than one row can match.
        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_SERVICE_NAME_TH+","
                +DBHelper.COLUMN_SERVICE_NAME_EN+
                " FROM "+
                DBHelper.TABLE_NAME_SERVICE    +
                " WHERE " +
                DBHelper.COLUMN_SERVICE_ID +" LIKE ?",new String[]{id});
        myDBCursor.moveToFirst();
        // The name is reassigned on every row, so with several matches the last row read is
        // returned.
        while (!myDBCursor.isAfterLast()){
            // equals is case-sensitive, so "th" selects the English column.
            if (Langulage[0][0].equals("TH")){
                name = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_NAME_TH));
            }
            else{
                name = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_NAME_EN));
            }
            myDBCursor.moveToNext();
        }

        myDBCursor.close();
        myDB.close();
        return name;
    }

    /**
     * Builds a one-string postal address for a hospital id in the chosen language; the post number
     * column is shared by both languages.
     */
    public String getAddressByID(Context context,String id,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        // These stay null when no hospital matches, and string concatenation then puts the text
        // "null" into the address instead of returning null.
        String road = null,subDistrict = null,district=null,province=null,postNo=null,fulladdress=null;
        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_ROAD_TH+","
                +DBHelper.COLUMN_SUBDISTRICT_TH+","
                +DBHelper.COLUMN_DISTRICT_TH+","
                +DBHelper.COLUMN_PROVINCE_TH+","
                +DBHelper.COLUMN_ROAD_EN+","
                +DBHelper.COLUMN_SUBDISTRICT_EN+","
                +DBHelper.COLUMN_DISTRICT_EN+","
                +DBHelper.COLUMN_PROVINCE_EN+","
                +DBHelper.COLUMN_POSTNO+" FROM " +
                DBHelper.TABLE_NAME_HOSPITAL+ " WHERE "+
                DBHelper.COLUMN_HOSPITAL_ID+" LIKE ?",new String[]{id});
        myDBCursor.moveToFirst();
        // With several matching rows, the parts from the last row read are used.
        while (!myDBCursor.isAfterLast()){
            if (Langulage[0][0].equals("TH")){
               road = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_ROAD_TH));
                subDistrict = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SUBDISTRICT_TH));
                district = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_DISTRICT_TH));
                province = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_PROVINCE_TH));
                postNo = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_POSTNO));
            }
            else{
                road = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_ROAD_EN));
                subDistrict = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SUBDISTRICT_EN));
                district = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_DISTRICT_EN));
                province = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_PROVINCE_EN));
                postNo = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_POSTNO));
            }
            myDBCursor.moveToNext();
        }
        // The Thai format puts a Thai label before each part and breaks the line before the
        // province.
        if (Langulage[0][0].equals("TH")){
            fulladdress ="ถนน"+road+" ตำบล"+subDistrict+" อำเภอ"+district+" \n" +
                    "จังหวัด"+province+" รหัสไปรษณีย์ "+postNo;
        }
        else{
            // For road "Main", sub-district "A", district "B", province "C" and post number
            // "10000" this gives "Main Road, A Sub-District,B District," then a line break and "C
            // Province 10000".
            fulladdress = road+" Road, "+subDistrict+" Sub-District,"+district+" District,\n"+province+" Province "+postNo;
        }
        myDBCursor.close();
        myDB.close();
        return fulladdress;
    }

    /**
     * Loads the ids and coordinates of hospitals that offer one service, optionally narrowed to
     * one government type, into hospitalID, hospitalLat and hospitalLng.
     */
    public void setHospitalForCal(Context context,String type,String ServiceID,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        ArrayList<String> HospitalID = new ArrayList<String>();
        ArrayList<Double> HospitalLat = new ArrayList<Double>();
        ArrayList<Double> HospitalLng = new ArrayList<Double>();
        // Service and hospital are matched with "=" here, so unlike the LIKE lookups this is an
        // exact, case-sensitive match with no wildcards.
        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+ " FROM " +
                DBHelper.TABLE_NAME_SERVICE_HOSPITAL + " WHERE " +
                DBHelper.COLUMN_SERVICE_ID+" = ?"
                ,new String[]{ServiceID});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            HospitalID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID)));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        // id keeps the full list for the service, because HospitalID may be cleared and rebuilt
        // below.
        String[] id = new String[HospitalID.size()];
        HospitalID.toArray(id);
        String hospital_id;
        // type "0" means any government type
        if (!type.contentEquals("0")) {
            // Only the ids whose row is of this type are kept, so they stay aligned with the coordinates.
            HospitalID.clear();
            for (int i = 0; i < id.length; i++) {
                hospital_id = id[i];
                // A hospital of another type returns no row and is dropped. For ids A, B and C
                // where only A and C have the requested government value, hospitalID becomes [A,
                // C] with two coordinates in each array.
                myDBCursor = myDB.rawQuery("SELECT " + DBHelper.COLUMN_LATITUDE + "," + DBHelper.COLUMN_LONGITUDE + " FROM " +
                        DBHelper.TABLE_NAME_HOSPITAL +
                        " WHERE " + DBHelper.COLUMN_HOSPITAL_ID + " = ?" +
                        " AND " + DBHelper.COLUMN_GOVERNMENT + " = ?", new String[]{hospital_id, type});
                myDBCursor.moveToFirst();
                while (!myDBCursor.isAfterLast()) {
                    HospitalID.add(hospital_id);
                    HospitalLat.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LATITUDE)));
                    HospitalLng.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LONGITUDE)));
                    myDBCursor.moveToNext();



                }
                myDBCursor.close();

            }
            // id is rebuilt from the filtered list, so the stored ids match the coordinates
            // position by position.
            id = HospitalID.toArray(new String[0]);
        }
        else {
            // Here id is not rebuilt: an id with no hospital row adds no coordinates, and one with
            // two rows adds two, in which case the arrays differ in length.
            for (int i = 0; i < HospitalID.size(); i++) {

                myDBCursor = myDB.rawQuery("SELECT " + DBHelper.COLUMN_LATITUDE + "," + DBHelper.COLUMN_LONGITUDE + " FROM " +
                        DBHelper.TABLE_NAME_HOSPITAL +
                        " WHERE " + DBHelper.COLUMN_HOSPITAL_ID + " = ?", new String[]{id[i]});
                myDBCursor.moveToFirst();
                while (!myDBCursor.isAfterLast()) {
                    HospitalLat.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LATITUDE)));
                    HospitalLng.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LONGITUDE)));

                    myDBCursor.moveToNext();



                }
                myDBCursor.close();
            }
        }
        // The fields are assigned only after the database is closed, so a query that throws leaves
        // the previous arrays in place.
        myDB.close();
        Double[] Lat = new Double[HospitalLat.size()];
        Double[] Lng = new Double[HospitalLng.size()];
        HospitalLat.toArray(Lat);
        HospitalLng.toArray(Lng);

        hospitalID = id;
        hospitalLat = Lat;
        hospitalLng = Lng;
    }

    /**
     * Loads every hospital of one government type, sorted by its name in the chosen language. Each
     * row supplies its id and coordinates together, so the three arrays are always the same
     * length.
     */
    public void setHospitalForCal(Context context,String type,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        ArrayList<String> HospitalID = new ArrayList<String>();
        ArrayList<Double> HospitalLat = new ArrayList<Double>();
        ArrayList<Double> HospitalLng = new ArrayList<Double>();
        // The Thai and English queries differ only in the column used by ORDER BY.
        if (Langulage[0][0].equals("TH")){
            myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+","+
                            DBHelper.COLUMN_LATITUDE+","+DBHelper.COLUMN_LONGITUDE+ " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+
                            DBHelper.COLUMN_GOVERNMENT+" = ? ORDER BY "+DBHelper.COLUMN_HOSPITAL_NAME_TH+" ASC"
                    ,new String[]{type});}
        else{
            myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+","+
                            DBHelper.COLUMN_LATITUDE+","+DBHelper.COLUMN_LONGITUDE+ " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+
                            DBHelper.COLUMN_GOVERNMENT+" = ? ORDER BY "+DBHelper.COLUMN_HOSPITAL_NAME_EN+" ASC"
                    ,new String[]{type});
        }

        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            HospitalID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID)));
            HospitalLat.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LATITUDE)));
            HospitalLng.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LONGITUDE)));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        String[] id = new String[HospitalID.size()];
        Double[] Lat = new Double[HospitalLat.size()];
        Double[] Lng = new Double[HospitalLng.size()];
        HospitalID.toArray(id);
        HospitalLat.toArray(Lat);
        HospitalLng.toArray(Lng);
         hospitalID = id;
         hospitalLat = Lat;
         hospitalLng = Lng;
    }

    /**
     * Loads every hospital with no filter, sorted by its name in the chosen language, into the
     * same three fields as the other overloads.
     */
    public void setHospitalForCal(Context context,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        ArrayList<String> HospitalID = new ArrayList<String>();
        ArrayList<Double> HospitalLat = new ArrayList<Double>();
        ArrayList<Double> HospitalLng = new ArrayList<Double>();
        if (Langulage[0][0].equals("TH")){
            myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+","+
                            DBHelper.COLUMN_LATITUDE+","+DBHelper.COLUMN_LONGITUDE+ " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +" ORDER BY "+DBHelper.COLUMN_HOSPITAL_NAME_TH+" ASC"
                    ,null);}
        else{
            myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+","+
                            DBHelper.COLUMN_LATITUDE+","+DBHelper.COLUMN_LONGITUDE+ " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +" ORDER BY "+DBHelper.COLUMN_HOSPITAL_NAME_EN+" ASC"
                    ,null);
        }

        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            HospitalID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID)));
            HospitalLat.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LATITUDE)));
            HospitalLng.add(myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LONGITUDE)));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        String[] id = new String[HospitalID.size()];
        Double[] Lat = new Double[HospitalLat.size()];
        Double[] Lng = new Double[HospitalLng.size()];
        HospitalID.toArray(id);
        HospitalLat.toArray(Lat);
        HospitalLng.toArray(Lng);
         hospitalID = id;
         hospitalLat = Lat;
         hospitalLng = Lng;
    }

    /**
     * Returns a hospital's name in one language, or null when no row matches; the id is used as a
     * LIKE pattern, as in getNameService.
     */
    public String getHospitalNamebyID(Context context,String id,String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String name = null;
        if (Langulage[0][0].equals("TH")){
            myDBCursor = myDB.rawQuery("SELECT "+
                            DBHelper.COLUMN_HOSPITAL_NAME_TH+
                            " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +
                            " WHERE " +
                            DBHelper.COLUMN_HOSPITAL_ID +" LIKE ?"
                    ,new String[]{id});}
        else{
            myDBCursor = myDB.rawQuery("SELECT "+
                            DBHelper.COLUMN_HOSPITAL_NAME_EN+
                            " FROM " +
                            DBHelper.TABLE_NAME_HOSPITAL +
                            " WHERE " +
                            DBHelper.COLUMN_HOSPITAL_ID +" LIKE ?"
                    ,new String[]{id});
        }

        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            // The query already selected only one name column, so this second language check just
            // reads the same column that was queried.
            if (Langulage[0][0].equals("TH")){
                name = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_NAME_TH));
            }
            else{
                name = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_NAME_EN));
            }
            myDBCursor.moveToNext();
        }


        myDBCursor.close();
        myDB.close();
        return name;
    }

    /**
     * Keeps a single row in the CH table that holds id and serviceid.
     */
    public void setCH(Context context,int id,String serviceid){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        myDB.execSQL("DELETE FROM " + DBHelper.TABLE_NAME_CHtemp + ";");
        // id is an int, so putting it directly into the SQL text can only produce a number;
        // serviceid is bound.
        myDB.execSQL("INSERT INTO "+DBHelper.TABLE_NAME_CHtemp+" VALUES (" +
                "" +id + "," +
                "?" +
                ");", new Object[]{serviceid});
        myDB.close();
    }

    /**
     * Returns the stored service id, or "0" when the CH table is empty.
     */
    public String getServiceCH(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String serviceid="0";
        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_SERVICE_ID+" FROM "
                + DBHelper.TABLE_NAME_CHtemp, null);
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            serviceid = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_ID));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return serviceid;
    }

    /**
     * Returns the stored CH value, or 0 when the table is empty.
     */
    public int getCH(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        int ch=0;

        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_CH +" FROM "
                + DBHelper.TABLE_NAME_CHtemp, null);
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            ch = myDBCursor.getInt(myDBCursor.getColumnIndex(DBHelper.COLUMN_CH));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return ch;
    }

    /**
     * Looks up a hospital id by its exact name in the language given as a plain string, unlike the
     * array form used elsewhere. The name is a LIKE pattern, and String.valueOf turns a null Name
     * into the text "null", which is then searched for.
     */
    public String getIDByName(Context context,String Name,String Lang){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String id=null;
        if (Lang.equals("TH")){
        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_HOSPITAL_ID +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_NAME_TH+" LIKE ?", new String[]{String.valueOf(Name)});

        }
        else{
            myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_HOSPITAL_ID +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_NAME_EN+" LIKE ?", new String[]{String.valueOf(Name)});
        }
        // With several matches, for example a name pattern containing %, the id of the last row
        // read is returned.
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            id = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return id;
    }
    /**
     * Same name lookup as getIDByName but returns the phone column, or null when nothing matches.
     */
    public String getPhoneByName(Context context,String Name,String Lang){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String phone=null;
        if (Lang.equals("TH")){
            myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_PHONE +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_NAME_TH+" LIKE ?", new String[]{String.valueOf(Name)});

        }
        else{
            myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_PHONE +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_NAME_EN+" LIKE ?", new String[]{String.valueOf(Name)});
        }

        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            phone = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_PHONE));
            myDBCursor.moveToNext();
        }

        myDBCursor.close();
        myDB.close();
        return phone;
    }
    /**
     * Returns the phone of the last row whose id matches the LIKE pattern, or null.
     */
    public String getPhoneByID(Context context,String id){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String phone=null;
        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_PHONE +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_ID+" LIKE ?", new String[]{id});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            phone = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_PHONE));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return phone;
    }
    /**
     * Returns the fax of the last row whose id matches the LIKE pattern, or null.
     */
    public String getFaxByID(Context context,String id){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        String fax=null;
        myDBCursor = myDB.rawQuery("SELECT "+ DBHelper.COLUMN_FAX +" FROM " + DBHelper.TABLE_NAME_HOSPITAL +" WHERE "+DBHelper.COLUMN_HOSPITAL_ID+" LIKE ?", new String[]{id});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            fax = myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_FAX));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return fax;
    }


    /**
     * Returns a three-element array of the given id, the hospital name in the chosen language and
     * its phone, both taken from the first matching row.
     */
    public String[] getHospitalNameAndPhoneId(Context context, String id, String[][] Langulage){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        ArrayList data = new ArrayList();
        ArrayList data2 = new ArrayList();
        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_NAME_TH+","+DBHelper.COLUMN_HOSPITAL_NAME_EN+","+DBHelper.COLUMN_PHONE
                +" FROM " +
                DBHelper.TABLE_NAME_HOSPITAL +
                " WHERE " +
                DBHelper.COLUMN_HOSPITAL_ID +" LIKE ?"
        ,new String[]{id});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            if (Langulage[0][0].equals("TH")){
                data.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_NAME_TH)));
            }
            else{
                data.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_NAME_EN)));
            }
            data2.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_PHONE)));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        // Both lists grow by one per row, so they always have the same size.
        String[] Data = new String[data.size()];
        String[] Data2 = new String[data2.size()];
        data.toArray(Data);
        data2.toArray(Data2);
        // When no hospital matches, the arrays are empty and Data[0] throws
        // ArrayIndexOutOfBoundsException.
        return new String[]{id,Data[0],Data2[0]};
    }

    /**
     * Returns {latitude, longitude} for a hospital id; both entries stay null when no row matches,
     * and the last matching row wins.
     */
    public Double[] getHospitalLatLngId(Context context, String id){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();

        Double[] data = new Double[2];

        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_LATITUDE+","+DBHelper.COLUMN_LONGITUDE
                + " FROM " +
                DBHelper.TABLE_NAME_HOSPITAL +
                " WHERE " +
                DBHelper.COLUMN_HOSPITAL_ID +" LIKE ?"
                ,new String[]{id});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            data[0]=myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LATITUDE));
            data[1]=myDBCursor.getDouble(myDBCursor.getColumnIndex(DBHelper.COLUMN_LONGITUDE));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return data;
    }

    /**
     * Empties the distance table; insertDistanceIntoTemp only adds rows, so this must run before
     * each new batch or old distances stay in the results.
     */
    public void deleteDistanceIntoTemp(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        myDB.execSQL("DELETE FROM " + DBHelper.TABLE_NAME_TEMP + ";");
        myDB.close();
    }
    /**
     * Adds one distance row; the id is put into the SQL text as an int, while hospitalID and
     * distance are bound.
     */
    public void insertDistanceIntoTemp(Context context,int id,String hospitalID,String distance){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getWritableDatabase();
        myDB.execSQL("INSERT INTO " + DBHelper.TABLE_NAME_TEMP +
                " ("+DBHelper.COLUMN_ID+","+DBHelper.COLUMN_HOSPITAL_ID +","+
                DBHelper.COLUMN_DISTANCE +") VALUES ("+
                id+","+
                "?"+","+
                "CAST(? AS NUMERIC)"+
                ");", new Object[]{hospitalID, distance});
        myDB.close();
    }
    /**
     * Returns hospital ids from the distance table, nearest first.
     */
    public String[] getNearHospitalID(Context context){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        myDBCursor = myDB.rawQuery("SELECT " +
                DBHelper.COLUMN_HOSPITAL_ID +" FROM " +
                DBHelper.TABLE_NAME_TEMP +
                " ORDER BY "+DBHelper.COLUMN_DISTANCE+" ASC"
                ,null);
        ArrayList data = new ArrayList();
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            data.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID)));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        String[] id = new String[data.size()];
        data.toArray(id);
        return id;
    }
    /**
     * Returns the stored distance as text for the last row whose hospital id matches the LIKE
     * pattern, or null when none does.
     */
    public String getNearHospitalDistance(Context context,String id){
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();
        myDBCursor = myDB.rawQuery("SELECT " +
                DBHelper.COLUMN_DISTANCE +" FROM " +
                DBHelper.TABLE_NAME_TEMP +
                " WHERE "+
                DBHelper.COLUMN_HOSPITAL_ID+" LIKE ?"
                ,new String[]{id});
        String distance=null;
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            distance=myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_DISTANCE));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        return distance;
    }
    /**
     * Returns every hospital id linked to a service, with the service id used as a LIKE pattern,
     * in the order SQLite returns the rows.
     */
    public String[] getHospitalIDByService(Context context,String ServiceID){
        ArrayList<String> HospitalID = new ArrayList<String>();
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();

        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_HOSPITAL_ID+" FROM "+
                        DBHelper.TABLE_NAME_SERVICE_HOSPITAL
                        +" WHERE "+
                        DBHelper.COLUMN_SERVICE_ID+" LIKE ?"
                ,new String[]{ServiceID});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            HospitalID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_HOSPITAL_ID)));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        String[] id = new String[HospitalID.size()];
        HospitalID.toArray(id);
        return id;
    }

    /**
     * The reverse of getHospitalIDByService: returns every service id linked to one hospital id,
     * again matched with LIKE.
     */
    public String[] getHospitalServiceByHospital(Context context,String HospitalID){
        ArrayList<String> ServiceID = new ArrayList<String>();
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();

        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_SERVICE_ID+" FROM "+
                        DBHelper.TABLE_NAME_SERVICE_HOSPITAL
                        +" WHERE "+
                        DBHelper.COLUMN_HOSPITAL_ID+" LIKE ?"
                ,new String[]{HospitalID});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            ServiceID.add(myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_ID)));

            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        String[] id = new String[ServiceID.size()];
        ServiceID.toArray(id);
        return id;
    }
    /**
     * Gives the same result as getNameService but reads both names on every row and picks one
     * after the loop; it returns null when no service matches.
     */
    public String getServiceNameFormServiceID(Context context,String serviceID,String[][] Langulage){
        String nameTH=null,nameEN=null;
        myDBHelper = new DBHelper(context);
        myDB = myDBHelper.getReadableDatabase();

        myDBCursor = myDB.rawQuery("SELECT "+DBHelper.COLUMN_SERVICE_NAME_TH+","+
                        DBHelper.COLUMN_SERVICE_NAME_EN+" FROM "+
                        DBHelper.TABLE_NAME_SERVICE+
                        " WHERE "+
                        DBHelper.COLUMN_SERVICE_ID+" LIKE ?"
                ,new String[]{serviceID});
        myDBCursor.moveToFirst();
        while (!myDBCursor.isAfterLast()){
            nameTH=myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_NAME_TH));
            nameEN=myDBCursor.getString(myDBCursor.getColumnIndex(DBHelper.COLUMN_SERVICE_NAME_EN));
            myDBCursor.moveToNext();
        }
        myDBCursor.close();
        myDB.close();
        if(Langulage[0][0].equals("TH")){
            return nameTH;
        }
        else{
            return nameEN;
        }
    }
}
