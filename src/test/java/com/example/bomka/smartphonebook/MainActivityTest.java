/*
 * Launches the main screen in the states a user meets it in: first start, offline, online with or
 * without a location fix, and without the location permission. It checks the name and number
 * shown, what the call button dials, the information dialogs and the menu. Settings and the user
 * record are saved with DBAdap before launch. A fix reaches the LocationManager through
 * Screens.locationFix. Dialog buttons are pressed through Screens.press, and a screen that
 * restarts is followed with Screens.next.
 */
package com.example.bomka.smartphonebook;

import static com.example.bomka.smartphonebook.Screens.app;
import static com.example.bomka.smartphonebook.Screens.dialogTitled;
import static com.example.bomka.smartphonebook.Screens.launchMain;
import static com.example.bomka.smartphonebook.Screens.next;
import static com.example.bomka.smartphonebook.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test starts with the location permission granted; the call button test revokes it part
     * way through.
     */
    @Before
    public void grantLocation() {
        Screens.grantLocation();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the content root, the same way the View overload searches a dialog's view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    @Test
    public void launchShowsTheMainScreen() {
        // The database is fresh with no settings saved, so the screen is in Thai and the number
        // field is empty.
        MainActivity activity = launchMain();

        assertEquals("สมุดโทรศัพท์อัจฉริยะ", activity.getSupportActionBar().getTitle());
        assertEquals("หมายเลขฉุกเฉิน", text(activity, R.id.mainHospitalName));
        assertEquals("", text(activity, R.id.mainPhoneNumber));
        assertNotNull(activity.findViewById(R.id.CallButton));
    }

    @Test
    public void firstStartAsksForSettingsAndInformationThenSavesSettingsAndRestarts() {
        launchMain();
        // dialogTitled throws when no such dialog is showing. This line alone therefore checks
        // that a first start opens the information editor as well as the settings.
        dialogTitled("แก้ไขข้อมูล");
        AlertDialog settings = dialogTitled("การตั้งค่า");
        View form = shadowOf(settings).getView();
        ((Switch) form.findViewById(R.id.settingLanguagesSwitch)).setChecked(false);
        ((Switch) form.findViewById(R.id.settingInternetSwitch)).setChecked(true);
        ((Switch) form.findViewById(R.id.settingCall1669)).setChecked(true);
        ((EditText) form.findViewById(R.id.settingeCallNumber)).setText("191");

        // The unchecked language switch is saved as "EN", the internet switch as the string "true"
        // and the 1669 switch as a boolean. Saving then restarts MainActivity in English.
        press(settings, DialogInterface.BUTTON_POSITIVE);

        DBAdap stored = new DBAdap();
        stored.getSetting(app());
        assertEquals("EN", stored.language);
        assertEquals("191", stored.callOfflineNo);
        assertEquals("true", stored.callOnline);
        assertTrue(stored.call1669);
        assertEquals("SmartPhoneBook", next(MainActivity.class).getSupportActionBar().getTitle());
    }

    @Test
    public void offlineShowsTheStoredEmergencyNumberOr1669() {
        // The fourth argument is the stored online flag as text and the fifth is the 1669 switch.
        // With that switch on, 1669 replaces the stored number.
        new DBAdap().setSetting(app(), "EN", "191", "false", false);
        MainActivity activity = launchMain();
        assertEquals("Emergency Number", text(activity, R.id.mainHospitalName));
        assertEquals("191", text(activity, R.id.mainPhoneNumber));

        new DBAdap().setSetting(app(), "EN", "191", "false", true);
        assertEquals("1669", text(launchMain(), R.id.mainPhoneNumber));

        // Internet on but no location fix: the emergency number all the same.
        new DBAdap().setSetting(app(), "EN", "191", "true", false);
        assertEquals("191", text(launchMain(), R.id.mainPhoneNumber));
    }

    @Test
    public void onlineWithAFixShowsTheNearestHospital() {
        new DBAdap().setSetting(app(), "EN", "191", "true", false);
        // The fix lies within 0.0001 degrees of Lanna Hospital's seed coordinates, so that
        // hospital is the nearest.
        Screens.locationFix(18.8124, 98.9913);

        MainActivity activity = launchMain();

        assertEquals("Lanna Hospital", text(activity, R.id.mainHospitalName));
        assertEquals("053999777", text(activity, R.id.mainPhoneNumber));
    }

    @Test
    public void callButtonOpensTheDialerWithTheNumberShown() {
        new DBAdap().setSetting(app(), "EN", "191", "false", false);
        MainActivity activity = launchMain();

        // The dialer gets "tel:" plus the number shown, here the stored 191.
        activity.findViewById(R.id.CallButton).performClick();

        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:191", dial.getDataString());

        // Without the location permission: the same number and button, and the list offline.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new DBAdap().setSetting(app(), "EN", "191", "true", false);
        Screens.locationFix(18.8124, 98.9913);
        // Even with internet on and a fix, the screen shows the stored number when the permission
        // is missing.
        MainActivity denied = launchMain();
        assertEquals("191", text(denied, R.id.mainPhoneNumber));
        denied.findViewById(R.id.CallButton).performClick();
        assertEquals("tel:191", shadowOf(app()).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(denied).clickMenuItem(R.id.action_hospitalList));
        // The default passed is true, so this passes only if the list intent carries online as
        // false.
        assertFalse(shadowOf(app()).getNextStartedActivity().getBooleanExtra("online", true));
    }

    @Test
    public void informationShowsEditsAndSavesTheUserRecord() {
        new DBAdap().setSetting(app(), "EN", "191", "false", false);
        // The arguments run name, year, month, day, blood type, drug, disease and contact phone.
        // The dialog shows the date as day / month / year.
        new DBAdap().setUserInformation(app(), "Somchai", "1990", "5", "12", "B", "Penicillin", "Asthma", "0812345678");
        // Age is the year difference alone, current year minus birth year, with no check of day or
        // month.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        MainActivity activity = launchMain();

        activity.findViewById(R.id.fabUserinform).performClick();
        AlertDialog info = dialogTitled("Information");
        View shown = shadowOf(info).getView();
        assertEquals("Somchai", text(shown, R.id.userInFormName));
        assertEquals("12 / 5 / 1990", text(shown, R.id.userInformBirdthdate));
        // The age text has a leading space.
        assertEquals(" " + age, text(shown, R.id.userInformtionAge));
        assertEquals("B", text(shown, R.id.userInformtionBloadType));
        assertEquals("Penicillin", text(shown, R.id.userInformtionDrug));
        assertEquals("Asthma", text(shown, R.id.userInformtionDisease));
        assertEquals("0812345678", text(shown, R.id.contactPhoneNumber));

        // The positive button of the information dialog opens the editor, filled from the same
        // record.
        press(info, DialogInterface.BUTTON_POSITIVE);
        AlertDialog editor = dialogTitled("Edit Information");
        View form = shadowOf(editor).getView();
        assertEquals("Somchai", text(form, R.id.edituserInFormName));
        assertEquals("12", text(form, R.id.editday));
        assertEquals("5", text(form, R.id.editmonth));
        assertEquals("1990", text(form, R.id.edityear));
        // Blood type "B" sits at position 1 of the spinner.
        assertEquals(1, ((Spinner) form.findViewById(R.id.edituserInformtionBloadType)).getSelectedItemPosition());
        assertEquals("Penicillin", text(form, R.id.edituserInformtionDrug));
        assertEquals("Asthma", text(form, R.id.edituserInformtionDisease));
        assertEquals("0812345678", text(form, R.id.editcontactPhoneNumber));

        // A Buddhist-era year gives the same age as its Gregorian year.
        ((EditText) form.findViewById(R.id.edituserInFormName)).setText("Somsak");
        ((EditText) form.findViewById(R.id.edityear)).setText("2533");
        // The year is stored as typed, 2533, yet the shown age is the one for 1990, because 2533
        // minus 543 is 1990.
        press(editor, DialogInterface.BUTTON_POSITIVE);

        DBAdap stored = new DBAdap();
        stored.getUserInformation(app());
        assertEquals("Somsak", stored.getinfoName());
        assertEquals(2533, stored.getYear());
        // Fields that were not edited keep their stored values.
        assertEquals("B", stored.getBloadType());
        // Saving shows the information dialog again, now with the new record.
        View again = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("Somsak", text(again, R.id.userInFormName));
        assertEquals(" " + age, text(again, R.id.userInformtionAge));
    }

    @Test
    public void menuGoesHomeToTheListWithItsExtrasAndToSettings() {
        // First start with a fix, settings cancelled: the list opens offline in Thai.
        Screens.locationFix(18.8124, 98.9913);
        MainActivity first = launchMain();
        // Cancelling saves no settings, so the list gets online false and Thai even though a fix
        // exists.
        press(dialogTitled("การตั้งค่า"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(first).clickMenuItem(R.id.action_hospitalList));
        assertEquals("รายชื่อโรงพยาบาล", next(hospitalList.class).getSupportActionBar().getTitle());

        new DBAdap().setSetting(app(), "EN", "191", "true", false);
        // Built through a controller kept in hand rather than through Screens.launch, so the test
        // can destroy this very screen at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_home));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_hospitalList));
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals(hospitalList.class.getName(), list.getComponent().getClassName());
        // Online, the list gets the fix as currLat and currLng, along with the stored language.
        assertTrue(list.getBooleanExtra("online", false));
        assertEquals(18.8124, list.getDoubleExtra("currLat", 0), 1e-9);
        assertEquals(98.9913, list.getDoubleExtra("currLng", 0), 1e-9);
        assertEquals("EN", list.getStringExtra("Langulage"));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settingApp));
        AlertDialog settings = dialogTitled("Setting");
        Switch language = shadowOf(settings).getView().findViewById(R.id.settingLanguagesSwitch);
        // The unchecked switch matches the stored English.
        assertFalse(language.isChecked());
        language.setChecked(true);
        press(settings, DialogInterface.BUTTON_POSITIVE);
        // Saving the Thai setting restarts the main screen in Thai.
        assertEquals("สมุดโทรศัพท์อัจฉริยะ", next(MainActivity.class).getSupportActionBar().getTitle());

        // The saved screen has finished; once destroyed it no longer takes location updates.
        assertTrue(activity.isFinishing());
        screen.destroy();
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Once destroyed, the activity is no longer among the registered location listeners.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().contains(activity));
    }
}
