/*
 * Builds the chat panel's widget tree and wires its buttons to the event queue. inflateLayout
 * inflates the panel layout into the world's bottom bar. findViews then looks up each widget by id
 * on the world activity and attaches a listener. Only after that does the subclass's setupViews
 * run, since it uses the fields findViews fills. Each button click only posts an OGEvent id, and
 * MessageDispatcher maps those ids to handlers, for example 3211272 to onSendMessage and 3211266
 * to onSend.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

/**
 * Abstract base page that inflates the chat panel layout and binds its widgets.
 */
public abstract class BasePage extends LayoutLoader {
    protected TextView titleText;
    protected TextView countText;
    protected EditText inputText;
    protected ImageButton emojiButton;
    protected ImageButton giftButton;
    protected Button messageButton;
    protected ImageButton sendButton;
    protected RelativeLayout headerLayout;
    protected RelativeLayout bodyLayout;
    protected RelativeLayout boxLayout;
    protected RelativeLayout messageBoxLayout;
    protected RelativeLayout footerLayout;
    protected LinearLayout toolbarLayout;
    protected ListView chatList;
    protected GridView gridList;
    private int rootLayoutId = 2131297291;

    /**
     * Posts 3211268, which MessageDispatcher routes to onClearInput; ChatController handles that
     * by calling inflateLayout, so this is the queued way to build the panel.
     */
    public void requestRefresh() {
        OGEvent event = new OGEvent(3211268);
        EventQueue.getInstance().addEvent(event);
    }

    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(OGWorld.instance.appContext);
        // The views must be attached to the bottom bar before findViews runs, because the lookups
        // go through the world activity rather than through the inflated view.
        inflater.inflate(2130903050, OGWorld.instance.bottomBar);
        findViews();
        setupViews();
    }

    public abstract void setupViews();

    /**
     * Each id must exist in the inflated layout; a missing button would make the
     * setOnClickListener call right after its lookup throw NullPointerException.
     */
    protected void findViews() {
        emojiButton = (ImageButton) OGWorld.instance.findViewById(2131297299);
        emojiButton.setOnClickListener(new EmojiClickListener(this));

        giftButton = (ImageButton) OGWorld.instance.findViewById(2131297302);
        giftButton.setOnClickListener(new GiftClickListener(this));

        messageButton = (Button) OGWorld.instance.findViewById(2131297304);
        messageButton.setOnClickListener(new MessageClickListener(this));

        sendButton = (ImageButton) OGWorld.instance.findViewById(2131297305);
        sendButton.setOnClickListener(new SendClickListener(this));

        titleText = (TextView) OGWorld.instance.findViewById(2131297300);
        countText = (TextView) OGWorld.instance.findViewById(2131297303);
        inputText = (EditText) OGWorld.instance.findViewById(2131297301);

        headerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297291);
        bodyLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297294);
        boxLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297298);
        messageBoxLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297296);
        footerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297293);
        toolbarLayout = (LinearLayout) OGWorld.instance.findViewById(2131297292);

        chatList = (ListView) OGWorld.instance.findViewById(2131297295);
        gridList = (GridView) OGWorld.instance.findViewById(2131297297);
    }
}
