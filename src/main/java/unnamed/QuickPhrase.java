package unnamed;

/**
 * Data holder for a predefined quick-phrase text ("求金币", "炫战绩", etc.).
 */
public class QuickPhrase {
    /**
     * text is null when chatTextMap lacks the matching key.
     */
    private String text = null;

    public QuickPhrase(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
