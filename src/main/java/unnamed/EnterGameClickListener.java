/*
 * On click, posts event 65545 through AppUtil if AppUtil.hasEntries() is false. It then asks the
 * hall controller for the city name and registers the chat controller.
 */
package unnamed;

import android.view.View;

class EnterGameClickListener implements View.OnClickListener {

    final HallView owner;

    EnterGameClickListener(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onClick(View v)
    {
        boolean flag = AppUtil.hasEntries();
        if (!flag) {
            AppUtil.postEvent65545();
        }
        HallController.getInstance().requestCityName();
        ChatController.getInstance().register();
    }

}
