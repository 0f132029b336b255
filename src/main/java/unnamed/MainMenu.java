/*
 * Start and dialog steps for MainState. onStart queues the event whose handling calls showDialog.
 * showDialog opens a web view with the DialogData text and then queues MainState's teardown event.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class MainMenu extends LayoutLoader {

    protected WebViewDialog dialog;

    public void onStart() {
        OGEvent event = new OGEvent(2162689);
        EventQueue.getInstance().addEvent(event);
    }

    protected void showDialog() {
        dialog = new WebViewDialog(OGWorld.instance, OGWorld.instance,
                MainState.getInstance().getDialog().getText());
        dialog.show();
        OGEvent event = new OGEvent(2162692);
        EventQueue.getInstance().addEvent(event);
    }
}
