package natives;

import android.media.MediaPlayer;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import standins.Mp4File;

/**
 * The host's media player for the MP4 files the recorder stand-ins write (standins.Mp4File), as a
 * Robolectric shadow of MediaPlayer registered in robolectric.properties: Robolectric's player
 * plays a data source only once it knows its length, so a file path set as data source gets the
 * duration its mvhd gives; other data sources are left to Robolectric's player as they were.
 */
@Implements(MediaPlayer.class)
public class ShadowMp4Player extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        File file = new File(path);
        if (getMediaInfo(source) == null && file.isFile()) {
            try {
                addMediaInfo(source, new MediaInfo((int) Mp4File.durationMs(file), 0));
            } catch (IOException e) {
                // no MP4 of that form: Robolectric's player refuses it as before
            }
        }
        super.setDataSource(path);
    }
}
