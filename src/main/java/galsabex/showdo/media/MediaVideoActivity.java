/*
 * Queries MediaStore for the file paths of external videos. Full paths go into one list and file
 * names into a parallel list shown by an ArrayAdapter, so a row position picks the same index in
 * both. A tap stores the path in chosen and opens the player for a result; only result 1 turns
 * chosen into a SaveVideoInfo.
 */
package galsabex.showdo.media;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.player.PlayActivity;

/**
 * Lists the device's videos (newest first). A tapped one plays in PlayActivity; kept there, it
 * becomes Constants.info and this screen closes with result 1.
 */
public class MediaVideoActivity extends ShowBaseActivity {
    private static final int FROM_PLAYACTIVITY = 1;

    private final List<String> paths = new ArrayList<>();
    /**
     * Path of the last tapped video; it is read in onActivityResult once the player answers.
     */
    private String chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_video);
        List<String> names = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only projected column, which holds the file path.
                paths.add(cursor.getString(0));
                names.add(new File(cursor.getString(0)).getName());
            }
            // Closed once both lists are filled; nothing reads the cursor after this.
            cursor.close();
        }
        ListView list = (ListView) findViewById(R.id.media_video_list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_media_video, R.id.item_media_video_name, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the player starts, because the result callback gets no path back.
                chosen = paths.get(position);
                Intent intent = new Intent(MediaVideoActivity.this, PlayActivity.class);
                intent.putExtra("path", chosen);
                startActivityForResult(intent, FROM_PLAYACTIVITY);
            }
        });
        findViewById(R.id.media_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other answer from the player keeps this screen open, so another video can be tapped.
        if (requestCode == FROM_PLAYACTIVITY && resultCode == 1) {
            SaveVideoInfo info = new SaveVideoInfo();
            info.setPath(chosen);
            // The chosen video is handed on through the static Constants.info, not through the
            // result intent.
            Constants.info = info;
            setResult(1);
            finish();
        }
    }
}
