// Stand-in for Google Maps (not served here): the callback that getMapAsync hands a map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
