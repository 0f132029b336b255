/*
 * Stores 3 under the key roomtype in the private room_type SharedPreferences when clicked.
 * commit() writes synchronously on the calling thread.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class SetRoomTypeThreeClickListener implements View.OnClickListener {

    final HallView owner;

    SetRoomTypeThreeClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        OGWorld.instance.getSharedPreferences("room_type", 0).edit().putInt("roomtype", 3).commit();
    }

}
