/*
 * Shows a Thai or English list of hospitals, filtered by a stored government/private choice and a
 * stored service, and lets the user narrow it by typing the start of a name. onCreate loads saved
 * settings and filters through DBAdap, asks calDistance for matching hospitals (sorted by distance
 * from the intent's coordinates when online, by name when offline) and feeds the resulting
 * parallel arrays into a hospitalAdapter. The filter and settings dialogs write their choice back
 * through DBAdap, then finish and relaunch the activity with its own intent, so every change takes
 * effect by running onCreate again. languageIndex selects the text from each two-element label
 * array.
 */
package com.example.bomka.smartphonebook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Because every saved change restarts the activity, the fields below hold only what this run
 * loaded plus selections made inside a dialog that is still open.
 */
public class hospitalList extends AppCompatActivity {
    /**
     * A 1x1 array whose single cell holds the language code; "TH" means Thai and any other value
     * is treated as English. The array itself is what calDistance, DBAdap and the dialogs receive.
     */
    String[][] Langulage;
    /**
     * settingLangulage stays null until a setting has been saved; ServiceCH is the stored service
     * ID, with "0" meaning no service filter.
     */
    String settingLangulage, ServiceCH;
    boolean online,call1669;
    /**
     * Stored as the text "true" or "false", not as a boolean.
     */
    String callOnline;
    Double lat, lng;

    /**
     * Row of the government dialog: 0 is all, 1 is government (query flag "TRUE"), 2 is private
     * (query flag "FALSE"). setCH stores the same number.
     */
    int ch; //int for Government checkbox
    int govermentType;
    /**
     * Row of the service dialog: 0 is All, and row i stands for ServiceID[i - 1].
     */
    int chS; //int for Services checkbox

    //Add languages variable
    final String[] govermentName = new String[1];
    /**
     * Every two-element label array is indexed by languageIndex: 0 Thai, 1 English.
     */
    String[] ok = {"ตกลง", "OK"};
    String[] cancel = {"ยกเลิก", "Cancel"};
    String[] youSelect = {"คุณเลือก ", "You Select "};
    String[] list = {"รายชื่อโรงพยาบาล", "Hospital List"};
    String[] save = {"บันทึก", "Save"};
    String[] setting = {"การตั้งค่า", "Setting"};
    String[] languageText = {"ภาษา", "Language"};
    String[] internetText = {"เปิดใช้งานอินเทอร์เน็ต", "Use Internet"};
    String[] use1669Text = {"ตั้งให้ 1669 เป็นหมายเลขฉุกเฉิน","Set 1669 for Emergency Number"};
    String[] eCallnoText = {"หมายเลขฉุกเฉิน", "Emergency Number"};
    String[] searchHint = {"ชื่อโรงพยาบาล", "Hospital Name"};
    int languageIndex;
    /**
     * Emergency number loaded by getSetting, shown and edited in the settings dialog.
     */
    String eCallNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The result arrays hospitalID, hospitalName, distance, phone, hospitalLat and hospitalLng
        // are read from this object once forListbyDistance or forListbyName has run.
        calDistance dis = new calDistance();

        //get languages form user setting
        getSetting(getApplicationContext());
        //recive languages String
        Langulage = new String[1][1];
        // The launching intent must carry the Langulage and online extras, and the online path
        // also reads currLat and currLng. Each restart relaunches with getIntent(), so these
        // extras carry over.
        Langulage[0][0] = getIntent().getExtras().getString("Langulage");
        online = getIntent().getExtras().getBoolean("online");
        //Set language; before any setting is saved, the intent's language stands
        if (settingLangulage != null) {
            Langulage[0][0] = settingLangulage;
        }
        // For example "TH" gives index 0, while "EN" or any other code gives index 1.
        if (Langulage[0][0].equals("TH")) {
            languageIndex = 0;
        } else {
            languageIndex = 1;
        }

        //Add Langulage
        getSupportActionBar().setTitle(list[languageIndex]);
        //Add Government Button
        govermentBotton();
        // Both buttons are set up before the stored filters are read below; serviceButton loads
        // the stored service itself to preselect its row.
        serviceButton(Langulage);
        DBAdap adap = new DBAdap();
        //Saved government and service filters
        ch = adap.getCH(this);
        ServiceCH = adap.getServiceCH(this);

        // Online results are sorted by distance from the passed coordinates; offline there are no
        // coordinates, so results are sorted by name.
        if (online) {
            //Use online
            lat = getIntent().getExtras().getDouble("currLat");
            lng = getIntent().getExtras().getDouble("currLng");

            //With Service or Without Service
            if (!ServiceCH.contentEquals("0")) {
                //If Service !=0 Impodement With Service
                switch (ch) {
                    case 1:
                        calDistance.getNearesHospital(this,lat, lng, "TRUE",ServiceCH, Langulage);
                        break;

                    case 2:
                        calDistance.getNearesHospital(this,lat, lng, "FALSE",ServiceCH, Langulage);
                        break;

                    default:
                        calDistance.getNearesHospital(this,lat, lng, "0",ServiceCH, Langulage);
                        break;
                }

            } else {
                //Without Service
                switch (ch) {
                    case 1:
                        calDistance.getNearesHospital(this, lat, lng,"TRUE", Langulage);
                        break;

                    case 2:
                        calDistance.getNearesHospital(this, lat, lng,"FALSE", Langulage);
                        break;

                    // With no service filter and no government filter, the overload without a flag
                    // is used.
                    default:
                        calDistance.getNearesHospital(this, lat, lng, Langulage);
                        break;
                }

            }
            // The list arrays are taken from dis after this call, so it must follow the query
            // above.
            dis.forListbyDistance(this,Langulage); //sort by distance

        } else {
            //offline use
            String[] offlineID;
            if (!ServiceCH.contentEquals("0")) {
                //With Service
                switch (ch) {
                    case 1:
                        offlineID = calDistance.getHospital(this, "TRUE", ServiceCH, Langulage);
                        break;
                    case 2:
                        offlineID = calDistance.getHospital(this, "FALSE", ServiceCH, Langulage);
                        break;
                    default:
                        offlineID = calDistance.getHospital(this,"0", ServiceCH, Langulage);
                        break;
                }
            } else {
                //Without Service
                switch (ch) {
                    case 1:
                        offlineID = calDistance.getHospital(this,"TRUE", Langulage);
                        break;
                    case 2:
                        offlineID = calDistance.getHospital(this, "FALSE", Langulage);
                        break;
                    default:
                        offlineID = calDistance.getHospital(this, Langulage);
                        break;
                }
            }
            // offlineID from the query is handed on here, where dis fills its arrays in name
            // order.
            dis.forListbyName(this,offlineID, Langulage); //sort by name
        }

        //Show Result
        final String[] id = dis.hospitalID;
        final String[] name = dis.hospitalName;
        final String[] distance;
        // Offline there are no distances, so every row gets the same placeholder text in the
        // current language. This keeps the distance array the same length as the name array.
        if(!online){
            //no distance
            distance = new String[name.length];
            for(int i=0;i<name.length;i++){
                if(languageIndex == 0){
                    distance[i]="ไม่สามารถหาระยะทางได้";
                }else{
                    distance[i]="No Distance";
                }
            }
        }else{
            distance = dis.distance;
        }
        final String[] phone = dis.phone;
        final Double[] hospitallat = dis.hospitalLat;
        final Double[] hospitallng = dis.hospitalLng;

        //Create Adapter
        hospitalAdapter listAdapter = new hospitalAdapter(this, id, name, distance, hospitallat, hospitallng, phone, Langulage[0][0]);
        // Kept final so the search listener below can swap this view's adapter.
        final ListView hospitalList = (ListView) findViewById(R.id.hospitalListView);
        hospitalList.setAdapter(listAdapter);

        //Set EditTextLisner
        final ArrayList<String> nameList = new ArrayList<>();
        // The search always filters against this full copy, so deleting characters widens the list
        // again.
        for (int i = 0; i < name.length; i++) {
            nameList.add(name[i]);
        }

        final EditText search = (EditText) findViewById(R.id.HospitalKeyword);
        search.setHint(searchHint[languageIndex]);

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                ArrayList<String> src_list = new ArrayList<>();
                ArrayList<Double> srcLat = new ArrayList<>();
                ArrayList<Double> srcLnt = new ArrayList<>();
                ArrayList<String> srcPhone = new ArrayList<>();
                ArrayList<String> srcDistance = new ArrayList<>();
                ArrayList<String> idH = new ArrayList<>();


                // Matching is a case-sensitive prefix test. Typing "Ra" (length 2) matches
                // "Ramathibodi" because substring(0, 2) is "Ra". An empty box has length 0 and
                // matches every name. A name shorter than the typed text makes substring throw,
                // the catch skips it, and it drops out of the list.
                int textlength = search.getText().length();
                for (int i = 0; i < nameList.size(); i++) {
                    try {
                        if (search.getText().toString().contentEquals(nameList.get(i).substring(0, textlength))) {
                            // All six lists take index i together, so the rows built from them
                            // stay aligned with id, phone, position and distance.
                            idH.add(id[i]);
                            src_list.add(nameList.get(i));
                            srcLat.add(hospitallat[i]);
                            srcLnt.add(hospitallng[i]);
                            srcPhone.add(phone[i]);
                            srcDistance.add(distance[i]);
                        }
                    } catch (Exception e) {

                    }

                }

                String[] nID = new String[idH.size()];
                String[] textSrc = new String[src_list.size()];
                Double[] nLat = new Double[srcLat.size()];
                Double[] nLng = new Double[srcLnt.size()];
                String[] nPhone = new String[srcPhone.size()];
                String[] nDistance = new String[srcDistance.size()];

                idH.toArray(nID);
                src_list.toArray(textSrc);
                srcLat.toArray(nLat);
                srcLnt.toArray(nLng);
                srcPhone.toArray(nPhone);
                srcDistance.toArray(nDistance);

                // A new adapter is built on every text change from the matching rows only; no
                // matches gives an empty list.
                hospitalAdapter adapter2 = new hospitalAdapter(getApplicationContext(), nID, textSrc, nDistance, nLat, nLng, nPhone, Langulage[0][0]);
                hospitalList.setAdapter(adapter2);

            }
        });
        //End Editext Set


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home opens MainActivity, the settings item opens the settings dialog, and the hospital-list
     * item is consumed without action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent linkHomeq = new Intent(getApplicationContext(), MainActivity.class);
        Intent linkHospitalListH = new Intent(getApplicationContext(), hospitalList.class);

        switch (item.getItemId()) {
            case R.id.action_home:

                startActivity(linkHomeq);
                return true;
            case R.id.action_hospitalList:

                return true;
            case R.id.action_settingApp:
                settingApp();
                return true;
            default:
                super.onOptionsItemSelected(item);
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Labels the government filter button and opens a single-choice dialog whose row index becomes
     * ch. OK stores the choice together with the current stored service and restarts the activity
     * so onCreate queries again.
     */
    public void govermentBotton() {
        String[] govermenttype = {"ทั้งหมด", "รัฐบาล", "เอกชน"};

        final Button goverment = (Button) findViewById(R.id.filterGovermentButton);
        if (Langulage[0][0].equals("TH")) {
            goverment.setText("ประเภทสังกัด รพ.");
        } else {
            goverment.setText("Goverment Type");
        }

        //Chang langulage
        if (Langulage[0][0].equals("EN")) {
            govermenttype[0] = "ALL";
            govermenttype[1] = "Government";
            govermenttype[2] = "Individual";
        }

        goverment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hospitalList.this);
                if (Langulage[0][0].equals("TH")) {
                    builder.setTitle("เลือกประเภทสังกัดโรงพยาบาล");
                } else {
                    builder.setTitle("Select Goverment Type");
                }


                // The dialog opens on row ch, which is the stored choice or the row last tapped
                // during this run.
                builder.setSingleChoiceItems(govermenttype, ch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            //ถ้าเป็น รัฐบาล
                            govermentType = 1;
                        } else if (which == 2) {
                            //ถ้าเป็น เอกชน
                            govermentType = 0;
                        } else if (which == 0) {
                            //ถ้าเป็น ทั้งหมด
                            govermentType = 2;
                        }

                        // A tap only records the row; nothing is stored until OK.
                        govermentName[0] = govermenttype[which];
                        ch = which;
                    }
                });

                builder.setPositiveButton(ok[languageIndex], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DBAdap inset = new DBAdap();
                        // The service is read fresh from the store so that setCH, which writes
                        // both values, saves the stored service unchanged alongside the new
                        // government row.
                        ServiceCH = inset.getServiceCH(getApplicationContext());

                        inset.setCH(getApplicationContext(), ch, ServiceCH);

                        // If OK is pressed without tapping a row, the toast shows the preselected
                        // row, which is the stored choice.
                        if (govermentName[0] == null) {
                            govermentName[0] = govermenttype[ch];
                        }

                        Toast.makeText(getApplicationContext(), youSelect[languageIndex] + "\" " + govermentName[0] + "\"", Toast.LENGTH_SHORT).show();

                        // Restarting with the same intent reruns onCreate, which reads the newly
                        // stored filter and rebuilds the list.
                        finish();
                        startActivity(getIntent());

                        dialog.dismiss();
                    }
                });

                // Cancel stores nothing, but a row tapped before it has already changed ch, so the
                // next opening of the dialog preselects that row.
                builder.setNegativeButton(cancel[languageIndex], null);
                builder.create();
                builder.show();

            }
        });


    }

    /**
     * Builds the service dialog rows from the stored service IDs, with an extra first row for all
     * services. OK stores the selected ID, or "0" for all, next to the stored government row;
     * Cancel stores "0". Both restart the activity.
     */
    public void serviceButton(final String[][] Langulage) {
        final DBAdap adap = new DBAdap();

        final String[] ServiceID = adap.getServiceID(this);
        // One slot more than there are IDs, because row 0 is the All entry and row i names
        // ServiceID[i - 1].
        final String[] ServiceName = new String[ServiceID.length + 1];
        // A one-cell local array so the listeners can write it; it is separate from the ServiceCH
        // field.
        final String[] ServiceCH = new String[1];

        if (Langulage[0][0].equals("TH")) {
            ServiceName[0] = "ทั้งหมด";
        } else {
            ServiceName[0] = "All";
        }
        for (int i = 1; i <= ServiceID.length; i++) {
            // Each name is looked up by ID in the current language.
            ServiceName[i] = adap.getNameService(this, ServiceID[i - 1], Langulage);
        }
        // The dialog preselects the stored service, or "All" when none is stored.
        chS = Arrays.asList(ServiceID).indexOf(adap.getServiceCH(this)) + 1;

        final String[] sName = new String[1];
        final Button services = (Button) findViewById(R.id.filterServiceButton);
        if (Langulage[0][0].equals("TH")) {
            services.setText("บริการ");
        } else {
            services.setText("Services");
        }
        services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder builder = new AlertDialog.Builder(hospitalList.this);

                if (Langulage[0][0].equals("TH")) {
                    builder.setTitle("เลือกบริการ");
                } else {
                    builder.setTitle("Selevt Service");
                }

                builder.setSingleChoiceItems(ServiceName, chS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sName[0] = ServiceName[which];
                        chS = which;
                    }
                });

                builder.setPositiveButton(ok[languageIndex], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: with ServiceID {"3", "7"}, row 2 stores "7" and row 0 stores
                        // "0".
                        if (chS > 0) {
                            ServiceCH[0] = ServiceID[chS-1];
                        } else {
                            ServiceCH[0] = "0";
                        }
                        // The government row is read from the store, not taken from the field, so
                        // saving the service leaves the stored government choice as it is.
                        ch = adap.getCH(getApplicationContext());
                        adap.setCH(getApplicationContext(), ch, ServiceCH[0]);


                        // With no tap, the toast names the preselected row.
                        if (sName[0] == null) {
                            sName[0] = ServiceName[chS];
                        }
                        Toast.makeText(getApplicationContext(), youSelect[languageIndex] + "\" " + sName[0], Toast.LENGTH_LONG).show();

                        finish();
                        startActivity(getIntent());

                        dialog.dismiss();
                    }
                });

                // Cancel is not a plain close: it stores "0", clearing the service filter while
                // keeping the government choice, and then restarts the activity.
                builder.setNegativeButton(cancel[languageIndex], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ch = adap.getCH(getApplicationContext());
                        adap.setCH(getApplicationContext(), ch, "0");

                        finish();
                        startActivity(getIntent());

                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();

            }
        });


    }

    /**
     * Opens a dialog with the language, internet and 1669 switches and an emergency-number box.
     * Save stores all four through DBAdap, switches the resource locale and restarts. On restart,
     * onCreate's getSetting picks up the new language, which then takes priority over the intent's
     * language.
     */
    public void settingApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = getLayoutInflater().inflate(R.layout.content_setting, null);
        builder.setView(v);
        builder.setTitle(setting[languageIndex]);

        final Switch language = (Switch) v.findViewById(R.id.settingLanguagesSwitch);
        final EditText callNo = (EditText) v.findViewById(R.id.settingeCallNumber);
        final Switch useInternet = (Switch) v.findViewById(R.id.settingInternetSwitch);
        final Switch use1669 = (Switch) v.findViewById(R.id.settingCall1669);
        TextView eCallLabel = (TextView) v.findViewById(R.id.settingtextEcall);

        boolean lanSelect;

        language.setText(languageText[languageIndex]);
        useInternet.setText(internetText[languageIndex]);
        use1669.setText(use1669Text[languageIndex]);
        eCallLabel.setText(eCallnoText[languageIndex]);
        callNo.setHint(eCallnoText[languageIndex]);

        boolean internetSelect = false;
        // The views are filled from the stored values only once a setting exists; before that they
        // keep whatever the layout gives them.
        if (settingLangulage != null) {
            //getSetting
            if (settingLangulage.equals("TH")) {
                lanSelect = true;
            } else {
                lanSelect = false;
            }

            // A missing internet value leaves the switch unchecked.
            if (callOnline != null) {
                if (callOnline.equals("true")) {
                    internetSelect = true;
                } else {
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


                eCallNo = callNo.getText().toString();
                // The switch being checked means Thai; unchecked means English.
                if (language.isChecked()) {
                    //convert to TH
                    config.locale = new Locale("TH");
                    settingLangulage = "TH";
                } else {
                    settingLangulage = "EN";
                    config.locale = Locale.ENGLISH;
                }

                // The internet flag is saved as a string and the 1669 flag as a boolean, which
                // matches how getSetting reads them back. Both change only here, so Cancel leaves them.
                callOnline = String.valueOf(useInternet.isChecked());
                call1669 = use1669.isChecked();
                setSetting.setSetting(getApplicationContext(), settingLangulage, eCallNo, callOnline, call1669);

                // The new locale is applied to this activity's resources before the restart.
                getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


                // Restarting after saving lets onCreate read the stored language and filters.
                finish();
                startActivity(getIntent());

                dialog.dismiss();
            }
        });

        builder.setNegativeButton(cancel[languageIndex], null);
        builder.create();
        builder.show();


    }

    /**
     * Calls DBAdap.getSetting first, then copies the emergency number, internet flag, language and
     * 1669 flag that DBAdap exposes into this activity's fields. onCreate calls it before choosing
     * the language, and settingApp uses the values to fill its switches.
     */
    public void getSetting(Context context) {
        DBAdap get = new DBAdap();
        get.getSetting(context);
        eCallNo = get.callOfflineNo;
        callOnline = get.callOnline;
        settingLangulage = get.language;
        call1669 = get.call1669;


    }

}
