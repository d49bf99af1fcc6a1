/*
 * Exercises the karaoke player end to end: it loads Player.fxml into a real JavaFX stage, drives
 * the controls and reads back tables, labels and the media player. Every UI read or write goes
 * through fx, which runs the work on the JavaFX thread and waits for it. click, press and later
 * only queue their work, so a dialog they open can be closed afterwards by answer, which polls the
 * open windows. Each test gets a fresh stage and controller from loadPlayer, and closePlayer
 * disposes any media player and fails the test if any thread threw. Command-line behaviour is
 * checked in a child JVM through Driver, and runKaraoke returns what that JVM printed.
 */
package karaoke;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives Player.fxml and its controller as a user would, on the JavaFX thread, and answers the
 * dialogs that the player shows.
 */
class PlayerTest {

    /**
     * Filled by the default handler installed in startToolkit and checked in closePlayer;
     * copy-on-write because the JavaFX thread adds to it while the test thread reads it.
     */
    static final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    /**
     * Absolute path of the bundled clip.mp4 resource, used as a playable video file in song lines.
     */
    static String clip;

    @TempDir
    Path dir;
    Stage stage;
    Parent root;
    PlayerController controller;

    @BeforeAll
    static void startToolkit() throws Exception {
        // Installed before the toolkit starts, so exceptions thrown on the JavaFX thread by
        // controller code are recorded and reported by closePlayer.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        // Platform.startup may be called only once per JVM, hence BeforeAll. Implicit exit is off
        // so that closing each test's stage does not end the toolkit before the next test.
        Platform.startup(() -> {});
        Platform.setImplicitExit(false);
        // Going through a URI turns the resource URL into a file-system path; this requires the
        // resource to sit in a directory on the class path.
        clip = new File(PlayerTest.class.getResource("clip.mp4").toURI()).getPath();
    }

    @BeforeEach
    void loadPlayer() {
        // Cleared for each test so that one test's stray exception is not charged to the next.
        uncaught.clear();
        fx(() -> {
            // As Karaoke.start does it.
            FXMLLoader loader = new FXMLLoader(Karaoke.class.getResource("Player.fxml"));
            // These fields are assigned inside the FX task; fx waits on the FutureTask, so the
            // test thread sees them once fx returns.
            root = loader.load();
            controller = loader.getController();
            stage = new Stage();
            stage.setScene(new Scene(root));
            stage.show();
            return null;
        });
    }

    @AfterEach
    void closePlayer() {
        fx(() -> {
            // Disposing releases the native media so playback cannot run on into the next test;
            // player() is null when no song was ever loaded.
            MediaPlayer player = player();
            if (player != null) {
                player.dispose();
            }
            stage.close();
            return null;
        });
        // Checked after teardown, so exceptions raised while closing are caught too.
        assertEquals(List.of(), uncaught);
    }

    // ---- one test a job ----

    @Test
    void startOpensThePlayerWindow() throws Exception {
        // Runs Karaoke.main with no arguments in a child JVM; the second line is printed by Driver
        // for the first non-dialog window.
        String out = runKaraoke();
        assertTrue(out.contains("No Command Line Args passed"), out);
        assertTrue(out.contains("WINDOW Karaoke Player, player pane shown: true"), out);
    }

    @Test
    void songFileFromTheCommandLine() throws Exception {
        // The separator \s{2,10} needs 2 to 10 whitespace characters between fields, and tabs
        // count as whitespace. The test expects the first two lines to load and the indented,
        // three-field and single-spaced lines to fail, which gives 2 added and 3 failed.
        String out = load("Song One  Artist One  3:45  one.mp4",
                "Song Two   Artist Two\t\t2:10  two.mp4",
                "   Indented  Artist  1:00  x.mp4",
                "Only  three  fields",
                "Single spaces only here");
        assertEquals(List.of("Song One", "Song Two"), titles("#libraryTableView"));
        assertTrue(out.contains("Songs Added: 2, Failed: 3"), out);

        // A second file reports only its own songs.
        out = loadFile(write("b.txt", "Song Three;Artist Three;4:00;three.mp4", "No;separator here"), ";");
        assertEquals(List.of("Song One", "Song Two", "Song Three"), titles("#libraryTableView"));
        assertTrue(out.contains("Songs Added: 1, Failed: 1"), out);

        // Queued with later rather than fx because the missing file opens a blocking dialog, which
        // answer then closes; the library must still hold three songs.
        later(() -> controller.SetCmdLineArgs(dir.resolve("missing.txt").toString(), "\\s{2,10}"));
        assertTrue(answer("File Not Found", ButtonType.OK).contains("missing.txt"));
        assertEquals(3, fx(() -> this.<TableView<?>>node("#libraryTableView").getItems().size()));
    }

    @Test
    void nonTxtFileIsRefused() throws Exception {
        // A .csv argument must bring up the Invalid File Type dialog, which Driver confirms with
        // OK, and the app must never print Launching... or open the player window.
        String out = runKaraoke("songs.csv");
        assertTrue(out.contains("WINDOW Invalid File Type"), out);
        assertFalse(out.contains("Launching..."), out);
        assertFalse(out.contains("WINDOW Karaoke Player"), out);
    }

    @Test
    void libraryShowsAndFiltersByTitle() throws Exception {
        load("Glove Song  C  1:00  c.mp4", "Rain  Loveless  2:00  b.mp4", "Lovers  Band  3:00  a.mp4");
        click("#library_songs");
        assertTrue(visible("#libraryPane"));
        assertFalse(visible("#playerPane"));
        TableView<Song> table = node("#libraryTableView");
        // Reads row 1 (Rain, the second song loaded) through every column, which checks the column
        // order title, artist, duration, video file.
        assertEquals(List.of("Rain", "Loveless", "2:00", "b.mp4"), fx(() -> table.getColumns().stream()
                .map(column -> String.valueOf(column.getCellData(1))).collect(Collectors.toList())));

        TableColumn<Song, ?> title = fx(() -> table.getColumns().get(0));
        fx(() -> {
            title.setSortType(TableColumn.SortType.DESCENDING);
            table.getSortOrder().add(title);
            return null;
        });
        // Matching uses only the title and ignores case. Rain drops out although its artist is
        // Loveless, and Lovers and Glove Song remain, ordered Z to A by the descending sort set
        // above.
        type("#filterField", "LOVE");
        assertEquals(List.of("Lovers", "Glove Song"), titles("#libraryTableView"));
        // The filter must leave the table's sort order in place.
        assertEquals(List.of(title), fx(() -> List.copyOf(table.getSortOrder())));
        // Clearing the filter brings back all three rows, still sorted descending: Rain, Lovers,
        // Glove Song.
        type("#filterField", "");
        assertEquals(List.of("Rain", "Lovers", "Glove Song"), titles("#libraryTableView"));
    }

    @Test
    void addOneSongWithTheForm() throws Exception {
        click("#addToLibrary");
        assertTrue(visible("#addSongPane"));
        type("#songTitleField", "Title");
        type("#songDurationField", "3:00");
        type("#singleFileField", "file:/songs/video.mp4");
        // Artist is still empty, so a warning must name the field's fx:id and nothing may be
        // added.
        press("Add song");
        assertEquals("Field songArtistField is required.", answer("Empty Field", ButtonType.OK));
        assertEquals(List.of(), titles("#libraryTableView"));

        type("#songArtistField", "Artist");
        press("Add song");
        answer("Success", ButtonType.OK);
        assertEquals(List.of("Title"), titles("#libraryTableView"));
        // After a successful add, all four form fields must be empty.
        for (String field : new String[]{"#songTitleField", "#songArtistField", "#songDurationField", "#singleFileField"}) {
            assertEquals("", fx(() -> this.<TextField>node(field).getText()));
        }
    }

    @Test
    void addSongsFromAFileWithTheForm() throws Exception {
        click("#addToLibrary");
        // With an empty file field the Empty Field dialog must appear before any file is read.
        press("Add songs");
        answer("Empty Field", ButtonType.OK);

        // Both lines use the two-space separator, so both load, in file order.
        type("#mutlipleFileField", write("s.txt", "A  B  1:00  a.mp4", "C  D  2:00  c.mp4").toString());
        press("Add songs");
        answer("Success", ButtonType.OK);
        assertEquals(List.of("A", "C"), titles("#libraryTableView"));
        assertEquals("", fx(() -> this.<TextField>node("#mutlipleFileField").getText()));
    }

    @Test
    void putALibrarySongOnThePlaylist() throws Exception {
        load("A  B  1:00  a.mp4");
        // No library row is selected yet, so the add must be refused.
        press("Add to playlist");
        answer("No song selected!", ButtonType.OK);

        toPlaylist(0);
        assertEquals(List.of("A"), titles("#playlistTableview"));
        // Row 0 stays selected after toPlaylist, so this press offers the same song again, and the
        // playlist must keep a single entry.
        press("Add to playlist");
        assertEquals("A is already in playlist.", answer("Song Already Exists", ButtonType.OK));
        assertEquals(List.of("A"), titles("#playlistTableview"));
    }

    @Test
    void manageThePlaylist() throws Exception {
        // Both songs point at the real clip, so Play can load the media without an error dialog.
        load("A  B  1:00  " + clip, "C  D  2:00  " + clip);
        toPlaylist(0);
        toPlaylist(1);
        click("#showPlayerPane");
        click("#playlist_songs");
        assertTrue(visible("#playlistPane"));
        // No playlist row is selected yet, so Remove and Play must both report No song selected!.
        press("Remove");
        answer("No song selected!", ButtonType.OK);
        press("Play");
        answer("No song selected!", ButtonType.OK);

        select("#playlistTableview", 0);
        press("Remove");
        // Cancelling the confirmation must leave the playlist untouched and open a second dialog,
        // Remove Cancelled.
        assertEquals("Remove A from Playlist?", answer("Song Remove Action", ButtonType.CANCEL));
        answer("Remove Cancelled", ButtonType.OK);
        assertEquals(List.of("A", "C"), titles("#playlistTableview"));

        select("#playlistTableview", 0);
        press("Remove");
        answer("Song Remove Action", ButtonType.OK);
        answer("Success", ButtonType.OK);
        assertEquals(List.of("C"), titles("#playlistTableview"));
        // The side-bar cards must follow the removal as well.
        assertEquals(List.of("C"), cards());

        select("#playlistTableview", 0);
        // Play must switch to the player pane and show the chosen song's title.
        press("Play");
        assertTrue(visible("#playerPane"));
        assertFalse(visible("#playlistPane"));
        assertEquals("C", text("#songTitleLabel"));
    }

    @Test
    void playThePlaylist() throws Exception {
        startPlaylist();
        // With an empty playlist, starting only shows this dialog.
        answer("No song to play", ButtonType.OK);

        // Songs A and C use the real clip, and gone.mp4 is never written to the temp directory.
        load("A  B  0:02  " + clip, "C  D  0:02  " + clip, "Gone  E  0:01  " + dir.resolve("gone.mp4"));
        toPlaylist(0);
        toPlaylist(1);
        startPlaylist();
        // Starting moves A from the playlist table into the player, while the side bar keeps both
        // cards and highlights the first with #5D606F.
        assertEquals(List.of("A", "B", "0:02"), labels());
        assertEquals(List.of("C"), titles("#playlistTableview"));
        assertEquals(List.of("A", "C"), cards());
        assertTrue(fx(() -> this.<Pane>node("#playlistView").getChildren().get(0).getStyle().contains("#5D606F")));
        // When A's media ends, the player must move on to C without user action.
        waitFor(() -> "C".equals(text("#songTitleLabel")));
        assertEquals(List.of(), titles("#playlistTableview"));
        // Once C ends, the playlist is empty, so this dialog appears and the labels fall back to
        // their placeholder texts.
        answer("No song to play", ButtonType.OK);
        assertEquals(List.of("Song title", "Artist Name", "00:00"), labels());

        toPlaylist(2);
        startPlaylist();
        // A missing media file must be reported with its path, and the title label must stay at
        // its placeholder.
        assertTrue(answer("Media Not Found", ButtonType.OK).contains("gone.mp4"));
        assertEquals("Song title", text("#songTitleLabel"));
    }

    @Test
    void controlTheVideo() throws Exception {
        click("#videoControlButton");
        // With nothing loaded, the play/pause control must refuse with this dialog.
        answer("No Song to Play", ButtonType.OK);

        load("A  B  0:02  " + clip, "C  D  0:02  " + clip);
        toPlaylist(0);
        toPlaylist(1);
        startPlaylist();
        // Waits until the player is playing and the slider has moved, which shows that the slider
        // follows the current time.
        waitFor(() -> status() == MediaPlayer.Status.PLAYING && this.<Slider>node("#slider").getValue() > 0);
        Image icon = fx(() -> this.<ImageView>node("#videoControlButton").getImage());
        click("#videoControlButton");
        waitFor(() -> status() == MediaPlayer.Status.PAUSED);
        // Pausing must swap the button's image for a different Image instance.
        assertNotSame(icon, fx(() -> this.<ImageView>node("#videoControlButton").getImage()));

        set("#slider", 1.2);
        // The click on the slider must seek the player to the slider's value, here to within 0.1 s
        // of 1.2 s.
        click("#slider");
        waitFor(() -> Math.abs(player().getCurrentTime().toSeconds() - 1.2) < 0.1);
        set("#volumeSlider", 40);
        // The volume slider value of 40 must reach the player as a volume of 0.4.
        assertEquals(0.4, fx(() -> player().getVolume()), 1e-9);

        // Kept so the test can check that skipping disposes the old player instead of leaving it
        // running.
        MediaPlayer first = fx(this::player);
        click("#playNextSong");
        assertEquals("C", text("#songTitleLabel"));
        assertEquals(MediaPlayer.Status.DISPOSED, fx(first::getStatus));
        waitFor(() -> status() == MediaPlayer.Status.PLAYING);
        click("#videoControlButton");
        waitFor(() -> status() == MediaPlayer.Status.PAUSED);
        click("#videoControlButton");
        waitFor(() -> status() == MediaPlayer.Status.PLAYING);
        click("#stopVideo");
        waitFor(() -> status() == MediaPlayer.Status.STOPPED);
        // From STOPPED, play/pause must resume playback; the final dialog appears when C, the last
        // song, ends.
        click("#videoControlButton");
        waitFor(() -> status() == MediaPlayer.Status.PLAYING);
        answer("No song to play", ButtonType.OK);
    }

    @Test
    void playASongFromTheSideBar() throws Exception {
        load("A  B  1:00  " + clip, "C  D  2:00  " + clip);
        toPlaylist(0);
        toPlaylist(1);
        click("#showPlayerPane");
        // Index 1 is C's card; a press followed by a click on it must play C and leave only A on
        // the playlist table.
        Node card = fx(() -> this.<Pane>node("#playlistView").getChildren().get(1));
        fx(() -> {
            card.fireEvent(mouse(MouseEvent.MOUSE_PRESSED));
            card.fireEvent(mouse(MouseEvent.MOUSE_CLICKED));
            return null;
        });
        assertEquals("C", text("#songTitleLabel"));
        assertEquals(List.of("A"), titles("#playlistTableview"));
    }

    @Test
    void showThePlayer() throws Exception {
        load("A  B  1:00  a.mp4", "C  D  2:00  c.mp4");
        // Only C is queued, so going back from the library to the player must show a single card.
        toPlaylist(1);
        click("#library_songs");
        click("#showPlayerPane");
        assertTrue(visible("#playerPane"));
        assertFalse(visible("#libraryPane"));
        assertEquals(List.of("C"), cards());
    }

    // ---- helpers ----

    /** Writes a song file with the given lines and loads it with the default separator. */
    String load(String... lines) throws Exception {
        // Uses the same separator the other tests pass to SetCmdLineArgs: 2 to 10 whitespace
        // characters.
        return loadFile(write("songs.txt", lines), "\\s{2,10}");
    }

    /** Passes a song file to the controller as Karaoke.start does; returns what it printed. */
    String loadFile(Path file, String sep) {
        // System.out is swapped around the whole fx call, so the capture holds everything printed
        // while the file loads.
        return console(() -> fx(() -> { controller.SetCmdLineArgs(file.toString(), sep); return null; }));
    }

    Path write(String name, String... lines) throws Exception {
        // Files.write creates or truncates the file and writes each line followed by a line
        // separator, so a test may reuse a name.
        return Files.write(dir.resolve(name), List.of(lines));
    }

    /** Selects a library row and puts it on the playlist with the library's button. */
    void toPlaylist(int row) {
        // The Success dialog must be closed before the next UI step, so this helper waits for it.
        select("#libraryTableView", row);
        press("Add to playlist");
        answer("Success", ButtonType.OK);
    }

    static String console(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once, and the finally block restores
        // the real stream even if the action throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /** Starts Karaoke.main in its own JVM, where Driver answers the first window. */
    static String runKaraoke(String... args) throws Exception {
        // The child uses the same java binary and class path as the test and starts Driver instead
        // of Karaoke.
        List<String> command = new java.util.ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-opens", "java.base/java.lang.reflect=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), Driver.class.getName()));
        command.addAll(List.of(args));
        // stderr is merged into stdout so that a single stream is read and asserted on.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // A child still running after 60 s fails the test, and so does a nonzero exit, which
        // carries the output as its message.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "Karaoke did not end");
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.exitValue(), out);
        return out;
    }

    /** Runs Karaoke.main; prints the first window that shows, then closes it. */
    public static class Driver {
        public static void main(String[] args) {
            // Polls every 200 ms. Platform.runLater throws IllegalStateException until
            // Karaoke.main has started the toolkit, so that exception is swallowed and the loop
            // tries again.
            Thread watcher = new Thread(() -> {
                while (true) {
                    try {
                        Thread.sleep(200);
                        Platform.runLater(() -> {
                            for (Window window : Window.getWindows()) {
                                String title = ((Stage) window).getTitle();
                                // Dialogs are confirmed with OK and printed by title. The first
                                // other window is printed with the visibility of #playerPane and
                                // then ends the JavaFX platform.
                                if (dialog(window) != null) {
                                    System.out.println("WINDOW " + title);
                                    ((Button) dialog(window).lookupButton(ButtonType.OK)).fire();
                                } else {
                                    System.out.println("WINDOW " + title + ", player pane shown: "
                                            + window.getScene().lookup("#playerPane").isVisible());
                                    Platform.exit();
                                }
                            }
                        });
                    } catch (IllegalStateException | InterruptedException notStartedYet) {
                    }
                }
            });
            // A daemon thread, so this endless loop cannot keep the child JVM alive after main
            // returns.
            watcher.setDaemon(true);
            watcher.start();
            Karaoke.main(args);
        }
    }

    /** Runs the action on the JavaFX thread and waits for it. */
    static <T> T fx(Callable<T> action) {
        FutureTask<T> task = new FutureTask<>(action);
        // Runs inline when already on the JavaFX thread, as nested calls from waitFor conditions
        // are; queuing there and waiting would block until the 20 s timeout.
        if (Platform.isFxApplicationThread()) {
            task.run();
        } else {
            Platform.runLater(task);
        }
        try {
            // A timeout or an exception from the action surfaces as an AssertionError that carries
            // the cause.
            return task.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the action on the JavaFX thread without waiting, as it may open a dialog. */
    static void later(Runnable action) {
        Platform.runLater(action);
    }

    void press(String button) {
        // The button is looked up by its text when the queued task runs, not when press is called.
        later(() -> button(button).fire());
    }

    /** Finds the open dialog with this title, presses the button and returns the dialog's text. */
    static String answer(String title, ButtonType button) {
        // A one-element array lets the lambda hand the dialog text back.
        String[] text = new String[1];
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                // The .dialog-pane lookup tells dialogs apart from the main stage; the first
                // matching window found is answered, and the condition is retried until one
                // appears.
                if (dialog(window) != null && title.equals(((Stage) window).getTitle())) {
                    text[0] = dialog(window).getContentText();
                    ((Button) dialog(window).lookupButton(button)).fire();
                    return true;
                }
            }
            return false;
        });
        return text[0];
    }

    static DialogPane dialog(Window window) {
        // Returns null for windows whose scene holds no DialogPane, such as the player's own
        // stage.
        return (DialogPane) window.getScene().getRoot().lookup(".dialog-pane");
    }

    /** Polls the condition on the JavaFX thread for up to 20 seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // Each check runs on the JavaFX thread, so a condition can read nodes and the media player
        // directly; a 20 s deadline fails the test.
        while (!fx(condition::getAsBoolean)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    <T extends Node> T node(String selector) {
        // A missing node fails at once, with the selector as the message.
        return (T) Objects.requireNonNull(root.lookup(selector), selector);
    }

    Button button(String text) {
        // Takes the first button whose text matches exactly, and orElseThrow fails if there is
        // none.
        return (Button) root.lookupAll(".button").stream()
                .filter(n -> text.equals(((Button) n).getText())).findFirst().orElseThrow();
    }

    static MouseEvent mouse(javafx.event.EventType<MouseEvent> type) {
        // Primary button, click count 1, primary button down and still-since-press set, at 0,0
        // with no pick result.
        return new MouseEvent(type, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, true, null);
    }

    /** Clicks without waiting, as the click may open a dialog; later calls queue behind it. */
    void click(String selector) {
        // showAndWait runs a nested event loop, so tasks queued after this click still run while a
        // dialog it opened is showing.
        later(() -> node(selector).fireEvent(mouse(MouseEvent.MOUSE_CLICKED)));
    }

    /** Clicks the control whose onMouseClicked is #startPlaylist. */
    void startPlaylist() {
        // Button.fire sends only an ActionEvent, so a MouseEvent is fired here to reach the
        // mouse-click handler.
        later(() -> button("Play playlist").fireEvent(mouse(MouseEvent.MOUSE_CLICKED)));
    }

    void type(String selector, String text) {
        fx(() -> { this.<TextField>node(selector).setText(text); return null; });
    }

    void set(String slider, double value) {
        // Goes through fx so that the slider's value listeners have run before the test continues.
        fx(() -> { this.<Slider>node(slider).setValue(value); return null; });
    }

    void select(String selector, int row) {
        // The index counts rows in the table's displayed order, which follows any sort or filter.
        fx(() -> { this.<TableView<?>>node(selector).getSelectionModel().select(row); return null; });
    }

    boolean visible(String selector) {
        // isVisible reads the node's own visible flag and ignores its parents.
        return fx(() -> node(selector).isVisible());
    }

    String text(String selector) {
        return fx(() -> this.<Label>node(selector).getText());
    }

    List<String> labels() {
        // The title, artist and duration labels of the player pane, in that order.
        return List.of(text("#songTitleLabel"), text("#songArtistLabel"), text("#songDurationLabel"));
    }

    List<String> titles(String table) {
        // Items are read in displayed order, so sorting and filtering show in the result.
        return fx(() -> this.<TableView<Song>>node(table).getItems().stream()
                .map(Song::getTitle).collect(Collectors.toList()));
    }

    List<String> cards() {
        // Each card's node id is expected to be its song's title.
        return fx(() -> this.<Pane>node("#playlistView").getChildren().stream()
                .map(Node::getId).collect(Collectors.toList()));
    }

    MediaPlayer player() {
        // Null until a song has been loaded into the MediaView.
        return this.<MediaView>node("#mediaView").getMediaPlayer();
    }

    MediaPlayer.Status status() {
        // Returns null rather than throwing before any song loads, so waitFor conditions can
        // compare it at any time.
        return player() == null ? null : player().getStatus();
    }
}
