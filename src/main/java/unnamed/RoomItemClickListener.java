/*
 * Handles a tap on a room list entry. It enters that room through the HallView, or shows a "room
 * not open" toast when the position is past the loaded rooms.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class RoomItemClickListener implements AdapterView.OnItemClickListener {

    final HallView owner;

    RoomItemClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View v, int roomId, long id)
    {
        // roomId is the list position. With 3 rooms loaded, positions 0 to 2 pass size() >= roomId
        // + 1, and position 3 gets the toast.
        if(owner.currentRooms.size() >= roomId + 1)
        {
            owner.enterRoom(TaskRegistry.maxAttempts, ((TaskEntry)owner.currentRooms.get(roomId)).type);
            // enterRoom has already run, so this network check only decides whether the analytics
            // event is logged.
            boolean flag = AppUtil.checkNetworkOrToast();
            if(flag)
                MobclickAgent.onEvent(OGWorld.instance, "UMENG_ROOM_CHOOSE");
        } else
        {
            Toast.makeText(OGWorld.instance, "该房间尚未开放", 500).show();
        }
    }

}
