/*
 * Holds one song as four strings that are set once in the constructor and then only read. The
 * duration is kept as text such as 3:45, never parsed into a time.
 */
package karaoke;

/**
 * A song of the library and playlist: its title, artist, duration and video file.
 */
public class Song {

    private final String title, artist, duration, video_filename;

    public Song(String title, String artist, String duration, String video_filename) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.video_filename = video_filename;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getDuration() {
        return duration;
    }

    public String getVideo_filename() {
        return video_filename;
    }
}
