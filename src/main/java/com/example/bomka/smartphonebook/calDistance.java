/*
 * Computes how far each hospital is from a given point and serves the results to list and main
 * screens. The static getNearesHospital overloads ask DBAdap for hospitals filtered by type and
 * service, by type alone, or by neither. Each one clears the temporary distance table and inserts
 * one formatted distance per hospital. forMain and forListbyDistance then read that table back by
 * hospital ID. forListbyDistance and forListbyName fill this instance's parallel arrays, where
 * index i of each array describes the same hospital, for a caller to read afterwards.
 */
package com.example.bomka.smartphonebook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.Arrays;

public class calDistance extends AppCompatActivity {

    /**
     * These parallel arrays are filled by forListbyDistance or forListbyName and stay null until
     * one of those runs.
     */
    String[] hospitalID;
    Double[] hospitalLat;
    Double[] hospitalLng;
    String[] hospitalName;
    String[] distance;
    String[] phone;

    /**
     * Filters by both type and service ID, then writes one temp row per hospital, keyed by loop
     * index and hospital ID. The previous rows are deleted first so that old results never mix in.
     */
    public static void getNearesHospital(Context context, Double myLat, Double myLng, String type, String ServiceID, String[][] Langulage){

        DBAdap adap = new DBAdap();

        //byType
        adap.setHospitalForCal(context, type, ServiceID,Langulage);
        String[] hospitalID = adap.getHospitalID();
        Double[] hospitalLat = adap.getHospitalLat();
        Double[] hospitalLng = adap.getHospitalLng();

        // Calculate
        adap.deleteDistanceIntoTemp(context);

        Double RAD = 0.000008998719243599958;
        Double dis = 0.0;
        for(int i=0; i<hospitalLat.length ;i++){
            // Straight-line distance in coordinate units, divided by RAD and then by 1000. For
            // example, a point 0.01 due north gives 0.01 / 0.0000089987 ≈ 1111.27, then 1.11127,
            // which is formatted as "1.11".
            dis = (Math.sqrt(Math.pow(hospitalLat[i]-myLat, 2)+Math.pow(hospitalLng[i]-myLng, 2)))/RAD/1000;
            // The pattern keeps at most two decimals, drops trailing zeros and has no minimum
            // integer digit, so 2.50 prints as "2.5" and 0.456 as ".46".
            DecimalFormat df = new DecimalFormat("#####.##");
            String distance = df.format(dis);
            adap.insertDistanceIntoTemp(context,i,hospitalID[i],distance);
        }

    }

    public static void getNearesHospital(Context context, Double myLat, Double myLng, String type,String[][] Langulage){

        DBAdap adap = new DBAdap();

        //byType
        adap.setHospitalForCal(context, type,Langulage);
        String[] hospitalID = adap.getHospitalID();
        Double[] hospitalLat = adap.getHospitalLat();
        Double[] hospitalLng = adap.getHospitalLng();


        // Calculate
        adap.deleteDistanceIntoTemp(context);

        Double RAD = 0.000008998719243599958;
        Double dis = 0.0;
        for(int i=0; i<hospitalID.length ;i++){
            dis = (Math.sqrt(Math.pow(hospitalLat[i]-myLat, 2)+Math.pow(hospitalLng[i]-myLng, 2)))/RAD/1000;
            DecimalFormat df = new DecimalFormat("#####.##");
            String distance = df.format(dis);
            adap.insertDistanceIntoTemp(context,i,hospitalID[i],distance);
        }
    }

    /**
     * Unfiltered variant: it writes distances for whatever hospitals setHospitalForCal(context,
     * Langulage) loads.
     */
    public static void getNearesHospital(Context context, Double myLat, Double myLng, String[][] Langulage){

        DBAdap adap = new DBAdap();

        adap.setHospitalForCal(context,Langulage);
        String[] hospitalID = adap.getHospitalID();
        Double[] hospitalLat = adap.getHospitalLat();
        Double[] hospitalLng = adap.getHospitalLng();


        // Calculate
        Double RAD = 0.000008998719243599958;
        Double dis = 0.0;

        adap.deleteDistanceIntoTemp(context);

        for(int i=0; i<hospitalID.length ;i++) {
            dis = (Math.sqrt(Math.pow(hospitalLat[i] - myLat, 2) + Math.pow(hospitalLng[i] - myLng, 2))) / RAD / 1000;
            DecimalFormat df = new DecimalFormat("#####.##");
            String distance = df.format(dis);

            adap.insertDistanceIntoTemp(context, i, hospitalID[i], distance);
        }
    }

    /**
     * Builds a three-entry record: ID "0", an emergency label in Thai or English chosen by
     * Langulage[0][0], and a number. The number is the fixed 1669 when call1669 is true, and
     * otherwise the eCallNo value from the Setting table.
     */
    public String[] forMain(Context context,boolean call1669,String[][] Langulage){
        String[] data = new String[3];
        data[0] = "0";
        if(Langulage[0][0].equals("TH")){
            data[1] = "หมายเลขฉุกเฉิน";
        }else {
            data[1] = "Emergency Number";
        }
        if(call1669){
            data[2] = "1669";
        }else {
            //Search Information Form DB
            DBHelper myDBHelper = new DBHelper(context);
            SQLiteDatabase myDB = myDBHelper.getReadableDatabase();
            Cursor myDBCursor = myDB.rawQuery("SELECT " + "eCallNo" + " FROM " +
                    "Setting", null);
            myDBCursor.moveToFirst();
            // When Setting holds several rows, the last one wins; with no rows, data[2] stays
            // null.
            while(!myDBCursor.isAfterLast()){
                data[2] = myDBCursor.getString(myDBCursor.getColumnIndex("eCallNo"));
                myDBCursor.moveToNext();
            }
            myDBCursor.close();
            myDB.close();
        }
        return data;
    }

    /**
     * Refreshes the temp distances for this position, then returns the name-and-phone record for
     * the first ID that getNearHospitalID yields. An empty result makes index 0 throw.
     */
    public String[] forMain(Context context, Double lat, Double lng,String[][] Langulage){
        DBAdap adap = new DBAdap();

        //Calculate
        getNearesHospital(context,lat,lng,Langulage);

        return adap.getHospitalNameAndPhoneId(context,adap.getNearHospitalID(context)[0],Langulage);
    }

    /**
     * Rebuilds the parallel arrays from the temp distance table that getNearesHospital fills, so
     * that method must run first. Each ID costs separate lookups for name, coordinates, distance
     * and phone, and the distance gets a Thai or English kilometre suffix.
     */
    public void forListbyDistance(Context context,String[][] Langulage){

        DBAdap adap = new DBAdap();

        String[] hospitalID  = adap.getNearHospitalID(context);
        String[] hospitalName = new String[hospitalID.length];
        Double[] hospitalLat = new Double[hospitalID.length];
        Double[] hospitalLng = new Double[hospitalID.length];
        String[] hospitalDistance = new String[hospitalID.length];
        String[] phone = new String[hospitalID.length];

        for(int i=0; i<hospitalID.length; i++){
            hospitalName[i] = adap.getHospitalNamebyID(context,hospitalID[i],Langulage);
            hospitalLat[i] = adap.getHospitalLatLngId(context,hospitalID[i])[0];
            hospitalLng[i] = adap.getHospitalLatLngId(context,hospitalID[i])[1];
            hospitalDistance[i] = adap.getNearHospitalDistance(context,hospitalID[i]);
            phone[i] = adap.getPhoneByID(context,hospitalID[i]);
            if(Langulage[0][0].equals("TH")){
                hospitalDistance[i] = hospitalDistance[i] + " กม.";
            }else{
                hospitalDistance[i] = hospitalDistance[i] + " km.";
            }
        }
        this.hospitalID = hospitalID;
        this.phone = phone;
        this.hospitalName = hospitalName;
        this.hospitalLat = hospitalLat;
        this.hospitalLng = hospitalLng;
        this.distance = hospitalDistance;
    }

    /**
     * Each getHospital overload runs the same filter as the matching getNearesHospital overload
     * and returns the IDs DBAdap collected, without computing distances.
     */
    public static String[] getHospital(Context context, String type, String ServiceID, String[][] Langulage){
        DBAdap adap = new DBAdap();
        adap.setHospitalForCal(context, type, ServiceID,Langulage);
        return adap.hospitalID;
    }

    public static String[] getHospital(Context context, String type,String[][] Langulage){
        DBAdap adap = new DBAdap();
        adap.setHospitalForCal(context, type,Langulage);
        return adap.hospitalID;
    }

    public static String[] getHospital(Context context,String[][] Langulage){
        DBAdap adap = new DBAdap();
        adap.setHospitalForCal(context,Langulage);
        return adap.hospitalID;
    }

    /**
     * Sorts names in String natural order, then looks up phone and ID again by name. The ids
     * therefore end up reordered to follow the sorted names, and the caller's id array is
     * overwritten in place. Distance and coordinate arrays are left as arrays of nulls of matching
     * length.
     */
    public void forListbyName(Context context,String[] id, String[][] Langulage){
        DBAdap adap = new DBAdap();

        String[] hospitalName = new String[id.length];
        String[] phone = new String[id.length];

        for(int i=0; i<id.length; i++){
            hospitalName[i] = adap.getHospitalNamebyID(context,id[i],Langulage);
        }

        Arrays.sort(hospitalName);

        for(int i=0; i<hospitalName.length; i++){
            phone[i] =adap.getPhoneByName(context,hospitalName[i],Langulage[0][0]);
            id[i] = adap.getIDByName(context,hospitalName[i],Langulage[0][0]);
        }

        this.hospitalID = id;
        this.phone = phone;
        this.hospitalName = hospitalName;
        this.distance = new String[id.length];
        this.hospitalLat = new Double[id.length];
        this.hospitalLng = new Double[id.length];
    }

}
