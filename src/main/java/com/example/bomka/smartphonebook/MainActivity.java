/*
 * Runs the main screen of the phone book app: it shows a hospital name and phone number with a
 * dial button, plus dialogs for viewing and editing the user's medical details and the app
 * settings. onCreate loads settings and user information through DBAdap and opens the setup
 * dialogs when nothing is stored. It then picks the Thai or English label index, finds a location
 * provider and a last known fix, and asks calDistance.forMain for the hospital, using coordinates
 * or offline data. The location callbacks update currLat, currLng and callOnline, and the
 * toolbar's hospital-list entry passes these on as extras. Saving settings writes through DBAdap
 * and relaunches the activity so onCreate runs again, while saving user details reopens the info
 * dialog, which reads storage again.
 */
package com.example.bomka.smartphonebook;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registers itself as the LocationListener in onCreate, so the location callbacks below write into
 * this instance's fields.
 */
public class MainActivity extends AppCompatActivity implements LocationListener {
    /**
     * Name of the best enabled provider found in onCreate, or null when none is enabled or
     * location permission is missing; the hospital-list menu item treats null as offline.
     */
    String provider;
    LocationManager myLocationManager;
    /**
     * Stored choice from settings; it goes to the offline calDistance lookup and sets the 1669
     * switch in settingApp.
     */
    boolean call1669;
    /**
     * Stays null until onLocationChanged receives a fix; while currLat is null, onCreate falls
     * back to the offline lookup.
     */
    Double currLat;
    Double currLng;
    /**
     * Holds the text "true" or "false" as stored by DBAdap, or null when nothing is stored; the
     * provider callbacks also overwrite it for this instance.
     */
    String callOnline; //ถ้ามี location = true แล้วจะคำนวนใหม่
    /**
     * Emergency number from settings; null means settings were never saved, which onCreate treats
     * as a first run.
     */
    String eCallNo;
    String settingLangulage;
    String name;
    String BloadType;
    /**
     * Birth date parts as stored; year may be Gregorian or Buddhist era, and infoButton tells the
     * two apart when it computes Age.
     */
    int day;
    int month;
    int year;
    int Age;
    String Disease;
    String Drug;
    /**
     * Contact phone shown under the relative-contact label and edited in editInfo; when it is
     * null, the edit field shows a hint instead.
     */
    String recon;

    /**
     * Each label array holds Thai at index 0 and English at index 1; languageIndex picks the entry.
     */
    String close[] = {"ปิด", "Close"};
    String cancel[] = {"ยกเลิก", "Cancel"};
    String save[] = {"บันทึก", "Save"};
    String editInfoTitle[] = {"แก้ไขข้อมูล", "Edit Information"};
    String editInfo[] = {"แก้ไข", "Edit"};
    String info[] = {"ข้อมูลผู้ใช้", "Information"};
    String setting[] = {"การตั้งค่า", "Setting"};

    /**
     * Action bar title, picked in onCreate straight from settingLangulage rather than through
     * languageIndex.
     */
    String titleText[] = {"สมุดโทรศัพท์อัจฉริยะ", "SmartPhoneBook"};
    String infoNameText[] = {"ชื่อ ", "Name "};
    String infoBirdth[] = {"วันเกิด ", "Birdth Date"};
    String ageText[] = {"อายุ ", "Age "};
    String BloadGroup[] = {"หมู่เลือด ", "Blood Gtoup"};
    String DissDrug[] = {"ยาที่แพ้", "Allergic Drug"};
    String DiseaseText[] = {"โรคประจำตัว", "Coronic Disease"};
    String relaContact[] = {"เบอร์โทรญาติ", "Relative Contact"};

    String languageText[] = {"ภาษา", "Language"};
    String internetText[] = {"เปิดใช้งานอินเตอร์เน็ต", "Use Internet"};
    String use1669Text[] = {"ตั้งให้ 1669 เป็นหมายเลขฉุกเฉิน", "Set 1669 for Emergency Number"};
    String eCallnoText[] = {"หมายเลขฉุกเฉิน", "Emergency Number"};
    /**
     * languageIndex is 0 for Thai and 1 for English, and it indexes every label array.
     */
    int languageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // data[1] is shown as the hospital name and data[2] is the number dialed, so data[0] is
        // not read on this screen.
        calDistance cal = new calDistance();
        String[] data = new String[3];


        // Settings are read before user information so that eCallNo and settingLangulage can
        // decide which setup dialogs open.
        getSetting(getApplicationContext() );
        getInfo(getApplicationContext());

        // Dialogs only appear after onCreate returns, so the code below still runs with the
        // first-run language default set here.
        if(eCallNo == null){
            // This dialog and editInfo below are built while languageIndex is still 0, so they
            // show Thai labels.
            settingApp();
            this.settingLangulage = "TH";
        }
        // A null stored name means user information was never saved, so the edit dialog opens; on
        // a first run both dialogs open, and the edit dialog is shown last.
        if(name == null){
            editInfo();
        }
        if(eCallNo != null){
            getSetting(getApplicationContext() );
        }
        if(settingLangulage != null ){
            if (settingLangulage.equals("TH")){
                getSupportActionBar().setTitle(titleText[0]);
            }
            else {
                getSupportActionBar().setTitle(titleText[1]);
            }
        }
        // Any stored language other than "TH", such as the "EN" written by settingApp, selects the
        // English labels.
        languageIndex = 0;
        if (this.settingLangulage.equals("TH")){
            languageIndex = 0;
        }
        else {
            languageIndex = 1;
        }


        //มาหา location
        myLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // An empty Criteria sets no requirements, and passing true limits the answer to enabled
        // providers.
        Criteria cri = new Criteria();
        provider = myLocationManager.getBestProvider(cri, true);

        // Without either location permission no provider can be used, so the offline lookup
        // below runs and the hospital list opens offline.
        if (ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            provider = null;
        }
        if (provider!=null && !provider.equals("")) {
            // The last fix comes from the network provider even when provider names a different
            // one, so a device without a network fix gets null here and starts offline.
            Location location = myLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Updates go to onLocationChanged at most every 20000 ms and after a move of 1 m;
            // onDestroy removes them.
            myLocationManager.requestLocationUpdates(provider,20000,1,this);

            if(location!=null)
                onLocationChanged(location);
            else{
                // Having no stored fix overrides the stored setting for this instance, so the
                // lookup below and the hospital-list menu run offline.
                callOnline = "false";
            }
        }

        // forMain takes the language as a 1×1 array, and only cell [0][0] is filled.
        String[][] lang = new String[1][1];
        lang[0][0] = this.settingLangulage;
        // When callOnline is still null, no lookup runs and data keeps its three null entries,
        // which the text views below receive.
        if(callOnline != null){
            if(callOnline.equals("true")){ // ต่ออยู่มาคำนวณใหม่
                if(currLat != null){
                    data = cal.forMain(MainActivity.this,currLat,currLng, lang);
                }else{
                    // Internet is on but no fix has arrived yet, so the offline lookup runs, the
                    // same as with internet off.
                    data = cal.forMain(MainActivity.this, call1669, lang);
                }

            }else{
                data = cal.forMain(MainActivity.this, call1669, lang); //not support internet
            }
        }
// Show phone number to screen
        TextView hospitalName = (TextView) findViewById(R.id.mainHospitalName);
        hospitalName.setText(data[1]);
        TextView phoneNo = (TextView) findViewById(R.id.mainPhoneNumber);
        phoneNo.setText(data[2]);



        ImageButton callButton = (ImageButton) findViewById(R.id.CallButton);

        // ตั้งค่าปุ่ม
        final String[] finalData = data;
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = "tel:" + finalData[2];
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // confirms the call there.
                Intent makeCall = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                // NEW_TASK together with MULTIPLE_TASK starts a separate dialer task on each tap
                // instead of bringing an existing one forward.
                makeCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                v.getContext().startActivity(makeCall);
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fabUserinform);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoButton();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    //ทุกปุ่มของ Toolbar
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        boolean selectb;
        // Both intents are built on every selection, though each branch starts at most one of
        // them.
        Intent linkHome = new Intent(getApplicationContext(), MainActivity.class);
        Intent linkHospitalList = new Intent(getApplicationContext(), hospitalList.class);
        switch (item.getItemId()){
            // Starts a new MainActivity on top of this one, which reruns onCreate and a fresh
            // hospital lookup.
            case R.id.action_home:
                startActivity(linkHome);
                selectb = true;
                break;
            case R.id.action_hospitalList:
                // Comparing from the literal's side sends a null callOnline to the offline branch.
                if("true".equals(callOnline)){ // ต่ออยู่มาคำนวณใหม่
                    // provider can be null even when callOnline is "true", for example without
                    // location permission, and the list then opens offline.
                    if(provider == null){
                        linkHospitalList.putExtra("online", false);
                        linkHospitalList.putExtra("Langulage", settingLangulage);
                    }
                    else if (provider!=null & !provider.equals("")){
                        linkHospitalList.putExtra("online", true);
                        // currLat and currLng go as Double extras and may still be null if no fix
                        // has arrived.
                        linkHospitalList.putExtra("currLat", currLat);
                        linkHospitalList.putExtra("currLng", currLng);
                        linkHospitalList.putExtra("Langulage", settingLangulage);
                    }
                    else
                        linkHospitalList.putExtra("online", false);
                    // Writes the language extra again, so each path through this branch carries
                    // it.
                    linkHospitalList.putExtra("Langulage", settingLangulage);
                }else{
                    linkHospitalList.putExtra("online", false);
                    linkHospitalList.putExtra("Langulage", settingLangulage);

                }
                startActivity(linkHospitalList);
                selectb = true;
                break;
            case R.id.action_settingApp:
                settingApp();
                selectb = true;

                break;
            default:
                super.onOptionsItemSelected(item);
                selectb = super.onOptionsItemSelected(item);
        }


        return selectb;
    }


    /**
     * Only stores the coordinates; the hospital on screen changes only when onCreate runs again,
     * while the hospital-list menu reads the newest values.
     */
    @Override
    public void onLocationChanged(Location location) {
        currLat = location.getLatitude();
        currLng = location.getLongitude();
    }

    /**
     * A finished screen stops taking location updates, so it is neither kept nor restarted by them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myLocationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
        // The relaunched instance runs getSetting in onCreate, which reads callOnline from storage
        // again, so this assignment affects only the finishing instance.
        callOnline = "true";
        // Calling finish and then startActivity with the same intent relaunches this screen, so
        // the provider and the last known fix are looked up again.
        finish();
        startActivity(getIntent());

    }

    @Override
    public void onProviderDisabled(String s) {
        // Marks this instance offline, so the hospital-list menu item opens the list without
        // coordinates.
        callOnline = "false";
    }

    /**
     * Copies the stored user fields from DBAdap; onCreate calls it, and so does infoButton each
     * time it opens, so the dialog shows what was last saved.
     */
    public void getInfo(Context c){
        DBAdap get = new DBAdap();
        get.getUserInformation(c);
        this.name = get.getinfoName();
        this.BloadType = get.getBloadType();
        this.day = get.getDay();
        this.month = get.getMonth();
        this.year = get.getYear();
        this.Disease = get.getDisease();
        this.Drug = get.getDrug();
        this.recon = get.getRecon();
    }

    /**
     * Strings pass through as typed; DBAdap.setUserInformation takes year, month and day in that
     * order, the reverse of this method's parameters.
     */
    public void insertInfo(Context c,String fullname,String day, String month, String year, String blood, String allergicDrug, String coronicDisease, String phone){
        DBAdap insert = new DBAdap();
        insert.setUserInformation(c,fullname,year,month,day,blood,allergicDrug,coronicDisease,phone);
    }

    /**
     * DBAdap's callOnline value is the "true"/"false" string that settingApp writes from the
     * internet switch, so "true" here means internet lookup is enabled.
     */
    public void getSetting(Context c){
        DBAdap get = new DBAdap();
        get.getSetting(c);
        // callOfflineNo becomes eCallNo, the value onCreate tests to decide whether settings were
        // ever saved.
        this.eCallNo = get.callOfflineNo;
        this.callOnline = get.callOnline;
        this.settingLangulage = get.language;
        this.call1669 = get.call1669;
    }

    public void infoButton(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(info[languageIndex]);
        View v =  getLayoutInflater().inflate(R.layout.content_user_information, null);
        builder.setView(v);

        TextView infoName = (TextView)v.findViewById(R.id.userInFormName);
        TextView date = (TextView)v.findViewById(R.id.userInformBirdthdate);
        TextView age = (TextView)v.findViewById(R.id.userInformtionAge);
        TextView bload = (TextView)v.findViewById(R.id.userInformtionBloadType);
        TextView drug = (TextView)v.findViewById(R.id.userInformtionDrug);
        TextView disease = (TextView)v.findViewById(R.id.userInformtionDisease);

        TextView infotName = (TextView)v.findViewById(R.id.userinformtextName);
        TextView infobirdhtText = (TextView)v.findViewById(R.id.userInformtextbirdthdate);
        TextView infoage = (TextView)v.findViewById(R.id.userInformtextAge);
        TextView infobload = (TextView)v.findViewById(R.id.userInformtextBloadType);
        TextView infoDrug = (TextView)v.findViewById(R.id.userInformtextDrug);
        TextView infoDisease = (TextView)v.findViewById(R.id.userInformtextDisease);
        TextView infoConPhone = (TextView)v.findViewById(R.id.textContextPhone);
        TextView rePhone = (TextView)v.findViewById(R.id.contactPhoneNumber);


        // Reads storage again so that values saved by editInfo appear; Age below is recomputed
        // from the year just read.
        getInfo(getApplicationContext());
        infotName.setText(infoNameText[languageIndex]);
        infobirdhtText.setText(infoBirdth[languageIndex]);
        infoage.setText(ageText[languageIndex]);
        infobload.setText(BloadGroup[languageIndex]);
        infoDrug.setText(DissDrug[languageIndex]);
        infoDisease.setText(DiseaseText[languageIndex]);
        infoConPhone.setText(relaContact[languageIndex]);

        // Birth years below 2100 are Gregorian and measured against the current year, all others
        // are Buddhist-era years and measured against the current year plus 543.
        int currYear = Calendar.getInstance().get(Calendar.YEAR) + 543;

        if (year < 2100){
            currYear -= 543;
        }
        // Example: a Gregorian birth year of 1990 gives the current year minus 1990, and a birth
        // year of 2533 gives the current year plus 543 minus 2533, which is the same age.
        Age  = currYear - year;

        String sAge;
        // Thai adds the word for years after the number; English shows only the number after a
        // space.
        if ( languageIndex == 0) {
            sAge = Age + " ปี";
        }else {
            sAge = " " + Age;
        }

        infoName.setText(name);
        date.setText(day + " / " + month + " / " + year);
        age.setText(sAge);
        // A missing blood group is shown as "A", and the field keeps "A", so editInfo then
        // preselects it.
        if (BloadType == null){
            BloadType = "A";
        }
        bload.setText(BloadType);
        drug.setText(Drug);
        disease.setText(Disease);
        rePhone.setText(recon);

        // Edit closes this dialog and opens editInfo, whose Save reopens this one.
        builder.setNegativeButton(close[languageIndex], null);
        builder.setPositiveButton(editInfo[languageIndex], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editInfo();
            }
        });
        builder.create();
        builder.show();
    }

    public void editInfo(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v =  getLayoutInflater().inflate(R.layout.content_user_detail_editer, null);
        builder.setView(v);
        builder.setTitle(editInfoTitle[languageIndex]);

        final EditText editName= (EditText)v.findViewById(R.id.edituserInFormName);
        final EditText editDay = (EditText)v.findViewById(R.id.editday);
        final EditText editMonth = (EditText)v.findViewById(R.id.editmonth);
        final EditText edityear = (EditText)v.findViewById(R.id.edityear);
        final EditText editDisease = (EditText)v.findViewById(R.id.edituserInformtionDisease);
        final EditText editDrug = (EditText)v.findViewById(R.id.edituserInformtionDrug);
        final Spinner bload = (Spinner)v.findViewById(R.id.edituserInformtionBloadType);

        TextView editname = (TextView)v.findViewById(R.id.edituserinformtextName);
        TextView editbirdhthText = (TextView)v.findViewById(R.id.edituserInformtextbirdthdate);
        TextView editbload = (TextView)v.findViewById(R.id.edituserInformtextBloadType);
        TextView edittDrug = (TextView)v.findViewById(R.id.edituserInformtextDrug);
        TextView edittDisease = (TextView)v.findViewById(R.id.edituserInformtextDisease);
        TextView editConPhone = (TextView)v.findViewById(R.id.edittextContextPhone);
        final EditText econPhone = (EditText)v.findViewById(R.id.editcontactPhoneNumber);




        editname.setText(infoNameText[languageIndex]);
        editbirdhthText.setText(infoBirdth[languageIndex]);
        editbload.setText(BloadGroup[languageIndex]);
        edittDrug.setText(DissDrug[languageIndex]);
        edittDisease.setText(DiseaseText[languageIndex]);

        // With no stored contact, the field stays empty and shows the emergency-number label as
        // its hint.
        if(recon == null){
            econPhone.setHint(eCallnoText[languageIndex]);
        }else{
            econPhone.setText(recon);
        }
        editConPhone.setText(relaContact[languageIndex]);

        // This order fixes spinner positions 0 to 3, which both the preselection and the listener
        // below rely on.
        String[] bloadList = {"A","B","O","AB"};

        // A one-cell array lets the spinner listener hand back its choice. It holds the stored group
        // preselected below, or null until the spinner reports a selection.
        final String[] bloadCH = new String[1];

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,bloadList);
        dataAdapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        bload.setAdapter(dataAdapter);

        // Stored values are copied into the fields only when a name exists; on a first run the
        // fields stay empty.
        if(name != null){
            // preselect the stored blood group
            int bCH = 0;
            // A stored group other than the four names leaves bCH at 0, so the spinner shows "A".
            if (BloadType.equals("A")){
                bCH = 0;
            }
            else if (BloadType.equals("B")){
                bCH = 1;
            }else if (BloadType.equals("O")){
                bCH = 2;
            }else if (BloadType.equals("AB")){
                bCH = 3;
            }


            editName.setText(name);
            editDisease.setText(Disease);
            editDrug.setText(Drug);
            editDay.setText(String.valueOf(day));
            editMonth.setText(String.valueOf(month));
            edityear.setText(String.valueOf(year));
            // Passing true animates the change; bloadCH is also set directly, so Save has the
            // stored group without waiting for the listener.
            bload.setSelection(bCH,true);
            bloadCH[0] = bloadList[bCH];
        }

        bload.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // Maps each position to the same label as bloadList; a position past 3 keeps
                    // the previous choice.
                    if (position == 0){
                        bloadCH[0] = "A";
                    }
                    else if (position == 1){
                        bloadCH[0] = "B";
                    }
                    else if (position == 2){
                        bloadCH[0] = "O";
                    }
                    else if (position == 3){
                        bloadCH[0] = "AB";
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        // Shows the stored name briefly as the dialog opens; it is empty text on a first run.
        Toast.makeText(getApplicationContext(), name, Toast.LENGTH_SHORT).show();
        builder.setPositiveButton(save[languageIndex], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String eName = editName.getText().toString();
                String eDisease = editDisease.getText().toString();
                String eDrug = editDrug.getText().toString();
                String eDay = editDay.getText().toString();
                String eMonth = editMonth.getText().toString();
                String eYear = edityear.getText().toString();
                String conPhone = econPhone.getText().toString();
                // Day, month and year go to storage as the entered text with no checks, and
                // bloadCH[0] carries the last blood group chosen.
                insertInfo(getApplicationContext(),eName,eDay,eMonth,eYear,bloadCH[0],eDrug,eDisease,conPhone);

                if(languageIndex == 0){
                    Toast.makeText(getApplicationContext(),"บันทึกเสร็จสิ้น !!",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(),"Success !!",Toast.LENGTH_SHORT).show();
                }
                // Reopens the info dialog, which reads storage through getInfo, so the saved
                // values appear at once.
                infoButton();

            }
        });
        // Cancel closes without writing anything, and the fields keep their previous values.
        builder.setNegativeButton(cancel[languageIndex], null);
        builder.create();
        builder.show();

    }

    public void settingApp(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v =  getLayoutInflater().inflate(R.layout.content_setting, null);
        builder.setView(v);
        builder.setTitle(setting[languageIndex]);

        // A checked language switch means Thai and an unchecked one means English.
        final Switch language = (Switch)v.findViewById(R.id.settingLanguagesSwitch);
        final EditText callNo = (EditText)v.findViewById(R.id.settingeCallNumber);
        final Switch useInternet = (Switch)v.findViewById(R.id.settingInternetSwitch);
        final Switch use1669 = (Switch)v.findViewById(R.id.settingCall1669);

        TextView eCallLabel = (TextView)v.findViewById(R.id.settingtextEcall);

        language.setText(languageText[languageIndex]);
        useInternet.setText(internetText[languageIndex]);
        use1669.setText(use1669Text[languageIndex]);
        eCallLabel.setText(eCallnoText[languageIndex]);
        callNo.setHint(eCallnoText[languageIndex]);


        boolean lanSelect;
        boolean internetSelect = false;
        // With no stored language, the switches keep their layout defaults, yet Save still writes
        // their states.
        if (settingLangulage != null){
            // Any stored language other than "TH" leaves the switch unchecked, which Save would
            // then store as English.
            if (settingLangulage.equals("TH")){
                lanSelect = true;
            }else{
                lanSelect = false;
            }

            if(callOnline!= null){
                if (callOnline.equals("true")){
                    internetSelect = true;
                }else{
                    internetSelect = false;
                }
            }

            language.setChecked(lanSelect);
            useInternet.setChecked(internetSelect);
            callNo.setText(eCallNo);
            use1669.setChecked(call1669);
        }

        builder.setPositiveButton(save[languageIndex], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DBAdap setSetting = new DBAdap();
                Configuration config = new Configuration();

                // The number is stored exactly as typed, even when empty.
                eCallNo = callNo.getText().toString();
                if (language.isChecked()){
                    // Thai is set with the language code "TH", while English uses the predefined
                    // English locale.
                    config.locale = new Locale("TH");
                    settingLangulage = "TH";
                }
                else {
                    settingLangulage = "EN";
                    config.locale = Locale.ENGLISH;
                }


                // The search method and the 1669 choice change only here, so Cancel leaves them.
                callOnline = String.valueOf(useInternet.isChecked());
                call1669 = use1669.isChecked();
                setSetting.setSetting(getApplicationContext(),settingLangulage,eCallNo,callOnline,call1669);
                // Applies the locale to this app's resources; the relaunch below rebuilds the
                // screen so onCreate picks languageIndex from the new settingLangulage.
                getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                // Calling finish and then startActivity with the same intent relaunches the
                // screen, and onCreate reads all settings from storage again.
                finish();
                startActivity(getIntent());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(cancel[languageIndex], null);
        builder.create();
        builder.show();

    }

}
