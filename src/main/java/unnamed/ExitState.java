package unnamed;

public class ExitState extends LayoutLoader {

    public void onExit() {
    }

    /** Leaves the game through the app's exit message, as the dialogs' exit buttons do. */
    public void exitGame() {
        EventQueue.getInstance().sendMessage(65542);
    }

    /**
     * Pops the top of the back stack only when it is the marker 9, then queues event 1114154; an
     * empty stack throws here because get(-1) is called before any size check.
     */
    public void onEnter() {
        if (HallController.backStack.get(HallController.backStack.size() - 1) != null
                && ((Integer) HallController.backStack
                .get(HallController.backStack.size() - 1)).intValue() == 9) {
            HallController.backStack.remove(HallController.backStack.size() - 1);
            OGEvent event = new OGEvent(1114154);
            EventQueue.getInstance().addEvent(event);
        }
    }
}
