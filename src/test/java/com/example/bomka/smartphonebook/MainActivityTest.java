package com.example.bomka.smartphonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("สมุดโทรศัพท์อัจฉริยะ", activity.getSupportActionBar().getTitle());
        assertEquals("หมายเลขฉุกเฉิน", ((TextView) activity.findViewById(R.id.mainHospitalName)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.mainPhoneNumber)).getText().toString());
        assertNotNull(activity.findViewById(R.id.CallButton));
    }
}
