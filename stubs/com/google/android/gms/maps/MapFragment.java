// Stand-in for Google Maps (not served here): a platform fragment that shows a plain placeholder
// view and hands getMapAsync's callback its GoogleMap.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return GoogleMap.placeholder(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.handTo(callback);
    }

    /** The map that this fragment hands out, for a test to read. */
    public GoogleMap getMap() {
        return map;
    }
}
