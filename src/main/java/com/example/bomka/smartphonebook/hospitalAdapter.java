/*
 * Supplies an adapter view with one row per hospital from parallel arrays given at construction,
 * where index i of every array is the same hospital. getView inflates or reuses a row, fills the
 * name and distance text, and attaches three click handlers. The map button opens MapsActivity
 * with the hospital's name, coordinates and language. The phone button opens the dialer, and
 * tapping the row opens hospital_address_detail with the hospital's ID.
 */
package com.example.bomka.smartphonebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

public class hospitalAdapter extends BaseAdapter {
    Context mContext;
    String[] strhospitalName;
    String[] id;
    Double[] hospitalLat;
    Double[] hospitalLnt;
    String[] phoneNo;
    String Langulage;
    String[] textdistance;

    /**
     * Stores the caller's arrays as given. getCount uses the name array's length, so every other
     * array must be at least that long, or getView fails with an index error.
     */
    public hospitalAdapter(Context c, String[] mID, String[] mHospitalName, String[] mHospitalDistance, Double[] mHospitalLat, Double[] mHospitalLnt, String[] mPhoneNo,String typeLangulage) {
        mContext = c;
        strhospitalName = mHospitalName;
        hospitalLat = mHospitalLat;
        hospitalLnt = mHospitalLnt;
        phoneNo = mPhoneNo;
        textdistance = mHospitalDistance;
        id = mID;
        Langulage = typeLangulage;
    }

    @Override
    public int getCount() {
        return strhospitalName.length;
    }

    /**
     * Neither getItem nor getItemId carries data; rows are identified only by position into the
     * arrays.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row keeps its views, so only a null convertView is inflated. The text and
        // listeners below are reset on every call, so a reused row never shows or acts on an old
        // position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.content_hospital_adapter, parent, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.adapterHospitalName);
        name.setText(strhospitalName[position]);

        TextView distance = (TextView) convertView.findViewById(R.id.adapterDistance);
        distance.setText(textdistance[position]);

        ImageButton map = (ImageButton) convertView.findViewById(R.id.adapterMap);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext().getApplicationContext(), MapsActivity.class);

                hospitalList getcurr = new hospitalList();

                intent.putExtra("name", strhospitalName[position]);
                intent.putExtra("Lat", hospitalLat[position]);
                intent.putExtra("Lng", hospitalLnt[position]);
                intent.putExtra("Langulage", Langulage);
                intent.putExtra("currLat", getcurr.lat);
                intent.putExtra("currLng", getcurr.lng);


                // The intent is started from v.getContext(), which need not be an Activity, and
                // NEW_TASK allows a start from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                v.getContext().startActivity(intent);
            }
        });

        ImageButton call = (ImageButton) convertView.findViewById(R.id.adapterPhoneNo);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = "tel:" + phoneNo[position];
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                Intent makeCall = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                makeCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                v.getContext().startActivity(makeCall);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext().getApplicationContext(), hospital_address_detail.class);
                intent.putExtra("id", id[position]);
                intent.putExtra("Langulage", Langulage);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

}
