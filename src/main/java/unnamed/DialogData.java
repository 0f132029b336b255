/*
 * Mutable holder for the text MainMenu passes to its WebViewDialog.
 */
package unnamed;

public class DialogData {
    private String text;

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
