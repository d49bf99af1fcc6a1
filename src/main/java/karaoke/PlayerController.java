package karaoke;

import com.jfoenix.controls.JFXSlider;
import com.jfoenix.controls.JFXTextField;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.FileChooser;
import javafx.util.Duration;

/**
 * This class controls all the operations and workings of the Player.fxml file in View.
 * 
 */
public class PlayerController implements Initializable {

    @FXML
    private Pane libraryPane; //main display pane
    @FXML
    private Pane playerPane;
    @FXML
    private Pane addSongPane;
    
    
    
    @FXML
    private TableView<Song> libraryTableView; //library components
    @FXML
    private TableColumn<Song, String> titleColumn;
    @FXML
    private TableColumn<Song, String> titleColumnPlaylist;
    @FXML
    private TableColumn<Song, String> artistColumn;
    @FXML
    private TableColumn<Song, String> artistColumnPlaylist;
    @FXML
    private TableColumn<Song, String> playing_timeColumn;
    @FXML
    private TableColumn<Song, String> durationColumnPlaylist;
    @FXML
    private TableColumn<Song, String> video_filenameColumn;
    @FXML
    private TableColumn<Song, String> filenameColumnPlaylist;
    @FXML
    private JFXTextField filterField; //filter for the search in library
    
    @FXML
    private MediaView mediaView; //media components
    private MediaPlayer mediaPlayer;
    @FXML
    private JFXSlider slider; //JFXSlider for main Seeker.
    @FXML
    private Slider volumeSlider;
    
    @FXML
    private VBox playlistView; //pseudo playlist
    
    private Library library; //collections of custom song objects
    @FXML
    private HBox addToLibrary;
    @FXML
    private ImageView img1;
    @FXML
    private HBox library_songs;
    @FXML
    private ImageView img4;
    @FXML
    private HBox playlist_songs;
    @FXML
    private ImageView img6;
    @FXML
    private TableView<Song> playlistTableview;
    @FXML
    private Pane playlistPane;
    
    @FXML
    private Label songArtistLabel; //current song being played
    @FXML
    private Label songTitleLabel;
    @FXML
    private Label songDurationLabel;
    private Song active_song; //current song being played
    private ObservableList<Song> librarySongs, playlistSongs, filteredLibrarySongs;
    @FXML
    private ImageView videoControlButton; 
    
    @FXML
    private HBox showPlayerPane;
    @FXML
    private ImageView img61; //end accessor 
    
    @FXML
    private JFXTextField songTitleField; //add song from GUI form
    @FXML
    private JFXTextField songArtistField;
    @FXML
    private JFXTextField songDurationField;
    @FXML
    private JFXTextField mutlipleFileField; 
    @FXML
    private JFXTextField singleFileField; //end add song from GUI form
    @FXML
    private Pane controlsPane;
    @FXML
    private ImageView playNextSong;
    @FXML
    private ImageView stopVideo; //end api components
    private String default_sep ="\\s{2,10}"; //regular expression for two to ten whitespace characters.
    
    /**
     * Constructor
     * Initializes all ObservableList
     */
    public PlayerController(){
        
        // This runs before FXML injection, so only non-UI state can be set up here.
        filteredLibrarySongs = FXCollections.observableArrayList(); //init ObservableList
        library = new Library();
        librarySongs = library.getLibrarySongs();
        // The library is still empty here, so this adds nothing; the listener below keeps the copy
        // in step later.
        filteredLibrarySongs.addAll(librarySongs);
        playlistSongs = library.getPlaylistSongs();
        // Every library change rebuilds the filtered list, once per added song. matchesFilter
        // reads the injected filterField, so the library must not change before initialize() has
        // run.
        librarySongs.addListener((ListChangeListener.Change<? extends Song> change) -> {
                updateFilteredLibrarySongs();
        }); 
    }
    @Override
    /**
     * Main entry point of the PlayerController
     * Initializes the components of the player.
     */
    public void initialize(URL url, ResourceBundle rb) {
        System.out.println("Initializing...");
        // All @FXML fields are injected by the time initialize runs.
        init();
    }

    /**
     * 
     * @param filename path or absolute path of file.
     * @param sep separator in the file.
     */
    public void SetCmdLineArgs(String filename, String sep){
        System.out.println("CmdLineArgs Received.");
        System.out.println("Adding songs to Library ...");
        // Called from Karaoke.start after load(), so the tables and filter field already exist.
        loadSongsFromFile(filename, sep);
    }
    
    /**
     * Initializes components of the App.
     * Sets up tableview columns and the library filter.
     */
    private void init() {
        playerPane.setVisible(true);
        controlsPane.setVisible(true);
        titleColumn.setCellValueFactory(new PropertyValueFactory<>("title"));
        artistColumn.setCellValueFactory(new PropertyValueFactory<>("artist"));
        playing_timeColumn.setCellValueFactory(new PropertyValueFactory<>("duration"));
        video_filenameColumn.setCellValueFactory(new PropertyValueFactory<>("video_filename"));
        
        // The table shows the filtered copy, not the library list itself. New songs appear only
        // through the library listener.
        libraryTableView.setItems(filteredLibrarySongs); //load library songs
        
        titleColumnPlaylist.setCellValueFactory(new PropertyValueFactory<>("title"));
        artistColumnPlaylist.setCellValueFactory(new PropertyValueFactory<>("artist"));
        durationColumnPlaylist.setCellValueFactory(new PropertyValueFactory<>("duration"));
        filenameColumnPlaylist.setCellValueFactory(new PropertyValueFactory<>("video_filename"));
        
        //wrap with observablelist and set as items to playlist tableview
        
        loadPlaylistSongs();
        
        // Every keystroke in the filter rebuilds the table rows.
        filterField.textProperty().addListener((observable, oldValue, newValue) -> {
            updateFilteredLibrarySongs();
        });
    }
    
    /**
     * update the songs in the table when a new filter value is input.
     */
    private void updateFilteredLibrarySongs() {
        filteredLibrarySongs.clear();
        
        for (Song s : librarySongs) {
            if (matchesFilter(s)) {
                filteredLibrarySongs.add(s);
            }
        }
            
        // Clearing and re-adding the same sort columns makes the table sort again, so rows rebuilt
        // in library order return to the user's chosen order.
        reapplyTableSortOrder();
    }
    
    /**
     * Checks if the given song matches the user defined input.
     * @param song given song
     * @return boolean value
     */
    private boolean matchesFilter(Song song) {
        String filterString = filterField.getText();
        // A null or empty filter matches every song.
        if (filterString == null || filterString.isEmpty()) {
            return true;
        }

        // The match is a case-insensitive substring of the title only; the artist is not searched.
        // For example, "love" matches "Lovers".
        String lowerCaseFilterString = filterString.toLowerCase(); //filter strings using the title of songs

        if (song.getTitle().toLowerCase().contains(lowerCaseFilterString)) {
            return true; // Filter matches substring of search
        }      
        return false; 
    }
   
    /**
     * Set the tableview ordering.
     */
    private void reapplyTableSortOrder() {
        ArrayList<TableColumn<Song, ?>> sortOrder = new ArrayList<>(libraryTableView.getSortOrder());
        libraryTableView.getSortOrder().clear();
        libraryTableView.getSortOrder().addAll(sortOrder);
    }    

    @FXML
    /**
     * Mouse actions to the sidebar.
     */
    public void sidebarManager(MouseEvent event){
        // The event source must be an HBox, and its fx:id picks the pane. Any id other than the
        // two below falls to the default and shows the player.
        HBox hbox = (HBox) event.getSource();
        String id = hbox.getId();

        switch (id) {
            case "library_songs":
                //display all the songs in Library
                libraryPane.setVisible(true);
                playerPane.setVisible(false);
                playlistPane.setVisible(false);
                addSongPane.setVisible(false);
                break;
            case "playlist_songs":
                //add songs to playlist
                loadPlaylistSongs();
                libraryPane.setVisible(false);
                playerPane.setVisible(false);
                playlistPane.setVisible(true);
                addSongPane.setVisible(false);
                break;
            default:
                //display the playlist songs on the right
                loadRightSiderBarSongs(playlistSongs);
                libraryPane.setVisible(false);
                playerPane.setVisible(true);
                playlistPane.setVisible(false);
                addSongPane.setVisible(false);
                break;
        }

    }

    @FXML
    /**
     * show the main add song GUI form.
     */
    private void showAddSongForm(MouseEvent event) {
        libraryPane.setVisible(false);
        playerPane.setVisible(false);
        playlistPane.setVisible(false);
        addSongPane.setVisible(true);
    }
    
    /**
     * Opens the File Choose window for picking files.
     * @param type file type
     * @return the choosen file.
     */
    private File chooseFile(String type){
        
        // create a FileChooser
        FileChooser fileChooser = new FileChooser();
        
        // create an Extension filter that allows only files of the given type
        FileChooser.ExtensionFilter filter = new FileChooser.ExtensionFilter("Select Song", type);
        // add filter to file chooser
        fileChooser.getExtensionFilters().add(filter);
        // get selected file
        File file = fileChooser.showOpenDialog(null);
        
        // showOpenDialog returns null when the dialog is cancelled.
        if(file == null) { //check for null values when the add button is hit wihtout and data attached.
      
            return null; 
        } 
        
        return file;
    }

    @FXML
    /**
     * selects file source of the video.
     */
    private void setVideoUrl(MouseEvent event){
        try{
            // If the dialog is cancelled, the call chain ends in the NullPointerException caught
            // below, and the field keeps its old text.
            String video_path = chooseFile("*.mp4").toURI().toString();
            if (video_path != null) {
                singleFileField.setText(video_path);
            }
        }catch(NullPointerException e){
           System.out.println("no file selected");
        }
    }

    @FXML
    /**
     * Adds song from the fields provided by user
     * @param event
     */
    private void addSongToLibrary(ActionEvent event) {
        // All four fields are required. Text of only whitespace counts as empty, and the message
        // names the field by its fx:id.
        for(JFXTextField field : new JFXTextField[]{songTitleField,songArtistField,songDurationField,singleFileField}){
            if(field.getText().trim().equals("")){
                AlertMaker.showErrorMessage("Empty Field", "Field "+field.getId()+" is required.");
                return;
            }
        }
        
        //continue processing if all fields are good.
        String title = songTitleField.getText().trim();
        String artist = songArtistField.getText().trim();
        String duration = songDurationField.getText().trim();
        String file = singleFileField.getText().trim();
        
        // Duration is stored as typed; there is no format check.
        library.addSongToLibrary(new Song(title,artist,duration,file)); //add current song to library
        AlertMaker.showSimpleAlert("Success", "Song " + title+ " was successfuly added."); //alert successes
        
        //clears all the fields in UI
        songTitleField.clear();
        songArtistField.clear();
        songDurationField.clear();
        singleFileField.clear();
    }

    @FXML
    /**
     * Opens the file chooser for a multiple file format.
     */
    private void AddMultipleSongsFromFile(MouseEvent event){
        try{
            File file = chooseFile("*.txt");
            if (file != null) {
                mutlipleFileField.setText(file.getAbsolutePath());
            }
        }catch(NullPointerException e){
           System.out.println("no file selected");
        }
    }
    @FXML
    /**
     * Adds songs from the file whose path is given in the field.
     */
    private void AddMultipleSongsFromFileBtn(ActionEvent event){
        String file = mutlipleFileField.getText().trim();
        if(file.equals("")){
            AlertMaker.showErrorMessage("Empty Field", "Field can't be empty");
        }else{
            // Files chosen in the GUI are always split with the default separator.
            if(loadSongsFromFile(file,default_sep)){ //a missing file has already been warned about
                AlertMaker.showSimpleAlert("Success", "Songs added successfully.");
            }
            //clear fields
            mutlipleFileField.clear();
        }
    }
    
    @FXML
    /**
     * Adds all the playlist to a mediaplayer mediaList.
     * plays all in same instance if the user does not stop.
     */
    private void startPlaylist(MouseEvent event){
       //time to play :)
        playlist(playlistSongs,0);
    }
    
    /**
     * recursive methods for playing all songs in the playlist.
     * @param mediaList list of songs to play. Need to be ObservableList<Song>
     * @param start index of playList to start playing from.
     */
    private void playlist(ObservableList<Song> mediaList, int start){
       //time to play :)
        
        
        if(mediaList.isEmpty()){ //reach end of playlist.
            // Reached when the playlist has run out. The active song is cleared, the side bar is
            // emptied and the player is disposed.
            active_song = null;
            loadRightSiderBarSongs(mediaList);
            if (mediaPlayer != null) {
                mediaPlayer.dispose();
            }
            songArtistLabel.setText("Artist Name");
            songTitleLabel.setText("Song title");
            songDurationLabel.setText("00:00");
            AlertMaker.showWarningMessage("No song to play", "Add new song from Library and Try again!");
        }else{
            
            // get the song info
            active_song = mediaList.get(start);
            // The side bar is drawn before the removal, so the current song still shows and gets
            // highlighted.
            loadRightSiderBarSongs(mediaList);
            // mediaList is the shared playlist, so playing a song removes it from the playlist
            // table too. The next song is then always at index 0.
            mediaList.remove(start); //remove current song from preloaded list.
           
            // get the source of the file
            String filename = active_song.getVideo_filename();
            
            
            // Plain paths are turned into file: URIs for Media. A relative path resolves against
            // the working directory.
            if (!filename.startsWith("file:")){
                File file = new File(filename);
                filename = file.toURI().toString(); //convert to url for media player to load
            }
            
             // create a media Player
            try{
                // The previous player is disposed, so it cannot play on and start another song at
                // its end.
                if (mediaPlayer != null) {
                    mediaPlayer.dispose();
                }
                // Media throws for a missing or unsupported source, and the call ends after the
                // warning.
                mediaPlayer = new MediaPlayer(new Media(filename));
                mediaView.setMediaPlayer(mediaPlayer); //load the media 
            }catch(Exception e){
                AlertMaker.showWarningMessage("Media Not Found", "Could not find the given media at path:\n"+filename+"\nMake sure it exists and Try Again.");
                return;
            }
       
            
            // The click handlers are replaced on each call, so they act on the current list and
            // player.
            playNextSong.setOnMouseClicked(event -> {
                //play next song in list
                playlist(mediaList,0);
            });

            stopVideo.setOnMouseClicked(event -> {
                //stop the current song
                mediaPlayer.stop();
                videoControlButton.setImage(new Image(getClass().getResourceAsStream("/images/icons8_play_button_circled_30px_2.png")));
            });

            // volume Changes as the user drags its slider
            volumeSlider.setValue(mediaPlayer.getVolume() * 100);
            // The slider runs 0 to 100 and the player volume 0.0 to 1.0. For example, 50 becomes
            // 0.5.
            mediaPlayer.volumeProperty().bind(volumeSlider.valueProperty().divide(100));

            //make the slider move as the song is playing.
            mediaPlayer.currentTimeProperty().addListener((ObservableValue<? extends Duration> ov, Duration oldValue, Duration newValue) -> slider.setValue(newValue.toSeconds()));
            
            //allow the user to edit the slider manually
            slider.setOnMouseClicked((MouseEvent event) -> {
                // Slider values are seconds, matching the currentTime listener above.
                mediaPlayer.seek(Duration.seconds(slider.getValue()));
            });

            // Total duration is only known once the media is ready, so the slider maximum is bound
            // here.
            mediaPlayer.setOnReady(() -> {
                //bind the slider maximum to the total duration
                DoubleBinding totalSeconds = new DoubleBinding() {
                    {
                        // Binding to totalDurationProperty recomputes the maximum whenever the
                        // duration changes.
                        super.bind(mediaPlayer.totalDurationProperty());
                    }
                    @Override
                    protected double computeValue() {
                        return mediaPlayer.getTotalDuration().toSeconds();
                    }
                };
                slider.maxProperty().bind(totalSeconds);
            });

            songArtistLabel.setText(active_song.getArtist());
            songTitleLabel.setText(active_song.getTitle());
            songDurationLabel.setText(active_song.getDuration());
            
            mediaPlayer.play();
            // The finished song has already been removed, so index 0 is the next song.
            mediaPlayer.setOnEndOfMedia(() -> {
                playlist(mediaList,0); //play next song in playlist.
            });
       }
    }

    @FXML
    /**
     * plays song from sidebar.
     */
    private void playVideoInSidebar(MouseEvent event) {

        // Each call sets the click handler of every card currently in the side bar, replacing the
        // one set before.
        for(Node node : playlistView.getChildren()){
            //handle mouse event from the node event.
            node.setOnMouseClicked(ev -> {
                // Card ids are song titles (set in loadRightSiderBarSongs). The first playlist
                // song with an equal title is played.
                Pane card = (Pane) ev.getSource(); //get the current pane being clicked in playlist
                String title = card.getId(); //identify the song on the basis of the id
                System.out.println(title);
                for(Song song : playlistSongs){ //iterate over playlist
                    //look for a song with the given title.
                    if(song.getTitle().equals(title)){
                        playlist(playlistSongs,playlistSongs.indexOf(song)); //if the song is found,play it.
                        break;
                    }
                }
            });
        }
    }
    
    @FXML
    /**
     * Play or pause button for controling media.
     * @param event 
     */
    private void controlVideo(MouseEvent event) {
        try{
            // Before anything has played, mediaPlayer is null and the catch below shows a warning.
            MediaPlayer.Status status = mediaPlayer.getStatus();

            // Other states, such as READY, do nothing.
            switch (status){
                case PLAYING:
                    // If the video is playing, pause it.
                    mediaPlayer.pause();
                    // show play button.
                    videoControlButton.setImage(new Image(getClass().getResourceAsStream("/images/icons8_play_button_circled_30px_2.png")));

                    break;
                case PAUSED:
                    // If the video is paused, play it.
                    mediaPlayer.play();
                    // show pause button.
                    videoControlButton.setImage(new Image(getClass().getResourceAsStream("/images/icons8_pause_24px_1.png")));

                    break;
                case STOPPED:
                    // If the video is stopped, play it.
                    mediaPlayer.play();
                    videoControlButton.setImage(new Image(getClass().getResourceAsStream("/images/icons8_pause_24px_1.png")));
                    break;
            }
        }catch(NullPointerException e){
            //if nothing is playing, warn the user.
            AlertMaker.showWarningMessage("No Song to Play", "Please select a song from playlist and try again!");
        }                         
    }

    @FXML
    /**
     * Adds the selected song from library into playlist.
     */
    private void addSongToPlaylist(ActionEvent event) {
        Song selectedSong = libraryTableView.getSelectionModel().getSelectedItem();
        if(selectedSong == null){
            AlertMaker.showErrorMessage("No song selected!", "Please select a song to add to Playlist.");
        }else if(playlistSongs.contains(selectedSong)){
            AlertMaker.showWarningMessage("Song Already Exists", selectedSong.getTitle()+ " is already in playlist.");
        }else{
            library.addSongToPlaylist(selectedSong); //add song to playlist
            AlertMaker.showSimpleAlert("Success", "Song "+selectedSong.getTitle()+" added to Playlist.");
        }
    }

    @FXML
    /**
     * Immediately plays the selected song from playlist window
     */
    private void playSongInPlaylist(ActionEvent event) {
        Song selectedSong = playlistTableview.getSelectionModel().getSelectedItem();
        if(selectedSong == null){
            AlertMaker.showErrorMessage("No song selected!", "Please select a song to play.");
        }else{
            //play selected song
            int index = playlistSongs.indexOf(selectedSong);
            playlist(playlistSongs, index);
            playlistPane.setVisible(false);
            playerPane.setVisible(true);
        }
    }

    @FXML
    /**
     * removes Selected song from the playlist.
     */
    private void removeSongFromPlaylist(ActionEvent event) {
        Song selectedSong = playlistTableview.getSelectionModel().getSelectedItem();
        if(selectedSong == null){
            AlertMaker.showErrorMessage("No song selected!", "Please select a song to remove from Playlist.");
        }else{
            
            //prompt confirmation
            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("Song Remove Action");
            alert.setContentText("Remove " + selectedSong.getTitle() + " from Playlist?" );
            Optional<ButtonType> answer = alert.showAndWait(); //get input data
            if(answer.get().equals(ButtonType.OK)){
                // The shared playlist list is changed, so the playlist table updates on its own.
                library.removeFromPlaylist(selectedSong);
                removeFromPlaylist(selectedSong); //remove its card from the side bar
                AlertMaker.showSimpleAlert("Success", "Song " + selectedSong.getTitle()+" was removed from Playlist.");
            }else{
                AlertMaker.showSimpleAlert("Remove Cancelled", "Remove process cancelled.");
            }
            
        }
    }
     
    private void loadLibrarySongs(){
        libraryTableView.setItems(librarySongs);
    }
    
    private void loadPlaylistSongs(){
        //load playlist
        playlistTableview.setItems(playlistSongs);
    }
    
    /**
     * Method for loading songs into right sidebar.
     * Parses values from the Song objects present in the input array/list and sets them on the fxml controls.
     * 
     * @param songs 
     */
    private void loadRightSiderBarSongs(ObservableList<Song> songs){
        try{
            playlistView.getChildren().clear(); //clear previous songs on the side bar.
            for(Song song:songs){
                FXMLLoader loader = new FXMLLoader(getClass().getResource("song_card.fxml"));
                // A new loader per card gives each card its own Song_cardController.
                Node song_card = loader.load();
                playlistView.getChildren().add(song_card);
                // The id is the title, which playVideoInSidebar and removeFromPlaylist use to find
                // cards.
                song_card.setId(song.getTitle());
                
                Song_cardController controller = loader.getController();

                controller.setArtist(song.getArtist()); //sets the artist name
                controller.setTitle(song.getTitle()); //sets the title
                controller.setPlaying_time(song.getDuration());
                controller.setVideo_filename(song.getVideo_filename()); //sets the filename in song_card Pane
                controller.setCover("/images/icons8_person_male_24px_1.png");
                // Only the song being played gets the highlighted style.
                if(song.equals(active_song)){
                    //make the current song active by changing it background-color
                    String active = "-fx-border-color:#5D606F; -fx-background-color:#5D606F;";
                    song_card.setStyle(active);
                }
            }
        }catch(IOException ex){
            Logger.getLogger(PlayerController.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    /**
     * Removes Songs from Playlist matching with the given object param.
     * @param song 
     */
    public void removeFromPlaylist(Song song){
        
        playlistView.getChildren().removeIf(node -> node.getId().equals(song.getTitle())); //if found , remove the Node.
    }
    
    /**
     * Loads and parses songs from given file into library objects.
     * @param filename 
     * @param sep regular expression for separator present in file.
     * @return false if the file does not exist.
     */
    private boolean loadSongsFromFile(String filename,String sep){
        File file = new File(filename);
        try(Scanner sc = new Scanner(file) ) {
            int failed = 0, added = 0;
            // hasNext() is false when only whitespace remains, so trailing blank lines are
            // ignored. A blank line in the middle is still read and counted as failed.
            while(sc.hasNext()){
                String line = sc.nextLine(); //read next line from the file
                // sep is a regex. With the default, "Title  Artist   3:45  a.mp4" gives 4 tokens,
                // while single spaces stay inside a field.
                String[] tokens = line.split(sep); //split the line by the regex
                System.out.println(tokens.length);
                // A line must split into exactly 4 tokens. Leading separators add an empty first
                // token, so an indented line fails.
                if(tokens.length == 4){ //4 columns were provided
                    String title = tokens[0].trim(),
                            artist = tokens[1].trim(),
                            duration = tokens[2].trim(),
                            video_file = tokens[3].trim();
                    //add a new song to library using the tokens
                    library.addSongToLibrary(new Song(title,artist,duration,video_file));
                    added++;
                }else{
                    //token count is not 4 so the line is reported and skipped.
                    System.out.println("    Song: "+ line + " , could not be Parsed due to Invalid separator."+
                            "\n    Make sure separator is double space and Try again." + "\n    -------------------------------------------------------------------");
                    failed++;
                }
            }
            System.out.println("\nDone Adding Songs to the Library."+
            "\nSongs Added: "+added + ", Failed: " + failed+"\n");
            return true;
        }catch(FileNotFoundException ex){
           // A missing file adds nothing and shows a warning instead of throwing.
           AlertMaker.showWarningMessage("File Not Found", "Could not find the given file at path:\n"+file.getAbsolutePath()+"\nMake sure it exists and Try Again.");
           System.out.println("    No songs Added. The specified file does not exist.");
           return false;
       }
    }
}
