/*
 * Launches the hospital detail screen and the map screen with the extras that the app sends them.
 * It then checks the title, address and phone texts, the service dialog, the one marker and camera
 * each map gets, the location-permission branch and the up arrow. Both screens start through
 * Screens.launch, which idles the main looper. Work posted to the main thread during setup has
 * therefore run before the assertions read the GoogleMap.
 */
package com.example.bomka.smartphonebook;

import static com.example.bomka.smartphonebook.Screens.app;
import static com.example.bomka.smartphonebook.Screens.dialogTitled;
import static com.example.bomka.smartphonebook.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailAndMapTest {
    // Lanna Hospital in the seed.
    private static final double LAT = 18.81243473, LNG = 98.99132558;

    /**
     * Starts the detail screen for hospital 11982, the seed's Lanna Hospital, in the given
     * language ("TH" or "EN"). It uses the same extra keys that the list row puts (see
     * HospitalListTest).
     */
    private static hospital_address_detail detail(String language) {
        Intent intent = new Intent(app(), hospital_address_detail.class);
        intent.putExtra("id", "11982");
        intent.putExtra("Langulage", language);
        return launch(hospital_address_detail.class, intent);
    }

    private static String text(hospital_address_detail screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks four things: exactly one marker was added, it sits at the seed coordinates, the
     * camera was moved onto it, and the zoom equals the given value exactly. GoogleMap starts at
     * zoom 2 and newLatLng keeps the old zoom, so a match for 17 or 14 shows that the screen
     * passed a zoom.
     */
    private static void assertOneMarker(GoogleMap map, String title, float zoom) {
        assertEquals(1, map.getMarkers().size());
        MarkerOptions marker = map.getMarkers().get(0);
        assertEquals(title, marker.getTitle());
        assertEquals(LAT, marker.getPosition().latitude, 1e-9);
        assertEquals(LNG, marker.getPosition().longitude, 1e-9);
        assertEquals(LAT, map.getCameraTarget().latitude, 1e-9);
        assertEquals(LNG, map.getCameraTarget().longitude, 1e-9);
        assertEquals(zoom, map.getCameraZoom(), 0);
    }

    @Test
    public void detailShowsTheHospitalItsServicesAndItsMap() {
        hospital_address_detail screen = detail("TH");

        assertEquals("โรงพยาบาลลานนา", screen.getSupportActionBar().getTitle());
        assertEquals("ถนนสุขเกษม ตำบลป่าตัน อำเภอเมือง \nจังหวัดเชียงใหม่ รหัสไปรษณีย์ 50300", text(screen, R.id.detailAddress));
        assertEquals("053999777", text(screen, R.id.detailPhoneNo));
        assertEquals("053999798", text(screen, R.id.detailFax));

        screen.findViewById(R.id.detailServiceListButton).performClick();
        // The expected names come straight from the tables, in the database's row order. Comparing
        // the toString forms checks order and content together. The size check keeps the
        // comparison from passing on an empty join.
        List<String> expected = Screens.query("SELECT s.ServiceNameTH FROM HospitalService l JOIN Service s"
                + " ON s.ServiceID = l.ServiceID WHERE l.HospitalID = ?", "11982");
        assertEquals(34, expected.size());
        CharSequence[] items = shadowOf(dialogTitled("บริการ")).getItems();
        assertEquals(expected.toString(), Arrays.toString(items));

        // The detail screen holds a framework MapFragment, found through getFragmentManager,
        // unlike the SupportMapFragment of MapsActivity.
        MapFragment map = (MapFragment) screen.getFragmentManager().findFragmentById(R.id.detailMap);
        assertOneMarker(map.getMap(), "โรงพยาบาลลานนา", 17);

        // A second launch in English shows the English columns of the same record.
        hospital_address_detail english = detail("EN");
        assertEquals("Lanna Hospital", english.getSupportActionBar().getTitle());
        assertEquals("Sukkasem Road, Paton Sub-District,Muang District,\nChiang Mai Province 50300",
                text(english, R.id.detailAddress));
    }

    private static MapsActivity map() {
        // The extras that hospitalAdapter's map button puts.
        Intent intent = new Intent(app(), MapsActivity.class);
        intent.putExtra("name", "Lanna Hospital");
        intent.putExtra("Lat", Double.valueOf(LAT));
        intent.putExtra("Lng", Double.valueOf(LNG));
        intent.putExtra("Langulage", "TH");
        return launch(MapsActivity.class, intent);
    }

    private static GoogleMap googleMap(MapsActivity screen) {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void mapMarksTheHospitalAndShowsMyLocationWithPermissionOnly() {
        // This class grants no permission before this launch, so the screen takes the denied
        // branch: a toast and my-location off. The marker and camera are set all the same.
        MapsActivity denied = map();
        // The title is a fixed Thai prefix followed by the name extra as given, even though that
        // name is English.
        assertEquals("โรงพยาบาลLanna Hospital", denied.getSupportActionBar().getTitle());
        assertEquals("No Lacation Enable", ShadowToast.getTextOfLatestToast());
        assertOneMarker(googleMap(denied), "โรงพยาบาลLanna Hospital", 14);
        assertFalse(googleMap(denied).isMyLocationEnabled());

        // The grant lasts for the rest of this test, so the second launch takes the granted
        // branch.
        Screens.grantLocation();
        MapsActivity granted = map();
        assertOneMarker(googleMap(granted), "โรงพยาบาลLanna Hospital", 14);
        assertTrue(googleMap(granted).isMyLocationEnabled());
    }

    @Test
    public void upArrowOfDetailAndMapLeadsToTheHospitalList() {
        // Each screen must handle the home item (clickMenuItem returns true) and name hospitalList
        // as its parent.
        for (AppCompatActivity screen : new AppCompatActivity[] {detail("TH"), map()}) {
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertEquals(hospitalList.class.getName(),
                    screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
