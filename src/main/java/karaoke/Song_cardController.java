package karaoke;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

/**
 * Song_cardController.java: Controls song_card.fxml song cards for the sidebar. 
 */
public class Song_cardController implements Initializable {
    @FXML
    private Pane song_card;
    @FXML
    private Label title;
    @FXML
    private Label artist;
    @FXML
    private Label playing_time;
    @FXML
    private ImageView cover;
    @FXML
    private ImageView direction_arrow;
    
    /**
     * The filename is stored only; no label on the card shows it.
     */
    private String video_filename;
    
    /**
     * Initializes the card's stylesheet and the arrow image.
     * 
     * @param url
     * @param rb
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // initialize runs inside load(), before the setters, so each card gets its own stylesheet
        // copy.
        song_card.getStylesheets().add(getClass().getResource("player.css").toExternalForm());
        
        // The arrow image is the same on every card and is loaded here rather than by the caller.
        direction_arrow.setImage(new Image(getClass().getResource("/images/icons8_right_arrow_32px.png").toExternalForm()));
        
        
    }

    /**
     * 
     * sets the songs title in the song_card.fxml.
     * @param title 
     */
    public void setTitle(String title) {
        this.title.setText(title);
    } 
    
    /**
     * Sets the songs artist name.
     * 
     * @param artist 
     */
    public void setArtist(String artist){
        this.artist.setText(artist);
    }

    /**
     * set the songs duration.
     * @param playing_time 
     */
    public void setPlaying_time(String playing_time) {
        this.playing_time.setText(playing_time);
    }

    /**
     * Sets video filename.
     * @param video_filename 
     */
    public void setVideo_filename(String video_filename) {
        this.video_filename = video_filename;
    }

    /**
     * Sets song avatar.
     * @param cover 
     */
    public void setCover(String cover) {
        // cover is a classpath resource path; a leading slash resolves it from the root. For
        // example, "/images/..." looks up the root images folder.
        this.cover.setImage(new Image(getClass().getResource(cover).toExternalForm()));
    }
    
    
}
