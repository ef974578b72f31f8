/*
 * Drives publishing end to end under Robolectric: openRecorder signs in through the publish tab,
 * recordAndCompose records, feeds the player fake video bytes and frames, picks a cover and
 * returns to the compose screen, and each test then works on that screen. The fields main,
 * videoPath and secondCover are filled by those helpers and read by the tests, so a test must call
 * recordAndCompose or openRecorder before relying on them. Results are checked both on the screens
 * and in the server State store, where the published video record and its uploaded files land.
 */
package galsabex.showdo.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.media.MediaVideoActivity;
import galsabex.showdo.media.recorder.MediaRecorderActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.normal.AddNormalActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.normal.listener.MyProductActivity;
import galsabex.showdo.normal.listener.MyTopicAcitvity;
import galsabex.showdo.player.PlayActivity;
import galsabex.showdo.server.State;

/** Publishing a daily video from the publish tab. */
public class PublishTest extends AppTest {
    /**
     * Set by openRecorder; the compose screen and the later detail screen are both reached from
     * this activity.
     */
    private MainActivity main;
    /**
     * Taken from the "path" extra the recorder hands the player; recordAndCompose writes four
     * known bytes there so the uploaded stream can be compared against them.
     */
    private String videoPath;
    /**
     * Holds what Constants.UP_FILE points at right after the second cover is tapped; the test
     * later compares its bytes with the stored cover upload.
     */
    private File secondCover;

    /** Publish as a guest goes to sign-in; signed in, it opens the recorder. */
    private MediaRecorderActivity openRecorder() {
        main = launch(MainActivity.class);
        main.findViewById(R.id.main_tab_publish).performClick();
        // The first tap as a guest must land on the sign-in screen; only after signing in does the
        // second tap below reach the recorder.
        signIn(next(main, MyLoginRegActivity.class), "13800000001");

        main.findViewById(R.id.main_tab_publish).performClick();
        return next(main, MediaRecorderActivity.class);
    }

    /** Records 10 s, keeps the take with its second frame as cover and opens the compose screen. */
    private AddNormalActivity recordAndCompose() throws Exception {
        MediaRecorderActivity recorder = openRecorder();
        recorder.findViewById(R.id.media_recorder_play).performClick();
        // Ten seconds of recording are needed for the timer to read 00:10 and for the ok button to
        // turn enabled, which the next two asserts check.
        pass(10000);
        assertEquals("00:10", ((TextView) recorder.findViewById(R.id.recorder_time)).getText().toString());
        assertTrue(recorder.findViewById(R.id.media_recorder_ok).isEnabled());
        recorder.findViewById(R.id.media_recorder_ok).performClick();

        // The player is not started by Robolectric; the test takes the Intent the recorder sent
        // and builds PlayActivity from it below.
        Intent play = shadowOf(recorder).getNextStartedActivity();
        videoPath = play.getStringExtra("path");
        // what the camera wrote, and the frames the player reads from it
        Files.write(new File(videoPath).toPath(), new byte[]{1, 2, 3, 4});
        // A 10000 ms duration and five frames at 0, 2, 4, 6 and 8 s (times in microseconds,
        // 2000000 apart) give the player five covers; each frame's red level differs (0, 40, 80,
        // 120, 160) so the frames are not identical.
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        for (int i = 0; i < 5; i++) {
            Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(40 * i, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(videoPath, 2000000L * i, frame);
        }
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertEquals(videoPath, shadowOf((android.widget.VideoView) player.findViewById(R.id.play_view)).getVideoPath());
        RecyclerView covers = (RecyclerView) player.findViewById(R.id.play_covers);
        // The cover strip is ready once it shows one cell per registered frame, five in all.
        waitFor(() -> covers.getChildCount() == 5);
        // Index 1 is the frame at 2 s; UP_FILE is captured immediately after this tap so
        // secondCover reflects that choice.
        covers.getChildAt(1).findViewById(R.id.cover_iv).performClick();
        secondCover = Constants.UP_FILE;
        player.findViewById(R.id.play_upload).performClick();
        // The player's finish goes back to the recorder before the recorder's own finish goes back
        // to main in compose.
        giveBack(recorder, player);
        return compose(recorder);
    }

    /** The recorder closes with the video; the compose screen opens and loads the labels. */
    private AddNormalActivity compose(MediaRecorderActivity recorder) {
        giveBack(main, recorder);
        AddNormalActivity compose = next(main, AddNormalActivity.class);
        ViewGroup labels = (ViewGroup) compose.findViewById(R.id.add_normal_labels);
        // The compose screen counts as loaded once its label row holds four labels; tapLabel
        // indexes into that row.
        waitFor(() -> labels.getChildCount() == 4);
        return compose;
    }

    /**
     * Taps the label cell at index i of the compose row; as recordChooseAndPublish shows, indexes
     * 0 and 2 are saved as label ids 1 and 3.
     */
    private static void tapLabel(AddNormalActivity compose, int i) {
        ((ViewGroup) compose.findViewById(R.id.add_normal_labels)).getChildAt(i).findViewById(R.id.item_normal_label).performClick();
    }

    @Test
    public void recordChooseAndPublish() throws Exception {
        AddNormalActivity compose = recordAndCompose();
        // Constants.info carries the chosen video to the compose screen; its path must be the
        // recorded file.
        assertEquals(new File(videoPath).getPath(), Constants.info.getPath());
        ((EditText) compose.findViewById(R.id.add_normal_title)).setText("阳台种菜");
        tapLabel(compose, 0);
        tapLabel(compose, 2);

        compose.findViewById(R.id.add_normal_topic).performClick();
        MyTopicAcitvity topics = next(compose, MyTopicAcitvity.class);
        ViewGroup topicGrid = (ViewGroup) topics.findViewById(R.id.my_topic_gridview);
        // The topic grid has two entries; the second one's name is asserted after returning.
        waitFor(() -> topicGrid.getChildCount() == 2);
        topicGrid.getChildAt(1).performClick();
        giveBack(compose, topics);
        assertEquals("好物开箱", ((TextView) compose.findViewById(R.id.add_normal_topic)).getText().toString());
        // a typed topic replaces the picked one
        compose.findViewById(R.id.add_normal_topic).performClick();
        topics = next(compose, MyTopicAcitvity.class);
        ((EditText) topics.findViewById(R.id.search_edittext)).setText("种菜日记");
        ((EditText) topics.findViewById(R.id.search_edittext)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        giveBack(compose, topics);

        compose.findViewById(R.id.add_normal_add_product).performClick();
        MyProductActivity products = next(compose, MyProductActivity.class);
        pass(600);
        RecyclerView mine = (RecyclerView) products.findViewById(R.id.product_fragment_data);
        // The signed-in user's product list has a single row; tapping its image links that
        // product, stored below as product_ids ["5"].
        waitFor(() -> mine.getChildCount() == 1);
        mine.getChildAt(0).findViewById(R.id.item_my_collection_image).performClick();
        giveBack(compose, products);
        ViewGroup linked = (ViewGroup) compose.findViewById(R.id.add_normal_products);
        waitFor(() -> linked.getChildCount() == 1);
        assertEquals("手工饼干", ((TextView) linked.getChildAt(0).findViewById(R.id.product_name)).getText().toString());

        compose.findViewById(R.id.add_normal_publish).performClick();
        // Publishing finishes the compose screen only once the upload and save have gone through,
        // so the asserts wait for that.
        waitFor(compose::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject video = State.find("videos", "normal_video_title", "阳台种菜");
        assertEquals("1", video.getString("user_id"));
        assertEquals("[1,3]", video.getJSONArray("labels").toJSONString());
        assertEquals("种菜日记", video.getString("topic_name"));
        assertEquals("[\"5\"]", video.getJSONArray("product_ids").toJSONString());
        // the uploaded video and the chosen cover are in the upload store
        String cover = video.getString("normal_video_head_image");
        // The key in the uploads store is the part of the URL after "qiniu/", skipping its 6
        // characters; for example ".../qiniu/abc.jpg" gives "abc.jpg".
        JSONObject coverFile = State.find("uploads", "key", cover.substring(cover.indexOf("qiniu/") + 6));
        assertArrayEquals(Files.readAllBytes(secondCover.toPath()), coverFile.getBytes("bytes"));
        String stream = video.getString("normal_video");
        assertArrayEquals(new byte[]{1, 2, 3, 4},
                State.find("uploads", "key", stream.substring(stream.indexOf("qiniu/") + 6)).getBytes("bytes"));

        // the new video opens from the stand-in as the square's lists open videos
        main.startActivity(new Intent(main, NormalDetailActivity.class).putExtra("normal_video_id", video.getString("normal_video_id")));
        NormalDetailActivity detail = next(main, NormalDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.normal_detail_title);
        waitFor(() -> "阳台种菜".equals(title.getText().toString()));
        // The label line shows the typed topic between # marks, followed by the names of labels 1
        // and 3.
        assertEquals("#种菜日记# 穿搭 美食", text(detail, R.id.normal_detail_labels));
    }

    @Test
    public void fourthLabelAndEmptyTitleAreRefused() throws Exception {
        AddNormalActivity compose = recordAndCompose();
        tapLabel(compose, 0);
        tapLabel(compose, 1);
        tapLabel(compose, 2);
        // The fourth tap goes past the three-label limit: a dialog appears and Constants.labels
        // keeps only the first three, without id 4.
        tapLabel(compose, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog's message is the second child of its content root.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("最多只能选择3个标签", ((TextView) content.getChildAt(1)).getText().toString());
        assertEquals(3, Constants.labels.size());
        assertTrue(!Constants.labels.contains(4));

        ((EditText) compose.findViewById(R.id.add_normal_title)).setText("  ");
        compose.findViewById(R.id.add_normal_publish).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // Gives queued work a chance to run so the checks below would see a late finish or token
        // request.
        waitFor(() -> true);
        assertTrue(!compose.isFinishing());
        assertTrue(State.list("up_tokens").isEmpty());
    }

    @Test
    public void importedVideoGoesToCompose() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.mp4");
        Files.write(video.toPath(), new byte[]{5, 6, 7});
        // the device's media store holds that one video
        mediaStoreHolds(video.getPath());
        MediaRecorderActivity recorder = openRecorder();
        recorder.findViewById(R.id.media_recorder_daorushipin).performClick();
        MediaVideoActivity videos = next(recorder, MediaVideoActivity.class);
        ListView list = (ListView) videos.findViewById(R.id.media_video_list);
        // A null view at position 0 selects the single video the media store was given.
        list.performItemClick(null, 0, 0);
        PlayActivity player = next(videos, PlayActivity.class);
        player.findViewById(R.id.play_upload).performClick();
        giveBack(videos, player);
        giveBack(recorder, videos);
        compose(recorder);
        // The imported file, not a recorded one, reaches the compose screen.
        assertEquals(video.getPath(), Constants.info.getPath());
    }
}
