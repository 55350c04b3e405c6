/*
 * Shows one hospital on a Google map. onCreate reads the hospital's name, coordinates and language
 * code from the launching intent's extras, sets the toolbar title, and asks the map fragment for
 * its map asynchronously. onMapReady then uses those same fields to place a titled marker, center
 * the camera, and turn on the user's location layer when permission allows. Because of this, the
 * fields must be set in onCreate before the map callback can run.
 */
package com.example.bomka.smartphonebook;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private Double lat,lng;
    private Double currLat,currLng;
    private GoogleMap mMap;
    String name,lang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMap);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are read by key, and the keys must match those that hospitalAdapter puts,
        // including the spelling "Langulage". getDouble gives 0.0 for a missing key, but a missing
        // language leaves lang null, and the equals check below then throws.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        lat = bundle.getDouble("Lat");
        lng = bundle.getDouble("Lng");
        lang =bundle.getString("Langulage");
        currLat = bundle.getDouble("currLat");
        currLng = bundle.getDouble("currLng");

        // Only the exact code "TH" gets the fixed Thai prefix before the name; any other code
        // shows the bare name.
        if(lang.equals("TH")){
            getSupportActionBar().setTitle("โรงพยาบาล"+name );
        }else {
            getSupportActionBar().setTitle(name);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Add a marker at the hospital and move the camera
        LatLng hospital = new LatLng(lat, lng);

        if(lang.equals("TH")) {
            mMap.addMarker(new MarkerOptions().position(hospital).title("โรงพยาบาล" + name));
        }else{
            mMap.addMarker(new MarkerOptions().position(hospital).title(name));
        }
        // The second move replaces the first, so the camera ends centered on the hospital at zoom
        // 14.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(hospital));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hospital, 14.0f));

        // The user's own location is shown only if fine or coarse location is granted. Otherwise
        // the toast shows instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(getApplicationContext(),"No Lacation Enable",Toast.LENGTH_SHORT).show();
        }else{
            mMap.setMyLocationEnabled(true);
        }
    }
}
