/*
 * Shows one hospital's details, chosen by the "id" intent extra, with label text picked by the
 * "Langulage" extra ("TH" selects index 0 of each text array, anything else index 1). onCreate
 * fetches the name, address, phone, fax, coordinates and service names through DBAdap, fills the
 * views, and wires a button that lists the services in a dialog. It stores lat, lng and name in
 * fields before requesting the map asynchronously. onMapReady later reads those fields to place a
 * marker and zoom the camera.
 */
package com.example.bomka.smartphonebook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class hospital_address_detail extends AppCompatActivity implements OnMapReadyCallback {
    String name;
    Double lat, lng;
    private GoogleMap mMap;
    /**
     * Each text array has two entries: index 0 is used when the language code equals "TH", index 1
     * otherwise.
     */
    String[]  servicetext = new String[]{"บริการ", "Service"};
    String[]  addresstext = new String[]{"ที่อยู่", "Address"};
    String[]  phoneText = new String[]{"โทรศัพท์", "Phone"};
    String[]  faxText = new String[]{"โทรสาร", "Fax"};
    String[]  closeText = new String[]{"ปิด", "Close"};
    // [0][0] holds the language code ("TH" or other)
    String[][] Langulage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_address_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only [0][0] is ever read, and the same array is passed to the DBAdap lookups.
        Langulage = new String[1][1];
        // The intent must carry both extras; if "Langulage" is absent this stores null, and the
        // equals checks below then throw NullPointerException.
        Langulage[0][0] = getIntent().getExtras().getString("Langulage");
        String id = getIntent().getExtras().getString("id");
        TextView addressLabel =  (TextView)findViewById(R.id.detailTextAddress);
        TextView phoneLabel =  (TextView)findViewById(R.id.detailtextPhoneNo);
        TextView faxLabel =  (TextView)findViewById(R.id.detailTextFax);
        DBAdap  adap = new DBAdap();
        // This local shadows the name field, which is only assigned at the end of onCreate for use
        // by onMapReady.
        String name = adap.getHospitalNamebyID(getApplicationContext(), id,Langulage);
        String hospitalAddress = adap.getAddressByID(getApplicationContext(), id,Langulage);
        if(Langulage[0][0].equals("TH")) {
            addressLabel.setText(addresstext[0]);
            phoneLabel.setText(phoneText[0]);
            faxLabel.setText(faxText[0]);
            // The TH title puts a fixed prefix before the hospital name; onMapReady uses the same
            // prefix for the marker title.
            getSupportActionBar().setTitle("โรงพยาบาล"+name);
        }else {
            addressLabel.setText(addresstext[1]);
            phoneLabel.setText(phoneText[1]);
            faxLabel.setText(faxText[1]);
            getSupportActionBar().setTitle(name);
        }
        String phoneNo = adap.getPhoneByID(getApplicationContext(), id);
        String faxNo = adap.getFaxByID(getApplicationContext(), id);
        Double latLng[] = adap.getHospitalLatLngId(getApplicationContext(), id);
        // Service names are resolved one id at a time, so the name array lines up with the id
        // array by position; for example, three ids give three lookups and a three-element array.
        String serviceid[] = adap.getHospitalServiceByHospital(getApplicationContext(), id);
        String serviceName[]  = new String[serviceid.length];
        for(int i=0; i<serviceid.length; i++)
        {
            serviceName[i] = adap.getServiceNameFormServiceID(getApplicationContext(), serviceid[i],Langulage);
        }
        // This final alias lets the anonymous click listener below capture the array.
        final String ServiceName[] = serviceName;
        Button services = (Button)findViewById(R.id.detailServiceListButton);
        //---------ServiceButton
        if(Langulage[0][0].equals("TH")) {
            services.setText(servicetext[0]);
        }else
        {
            services.setText(servicetext[1]);
        }
        services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hospital_address_detail.this);
                if(Langulage[0][0].equals("TH")) {
                    builder.setTitle(servicetext[0]);
                }else
                {
                    builder.setTitle(servicetext[1]);
                }
                //รายชื่อ

                builder.setItems(ServiceName, null);
                //ปุ่ม
                if(Langulage[0][0].equals("TH")) {
                    builder.setNegativeButton(closeText[0], null);
                }else
                {
                    builder.setNegativeButton(closeText[1], null);
                }
                builder.create();
                // show() creates and displays the dialog itself.
                builder.show();
            }
        });
        // These fields and the name must be set before the map callback runs, since onMapReady
        // reads them. latLng[0] is latitude and latLng[1] is longitude.
        this.lat = latLng[0];
        this.lng = latLng[1];
        this.name = name;

        TextView address = (TextView) findViewById(R.id.detailAddress);
        TextView PhoneNo = (TextView) findViewById(R.id.detailPhoneNo);
        TextView FaxNo = (TextView) findViewById(R.id.detailFax);
        // Obtain the MapFragment and get notified when the map is ready to be used.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.detailMap);
        // The callback runs after onCreate returns, so the fields set above are in place when it
        // reads them.
        mapFragment.getMapAsync(this);
        address.setText(hospitalAddress);
        PhoneNo.setText(phoneNo);
        FaxNo.setText(faxNo);

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the hospital and moves the camera there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // lat and lng are boxed Doubles and are unboxed here, so a null coordinate from the lookup
        // would throw.
        LatLng hospital = new LatLng(lat, lng);
        if(Langulage[0][0].equals("TH")) {
           mMap.addMarker(new MarkerOptions().position(hospital).title("โรงพยาบาล" + name));
        }else
        {
            mMap.addMarker(new MarkerOptions().position(hospital).title(name));
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLng(hospital));

        // This second camera move replaces the first, so the map ends centered on the hospital at
        // zoom level 17.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hospital,17));
    }

}
