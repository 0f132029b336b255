/*
 * Stores 2 under the key roomtype in the private room_type SharedPreferences when clicked.
 * commit() writes synchronously on the calling thread.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;

class SetRoomTypeTwoClickListener implements View.OnClickListener {

    final HallView owner;

    SetRoomTypeTwoClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        OGWorld.instance.getSharedPreferences("room_type", 0).edit().putInt("roomtype", 2).commit();
    }

}
