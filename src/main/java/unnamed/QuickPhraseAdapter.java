/*
 * Renders each QuickPhrase as a button in the quick-phrase grid, reusing convertView when present
 * and inflating a new cell otherwise. The phrase text is parsed with Html.fromHtml, so any markup
 * in it is rendered rather than shown.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.List;

/**
 * ArrayAdapter of QuickPhrase that renders quick-phrase buttons.
 */
public class QuickPhraseAdapter extends ArrayAdapter {
    public QuickPhraseAdapter(Activity activity, List phrases) {
        super(activity, 0, phrases);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        View view = convertView;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(2130903052, null);
        }

        Button phraseButton = (Button) view.findViewById(2131297310);
        QuickPhrase phrase = (QuickPhrase) getItem(position);
        phraseButton.setText(Html.fromHtml(phrase.getText()));

        return view;
    }
}
