/*
 * Wraps JavaFX Alert in three static helpers that differ only in alert type. Each builds a fresh
 * dialog and blocks in showAndWait until it closes, so callers must be on the JavaFX thread.
 */
package karaoke;

import javafx.scene.control.Alert;

/**
 * Shows the player's dialogs and waits until the user closes them.
 */
public class AlertMaker {

    public static void showErrorMessage(String title, String content) {
        show(Alert.AlertType.ERROR, title, content);
    }

    public static void showWarningMessage(String title, String content) {
        show(Alert.AlertType.WARNING, title, content);
    }

    public static void showSimpleAlert(String title, String content) {
        show(Alert.AlertType.INFORMATION, title, content);
    }

    private static void show(Alert.AlertType type, String title, String content) {
        Alert alert = new Alert(type);
        alert.setTitle(title);
        // A null header leaves only the title and the content text in the dialog.
        alert.setHeaderText(null);
        alert.setContentText(content);
        alert.showAndWait();
    }
}
