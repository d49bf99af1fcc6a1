package karaoke;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * The library class contains all the songs in the current Player
 */
public class Library {

    /**
     * Both lists are observable so tables and listeners see every change. The controller keeps the
     * references the getters return, so these fields must not be reassigned.
     */
    ObservableList<Song> library, playlist;
    /**
     * Constructor.
     * Initializes the library and playlist objects, which will serve an data for the package.
     * 
     */
    public Library() {
        this.library = FXCollections.observableArrayList();
        this.playlist = FXCollections.observableArrayList();
    }
    
    /**
     * Method Accessor. 
     * @return current library songs.
     */
    ObservableList<Song> getLibrarySongs(){
        return this.library;
    }
    
    /**
     * Adds a the given song to the library.
     * @param song 
     */
    public void addSongToLibrary(Song song){
        this.library.add(song);
    }
    
    /**
     * 
     * @return the length of Library
     */
    int librarySize(){
        return this.library.size();
    }
    
    /**
     * Adds a song to playlist.
     * @param song
     */
    void addSongToPlaylist(Song song){
        // There is no duplicate check here; callers test contains() first.
        this.playlist.add(song);
    }
    
    /**
     * 
     * @return the current ObservableList of Songs in Playlist.
     */
    ObservableList<Song> getPlaylistSongs(){
        return this.playlist;
    }
    
    int playlistSize(){
        return this.playlist.size();
    }
    
    /**
     * Removes the specified song from playlist.
     * @param song 
     */
    void removeFromPlaylist(Song song){
        // Removes the first element equal to song; does nothing if it is absent.
        this.playlist.remove(song);
    }

}
