/*
 * Starts the JavaFX player window from Player.fxml. If the first command-line argument ends in
 * .txt, it and an optional second argument, used as the separator regex, go to the FXML controller
 * to fill the library before the scene is shown. Any other file type shows an error and exits, and
 * no arguments skips loading songs. An IOException from loading the FXML is printed and the window
 * is never shown.
 */
package karaoke;

import java.io.IOException;
import java.util.List;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Karaoke extends Application {
    
    /**
     * Karaoke Video player.
     * Loads the player window and, if a .txt file is passed on the command line,
     * adds its songs to the library.
     * 
     * @param stage
     * @throws Exception 
     */
    @Override
    public void start(Stage stage) throws Exception {
        stage.setTitle("Karaoke Player");
        
        try{
            FXMLLoader loader = new FXMLLoader(getClass().getResource("Player.fxml"));
            
            Parent root = loader.load();
            List<String >params = this.getParameters().getUnnamed(); //command line args
            if(params.isEmpty()){
                System.out.println("No Command Line Args passed...Skipped Setting library songs.");
            }else{
                String filename = params.get(0);
                System.out.println("File: " + filename);
                
                if(filename.endsWith(".txt")){
                    // Matches runs of two to ten whitespace characters, so "Song  Artist" splits
                    // into two tokens.
                    String sep = "\\s{2,10}";
                    
                    try{
                        // With only a file argument, get(1) throws and the default separator
                        // stays.
                        sep = params.get(1);
                    }catch(Exception e){
                        System.out.println(
                        "\n-----------------------------------------------------"
                                + "\nNo delimiter specified using default [double space]"
                                + "\n-----------------------------------------------------");
                    }
                    // The controller exists only after loader.load(), so this must come after it.
                    PlayerController controller = loader.getController();
                    System.out.println("Passing CmdLineArgs to Controller...");
                    controller.SetCmdLineArgs(filename, sep);
                }else{
                    AlertMaker.showErrorMessage("Invalid File Type", "Expected file type of .txt\n\nExiting...");
                    System.exit(0);
                }
            }
            Scene scene = new Scene(root);
            stage.setScene(scene);
            System.err.println("Launching...");
            stage.show();
        }catch(IOException e){
            System.err.println("Error loading Player.fxml! " + e);
        }
        
    }

    // The shell entry point of the program
    public static void main(String[] args) {
        launch(args);
    }
    
}
