/*
 * Drives the hospital list screen through the intents that MainActivity's menu sends, and checks
 * the rows shown against sets read straight from the seeded database. Each test saves settings
 * with DBAdap, launches through Screens so that posted work has run, and reads each row by asking
 * the adapter for its view. The ownership filter (CH) and the service filter are stored in the
 * database, so a filter picked in one launch shapes the next. A dialog button that restarts the
 * list is followed by Screens.next, which launches the started intent.
 */
package com.example.bomka.smartphonebook;

import static com.example.bomka.smartphonebook.Screens.app;
import static com.example.bomka.smartphonebook.Screens.dialogTitled;
import static com.example.bomka.smartphonebook.Screens.launch;
import static com.example.bomka.smartphonebook.Screens.next;
import static com.example.bomka.smartphonebook.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HospitalListTest {
    // Lanna Hospital's coordinates in the seed.
    private static final double LAT = 18.81243473, LNG = 98.99132558;

    /** The intent that MainActivity's menu sends. */
    private static hospitalList open(String language, boolean online) {
        // Saves the same language and online flag that the intent carries, with "191" as the
        // offline number and the 1669 switch off. The stored settings and the extras therefore
        // agree.
        new DBAdap().setSetting(app(), language, "191", String.valueOf(online), false);
        Intent intent = new Intent(app(), hospitalList.class);
        intent.putExtra("online", online);
        if (online) {
            // Online, the current position is Lanna Hospital itself, so that row's distance is 0
            // and it comes first.
            intent.putExtra("currLat", LAT);
            intent.putExtra("currLng", LNG);
        }
        intent.putExtra("Langulage", language);
        return launch(hospitalList.class, intent);
    }

    private static ListView listOf(hospitalList screen) {
        return screen.findViewById(R.id.hospitalListView);
    }

    /** Each row's name and distance text, in the order shown. */
    private static Map<String, String> rows(hospitalList screen) {
        ListView list = listOf(screen);
        ListAdapter adapter = list.getAdapter();
        // A LinkedHashMap keeps the display order for the ordering checks. Rows are keyed by name,
        // so two rows with one name would collapse into one, matching the DISTINCT sets they are
        // compared with.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no recycled view builds a fresh row, so each row is bound whether or not it
            // would be on screen.
            View row = adapter.getView(i, null, list);
            rows.put(((TextView) row.findViewById(R.id.adapterHospitalName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.adapterDistance)).getText().toString());
        }
        return rows;
    }

    /** Names straight from the seeded tables, for a type ("TRUE"/"FALSE" or null) and a service (or null). */
    private static Set<String> seeded(String nameColumn, String type, String service) {
        // LIKE with "%" matches any value, so a null type or service drops that condition. The
        // join with HospitalService leaves out a hospital with no service row, so an equal set
        // shows the list leaves such a hospital out too.
        return new HashSet<>(Screens.query("SELECT DISTINCT h." + nameColumn + " FROM Hospital h JOIN HospitalService s"
                + " ON s.HospitalID = h.HospitalID WHERE h.GovernmentType LIKE ? AND s.ServiceID LIKE ?",
                type == null ? "%" : type, service == null ? "%" : service));
    }

    private static void assertNearestFirst(Map<String, String> rows, String unit) {
        // Starting at -1 lets a first distance of 0 pass, and each later value must be no smaller.
        // For "0 km." with the unit " km." the substring is "0", parsed as 0.0.
        double last = -1;
        for (String distance : rows.values()) {
            assertTrue(distance, distance.endsWith(unit));
            double value = Double.parseDouble(distance.substring(0, distance.length() - unit.length()));
            assertTrue(rows.toString(), value >= last);
            last = value;
        }
    }

    private static void assertByName(Map<String, String> rows, String noDistance) {
        // Collections.sort uses String's natural order, by UTF-16 code unit, so the rows must
        // appear in exactly that order.
        List<String> sorted = new ArrayList<>(rows.keySet());
        Collections.sort(sorted);
        assertEquals(sorted, new ArrayList<>(rows.keySet()));
        // A singleton set means that every row shows the same no-distance text, and that there is
        // at least one row.
        assertEquals(Collections.singleton(noDistance), new HashSet<>(rows.values()));
    }

    @Test
    public void onlineListsEveryHospitalNearestFirst() {
        Map<String, String> rows = rows(open("EN", true));

        // Online with no filter saved, the list holds every seeded hospital that has a service.
        assertEquals(seeded("HospitalNameEN", null, null), rows.keySet());
        assertEquals("Lanna Hospital", rows.keySet().iterator().next());
        assertEquals("0 km.", rows.get("Lanna Hospital"));
        assertNearestFirst(rows, " km.");
    }

    @Test
    public void offlineListsEveryHospitalByName() {
        Map<String, String> rows = rows(open("EN", false));

        assertEquals(seeded("HospitalNameEN", null, null), rows.keySet());
        assertByName(rows, "No Distance");
    }

    @Test
    public void ownershipFilterIsSavedAndAppliedOnlineAndOffline() {
        // Item 1 of the ownership dialog is saved as CH 1. The rows then match GovernmentType
        // "TRUE", the same index-to-type mapping as the types array further down.
        open("TH", false).findViewById(R.id.filterGovermentButton).performClick();
        AlertDialog dialog = dialogTitled("เลือกประเภทสังกัดโรงพยาบาล");
        assertEquals("[ทั้งหมด, รัฐบาล, เอกชน]", Arrays.toString(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        // The positive button saves the choice and starts a new list, which next then launches
        // from its intent.
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, new DBAdap().getCH(app()));
        Map<String, String> offline = rows(next(hospitalList.class));
        assertEquals(seeded("HospitalNameTH", "TRUE", null), offline.keySet());
        assertByName(offline, "ไม่สามารถหาระยะทางได้");
        // A fresh online launch reads CH from the database, so the filter saved offline applies
        // here too, with the Thai distance unit.
        Map<String, String> online = rows(open("TH", true));
        assertEquals(seeded("HospitalNameTH", "TRUE", null), online.keySet());
        assertNearestFirst(online, " กม.");
    }

    @Test
    public void serviceFilterSavesTheChoiceAndCancelClearsItKeepingOwnership() {
        // Ownership 1 is saved first so the test can check that picking or clearing a service
        // leaves it unchanged. "0" is the value that cancel leaves behind further down.
        new DBAdap().setCH(app(), 1, "0");
        open("EN", false).findViewById(R.id.filterServiceButton).performClick();
        AlertDialog dialog = dialogTitled("Selevt Service");
        CharSequence[] items = shadowOf(dialog).getItems();
        assertEquals(43, items.length);
        assertEquals("All", items[0]);
        // Item 25 is later saved as service ID "00025", and "All" comes first at item 0.
        assertEquals("Dialysis", items[25]);
        shadowOf(dialog).clickOnItem(25);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals("00025", new DBAdap().getServiceCH(app()));
        assertEquals(1, new DBAdap().getCH(app()));
        hospitalList filtered = next(hospitalList.class);
        Map<String, String> rows = rows(filtered);
        assertEquals(seeded("HospitalNameEN", "TRUE", "00025"), rows.keySet());
        // The filtered list is the intersection: government hospitals that offer the service,
        // still sorted by name offline.
        assertByName(rows, "No Distance");

        filtered.findViewById(R.id.filterServiceButton).performClick();
        // Cancel clears only the service, back to "0", and the next list shows every government
        // hospital again.
        press(dialogTitled("Selevt Service"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", new DBAdap().getServiceCH(app()));
        assertEquals(1, new DBAdap().getCH(app()));
        assertEquals(seeded("HospitalNameEN", "TRUE", null), rows(next(hospitalList.class)).keySet());
    }

    @Test
    public void serviceFilterOnlineAloneOrWithOwnershipGivesEachHospitalItsOwnDistance() {
        // The distances in the unfiltered list, keyed by name, are the reference for each filtered
        // run.
        Map<String, String> all = rows(open("EN", true));
        String[] types = {null, "TRUE", "FALSE"};
        // CH 0 and 2 map to types[0] (any) and types[2] ("FALSE"). Each run must show the filtered
        // hospitals, still nearest first, each with the same distance it had in the full list. A
        // filtered row therefore cannot show another hospital's distance.
        for (int ch : new int[]{0, 2}) {
            new DBAdap().setCH(app(), ch, "00025");
            Map<String, String> rows = rows(open("EN", true));

            assertEquals(seeded("HospitalNameEN", types[ch], "00025"), rows.keySet());
            for (Map.Entry<String, String> row : rows.entrySet()) {
                assertEquals(row.getKey(), all.get(row.getKey()), row.getValue());
            }
            assertNearestFirst(rows, " km.");
        }
    }

    @Test
    public void searchKeepsTheNamesThatStartWithTheText() {
        hospitalList screen = open("EN", false);
        EditText keyword = screen.findViewById(R.id.HospitalKeyword);

        // The match is a case-sensitive prefix, as String.startsWith checks it, computed over the
        // seeded names.
        keyword.setText("Ch");
        Set<String> expected = new HashSet<>();
        for (String name : seeded("HospitalNameEN", null, null)) {
            if (name.startsWith("Ch")) {
                expected.add(name);
            }
        }
        assertEquals(expected, rows(screen).keySet());
        keyword.setText("");
        // Emptying the text restores the full list of 21 hospitals.
        assertEquals(21, rows(screen).size());
    }

    @Test
    public void rowButtonsCallMapAndOpenTheDetail() {
        hospitalList screen = open("EN", true);
        ListView list = listOf(screen);
        // Online, row 0 is Lanna Hospital, the nearest, so its phone, coordinates and ID are
        // known.
        View row = list.getAdapter().getView(0, null, list);

        row.findViewById(R.id.adapterPhoneNo).performClick();
        // getNextStartedActivity takes the started intents in order, so each click is checked
        // before the next one.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:053999777", dial.getDataString());

        row.findViewById(R.id.adapterMap).performClick();
        Intent map = shadowOf(app()).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Lanna Hospital", map.getStringExtra("name"));
        assertEquals(LAT, map.getExtras().getDouble("Lat"), 1e-9);
        assertEquals(LNG, map.getExtras().getDouble("Lng"), 1e-9);
        assertEquals("EN", map.getStringExtra("Langulage"));

        // A click on the row itself, not on one of its buttons, opens the detail for the
        // hospital's ID in the current language.
        row.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(hospital_address_detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("11982", detail.getStringExtra("id"));
        assertEquals("EN", detail.getStringExtra("Langulage"));
    }

    @Test
    public void menuSavesSettingsAndRestartsOrGoesHome() {
        hospitalList screen = open("EN", false);

        // The home item starts MainActivity.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_home));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settingApp));
        AlertDialog settings = dialogTitled("Setting");
        ((Switch) shadowOf(settings).getView().findViewById(R.id.settingLanguagesSwitch)).setChecked(true);
        // Checking the language switch selects Thai, and saving restarts the list, whose title is
        // now Thai.
        press(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals("รายชื่อโรงพยาบาล", next(hospitalList.class).getSupportActionBar().getTitle());
    }
}
